/*
 * Builds and shows a dialog anchored to the bottom of the screen with two WeChat targets and a
 * cancel item, and turns a pick into a JShare share call. The share fields are plain mutable state
 * that is read only when an item is tapped, so setters called after showBroadView but before the
 * tap still apply. The object is its own JShare result listener for both the panel's shares and
 * shareJpushImg. Each result becomes a toast on the UI thread, and a success is also passed to the
 * optional completeCallback.
 */
package com.hh.ggr.view.share;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

/**
 * The share panel: a bottom sheet offering WeChat friends and WeChat moments. The share is built
 * when a platform is picked, from the type, title, content and url set at that time (type 2 shares
 * the url as an image path, 3 as a web page), and sent through JShare.
 */
public class BroadView implements PlatActionListener {
    private final Activity activity;
    /**
     * Defaults to a web-page share, so without a setSharetype call the title, content and url are
     * all sent.
     */
    private int sharetype = Platform.SHARE_WEBPAGE;
    private String url;
    private String title;
    private String content;
    private completeCallback callback;

    public interface completeCallback {
        /**
         * Receives the same platform, action and data that JShare passed to onComplete, on the UI
         * thread and after the success toast.
         */
        void complete(Platform platform, int action, HashMap<String, Object> data);
    }

    public BroadView(Activity activity) {
        this.activity = activity;
    }

    public void setSharetype(int sharetype) {
        this.sharetype = sharetype;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setcompleteCallback(completeCallback callback) {
        this.callback = callback;
    }

    /** JShare's platform name for 0 (WeChat friends) or 1 (WeChat moments). */
    public String getPlatformName(int index) {
        // Any index other than 1, including out-of-range ones, maps to WeChat friends.
        return index == 1 ? WechatMoments.Name : Wechat.Name;
    }

    /** Shares a local image file to the platform at once, without the panel. */
    public void shareJpushImg(String platform, String imagePath) {
        ShareParams params = new ShareParams();
        params.setShareType(Platform.SHARE_IMAGE);
        params.setImagePath(imagePath);
        // The result comes back through this object's onComplete, onError or onCancel, as for
        // panel shares, so the completeCallback also fires for these.
        JShareInterface.share(platform, params, this);
    }

    public void showBroadView() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout row = new LinearLayout(activity);
        root.addView(row);
        // Indexes 0 and 1 are the two share targets and index 2 cancels; both the click handler
        // and the layout rely on this order.
        String[] labels = {"微信好友", "朋友圈", "取消"};
        for (int i = 0; i < labels.length; i++) {
            // The loop variable is copied into a final local, so each anonymous listener captures
            // its own index.
            final int index = i;
            TextView item = new TextView(activity);
            int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
            item.setPadding(pad, pad, pad, pad);
            item.setGravity(Gravity.CENTER);
            item.setTextColor(0xFF333333);
            item.setText(labels[i]);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every item dismisses the dialog first, so cancel only closes it and a share
                    // starts with the panel already gone.
                    dialog.dismiss();
                    if (index < 2) {
                        share(getPlatformName(index));
                    }
                }
            });
            // The two share items split the top row evenly through zero width and weight 1, while
            // the cancel item takes a full-width line below.
            if (i < 2) {
                row.addView(item, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            } else {
                root.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
            }
        }
        // Full width with wrapped height gives the two weighted items the whole panel width to
        // share.
        row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        // getWindow can return null, and then the default window placement is kept.
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Stretching the window to the screen width and pinning it to the bottom edge gives
            // the panel its sheet shape.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void share(String platform) {
        ShareParams params = new ShareParams();
        params.setShareType(sharetype);
        // For an image share, the url field is sent as the local image path and the title and
        // content are not sent.
        if (sharetype == Platform.SHARE_IMAGE) {
            params.setImagePath(url);
        } else {
            params.setTitle(title);
            params.setText(content);
            params.setUrl(url);
        }
        JShareInterface.share(platform, params, this);
    }

    private void toast(final String message) {
        // Posting to the activity's UI thread lets the toast show whichever thread delivers the
        // JShare result.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onComplete(final Platform platform, final int action, final HashMap<String, Object> data) {
        // The toast and the callback run together on the UI thread, so the callback can touch
        // views directly.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
                if (callback != null) {
                    callback.complete(platform, action, data);
                }
            }
        });
    }

    @Override
    public void onError(Platform platform, int action, int errorCode, Throwable error) {
        toast("分享失败");
    }

    @Override
    public void onCancel(Platform platform, int action) {
        toast("分享已取消");
    }
}
