/*
 * Submits identity verification through UserModel.identity: a real name, an ID card number, and
 * the takeOne and takeFour values. The outcome goes to the view as the whole response bean or as
 * an error message, and the raw BasePresenter type limits it to these shared callbacks.
 */
package com.hh.ggr.presenter.user;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.UserModel;

public class CertificatePresenter extends BasePresenter {
    private UserModel model = new UserModel();

    public void authIdCard(String realName,String identityCard,String takeOne,String takeFour){
        addSubscription(model.identity(realName,identityCard,takeOne,takeFour)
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
