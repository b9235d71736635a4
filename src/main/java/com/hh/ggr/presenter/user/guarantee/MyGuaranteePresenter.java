/*
 * Backs a ketubbah management screen: loads paged ketubbah lists, requests a refund, and binds
 * WeChat and Alipay accounts through UserModel, reporting to the UserContract.MyGuaranteeView in
 * mView. Alipay binding spans two calls: getAliSign delivers a BindAliSign to the view, and
 * bindAli later sends an authCode. This presenter keeps no state linking the two, so the view must
 * carry anything needed between them. Every call registers its subscription with addSubscription
 * and sends failures to showDataError.
 */
package com.hh.ggr.presenter.user.guarantee;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.UserModel;
import com.hh.ggr.model.contract.UserContract;
import com.hh.ggr.ui.mine.bean.BindAliSign;
import com.hh.ggr.ui.mine.bean.BindAliSuccess;
import com.hh.ggr.ui.mine.bean.KetubbahListBean;
import com.hh.ggr.ui.mine.bean.KetubbahRefundBean;

public class MyGuaranteePresenter extends BasePresenter<UserContract.MyGuaranteeView> {
    private UserModel model=new UserModel();

    /**
     * Same request and reporting as GuaranteePresenter.ketubbahList, delivered here to a
     * MyGuaranteeView.
     */
    public void ketubbahList(String page, String size) {
        addSubscription(model.ketubbahList(page, size).subscribe(new MySubscriber<KetubbahListBean>() {
            @Override
            protected void onSuccess(BaseBean<KetubbahListBean> bean) {
                mView.showDataSuccess(bean);
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }

    /**
     * Takes no arguments, so which ketubbah is refunded is left to the model or server; the full
     * response goes to refundSuccess.
     */
    public void ketubbahRefund() {
        addSubscription(model.ketubbahRefund().subscribe(new MySubscriber<KetubbahRefundBean>() {
            @Override
            protected void onSuccess(BaseBean<KetubbahRefundBean> bean) {
                mView.refundSuccess(bean);
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }

    /**
     * 绑定微信
     */
    public void bindWechat(String unionid, String headimgurl, String nickname,String openid) {
        // All four WeChat fields pass to the model in this order; the response body is dropped and
        // only showBindWxSuccess is called.
        addSubscription(model.bindWechat(unionid, headimgurl, nickname,openid)
                .subscribe(new MySubscriber<Object>() {
                    @Override
                    protected void onSuccess(BaseBean<Object> bean) {
                        mView.showBindWxSuccess();
                    }

                    @Override
                    protected void onFailed(String message) {
                        mView.showDataError(message);
                    }
                }));
    }

    public void getAliSign(){
        addSubscription(model.getAliSgin().subscribe(new MySubscriber<BindAliSign>() {
            @Override
            protected void onSuccess(BaseBean<BindAliSign> bean) {
                mView.showGetAliSignSuccess(bean.getData());
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }
    /**
     * authCode is sent unchanged; the unwrapped BindAliSuccess data goes to showBindAliSuccess.
     */
    public void bindAli(String authCode) {
        addSubscription(model.bindAli(authCode).subscribe(new MySubscriber<BindAliSuccess>() {
            @Override
            protected void onSuccess(BaseBean<BindAliSuccess> bean) {
                mView.showBindAliSuccess(bean.getData());
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }
}
