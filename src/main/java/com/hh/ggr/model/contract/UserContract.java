/*
 * Declares the callback interfaces for login, phone binding, tags, company types, contacts,
 * wallet, voice, VIP, insurance requests, settings, account binding, red packets, refunds,
 * sharing, friends and guarantee deposits, each extending BaseViewI<BaseBean>. Success callbacks
 * receive a bean, a list of nested ListBean entries, or nothing when only the outcome matters, and
 * some views report failure through a no-argument showLoadFail. Several views repeat the same
 * signatures, such as the Ali binding and balance payment callbacks, so one class can implement
 * more than one of them with shared method bodies.
 */
package com.hh.ggr.model.contract;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BaseViewI;
import com.hh.ggr.ui.home.bean.ConfigInfo;
import com.hh.ggr.ui.home.bean.ConfigInfo2;
import com.hh.ggr.ui.home.bean.PayBean;
import com.hh.ggr.ui.home.bean.UpLoadInfo;
import com.hh.ggr.ui.join.bean.CompanyTypeBean;
import com.hh.ggr.ui.join.bean.DeleteCompanyTagBean;
import com.hh.ggr.ui.mine.bean.AddressBookBean;
import com.hh.ggr.ui.mine.bean.AdvertisingDetailInfo;
import com.hh.ggr.ui.mine.bean.BindAliSign;
import com.hh.ggr.ui.mine.bean.BindAliSuccess;
import com.hh.ggr.ui.mine.bean.CheckVerisonBean;
import com.hh.ggr.ui.mine.bean.LoginData;
import com.hh.ggr.ui.mine.bean.ShareContentBean;
import com.hh.ggr.ui.mine.bean.TopContactsListInfo;
import com.hh.ggr.ui.mine.bean.UserBean;
import com.hh.ggr.ui.mine.bean.UserMusicBean;
import com.hh.ggr.ui.mine.bean.VipPrivilegeBean;
import com.hh.ggr.ui.order.bean.AudioBean;
import com.hh.ggr.ui.order.bean.PushSuccessBean;
import com.hh.ggr.ui.order.bean.RepushOrderBean;
import com.hh.ggr.ui.order.bean.RequestGoodsBean;
import com.hh.ggr.ui.tag.bean.AddCompanyTypeBean;
import com.hh.ggr.ui.tag.bean.CategoriesMenuDetailBean;
import com.hh.ggr.ui.tag.bean.CategoriesMenubean;
import com.hh.ggr.ui.tag.bean.MyHaveTagsBean;
import com.hh.ggr.ui.tag.bean.SearchTagBean;

import java.util.List;

public interface UserContract {

    //登录
    interface LoginView extends BaseViewI<BaseBean> {
        void wxLoginSuccess(LoginData bean);

        /**
         * Takes no argument, so the view gets no data back from sending the message.
         */
        void sendMsgSuccess();

        void userInfoSuccess(UserBean bean);
    }

    //绑定手机
    interface BindPhoneView extends BaseViewI<BaseBean> {
        void bindPhoneSuccess(LoginData bean);

        void sendMsgSuccess();
    }

    //我的——业务
    interface MineBussinessView extends BaseViewI<BaseBean> {
        void mineTagSuccess(MyHaveTagsBean bean);

        /**
         * Signals completion with no data; the tag list itself arrives only through
         * mineTagSuccess.
         */
        void updateChoiceSuccess();
    }

    //我的——标签
    interface MineTagView extends BaseViewI<BaseBean> {
        void mineTagSuccess(MyHaveTagsBean bean);

    }

    //标签分类
    interface CategoriesView extends BaseViewI<BaseBean> {
        void showMenuSuccess(CategoriesMenubean bean);

        void showDetailSuccess(CategoriesMenuDetailBean bean);

        void showSearchSuccess(List<SearchTagBean> file);
    }

    //企业分类
    interface CompanyTypeView extends BaseViewI<BaseBean> {
        void showCompanyTypeSuccess(CompanyTypeBean bean);

        void showAddTypeSuccess(AddCompanyTypeBean bean);

        void showDeleteTypeSuccess(DeleteCompanyTagBean bean);
    }

    //置顶联系人
    interface TopContactsView extends BaseViewI<BaseBean> {
        /**
         * Takes no message, so the view cannot tell one cause of a failed load from another.
         */
        void showLoadFail();

        void showTopContactsListSuccess(List<TopContactsListInfo.ListBean> topContactsList);
    }

    //加置顶联系人
    interface AddTopContactsView extends BaseViewI<BaseBean> {
        void showLoadFail();

        /**
         * Receives a single entry of the same nested ListBean type that TopContactsView receives
         * as a list.
         */
        void showAddSuccess(TopContactsListInfo.ListBean bean);
    }

    //交易详情
    interface TradeDetailView extends BaseViewI<BaseBean> {
        void showTradeDetailListSuccess(List<AdvertisingDetailInfo.ListBean> tradeDetailList);

        void showLoadFail();
    }

    //提现
    interface WalletGetMoneyView extends BaseViewI<BaseBean> {
        /**
         * Receives AdvertisingDetailInfo.ListBean entries, the same element type as
         * TradeDetailView, so both screens can share list rendering code.
         */
        void showWalletGetMoneytSuccess(List<AdvertisingDetailInfo.ListBean> walletGetMoneyList);

        void showLoadFail();
    }


    //配置音
    interface VoiceView extends BaseViewI<BaseBean> {
        void showVoiceListSuccess(List<UserMusicBean.ListBean> voiceList);

        void showLoadFail();
    }

    //vip特权
    interface VipView extends BaseViewI<BaseBean> {
        void showVipListSuccess(VipPrivilegeBean vipList);

        /**
         * Receives a PayBean, the same type used by the insurance, red packet and guarantee
         * payment callbacks.
         */
        void payVipSuccess(PayBean file);

        /**
         * Balance payment reports success with no data, unlike payVipSuccess, which carries a
         * PayBean.
         */
        void showBalancePaySuccess();
    }

    //购买保险
    interface BuyInsuranceView extends BaseViewI<BaseBean> {
        void showBuyInsuranceSuccess(ConfigInfo file);

        /**
         * Receives a RequestGoodsBean for the insurance order, while the payment result arrives
         * separately through showInsuranceRousePaySuccess.
         */
        void showInsuranceOrderSuccess(RequestGoodsBean bean);

        void showInsuranceRousePaySuccess(PayBean file);
    }

    //人保险
    interface RequestPersonView extends BaseViewI<BaseBean> {
        void showUploadFilesSuccess(UpLoadInfo bean);

        void showAudioSuccess(AudioBean bean);

        /**
         * Receives ConfigInfo2, a different type from the ConfigInfo passed to BuyInsuranceView.
         */
        void showRequestPersonSuccess(ConfigInfo2 bean);

        void showRePushOrderSuccess(RepushOrderBean bean);
    }

    //物保险
    interface RequestThingView extends BaseViewI<BaseBean> {
        void showAudioSuccess(AudioBean bean);

        void showRePushOrderSuccess(RepushOrderBean bean);
    }

    //需求保险
    interface RequestNeedsView extends BaseViewI<BaseBean> {
        void showUploadFilesSuccess(UpLoadInfo bean);

        void showAudioSuccess(AudioBean bean);

        /**
         * Receives a PushSuccessBean, unlike the person and thing views, which receive a
         * RepushOrderBean.
         */
        void showNeedsDataSuccess(PushSuccessBean needsData1);
    }


    //通讯录
    interface FriendView extends BaseViewI<BaseBean> {
        void showAddressFriendSuccess(List<AddressBookBean.ListBean> file);
    }

    //设置
    interface SettingView extends BaseViewI<BaseBean> {
        void showVersionSuccess(CheckVerisonBean file);
    }

    //提现
    interface PutForwardView extends BaseViewI<BaseBean> {
        void showGetAliSignSuccess(BindAliSign file);

        void showBindAliSuccess(BindAliSuccess file);

        /**
         * Unlike showBindAliSuccess, this binding result carries no bean.
         */
        void showBindWxSuccess();
    }

    //账号相关
    interface AccountNumberAboutView extends BaseViewI<BaseBean> {
        void showGetAliSignSuccess(BindAliSign file);

        void showBindAliSuccess(BindAliSuccess file);

        /**
         * Unbinding reports no data, only that it succeeded.
         */
        void showUnBindAliSuccess();
    }

    //我的
    interface MineView extends BaseViewI<BaseBean> {
        void showShareContentSuccess(ShareContentBean bean);
    }

    //红包
    interface RedPackageView extends BaseViewI<BaseBean> {
        void showPaySuccess(PayBean bean);

        void showBalancePaySuccess();

        void showRechargeSaveSuccess();
    }

    //退款
    interface RefundView extends BaseViewI<BaseBean> {
        void refundSuccess(BaseBean bean);

        /**
         * Takes no argument, so the view learns only that the edit finished.
         */
        void editCitySuccess();

    }

    //分享
    interface ShareView extends BaseViewI<BaseBean> {
        void showShareContentSuccess(ShareContentBean bean);
    }
    //添加好友
    interface AddFriendView extends BaseViewI<BaseBean> {
        void addSuccess();
    }

    //保证金
    interface GuaranteeView extends BaseViewI<BaseBean> {
        /**
         * Recharging the deposit hands back a PayBean, the same type that VipView and
         * RedPackageView receive.
         */
        void rechargeSuccess(PayBean bean);
    }
    //我的保证金
    interface MyGuaranteeView extends BaseViewI<BaseBean> {
        /**
         * These four signatures match those in PutForwardView and RefundView, so a class
         * implementing several of these views defines each only once.
         */
        void showGetAliSignSuccess(BindAliSign file);
        void showBindAliSuccess(BindAliSuccess file);
        void showBindWxSuccess();
        void refundSuccess(BaseBean bean);
    }
}
