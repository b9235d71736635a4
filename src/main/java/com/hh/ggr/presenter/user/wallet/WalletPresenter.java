/*
 * Serves a WalletGetMoneyView with two independent requests that share only the model, so they can
 * run in either order. getWallet forwards the whole WalletBean response through the generic
 * success and error callbacks. getMyExpense instead unwraps the list inside an
 * AdvertisingDetailInfo and reports it through the view's dedicated list and load-failure methods.
 */
package com.hh.ggr.presenter.user.wallet;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.UserModel;
import com.hh.ggr.model.contract.UserContract;
import com.hh.ggr.ui.mine.bean.AdvertisingDetailInfo;
import com.hh.ggr.ui.mine.bean.WalletBean;

public class WalletPresenter extends BasePresenter<UserContract.WalletGetMoneyView> {

    private UserModel model = new UserModel();

    public void getWallet(){
        addSubscription(model.getMineWallet().subscribe(new MySubscriber<WalletBean>() {
            @Override
            protected void onSuccess(BaseBean<WalletBean> bean) {
                mView.showDataSuccess(bean);
            }

            @Override
            protected void onFailed(String message) {
               mView.showDataError(message);
            }
        }));
    }

    public void getMyExpense(String page, String size, String kind){
        addSubscription(model.getMyExpense(page,size,kind).subscribe(new MySubscriber<AdvertisingDetailInfo>() {
            @Override
            protected void onSuccess(BaseBean<AdvertisingDetailInfo> bean) {
                // A response whose data is null produces no view call, so in that case the view
                // gets neither a list nor a failure signal.
                if (bean.getData()!=null){
                    mView.showWalletGetMoneytSuccess(bean.getData().getList());
                }
            }

            @Override
            protected void onFailed(String message) {
                mView.showLoadFail();
            }
        }));
    }

}
