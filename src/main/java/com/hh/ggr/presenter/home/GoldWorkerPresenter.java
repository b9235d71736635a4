/*
 * Requests one page of a worker list from HomeModel using the given latitude, longitude, page and
 * size. It passes the whole response envelope to showDataSuccess, or the error message to
 * showDataError. The raw BasePresenter type limits it to these generic view callbacks.
 */
package com.hh.ggr.presenter.home;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.HomeModel;
import com.hh.ggr.ui.home.bean.GoldWorkerListBean;

public class GoldWorkerPresenter extends BasePresenter {

    private HomeModel model = new HomeModel();

    public void getGoldWorker(double lat, double lon, int page, int size) {
        addSubscription(model.getGoldWorker(lat,lon,page,size).subscribe(new MySubscriber<GoldWorkerListBean>() {
            @Override
            protected void onSuccess(BaseBean<GoldWorkerListBean> bean) {
                  mView.showDataSuccess(bean);
            }

            @Override
            protected void onFailed(String message) {
                  mView.showDataError(message);
            }
        }));
    }
}
