/*
 * Drives a two-step payment password change. sendMsg asks UserModel.sendCode for a verification
 * code, and editPassword sends that code with the new password to UserModel.paymentCode. The code
 * request's result is shown only as a toast, while the password result goes to the view.
 */
package com.hh.ggr.presenter.user.wallet;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.UserModel;
import com.hh.ggr.util.ToastShow;

public class EditPayPassPresenter extends BasePresenter {


    private UserModel model = new UserModel();

    public void sendMsg(String phone){

        addSubscription(model.sendCode(phone, "1").subscribe(new MySubscriber<Object>() {
            @Override
            protected void onSuccess(BaseBean<Object> bean) {
                // Shows the server message through the inherited context rather than notifying the
                // view.
                ToastShow.show(context, bean.getMessage());
            }

            @Override
            protected void onFailed(String message) {

            }
        }));

    }

    public void editPassword(String vcode, String newpwd){
        addSubscription(model.paymentCode(vcode, newpwd).subscribe(new MySubscriber<Object>() {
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
}
