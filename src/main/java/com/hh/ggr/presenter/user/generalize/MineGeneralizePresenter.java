/*
 * Requests a QR code from UserModel, whose payload is typed as a String, and passes the whole
 * response to mView.showDataSuccess or the failure message to showDataError; the single call is
 * registered with addSubscription.
 */
package com.hh.ggr.presenter.user.generalize;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.UserModel;

public class MineGeneralizePresenter extends BasePresenter{
    private UserModel model=new UserModel();



    public void getQrCode() {
        addSubscription(model.getQrCode().subscribe(new MySubscriber<String>() {
            @Override
            protected void onSuccess(BaseBean<String> bean) {
                mView.showDataSuccess(bean);
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }


}
