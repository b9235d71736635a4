/*
 * Loads the friend list and the paged new-friend list through UserModel, and sends friend requests
 * through DiscoveryModel, reporting to the UserContract.AddFriendView in mView. Each method
 * subscribes to one model call and registers the subscription with addSubscription. Both list
 * calls pass the whole response to showDataSuccess, while a completed friend request only triggers
 * addSuccess. All failures share showDataError, so the view gets the message without knowing which
 * call failed.
 */
package com.hh.ggr.presenter.user.friend;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.DiscoveryModel;
import com.hh.ggr.model.UserModel;
import com.hh.ggr.model.contract.UserContract;
import com.hh.ggr.ui.mine.bean.FriendBean;
import com.hh.ggr.ui.mine.bean.NewFriendsBean;

public class MyFriendPresenter extends BasePresenter<UserContract.AddFriendView> {
    private UserModel model = new UserModel();
    private DiscoveryModel discoveryModel = new DiscoveryModel();

    public void getFriendList() {
        addSubscription(model.getFriend().subscribe(new MySubscriber<FriendBean>() {
            @Override
            protected void onSuccess(BaseBean<FriendBean> bean) {
                mView.showDataSuccess(bean);
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }

    /**
     * page and size pass through as strings unchanged; nothing here parses or range-checks them,
     * so the model and server decide which values are valid.
     */
    public void getNewFriend(String page, String size) {
        addSubscription(model.getNewFriend(page, size).subscribe(new MySubscriber<NewFriendsBean>() {
            @Override
            protected void onSuccess(BaseBean<NewFriendsBean> bean) {
                mView.showDataSuccess(bean);
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }

    public void addFriend(String otherUid) {
        addSubscription(discoveryModel.disAddFriend(otherUid).subscribe(new MySubscriber<Object>() {
            @Override
            protected void onSuccess(BaseBean<Object> bean) {
                // The response body is ignored; only the fact of success is reported.
                mView.addSuccess();
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }
}
