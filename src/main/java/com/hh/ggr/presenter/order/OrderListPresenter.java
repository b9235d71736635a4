/*
 * Backs the order list screen. It pages through orders filtered by an integer status, checks the
 * ordering state via getOrdering, and sends per-order actions (cooperate, republish, complete,
 * addEme, cancel, apply to cancel) through one OrderModel, handing each subscription to
 * addSubscription. The list and addEme results are unpacked into OrderListView callbacks, while
 * the other actions pass the whole BaseBean to showDataSuccess and failures to showDataError. The
 * ordering check reports only on success with data.
 */
package com.hh.ggr.presenter.order;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.OrderModel;
import com.hh.ggr.model.contract.OrderContract;
import com.hh.ggr.ui.home.bean.CheckOrderingBean;
import com.hh.ggr.ui.order.bean.OrderListBean;
import com.hh.ggr.ui.order.bean.RequestPersonBean;

public class OrderListPresenter extends BasePresenter<OrderContract.OrderListView> {
    private OrderModel model = new OrderModel();

    public void getOrderList(int status, int pageIndex, int pageSize) {
        // status is an int here, whereas the fragment presenters filter their lists by a String
        // type.
        addSubscription(model.getOrderList(status, pageIndex, pageSize).subscribe(new MySubscriber<OrderListBean>() {
            @Override
            protected void onSuccess(BaseBean<OrderListBean> baseBean) {
                // The whole OrderListBean, not just its list, goes to the view, and without a null
                // check, unlike checkOrdering below.
                mView.showOrderListSuccess(baseBean.getData());
            }

            @Override
            protected void onFailed(String message) {
                mView.showOrderListErr(message);
            }
        }));
    }


    public void checkOrdering(){
        addSubscription(model.getOrdering().subscribe(new MySubscriber<CheckOrderingBean>() {
            @Override
            protected void onSuccess(BaseBean<CheckOrderingBean> baseBean) {
                // With null data nothing is shown. Otherwise the list size is printed to standard
                // output, for example "###订单返回=3" for three entries, before the bean reaches
                // showOrderingSuccess.
                if(baseBean.getData()!=null){
                    System.out.println("###订单返回="+baseBean.getData().getList().size());
                    mView.showOrderingSuccess(baseBean.getData());
                }
            }

            // A failure is dropped: onFailed is empty, so the view receives neither an error nor a
            // success for this check.
            @Override
            protected void onFailed(String message) {

            }
        }));
    }



    /**
     * These action methods make the same model calls as their namesakes in OrderDetailPresenter,
     * but report to OrderListView.
     */
    public void cooperateOrder(String oid) {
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


    public void republishOrder(String oid) {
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

    public void completeOrder(String oid) {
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
     * The five strings, payPwd among them, are forwarded unchanged to OrderModel.addEme, and the
     * unchecked data goes to showAddEmeSuccess.
     */
    public void addEme(String uid, String orderId, String amount, String payType, String payPwd) {
        addSubscription(model.addEme(uid, orderId, amount, payType, payPwd).subscribe(new MySubscriber<RequestPersonBean>() {
            @Override
            protected void onSuccess(BaseBean<RequestPersonBean> baseBean) {
                mView.showAddEmeSuccess(baseBean.getData());
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }

    /**
     * cancelOrder and applyCancelOrder reach different model methods, but both report through the
     * generic callbacks, so the callback alone does not tell them apart.
     */
    public void cancelOrder(String oid) {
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
     * Sends only oid; the form that also carries reason is in ApplyCancelOrderPresenter.
     */
    public void applyCancelOrder(String oid) {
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


}
