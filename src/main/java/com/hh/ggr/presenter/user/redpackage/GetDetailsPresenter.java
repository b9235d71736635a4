/*
 * Fetches a page of lottery records for one id from UserModel and passes the full
 * BaseBean<GetDetailsBean> to showDataSuccess, or the failure message to showDataError.
 */
package com.hh.ggr.presenter.user.redpackage;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.UserModel;
import com.hh.ggr.ui.mine.bean.GetDetailsBean;

public class GetDetailsPresenter extends BasePresenter {

    private UserModel userModel = new UserModel();

    /**
     * id, page and pageSize are forwarded to getLotteryRecord in that order, without checks.
     */
    public void getLotteryRecord(int id, int page, int pageSize) {
        addSubscription(userModel.getLotteryRecord(id, page, pageSize).subscribe(new MySubscriber<GetDetailsBean>() {
            @Override
            protected void onSuccess(BaseBean<GetDetailsBean> bean) {
                mView.showDataSuccess(bean);
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }
}
