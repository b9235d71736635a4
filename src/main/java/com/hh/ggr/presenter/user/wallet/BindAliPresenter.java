/*
 * Submits a phone number through UserModel.enteringPay and passes the result to the view: the
 * whole response bean on success, or only the message text on failure.
 */
package com.hh.ggr.presenter.user.wallet;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.UserModel;

public class BindAliPresenter extends BasePresenter {

    private UserModel model = new UserModel();

    public void bindAli(String phone){
        // The subscription is handed to the inherited addSubscription instead of being kept in a
        // field here.
        addSubscription(model.enteringPay(phone).subscribe(new MySubscriber<Object>() {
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
