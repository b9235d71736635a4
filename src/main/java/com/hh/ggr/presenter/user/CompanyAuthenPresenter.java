/*
 * Sends a company authentication form to UserModel.companyAuthen without changing it. The caller
 * builds the form as a map of named values. Success hands the whole response bean to
 * showDataSuccess, and failure hands the error message to showDataError.
 */
package com.hh.ggr.presenter.user;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.UserModel;

import java.util.Map;

public class CompanyAuthenPresenter extends BasePresenter {
    private UserModel model = new UserModel();


    public void companyAuthen(Map<String, Object> params){
        addSubscription(model.companyAuthen(params)
                .subscribe(new MySubscriber<Object>() {
                    @Override
                    protected void onSuccess(BaseBean<Object> bean) {
                        mView.showDataSuccess(bean);
                    }

                    @Override
                    protected void onFailed(String message) {
                        mView.showDataError(message);
                    }
                }));
    }
}
