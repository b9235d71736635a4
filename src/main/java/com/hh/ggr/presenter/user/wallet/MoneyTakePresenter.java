/*
 * Sends a withdrawal amount and password to UserModel.withdrawMoney and reports the response bean
 * or the failure message to the view.
 */
package com.hh.ggr.presenter.user.wallet;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.UserModel;

public class MoneyTakePresenter extends BasePresenter {


    private UserModel model = new UserModel();

    /**
     * Each call issues its own request, even when an earlier one is still pending.
     */
    public void withdrawMoney(String money, String password){
        addSubscription(model.withdrawMoney(money, password).subscribe(new MySubscriber<Object>() {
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
