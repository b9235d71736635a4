/*
 * Shows one of several agreement texts, chosen by the "type" string extra of the launching intent.
 * "1" shows the user agreement view, "2" the insurance text view, and "3" reuses that second view
 * with a privacy text resource; each case sets a matching title.
 */
package com.hh.ggr.ui.mine.vip;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.ggr.R;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.util.TitleBarColorUtils;

public class ProtocolActivity extends BaseActivity {
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.tv_user)
    TextView tv_user;
    @BindView(R.id.tv_bao)
    TextView tv_bao;
    @Override
    public int getLayoutId() {
        return R.layout.activity_user_protocol;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        if (getIntent()!=null){
            // Each branch reads the extra again. A type other than "1", "2" or "3" leaves the
            // title and both text views as the layout defines them.
            if (getIntent().getStringExtra("type").equals("1")){
                titleText.setText("用户协议");
                tv_user.setVisibility(View.VISIBLE);
                tv_bao.setVisibility(View.GONE);
            }else if (getIntent().getStringExtra("type").equals("2")){
                titleText.setText("保险协议说明");
                tv_user.setVisibility(View.GONE);
                tv_bao.setVisibility(View.VISIBLE);
            }else if (getIntent().getStringExtra("type").equals("3")){
                titleText.setText("隐私协议");
                tv_user.setVisibility(View.GONE);
                tv_bao.setVisibility(View.VISIBLE);
                tv_bao.setText(R.string.mine_vip_text2);
            }
        }


    }
}
