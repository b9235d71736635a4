/*
 * Handles sign-in for the login view through one UserModel. It can request a verification code for
 * a phone number, log in with that phone and code, log in with a unionid and openid pair, and load
 * the signed-in user's profile. Each call is independent, and the view decides the order. Phone
 * login hands the view the whole response bean. The id login and the profile load pass only the
 * unwrapped data to their own callbacks. Every failure goes to showDataError.
 */
package com.hh.ggr.presenter.user;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.UserModel;
import com.hh.ggr.model.contract.UserContract;
import com.hh.ggr.ui.mine.bean.LoginData;
import com.hh.ggr.ui.mine.bean.UserBean;

public class LoginPresenter extends BasePresenter<UserContract.LoginView>{

    private UserModel model = new UserModel();

    public void sendCode(String phone){
        // The second argument is fixed at "0" for every code requested here. The view is told only
        // that sending succeeded and gets none of the response.
        addSubscription(model.sendCode(phone,"0")
                .subscribe(new MySubscriber<Object>() {
                    @Override
                    protected void onSuccess(BaseBean<Object> bean) {
                        mView.sendMsgSuccess();
                    }

                    @Override
                    protected void onFailed(String message) {
                        mView.showDataError(message);
                    }
                }));
    }

    public void phoneLogin(String phone,String code){
        addSubscription(model.phoneLogin(phone,code)
                .subscribe(new MySubscriber<LoginData>() {
                    @Override
                    protected void onSuccess(BaseBean<LoginData> bean) {
                        mView.showDataSuccess(bean);
                    }

                    @Override
                    protected void onFailed(String message) {
                        mView.showDataError(message);
                    }
                }));
    }

    public void authLogin(String unionid, String openid){
        addSubscription(model.authLogin(unionid,openid)
                .subscribe(new MySubscriber<LoginData>() {
                    @Override
                    protected void onSuccess(BaseBean<LoginData> bean) {
                        mView.wxLoginSuccess(bean.getData());
                    }

                    @Override
                    protected void onFailed(String message) {
                        mView.showDataError(message);
                    }
                }));
    }
    /**
     * This call is independent of the login calls, and its result goes to userInfoSuccess as the
     * unwrapped UserBean.
     */
    public void getUserInfo(){
        addSubscription(model.getUserInfo()
                .subscribe(new MySubscriber<UserBean>() {
                    @Override
                    protected void onSuccess(BaseBean<UserBean> bean) {
                        mView.userInfoSuccess(bean.getData());
                    }

                    @Override
                    protected void onFailed(String message) {
                        mView.showDataError(message);
                    }
                }));
    }
}
