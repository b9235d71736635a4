/*
 * Loads and deletes the user's top contacts through OrderModel rather than UserModel. A list load
 * reports success with just the inner list, and reports failure through showLoadFail, which gets
 * no message. A delete uses the shared success and error callbacks. The delete does not reload the
 * list, so refreshing it is left to the view calling getTopContactsList again.
 */
package com.hh.ggr.presenter.user;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.OrderModel;
import com.hh.ggr.model.contract.UserContract;
import com.hh.ggr.ui.mine.bean.TopContactsListInfo;

public class TopContactsPresenter extends BasePresenter<UserContract.TopContactsView> {

    private OrderModel model = new OrderModel();

    public void getTopContactsList(){
        addSubscription(model.getTopContactsList()
                .subscribe(new MySubscriber<TopContactsListInfo>() {
                    @Override
                    protected void onSuccess(BaseBean<TopContactsListInfo> bean) {
                        mView.showTopContactsListSuccess(bean.getData().getList());
                    }

                    @Override
                    protected void onFailed(String message) {
                        // The error message is dropped here, so the view only learns that loading
                        // failed.
                        mView.showLoadFail();
                    }
                }));
    }

    public void deleteTopContact(String id) {
        addSubscription(model.deleteTopContactsList(id)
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
