/*
 * Shows the signed-in user's profile page: name, avatar, balances, grade or company badges, and a
 * grid of function entries. initView binds the views, attaches the presenter and first draws a
 * user cached in shared preferences. The presenter then fetches fresh data on onStart, and after
 * the first result also whenever the fragment is shown again, delivering it to showDataSuccess.
 * The ifFirst flag decides whether initUserData redraws everything and saves the user, or only
 * refreshes name, avatar and balances. Grid taps are routed by entry title through typeClick, and
 * header taps by view id through onClick.
 */
package com.hh.ggr.ui.mine;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.share.android.api.Platform;

import com.bumptech.glide.Glide;
import com.hh.ggr.R;
import com.hh.ggr.app.MyApplication;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BaseFragment;
import com.hh.ggr.model.contract.UserContract;
import com.hh.ggr.presenter.user.MinePresenter;
import com.hh.ggr.ui.mine.activity.BusinessCardIntroductionActivity;
import com.hh.ggr.ui.mine.activity.ContactUsActivity;
import com.hh.ggr.ui.mine.activity.UserCenterActivity;
import com.hh.ggr.ui.mine.activity.WalletActivity;
import com.hh.ggr.ui.mine.adapter.MineTypeAdapter;
import com.hh.ggr.ui.mine.advertising.AdvertisingMoneyActivity;
import com.hh.ggr.ui.mine.bean.MineTypeBean;
import com.hh.ggr.ui.mine.bean.ShareContentBean;
import com.hh.ggr.ui.mine.bean.UserBean;
import com.hh.ggr.ui.mine.friend.MyFriendListActivity;
import com.hh.ggr.ui.mine.guarantee.MyGuaranteeActivity;
import com.hh.ggr.ui.mine.setting.EditUserInfoActivity;
import com.hh.ggr.ui.mine.setting.UserSettingActivity;
import com.hh.ggr.ui.mine.web.AgencyActivity;
import com.hh.ggr.ui.mine.web.GuideActivity;
import com.hh.ggr.ui.order.activity.NewOrderListActivity;
import com.hh.ggr.util.SharedPreferencesUtil;
import com.hh.ggr.util.StatusBarUtil;
import com.hh.ggr.view.RoundImageView;
import com.hh.ggr.view.StarRatingBar;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.share.BroadView;

import java.util.ArrayList;
import java.util.List;

public class MineFragment extends BaseFragment<MinePresenter, BaseBean> implements UserContract.MineView {
    @BindView(R.id.mine_header)
    RoundImageView mineHeader;
    @BindView(R.id.nick_name)
    TextView nickName;

    @BindView(R.id.mine_wallet)
    TextView mineWallet;
    @BindView(R.id.mine_advertising)
    TextView mineAdvertising;

    @BindView(R.id.ll_wallet)
    LinearLayout llWallet;
    @BindView(R.id.ll_advertising)
    LinearLayout llAdvertising;
    @BindView(R.id.btn_m_get_order_list)
    TextView btnMGetOrderList;
    @BindView(R.id.btn_m_push_order_list)
    TextView btnMPushOrderList;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_user_crd)
    TextView userCRD;
    @BindView(R.id.crb_main_estimate)
    StarRatingBar starRatingBar;

    @BindView(R.id.btn_wechat_business)
    RelativeLayout btnWechatBusiness;
    @BindView(R.id.tv_grade)
    TextView tvGrade;

    @BindView(R.id.mine_title)
    FrameLayout mineTitle;
    @BindView(R.id.btn_m_card)
    ImageButton imgCard;

    @BindView(R.id.img_ketubbah)
    ImageView imgKetubbah;
    @BindView(R.id.img_certification)
    ImageView imgCertification;
    @BindView(R.id.fl_user_grade)
    FrameLayout flUserGrade;

    @BindView(R.id.li_user_grade)
    LinearLayout userGrade;
    @BindView(R.id.li_company_grade)
    LinearLayout companyGrade;

    @BindView(R.id.img_baozhengjin)
    ImageView baozhang;
    @BindView(R.id.img_recommend)
    ImageView imgRecommend;

    /**
     * Adapter for the function grid; it must exist before initUserData runs, because the full pass
     * replaces its data.
     */
    private MineTypeAdapter typeAdapter;
    private UserBean user;
    /**
     * Stays true until the first successful fetch has been drawn; while true, initUserData takes
     * its full path.
     */
    private boolean ifFirst = true;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView(View RootView) {
        // Views must be bound before anything below touches them.
        ButterKnife.bind(this, RootView);
        StatusBarUtil.setPaddingSmart(getActivity(), RootView.findViewById(R.id.li_content));
        // The presenter is attached here, before onStart asks it for user info.
        mPresenter = getPresenter();
        mPresenter.attachView(this, getActivity());

        // With four columns, the seven fixed entries fill rows of 4 and 3, and the agent entry
        // fills the second row to 4.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        recyclerView.setLayoutManager(layoutManager);
        typeAdapter = new MineTypeAdapter(getActivity(), R.layout.item_recycler_mine_type);
        recyclerView.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Dispatch is by the entry's title string, so the titles in initTypeData must
                // match typeClick's cases exactly.
                typeClick(typeAdapter.getData().get(position).title);
            }
        });
        // Draws the cached login user, if any, before fresh data arrives; initUserData ignores a
        // null stored value.
        initUserData((UserBean) SharedPreferencesUtil.get(getActivity(), SharedPreferencesUtil.USER_LOGIN_INFO, null));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Fetches fresh user info every time the fragment starts.
        mPresenter.getUserInfo();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            Log.i(TAG, "===个人中心onRefresh: ");
            // Re-showing the fragment refetches only after one fetch has succeeded; before that,
            // only onStart requests data.
            if (!ifFirst) mPresenter.getUserInfo();
        }
    }


    @Override
    public void showDataSuccess(BaseBean datas) {
        super.showDataSuccess(datas);
        user = (UserBean) datas.getData();
        System.out.println("###电话" + user.getPhone());
        initUserData(user);
        // ifFirst is cleared only after drawing, so the first network result still takes the full
        // path. Trace: cached user in initView (full), first fetch (full, then ifFirst false),
        // later fetches (partial).
        ifFirst = false;
    }

    private void initUserData(UserBean user) {
        if (user != null) {
            if (ifFirst) {
                // The full pass also publishes the user app-wide and, at its end, saves it to
                // preferences so the next start shows it from the cache.
                MyApplication.getInstance().setUserBean(user);
                // When company info exists, the company name replaces the nickname; the same test
                // picks the logo or the personal photo, and the error placeholder, below.
                nickName.setText(user.getCompanyInfo() == null ? user.getNickname() : user.getCompanyInfo().getName());
                Glide.with(this).load(user.getCompanyInfo() != null ? user.getCompanyInfo().getLogo() : user.getUserphoto()).error(user.getCompanyInfo() != null ? R.drawable.icon_c_tx : R.drawable.icon_tx).into(mineHeader);
                // A null balance is shown as "0".
                mineWallet.setText(user.getMoney() != null ? user.getMoney() : "0");
                mineAdvertising.setText(user.getVirtualCoin() != null ? user.getVirtualCoin() : "0");
                // Grid entries depend on the agent flag and are rebuilt only on the full pass.
                typeAdapter.setNewData(initTypeData(user));

                // Personal accounts show the star, credit and level row; company accounts show the
                // certification badges and selection status instead.
                if (user.getCompanyInfo() == null) {
                    userGrade.setVisibility(View.VISIBLE);
                    companyGrade.setVisibility(View.GONE);
                    // A null star reads as "0", giving no stars; otherwise the text must parse as
                    // a float.
                    starRatingBar.setMark(Float.parseFloat(user.getStar() != null ? user.getStar() : "0"));
                    userCRD.setText("信用分: " + user.getCredit());
                    // The level icon goes to the right of the name; a level outside 1 to 4 gives
                    // null and so no icon.
                    nickName.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawables(user.getLevel()), null);
                    nickName.setCompoundDrawablePadding(15);
                    // The guarantee badge shows only when is_ketubbah is exactly the string "1".
                    baozhang.setVisibility("1".equals(user.getIs_ketubbah()) ? View.VISIBLE : View.GONE);

                } else {
                    userGrade.setVisibility(View.GONE);
                    companyGrade.setVisibility(View.VISIBLE);
                    nickName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    // A flag value of 1 shows the badge; a value of 2 is reported as under
                    // selection in tvGrade.
                    imgCertification.setVisibility(user.getCompanyInfo().getIsGoodFaith() == 1 ? View.VISIBLE : View.GONE);
                    imgKetubbah.setVisibility(user.getCompanyInfo().getIsTenBest() == 1 ? View.VISIBLE : View.GONE);
                    // Ten-best is checked first, so if both flags are 2 only the ten-best message
                    // appears; if neither is 2, the text is cleared.
                    if (user.getCompanyInfo().getIsTenBest() == 2) {
                        tvGrade.setText("正在评选十佳企业...");
                    } else if (user.getCompanyInfo().getIsGoodFaith() == 2) {
                        tvGrade.setText("正在评选诚信企业...");
                    } else {
                        tvGrade.setText("");
                    }
                }

                SharedPreferencesUtil.putBean(getActivity(), SharedPreferencesUtil.USER_LOGIN_INFO, user);
            } else {
                // Partial refresh: the grade rows, badges and grid keep what the last full pass
                // drew, and nothing is saved.
                nickName.setText(user.getCompanyInfo() == null ? user.getNickname() : user.getCompanyInfo().getName());
                Glide.with(this).load(user.getCompanyInfo() != null ? user.getCompanyInfo().getLogo() : user.getUserphoto()).error(user.getCompanyInfo() != null ? R.drawable.icon_c_tx : R.drawable.icon_tx).into(mineHeader);
                mineWallet.setText(user.getMoney() != null ? user.getMoney() : "0");
                mineAdvertising.setText(user.getVirtualCoin() != null ? user.getVirtualCoin() : "0");
            }
        }
    }

    public void typeClick(String title) {
        // A title with no matching case does nothing.
        switch (title) {
            case "代理后台":
                startActivity(new Intent(getActivity(), AgencyActivity.class));
                break;
            case "分享好友":
                // The share view is shown first, then given its page type, link, text and title.
                BroadView broadView = new BroadView(getActivity());
                broadView.showBroadView();
                broadView.setSharetype(Platform.SHARE_WEBPAGE);
                broadView.setUrl("https://api.app.example/api/Home/protocol#/share/3");
                broadView.setContent("广告人都在用的日常工具及业务系统");
                broadView.setTitle("让广告人振奋的好消息，推荐给你的广告人好友吧");
                break;
            case "保障金":
                startActivity(new Intent(getActivity(), MyGuaranteeActivity.class));
                break;
            case "AI弹窗":
                break;
            case "合同/素材库":
                break;
            case "我的好友":
                startActivity(new Intent(getActivity(), MyFriendListActivity.class));
                break;
            case "用户指南":
                startActivity(new Intent(getActivity(), GuideActivity.class));
                break;
            case "设置":
                startActivity(new Intent(getActivity(), UserSettingActivity.class));
                break;
            case "联系客服":
                startActivity(new Intent(getActivity(), ContactUsActivity.class));
                break;
            case "广告推广":
                // Opens the same card page as the header button in onClick, but with type 1 in the
                // extras.
                Intent intent = new Intent(getActivity(), BusinessCardIntroductionActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
        }
    }

    /**
     * Maps levels 1 to 4 to the diamond, gold, silver and bronze icons; any other value returns
     * null, which clears the drawable when passed to setCompoundDrawablesWithIntrinsicBounds.
     */
    public Drawable getDrawables(int type) {
        if (type == 1) {
            return getResources().getDrawable(R.drawable.icon_worker_diamond);
        } else if (type == 2) {
            return getResources().getDrawable(R.drawable.icon_worker_gold);
        } else if (type == 3) {
            return getResources().getDrawable(R.drawable.icon_worker_silver);
        } else if (type == 4) {
            return getResources().getDrawable(R.drawable.icon_worker_bronze);
        }
        return null;

    }

    @Override
    public void showDataError(String message) {
        super.showDataError(message);
    }

    @Override
    public void showShareContentSuccess(ShareContentBean shareContentBean) {
    }

    @OnClick({R.id.btn_wechat_business, R.id.btn_m_card, R.id.ll_wallet, R.id.ll_advertising, R.id.btn_m_get_order_list, R.id.btn_m_push_order_list, R.id.mine_title, R.id.btn_edt_info})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both order buttons open the same list activity, with fromType 2; the get-order
            // button passes type 2 and the push-order button passes type 1.
            case R.id.btn_m_get_order_list://求接单
                Intent intent = new Intent(getActivity(), NewOrderListActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("fromType", 2);
                startActivity(intent);
                break;
            case R.id.btn_m_push_order_list://发布单
                Intent intent1 = new Intent(getActivity(), NewOrderListActivity.class);
                intent1.putExtra("type", 1);
                intent1.putExtra("fromType", 2);
                startActivity(intent1);
                break;
            case R.id.ll_wallet: // 钱包
                Intent intents = new Intent(getActivity(), WalletActivity.class);
                startActivity(intents);
                break;
            case R.id.ll_advertising://  广告币
                Intent intent2 = new Intent(getActivity(), AdvertisingMoneyActivity.class);
                startActivity(intent2);
                break;
            case R.id.mine_title: // 个人信息
                Intent intent3 = new Intent(getActivity(), UserCenterActivity.class);
                // Opens the user center for the stored user_id, or for an empty id when none is
                // stored.
                intent3.putExtra("other_id", SharedPreferencesUtil.getString(getActivity(), "user_id", ""));
                startActivity(intent3);
                break;
            case R.id.btn_wechat_business: // 我的名片
                startActivity(new Intent(getActivity(), BusinessCardIntroductionActivity.class));
                break;
            case R.id.btn_edt_info: // 编辑个人信息
                startActivity(new Intent(getActivity(), EditUserInfoActivity.class));
                break;
        }
    }

    /**
     * Builds a card page path with the user, card and company ids as query values; for example,
     * ids 5, 7 and 9 give /pages/card/index/index?uid=5&cid=7&c=9. A null card gives null.
     */
    private String bufferPath(UserBean.CardBean user) {
        String path;
        if (user == null) {
            path = null;
        } else {
            StringBuffer stringBuffer = new StringBuffer(0);
            stringBuffer.append("/pages/card/index/index?uid=");
            stringBuffer.append(user.getUserId());
            stringBuffer.append("&cid=");
            stringBuffer.append(user.getCardId());
            stringBuffer.append("&c=");
            stringBuffer.append(user.getCompanyId());
            path = stringBuffer.toString();
        }
        return path;
    }


    /**
     * Seven entries always appear in this order; the agent console entry is appended only when
     * getAgent() is exactly "1".
     */
    private List<MineTypeBean> initTypeData(UserBean user) {
        List<MineTypeBean> data = new ArrayList<>();
        data.add(new MineTypeBean("我的好友", R.drawable.ic_my_haoyou));
        data.add(new MineTypeBean("分享好友", R.drawable.ic_m_share));
        data.add(new MineTypeBean("用户指南", R.drawable.ic_my_zhinan));
        data.add(new MineTypeBean("设置", R.drawable.ic_my_shezhi));
        data.add(new MineTypeBean("联系客服", R.drawable.ic_my_kefu));
        data.add(new MineTypeBean("保障金", R.drawable.ic_bzj));
        data.add(new MineTypeBean("广告推广", R.drawable.ic_m_extension));
        if ("1".equals(user.getAgent())) {
            data.add(new MineTypeBean("代理后台", R.drawable.ic_my_daili));
        }
        return data;
    }
}
