package com.hh.ggr.view.alipay;

import android.app.Activity;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * Pays an Alipay order string (made by the server) through the Alipay SDK on a background
 * thread. Success (resultStatus 9000) posts the EventBus String "paysucced" on the main thread;
 * anything else shows a toast.
 */
public class PayAli {
    private final Activity activity;

    public PayAli(Activity activity) {
        this.activity = activity;
    }

    public void payalipay(final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                final String status = result == null ? null : result.get("resultStatus");
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if ("9000".equals(status)) {
                            EventBus.getDefault().post("paysucced");
                        } else {
                            Toast.makeText(activity, "6001".equals(status) ? "支付已取消" : "支付失败",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }).start();
    }
}
