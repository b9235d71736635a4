/*
 * Drives a discovery list view. It fetches a page of items, likes and unlikes, runs the push
 * check, adds a friend, and deletes, closes or complains about an item. Every action subscribes to
 * a DiscoveryModel observable registered with addSubscription. Success goes to a view callback
 * chosen per action. Every failure except the list load goes to the shared showDataError.
 * deleteMyDis and closeDis both end in showCloseSuccess, so the view handles their results through
 * one callback.
 */
package com.hh.ggr.presenter.discovery;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.DiscoveryModel;
import com.hh.ggr.model.contract.DiscoveryContract;
import com.hh.ggr.ui.discovery.bean.CheckIsPushDiscoveryBean;
import com.hh.ggr.ui.discovery.bean.DisListBean;
import com.hh.ggr.ui.discovery.bean.ZanBean;
import com.hh.ggr.util.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

public class DiscoveryFragmentDetailPresenter extends BasePresenter<DiscoveryContract.DiscoveryDetailView> {

    private DiscoveryModel model = new DiscoveryModel();

    /**
     * The uid is added only when a user_id is stored in shared preferences; otherwise the request
     * carries just page, size, type and province. The city is sent under province. The preference
     * is read once for the null check and again for the value.
     */
    public void getDisList(int page, int size,String type,String city) {
        Map<String, Object> params = new HashMap<>();
        if(SharedPreferencesUtil.getString(context, "user_id", null)!=null){
            params.put("uid", SharedPreferencesUtil.getString(context, "user_id", null));
        }
        params.put("page", page);
        params.put("size", size);
        params.put("type", type);
        params.put("province",city);
        addSubscription(model.getDisList(params).subscribe(new MySubscriber<DisListBean>() {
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
     * Passes 0 as the second argument to disZan, the same value zanCancel passes to disZanCancel.
     * The returned ZanBean payload goes to showZanSuccess.
     */
    public void zan(int id) {
        addSubscription(model.disZan(id,0).subscribe(new MySubscriber<ZanBean>() {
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

    /**
     * Shares showZanSuccess with zan, so the view receives the ZanBean from either call through
     * one callback.
     */
    public void zanCancel(int id) {
        addSubscription(model.disZanCancel(id,0).subscribe(new MySubscriber<ZanBean>() {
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

    /**
     * Unlike the list call, this passes the whole BaseBean envelope, not just its data, to
     * showDataSuccess.
     */
    public void CheckIsPushToday() {
        addSubscription(model.checkIsPushDisCovery().subscribe(new MySubscriber<CheckIsPushDiscoveryBean>() {
            @Override
            protected void onSuccess(BaseBean<CheckIsPushDiscoveryBean> bean) {
                mView.showDataSuccess(bean);
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }

    /**
     * The friend id is a String here, while the other item actions take int ids. The full envelope
     * reaches showAddFriendSuccess.
     */
    public void addFriend(String fid) {
        addSubscription(model.disAddFriend(fid).subscribe(new MySubscriber<Object>() {
            @Override
            protected void onSuccess(BaseBean<Object> bean) {
                  mView.showAddFriendSuccess(bean);
            }

            @Override
            protected void onFailed(String message) {
                  mView.showDataError(message);
            }
        }));
    }

    /**
     * Reports through showCloseSuccess, the same callback closeDis uses.
     */
    public void deleteMyDis(int id) {
        addSubscription(model.deleteMyDis(id).subscribe(new MySubscriber<Object>() {
            @Override
            protected void onSuccess(BaseBean<Object> bean) {
                 mView.showCloseSuccess(bean);
            }

            @Override
            protected void onFailed(String message) {
                   mView.showDataError(message);
            }
        }));
    }

    /**
     * Unlike DiscoveryDetailPresenter.complainDis, the result goes to the view's
     * showComplainSuccess instead of a toast, and failures carry the server message.
     */
    public void complainDis(int id) {
        addSubscription(model.complainDis(id).subscribe(new MySubscriber<Object>() {
            @Override
            protected void onSuccess(BaseBean<Object> bean) {
                mView.showComplainSuccess(bean);
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }

    public void closeDis(int id) {
        addSubscription(model.closeDis(id).subscribe(new MySubscriber<Object>() {
            @Override
            protected void onSuccess(BaseBean<Object> bean) {
                mView.showCloseSuccess(bean);
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }
}
