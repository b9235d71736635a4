/*
 * Serves the reputation screen: it loads the user's credit record and the share content, and
 * records a share through UserModel.userShare. Credit and share-content results go to the view.
 * The share call instead reaches the user directly with a toast and never calls the view. All
 * three requests use one UserModel and run independently.
 */
package com.hh.ggr.presenter.user;

import com.hh.ggr.app.MyApplication;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.UserModel;
import com.hh.ggr.model.contract.UserContract;
import com.hh.ggr.ui.mine.bean.ReputationBean;
import com.hh.ggr.ui.mine.bean.ShareContentBean;
import com.hh.ggr.util.ToastShow;

public class MineReputationPresenter extends BasePresenter<UserContract.ShareView> {

    private UserModel userModel = new UserModel();

    public void getCredit() {
        addSubscription(userModel.getCredit()
                .subscribe(new MySubscriber<ReputationBean>() {
                    @Override
                    protected void onSuccess(BaseBean<ReputationBean> bean) {
                        mView.showDataSuccess(bean);
                    }

                    @Override
                    protected void onFailed(String message) {
                        mView.showDataError(message);

                    }
                }));
    }

    public void getShareContent() {
        addSubscription(userModel.getShareContent()
                .subscribe(new MySubscriber<ShareContentBean>() {
                    @Override
                    protected void onSuccess(BaseBean<ShareContentBean> bean) {
                        // Only the data part of the response is handed on, so a response without
                        // data reaches the view as null.
                        mView.showShareContentSuccess(bean.getData());
                    }

                    @Override
                    protected void onFailed(String message) {
                        mView.showDataError(message);
                    }
                }));
    }

    public void shareEverDay() {
        // The toast shows the server's message text using the application context from
        // MyApplication, not the view. The onFailed body below is empty, so a failed share shows
        // nothing.
        addSubscription(userModel.userShare()
                .subscribe(new MySubscriber<Object>() {
                    @Override
                    protected void onSuccess(BaseBean<Object> bean) {
                        ToastShow.show(MyApplication.getAppContext(),bean.getMessage());
                    }

                    @Override
                    protected void onFailed(String message) {

                    }
                }));
    }
}
