/*
 * Starts ketubbah payments and loads paged ketubbah lists through UserModel for the
 * UserContract.GuaranteeView in mView. A payment success hands only the unwrapped PayBean to
 * rechargeSuccess, while the list call passes the whole response to showDataSuccess. Both failures
 * go to showDataError.
 */
package com.hh.ggr.presenter.user.guarantee;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.UserModel;
import com.hh.ggr.model.contract.UserContract;
import com.hh.ggr.ui.home.bean.PayBean;
import com.hh.ggr.ui.mine.bean.KetubbahListBean;

public class GuaranteePresenter extends BasePresenter<UserContract.GuaranteeView> {
    private UserModel model=new UserModel();


    /**
     * money and paytype are forwarded as given; the view receives getData() as is, with no null
     * check.
     */
    public void ketubbahPay(String money,String paytype){
        addSubscription(model.ketubbahPay(money,paytype).subscribe(new MySubscriber<PayBean>() {
            @Override
            protected void onSuccess(BaseBean<PayBean> bean) {
                mView.rechargeSuccess(bean.getData());
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }

    public void ketubbahList(String page, String size) {
       addSubscription(model.ketubbahList(page, size).subscribe(new MySubscriber<KetubbahListBean>() {
           @Override
           protected void onSuccess(BaseBean<KetubbahListBean> bean) {
               mView.showDataSuccess(bean);
           }

           @Override
           protected void onFailed(String message) {
               mView.showDataError(message);
           }
       }));
    }
}
