/*
 * Requests the news list from UserModel on each getNewsList call and forwards the result or the
 * failure message to the attached view.
 */
package com.hh.ggr.presenter.user.news;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.UserModel;
import com.hh.ggr.ui.mine.bean.NewsListBean;

public class NewsListPresenter extends BasePresenter {
    private UserModel model = new UserModel();
    public void getNewsList(){
        addSubscription(model.getNewsList().subscribe(new MySubscriber<NewsListBean>() {
            @Override
            protected void onSuccess(BaseBean<NewsListBean> bean) {
                // Unlike ChatPresenter and DianzanCommentListPresenter, the whole BaseBean wrapper
                // is passed, so the view has to call getData itself.
                mView.showDataSuccess(bean);
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }
}
