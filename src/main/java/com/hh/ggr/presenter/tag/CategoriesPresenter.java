/*
 * Loads tag categories for a view through three separate requests on one UserModel: the
 * second-level menu for a parent id, the third-level detail for a menu id, and a text search for
 * tags. Each call subscribes on its own and passes the subscription to addSubscription. The calls
 * share no state, so they can run in any order or overlap. Successes pass only the unwrapped data
 * to a matching view method, and every failure goes to showDataError.
 */
package com.hh.ggr.presenter.tag;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.UserModel;
import com.hh.ggr.model.contract.UserContract;
import com.hh.ggr.ui.tag.bean.CategoriesMenuDetailBean;
import com.hh.ggr.ui.tag.bean.CategoriesMenubean;
import com.hh.ggr.ui.tag.bean.SearchTagBean;

import java.util.List;

public class CategoriesPresenter extends BasePresenter<UserContract.CategoriesView> {
    private UserModel model = new UserModel();

    /**
     * Only bean.getData() is handed on, so a response that carries no data reaches the view as
     * null.
     */
    public void getMenu(int tid) {

        addSubscription(model.getTypeSecond(tid).subscribe(new MySubscriber<CategoriesMenubean>() {
            @Override
            protected void onSuccess(BaseBean<CategoriesMenubean> bean) {
                mView.showMenuSuccess(bean.getData());
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }

    public void getMenuDetail(int tid) {
        addSubscription(model.getTypeThird(tid).subscribe(new MySubscriber<CategoriesMenuDetailBean>() {
            @Override
            protected void onSuccess(BaseBean<CategoriesMenuDetailBean> bean) {
                mView.showDetailSuccess(bean.getData());
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }

    public void getSearchTag(String title, String type) {
        addSubscription(model.getSearchTag(title, type)
                .subscribe(new MySubscriber<List<SearchTagBean>>() {
                    @Override
                    protected void onSuccess(BaseBean<List<SearchTagBean>> bean) {
                        mView.showSearchSuccess(bean.getData());
                    }

                    @Override
                    protected void onFailed(String message) {
                        mView.showDataError(message);
                    }
                }));
    }
}
