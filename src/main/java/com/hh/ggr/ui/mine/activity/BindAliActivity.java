/*
 * Screen where the user types an account, confirms it in a dialog and asks BindAliPresenter to
 * bind it. initView binds views, attaches the presenter and builds a loading dialog. A submit
 * click checks the trimmed input, and bindAlipay asks for confirmation before calling the
 * presenter. Results come back through showDataSuccess or showDataError, and both dismiss the
 * loading dialog.
 */
package com.hh.ggr.ui.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.ggr.R;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.presenter.user.wallet.BindAliPresenter;
import com.hh.ggr.ui.home.pop.Mydialog;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.view.LoadingDialogBuilder;

public class BindAliActivity extends BaseActivity<BindAliPresenter, BaseBean> {
    @BindView(R.id.ali_num)
    EditText aliNumber;
    @BindView(R.id.title_text)
    TextView title;
    @BindView(R.id.submit_btn)
    Button submit;
    /**
     * Loading dialog created in initView; both result callbacks call dismissDialog on it.
     */
    private LoadingDialogBuilder builder;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_alipay;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title.setText("绑定支付宝");
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        // The presenter is fetched and attached here, before any click can reach bindAlipay, which
        // calls mPresenter.bindAli.
        mPresenter = getPresenter();
        mPresenter.attachView(this,getApplicationContext());
        builder = new LoadingDialogBuilder(this,"正在绑定...");
    }

    @OnClick({R.id.submit_btn})
    public void doClick(View v){
        // A blank entry such as "   " trims to empty and only shows a prompt toast; " abc " is
        // trimmed to "abc" before being passed on.
        if(v == submit){
            if(TextUtils.isEmpty(aliNumber.getText().toString().trim())){
                ToastShow.show(getApplicationContext(),"请输入支付宝账号");
            }else{
                bindAlipay(aliNumber.getText().toString().trim());
            }
        }
    }

    @Override
    public void showDataSuccess(BaseBean datas) {
        // On success the loading dialog is dismissed, the response message is shown as a toast and
        // the screen is closed through onBackPressed.
        super.showDataSuccess(datas);
        builder.dismissDialog();
        ToastShow.show(getApplicationContext(), datas.getMessage());
        onBackPressed();
    }

    @Override
    public void showDataError(String message) {
        super.showDataError(message);
        builder.dismissDialog();
    }

    /**
     * The parameter named phone holds the trimmed account text; it appears in the confirmation
     * text and reaches the presenter only when the user confirms, while cancel just closes the
     * dialog.
     */
    private void bindAlipay(String phone){
        final Mydialog mydialog = new Mydialog(this, "支付宝绑定到" + phone, "确认");
        mydialog.setClicklistener(new Mydialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                mydialog.dismiss();
                mPresenter.bindAli(phone);
            }

            @Override
            public void doCancel() {
                mydialog.dismiss();
            }
        });
        mydialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        fixInputMethodManagerLeak(BindAliActivity.this);
    }
}
