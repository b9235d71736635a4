/*
 * Loads a paged company list and a banner for a ComDetailView through one DiscoveryModel. Each
 * request is an observable whose subscription is registered with addSubscription, so the base
 * presenter keeps track of it. Results and errors are forwarded to mView from the matching
 * callbacks.
 */
package com.hh.ggr.presenter.discovery;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.DiscoveryModel;
import com.hh.ggr.model.contract.DiscoveryContract;
import com.hh.ggr.ui.discovery.bean.ComListBean;
import com.hh.ggr.ui.discovery.bean.DisBannerBean;

import java.util.HashMap;
import java.util.Map;

public class CompanyFragmentDetailPresenter extends BasePresenter<DiscoveryContract.ComDetailView> {

    private DiscoveryModel model = new DiscoveryModel();

    /**
     * Builds the query map and subscribes; the city argument is sent under the key province. On
     * success only the data payload, not the envelope, reaches showComListSuccess. Failures go to
     * showComListErr rather than the generic showDataError.
     */
    public void getComList(int page, int size,String city,int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("size", size);
        params.put("type", type);
        params.put("province", city);
        addSubscription(model.getComList(params).subscribe(new MySubscriber<ComListBean>() {
            @Override
            protected void onSuccess(BaseBean<ComListBean> bean) {
                mView.showComListSuccess(bean.getData());
            }

            @Override
            protected void onFailed(String message) {
                mView.showComListErr(message);
            }
        }));
    }

    public void getBanner() {
        // The banner request always passes 1 to getDisBanner. Its failures go to showDataError,
        // unlike the list's own error callback.
        addSubscription(model.getDisBanner(1).subscribe(new MySubscriber<DisBannerBean>() {
            @Override
            protected void onSuccess(BaseBean<DisBannerBean> bean) {
                mView.showComBannerSuccess(bean.getData());
            }

            @Override
            protected void onFailed(String message) {
                  mView.showDataError(message);
            }
        }));
    }
}
