/*
 * Binds a phone number to a WeChat login in two steps: sendCode requests a verification code, and
 * bindingPhone submits that code together with the WeChat profile fields. On success the LoginData
 * is passed unwrapped to the view. Both steps report failures through showDataError.
 */
package com.hh.ggr.presenter.user;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.UserModel;
import com.hh.ggr.model.contract.UserContract;
import com.hh.ggr.ui.mine.bean.LoginData;

public class WXBindTelPresenter extends BasePresenter<UserContract.BindPhoneView> {

    private UserModel model = new UserModel();


    public void sendCode(String phone) {
        // A fixed "0" is passed as sendCode's second argument, so every code request from this
        // presenter uses the same value.
        addSubscription(model.sendCode(phone, "0").subscribe(new MySubscriber<Object>() {
            @Override
            protected void onSuccess(BaseBean<Object> t) {
                mView.sendMsgSuccess();
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }

    /**
     * All six values go to the model in the order received, so callers must match this parameter
     * order exactly.
     */
    public void bindingPhone(String phone, String unionid, String headimgurl, String nickname, String vcode, String openid) {
        addSubscription(model.bindingPhone(phone, unionid, headimgurl, nickname, vcode, openid).subscribe(new MySubscriber<LoginData>() {
            @Override
            protected void onSuccess(BaseBean<LoginData> t) {
                mView.bindPhoneSuccess(t.getData());
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }


}
