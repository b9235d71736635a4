/*
 * Manages account bindings for a UserContract.AccountNumberAboutView: unbinding and binding
 * through the Wx calls, fetching an Ali sign, binding Ali with an auth code, and unbinding Ali.
 * Every method starts one UserModel request, and every failure goes to showDataError. The three
 * Ali methods have their own success callbacks, while unBind and bindWechat share showDataSuccess
 * with the raw BaseBean.
 */
package com.hh.ggr.presenter.user.setting;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.UserModel;
import com.hh.ggr.model.contract.UserContract;
import com.hh.ggr.ui.mine.bean.BindAliSign;
import com.hh.ggr.ui.mine.bean.BindAliSuccess;

public class AccountNumberAboutPresenter extends BasePresenter<UserContract.AccountNumberAboutView> {

    private UserModel model = new UserModel();

    /**
     * unBind and bindWechat both report through showDataSuccess with a BaseBean<Object>, so the
     * callback alone does not say which of the two finished.
     */
    public void unBind(){
        addSubscription(model.unbindWx().subscribe(new MySubscriber<Object>() {
            @Override
            protected void onSuccess(BaseBean<Object> bean) {
                mView.showDataSuccess(bean);
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }


    /**
     * 绑定微信
     * @param unionid
     * @param headimgurl
     * @param nickname
     * @param openid
     */
    public void bindWechat(String unionid,String headimgurl,String nickname,String openid){
        // The four strings are passed positionally as unionid, headimgurl, nickname, openid;
        // swapping two of them still compiles, so keep this order.
        addSubscription(model.bindWechat(unionid, headimgurl, nickname, openid).subscribe(new MySubscriber<Object>() {
            @Override
            protected void onSuccess(BaseBean<Object> bean) {
                mView.showDataSuccess(bean);
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }

    /**
     * 获取绑定支付宝sign
     */
    public void getAliSign(){
        // Only the unwrapped BindAliSign reaches showGetAliSignSuccess.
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
     * 绑定支付宝
     * @param authCode
     */
    public void bindAli(String authCode){
        // authCode comes from the caller, not from getAliSign; this presenter keeps no state
        // linking the two requests, so any order between them is up to the view.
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

    /**
     * 解绑支付宝
     */
    public void unBindAli(){
        addSubscription(model.unBindAli().subscribe(new MySubscriber<Object>() {
            @Override
            protected void onSuccess(BaseBean<Object> bean) {
                // Success signals only completion; the response body is not passed on.
                mView.showUnBindAliSuccess();
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }
}
