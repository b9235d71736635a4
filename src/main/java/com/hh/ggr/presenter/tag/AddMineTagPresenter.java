/*
 * Sends a new tag, given as its content and type, to the server through UserModel.addType. It
 * reports the outcome to the attached view: the whole response bean on success, or the error
 * message on failure.
 */
package com.hh.ggr.presenter.tag;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.UserModel;

public class AddMineTagPresenter extends BasePresenter{
    private UserModel model = new UserModel();

    public void addType(String content,String type){
        addSubscription(model.addType(content,type)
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
