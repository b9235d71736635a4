/*
 * Runs friend searches through UserModel and friend requests through DiscoveryModel, forwarding
 * the full response of either to mView.showDataSuccess and any failure message to showDataError.
 * Both calls report through the same success method, so a view that issues both must tell the
 * results apart by the response's data type, SearchFriendBean versus Object.
 */
package com.hh.ggr.presenter.user.friend;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.DiscoveryModel;
import com.hh.ggr.model.UserModel;
import com.hh.ggr.ui.mine.bean.SearchFriendBean;

public class SearchFriendPresenter extends BasePresenter {
    private UserModel model = new UserModel();
    private DiscoveryModel discoveryModel = new DiscoveryModel();

    /**
     * key goes straight to the model with no trimming or empty check.
     */
    public void searchFriend(String key) {
        addSubscription(model.searchFriend(key).subscribe(new MySubscriber<SearchFriendBean>() {
            @Override
            protected void onSuccess(BaseBean<SearchFriendBean> bean) {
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
                mView.showDataSuccess(bean);
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }
}
