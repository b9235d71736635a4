package com.hh.ggr.ui.mine.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hh.ggr.R;
import com.hh.ggr.ui.mine.activity.MineJoinActivity;
import com.hh.ggr.ui.mine.bean.CheckIsFirstBean;
import com.hh.ggr.util.ScreenUtil;
import com.hh.ggr.util.SharedPreferencesUtil;

public class CheckIsFirstDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private int mScreenWidth;
    private LinearLayout content;
    private TextView tvHintType;
    private TextView tvWorkerType;
    private TextView tvMoney;
    private CheckBox checkBox;
    private Button btnCancel;
    private Button btnConfirm;
    private int type;
    /**
     * Mirrors the checkbox through its listener; it stays false until the user ticks the box.
     */
    private boolean isCheched;
    private CheckIsFirstBean bean;

    public CheckIsFirstDialog(@NonNull Context context , int type , CheckIsFirstBean bean) {
        super(context, R.style.DhDialogStyle);
        this.context = context;
        // The context must be an Activity for this cast.
        mScreenWidth = ScreenUtil.getResolution((Activity)context)[0];
        this.type = type;
        // bean is read only in onCreate and only for types 0 and 1, where it must be non-null.
        this.bean = bean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setContentView(R.layout.dialog_check_is_first);
        content = findViewById(R.id.content);
        // The content width is the screen width minus 80dp in pixels.
        content.getLayoutParams().width = mScreenWidth - ScreenUtil.dip2px(context,80);
        tvHintType = findViewById(R.id.tv_hint_type);
        tvWorkerType = findViewById(R.id.tv_worker_type);
        tvMoney = findViewById(R.id.tv_money_number);
        checkBox = findViewById(R.id.checkbox);
        btnCancel = findViewById(R.id.btn_cancel);
        btnConfirm = findViewById(R.id.btn_confirm);
        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isCheched = isChecked;
            }
        });

        // For any type other than 0 or 1, the texts keep whatever the layout defines.
        if (type == 0)
        {
            tvHintType.setText("成功添加");
            tvWorkerType.setText("【我的业务】");
            tvMoney.setText("赠送"+bean.getBusiness_coin()+"广告币");
            btnConfirm.setText("去添加");
        }
        else if (type == 1)
        {
            tvHintType.setText("成功");
            tvWorkerType.setText("【接单/发单】");
            tvMoney.setText("赠送"+bean.getOrder_coin()+"广告币");
            btnConfirm.setText("去看看");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.btn_cancel:
                // "don't show again" was ticked: remember it for this dialog type
                if (isCheched)
                {
                    // Any type other than 0 writes is_first_push, including values above 1.
                    if (type == 0)
                    {
                        SharedPreferencesUtil.put(context , "is_first_add" , "1");
                    }
                    else
                    {
                        SharedPreferencesUtil.put(context , "is_first_push" , "1");
                    }
                }
                dismiss();
                break;

            case R.id.btn_confirm:
                // The same flag write as for cancel, so ticking the box takes effect whichever
                // button closes the dialog.
                if (isCheched)
                {
                    if (type == 0)
                    {
                        SharedPreferencesUtil.put(context , "is_first_add" , "1");
                    }
                    else
                    {
                        SharedPreferencesUtil.put(context , "is_first_push" , "1");
                    }
                }
                // Only type 0 opens a screen; for type 1, confirm just dismisses.
                if (type == 0)
                {
                    // The Activity context passed to the constructor starts the activity, so no
                    // new-task flag is needed.
                    context.startActivity(new Intent(context , MineJoinActivity.class));
                }
                dismiss();
                break;
        }
    }
}
