/*
 * Loads the user's tags, saves image tags and updates the choice through UserModel for the
 * UserContract.MineBussinessView in mView. Each call is registered with addSubscription and
 * reports failure through showDataError. On success, getMineTag hands over only the unwrapped
 * MyHaveTagsBean, saveImgTags passes the whole response, and updateChoice just signals
 * updateChoiceSuccess.
 */
package com.hh.ggr.presenter.user.identity;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.UserModel;
import com.hh.ggr.model.contract.UserContract;
import com.hh.ggr.ui.tag.bean.MyHaveTagsBean;

public class MineBusinessPresenter extends BasePresenter<UserContract.MineBussinessView> {
    private UserModel model = new UserModel();

    public void getMineTag() {
        addSubscription(model.getMineTag().subscribe(new MySubscriber<MyHaveTagsBean>() {
            @Override
            protected void onSuccess(BaseBean<MyHaveTagsBean> bean) {
                mView.mineTagSuccess(bean.getData());
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }

    /**
     * imgs goes to model.saveImgTag unchanged, with no check for empty input.
     */
    public void saveImgTags(String imgs) {
        addSubscription(model.saveImgTag(imgs).subscribe(new MySubscriber<Object>() {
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
     * Same model call as IdentityPresenter.updateChoice, but the response body is dropped and the
     * view gets its own callback.
     */
    public void updateChoice() {
        addSubscription(model.updateChoice().subscribe(new MySubscriber<Object>() {
            @Override
            protected void onSuccess(BaseBean<Object> bean) {
                mView.updateChoiceSuccess();
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }
}
