/*
 * Routing screen opened with a data URI: it takes the n_extras value from the URI string, opens a
 * screen chosen by that value's "type" key, and finishes right away. Each target is started with
 * CLEAR_TOP and NEW_TASK; when a required key (oid, url, page) is missing, nothing is opened, and
 * unknown or missing types fall back to MainActivity.
 */
package com.hh.ggr.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.hh.ggr.ui.discovery.fragment.NewsWebViewActivity;
import com.hh.ggr.ui.mine.activity.InsuranceListActivity;
import com.hh.ggr.ui.mine.activity.WalletActivity;
import com.hh.ggr.ui.mine.advertising.AdvertisingMoneyActivity;
import com.hh.ggr.ui.mine.news.DianzanCommentListActivity;
import com.hh.ggr.ui.mine.web.WebTextActivity;
import com.hh.ggr.ui.order.activity.OrderDetailActivity;
import com.hh.ggr.util.FastJsonUtil;

/**
 * 中转界面。
 */
public class HuaweiClickActivity extends Activity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Without data, nothing is routed and the activity only finishes.
        Uri uri = intent.getData();
        if (uri != null) {
            // The value under n_extras becomes the message that intentData reads type, oid, url
            // and page from.
            intentData(this, FastJsonUtil.getNoteString(uri.toString(), "n_extras"));
        }
        // finish() runs on every path, so this screen never stays on the back stack.
        finish();
    }

    /**
     * 按推送类型跳转
     *
     * @param context
     * @param message
     */
    private void intentData(Context context, String message) {
        // A missing type is mapped to "" because a switch on a null String throws
        // NullPointerException; "" then falls through to the default branch.
        String type = FastJsonUtil.getNoteString(message, "type");
        Intent intent;
        switch (type == null ? "" : type) {
            case "ggx_redirect_order_info":     //投放订单详情
                String oid = FastJsonUtil.getNoteString(message, "oid");
                // An order notice without an oid opens nothing.
                if (oid != null) {
                    intent = new Intent(context, OrderDetailActivity.class);
                    intent.putExtra("oid", oid);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                break;
            case "ggx_redirect_insu_order_list":     //保险订单列表
                intent = new Intent(context, InsuranceListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case "ggx_redirect_add_insu_employee":     //待添加的员工保险信息
                intent = new Intent(context, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case "ggx_redirect_activity":     //活动页面
                String url = FastJsonUtil.getNoteString(message, "url");
                if (url != null) {
                    intent = new Intent(context, WebTextActivity.class);
                    // The activity page gets an empty title and takes everything it shows from
                    // url.
                    intent.putExtra("title", "");
                    intent.putExtra("url", url);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                break;
            case "ggx_redirect_withdraw":     //打开提现界面
                String page = FastJsonUtil.getNoteString(message, "page");
                // Page "0" opens the wallet and "1" opens the advertising earnings screen; any
                // other value opens nothing.
                if (page != null) {
                    if (page.equals("0")) {
                        intent = new Intent(context, WalletActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } else if (page.equals("1")) {
                        intent = new Intent(context, AdvertisingMoneyActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }
                break;
            // Like and comment notices both open the same list.
            case "ggx_redirect_info_support":     //动态点赞
            case "ggx_redirect_info_comment":     //动态评论
                intent = new Intent(context, DianzanCommentListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case "ggx_redirect_uc_news":    //新闻消息跳转
                String urlUc = FastJsonUtil.getNoteString(message, "url");
                if (urlUc != null) {
                    intent = new Intent(context, NewsWebViewActivity.class);
                    intent.putExtra("url", urlUc);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                break;
            // Any type not listed above, including the "" from a missing type, opens the main
            // screen.
            default:
                intent = new Intent(context, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
        }


    }
}
