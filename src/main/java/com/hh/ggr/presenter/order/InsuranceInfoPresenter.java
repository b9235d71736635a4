package com.hh.ggr.presenter.order;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.OrderModel;
import com.hh.ggr.ui.order.bean.LookInsuranceInfo;

public class InsuranceInfoPresenter extends BasePresenter {

    private OrderModel model = new OrderModel();


    /**
     * Both oid and isInsuOrder go to lookInsuranceInfo; the whole BaseBean, not just its data, is
     * handed to showDataSuccess.
     */
    public void getInsuranceInfo(String oid, String isInsuOrder) {

        addSubscription(model.lookInsuranceInfo(oid, isInsuOrder).subscribe(new MySubscriber<LookInsuranceInfo>() {
            @Override
            protected void onSuccess(BaseBean<LookInsuranceInfo> baseBean) {
                mView.showDataSuccess(baseBean);
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }
}
