/*
 * Drives the insurance purchase screen: it fetches order configuration for a price and night count
 * from OrderModel, creates an insurance order through UserModel, and pays for it either through a
 * payment channel or from the account balance. Each request is registered with addSubscription,
 * and its outcome is routed to a matching BuyInsuranceView callback. Every failure, whatever the
 * step, goes to the same showDataError, so the view cannot tell from the callback which step
 * failed. Nothing here enforces an order among the calls, and the payment methods expect an order
 * id the caller already holds.
 */
package com.hh.ggr.presenter.user.Insurance;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.OrderModel;
import com.hh.ggr.model.UserModel;
import com.hh.ggr.model.contract.UserContract;
import com.hh.ggr.ui.home.bean.ConfigInfo;
import com.hh.ggr.ui.home.bean.PayBean;
import com.hh.ggr.ui.order.bean.RequestGoodsBean;

public class BuyInsurancePresenter extends BasePresenter<UserContract.BuyInsuranceView> {

    /**
     * Configuration comes from OrderModel while order creation and both payment routes go through
     * UserModel, so two models are kept side by side.
     */
    private OrderModel model = new OrderModel();
    private UserModel userModel = new UserModel();


    /**
     * 获取基本信息
     */
    public void getOrderConfigInfo(String price,String night) {
        addSubscription(model.getOrderConfig(price,night).subscribe(new MySubscriber<ConfigInfo>() {
            @Override
            protected void onSuccess(BaseBean<ConfigInfo> t) {
                // Only the unwrapped data reaches the view here, unlike insuranceBalancePay, which
                // passes the whole BaseBean.
                mView.showBuyInsuranceSuccess(t.getData());
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }


    /**
     * 创建订单
     */
    public void addInsuranceOrder(String bundle){
        // The whole order description travels as one string, bundle, and the created order comes
        // back as a RequestGoodsBean.
        addSubscription(userModel.addInsuranceOrder(bundle).subscribe(new MySubscriber<RequestGoodsBean>() {
            @Override
            protected void onSuccess(BaseBean<RequestGoodsBean> t) {
                mView.showInsuranceOrderSuccess(t.getData());
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }


    /**
     * 保险订单支付
     */
    public void insuranceRousePay(String oid, String paytype){
        // The PayBean goes to its own success callback, kept apart from the balance route.
        addSubscription(userModel.insuranceRousePay(oid,paytype).subscribe(new MySubscriber<PayBean>() {
            @Override
            protected void onSuccess(BaseBean<PayBean> t) {
                mView.showInsuranceRousePaySuccess(t.getData());
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }


    public void insuranceBalancePay(String id, String pwd){
        // The request carries no typed payload, so the full BaseBean goes to the generic
        // showDataSuccess rather than to an insurance-specific callback.
        addSubscription(userModel.insuranceBalancePay(id,pwd).subscribe(new MySubscriber<Object>() {
            @Override
            protected void onSuccess(BaseBean<Object> t) {
                mView.showDataSuccess(t);
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }
}
