/*
 * Loads a paged, coordinate-based company list and the company types for a GoldCompanyView through
 * HomeModel. The list call hands the full envelope to showDataSuccess. The types call forwards
 * only the data to showCompanyTypesSuccess.
 */
package com.hh.ggr.presenter.home;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.HomeModel;
import com.hh.ggr.model.contract.HomeContract;
import com.hh.ggr.ui.home.bean.GoldCompanyListBean;
import com.hh.ggr.ui.home.bean.GoldCompanyTypes;

public class GoldCompanyPresenter extends BasePresenter<HomeContract.GoldCompanyView> {

    private HomeModel model = new HomeModel();

    /**
     * Coordinates, paging values and labelId go to the model unchanged and in this order, so any
     * range checks belong to the caller or the model.
     */
    public void getCompanyList(double lat, double lon, int page,int size,String labelId) {
        addSubscription(model.getGoldCompany(lat,lon,page,size,labelId).subscribe(new MySubscriber<GoldCompanyListBean>() {
            @Override
            protected void onSuccess(BaseBean<GoldCompanyListBean> bean) {
                  mView.showDataSuccess(bean);
            }

            @Override
            protected void onFailed(String message) {
                  mView.showDataError(message);
            }
        }));
    }


    public void getTypes() {
        addSubscription(model.getGoldCompanyTypes().subscribe(new MySubscriber<GoldCompanyTypes>() {
            @Override
            protected void onSuccess(BaseBean<GoldCompanyTypes> bean) {
                mView.showCompanyTypesSuccess(bean.getData());
            }

            @Override
            protected void onFailed(String message) {
            }
        }));
    }
}
