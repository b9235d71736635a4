/*
 * Requests a recharge for an amount and payment type through UserModel.recharge, then forwards the
 * PayBean response or the failure message to the view.
 */
package com.hh.ggr.presenter.user.wallet;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.UserModel;
import com.hh.ggr.ui.home.bean.PayBean;

public class ChargePresenter extends BasePresenter {

    private UserModel model = new UserModel();

    /**
     * Both arguments are passed on unchanged as strings; this presenter does no parsing or
     * checking.
     */
    public void chargeMoney(String money, String paytype){
        addSubscription(model.recharge(money, paytype).subscribe(new MySubscriber<PayBean>() {
            @Override
            protected void onSuccess(BaseBean<PayBean> bean) {
                mView.showDataSuccess(bean);
            }

            @Override
            protected void onFailed(String message) {
               mView.showDataError(message);
            }
        }));
    }
}
