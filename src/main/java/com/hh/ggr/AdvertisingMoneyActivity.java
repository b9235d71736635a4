/*
 * Shows the user's ad-coin balance and a line about their accelerator card's remaining time. It
 * also lets the user exchange coins once the balance reaches 2000, open the record list, or show
 * the explanation dialog. getUserAdvertisingData fills the balance label, advertisingNum and the
 * message line. A successful exchange calls it again so the balance shown comes from the server.
 * onClick dispatches by view id for the four views registered in onCreate.
 */
package com.hh.ggr;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.hh.ggr.bean.AdvertisingInfo;
import com.hh.ggr.dialog.AdvertisingShowDialog;
import com.hh.ggr.httpunit.GetServer;
import com.hh.ggr.util.FastJsonUtil;
import com.hh.ggr.util.NetUtils;
import com.hh.ggr.util.TimeUtils;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.ToastShow;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.ParseException;
import java.util.Date;

import okhttp3.Call;

/**
 * 描述：广告币
 */
public class AdvertisingMoneyActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.action_layout)
    LinearLayout actionLayout;
    @BindView(R.id.back_btn)
    LinearLayout backBtn;
    @BindView(R.id.title)
    FrameLayout title;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.save_textview)
    TextView saveTextview;
    @BindView(R.id.menu_img)
    ImageButton menuImg;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.tv_advertising_m)
    TextView tvAdvertisingM;
    @BindView(R.id.tv_advertising_news)
    TextView tvAdvertisingNews;
    @BindView(R.id.btn_exchange)
    TextView btnExchange;
    @BindView(R.id.btn_show_explain)
    TextView btnShowExplain;

    private DhApplication app;

    /**
     * Balance as an integer, 0 until the first successful load; the exchange button is gated on
     * it.
     */
    private int advertisingNum;

    private String stata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertising_money);

        ButterKnife.bind(this);
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        app = DhApplication.getApp();
        titleText.setText("广告币");
        saveTextview.setText("明细");

        btnExchange.setOnClickListener(this);
        btnShowExplain.setOnClickListener(this);
        saveTextview.setOnClickListener(this);
        backBtn.setOnClickListener(this);

        // The first load runs only with a network; otherwise the default layout text stays.
        if (NetUtils.checkNetWork(this)) {
            getUserAdvertisingData();
        } else {
            ToastShow.show(this, getString(R.string.net_err), 1000);
        }
    }

    /**
     * 获取广告币信息
     */
    private void getUserAdvertisingData() {

        GetServer.getUserAdvertisingMoney(app.getUserBean().getId(), app.getUserBean().getToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e(TAG, "===========>>>" + e);
                ToastShow.show(AdvertisingMoneyActivity.this, "获取广告币信息失败，请稍后重试", 1000);
            }

            @Override
            public void onResponse(String response, int id) {
                if (response == null) {
                    ToastShow.show(AdvertisingMoneyActivity.this, "获取广告币信息失败，请稍后重试", 1000);
                    return;
                }
                AdvertisingInfo bean = new Gson().fromJson(response, AdvertisingInfo.class);
                // When the code is non-zero or the reply parses to null, nothing on screen changes
                // and no message is shown.
                if (bean != null && bean.getCode() == 0) {
                    tvAdvertisingM.setText(bean.getVirtualCoin() != null ? bean.getVirtualCoin() : "0");
                    // A null coin value is treated as "0", so the label and advertisingNum both
                    // fall back to zero.
                    advertisingNum = Integer.valueOf(bean.getVirtualCoin() != null ? bean.getVirtualCoin() : "0");
                    // The user property and both its status and expiry must be present; otherwise
                    // the share prompt is shown.
                    if (bean.getUserprop() != null && bean.getUserprop().getStatus() != null && bean.getUserprop().getExpiretime() != null) {
                        stata = bean.getUserprop().getStatus();
                        try {
                            // The expiry string is turned into a millisecond stamp to compare with
                            // now. If parsing fails, the message line keeps its previous text.
                            long times = TimeUtils.dateToStamp(bean.getUserprop().getExpiretime());
                            long timeNow = new Date().getTime();

                            if (times > timeNow) {
                                long remaining = times - timeNow;
                                // Example: 90,061,000 ms remaining gives 1 day (86,400,000). The
                                // remainder of 3,661,000 gives 1 hour, and the remaining 61,000
                                // gives 1 minute. Seconds are dropped.
                                long days = remaining / (1000 * 60 * 60 * 24);
                                long hours = (remaining % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                                long minutes = (remaining % (1000 * 60 * 60 * 24) % (1000 * 60 * 60)) / (1000 * 60);

                                StringBuffer expiretime = new StringBuffer();
                                expiretime.append("你的加速卡将于").append(days).append("天").append(hours).append("小时").append(minutes).append("分钟后到期");
                                tvAdvertisingNews.setText(expiretime.toString());
                            } else {
                                tvAdvertisingNews.setText("分享给朋友，领取广告币");
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    } else {
                        tvAdvertisingNews.setText("分享给朋友，领取广告币");
                    }
                }
            }
        });
    }

    /**
     * 兑换广告币
     */
    private void exchangeAdvertisingMoney() {

        GetServer.exchangeAdvertisingMoney(app.getUserBean().getId(), app.getUserBean().getToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e(TAG, "===========>>>" + e);
                ToastShow.show(AdvertisingMoneyActivity.this, "兑换广告币失败，请稍后重试", 1000);
            }

            @Override
            public void onResponse(String response, int id) {
                if (response == null) {
                    ToastShow.show(AdvertisingMoneyActivity.this, "兑换广告币失败，请稍后重试", 1000);
                    return;
                }

                int code = FastJsonUtil.getNoteInteger(response, "code");
                if (code == 0) {
                    // Reloads from the server instead of subtracting locally, so the label and
                    // advertisingNum both reflect the new balance.
                    getUserAdvertisingData();
                    ToastShow.show(AdvertisingMoneyActivity.this, FastJsonUtil.getNoteString(response, "") != null ? FastJsonUtil.getNoteString(response, "") : "兑换成功", 1000);
                } else {
                    ToastShow.show(AdvertisingMoneyActivity.this, FastJsonUtil.getNoteString(response, "") != null ? FastJsonUtil.getNoteString(response, "") : "兑换失败", 1000);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the four views given this listener in onCreate reach this switch.
        switch (view.getId()) {
            case R.id.save_textview:
                startActivity(new Intent(this, AdvertisingDetailActivity.class));
                break;
            case R.id.btn_exchange:
                // Checks the last loaded balance before any network call; for example, 1999 only
                // shows a shortage message.
                if (advertisingNum < 2000) {
                    ToastShow.show(this, "广告币不足，请前去分享", 1000);
                    return;
                }
                if (NetUtils.checkNetWork(this)) {
                    exchangeAdvertisingMoney();
                } else {
                    ToastShow.show(this, getString(R.string.net_err), 1000);
                }

                break;
            case R.id.btn_show_explain:
                new AdvertisingShowDialog(this).show();
                break;
            case R.id.back_btn:
                onBackPressed();
                break;
            default:
                break;
        }
    }
}
