/*
 * Backs the company search screen. Each method asks HomeModel for one kind of result and hands it
 * to HomeContract.SearchView, with the subscription registered through addSubscription. Keyword
 * search reports both outcomes, while the ad and nearby-company calls ignore failures.
 */
package com.hh.ggr.presenter.home;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.HomeModel;
import com.hh.ggr.model.contract.HomeContract;
import com.hh.ggr.ui.home.bean.SearchAdBean;
import com.hh.ggr.ui.home.bean.SearchCompanyBean;
import com.hh.ggr.ui.home.bean.UpdataLotlngbean;

import java.util.List;

public class SearchCompanyPresenter extends BasePresenter<HomeContract.SearchView> {

    /**
     * One HomeModel is created per presenter and shared by all three requests.
     */
    private HomeModel model = new HomeModel();

    /**
     * Searches by keyword within the given area and position, one page at a time. The whole
     * BaseBean goes to showDataSuccess, so the view unwraps the SearchCompanyBean itself.
     */
    public void getCompanyList(double locationLat, double locationLon,int page,String province,String city,String district,String keyword) {
        addSubscription(model.getSearchCompany(locationLat, locationLon,page,province,city,district,keyword).subscribe(new MySubscriber<SearchCompanyBean>() {
            @Override
            protected void onSuccess(BaseBean<SearchCompanyBean> bean) {
                mView.showDataSuccess(bean);
            }

            @Override
            protected void onFailed(String message) {
                mView.showDataError(message);
            }
        }));
    }


    /**
     * Ads are fetched by label and province; a failed request leaves the view without any
     * callback.
     */
    public void getSearchAd(String label,String province) {
        addSubscription(model.getSearchAd(label,province).subscribe(new MySubscriber<List<SearchAdBean>>() {
            @Override
            protected void onSuccess(BaseBean<List<SearchAdBean>> bean) {
                mView.showSearchAdSuccess(bean.getData());
            }

            @Override
            protected void onFailed(String message) {

            }
        }));
    }

    /**
     * 获取企业
     * @param locationLat
     * @param locationLon
     * @param distance
     * @param type
     */
    public void getRimCompany(double locationLat, double locationLon, String distance,int type) {
        // Same request as HomePresenter.getRimCompany but without the console print. A null
        // payload is dropped, and failures are ignored.
        addSubscription(model.getRimCompany(locationLat,locationLon, distance,type).subscribe(new MySubscriber<UpdataLotlngbean>() {
            @Override
            protected void onSuccess(BaseBean<UpdataLotlngbean> bean) {
                if (bean.getData() != null) {
                    mView.getRimComSuccess(bean.getData());
                }
            }

            @Override
            protected void onFailed(String message) {

            }
        }));
    }
}
