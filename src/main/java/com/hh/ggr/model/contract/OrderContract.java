/*
 * Declares the callback interfaces for the order list, push, get, detail, insurance, urgency
 * contact and nearby views, all extending BaseViewI<BaseBean>. Success callbacks receive a bean or
 * a list of nested ListBean entries, and error callbacks receive a String message. Some names
 * differ only in letter case across views, such as ShowOrderListErr and showOrderListErr, and Java
 * treats them as distinct methods, so a class implementing several of these views must define each
 * spelling.
 */
package com.hh.ggr.model.contract;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BaseViewI;
import com.hh.ggr.ui.home.bean.CheckOrderingBean;
import com.hh.ggr.ui.mine.bean.CheckIsFirstBean;
import com.hh.ggr.ui.order.bean.LookInsuranceInfo;
import com.hh.ggr.ui.order.bean.NearbyOrderBean;
import com.hh.ggr.ui.order.bean.OrderDetailInfo;
import com.hh.ggr.ui.order.bean.OrderGetListBean;
import com.hh.ggr.ui.order.bean.OrderListBean;
import com.hh.ggr.ui.order.bean.OrderPushListBean;
import com.hh.ggr.ui.order.bean.RequestPersonBean;
import com.hh.ggr.ui.order.bean.UrgencyLinkInfo;

import java.util.List;

public interface OrderContract {

    //订单列表详情
    interface OrderListView extends BaseViewI<BaseBean> {
        void  showOrderListErr(String msg);
        void showOrderListSuccess(OrderListBean file);
        void  showOrderingSuccess(CheckOrderingBean file);
        void showAddEmeSuccess(RequestPersonBean file);
    }

    //推送订单
    interface PushOrderView extends BaseViewI<BaseBean> {
        void  ShowOrderListErr(String msg);
        /**
         * Receives the nested ListBean entries of OrderPushListBean, not the outer bean.
         */
        void showPushOrderListSuccess( List<OrderPushListBean.ListBean> file);
        void deleteOrderSuccess(BaseBean bean);
    }

    //获取订单
    interface GetOrderView extends BaseViewI<BaseBean> {
        void  showOrderListErr(String msg);
        void showGetOrderListSuccess( List<OrderGetListBean.ListBean> file);
        void deleteOrderSuccess(BaseBean bean);
    }

    //详情
    interface OrderDetailView extends BaseViewI<BaseBean> {
        void showOrderDetailSuccess(OrderDetailInfo bean);
        void   showUOrderDetailErr(String errorMessage);
        /**
         * Has the same signature as deleteOrderSuccess in PushOrderView and GetOrderView, so one
         * implementation serves all three.
         */
        void  deleteOrderSuccess(BaseBean bean);
        void showAddEmeSuccess(RequestPersonBean file);
    }

    // 查看投保资料
    interface   WriteInsuranceView extends BaseViewI<BaseBean> {
        void showWriteInsuranceListSuccess(LookInsuranceInfo  file);
        void ShowWriteInsuranceErr(String errorMessage);
    }
    // 紧急联系人
    interface   UrgencyLinkmanView extends BaseViewI<BaseBean> {
        void showUrgencyLinkmanListSuccess(UrgencyLinkInfo  file);
        void showUrgencyLinkmanErr(String errorMessage);
    }

    //附近
    interface NearbyOrderView extends BaseViewI<BaseBean> {
        void showOrderListErr(String msg);
        void showNearbyOrderSuccess(List<NearbyOrderBean.ListBean> nearby);
        /**
         * Robbing reports success with only a BaseBean and failure through its own callback,
         * separate from list errors.
         */
        void showRobOrderSuccess(BaseBean bean);
        void showRobOrderErr(String msg);
        void showCheckIsFirstSuccess(CheckIsFirstBean file);
    }

}
