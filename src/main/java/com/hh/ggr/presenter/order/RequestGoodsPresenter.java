/*
 * Forwards goods-request, voice-upload and order-resubmit calls from a RequestThingView to one
 * OrderModel, and routes each asynchronous result back to that view. Every method follows the same
 * steps: it calls the model and subscribes a MySubscriber to the result. That subscriber's
 * onSuccess passes the result to a view method and its onFailed passes the error text to
 * showDataError. The subscription is then registered through the inherited addSubscription. No
 * method depends on an earlier one, but every callback uses the inherited mView.
 */
package com.hh.ggr.presenter.order;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.OrderModel;
import com.hh.ggr.model.contract.UserContract;
import com.hh.ggr.ui.order.bean.AudioBean;
import com.hh.ggr.ui.order.bean.RepushOrderBean;
import com.hh.ggr.ui.order.bean.RequestGoodsBean;

import java.io.File;

public class RequestGoodsPresenter extends BasePresenter<UserContract.RequestThingView> {

    /**
     * Created once in the constructor and shared by all three requests.
     */
    private OrderModel orderModel;

    public RequestGoodsPresenter() {
        orderModel = new OrderModel();
    }

    /**
     * 发布取物
     */
    public void requestGoods(String img, String bundle) {
        addSubscription(orderModel.requestGoods(img, bundle).subscribe(new MySubscriber<RequestGoodsBean>() {
            @Override
            protected void onSuccess(BaseBean<RequestGoodsBean> requestGoodsBeanBaseResult) {
                // Passes the whole BaseBean rather than getData(), unlike the other two methods,
                // so the view receives the wrapper as well as the payload.
                mView.showDataSuccess(requestGoodsBeanBaseResult);
            }

            @Override
            protected void onFailed(String errorMsg) {
                mView.showDataError(errorMsg);
            }
        }));
    }

    public void pushVoice(File file) {
        // The raw File goes straight to OrderModel.pushVoice, so any multipart packaging happens
        // in the model rather than here.
        addSubscription(orderModel.pushVoice(file).subscribe(new MySubscriber<AudioBean>() {
            @Override
            protected void onSuccess(BaseBean<AudioBean> baseBean) {
                // A successful voice upload reaches the view here; failures go to showDataError.
                mView.showAudioSuccess(baseBean.getData());

            }

            @Override
            protected void onFailed(String errorMsg) {
                mView.showDataError(errorMsg);
            }
        }));

    }

    /**重发订单*/
    public void repushOrder(String oid){
        addSubscription(orderModel.repushOrder(oid).subscribe(new MySubscriber<RepushOrderBean>() {
            @Override
            protected void onSuccess(BaseBean<RepushOrderBean> baseBean) {
                // Only the unwrapped RepushOrderBean reaches the view.
                mView.showRePushOrderSuccess(baseBean.getData());
            }

            @Override
            protected void onFailed(String errorMsg) {
                mView.showDataError(errorMsg);
            }
        }));

    }

}
