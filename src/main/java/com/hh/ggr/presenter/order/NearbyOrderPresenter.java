/*
 * Serves the nearby-orders screen: it pages through nearby orders, gives up or grabs an order, and
 * runs a check from UserModel, so two models are held side by side. Each request's subscription
 * goes to addSubscription. Results go to NearbyOrderView callbacks chosen per action rather than
 * to one shared callback.
 */
package com.hh.ggr.presenter.order;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.OrderModel;
import com.hh.ggr.model.UserModel;
import com.hh.ggr.model.contract.OrderContract;
import com.hh.ggr.ui.mine.bean.CheckIsFirstBean;
import com.hh.ggr.ui.order.bean.NearbyOrderBean;

public class NearbyOrderPresenter extends BasePresenter<OrderContract.NearbyOrderView> {

    private OrderModel model =new OrderModel();
    /**
     * userModel is used only by checkIsFirst; the other methods go through model.
     */
    private UserModel userModel=new UserModel();

    public void getNearbyOrder(int pageIndex, int pageSize) {
        addSubscription(model.getNearbyOrder(pageIndex,pageSize).subscribe(new MySubscriber<NearbyOrderBean>() {
            @Override
            protected void onSuccess(BaseBean<NearbyOrderBean> baseBean) {
                // A response without data produces no view call, neither the list nor an error.
                if(baseBean.getData()!=null){
                    mView.showNearbyOrderSuccess(baseBean.getData().getList());
                }
            }

            @Override
            protected void onFailed(String message) {
                mView.showOrderListErr(message);
            }
        }));
    }


    public void loseOrder(String id) {
        addSubscription(model.loseOrder(id).subscribe(new MySubscriber<Object>() {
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

    public void robOrder(String id) {
        // Grabbing an order uses OrderModel.getOrder, the same request
        // OrderDetailPresenter.getOrder sends. Here, though, it reports through the dedicated
        // showRobOrderSuccess and showRobOrderErr.
        addSubscription(model.getOrder(id).subscribe(new MySubscriber<Object>() {
            @Override
            protected void onSuccess(BaseBean<Object> baseBean) {
                mView.showRobOrderSuccess(baseBean);
            }

            @Override
            protected void onFailed(String message) {
                mView.showRobOrderErr(message);
            }
        }));
    }

    public void checkIsFirst() {
        addSubscription(userModel.getCheckData().subscribe(new MySubscriber<CheckIsFirstBean>() {
            @Override
            protected void onSuccess(BaseBean<CheckIsFirstBean> baseBean) {
                // Unlike getNearbyOrder, this passes the data on without a null check, so the view
                // may receive null.
                mView.showCheckIsFirstSuccess(baseBean.getData());
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }
}
