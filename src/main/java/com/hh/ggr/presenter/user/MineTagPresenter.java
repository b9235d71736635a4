/*
 * Loads the user's own tags and saves image tags, both through one UserModel. The tag load hands
 * the unwrapped MyHaveTagsBean to mineTagSuccess. The image save forwards the whole response bean
 * to showDataSuccess. Both send failure text to showDataError.
 */
package com.hh.ggr.presenter.user;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.UserModel;
import com.hh.ggr.model.contract.UserContract;
import com.hh.ggr.ui.tag.bean.MyHaveTagsBean;

public class MineTagPresenter extends BasePresenter<UserContract.MineTagView> {
    private UserModel model = new UserModel();

    public void getMineTag(){
        addSubscription(model.getMineTag()
                .subscribe(new MySubscriber<MyHaveTagsBean>() {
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
     * The imgs value goes to UserModel.saveImgTag exactly as the caller built it, with no parsing
     * or checks here.
     */
    public void saveImgTags(String imgs) {
        addSubscription(model.saveImgTag(imgs)
                .subscribe(new MySubscriber<Object>() {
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
