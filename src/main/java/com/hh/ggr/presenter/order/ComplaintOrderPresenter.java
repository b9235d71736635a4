/*
 * Sends an order complaint to OrderModel.orderComplain, with the images given as one string, and
 * reports the whole BaseBean to showDataSuccess or the failure message to showDataError. The three
 * arguments are passed on as they come, with no checks here.
 */
package com.hh.ggr.presenter.order;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.OrderModel;

public class ComplaintOrderPresenter extends BasePresenter {


    private OrderModel model = new OrderModel();

    public void complaintOrder(String orderId,String content,String imgs) {
        addSubscription(model.orderComplain(orderId,content,imgs).subscribe(new MySubscriber<Object>() {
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
