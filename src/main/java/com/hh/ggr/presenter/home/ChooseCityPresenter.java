/*
 * Backs a CityView through a HomeModel. getCityList loads city data for a given type, and
 * searchCity looks up cities by a text. Each call forwards only the data payload to its own
 * success callback, while failures from either share showDataError.
 */
package com.hh.ggr.presenter.home;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BasePresenter;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.HomeModel;
import com.hh.ggr.model.contract.HomeContract;
import com.hh.ggr.ui.home.bean.CityInfoBean;
import com.hh.ggr.ui.home.bean.SearchCityBean;

public class ChooseCityPresenter extends BasePresenter<HomeContract.CityView> {

    private HomeModel model = new HomeModel();

    /**
     * The type is passed straight to HomeModel.getCityData; this class attaches no meaning of its
     * own to it.
     */
    public void getCityList(int type) {
        addSubscription(model.getCityData(type).subscribe(new MySubscriber<CityInfoBean>() {
            @Override
            protected void onSuccess(BaseBean<CityInfoBean> bean) {
                mView.getCityListSuccess(bean.getData());
            }

            @Override
            protected void onFailed(String message) {
                  mView.showDataError(message);
            }
        }));
    }


    /**
     * The search text goes to the model as given, with no trimming or empty check here.
     */
    public void searchCity(String city) {
        addSubscription(model.searchCity(city).subscribe(new MySubscriber<SearchCityBean>() {
            @Override
            protected void onSuccess(BaseBean<SearchCityBean> bean) {
                mView.searchCityListSuccess(bean.getData());
            }

            @Override
            protected void onFailed(String message) {
                  mView.showDataError(message);
            }
        }));
    }
}
