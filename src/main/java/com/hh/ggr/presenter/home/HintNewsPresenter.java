/*
 * Fetches a list of HomeHintAdBean entries for a city from HomeModel and forwards the whole
 * response envelope to showDataSuccess, or the message to showDataError.
 */
package com.hh.ggr.presenter.home;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.HomeModel;
import com.hh.ggr.ui.home.bean.HomeHintAdBean;

import java.util.List;

public class HintNewsPresenter extends BasePresenter {

    private HomeModel model = new HomeModel();

    public void getNewsAd(String city) {
        // Always passes the constant 3 as the first argument to getHomeHintAd, together with the
        // caller's city.
        addSubscription(model.getHomeHintAd(3, city).subscribe(new MySubscriber<List<HomeHintAdBean>>() {
            @Override
            protected void onSuccess(BaseBean<List<HomeHintAdBean>> bean) {
                  mView.showDataSuccess(bean);
            }

            @Override
            protected void onFailed(String message) {
                  mView.showDataError(message);
            }
        }));
    }
}
