package com.hh.ggr.presenter.order;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.OrderModel;

public class AddNewInsurancePresenter extends BasePresenter {

    private OrderModel model = new OrderModel();

    /**
     * Passes name, phone and certNo unchanged to OrderModel.addTopContactsList; the result reaches
     * the view only through showDataSuccess or showDataError.
     */
    public void addNewInsurance(String name,String phone,String certNo) {
        addSubscription(model.addTopContactsList(name,phone,certNo).subscribe(new MySubscriber<Object>() {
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
