/*
 * Callback delivering a recorded voice file path and its duration.
 */
package com.hh.ggr.ui.home.listener;

public interface SendVocieCallBack {
    void sendVoice(String filePath, int time);
}
