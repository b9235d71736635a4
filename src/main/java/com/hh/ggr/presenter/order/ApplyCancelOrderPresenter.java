/*
 * Fetches the list of cancellation reasons and submits a cancellation request with a chosen
 * reason, each through OrderModel with the subscription handed to addSubscription. Both calls
 * report success with the whole BaseBean through showDataSuccess and failure through
 * showDataError, so the view gets both results through the same pair of callbacks.
 */
package com.hh.ggr.presenter.order;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.OrderModel;
import com.hh.ggr.ui.order.bean.CancelOrderReasonsBean;

public class ApplyCancelOrderPresenter extends BasePresenter {

    private OrderModel model = new OrderModel();


    public void getCancelReasonList() {
        // The reason list is not unpacked here; the view has to read the CancelOrderReasonsBean
        // out of the BaseBean itself.
        addSubscription(model.getCancelOrderReasons().subscribe(new MySubscriber<CancelOrderReasonsBean>() {
            @Override
            protected void onSuccess(BaseBean<CancelOrderReasonsBean> baseBean) {
                mView.showDataSuccess(baseBean);
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }

    /**
     * Unlike the one-argument applyCancelOrder in the other presenters, this sends reason along with
     * oid.
     */
    public void applyCancelOrder(String oid,String reason) {
        addSubscription(model.applyCancelOrder(oid,reason).subscribe(new MySubscriber<Object>() {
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
