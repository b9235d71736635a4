/*
 * Sets up the contact screen in initView: a white status bar, the title, and the number shown in
 * tv_tel. Two taps are wired: one dials that same number and one on back_btn closes the screen.
 */
package com.hh.ggr.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import com.hh.ggr.R;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.Utils;

/**
 * 联系客服: shows the service line (the number StatusActivity calls too); tapping it opens the
 * dialler.
 */
public class ContactUsActivity extends BaseActivity {

    /**
     * The same constant is both shown and dialled, so the visible text and the dialled number
     * cannot drift apart.
     */
    private static final String SERVICE_PHONE = "4000-123-456";

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact_us;
    }

    @Override
    protected void initView() {
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        ((TextView) findViewById(R.id.title_text)).setText("联系客服");
        // The cast is unchecked at compile time; if tv_tel is not a TextView in the layout, this
        // throws ClassCastException.
        TextView tel = (TextView) findViewById(R.id.tv_tel);
        tel.setText(SERVICE_PHONE);
        tel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.callTel(ContactUsActivity.this, SERVICE_PHONE);
            }
        });
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
