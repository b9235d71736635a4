/*
 * Saves a distance setting through UserModel.setDistance and reports either the raw BaseBean or
 * the failure message to the view.
 */
package com.hh.ggr.presenter.user.setting;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.UserModel;

public class DistanceSettingPresenter extends BasePresenter {

    private UserModel model = new UserModel();

    /**
     * distance is a string passed as is; no parsing or range check happens here.
     */
    public void setDistance(String distance){
        addSubscription(model.setDistance(distance).subscribe(new MySubscriber<Object>() {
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
