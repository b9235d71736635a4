/*
 * Sends a complaint for one discovery item and reports the outcome as a toast through the base
 * presenter's context instead of a view callback.
 */
package com.hh.ggr.presenter.discovery;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.DiscoveryModel;
import com.hh.ggr.util.ToastShow;

public class DiscoveryDetailPresenter extends BasePresenter {

    private DiscoveryModel model = new DiscoveryModel();

    public void complainDis(int id) {
        addSubscription(model.complainDis(id).subscribe(new MySubscriber<Object>() {
            @Override
            protected void onSuccess(BaseBean<Object> bean) {
                // Falls back to an empty toast text when the server message is null. Failures show
                // a fixed text instead of the server message.
                ToastShow.show(context, bean.getMessage() != null ? bean.getMessage() : "");
            }

            @Override
            protected void onFailed(String message) {
                ToastShow.show(context, "举报失败");
            }
        }));
    }
}
