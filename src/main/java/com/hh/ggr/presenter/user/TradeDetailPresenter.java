/*
 * Loads one page of the user's transaction records through UserModel.getMyExpense and hands the
 * inner list to the view. Page, size and kind are all passed as strings.
 */
package com.hh.ggr.presenter.user;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.UserModel;
import com.hh.ggr.model.contract.UserContract;
import com.hh.ggr.ui.mine.bean.AdvertisingDetailInfo;

public class TradeDetailPresenter extends BasePresenter<UserContract.TradeDetailView> {
    private UserModel model = new UserModel();


    public void getMyExpense(String page, String size, String kind) {
        addSubscription(model.getMyExpense(page, size, kind)
                .subscribe(new MySubscriber<AdvertisingDetailInfo>() {
                    @Override
                    protected void onSuccess(BaseBean<AdvertisingDetailInfo> bean) {
                        // A response without data makes no view call at all. Failures reach
                        // showLoadFail without the error message.
                        if (bean.getData() != null) {
                            mView.showTradeDetailListSuccess(bean.getData().getList());
                        }
                    }

                    @Override
                    protected void onFailed(String message) {
                        mView.showLoadFail();
                    }
                }));
    }
}
