/*
 * Shows the VIP user agreement screen: it binds the title view and sets the status bar colour and
 * title text.
 */
package com.hh.ggr.ui.mine.vip;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.ggr.R;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.util.TitleBarColorUtils;

/**
 * ================================================
 * 开通VIP会员用户协议
 */
public class VipProtocolActivity extends BaseActivity {

    @BindView(R.id.title_text)
    TextView titleText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_protocol;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        // The title is set in code rather than in the layout.
        titleText.setText("VIP用户协议");

    }
}
