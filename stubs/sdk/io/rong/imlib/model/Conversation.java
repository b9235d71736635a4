/* Stand-in for RongIM IMLib's Conversation (chat server can't be had): one conversation summed up from the
   messages io.rong.imkit.RongIM keeps (latest message, its time and type name, unread count). */
package io.rong.imlib.model;

import io.rong.imlib.MessageTag;

public class Conversation {

    public enum ConversationType {
        PRIVATE
    }

    private final ConversationType conversationType;
    private final String targetId;
    private final MessageContent latestMessage;
    private final long receivedTime;
    private final int unreadMessageCount;
    private String conversationTitle;
    private String portraitUrl;

    public Conversation(ConversationType type, String targetId, MessageContent latest, long time, int unread) {
        this.conversationType = type;
        this.targetId = targetId;
        this.latestMessage = latest;
        this.receivedTime = time;
        this.unreadMessageCount = unread;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public MessageContent getLatestMessage() {
        return latestMessage;
    }

    /** The latest message's type name, e.g. "RC:TxtMsg"; "" for an untagged content. */
    public String getObjectName() {
        MessageTag tag = latestMessage == null ? null : latestMessage.getClass().getAnnotation(MessageTag.class);
        return tag == null ? "" : tag.value();
    }

    public long getReceivedTime() {
        return receivedTime;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public String getConversationTitle() {
        return conversationTitle;
    }

    public void setConversationTitle(String conversationTitle) {
        this.conversationTitle = conversationTitle;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }
}
