/*
 * Drives the pushed-orders list: it loads a page from getPushOrderList by type, marks an order
 * finished and deletes an order, each through OrderModel with the subscription passed to
 * addSubscription. It mirrors GetOrderFragmentPresenter, except that the list comes from a
 * different model call and goes to PushOrderView callbacks.
 */
package com.hh.ggr.presenter.order;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.OrderModel;
import com.hh.ggr.model.contract.OrderContract;
import com.hh.ggr.ui.order.bean.OrderPushListBean;

public class PushOrderFragmentPresenter extends BasePresenter<OrderContract.PushOrderView> {

    private OrderModel model = new OrderModel();

    /**
     * 获取发单列表
     */
    public void getOrderList(String type, int pageIndex, int pageSize) {
        addSubscription(model.getPushOrderList(type, pageIndex, pageSize).subscribe(new MySubscriber<OrderPushListBean>() {
            @Override
            protected void onSuccess(BaseBean<OrderPushListBean> baseBean) {

                // Missing data means no callback at all, neither the list nor an error.
                if(baseBean.getData()!=null){
                    mView.showPushOrderListSuccess(baseBean.getData().getList());
                }

            }

            @Override
            protected void onFailed(String message) {
                    // The view method is ShowOrderListErr, with a capital S, unlike the
                    // showOrderListErr of the other order views.
                    mView.ShowOrderListErr(message);
            }
        }));
    }


    /**
     * 确认完成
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


    /**
     * 删除订单
     */
    public void deleteOrder(String oid){
        addSubscription(model.deleteOrder(oid).subscribe(new MySubscriber<Object>() {
            @Override
            protected void onSuccess(BaseBean<Object> baseBean) {
                // Deletion success has its own callback, separate from finishOrder's
                // showDataSuccess; both actions send failures to showDataError.
                mView.deleteOrderSuccess(baseBean);
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }
}
