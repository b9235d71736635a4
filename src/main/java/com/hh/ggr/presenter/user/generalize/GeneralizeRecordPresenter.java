/*
 * Fetches one page of push records through UserModel.getPushList and forwards the full response to
 * mView.showDataSuccess, or the failure message to showDataError.
 */
package com.hh.ggr.presenter.user.generalize;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.UserModel;
import com.hh.ggr.ui.mine.bean.GeneralizeRecordInfo;

public class GeneralizeRecordPresenter extends BasePresenter {
    private UserModel userModel = new UserModel();

    /**
     * Unlike the string paging of the friend presenters, page and len are ints passed on
     * unchanged, with no bounds check.
     */
    public void getGeneralizeRecord(int page, int len) {
        addSubscription(userModel.getPushList(page, len).subscribe(new MySubscriber<GeneralizeRecordInfo>() {
            @Override
            protected void onSuccess(BaseBean<GeneralizeRecordInfo> bean) {
                mView.showDataSuccess(bean);
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }
}
