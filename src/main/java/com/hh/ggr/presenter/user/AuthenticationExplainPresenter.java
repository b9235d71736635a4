/*
 * Fetches the user's company authentication record through UserModel.getCompanyAuthen. It forwards
 * the whole response bean, typed as MineAuthComBean, to the view's showDataSuccess, or the error
 * text to showDataError. It extends the raw BasePresenter, so only these two shared view callbacks
 * are used.
 */
package com.hh.ggr.presenter.user;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.UserModel;
import com.hh.ggr.ui.mine.bean.MineAuthComBean;

public class AuthenticationExplainPresenter extends BasePresenter {
    private UserModel userModel = new UserModel();

    public void getAuthComData() {
        addSubscription(userModel.getCompanyAuthen()
                .subscribe(new MySubscriber<MineAuthComBean>() {
                    @Override
                    protected void onSuccess(BaseBean<MineAuthComBean> bean) {
                        mView.showDataSuccess(bean);
                    }

                    @Override
                    protected void onFailed(String message) {
                        mView.showDataError(message);
                    }
                }));
    }
}
