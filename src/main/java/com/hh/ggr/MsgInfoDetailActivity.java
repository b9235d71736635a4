/*
 * Shows one published information item, chosen by the itemId extra, and lets the user share it as
 * an image. On each onResume it asks GetServer for the item with the current user's id and token
 * and parses the reply with Gson. If the activity is still alive and the code is 0, loadData fills
 * up to three images and the text. The share button draws the windows layout into a bitmap, saves
 * it through PictureCutUtil and hands the saved path to a BroadView set for image sharing.
 */
package com.hh.ggr;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.share.android.api.Platform;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hh.ggr.bean.MsgInfoDetailBean;
import com.hh.ggr.bean.UserBean;
import com.hh.ggr.httpunit.GetServer;
import com.hh.ggr.view.share.BroadView;
import com.hh.ggr.util.PictureCutUtil;
import com.hh.ggr.util.TitleBarColorUtils;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class MsgInfoDetailActivity extends BaseActivity {
    @BindView(R.id.back_btn)
    LinearLayout back;
    @BindView(R.id.title_text)
    TextView title;
    @BindView(R.id.save_textview)
    TextView action;
    @BindView(R.id.action_layout)
    LinearLayout actionlayout;
    @BindView(R.id.menu_img)
    ImageButton menu_img;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.msg_content_text)
    TextView content;
    @BindView(R.id.windows)
    LinearLayout windows;

    private int itemId;
    private UserBean userBean;
    private MsgInfoDetailBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_detail);
        ButterKnife.bind(this);
        TitleBarColorUtils.setStatusColor(this,R.color.white);
        // Read once here; getData uses its id and token on every resume, so a user must already be
        // set on the application.
        userBean = DhApplication.getApp().getUserBean();
        // Defaults to 0 when the extra is missing.
        itemId = getIntent().getIntExtra("itemId", 0);
        initView();
    }

    private void initView() {
        menu_img.setVisibility(View.VISIBLE);
        menu_img.setImageResource(R.drawable.icon_fx);
        title.setText("信息详情");
        action.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate reloads the item each time the screen comes back
        // to the front.
        getData();
    }

    private void getData() {
        GetServer.getPublishInfo(userBean.getId(), userBean.getToken(), itemId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.e(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.e(response);
                bean = new Gson().fromJson(response, MsgInfoDetailBean.class);
                // The reply is parsed first, but views are touched only when the activity is
                // neither finishing nor destroyed; a non-zero code leaves the screen unchanged.
                if (MsgInfoDetailActivity.this.isFinishing() || MsgInfoDetailActivity.this.isDestroyed()) {
                    return;
                }
                if (bean.getCode() == 0) {
                    loadData();
                }
            }
        });
    }

    private void loadData() {
        if (bean != null) {
            // Only the first entry of info is shown.
            MsgInfoDetailBean.InfoBean b = bean.getInfo().get(0);
            String imgurl1= b.getImg1();
            String imgurl2= b.getImg2();
            String imgurl3= b.getImg3();
            // An empty image name hides its view; any other value is appended to
            // GetServer.Information to form the address Glide loads.
            if (imgurl3.equals("")) {
                img3.setVisibility(View.GONE);
            } else {
                Glide.with(this).load(GetServer.Information+imgurl3).into(img3);
            }
            if (imgurl2.equals("")) {
                img2.setVisibility(View.GONE);
            } else {
                Glide.with(this).load(GetServer.Information+imgurl2).into(img2);
            }
            if (imgurl1.equals("")) {
                img1.setVisibility(View.GONE);
            } else {
                Glide.with(this).load(GetServer.Information+imgurl1).into(img1);
            }
            content.setText(b.getInformation());
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.back_btn, R.id.menu_img})
    public void doClick(View v) {
        // Compares the clicked view with the bound fields by identity rather than by id.
        if (v == back) {
            finish();
        } else if (v == menu_img) {
            BroadView broadView=new BroadView(this);
            Bitmap bitmap = createViewBitmap(windows);
            PictureCutUtil pictureCutUtil = new PictureCutUtil(getApplicationContext());
            String path = pictureCutUtil.sscutPictureQuality(bitmap, "shareImage");
            broadView.showBroadView();
            broadView.setSharetype(Platform.SHARE_IMAGE);
            broadView.setUrl(path);
        }
    }

    /**
     * Draws v at its current laid-out size into an ARGB_8888 bitmap at 4 bytes per pixel, so a
     * 1080 by 1920 view takes about 8.3 MB; a view with zero width or height makes
     * Bitmap.createBitmap throw.
     */
    public Bitmap createViewBitmap(View v) {
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        return bitmap;
    }
}
