/*
 * Backs the VIP screen: it loads privilege info and the price list, starts a paid upgrade through
 * a payment channel, and pays for membership from the account balance. Each result goes to a
 * separate VipView callback, and every failure shares showDataError. The price list is handed over
 * as the whole BaseBean, while privilege info and payment data are unwrapped first.
 */
package com.hh.ggr.presenter.user;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.UserModel;
import com.hh.ggr.model.contract.UserContract;
import com.hh.ggr.ui.home.bean.PayBean;
import com.hh.ggr.ui.mine.bean.VipPrices;
import com.hh.ggr.ui.mine.bean.VipPrivilegeBean;

public class VipPresenter extends BasePresenter<UserContract.VipView>{

    private UserModel model=new UserModel();


    /**
     * The arguments are forwarded in the same order, and the returned PayBean is unwrapped for
     * payVipSuccess.
     */
    public void payVip(String payType, String vipFee,String level){
        addSubscription(model.payVip(payType,vipFee,level).subscribe(new MySubscriber<PayBean>() {
            @Override
            protected void onSuccess(BaseBean<PayBean> t) {
                mView.payVipSuccess(t.getData());
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }


    public void getVipInfo() {
        addSubscription(model.getVipInfo().subscribe(new MySubscriber<VipPrivilegeBean>() {
            @Override
            protected void onSuccess(BaseBean<VipPrivilegeBean> t) {
                mView.showVipListSuccess(t.getData());
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }

    /**
     * Unlike getVipInfo, the whole BaseBean goes to the generic callback, so the view has to
     * unwrap VipPrices itself.
     */
    public void getVipPrice (){
        addSubscription(model.getVipPrice().subscribe(new MySubscriber<VipPrices>() {
            @Override
            protected void onSuccess(BaseBean<VipPrices> t) {
                mView.showDataSuccess(t);
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }


    /**
     * The response body is ignored, and success is signalled with no argument.
     */
    public void vipBalancePay(String password, String id, String price) {
        addSubscription(model.vipBalancePay(password,id,price).subscribe(new MySubscriber<Object>() {
            @Override
            protected void onSuccess(BaseBean<Object> t) {
                mView.showBalancePaySuccess();
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }
}
