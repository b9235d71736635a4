/*
 * Loads tags and submits posts for a DiscoveryPushView. getTag fetches the tag list, pushDiscovery
 * submits a new entry and editCase submits edited content. All three subscribe to DiscoveryModel
 * observables registered with addSubscription. Both submit calls report success through the same
 * showDataSuccess, so the view treats a publish and an edit alike.
 */
package com.hh.ggr.presenter.discovery;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.DiscoveryModel;
import com.hh.ggr.model.contract.DiscoveryContract;
import com.hh.ggr.ui.discovery.bean.PushDiscoveryTagList;

import java.util.List;

public class DiscoveryPushPresenter extends BasePresenter<DiscoveryContract.DiscoveryPushView> {

    private DiscoveryModel model = new DiscoveryModel();

    public void getTag() {
        // Only the list payload is forwarded, so the view receives the tag entries without the
        // envelope.
        addSubscription(model.getDiscoveryTags().subscribe(new MySubscriber<List<PushDiscoveryTagList>>() {
            @Override
            protected void onSuccess(BaseBean<List<PushDiscoveryTagList>> bean) {
                mView.getPushTagsSuccess(bean.getData());
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }

    /**
     * The arguments go to the model unchanged and in this order. Because imgs and Ids are single
     * strings, a caller with several images or ids must combine them into one string first.
     */
    public void pushDiscovery(String content, String imgs, String address, String Ids) {
        addSubscription(model.pushDiscovery(content, imgs, address, Ids).subscribe(new MySubscriber<Object>() {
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
     * Takes no item id, unlike the other item actions in this package. It reports through the same
     * showDataSuccess as pushDiscovery.
     */
    public void editCase(String content,String imgs) {
        addSubscription(model.editCase(content,imgs).subscribe(new MySubscriber<Object>() {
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
