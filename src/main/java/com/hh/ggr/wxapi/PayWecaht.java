/*
 * Sends a WeChat Pay request built from the order fields in a WxInfoBean, but only after
 * chechWXCanPay confirms that WeChat is installed and supports payment. Both the payment and
 * initMini, which launches a release-type mini program, go through the shared MyApplication.api,
 * so that instance must exist before either call. chechWXCanPay is static and can be used on its
 * own with any Context.
 */
package com.hh.ggr.wxapi;

import android.app.Activity;
import android.content.Context;

import com.hh.ggr.R;
import com.hh.ggr.app.MyApplication;
import com.hh.ggr.ui.mine.bean.WxInfoBean;
import com.hh.ggr.util.ToastShow;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 当前处理微信支付
 */

public class PayWecaht {
    private Activity activity;

    public PayWecaht(Activity activity) {
        this.activity = activity;
    }

    /**
     * 支付
     *
     * @param payInfo
     */
    public void   sendReq(WxInfoBean payInfo) {
        // On failure the check has already shown a toast, so this method returns without sending
        // anything and without telling the caller.
        if (chechWXCanPay(activity)) {
            PayReq req = new PayReq();
            req.appId = payInfo.getAppid();
            req.partnerId = payInfo.getPartnerid();
            req.prepayId = payInfo.getPrepayid();
            req.nonceStr = payInfo.getNoncestr();
            req.timeStamp = payInfo.getTimestamp();
            // Every field except this fixed package value comes straight from payInfo, so sign has
            // to match exactly these values.
            req.packageValue = "Sign=WXPay";
            req.sign = payInfo.getSign();
            MyApplication.api.sendReq(req);
        }
    }

    public static Boolean chechWXCanPay(Context activity) {
        // A fresh IWXAPI built from the APP_ID string resource is used only for the install and
        // version queries; it is separate from MyApplication.api.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, activity.getResources().getString(R.string.APP_ID), false);
        Boolean isCanPay = true;
        if (!api.isWXAppInstalled()) {
            ToastShow.show(activity, "您的手机没有安装微信", 1000);
            isCanPay = false;
        } else {
            // Returns false and shows a toast when the supported API level is below PAY_SUPPORTED_SDK_INT or
            // WeChat is not installed.
            int wxSdkVersion = api.getWXAppSupportAPI();
            if (wxSdkVersion >= Build.PAY_SUPPORTED_SDK_INT) {
                isCanPay = true;
            } else {
                ToastShow.show(MyApplication.getAppContext(), "您的微信版本过低，不支持支付", 1000);
                isCanPay = false;
            }

        }
        return isCanPay;
    }


    /**
     * 拉起小程序
     *
     * @param path 跳转地址
     */
    public static void initMini(String path) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID";  // 填小程序原始id
        // With a null path the request's path field is left unset.
        if(path != null){
            req.path = path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        }
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        MyApplication.api.sendReq(req);
    }
}
