/*
 * Shows a profile screen for the user whose id arrives as the "other_id" extra: a personal header,
 * an optional company header and a paged list of that user's posts, all in one RecyclerView
 * through the list adapter's header views. initView builds both header layouts, sets up the
 * adapter and calls onRefresh, which asks the presenter for the profile and the first page of
 * posts; the presenter answers through the show... callbacks. Like, delete/report and add-friend
 * actions come from adapter listener callbacks that store the target item in fields, call the
 * presenter, and read those fields back when the result callback arrives. The isZan flag lets only
 * one like request run at a time, while page and isStart track paging.
 */
package com.hh.ggr.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jiguang.share.android.api.Platform;

import com.bumptech.glide.Glide;
import com.hh.ggr.R;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.model.contract.DiscoveryContract;
import com.hh.ggr.presenter.user.UserCenterPresenter;
import com.hh.ggr.ui.discovery.bean.DisListBean;
import com.hh.ggr.ui.discovery.bean.ZanBean;
import com.hh.ggr.ui.discovery.callBack.DisAddFriendListener;
import com.hh.ggr.ui.discovery.callBack.DisUserDeleteListener;
import com.hh.ggr.ui.discovery.callBack.DisUserZanListener;
import com.hh.ggr.ui.join.SettledActivity;
import com.hh.ggr.ui.mine.adapter.DisciveryListAdapter;
import com.hh.ggr.ui.mine.bean.UserCenterBean;
import com.hh.ggr.ui.order.activity.GradeExplainActivity;
import com.hh.ggr.util.NetUtils;
import com.hh.ggr.util.SharedPreferencesUtil;
import com.hh.ggr.util.StatusBarUtil;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.util.Utils;
import com.hh.ggr.view.LoadingDialogBuilder;
import com.hh.ggr.view.StarRatingBar;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;
import com.hh.ggr.view.share.BroadView;
import com.hh.ggr.wxapi.PayWecaht;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserCenterActivity extends BaseActivity<UserCenterPresenter, BaseBean> implements DiscoveryContract.DiscoveryUserView, DisUserDeleteListener, DisUserZanListener, DisAddFriendListener, BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {


    @BindView(R.id.menu_img)
    ImageButton menuImg;


    private View userView;
    ImageButton btnEdtUserInfo, btnCall;
    ImageView userHeadImg, imgIsBussness, imgIsFriend;
    TextView nickName, tvPushOrderNum, tvUserReputation, tvUserAddress, tvUserType, btnUserEvaluate, tvUserCrd;
    StarRatingBar crbMainEstimate;
    RecyclerView recyclerCase;

    private View companyView;
    ImageButton btnEdtComInfo, btnCallCom;
    ImageView companyHeadImg, imgCertification, imgKetubbah, imgRecommend;
    TextView companyName, tvGrade, tvComAddress, tvComCallName, tvComType;
    RecyclerView recyclerComCase;

    private DisciveryListAdapter adapter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.title_text)
    TextView titleText;

    private View disHead;

    private int isChangeState;
    private String uid;//本地用户id
    private String otherId;//他人id

    private UserCenterBean userCenterBean;
    /**
     * Next page number to request. It starts at 1 and is incremented only after a non-empty page
     * has been appended.
     */
    private int page = 1;
    /**
     * Page size sent with every list request. A response with fewer items than this ends
     * load-more.
     */
    private int len = 10;
    /**
     * Stays true until the first load-more request. While it is true, each list response clears
     * the adapter data before appending.
     */
    private boolean isStart = true;
    // 点赞请求是否进行中
    private boolean isZan = false;
    /**
     * checkBox and zanPosition are set in zanDisCallBack and read in showZanSuccess. zanPosition
     * is an index into the adapter data, not an adapter position.
     */
    private CheckBox checkBox;
    private int zanPosition;
    private LoadingDialogBuilder builder;


    @Override
    public int getLayoutId() {
        return R.layout.activity_user_center;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        StatusBarUtil.setPaddingSmart(getApplicationContext(), findViewById(R.id.title));
        builder = new LoadingDialogBuilder(this, getString(R.string.loading));
        titleText.setText("个人中心");
        // Null when no user id is stored, for example when nobody is logged in.
        uid = SharedPreferencesUtil.getString(getApplicationContext(), "user_id", null);
        if (getIntent() != null) {
            otherId = getIntent().getStringExtra("other_id");
        }
        menuImg.setVisibility(View.VISIBLE);
        menuImg.setImageResource(R.drawable.ic_m_share);

        mPresenter = getPresenter();
        mPresenter.attachView(this, getApplicationContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Each strip gets its own layout manager because a LayoutManager can be attached to only
        // one RecyclerView.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);


        userView = View.inflate(this, R.layout.layout_user_content, null);

        btnEdtUserInfo = (ImageButton) userView.findViewById(R.id.btn_edt_user_info);
        userHeadImg = (ImageView) userView.findViewById(R.id.user_head_img);
        nickName = (TextView) userView.findViewById(R.id.nick_name);
        crbMainEstimate = (StarRatingBar) userView.findViewById(R.id.crb_main_estimate);
        tvUserCrd = (TextView) userView.findViewById(R.id.tv_user_crd);
        tvPushOrderNum = (TextView) userView.findViewById(R.id.tv_push_order_num);
        tvUserReputation = (TextView) userView.findViewById(R.id.tv_user_reputation);
        btnCall = (ImageButton) userView.findViewById(R.id.btn_call);
        tvUserAddress = (TextView) userView.findViewById(R.id.tv_user_address);
        tvUserType = (TextView) userView.findViewById(R.id.tv_user_type);
        recyclerCase = (RecyclerView) userView.findViewById(R.id.recycler_case);
        recyclerCase.setLayoutManager(linearLayoutManager);
        btnUserEvaluate = (TextView) userView.findViewById(R.id.btn_user_evaluate);
        imgIsBussness = (ImageView) userView.findViewById(R.id.img_is_business);
        imgIsFriend = (ImageView) userView.findViewById(R.id.img_is_friend);

        btnEdtUserInfo.setOnClickListener(this);
        nickName.setOnClickListener(this);
        btnCall.setOnClickListener(this);
        btnUserEvaluate.setOnClickListener(this);
        imgIsFriend.setOnClickListener(this);
        imgIsBussness.setOnClickListener(this);

        companyView = View.inflate(this, R.layout.layout_company_content, null);

        btnEdtComInfo = (ImageButton) companyView.findViewById(R.id.btn_edt_com_info);
        btnCallCom = (ImageButton) companyView.findViewById(R.id.btn_call_com);
        companyHeadImg = (ImageView) companyView.findViewById(R.id.company_head_img);
        companyName = (TextView) companyView.findViewById(R.id.company_name);
        imgCertification = (ImageView) companyView.findViewById(R.id.img_certification);
        imgKetubbah = (ImageView) companyView.findViewById(R.id.img_ketubbah);
        imgRecommend = (ImageView) companyView.findViewById(R.id.img_recommend);
        tvGrade = (TextView) companyView.findViewById(R.id.tv_grade);
        tvComAddress = (TextView) companyView.findViewById(R.id.tv_com_address);
        tvComCallName = (TextView) companyView.findViewById(R.id.tv_com_call_name);
        tvComType = (TextView) companyView.findViewById(R.id.tv_com_type);
        recyclerComCase = (RecyclerView) companyView.findViewById(R.id.recycler_com_case);
        recyclerComCase.setLayoutManager(linearLayoutManager2);

        btnEdtComInfo.setOnClickListener(this);
        btnCallCom.setOnClickListener(this);
        menuImg.setOnClickListener(this);
        imgCertification.setOnClickListener(this);
        imgKetubbah.setOnClickListener(this);
        imgRecommend.setOnClickListener(this);
        disHead = View.inflate(this, R.layout.layout_dis_head, null);
        // The viewer is the profile owner, so the edit buttons show and add-friend is hidden. A
        // null otherId never matches, because the comparison starts from the stored id (default
        // "").
        if (SharedPreferencesUtil.getString(getApplicationContext(), "user_id", "").equals(otherId)) {
            btnEdtUserInfo.setVisibility(View.VISIBLE);
            btnEdtComInfo.setVisibility(View.VISIBLE);
            imgIsFriend.setVisibility(View.GONE);
        }

        // The third argument is true when the viewer is not the owner or no user id is stored. For
        // example, uid "5" with otherId "7" gives true, and uid "7" gives false.
        adapter = new DisciveryListAdapter(this, R.layout.dis_recycler_item, uid != null ? !uid.equals(otherId) : true, true);
        // Binds load-more to the main list, so onLoadMoreRequested fires when the user scrolls to
        // its end.
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setEnableLoadMore(true);
        adapter.setListener(this, this);
        adapter.setAddFriendListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        onRefresh();
    }

    /**
     * Binds each image URL string into img_order with Glide. A fresh instance feeds the personal
     * case strip and another feeds the company case strip.
     */
    class PhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        private Context context;

        public PhotoAdapter(Context context, int layoutResId) {
            super(layoutResId);
            this.context = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            Glide.with(context).load(item)
                    .into((ImageView) helper.getView(R.id.img_order));
        }
    }

    /**
     * Maps a medal level to its badge: 1 diamond, 2 gold, 3 silver, 4 bronze. Any other value
     * returns null, which leaves the nickname without a right-hand drawable.
     */
    public Drawable getDrawables(int type) {
        return type == 1 ? getResources().getDrawable(R.drawable.icon_worker_diamond) : type == 2 ? getResources().getDrawable(R.drawable.icon_worker_gold)
                : type == 3 ? getResources().getDrawable(R.drawable.icon_worker_silver) : type == 4 ? getResources().getDrawable(R.drawable.icon_worker_bronze) : null;
    }

    @Override
    public void showUserInfoSuccess(UserCenterBean centerBean) {
        if (centerBean == null) {
            adapter.addHeaderView(disHead);
            recyclerView.setAdapter(adapter);
        } else {
            userCenterBean = centerBean;
            if (centerBean.getUser() != null) {
                adapter.addHeaderView(userView);
                UserCenterBean.UserBean userBean = centerBean.getUser();
                nickName.setText(userBean.getNickname());
                // The medal level arrives as a string and is parsed to an int before being mapped
                // by getDrawables.
                nickName.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawables(Integer.valueOf(userBean.getMedal_level())), null);
                Glide.with(this).load(userBean.getUserphoto())
                        .error(R.drawable.icon_tx)
                        .into(userHeadImg);
                // A missing star value is treated as "0", so the rating bar shows no stars.
                crbMainEstimate.setMark(Float.parseFloat(userBean.getStar() != null ? userBean.getStar() : "0"));
                tvUserCrd.setText(userBean.getCredit() != null ? "信用分: " + userBean.getCredit() : "信用分: 0");
                tvPushOrderNum.setText(getString(R.string.order_push_order_num_text) + userBean.getSendOrder());
                tvUserReputation.setText(getString(R.string.order_get_order_num_text) + userBean.getAlternative());
                tvUserAddress.setText(userBean.getLocationdesc());
                btnUserEvaluate.setText("评价  " + userBean.getEvaluate_num());
                // Only a friend value of 1 counts as already friends. The img_is_friend click in
                // onClick makes the same test to decide between a toast and an add-friend request.
                imgIsFriend.setImageResource(userBean.getFriend() == 1 ? R.drawable.icon_user_friend : R.drawable.icon_user_add_friend);
                // The icon reflects whether a business card exists. The img_is_business click
                // opens the card only when getCard() is non-null.
                imgIsBussness.setImageResource(userBean.getCard() != null ? R.drawable.icon_user_gt : R.drawable.icon_user_un_gt);
                if (userBean.getMajor_business() != null) {
                    // Collects the title of each major business and joins them with
                    // Utils.listToString into a single line.
                    List<String> typeString = new ArrayList<>();
                    for (UserCenterBean.UserBean.MajorBusinessBean businessBean : userBean.getMajor_business()) {
                        typeString.add(businessBean.getTitle());
                    }
                    tvUserType.setText(Utils.listToString(typeString));
                }

                if (userBean.getImgs() != null) {
                    PhotoAdapter photoAdapter = new PhotoAdapter(getApplicationContext(), R.layout.order_detail_recycler_photo);
                    photoAdapter.setNewData(userBean.getImgs());
                    recyclerCase.setAdapter(photoAdapter);
                    // A tap opens the picture viewer with the whole URL list plus the tapped
                    // index, so the viewer can page through the rest.
                    photoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            List<String> data = adapter.getData();
                            Intent intent = new Intent(UserCenterActivity.this, PictureDetailsActivity.class);
                            intent.putExtra("position", position);
                            intent.putExtra("pic", (Serializable) data);
                            startActivity(intent);
                            overridePendingTransition(R.anim.activity_open_in_anim, R.anim.activity_open_out_anim);

                        }

                    });

                }

            }
            if (centerBean.getCompany()!=null){
                adapter.addHeaderView(companyView);
                UserCenterBean.CompanyBean companyBean = userCenterBean.getCompany();
                companyName.setText(companyBean.getCom_name() != null ? companyBean.getCom_name() : "");
                Glide.with(this).load(companyBean.getCom_logo())
                        .error(R.drawable.icon_c_tx)
                        .into(companyHeadImg);
                // A flag value of 1 shows a badge. A value of 2 means under selection and shows
                // status text in tvGrade instead.
                imgCertification.setVisibility(companyBean.getCredit_com() == 1 ? View.VISIBLE : View.GONE);
                imgKetubbah.setVisibility(companyBean.getSj_label() == 1 ? View.VISIBLE : View.GONE);
                // credit_com is tested before sj_label. When both flags are 2, only the
                // integrity-company text shows.
                if (companyBean.getCredit_com() == 2) {
                    tvGrade.setText("正在评选诚信企业...");
                } else if (companyBean.getSj_label() == 2) {
                    tvGrade.setText("正在评选十佳企业...");
                } else {
                    tvGrade.setText("");
                }
                tvComAddress.setText(companyBean.getCom_address() != null ? companyBean.getCom_address() : "");
                tvComCallName.setText(companyBean.getCom_linkman() != null ? companyBean.getCom_linkman() : "");
                tvComType.setText(companyBean.getCom_business() != null ? companyBean.getCom_business() : "");

                // 公司案例
                if (companyBean.getCom_imgs() != null) {
                    PhotoAdapter photoAdapter = new PhotoAdapter(getApplicationContext(), R.layout.order_detail_recycler_photo);
                    photoAdapter.setNewData(companyBean.getCom_imgs());
                    recyclerComCase.setAdapter(photoAdapter);
                    photoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            List<String> data = adapter.getData();
                            Intent intent = new Intent(UserCenterActivity.this, PictureDetailsActivity.class);
                            intent.putExtra("position", position);
                            intent.putExtra("pic", (Serializable) data);
                            startActivity(intent);
                            overridePendingTransition(R.anim.activity_open_in_anim, R.anim.activity_open_out_anim);

                        }
                    });
                }
            }
            // The posts header is added last, so it sits directly above the post items.
            adapter.addHeaderView(disHead);
            recyclerView.setAdapter(adapter);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // All three company badges open the same explanation screen with type 1. The nickname
            // opens it with type 0.
            case R.id.img_certification:
            case R.id.img_ketubbah:
            case R.id.img_recommend:
                Intent intent = new Intent(this, GradeExplainActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.btn_call:
                Utils.callTel(this, userCenterBean.getUser().getPhone());
                break;
            case R.id.btn_call_com:
                // With no company phone, a toast is shown instead of dialing.
                if (userCenterBean.getCompany().getCom_phone() == null) {
                    ToastShow.show(getApplicationContext(), "暂无公司电话");
                } else {
                    Utils.callTel(this, userCenterBean.getCompany().getCom_phone());
                }
                break;
            // SettledActivity opens with type 1 to edit company info and with type 2 to edit
            // personal info.
            case R.id.btn_edt_com_info:
                Intent intent2 = new Intent(this, SettledActivity.class);
                intent2.putExtra("type", 1);
                startActivity(intent2);
                break;
            case R.id.btn_edt_user_info:
                Intent intent3 = new Intent(this, SettledActivity.class);
                intent3.putExtra("type", 2);
                startActivity(intent3);
                break;
            case R.id.btn_user_evaluate:
                Intent intent4 = new Intent(this, EvaluateListActivity.class);
                intent4.putExtra("uid", otherId);
                startActivity(intent4);
                break;
            case R.id.menu_img:
                // Sharing waits until a profile with user data has loaded, because the share title
                // uses the nickname.
                if (userCenterBean == null || userCenterBean.getUser() == null) {
                    break;
                }
                BroadView broadView = new BroadView(this);
                broadView.showBroadView();
                broadView.setSharetype(Platform.SHARE_WEBPAGE);
                // The shared page link carries both the viewer's id and the profiled user's id as
                // query parameters.
                broadView.setUrl("https://h5.app.example/#/sharingPersonalCenter?loginUid=" + uid + "&uid=" + otherId);
                broadView.setContent("");
                broadView.setTitle("我是" + userCenterBean.getUser().getNickname() + "，这个我的个人名片，请惠存！");
                break;
            case R.id.img_is_business:
                if (userCenterBean != null) {
                    if (userCenterBean.getUser().getCard() != null) {
                        // Opens the business card in a mini program at the path built by
                        // bufferPath.
                        PayWecaht.initMini(bufferPath(userCenterBean));
                    }
                }
                break;
            case R.id.img_is_friend:
                if (userCenterBean.getUser().getFriend() == 1) {
                    ToastShow.show(getApplicationContext(), "已是好友");
                } else {
                    // The loading dialog is dismissed in showAddFriendSuccess or showDataError.
                    builder.showLoadingDialog();
                    mPresenter.addFriend(otherId);
                }
                break;
            case R.id.nick_name:
                Intent intent5 = new Intent(this,GradeExplainActivity.class);
                intent5.putExtra("type",0);
                startActivity(intent5);
                break;
        }
    }

    /**
     * Both requests go out only when the network check passes. Otherwise nothing is requested, and
     * the list adapter is never attached because showUserInfoSuccess never runs.
     */
    private void onRefresh() {
        if (NetUtils.checkNetWork(this)) {
            mPresenter.getUserCenter(otherId);
            mPresenter.getDisList(otherId, page, len);
        }
    }

    /**
     * Builds the card page path from the card's user, company and card ids. For example, ids 3, 8
     * and 21 give "/pages/card/index/index?uid=3&c=8&cid=21". The caller checks that the card is
     * non-null first.
     */
    private String bufferPath(UserCenterBean user) {
        StringBuffer stringBuffer = new StringBuffer(0);
        stringBuffer.append("/pages/card/index/index?uid=");
        stringBuffer.append(user.getUser().getCard().getUserId());
        stringBuffer.append("&c=");
        stringBuffer.append(user.getUser().getCard().getCompanyId());
        stringBuffer.append("&cid=");
        stringBuffer.append(user.getUser().getCard().getCardId());
        return stringBuffer.toString();
    }


    @Override
    public void addFriendCallBack(String otherUid) {

    }

    @Override
    public void showAddFriendSuccess(BaseBean bean) {
        builder.dismissDialog();
        ToastShow.show(getApplicationContext(), bean.getMessage());
        userCenterBean.getUser().setFriend(1);
        imgIsFriend.setImageResource(R.drawable.icon_user_friend);
    }

    @Override
    public void zanDisCallBack(int id, CheckBox checkBox, int zanPosition) {
        if (!isZan) {
            // The adapter's position counts the header layout; the data index does not.
            this.zanPosition = zanPosition - adapter.getHeaderLayoutCount();
            this.checkBox = checkBox;
            // Set before the request so repeated taps are ignored. It is cleared in showZanSuccess
            // or in showDataError.
            isZan = true;
            if (checkBox.isChecked()) {
                mPresenter.zan(id);
            } else {
                mPresenter.zanCancel(id);
            }
        }
    }

    /**
     * These hold the post targeted by the context menu. deleteDisCallBack sets them;
     * onContextItemSelected and showDataSuccess read them.
     */
    private int disItemId;
    private int itemPosition;

    @Override
    public void deleteDisCallBack(int position, int id, String uid, ImageView btnDelete) {
        disItemId = id;
        itemPosition = position - adapter.getHeaderLayoutCount();

        btnDelete.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
            @Override
            public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                // With no stored user id, only the report option is offered.
                if (SharedPreferencesUtil.getString(getApplicationContext(), "user_id", null) != null) {

                    if (otherId.equals(SharedPreferencesUtil.getString(getApplicationContext(), "user_id", null))) {
                        menu.add(0, 0, 0, "删除");
                    } else {
                        menu.add(0, 1, 0, "举报");
                    }
                } else {
                    menu.add(0, 1, 0, "举报");
                }
            }
        });
        btnDelete.showContextMenu();
    }

    @Override
    public void showDataSuccess(BaseBean datas) {
        super.showDataSuccess(datas);
        ToastShow.show(getApplicationContext(), datas.getMessage());
        adapter.remove(itemPosition);
        EventBus.getDefault().post("refresh_circle_dis");


    }

    @Override
    public void showDataError(String message) {
        super.showDataError(message);
        builder.dismissDialog();
        isZan = false;
    }

    @Override
    public void showZanSuccess(ZanBean bean) {
        isChangeState = 1;
        isZan = false;
        if (checkBox != null) {
            List<DisListBean.ListBean> data = adapter.getData();
            data.get(zanPosition).setZan(bean.getCount());
            data.get(zanPosition).setIs_zan(data.get(zanPosition).getIs_zan() == 1 ? 0 : 1);
            adapter.setNewData(data);
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Ids 0 and 1 are the delete and report items added in deleteDisCallBack.
        int id = item.getItemId();

        switch (id) {
            case 0:
                mPresenter.deleteMyDis(disItemId);
                break;
            case 1:
                mPresenter.complainDis(disItemId);
                break;
        }
        return super.onContextItemSelected(item);
    }

    @Override
    public void showDiscoveryListSuccess(DisListBean disListBean) {

        if (isStart) {
            adapter.getData().clear();
        }
        if (disListBean.getList() != null) {
            if (disListBean.getList().size() == 0) {
                adapter.loadMoreEnd(false);

            } else {
                if (disListBean.getList().size() < len) {
                    recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            adapter.loadMoreEnd(false);

                        }
                    }, 200);
                } else {
                    recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            adapter.loadMoreComplete();
                        }
                    }, 200);
                }
                adapter.addData(disListBean.getList());
                adapter.notifyDataSetChanged();
                page++;
            }
        }
    }

    @Override
    public void showDiscoveryListErr(String errMsg) {
        adapter.loadMoreFail();
    }

    @Override
    public void onLoadMoreRequested() {
        // Cleared so that this and later pages are appended to the existing data instead of
        // replacing it.
        isStart = false;
        mPresenter.getDisList(otherId, page, len);

    }

}
