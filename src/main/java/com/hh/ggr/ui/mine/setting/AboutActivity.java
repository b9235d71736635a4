/*
 * About screen whose only action is calling customer service. The call button opens a Mydialog
 * confirmation, and confirming builds an ACTION_CALL intent from the servicePhone string resource.
 * The call starts only when CALL_PHONE is already granted; otherwise a toast asks the user to dial
 * manually, and no permission request is made here.
 */
package com.hh.ggr.ui.mine.setting;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.ggr.R;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.ui.home.pop.Mydialog;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.ToastShow;

/**
 * 关于
 *
 */
public class AboutActivity extends BaseActivity {
    @BindView(R.id.call_btn)
    Button callBtn;
    @BindView(R.id.title_text)
    TextView title;
    @Override
    public int getLayoutId() {
        return R.layout.activity_about_ggr;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        title.setText("关于我们");
        callBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                creatDialog("您将拨打客服电话!");
             }
        });
    }
    /**
     * Both buttons close the dialog first, so it is gone before the call screen or the toast
     * appears.
     */
    public void creatDialog(String msg ) {
        final Mydialog mydialog = new Mydialog(AboutActivity.this,msg,"确认");
        mydialog.setClicklistener(new Mydialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                mydialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(getResources().getString(R.string.servicePhone)));
                // ACTION_CALL dials directly and needs the CALL_PHONE runtime permission. Starting
                // it without the grant would throw a SecurityException, hence the check before
                // startActivity.
                if (ActivityCompat.checkSelfPermission(AboutActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ToastShow.show(AboutActivity.this,"权限申请失败，请前往拨号界面拨打客服电话！");
                } else {
                    startActivity(intent);
                }
            }

            @Override
            public void doCancel() {
                mydialog.dismiss();
            }
        });
        mydialog.show();
    }

}
