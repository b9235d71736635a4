/*
 * Declares the callback interfaces for the discovery screens, each extending BaseViewI<BaseBean>
 * and adding methods that receive a result bean, a list, or an error as a String message.
 * DiscoveryUserView and DiscoveryDetailView declare several identical signatures, so a single
 * class can implement both with one method body for each shared callback.
 */
package com.hh.ggr.model.contract;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BaseViewI;
import com.hh.ggr.ui.discovery.bean.ComListBean;
import com.hh.ggr.ui.discovery.bean.DisBannerBean;
import com.hh.ggr.ui.discovery.bean.DisListBean;
import com.hh.ggr.ui.discovery.bean.PushDiscoveryTagList;
import com.hh.ggr.ui.discovery.bean.ZanBean;
import com.hh.ggr.ui.mine.bean.UserCenterBean;

import java.util.List;

public interface DiscoveryContract {

    //发现
    interface DiscoveryPushView extends BaseViewI<BaseBean> {
        /**
         * Receives the whole tag list in one call, not one tag per call.
         */
        void getPushTagsSuccess(List<PushDiscoveryTagList> baseBean);
    }

    //发现列表
    interface DiscoveryUserView extends BaseViewI<BaseBean>{
        void showUserInfoSuccess(UserCenterBean bean);
        void showZanSuccess(ZanBean bean);
        void showDiscoveryListErr(String msg);
        void showDiscoveryListSuccess(DisListBean bean);
        void showAddFriendSuccess(BaseBean bean);

    }


    //发现详情
    interface DiscoveryDetailView extends BaseViewI<BaseBean>{
        void showZanSuccess(ZanBean bean);
        void showDiscoveryListErr(String msg);
        void showDiscoveryListSuccess(DisListBean bean);
        void showCloseSuccess(BaseBean bean);
        void showComplainSuccess(BaseBean bean);
        void showAddFriendSuccess(BaseBean bean);
    }


    //企业列表
    interface ComDetailView extends BaseViewI<BaseBean>{
        void showComListSuccess(ComListBean bean);
        void showComListErr(String msg);
        void showComBannerSuccess(DisBannerBean bean);
    }

}
