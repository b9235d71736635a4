/*
 * Requests customer service contact details through UserModel.getCustomerServiceInfo and takes no
 * arguments. The response bean, carrying a CustomerBean, reaches showDataSuccess without being
 * unwrapped, so the view reads the data itself. Failures reach showDataError as text.
 */
package com.hh.ggr.presenter.user;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.UserModel;
import com.hh.ggr.ui.mine.bean.CustomerBean;

public class CustomerPresenter extends BasePresenter {
    private UserModel model = new UserModel();

    public void getCustomerServiceInfo(){
        addSubscription(model.getCustomerServiceInfo()
                .subscribe(new MySubscriber<CustomerBean>() {
                    @Override
                    protected void onSuccess(BaseBean<CustomerBean> bean) {
                        mView.showDataSuccess(bean);
                    }

                    @Override
                    protected void onFailed(String message) {
                        mView.showDataError(message);
                    }
                }));
    }
}
