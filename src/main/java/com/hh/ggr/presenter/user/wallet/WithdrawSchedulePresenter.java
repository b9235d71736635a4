/*
 * Looks up one withdrawal record by its numeric id through UserModel.getWithdrawDetail, then
 * passes the WithdrawDetailBean response, or the failure message, to the view.
 */
package com.hh.ggr.presenter.user.wallet;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.UserModel;
import com.hh.ggr.ui.mine.bean.WithdrawDetailBean;

public class WithdrawSchedulePresenter extends BasePresenter {


    private UserModel model = new UserModel();

    /**
     * The id is forwarded unchecked; an unknown id shows up only through what the request
     * callbacks report.
     */
    public void getWithdrawDetail(int id){
        addSubscription(model.getWithdrawDetail(id).subscribe(new MySubscriber<WithdrawDetailBean>() {
            @Override
            protected void onSuccess(BaseBean<WithdrawDetailBean> bean) {
                mView.showDataSuccess(bean);
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }
}
