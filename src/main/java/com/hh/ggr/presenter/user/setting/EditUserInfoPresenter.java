/*
 * Submits an edited user profile through UserModel.editUserInfo and passes the full
 * BaseBean<EditUserInfo> to showDataSuccess, or the failure message to showDataError.
 */
package com.hh.ggr.presenter.user.setting;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.UserModel;
import com.hh.ggr.ui.mine.bean.EditUserInfo;

public class EditUserInfoPresenter extends BasePresenter {

    private UserModel userModel = new UserModel();

    /**
     * All seven fields are strings in a fixed positional order, so swapping two of them compiles
     * silently; birthday, workAge, sex and averagePayment are not parsed or validated here.
     */
    public void editUserInfo(String nickname, String userPhoto, String birthday, String workAge, String sex, String averagePayment, String majorBusiness) {
        addSubscription((userModel.editUserInfo(nickname, userPhoto, birthday, workAge, sex, averagePayment, majorBusiness))
                .subscribe(new MySubscriber<EditUserInfo>() {
                    @Override
                    protected void onSuccess(BaseBean<EditUserInfo> bean) {
                        mView.showDataSuccess(bean);
                    }

                    @Override
                    protected void onFailed(String message) {
                        mView.showDataError(message);
                    }
                }));
    }
}
