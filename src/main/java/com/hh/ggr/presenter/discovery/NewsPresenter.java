/*
 * Fetches a TokenBean through DiscoveryModel.getToken and passes the whole response envelope to
 * the view's showDataSuccess, or the failure message to showDataError. The subscription is
 * registered with addSubscription so the base presenter tracks it.
 */
package com.hh.ggr.presenter.discovery;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.DiscoveryModel;
import com.hh.ggr.ui.discovery.bean.TokenBean;

public class NewsPresenter extends BasePresenter {

    private DiscoveryModel model = new DiscoveryModel();

    public void getToken() {
        addSubscription(model.getToken().subscribe(new MySubscriber<TokenBean>() {
            @Override
            protected void onSuccess(BaseBean<TokenBean> bean) {
                    mView.showDataSuccess(bean);
            }

            @Override
            protected void onFailed(String message) {
                  mView.showDataError(message);
            }
        }));
    }
}
