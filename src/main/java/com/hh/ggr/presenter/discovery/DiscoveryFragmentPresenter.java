/*
 * Runs the checkIsPushDisCovery request and hands the whole response envelope to the view's
 * showDataSuccess, or the error text to showDataError. The presenter extends the raw
 * BasePresenter, so mView is reached only through these generic callbacks.
 */
package com.hh.ggr.presenter.discovery;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.DiscoveryModel;
import com.hh.ggr.ui.discovery.bean.CheckIsPushDiscoveryBean;

public class DiscoveryFragmentPresenter extends BasePresenter {

    private DiscoveryModel model = new DiscoveryModel();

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


}
