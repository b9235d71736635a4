/*
 * Drives funding a red package for a UserContract.RedPackageView. recharge fetches payment
 * parameters for an amount and payType, workerBalancePay pays from the balance with a password,
 * and rechargeSave submits the package settings. Each call is an independent UserModel request
 * whose success maps to its own view callback and whose failure goes to showDataError.
 */
package com.hh.ggr.presenter.user.redpackage;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.UserModel;
import com.hh.ggr.model.contract.UserContract;
import com.hh.ggr.ui.home.bean.PayBean;

public class RedPackagePresenter extends BasePresenter<UserContract.RedPackageView> {

    private UserModel userModel = new UserModel();

    /**
     * 获取支付参数
     */
    public void recharge(String money, String payType) {
        addSubscription(userModel.redrecharge(money, payType).subscribe(new MySubscriber<PayBean>() {
            @Override
            protected void onSuccess(BaseBean<PayBean> bean) {
                // Only the unwrapped PayBean reaches showPaySuccess.
                mView.showPaySuccess(bean.getData());
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }


    /**
     * 余额支付
     */
    public void workerBalancePay(String money, String password, String form, String quota, String randMin, String randMax) {
        // All six strings, the password included, pass to workerBalancePay unchanged and
        // unchecked; form, quota, randMin and randMax are the same four fields that rechargeSave
        // sends.
        addSubscription(userModel.workerBalancePay(money, password, form, quota, randMin, randMax).subscribe(new MySubscriber<Object>() {
            @Override
            protected void onSuccess(BaseBean<Object> bean) {
                mView.showBalancePaySuccess();
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }

    public void rechargeSave(String form, String quota, String randMin, String randMax) {
        addSubscription(userModel.rechargeSave(form, quota, randMin, randMax).subscribe(new MySubscriber<Object>() {
            @Override
            protected void onSuccess(BaseBean<Object> bean) {
                // Success carries no data to the view, only the signal that the save finished.
                mView.showRechargeSaveSuccess();
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }
}
