/*
 * Requests JShare authorization for the platform name given at construction, but only when
 * JShareInterface reports that platform as not yet authorized. Results come back through
 * mAuthListener: onComplete casts the payload to a token or a user profile, depending on the
 * action, and reads its fields. onError and onCancel switch on the action but take no step in any
 * case. The constructor is package-private, so an instance is built inside this package and
 * login() is then called on it.
 */
package com.hh.ggr.wxapi;

import cn.jiguang.share.android.api.AuthListener;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.model.AccessTokenInfo;
import cn.jiguang.share.android.model.BaseResponseInfo;
import cn.jiguang.share.android.model.UserInfo;

public class Loginwechat {

    private String platform;
    /**
     * The name is kept as given and passed unchanged to both isAuthorize and authorize.
     */
    Loginwechat(String platform){
        this.platform=platform;
    }

    void login(){
        // When the platform is already authorized, nothing is requested and no listener callback
        // follows from this call.
        boolean isAuthorize = JShareInterface.isAuthorize(platform);
        if (!isAuthorize) {
            // 调用授权
            JShareInterface.authorize(platform, mAuthListener);
        }
    }

    /**
     * ACTION_USER_INFO delivers a UserInfo and ACTION_AUTHORIZING an AccessTokenInfo; the instanceof checks skip any
     * other payload type.
     */
    AuthListener mAuthListener = new AuthListener() {
        @Override
        public void onComplete(Platform platform, int action, BaseResponseInfo data) {
            // Any other action is ignored. The values read in both branches stay
            // local, so nothing leaves this listener.
            switch (action){
                // 获取个人信息
                case Platform.ACTION_USER_INFO:
                    if (data instanceof UserInfo) {
                        UserInfo userInfo = (UserInfo) data;
                        String openid = userInfo.getOpenid();
                        String name = userInfo.getName();
                        int gender = userInfo.getGender();
                        String iconUrl = userInfo.getImageUrl();// 头像url
                        // 获取原始数据
                        Object originData = data.getOriginData();

                        String userInfoTip = "获取个人信息成功:" + data.toString();
                    }
                    break;
                // 授权
                case Platform.ACTION_AUTHORIZING:
                    // A null payload also fails this check, so the case just breaks with nothing
                    // read.
                    if (data instanceof AccessTokenInfo) {
                        AccessTokenInfo accessTokenInfo = (AccessTokenInfo) data;
                        accessTokenInfo.getToken();
                        accessTokenInfo.getExpiresIn();
                        accessTokenInfo.getRefeshToken();
                        accessTokenInfo.getOpenid();
                        Object originData = data.getOriginData();

                        String accessTokenInfoTip = "授权成功:" + data.toString();
                    }
                    break;
            }
        }

        @Override
        public void onError(Platform platform, int action, int errCode, Throwable error) {
            switch (action) {
                case Platform.ACTION_USER_INFO:
                    break;
                case Platform.ACTION_AUTHORIZING:
                    break;
            }
        }

        @Override
        public void onCancel(Platform platform, int action) {
            switch (action) {
                case Platform.ACTION_USER_INFO:
                    break;
                case Platform.ACTION_AUTHORIZING:
                    break;
            }
        }

    };


}
