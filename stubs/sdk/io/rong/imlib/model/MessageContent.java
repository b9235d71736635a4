/* Stand-in for RongIM IMLib's MessageContent (chat server can't be had): base of the message kinds. Subclasses
   carry a @MessageTag; no wire encoding is needed as messages stay in-process. */
package io.rong.imlib.model;

public abstract class MessageContent {
}
