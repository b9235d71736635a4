/*
 * Lets the signed-in user bind an Alipay account entered on screen. onCreate sets the layout,
 * binds the views and then runs initView, which sets the title, hides the action area and reads
 * the user from the application. Tapping submit with a non-empty account opens a confirm dialog,
 * and confirming calls GetServer.BindAli. A reply with code 0 shows a success toast and closes the
 * screen, while a network error shows a failure toast.
 */
package com.hh.ggr;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.ggr.bean.UserBean;
import com.hh.ggr.dialog.Mydialog;
import com.hh.ggr.httpunit.GetServer;
import com.hh.ggr.util.FastJsonUtil;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.ToastShow;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class BindAliActivity extends BaseActivity {
    @BindView(R.id.title_text)
    TextView title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_alipay);
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        // Binding must come before initView, which writes to the bound title and action_layout
        // fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        title.setText("绑定支付宝");
        action_layout.setVisibility(View.GONE);
        userBean= DhApplication.getApp().getUserBean();
    }

    @BindView(R.id.action_layout)
    LinearLayout action_layout;

    @BindView(R.id.ali_num)
    EditText ali_num;
    @BindView(R.id.back_btn)
    LinearLayout back;
    @BindView(R.id.submit_btn)
    Button submit;
    private UserBean userBean;

    @OnClick({R.id.back_btn, R.id.submit_btn})
    public void doClick(View v) {
        if (v == back) {
            finish();
        } else if (v == submit) {
            // An empty account is ignored with no message. The text is read again below instead of
            // reusing this value.
            if (ali_num.getText().toString().equals("")) {
               return;
            }
            bindAlipay(ali_num.getText().toString());
        }
    }

    private void bindAlipay(String account) {
        // Nothing is sent until the user confirms the account in this dialog.
        final Mydialog mydialog = new Mydialog(this, "支付宝绑定到" + account, "确认");
        mydialog.setClicklistener(new Mydialog.ClickListenerInterface() {

            @Override
            public void doConfirm() {
                // The dialog is dismissed before the request starts, so the reply arrives with no
                // dialog showing.
                mydialog.dismiss();
                GetServer.BindAli(userBean.getId(), userBean.getToken(), account, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Logger.e(e.getMessage());
                        ToastShow.show(BindAliActivity.this, "绑定支付宝失败", 1000);
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        Logger.e(s);
                        Integer code = FastJsonUtil.getNoteInteger(s, "code");
                        // Only code 0 gives feedback and finishes. Other codes are only
                        // logged.
                        if (code == 0) {
                            ToastShow.show(BindAliActivity.this, "绑定支付宝成功", 1000);
                            finish();
                        }
                    }
                });
            }

            @Override
            public void doCancel() {
                // Cancel only dismisses the dialog. The entered account stays in the field for
                // another try.
                mydialog.dismiss();
            }
        });
        mydialog.show();
    }
}
