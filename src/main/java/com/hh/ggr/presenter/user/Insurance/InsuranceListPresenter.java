/*
 * Loads one page of insurance orders, passing page and page size through as strings, and hands the
 * full response wrapper to the view or the error message to showDataError.
 */
package com.hh.ggr.presenter.user.Insurance;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.UserModel;
import com.hh.ggr.ui.mine.bean.InsuOrderList;

/**
 * Extends the raw BasePresenter, so mView is reached only through the generic success and error
 * callbacks.
 */
public class InsuranceListPresenter extends BasePresenter {

    private UserModel model = new UserModel();


    public void getInsuOrderList (String page,String pageSize){
        addSubscription(model.getInsuOrderList(page,pageSize).subscribe(new MySubscriber<InsuOrderList>() {
            @Override
            protected void onSuccess(BaseBean<InsuOrderList> t) {
                mView.showDataSuccess(t);
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }

}
