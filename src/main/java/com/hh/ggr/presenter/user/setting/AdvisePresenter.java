/*
 * Sends one feedback text to UserModel.feedbookIdea and reports the whole BaseBean to
 * showDataSuccess, or the failure message to showDataError.
 */
package com.hh.ggr.presenter.user.setting;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.UserModel;

public class AdvisePresenter extends BasePresenter {

    private UserModel model = new UserModel();

    /**
     * The idea string is forwarded as given, with no empty or length check here.
     */
    public void feedback(String idea){
        addSubscription(model.feedbookIdea(idea).subscribe(new MySubscriber<Object>() {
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
