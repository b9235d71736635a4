/*
 * Collects a six-character payment password. The amount and fee come from the "money" and
 * "deduct_money" extras, and the soft keyboard is forced up on open. Once the PasswordInputView
 * holds six characters, they go back to the caller in the "password" extra with result code
 * CoderManager.PASSWORD_RESULT. Leaving through the close button or back hides the keyboard and
 * plays the activity_bottom_out exit animation, with no result set on that path.
 */
package com.hh.ggr.ui.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.ggr.R;
import com.hh.ggr.manager.CoderManager;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.view.PasswordInputView;

public class WithdrawPasswordActivity extends Activity {

    @BindView(R.id.tv_password)
    PasswordInputView tvPassword;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_money_deduct)
    TextView tvMoneyDeduct;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_password);
        ButterKnife.bind(this);
        TitleBarColorUtils.setStatusColor(this, R.color.color_00000000);
        // The keyboard is requested as soon as the screen opens, so typing can start without
        // tapping the field.
        showSoftInput(this, tvPassword);

        if (getIntent() != null) {
            tvMoney.setText("¥" + getIntent().getStringExtra("money"));
            tvMoneyDeduct.setText("额外扣除 ¥" + getIntent().getStringExtra("deduct_money")+" 手续费");
        }

        tvPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // At 6 characters the password goes back in the "password" extra with result code
                // PASSWORD_RESULT. setResult runs before onBackPressed so the caller receives it.
                if (editable.length() == 6) {
                    Intent intent = new Intent();
                    String pass = tvPassword.getText().toString();
                    intent.putExtra("password", pass);
                    setResult(CoderManager.PASSWORD_RESULT, intent);
                    showSoftInput(WithdrawPasswordActivity.this, tvPassword);
                    onBackPressed();
                }
            }
        });

    }

    /**
     * 显示键盘
     *
     * @param editText:
     */
    public boolean showSoftInput(Activity activity, EditText editText){
        // Makes the field focusable and focuses it, then sets the window's soft-input mode to
        // always visible. The return value is always true.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        return true;
    }

    /**
     * 隐藏软键盘
     */
    public boolean hideSoftKeyboard(Activity activity){
        // Hides the keyboard through the window token of the currently focused view. The return
        // value is always false.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        return false;
    }

    @Override
    public void onBackPressed() {
        // The enter animation 0 means the screen underneath appears without animation, while this
        // one leaves with activity_bottom_out.
        super.onBackPressed();
        hideSoftKeyboard(this);
        overridePendingTransition(0, R.anim.activity_bottom_out);
        finish();
    }

    @OnClick(R.id.btn_close)
    public void doClick(View view) {
        // btn_close is the only id routed here; it behaves exactly like the back key.
        switch (view.getId()) {
            case R.id.btn_close:
                onBackPressed();
                break;
        }
    }
}
