/*
 * Reads and submits insurance details for an order through one OrderModel and reports to a
 * WriteInsuranceView. Both methods pass the isInsuOrder string to the model untouched. Loading
 * reports errors through ShowWriteInsuranceErr, while submitting uses showDataError.
 */
package com.hh.ggr.presenter.order;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.OrderModel;
import com.hh.ggr.model.contract.OrderContract;
import com.hh.ggr.ui.order.bean.LookInsuranceInfo;

public class WriteInsurancePresenter extends BasePresenter<OrderContract.WriteInsuranceView> {

    private OrderModel model;

    public WriteInsurancePresenter() {
        model = new OrderModel();
    }


    /**
     * 获取保险信息列表
     * @param oid       订单号
     */
    public void getInsuranceInfo(String oid, String isInsuOrder) {
        // oid and isInsuOrder go to lookInsuranceInfo in that order, and only the
        // LookInsuranceInfo payload reaches the view.
        addSubscription(model.lookInsuranceInfo(oid, isInsuOrder).subscribe(new MySubscriber<LookInsuranceInfo>() {
            @Override
            protected void onSuccess(BaseBean<LookInsuranceInfo> lookInsuranceInfoBaseResult) {
                mView.showWriteInsuranceListSuccess(lookInsuranceInfoBaseResult.getData());
            }

            @Override
            protected void onFailed(String errorMsg) {
                mView.ShowWriteInsuranceErr(errorMsg);
            }
        }));
    }

    /**
     * 提交保险信息
     *
     * @param oid          订单id
     * @param employeeList 投保信息的集合
     */
    public void submitInsuranceInfo(String oid, String employeeList,String pickUserName,
                                    String pickUserPhone,String isInsuOrder) {
        // employeeList arrives as a single string and is forwarded, together with the pick-up name
        // and phone and the isInsuOrder flag, without any checks in this presenter.
        addSubscription(model.submitInsuranceInfo(oid, employeeList,pickUserName,
                                    pickUserPhone,isInsuOrder).subscribe(new MySubscriber<Object>() {
            @Override
            protected void onSuccess(BaseBean<Object> objectBaseResult) {
                // The whole BaseBean is passed on, since its payload is typed only as Object.
                mView.showDataSuccess(objectBaseResult);
            }

            @Override
            protected void onFailed(String errorMsg) {
                mView.showDataError(errorMsg);
            }
        }));
    }
}
