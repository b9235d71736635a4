package com.hh.ggr.wxapi;

import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat delivers the pay result here. errCode 0 (paid) posts "paysucced", which the paying
 * screens wait for; any other result only closes this screen.
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        Log.d("WXPayEntryActivity", "pay result type " + resp.getType() + " errCode " + resp.errCode);
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post("paysucced");
        }
        finish();
    }
}
