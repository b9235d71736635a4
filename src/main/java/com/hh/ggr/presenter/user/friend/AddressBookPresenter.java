/*
 * Sends address-book lookups and friend requests through UserModel and reports each outcome to the
 * UserContract.FriendView held in mView. Each public method subscribes to one model call, hands
 * the subscription to addSubscription, and routes the MySubscriber success or failure callback to
 * a view method. The two methods share only the model instance and the view, and neither depends
 * on the other being called first.
 */
package com.hh.ggr.presenter.user.friend;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.UserModel;
import com.hh.ggr.model.contract.UserContract;
import com.hh.ggr.ui.mine.bean.AddFriendBean;
import com.hh.ggr.ui.mine.bean.AddressBookBean;

public class AddressBookPresenter extends BasePresenter<UserContract.FriendView> {
    private UserModel model = new UserModel();

    public void getAddressBookList(String fridens) {
        addSubscription(model.getAddressFriend(fridens).subscribe(new MySubscriber<AddressBookBean>() {
            @Override
            protected void onSuccess(BaseBean<AddressBookBean> bean) {
                // Only the list inside the response data reaches the view, so this expects
                // getData() to be present on success; it is read with no null check.
                mView.showAddressFriendSuccess(bean.getData().getList());
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }

    public void addFriend(String phone) {
        addSubscription(model.addFriend(phone).subscribe(new MySubscriber<AddFriendBean>() {
            @Override
            protected void onSuccess(BaseBean<AddFriendBean> bean) {
                mView.showDataSuccess(bean);
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }
}
