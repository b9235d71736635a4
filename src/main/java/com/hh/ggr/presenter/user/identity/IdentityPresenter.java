/*
 * Sends a choice update through UserModel.updateChoice, which takes no arguments, and passes the
 * whole response to mView.showDataSuccess or the failure message to showDataError, keeping the
 * subscription via addSubscription.
 */
package com.hh.ggr.presenter.user.identity;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.UserModel;

public class IdentityPresenter extends BasePresenter {
    private UserModel model = new UserModel();

    public void updateChoice() {
        addSubscription(model.updateChoice().subscribe(new MySubscriber<Object>() {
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
