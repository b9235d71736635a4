/*
 * Shows a payment-success screen titled 支付成功 with its back button hidden and two text buttons. One
 * button just closes this screen, and the other opens InsuranceListActivity and then closes this
 * one.
 */
package com.hh.ggr.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.ggr.R;
import com.hh.ggr.base.BaseActivity;

public class PaySucceeActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.back_btn)
    LinearLayout backBtn;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.btn_back_main)
    TextView btnBackMain;
    @BindView(R.id.btn_insurance_list)
    TextView btnInsuranceList;


    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_succee;
    }

    @Override
    protected void initView() {
        // Must run before the fields below are used, since they stay null until bound.
        ButterKnife.bind(this);
        titleText.setText("支付成功");
        backBtn.setVisibility(View.GONE);
        btnBackMain.setOnClickListener(this);
        btnInsuranceList.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back_main:
                finish();
                break;
            case R.id.btn_insurance_list:
                startActivity(new Intent(this, InsuranceListActivity.class));
                // Finishing after the start keeps this screen off the back stack, so backing out
                // of the list skips it.
                finish();
                break;
        }
    }


}
