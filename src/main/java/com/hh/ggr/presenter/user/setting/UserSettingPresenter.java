/*
 * Handles logout and the version check for a UserContract.SettingView. Each public method
 * subscribes to a UserModel request, maps success to a view callback and sends any failure message
 * to showDataError.
 */
package com.hh.ggr.presenter.user.setting;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.UserModel;
import com.hh.ggr.model.contract.UserContract;
import com.hh.ggr.ui.mine.bean.CheckVerisonBean;

public class UserSettingPresenter extends BasePresenter<UserContract.SettingView> {

    private UserModel userModel = new UserModel();

    public void logout() {
        userModel.logout();
        // The subscribed logout request reports the whole BaseBean to showDataSuccess.
        addSubscription(userModel.logout().subscribe(new MySubscriber<Object>() {
            @Override
            protected void onSuccess(BaseBean<Object> bean) {
                mView.showDataSuccess(bean);
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }

    public void checkVersion(){
        addSubscription(userModel.checkVersion().subscribe(new MySubscriber<CheckVerisonBean>() {
            @Override
            protected void onSuccess(BaseBean<CheckVerisonBean> bean) {
                // The response is unwrapped, so showVersionSuccess receives the CheckVerisonBean
                // directly rather than the BaseBean wrapper.
                mView.showVersionSuccess(bean.getData());
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }
}
