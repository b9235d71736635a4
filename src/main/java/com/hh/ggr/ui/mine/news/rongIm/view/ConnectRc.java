/*
 * Wraps the RongIM client. connect logs in with a token and, once connected, publishes the app
 * user's id, nickname and photo as the current user info. The startChat overloads open a private
 * conversation screen, and the five-argument overload also records the peer in the local chat
 * list.
 */
package com.hh.ggr.ui.mine.news.rongIm.view;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.hh.ggr.app.MyApplication;
import com.hh.ggr.db.dao.ChatListDao;
import com.hh.ggr.ui.mine.bean.UserBean;
import com.hh.ggr.util.SharedPreferencesUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

public class ConnectRc {
    public static void connect(String token) {

        // Results arrive through this callback. An incorrect token is ignored and other errors are
        // only logged.
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {

            }

            @Override
            public void onSuccess(String userid) {

                //connect 成功之后就会回调数据
                if(MyApplication.getInstance().getUserBean() != null){
                    UserBean user = MyApplication.getInstance().getUserBean();
                    // a user without a photo has none (Uri.parse refuses null)
                    Uri photo = user.getUserphoto() == null ? null : Uri.parse(user.getUserphoto());
                    // The numeric id is turned into a string to form the UserInfo. Attaching user
                    // info makes outgoing messages carry it, and the cache refresh updates the
                    // entry for this id.
                    RongIM.getInstance().setCurrentUserInfo(new UserInfo(String.valueOf(user.getId()),user.getNickname(),photo));
                    RongIM.getInstance().setMessageAttachedUserInfo(true);
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(String.valueOf(user.getId()),user.getNickname(),photo));

                }

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                  Log.i("ConnectRc",""+errorCode);
            }
        });
    }

    /**
     * Opens the chat first, then stores a row keyed by the logged-in uid and the target id, title,
     * avatar url and mobile. The uid is read from the "user_id" preference with null as the
     * default.
     */
    public static void startChat(Context context, String targetId, String title, String url,String mobile) {

        RongIM.getInstance().startPrivateChat(context, targetId, title);
        ChatListDao dao = new ChatListDao(context);
        String uid = SharedPreferencesUtil.getString(context, "user_id", null);
        dao.insert(uid, targetId, title, url, mobile);
    }

    public static void startChat(Context context, String targetId, String title) {

        RongIM.getInstance().startPrivateChat(context, targetId, title);

    }

}
