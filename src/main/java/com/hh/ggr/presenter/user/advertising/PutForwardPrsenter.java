/*
 * Handles withdrawal and the account bindings it may depend on. It submits a withdrawal, binds a
 * WeChat account from profile fields, fetches an Alipay sign string, and binds Alipay with an auth
 * code. Each success goes to its own PutForwardView callback, and all failures share
 * showDataError. The Alipay binding takes two calls, getAliSign and then bindAli with the
 * resulting auth code, but this class does not enforce that order.
 */
package com.hh.ggr.presenter.user.advertising;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.UserModel;
import com.hh.ggr.model.contract.UserContract;
import com.hh.ggr.ui.mine.bean.BindAliSign;
import com.hh.ggr.ui.mine.bean.BindAliSuccess;
import com.hh.ggr.ui.mine.bean.PutForwardBean;

public class PutForwardPrsenter extends BasePresenter<UserContract.PutForwardView> {

    private UserModel model = new UserModel();

    /**
     * All five values pass through unchanged, and the full BaseBean of PutForwardBean goes to the
     * generic success callback.
     */
    public void putForward(String money, int kind, int type, String pay_password,String fee) {
        addSubscription(model.putForward(money,kind,type,pay_password,fee).subscribe(new MySubscriber<PutForwardBean>() {
            @Override
            protected void onSuccess(BaseBean<PutForwardBean> t) {
                mView.showDataSuccess(t);
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }

    /**
     * The server response is ignored, and success is signalled with no data.
     */
    public void bindWechat(String unionid, String head, String nickname,String openid) {

        addSubscription(model.bindWechat(unionid,head,nickname,openid).subscribe(new MySubscriber<Object>() {
            @Override
            protected void onSuccess(BaseBean<Object> t) {
                mView.showBindWxSuccess();
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }

    /**
     * Delegates to the model's getAliSgin and unwraps the BindAliSign for the view.
     */
    public void getAliSign() {
        addSubscription(model.getAliSgin().subscribe(new MySubscriber<BindAliSign>() {
            @Override
            protected void onSuccess(BaseBean<BindAliSign> t) {
                mView.showGetAliSignSuccess(t.getData());
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }

    /**
     * The auth code is forwarded as given, and the unwrapped BindAliSuccess is passed to the view.
     */
    public void bindAli( String authCode) {
        addSubscription(model.bindAli(authCode).subscribe(new MySubscriber<BindAliSuccess>() {
            @Override
            protected void onSuccess(BaseBean<BindAliSuccess> t) {
                mView.showBindAliSuccess(t.getData());
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }

}
