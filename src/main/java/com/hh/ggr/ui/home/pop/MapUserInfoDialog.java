/*
 * Shows a profile card for a user tapped on the home map. onCreate inflates the layout, sizes it
 * to the screen and wires six clickable views to onClick. setUserData then copies a
 * HomeMapDialogBean.UserInfoBean into the views, but it does nothing until onCreate has run, that
 * is until the dialog has been shown, because its views are still null before then. The uid, gid
 * and phone that setUserData stores are what onClick later passes to other screens or to the
 * PayWorkerMoneyListener. A stored "user_id" in SharedPreferences decides which buttons appear and
 * whether a tap opens a screen or calls Utils.createDialog.
 */
package com.hh.ggr.ui.home.pop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hh.ggr.R;
import com.hh.ggr.ui.home.bean.HomeMapDialogBean;
import com.hh.ggr.ui.home.listener.PayWorkerMoneyListener;
import com.hh.ggr.ui.home.push.RequestPersonActivity;
import com.hh.ggr.ui.mine.activity.UserCenterActivity;
import com.hh.ggr.ui.mine.setting.EditUserInfoActivity;
import com.hh.ggr.ui.order.adapter.NearbyOrderTagAdapter;
import com.hh.ggr.util.ScreenUtil;
import com.hh.ggr.util.SharedPreferencesUtil;
import com.hh.ggr.util.Utils;

/**
 * 地图用户信息弹窗
 */

public class MapUserInfoDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private FrameLayout frameLayout;
    private TextView tvPushOrder, tvGetOrder, tvUserAge, tvWorkerAge, tvWorkerMoney, tvUserTag, tvUserName, btnEditUserInfo, btnPushOrder;
    private TextView tvReputation, tvWorkerAuth;
    private ImageView btnCancel, headImg, btnGetRedPacket;
    /**
     * Copied from the last bean passed to setUserData and 0 until then; a non-zero gid is what
     * makes the red-packet button visible.
     */
    private int uid, gid;
    private RelativeLayout btnToUserCenter, bgDialog;
    /**
     * Phone number of the shown user, handed to the listener together with uid when the pay button
     * is tapped.
     */
    private String tel;
    private PayWorkerMoneyListener listener;
    private LinearLayout liTagContent, btnPayWorker, linearLayout;
    private RecyclerView recyclerView;
    private NearbyOrderTagAdapter adapter;

    /**
     * First value from ScreenUtil.getResolution, read once in the constructor and used by onCreate
     * to size the card.
     */
    private int mScreenWidth;

    public MapUserInfoDialog(@NonNull Context context) {
        super(context, R.style.homeMapDialog);
        this.context = context;
        // The cast requires context to be an Activity; any other Context throws ClassCastException
        // here.
        mScreenWidth = ScreenUtil.getResolution((Activity) context)[0];
    }

    public void setListener(PayWorkerMoneyListener listener) {
        this.listener = listener;
    }

    /**
     * Every text view is written on each call, with a zero count, an empty string or "未认证" used
     * for missing fields, so no text from a previous user is left behind.
     */
    public void setUserData(HomeMapDialogBean.UserInfoBean userBean) {
        // liTagContent is assigned in onCreate, so a null here means the dialog was not created
        // yet and the whole call is skipped; a null bean is skipped the same way.
        if (userBean != null && liTagContent != null) {
            uid = userBean.getUid();
            tel = userBean.getPhone();
            gid = userBean.getGid();

            tvUserName.setText(userBean.getNickname() != null ? userBean.getNickname() : "");
            tvGetOrder.setText(userBean.getAlternative() != null ? "接单数: " + userBean.getAlternative() : "接单数: 0");
            tvPushOrder.setText(userBean.getSendOrder() != null ? "发单数: " + userBean.getSendOrder() : "发单数: 0");
            tvReputation.setText(userBean.getCredit() != null ? "信用度: " + userBean.getCredit() + "分" : "信用度: 0分");
            tvUserAge.setText(userBean.getAge() != null ? userBean.getAge() + "岁" : "");
            tvWorkerAge.setText(userBean.getWorkAge() != null ? userBean.getWorkAge() + "年" : "");
            tvWorkerMoney.setText(userBean.getAveragePayment() != null ? userBean.getAveragePayment() + "元/天" : "0元/天");
            // Only the exact string "1" counts as certified; null or any other value shows "未认证".
            tvWorkerAuth.setText(userBean.getCertification() != null ? userBean.getCertification().equals("1") ? "已认证" : "未认证" : "未认证");
            tvUserTag.setText(userBean.getMajorBusiness() != null ? userBean.getMajorBusiness() : "");
            // Glide shows the icon_tx drawable instead when the photo fails to load.
            Glide.with(context).load(userBean.getUserphoto()).error(R.drawable.icon_tx).into(headImg);
            final Drawable drawable = context.getResources().getDrawable(R.drawable.icon_user_man);
            final Drawable drawable1 = context.getResources().getDrawable(R.drawable.icon_user_woman);
            // setCompoundDrawables draws nothing without bounds, so both icons get bounds here,
            // both taken from the man icon's minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            drawable1.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // Viewing one's own card (stored user_id equal to the bean's uid as a string, e.g.
            // "42" and 42) shows edit and hides pay; another user's card, or no stored user_id,
            // shows pay instead.
            if (SharedPreferencesUtil.getString(context, "user_id", null) != null) {
                if (SharedPreferencesUtil.getString(context, "user_id", null).equals(String.valueOf(userBean.getUid()))) {
                    btnEditUserInfo.setVisibility(View.VISIBLE);
                    btnPayWorker.setVisibility(View.GONE);
                } else {
                    btnEditUserInfo.setVisibility(View.GONE);
                    btnPayWorker.setVisibility(View.VISIBLE);
                }
            } else {
                btnEditUserInfo.setVisibility(View.GONE);
                btnPayWorker.setVisibility(View.VISIBLE);
            }
            // Only the value "女" picks the woman icon; null or any other value gets the man icon.
            if (userBean.getSex() != null)
                tvUserName.setCompoundDrawables(null, null, userBean.getSex().equals("女") ? drawable1 : drawable, null);
            else
                tvUserName.setCompoundDrawables(null, null, drawable, null);
            // With no tags the whole tag row is hidden and the adapter keeps whatever it held
            // before.
            if (userBean.getTags() != null && userBean.getTags().size() > 0) {
                liTagContent.setVisibility(View.VISIBLE);
                adapter.setNewData(userBean.getTags());
            } else {
                liTagContent.setVisibility(View.GONE);
            }
            // A gid of 0 hides the red-packet button; any other value, negatives included, shows
            // it.
            if (gid != 0)
                btnGetRedPacket.setVisibility(View.VISIBLE);
            else
                btnGetRedPacket.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setContentView(R.layout.dialog_home_map_user);
        liTagContent=(LinearLayout)findViewById(R.id.li_user_tag_content);
        frameLayout = (FrameLayout) findViewById(R.id.frameLayout);
        recyclerView = (RecyclerView) findViewById(R.id.order_tag_recycler);
        tvUserName = (TextView) findViewById(R.id.map_user_name);
        headImg = (ImageView) findViewById(R.id.dg_user_head);
        btnToUserCenter = (RelativeLayout) findViewById(R.id.rl_to_user_center);
        btnGetRedPacket = (ImageView) findViewById(R.id.btn_get_red_packet);
        btnEditUserInfo = (TextView) findViewById(R.id.btn_edit_user_info);
        tvReputation = (TextView) findViewById(R.id.map_reputation_num);
        tvWorkerAuth = (TextView) findViewById(R.id.tv_worker_auth);
        tvGetOrder = (TextView) findViewById(R.id.map_get_order_num);
        tvPushOrder = (TextView) findViewById(R.id.map_push_order_num);
        tvUserAge = (TextView) findViewById(R.id.tv_user_age);
        tvWorkerAge = (TextView) findViewById(R.id.tv_worker_age);
        tvWorkerMoney = (TextView) findViewById(R.id.tv_worker_money);
        tvUserTag = (TextView) findViewById(R.id.tv_worker_tag);
        btnPushOrder = (TextView) findViewById(R.id.btn_push_order);
        btnPayWorker = (LinearLayout) findViewById(R.id.btn_pay_worker);
        // Tags are laid out four per row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        adapter = new NearbyOrderTagAdapter(R.layout.dialog_user_tag_adapter_item);
        recyclerView.setAdapter(adapter);
        linearLayout = (LinearLayout) findViewById(R.id.li_content);
        bgDialog = (RelativeLayout) findViewById(R.id.li_bg_head);
        btnCancel = (ImageView) findViewById(R.id.cancel_item);
        // Content, frame and header all take the screen width minus ScreenUtil.dip2px(context,
        // 50).
        linearLayout.getLayoutParams().width = mScreenWidth - ScreenUtil.dip2px(context, 50);
        frameLayout.getLayoutParams().width = mScreenWidth - ScreenUtil.dip2px(context, 50);
        bgDialog.getLayoutParams().width = mScreenWidth - ScreenUtil.dip2px(context, 50);
        // The header keeps a 300:125 width-to-height ratio; multiplying before dividing keeps
        // integer precision, e.g. a width of 960 gives 960*125/300 = 400.
        bgDialog.getLayoutParams().height = ((mScreenWidth - ScreenUtil.dip2px(context, 50)) * 125) / 300;
        btnCancel.setOnClickListener(this);
        btnEditUserInfo.setOnClickListener(this);
        btnPushOrder.setOnClickListener(this);
        btnPayWorker.setOnClickListener(this);
        btnGetRedPacket.setOnClickListener(this);
        btnToUserCenter.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each case except cancel and pay first checks for a stored user_id and calls
        // Utils.createDialog when there is none; otherwise it starts an activity and dismisses the
        // card.
        switch (v.getId()) {
            case R.id.cancel_item:
                dismiss();
                break;
            case R.id.btn_push_order:
                if (SharedPreferencesUtil.getString(context, "user_id", null) == null) {
                    Utils.createDialog(context);
                } else {
                    context.startActivity(new Intent(context, RequestPersonActivity.class));
                    dismiss();
                }
                break;
            case R.id.btn_edit_user_info:
                if (SharedPreferencesUtil.getString(context, "user_id", null) == null) {
                    Utils.createDialog(context);
                } else {
                    context.startActivity(new Intent(context, EditUserInfoActivity.class));
                    dismiss();
                }
                break;
            // Opens UserCenterActivity for the shown uid just as the header does, but also passes
            // gid.
            case R.id.btn_get_red_packet:
                if (SharedPreferencesUtil.getString(context, "user_id", null) == null) {
                    Utils.createDialog(context);
                } else {
                    Intent intent = new Intent(context, UserCenterActivity.class);
                    intent.putExtra("other_id", String.valueOf(uid));
                    intent.putExtra("gid", gid);
                    context.startActivity(intent);
                    dismiss();
                }
                break;
            // This button needs no stored user_id; it hands uid and tel to the listener from
            // setListener, which has to be set before this tap.
            case R.id.btn_pay_worker:
                listener.payWorkerMoney(uid, tel);
                break;
            case R.id.rl_to_user_center:
                if (SharedPreferencesUtil.getString(context, "user_id", null) == null) {
                    Utils.createDialog(context);
                } else {
                    Intent intent = new Intent(context, UserCenterActivity.class);
                    intent.putExtra("other_id", String.valueOf(uid));
                    context.startActivity(intent);
                    dismiss();
                }
                break;
        }
    }
}
