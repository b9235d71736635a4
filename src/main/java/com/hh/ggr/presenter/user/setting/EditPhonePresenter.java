/*
 * Changes the account phone in two steps: sendVCode asks UserModel to send a code to a phone, then
 * editPhone submits that code with the new phone. Both steps report to the same showDataSuccess
 * and showDataError callbacks.
 */
package com.hh.ggr.presenter.user.setting;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.UserModel;

public class EditPhonePresenter extends BasePresenter {

    private UserModel model = new UserModel();

    public void sendVCode(String phone){
        // The second argument is a fixed "2" on every call, and phone itself is not checked here.
        addSubscription(model.sendCode(phone, "2").subscribe(new MySubscriber<Object>() {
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

    /**
     * This presenter keeps no state between the two steps, so nothing here ties this code to the
     * phone that sendVCode used.
     */
    public void editPhone(String code,String newPhone){
        addSubscription(model.editUserPhone(code, newPhone).subscribe(new MySubscriber<Object>() {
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
}
