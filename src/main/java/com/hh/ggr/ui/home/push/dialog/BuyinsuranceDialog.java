/*
 * Shows a dialog that cannot be dismissed by back or an outside touch. Its content area and
 * background image are sized from the screen width. The cancel button cancels the dialog, and the
 * confirm button runs a listener supplied by the caller. The constructor reads the screen width
 * once, and onCreate builds the views when the dialog is first shown. setClickListener must
 * therefore be called before showing, because onCreate attaches whatever listener is set at that
 * moment.
 */
package com.hh.ggr.ui.home.push.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hh.ggr.R;
import com.hh.ggr.util.ScreenUtil;

public class BuyinsuranceDialog extends Dialog {

    private Context context;

    private LinearLayout linearLayout;

    private ImageView bgDialog;

    private TextView btnCancel,btnAffirm,dTitle;

    private int mScreenWidth;

    private View.OnClickListener clickListener;

    public BuyinsuranceDialog(@NonNull Context context) {
        super(context,R.style.DhDialogStyle);
        this.context = context;
        // The context is cast to Activity, so this dialog can only be built from an activity
        // context.
        mScreenWidth = ScreenUtil.getResolution((Activity) context)[0];
    }

    public void setClickListener (View.OnClickListener listener){
        this.clickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside touches are ignored; the dialog closes only through cancel()
        // from the cancel button or through caller code.
        setCancelable(false);
        setContentView(R.layout.dialog_buy_insurance_n);
        linearLayout  = findViewById(R.id.li_content);
        bgDialog = findViewById(R.id.bg_dialog);
        btnCancel = findViewById(R.id.btn_cancel);
        btnAffirm = findViewById(R.id.btn_affirm);
        dTitle = findViewById(R.id.hint_title);
        dTitle.getPaint().setFakeBoldText(true);
        // Example: a 1080 px wide screen at density 3 subtracts 390 px for 130 dp, giving 690 px.
        // The height becomes 690 * 203 / 246 = 569 px after integer division, keeping a 246:203
        // aspect.
        linearLayout.getLayoutParams().width = mScreenWidth - ScreenUtil.dip2px(context,130);
        bgDialog.getLayoutParams().width = mScreenWidth - ScreenUtil.dip2px(context,130);
        bgDialog.getLayoutParams().height = (mScreenWidth - ScreenUtil.dip2px(context,130)) * 203 / 246;
        // The confirm listener is not wrapped, so confirming does not dismiss the dialog unless
        // the caller's listener does so.
        btnAffirm.setOnClickListener(clickListener);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
    }

}
