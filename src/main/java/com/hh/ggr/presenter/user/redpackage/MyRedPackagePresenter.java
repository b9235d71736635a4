/*
 * Groups four account requests for a UserContract.RefundView: red package info, the open switch, a
 * refund by price id and a city change. Each method starts its own UserModel request and registers
 * the subscription through addSubscription. Three of the four map success to a view callback, and
 * every failure goes to showDataError.
 */
package com.hh.ggr.presenter.user.redpackage;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.UserModel;
import com.hh.ggr.model.contract.UserContract;
import com.hh.ggr.ui.mine.bean.RedPackageBean;

public class MyRedPackagePresenter extends BasePresenter<UserContract.RefundView> {

    UserModel userModel = new UserModel();

    public void getRedPackageInfo() {
        addSubscription(userModel.getRedInfo().subscribe(new MySubscriber<RedPackageBean>() {
            @Override
            protected void onSuccess(BaseBean<RedPackageBean> bean) {
                // The whole BaseBean wrapper is passed, so the view reads getData itself.
                mView.showDataSuccess(bean);
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }

    public void red_IsOpen(String mswitch) {
        addSubscription(userModel.getIsOpen(mswitch).subscribe(new MySubscriber() {
            @Override
            protected void onSuccess(BaseBean bean) {
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }

    /**
     * 退款
     */
    public void refund(int priceId) {
        // priceId goes to userModel.refund unchanged, and refundSuccess receives the full wrapper,
        // not just its data.
        addSubscription(userModel.refund(priceId).subscribe(new MySubscriber<Object>() {
            @Override
            protected void onSuccess(BaseBean<Object> bean) {
                mView.refundSuccess(bean);
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }


    /**
     * 修改城市
     *
     * @param city
     */
    public void editCity(String city) {
        addSubscription(userModel.editCity(city).subscribe(new MySubscriber<Object>() {
            @Override
            protected void onSuccess(BaseBean<Object> bean) {
                // editCitySuccess takes no arguments, so the response body is dropped and only
                // completion is signalled.
                mView.editCitySuccess();
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }
}
