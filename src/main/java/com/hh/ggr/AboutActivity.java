/*
 * Shows the about screen with a customer-service call button and a back button. Tapping call opens
 * a confirmation dialog. Only on confirm does it build an ACTION_CALL intent from the servicePhone
 * string resource. It starts the call only when CALL_PHONE is already granted, and otherwise shows
 * a toast pointing the user to the dialer. Views must be bound in onCreate before doClick can
 * compare against them.
 */
package com.hh.ggr;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.ggr.dialog.Mydialog;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.ToastShow;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.call_btn)
    Button call_btn;

    @BindView(R.id.title_text)
    TextView title;

    @BindView(R.id.action_layout)
    LinearLayout action_layout;

    @BindView(R.id.back_btn)
    LinearLayout back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_ggr);
        // Binding must come before the title and visibility calls below, since those fields are
        // null until then.
        ButterKnife.bind(this);
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        title.setText("关于我们");
        // The right-hand action area is not used on this screen.
        action_layout.setVisibility(View.GONE);
    }

    @OnClick({R.id.call_btn, R.id.back_btn})
    public void doClick(View view) {
        // Comparing by identity works because the click handler receives the same View objects
        // that binding stored in these fields.
        if (view == call_btn) {
            creatDialog("您将拨打客服电话!");
        } else if (view == back) {
            finish();
        }
    }

    /**
     * Both dialog buttons dismiss the dialog first; the cancel path does nothing else.
     */
    public void creatDialog(String message) {
        Mydialog mydialog = new Mydialog(this, message, "确认");
        mydialog.setClicklistener(new Mydialog.ClickListenerInterface() {
            @Override
            public void doCancel() {
                mydialog.dismiss();
            }

            @Override
            public void doConfirm() {
                mydialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(getResources().getString(R.string.servicePhone)));
                // No permission request is made here; a missing permission only falls back to a
                // toast message.
                if (ActivityCompat.checkSelfPermission(AboutActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ToastShow.show(AboutActivity.this, "权限申请失败，请前往拨号界面拨打客服电话！", 1000);
                } else {
                    startActivity(intent);
                }
            }
        });
        mydialog.show();
    }
}
