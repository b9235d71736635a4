/*
 * Card dialog showing a company tapped on the map, with routes to its user center, its red packet
 * and a phone call. onCreate inflates the layout, binds the views and sizes the card from the
 * screen width. setComData then fills the views and stores uid, gid and tel, which onClick reads
 * later. The red packet, push and user center actions first check for a stored user_id and call
 * Utils.createDialog when it is absent.
 */
package com.hh.ggr.ui.home.pop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hh.ggr.R;
import com.hh.ggr.ui.home.bean.CompanyDialogInfo;
import com.hh.ggr.ui.mine.activity.UserCenterActivity;
import com.hh.ggr.ui.mine.redpackage.MyRedPackageActivity;
import com.hh.ggr.util.ScreenUtil;
import com.hh.ggr.util.SharedPreferencesUtil;
import com.hh.ggr.util.Utils;

public class MapComInfoDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private ImageView btnGetRedPacket, btnCancel, headImg;
    private TextView tvUserName, tvReputation, btnAuth, tvComType, tvComDis, tvComAddress, tvComTel;
    /**
     * Saved by setComData: uid is sent as other_id to the user center, and a non-zero gid shows
     * the red packet button.
     */
    private int uid, gid;
    private int mScreenWidth;
    private TextView btnGeneralize, btnPushRedPacket;
    private LinearLayout linearLayout;
    private RelativeLayout bgDialog;
    private RelativeLayout btnUserCenter;
    private FrameLayout frameLayout;
    private String tel;

    public MapComInfoDialog(@NonNull Context context) {
        super(context, R.style.homeMapDialog);
        this.context = context;
        // Requires an Activity context; the cast throws ClassCastException otherwise.
        mScreenWidth = ScreenUtil.getResolution((Activity) context)[0];
    }

    /**
     * Must run after onCreate, that is after show(). If called earlier, tvUserName is still null,
     * so uid, gid and tel are stored but the NullPointerException is caught and the views stay
     * empty.
     */
    public void setComData(CompanyDialogInfo.CompanyInfoBean bean) {
        if (bean != null) {
            try {
                uid = bean.getUid();
                gid = bean.getGid();
                tel = bean.getTel();
                tvUserName.setText(bean.getCompany() != null ? bean.getCompany() : "");
                // Glide shows icon_tx if the photo fails to load.
                Glide.with(context).load(bean.getUserphoto()).error(R.drawable.icon_tx).into(headImg);
                tvReputation.setText("信用值: " + bean.getCredit() + "分");
                // The attest flag counts as verified only when it equals the string 1; any other
                // value, including null, shows unverified.
                btnAuth.setText("1".equals(bean.getAttest()) ? "已认证" : "未认证");
                tvComDis.setText(bean.getContent() != null ? bean.getContent() : "");
                tvComType.setText(bean.getBusiness() != null ? bean.getBusiness() : "");
                tvComAddress.setText(bean.getLocationdesc() != null ? bean.getLocationdesc() : "");
                tvComTel.setText(bean.getTel() != null ? bean.getTel() : "");
                // A non-zero gid reveals the get-red-packet button; the push button is hidden in
                // both branches.
                if (gid != 0) {
                    btnGetRedPacket.setVisibility(View.VISIBLE);
                    btnPushRedPacket.setVisibility(View.GONE);
                } else {
                    btnGetRedPacket.setVisibility(View.GONE);
                    btnPushRedPacket.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // The exception is only logged, so fields set before the failure keep their
                // values.
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setContentView(R.layout.dialog_home_map_com);
        btnUserCenter = (RelativeLayout) findViewById(R.id.btn_rl_com_center);
        frameLayout = (FrameLayout) findViewById(R.id.frameLayout);
        tvUserName = (TextView) findViewById(R.id.map_com_name);
        headImg = (ImageView) findViewById(R.id.dg_user_head);
        tvReputation = (TextView) findViewById(R.id.map_reputation_num);
        btnAuth = (TextView) findViewById(R.id.btn_com_auth);
        tvComType = (TextView) findViewById(R.id.tv_com_type);
        tvComDis = (TextView) findViewById(R.id.tv_com_dis);
        tvComAddress = (TextView) findViewById(R.id.tv_com_address);
        tvComTel = (TextView) findViewById(R.id.tv_com_tel);
        btnGetRedPacket = (ImageView) findViewById(R.id.btn_get_red_packet);
        btnGeneralize = (TextView) findViewById(R.id.btn_generalize);
        btnPushRedPacket = (TextView) findViewById(R.id.btn_push_red_packet);
        linearLayout = (LinearLayout) findViewById(R.id.li_content);
        bgDialog = (RelativeLayout) findViewById(R.id.li_bg_head);
        btnCancel = (ImageView) findViewById(R.id.cancel_item);

        // Card width is the screen width minus 50dp converted to pixels; e.g. if the margin comes
        // out as 150 px on a 1080 px screen, 930 px remain.
        linearLayout.getLayoutParams().width = mScreenWidth - ScreenUtil.dip2px(context, 50f);
        frameLayout.getLayoutParams().width = mScreenWidth - ScreenUtil.dip2px(context, 50f);
        bgDialog.getLayoutParams().width = mScreenWidth - ScreenUtil.dip2px(context, 50f);
        // The header keeps a 300:155 ratio with integer division: 930 * 155 / 300 = 480 px.
        bgDialog.getLayoutParams().height = (mScreenWidth - ScreenUtil.dip2px(context, 50f)) * 155 / 300;
        btnCancel.setOnClickListener(this);
        btnGeneralize.setOnClickListener(this);
        btnPushRedPacket.setOnClickListener(this);
        btnGetRedPacket.setOnClickListener(this);
        btnUserCenter.setOnClickListener(this);
        tvComTel.setOnClickListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_get_red_packet:
                // Opening the company's red packet needs a logged-in user; gid travels as an int
                // extra and other_id as a String.
                String id = SharedPreferencesUtil.getString(context, "user_id", null);
                if (id == null) {
                    Utils.createDialog(context);
                } else {
                    Intent intent = new Intent(context, UserCenterActivity.class);
                    intent.putExtra("other_id", String.valueOf(uid));
                    intent.putExtra("gid", gid);
                    context.startActivity(intent);
                    dismiss();
                }
                break;

            case R.id.cancel_item:
                dismiss();
                break;

            case R.id.btn_push_red_packet:
                String id2 = SharedPreferencesUtil.getString(context, "user_id", null);
                if (id2 == null) {
                    Utils.createDialog(context);
                } else {
                    context.startActivity(new Intent(context, MyRedPackageActivity.class));
                    dismiss();
                }
                break;

            case R.id.btn_rl_com_center: //跳到用户中心
                String id3 = SharedPreferencesUtil.getString(context, "user_id", null);
                if (id3 == null) {
                    Utils.createDialog(context);
                } else {
                    // Same target as the red packet action, but without the gid extra.
                    Intent intent3 = new Intent(context, UserCenterActivity.class);
                    intent3.putExtra("other_id", String.valueOf(uid));
                    context.startActivity(intent3);
                    dismiss();
                }

                break;

            case R.id.tv_com_tel:
                // Passes the tel saved by setComData to Utils.callTel; unlike the red packet, push
                // and user center actions, no login check comes first.
                Utils.callTel(context, tel);
                dismiss();
                break;
        }
    }
}
