/*
 * Shows the integrity deposit information screen. initView binds the views, registers the activity
 * with AppManager, sets the title and white status bar, and colors part of the heading. The submit
 * button opens GuaranteeRechargeActivity with type "1". After a successful payment, that screen
 * reads the type to decide whether to go to MainActivity. The jump link opens MainActivity and
 * finishes this screen, but initView hides it.
 */
package com.hh.ggr.ui.mine.guarantee;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.ggr.R;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.manager.AppManager;
import com.hh.ggr.ui.MainActivity;
import com.hh.ggr.util.TitleBarColorUtils;

/**
 * 诚信保障金：
 */
public class GuaranteeActivity extends BaseActivity {
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.text_jump)
    TextView textJump;
    @BindView(R.id.submit_btn)
    TextView submitBtn;
    @BindView(R.id.text)
    TextView text;

    @Override
    public int getLayoutId() {
        return R.layout.activity_guarantee;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        AppManager.addActivity(this);
        titleText.setText("诚信保障金");
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        SpannableString spannableString = new SpannableString("1、什么是诚信保障金？");
        // Colors from index 5 to the end. The first five characters are "1、什么是", so only "诚信保障金？"
        // turns orange.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ffff7e22")), 5, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setText(spannableString);
        textJump.setVisibility(View.GONE);
        getIntent().getStringExtra("type");

    }

    /**
     * Picks the action by comparing the clicked view with the bound fields.
     */
    @OnClick({R.id.submit_btn, R.id.text_jump})
    public void onViewClicked(View view) {
        if (view == submitBtn) {
            startActivity(new Intent(this, GuaranteeRechargeActivity.class).putExtra("type", "1"));
        } else if (view == textJump) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }
}
