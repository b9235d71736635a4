/*
 * Declares the callback interfaces for the home, gold company, search and city screens, all
 * extending BaseViewI<BaseBean>, where each method hands the implementer one bean or list for a
 * single result. HomeView and SearchView share the getRimComSuccess signature, and HomeView uses
 * CheckVerisonBean from the mine package and RequestPersonBean from the order package, so changes
 * to those beans reach these screens too.
 */
package com.hh.ggr.model.contract;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BaseViewI;
import com.hh.ggr.ui.home.bean.CheckOrderingBean;
import com.hh.ggr.ui.home.bean.CityInfoBean;
import com.hh.ggr.ui.home.bean.GoldCompanyTypes;
import com.hh.ggr.ui.home.bean.HomeHintBean;
import com.hh.ggr.ui.home.bean.HomeOrderList;
import com.hh.ggr.ui.home.bean.HotTypes;
import com.hh.ggr.ui.home.bean.SearchAdBean;
import com.hh.ggr.ui.home.bean.SearchCityBean;
import com.hh.ggr.ui.home.bean.UpdataLotlngbean;
import com.hh.ggr.ui.mine.bean.CheckVerisonBean;
import com.hh.ggr.ui.mine.bean.UserBean;
import com.hh.ggr.ui.order.bean.RequestPersonBean;

import java.util.List;

public interface HomeContract {
    interface HomeView extends BaseViewI<BaseBean> {
        void getUserInfoSuccess(UserBean bean);

        /**
         * Takes a List of HomeHintBean directly rather than a wrapper bean.
         */
        void showHintNewsSuccess(List<HomeHintBean> news);

        void showOrderListSuccess(HomeOrderList orderList);

        void showOrderingSuccess(CheckOrderingBean file);

        void showVersionSuccess(CheckVerisonBean file);

        void showHotTypeSuccess(HotTypes file);

        void getRimComSuccess(UpdataLotlngbean upDataLotlng);

        /**
         * Receives only the BaseBean base type, so no result fields beyond those of BaseBean reach
         * the view.
         */
        void getLotlngSuccess(BaseBean file);

        void showCancelOrderSuccess(BaseBean file);

        void showAddEmeSuccess(RequestPersonBean file);
    }

    interface GoldCompanyView extends BaseViewI<BaseBean> {
        void showCompanyTypesSuccess(GoldCompanyTypes types);
    }

    //首页搜索
    interface SearchView extends BaseViewI<BaseBean> {
        void showSearchAdSuccess(List<SearchAdBean> searchAd);

        void getRimComSuccess(UpdataLotlngbean upDataLotlng);
    }

    interface CityView extends BaseViewI<BaseBean> {
        void getCityListSuccess(CityInfoBean file);

        void searchCityListSuccess(SearchCityBean file);
    }

}
