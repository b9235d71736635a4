package com.hh.ggr.presenter.tag;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.UserModel;
import com.hh.ggr.model.contract.TagContract;

/**
 * Join and delete requests for the user's own tags.
 */
public class JoinTagPresenter extends BasePresenter<TagContract.JoinTagView> {
    private UserModel model = new UserModel();

    public void getMineTag(String type){

    }

    /**
     * type, matter and imgs are forwarded in this order, with imgs as a single String. The full
     * bean goes to showDataSuccess.
     */
    public void joinTags(String type, String matter,String imgs){
        addSubscription(model.joinTag(type,matter,imgs)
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

    /**
     * Deletes by sid. Success calls deleteTagSuccsess without the response bean, so no server
     * message reaches the view.
     */
    public void deleteMineTag(String sid) {
        addSubscription(model.deleteMineTag(sid)
                .subscribe(new MySubscriber<Object>() {
                    @Override
                    protected void onSuccess(BaseBean<Object> bean) {
                        mView.deleteTagSuccsess();
                    }

                    @Override
                    protected void onFailed(String message) {
                        mView.showDataError(message);
                    }
                }));
    }
}
