/*
 * Loads one page of the support list from UserModel and forwards the unwrapped DianzanListBean to
 * the view; a failure goes to showDataError with the message MySubscriber supplies.
 */
package com.hh.ggr.presenter.user.news;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.UserModel;
import com.hh.ggr.ui.mine.bean.DianzanListBean;

public class DianzanCommentListPresenter extends BasePresenter {
    private UserModel userModel = new UserModel();

    /**
     * page and pageSize go to getSupportList unchanged; no bounds are checked here.
     */
    public void getList(int page,int pageSize) {
        addSubscription(userModel.getSupportList(page, pageSize).subscribe(new MySubscriber<DianzanListBean>() {
            @Override
            protected void onSuccess(BaseBean<DianzanListBean> bean) {
                mView.showDataSuccess(bean.getData());
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }

}
