/*
 * Fetches one page of advertising money detail records, filtered by kind, and hands the full
 * response wrapper to the view's generic success callback or the message to showDataError.
 */
package com.hh.ggr.presenter.user.advertising;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.UserModel;
import com.hh.ggr.ui.mine.bean.AdvertisingMoneyDetailBean;

public class AdvertisingMoneyDetailPresenter extends BasePresenter {

    private UserModel userModel=new UserModel();



    /**
     * Unlike the string paging in InsuranceListPresenter, kind and the paging values go through as
     * ints.
     */
    public void getAdvertisingMoney(int kind, int currentPage, int pageSize){
        addSubscription(userModel.getAdvertisingMoneyDetail(kind,currentPage,pageSize).subscribe(new MySubscriber<AdvertisingMoneyDetailBean>() {
            @Override
            protected void onSuccess(BaseBean<AdvertisingMoneyDetailBean> t) {

                mView.showDataSuccess(t);
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }


}
