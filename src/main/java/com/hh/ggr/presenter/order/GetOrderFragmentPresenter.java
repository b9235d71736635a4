/*
 * Drives the received-orders list: it loads a page of orders by type, marks an order finished and
 * deletes an order, each through OrderModel with the subscription passed to addSubscription. List
 * results go to the typed GetOrderView callbacks. finishOrder reports through showDataSuccess and
 * deleteOrder through deleteOrderSuccess, while both actions send their failures to showDataError.
 */
package com.hh.ggr.presenter.order;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.OrderModel;
import com.hh.ggr.model.contract.OrderContract;
import com.hh.ggr.ui.order.bean.OrderGetListBean;

public class GetOrderFragmentPresenter extends BasePresenter<OrderContract.GetOrderView> {

    private OrderModel model =new OrderModel();

    /**
     * 获取接单中列表
     */
    public void getOrderlist(String type, int pageIndex, int pageSize) {

        addSubscription(model.getReciveOrderList(type,pageIndex,pageSize).subscribe(new MySubscriber<OrderGetListBean>() {
            @Override
            protected void onSuccess(BaseBean<OrderGetListBean> baseBean) {

                // When the response has no data, the view gets no callback at all, neither the
                // list nor an error.
                if(baseBean.getData()!=null){
                    mView.showGetOrderListSuccess(baseBean.getData().getList());
                }

            }

            @Override
            protected void onFailed(String message) {
                    // List failures go to showOrderListErr, separate from the showDataError used
                    // by the two actions.
                    mView.showOrderListErr(message);
            }
        }));
    }

    /**
     * 确认完成
     *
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
                // Deletion has its own callback, so the view can tell it apart from finishOrder's
                // showDataSuccess.
                mView.deleteOrderSuccess(baseBean);
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }

}
