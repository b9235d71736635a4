/*
 * Receives the trimmed, non-empty comment text that CommentDiscoveryPopWindow submits.
 */
package com.hh.ggr.ui.discovery.callBack;

public interface DiscoveryCommitLisener {
    void sendContent(String content);
}
