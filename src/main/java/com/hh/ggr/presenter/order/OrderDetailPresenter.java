/*
 * Backs the order detail screen. It loads one order's details and sends the actions that can be
 * taken on it through one OrderModel, handing each subscription to addSubscription. The actions
 * are get, cooperate, republish, complete, cancel, apply to cancel and finish, plus addEme, which
 * carries an amount, pay type and pay password. The detail load and addEme unpack the response
 * data for their own OrderDetailView callbacks. The other actions hand the whole BaseBean to
 * showDataSuccess and send failures to showDataError, so that callback alone does not say which
 * action completed.
 */
package com.hh.ggr.presenter.order;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.OrderModel;
import com.hh.ggr.model.contract.OrderContract;
import com.hh.ggr.ui.order.bean.OrderDetailInfo;
import com.hh.ggr.ui.order.bean.RequestPersonBean;

public class OrderDetailPresenter extends BasePresenter<OrderContract.OrderDetailView> {

    private OrderModel model = new OrderModel();

    public void getOrderDetail(String oid) {
        addSubscription(model.getOrderDetail(oid).subscribe(new MySubscriber<OrderDetailInfo>() {
            @Override
            protected void onSuccess(BaseBean<OrderDetailInfo> baseBean) {
                // The data goes to the view without a null check, so a response with no data
                // reaches showOrderDetailSuccess as null.
                mView.showOrderDetailSuccess(baseBean.getData());
            }

            @Override
            protected void onFailed(String message) {
                // Detail failures have their own callback, showUOrderDetailErr, which keeps them
                // apart from the action errors sent to showDataError.
                mView.showUOrderDetailErr(message);
            }
        }));
    }

    public void getOrder(String oid){
        // This is the same request that NearbyOrderPresenter.robOrder sends, but here success and
        // failure use the generic callbacks.
        addSubscription(model.getOrder(oid).subscribe(new MySubscriber<Object>() {
            @Override
            protected void onSuccess(BaseBean<Object> baseBean) {
                mView.showDataSuccess(baseBean);
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }

    public void cooperateOrder(String oid){
        addSubscription(model.cooperateOrder(oid).subscribe(new MySubscriber<Object>() {
            @Override
            protected void onSuccess(BaseBean<Object> baseBean) {
                mView.showDataSuccess(baseBean);
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }

    public void republishOrder(String oid){
        addSubscription(model.republishOrder(oid).subscribe(new MySubscriber<Object>() {
            @Override
            protected void onSuccess(BaseBean<Object> baseBean) {
                mView.showDataSuccess(baseBean);
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }

    public void completeOrder(String oid){
        addSubscription(model.completeOrder(oid).subscribe(new MySubscriber<Object>() {
            @Override
            protected void onSuccess(BaseBean<Object> baseBean) {
                mView.showDataSuccess(baseBean);
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }

    /**
     * cancelOrder and applyCancelOrder reach separate model methods but share the generic
     * callbacks.
     */
    public void cancelOrder(String oid){
        addSubscription(model.cancelOrder(oid).subscribe(new MySubscriber<Object>() {
            @Override
            protected void onSuccess(BaseBean<Object> baseBean) {
                mView.showDataSuccess(baseBean);
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }

    /**
     * One-argument form; ApplyCancelOrderPresenter.applyCancelOrder also sends a reason.
     */
    public void applyCancelOrder(String oid){
        addSubscription(model.applyCancelOrder(oid).subscribe(new MySubscriber<Object>() {
            @Override
            protected void onSuccess(BaseBean<Object> baseBean) {
                mView.showDataSuccess(baseBean);
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }



    public void addEme(String uid,String orderId,String amount,String payType,String payPwd){
        // All five strings, payPwd included, go to OrderModel.addEme unchanged; no check or
        // encoding happens here.
        addSubscription(model.addEme(uid,orderId,amount,payType,payPwd).subscribe(new MySubscriber<RequestPersonBean>() {
            @Override
            protected void onSuccess(BaseBean<RequestPersonBean> baseBean) {
                // Only the RequestPersonBean payload reaches the view, and it may be null, since
                // it is not checked.
                mView.showAddEmeSuccess(baseBean.getData());
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }


    /**
     * finishOrder and completeOrder call different model methods yet report through the same
     * showDataSuccess and showDataError.
     */
    public void finishOrder(String oid){
        addSubscription(model.finishOrder(oid).subscribe(new MySubscriber<Object>() {
            @Override
            protected void onSuccess(BaseBean<Object> baseBean) {
                mView.showDataSuccess(baseBean);
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }


}
