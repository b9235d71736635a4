/*
 * Drives another user's profile page: it loads that user's profile data and pages through their
 * discovery posts. It also acts on single posts by deleting, liking, unliking or reporting them,
 * and can send a friend request. Profile data comes from UserModel, and every other call goes
 * through DiscoveryModel. Only the post list reads stored login values, adding the stored user id
 * and token when a user_id exists. Reporting a post shows a toast through the inherited context,
 * while the other results go to view callbacks.
 */
package com.hh.ggr.presenter.user;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.DiscoveryModel;
import com.hh.ggr.model.UserModel;
import com.hh.ggr.model.contract.DiscoveryContract;
import com.hh.ggr.ui.discovery.bean.DisListBean;
import com.hh.ggr.ui.discovery.bean.ZanBean;
import com.hh.ggr.ui.mine.bean.UserCenterBean;
import com.hh.ggr.util.SharedPreferencesUtil;
import com.hh.ggr.util.ToastShow;

import java.util.HashMap;
import java.util.Map;

public class UserCenterPresenter extends BasePresenter<DiscoveryContract.DiscoveryUserView> {
    private DiscoveryModel model = new DiscoveryModel();
    private UserModel userModel = new UserModel();

    public void getUserCenter(String uid) {
        addSubscription(userModel.getUserCenterData(uid)
                .subscribe(new MySubscriber<UserCenterBean>() {
                    @Override
                    protected void onSuccess(BaseBean<UserCenterBean> bean) {
                        mView.showUserInfoSuccess(bean.getData());
                    }

                    @Override
                    protected void onFailed(String message) {
                        mView.showDataError(message);

                    }
                }));

    }

    public void getDisList(String otherUid, int page, int size) {
        Map<String, Object> params = new HashMap<>();
        params.put("info_uid", otherUid);
        // Worked case: with no stored user_id, the map holds only info_uid, page and size. With
        // user_id "12" stored, it also holds uid "12" and the stored token, which is null if no
        // token was saved.
        if (SharedPreferencesUtil.getString(context, "user_id", null) != null) {
            params.put("uid", SharedPreferencesUtil.getString(context, "user_id", null));
            params.put("token", SharedPreferencesUtil.getString(context, "token", null));
        }
        // page and size go in as integers, unlike the string paging in TradeDetailPresenter.
        params.put("page", page);
        params.put("size", size);
        addSubscription(model.getDisList(params)
                .subscribe(new MySubscriber<DisListBean>() {
                    @Override
                    protected void onSuccess(BaseBean<DisListBean> bean) {
                        mView.showDiscoveryListSuccess(bean.getData());
                    }

                    @Override
                    protected void onFailed(String message) {
                        mView.showDiscoveryListErr(message);

                    }
                }));
    }

    /**
     * Deleting a post does not refresh the list; success only passes the response bean to
     * showDataSuccess.
     */
    public void deleteMyDis(int id) {
        addSubscription(model.deleteMyDis(id)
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

    public void zan(int id) {
        // The second argument 0 is fixed for every like from this screen, and zanCancel sends the
        // same value.
        addSubscription(model.disZan(id, 0)
                .subscribe(new MySubscriber<ZanBean>() {
                    @Override
                    protected void onSuccess(BaseBean<ZanBean> bean) {
                        mView.showZanSuccess(bean.getData());
                    }

                    @Override
                    protected void onFailed(String message) {
                        mView.showDataError(message);
                    }
                }));
    }

    public void zanCancel(int id) {
        // This reports through the same showZanSuccess callback as zan, so the view gets one
        // callback for both actions.
        addSubscription(model.disZanCancel(id, 0)
                .subscribe(new MySubscriber<ZanBean>() {
                    @Override
                    protected void onSuccess(BaseBean<ZanBean> bean) {
                        mView.showZanSuccess(bean.getData());
                    }

                    @Override
                    protected void onFailed(String message) {
                        mView.showDataError(message);
                    }
                }));
    }

    public void addFriend(String otherUid) {
        addSubscription(model.disAddFriend(otherUid)
                .subscribe(new MySubscriber<Object>() {
                    @Override
                    protected void onSuccess(BaseBean<Object> bean) {
                        // A friend request has its own success callback, which receives the whole
                        // response bean.
                        mView.showAddFriendSuccess(bean);
                    }

                    @Override
                    protected void onFailed(String message) {
                        mView.showDataError(message);
                    }
                }));
    }

    public void complainDis(int id) {
        addSubscription(model.complainDis(id)
                .subscribe(new MySubscriber<Object>() {
                    @Override
                    protected void onSuccess(BaseBean<Object> bean) {
                        // A null server message is replaced by an empty string before the toast,
                        // and the view is not called on either outcome.
                        ToastShow.show(context, bean.getMessage() != null ? bean.getMessage() : "");
                    }

                    @Override
                    protected void onFailed(String message) {
                        // Failure shows a fixed text, and the server's message is ignored.
                        ToastShow.show(context, "举报失败");
                    }
                }));
    }
}
