/*
 * Fetches the phone number of a target user through UserModel and hands the unwrapped
 * UserPhoneBean to the view, or the failure message to showDataError.
 */
package com.hh.ggr.presenter.user.news;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.UserModel;
import com.hh.ggr.ui.mine.bean.UserPhoneBean;

public class ChatPresenter extends BasePresenter {
    private UserModel model = new UserModel();
    public void getUserPhone(String targetUid){
        addSubscription(model.getUserPhone(targetUid).subscribe(new MySubscriber<UserPhoneBean>() {
            @Override
            protected void onSuccess(BaseBean<UserPhoneBean> bean) {
                // bean.getData() is passed rather than the BaseBean wrapper, so the view receives
                // the UserPhoneBean itself.
                mView.showDataSuccess(bean.getData());
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }
}
