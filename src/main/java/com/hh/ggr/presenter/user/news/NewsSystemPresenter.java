/*
 * Loads paged system news and paged activity news from UserModel. Each method starts its own
 * subscription. Both report to the same showDataSuccess and showDataError callbacks and pass the
 * whole BaseBean wrapper, so the view can tell the two results apart only by the payload type,
 * NewsSystemListBean or NewsActivityBean.
 */
package com.hh.ggr.presenter.user.news;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.UserModel;
import com.hh.ggr.ui.mine.bean.NewsActivityBean;
import com.hh.ggr.ui.mine.bean.NewsSystemListBean;

public class NewsSystemPresenter extends BasePresenter {

    private UserModel userModel = new UserModel();

    /**
     * page and len arrive as strings and are forwarded unchanged, with no parsing or range check
     * here.
     */
    public void getNewsSystemList(String page, String len) {
        addSubscription(userModel.getNewsSystemList(page, len).subscribe(new MySubscriber<NewsSystemListBean>() {
            @Override
            protected void onSuccess(BaseBean<NewsSystemListBean> bean) {
                mView.showDataSuccess(bean);
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }

    /**
     * This request may overlap with getNewsSystemList; nothing here orders the two calls or their
     * results.
     */
    public void getNewsActivityList(String page, String len) {
        addSubscription(userModel.getNewsActivityList(page, len).subscribe(new MySubscriber<NewsActivityBean>() {
            @Override
            protected void onSuccess(BaseBean<NewsActivityBean> bean) {
                mView.showDataSuccess(bean);
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }
}
