/*
 * Shows a PasswordInputView and returns the entered text as soon as it reaches six characters. The
 * text goes back as the extra "password" with result code CoderManager.PASSWORD_RESULT. The close
 * button finishes with no result intent, which PayselfActivity detects as null data and ignores.
 */
package com.hh.ggr.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.ggr.R;
import com.hh.ggr.manager.CoderManager;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.view.PasswordInputView;

public class PasswordActivity extends Activity{
    @BindView(R.id.close_btn)
    ImageView close;
    @BindView(R.id.again_paypswd_pet)
    PasswordInputView passwordInputView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);
        ButterKnife.bind(this);
        TitleBarColorUtils.setStatusColor(this,R.color.none);
        passwordInputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Finishing on the sixth character means there is no confirm step. The value is
                // read back from the view rather than from s.
                if (s.length()==6){
                    Intent intent = new Intent();
                    intent.putExtra("password",passwordInputView.getText().toString());
                    setResult(CoderManager.PASSWORD_RESULT,intent);
                    finish();
                }
            }
        });
    }
    @OnClick({R.id.close_btn})
    public void doClick(View view){
        if (view==close){
            finish();
        }
    }
}
