/*
 * Supplies the profile screen with two independent loads through one UserModel: the current user's
 * information and the content used for sharing. User information reaches the view as the whole
 * response bean through showDataSuccess. Share content is unwrapped and sent to
 * showShareContentSuccess. Both report failures as text through showDataError.
 */
package com.hh.ggr.presenter.user;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.UserModel;
import com.hh.ggr.model.contract.UserContract;
import com.hh.ggr.ui.mine.bean.ShareContentBean;
import com.hh.ggr.ui.mine.bean.UserBean;

public class MinePresenter extends BasePresenter<UserContract.MineView>{
    private UserModel model = new UserModel();

    public void getUserInfo(){
        addSubscription(model.getUserInfo()
                .subscribe(new MySubscriber<UserBean>() {
                    @Override
                    protected void onSuccess(BaseBean<UserBean> bean) {
                        mView.showDataSuccess(bean);
                    }

                    @Override
                    protected void onFailed(String message) {
                        mView.showDataError(message);
                    }
                }));
    }

    /**
     * bean.getData() is passed directly, so a response without data reaches the view as null.
     */
    public void getShareContent(){
        addSubscription(model.getShareContent()
                .subscribe(new MySubscriber<ShareContentBean>() {
                    @Override
                    protected void onSuccess(BaseBean<ShareContentBean> bean) {
                        mView.showShareContentSuccess(bean.getData());
                    }

                    @Override
                    protected void onFailed(String message) {
                        mView.showDataError(message);
                    }
                }));
    }
}
