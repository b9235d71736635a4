/*
 * Shows the real-name verification result for the user bean held by MyApplication, and sets the
 * status text and button label from its certification code. Codes "1", "2" and "3" map to success,
 * under review and failure. The button closes the screen, except for code "3", where it first
 * opens CertificateActivity. The phone view dials a fixed number through Utils.callTel. initView
 * must run before any click, because it fills the userBean field that the click handler reads.
 */
package com.hh.ggr.ui.mine.identity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.ggr.R;
import com.hh.ggr.app.MyApplication;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.ui.mine.activity.CertificateActivity;
import com.hh.ggr.ui.mine.bean.UserBean;
import com.hh.ggr.util.Utils;

/**
 * theme: 实名认证结果页面
 */
public class StatusActivity extends BaseActivity {

    @BindView(R.id.text_state)
    TextView textState;
    @BindView(R.id.tv_tel)
    TextView tel;
    @BindView(R.id.submit_btn)
    Button submitBtn;

    /**
     * Read once in initView, so both the labels and the click behaviour reflect the status at the
     * time the screen opened.
     */
    private UserBean userBean;
    @Override
    public int getLayoutId() {
        return R.layout.activity_status;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        userBean = MyApplication.getInstance().getUserBean();
        // A null bean or any code other than "1" to "3" leaves the layout's default text and
        // button label.
        if(userBean != null){
            if("1".equals(userBean.getCertification())){
                textState.setText("个人实名认证成功");
                submitBtn.setText("我知道了");
            }else if("2".equals(userBean.getCertification())){
                textState.setText("个人实名认证审核中");
                submitBtn.setText("我知道了");
            }else if("3".equals(userBean.getCertification())){
                textState.setText("个人实名认证失败");
                submitBtn.setText("去认证");
            }
        }
    }

    @OnClick({R.id.submit_btn,R.id.tv_tel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit_btn:
                // With no user bean the button does nothing, instead of dereferencing null.
                if(userBean == null) break;
                if("1".equals(userBean.getCertification())){
                    finish();
                }else if("3".equals(userBean.getCertification())){
                    Intent it = new Intent(this,CertificateActivity.class);
                    startActivity(it);
                    // Finishing after starting CertificateActivity keeps this result page out of
                    // the back stack.
                    finish();
                }else if("2".equals(userBean.getCertification())){
                    finish();
                }
                break;
            case R.id.tv_tel:
                Utils.callTel(this, "4000-123-456");
                break;
        }
    }
}
