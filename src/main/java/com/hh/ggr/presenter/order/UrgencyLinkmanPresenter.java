/*
 * Loads an order's emergency contact data and charges the call fee for an order through one
 * OrderModel, reporting back to an UrgencyLinkmanView. Both methods subscribe a MySubscriber and
 * register it with the inherited addSubscription, but they send failures to different view
 * methods.
 */
package com.hh.ggr.presenter.order;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.OrderModel;
import com.hh.ggr.model.contract.OrderContract;
import com.hh.ggr.ui.order.bean.UrgencyLinkInfo;

public class UrgencyLinkmanPresenter extends BasePresenter<OrderContract.UrgencyLinkmanView> {


    private OrderModel model;

    public UrgencyLinkmanPresenter() {
        model = new OrderModel();
    }

    /**
     * 获取紧急联系人数据
     */
    public void getUrgencyLinkmanList(String oid, String task, String lat, String lon) {
        // oid, task, lat and lon go to getUrgencyLinkInfo as strings, unchanged and in that order,
        // and the presenter does no parsing of the coordinates.
        addSubscription(model.getUrgencyLinkInfo(oid, task, lat, lon).subscribe(new MySubscriber<UrgencyLinkInfo>() {
            @Override
            protected void onSuccess(BaseBean<UrgencyLinkInfo> urgencyLinkInfoBaseResult) {
                mView.showUrgencyLinkmanListSuccess(urgencyLinkInfoBaseResult.getData());
            }

            @Override
            protected void onFailed(String errorMsg) {
                // List failures use the dedicated showUrgencyLinkmanErr, whereas payCallSpend
                // failures use the generic showDataError.
                mView.showUrgencyLinkmanErr(errorMsg);

            }
        }));
    }

    /**
     * 支付打电话费用
     */
    public void payCallSpend(String oid) {
        addSubscription(model.payCallSpend(oid).subscribe(new MySubscriber<Object>() {
            @Override
            protected void onSuccess(BaseBean<Object> t) {
                // The whole BaseBean is handed over, since its payload is typed only as Object.
                mView.showDataSuccess(t);
            }

            @Override
            protected void onFailed(String errorMsg) {
                mView.showDataError(errorMsg);
            }
        }));
    }


}
