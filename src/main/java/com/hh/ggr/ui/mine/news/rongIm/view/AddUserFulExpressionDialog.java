/*
 * Shows a dialog where the user types a short phrase, used both for adding one and for changing
 * one, as chosen by isEdit at construction. After show(), onCreate binds the views, and only then
 * can setEdit prefill the text. A watcher recolours the confirm button and updates a character
 * counter on every change. Confirm hands the trimmed text to the SendCallBack and closes the
 * dialog, while cancel clears the field and closes it.
 */
package com.hh.ggr.ui.mine.news.rongIm.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hh.ggr.R;
import com.hh.ggr.app.MyApplication;
import com.hh.ggr.util.ScreenUtil;
import com.hh.ggr.util.ToastShow;

public class AddUserFulExpressionDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private LinearLayout content;
    private TextView title;
    private TextView btnCancel;
    private TextView btnConfirm;
    private EditText edtContent;
    private TextView tvNum;
    private int mScreenWidth;
    private boolean isEdit;//是否编辑 false--新增

    private SendCallBack sendCallBack;

    public void setSendCallBack(SendCallBack sendCallBack) {
        this.sendCallBack = sendCallBack;
    }

    /**
     * Prefills the field only after onCreate has run, that is after show(). Called earlier,
     * edtContent is still null and the text is dropped. A null content leaves the field as it is.
     */
    public void setEdit(String content) {
        if (content != null && edtContent != null) {
            edtContent.setText(content);
        }

    }

    /**
     * The context must be an Activity, because it is cast to read the screen resolution. The first
     * element of that resolution is kept as the width used in onCreate.
     */
    public AddUserFulExpressionDialog(@NonNull Context context, boolean isEdit) {
        super(context, R.style.DhDialogStyle);
        this.context = context;
        this.isEdit = isEdit;
        mScreenWidth = ScreenUtil.getResolution((Activity) context)[0];
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setContentView(R.layout.dialog_useful_edit);
        content = (LinearLayout) findViewById(R.id.dialog_useful_content);
        // The dialog width is the screen width minus 50dp. For example, a 1080px screen at 3x
        // density gives 1080 - 150 = 930px.
        content.getLayoutParams().width = mScreenWidth - ScreenUtil.dip2px(context, 50);
        title = (TextView) findViewById(R.id.tv_useful_title);
        btnCancel = (TextView) findViewById(R.id.btn_cancel);
        btnConfirm = (TextView) findViewById(R.id.btn_confirm);
        tvNum = (TextView) findViewById(R.id.tv_num);
        edtContent = (EditText) findViewById(R.id.edt_commit);
        // The title text depends only on the isEdit flag passed to the constructor.
        title.setText(isEdit ? "修改常用语言" : "新增常用语");
        edtContent.addTextChangedListener(watcher);
        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after every edit. A non-empty field gets the btn_submit_origin_r_60 background
            // and an empty one gets btn_submit_graw_r_60. The counter shows the length against
            // 200, so 12 characters gives "12/200".
            btnConfirm.setBackground(s.length() > 0 ? content.getResources().getDrawable(R.drawable.btn_submit_origin_r_60) : content.getResources().getDrawable(R.drawable.btn_submit_graw_r_60));
            tvNum.setText(s.length() + "/200");
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                // Clearing on cancel means a reused dialog instance reopens empty. setText also
                // fires the watcher, which resets the button and shows 0/200.
                if (!TextUtils.isEmpty(edtContent.getText())) {
                    edtContent.setText("");
                }
                AddUserFulExpressionDialog.this.dismiss();
                break;
            case R.id.btn_confirm:
                // A field that is empty or holds only whitespace is rejected. Accepted input
                // is delivered after trim().
                if (TextUtils.isEmpty(edtContent.getText().toString().trim())) {
                    ToastShow.show(MyApplication.getAppContext(), "请输入常用语");
                } else {
                    // With no callback set, the text is still cleared and the dialog still closes.
                    if (sendCallBack != null) {
                        sendCallBack.sendMessage(edtContent.getText().toString().trim());
                    }
                    edtContent.setText("");
                    AddUserFulExpressionDialog.this.dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Receives the trimmed, non-empty text entered in the dialog.
     */
    public interface SendCallBack {
        void sendMessage(String content);
    }
}
