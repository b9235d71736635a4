/* Stand-in for RongIM IMKit's RongIM (chat; its server can't be had): a small in-process chat. connect()
   takes any non-empty token; the user id is the token's part before the first ':' (the whole token if it has
   none) until setCurrentUserInfo names the user. Messages are kept in memory: a sent message is stored for the
   sender and delivered as an unread received message to the target user (the sender too, for a chat with
   oneself), so whoever is signed in later in this process sees it. Conversations are summed up from them.
   Callbacks run on the main looper. startPrivateChat opens rong://<package>/conversation/private?targetId=
   &title= (the manifest routes it to the chat activity), whose fragment.ConversationFragment shows the
   conversation's messages (it is told of each message sent). */
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

public class RongIM {

    public interface ConversationBehaviorListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link);

        boolean onMessageLongClick(Context context, View view, Message message);
    }

    /** One stored message as its owner sees it. */
    private static final class Entry {
        final String owner;
        final String peer;
        final Message message;
        final long time = System.currentTimeMillis();
        boolean unread;

        Entry(String owner, String peer, Message message, boolean unread) {
            this.owner = owner;
            this.peer = peer;
            this.message = message;
            this.unread = unread;
        }
    }

    private static final RongIM INSTANCE = new RongIM();
    private static ConversationBehaviorListener behaviorListener;

    private final List<Entry> entries = new ArrayList<>();
    private final List<Runnable> messageListeners = new ArrayList<>();
    private final Map<String, UserInfo> userInfoCache = new HashMap<>();
    private String currentUserId;
    private boolean messageAttachedUserInfo;

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void connect(final String token, final RongIMClient.ConnectCallback callback) {
        if (TextUtils.isEmpty(token)) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onTokenIncorrect();
                }
            });
            return;
        }
        int colon = token.indexOf(':');
        final String userId = colon > 0 ? token.substring(0, colon) : token;
        synchronized (INSTANCE) {
            INSTANCE.currentUserId = userId;
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(userId);
            }
        });
    }

    public static void setConversationBehaviorListener(ConversationBehaviorListener listener) {
        behaviorListener = listener;
    }

    public synchronized void setCurrentUserInfo(UserInfo userInfo) {
        currentUserId = userInfo.getUserId();
        userInfoCache.put(userInfo.getUserId(), userInfo);
    }

    /** Kept only: the peer that would show the attached sender info is not in this process. */
    public synchronized void setMessageAttachedUserInfo(boolean attached) {
        messageAttachedUserInfo = attached;
    }

    public synchronized void refreshUserInfoCache(UserInfo userInfo) {
        userInfoCache.put(userInfo.getUserId(), userInfo);
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        synchronized (this) {
            if (!userInfoCache.containsKey(targetId)) {
                userInfoCache.put(targetId, new UserInfo(targetId, title, null));
            }
        }
        clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, targetId);
        Uri uri = new Uri.Builder().scheme("rong").authority(context.getPackageName())
                .appendPath("conversation").appendPath(Conversation.ConversationType.PRIVATE.name().toLowerCase(Locale.US))
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title == null ? "" : title).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(context.getPackageName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void sendMessage(final Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        final RongIMClient.ErrorCode error;
        synchronized (this) {
            if (message == null || TextUtils.isEmpty(message.getTargetId()) || message.getContent() == null) {
                error = RongIMClient.ErrorCode.PARAMETER_ERROR;
            } else if (currentUserId == null) {
                error = RongIMClient.ErrorCode.RC_NET_UNAVAILABLE;
            } else {
                error = null;
                message.setSenderUserId(currentUserId);
                entries.add(new Entry(currentUserId, message.getTargetId(), message, false));
                entries.add(new Entry(message.getTargetId(), currentUserId, message, true));
            }
        }
        if (error == null) {
            final List<Runnable> listeners;
            synchronized (this) {
                listeners = new ArrayList<>(messageListeners);
            }
            for (Runnable l : listeners) {
                post(l);
            }
        }
        if (callback == null) {
            return;
        }
        if (error == null) {
            callback.onAttached(message);
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    callback.onSuccess(message);
                } else {
                    callback.onError(message, error);
                }
            }
        });
    }

    public void sendLocationMessage(Message message, String pushContent, String pushData,
                                    IRongCallback.ISendMessageCallback callback) {
        sendMessage(message, pushContent, pushData, callback);
    }

    /** The signed-in user's conversations, newest first. */
    public void getConversationList(final RongIMClient.ResultCallback<List<Conversation>> callback) {
        Map<String, Conversation> byPeer = new LinkedHashMap<>();
        synchronized (this) {
            Map<String, Integer> unread = new HashMap<>();
            for (Entry e : entries) {
                if (!e.owner.equals(currentUserId)) {
                    continue;
                }
                Integer n = unread.get(e.peer);
                unread.put(e.peer, (n == null ? 0 : n) + (e.unread ? 1 : 0));
                Conversation c = new Conversation(e.message.getConversationType(), e.peer, e.message.getContent(),
                        e.time, unread.get(e.peer));
                UserInfo info = userInfoCache.get(e.peer);
                c.setConversationTitle(info == null ? e.peer : info.getName());
                c.setPortraitUrl(info == null || info.getPortraitUri() == null ? null : info.getPortraitUri().toString());
                byPeer.remove(e.peer);
                byPeer.put(e.peer, c);
            }
        }
        final List<Conversation> list = new ArrayList<>(byPeer.values());
        Collections.reverse(list);
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(list);
            }
        });
    }

    /** The signed-in user's messages with the peer, oldest first (stand-in only, for ConversationFragment). */
    public synchronized List<Message> messages(Conversation.ConversationType type, String targetId) {
        List<Message> list = new ArrayList<>();
        for (Entry e : entries) {
            if (e.owner.equals(currentUserId) && e.peer.equals(targetId) && e.message.getConversationType() == type) {
                list.add(e.message);
            }
        }
        return list;
    }

    /** The user's info as last set or seen; a plain one with the id as name when unknown (stand-in only). */
    public synchronized UserInfo userInfo(String userId) {
        UserInfo info = userInfoCache.get(userId);
        return info != null ? info : new UserInfo(userId, userId, null);
    }

    /** The listener the app set (stand-in only, for ConversationFragment). */
    public static ConversationBehaviorListener behaviorListener() {
        return behaviorListener;
    }

    /** Runs on the main looper after each message sent (stand-in only, for ConversationFragment). */
    public synchronized void addMessageListener(Runnable listener) {
        messageListeners.add(listener);
    }

    public synchronized void removeMessageListener(Runnable listener) {
        messageListeners.remove(listener);
    }

    public synchronized boolean clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        for (Entry e : entries) {
            if (e.owner.equals(currentUserId) && e.peer.equals(targetId) && e.message.getConversationType() == type) {
                e.unread = false;
            }
        }
        return true;
    }

    public synchronized boolean removeConversation(Conversation.ConversationType type, String targetId) {
        for (Iterator<Entry> it = entries.iterator(); it.hasNext(); ) {
            Entry e = it.next();
            if (e.owner.equals(currentUserId) && e.peer.equals(targetId) && e.message.getConversationType() == type) {
                it.remove();
            }
        }
        return true;
    }
}
