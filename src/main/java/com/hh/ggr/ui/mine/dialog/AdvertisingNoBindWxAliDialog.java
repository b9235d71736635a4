/*
 * Shows a prompt whose hint text and two button labels depend on an int type, and hands that type
 * to a BindCallback when the bind button is tapped. The constructor reads the screen size and
 * stores the callback. onCreate inflates the layout, sizes the card and background image from that
 * width, and wires both buttons. setHintData fills the texts only once the views exist, so it must
 * be called after onCreate (for example after show()) for them to appear. The cancel button just
 * cancels the dialog.
 */
package com.hh.ggr.ui.mine.dialog;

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

public class AdvertisingNoBindWxAliDialog extends Dialog {

    private Context context;
    private int mScreenWidth;
    private LinearLayout linearLayout;
    private ImageView imageViewBg;
    private TextView tvHint;
    private TextView btnBind;
    private TextView btnCancel;
    private BindCallback callback;
    private int type;

    public AdvertisingNoBindWxAliDialog(@NonNull Context context, BindCallback callback)
    {
        super(context, R.style.DhDialogStyle);
        this.context =context;
        // The context is cast to Activity, so it must be one or a ClassCastException is thrown;
        // element 0 of the returned array is kept as mScreenWidth.
        mScreenWidth = ScreenUtil.getResolution((Activity)context)[0];
        this.callback = callback;
    }

    public void setCallback(BindCallback callback) {
        this.callback = callback;
    }

    public void setHintData(int type)
    {
        // type is stored even when the views are still null, so the bind button always reports the
        // latest value to the callback.
        this.type = type;
        if (tvHint != null && context != null)
        {
            // Types 0 and 1 each pick their own hint, and every other value falls to the third
            // string. Only type 2 switches the button labels, so type 3 shows the third hint with
            // the same labels as 0 and 1.
            tvHint.setText(type == 0 ? context.getString(R.string.mine_pot_forward_ali_hint) :
                    type == 1 ? context.getString(R.string.mine_pot_forward_wx_hint) :
                            context.getString(R.string.mine_pot_forward_no_hint));
            btnBind.setText(type == 2 ? "全部提现" : "立即绑定");
            btnCancel.setText(type == 2 ? "重新选择" : "暂不绑定");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setContentView(R.layout.dialog_no_bind_wx_ali);

        linearLayout = findViewById(R.id.li_wx_bind_dialog);

        imageViewBg = findViewById(R.id.dialog_bg);
        tvHint = findViewById(R.id.dialog_hint_text);
        btnBind = findViewById(R.id.btn_bind);
        btnCancel = findViewById(R.id.btn_cancel);
        linearLayout.getLayoutParams().width = mScreenWidth - ScreenUtil.dip2px(context,60);
        // With a screen width of 1080 and dip2px returning 180, the card and image are 900 wide,
        // and the image is 900 * 157 / 315 = 448 high after integer division.
        imageViewBg.getLayoutParams().width = mScreenWidth - ScreenUtil.dip2px(context,60);
        // keep the background image at its 315:157 aspect ratio
        imageViewBg.getLayoutParams().height = (mScreenWidth - ScreenUtil.dip2px(context,60)) * 157/315 ;

        btnBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is not dismissed here, so closing it after a bind is up to the
                // callback; type is 0 if setHintData was never called.
                callback.bandListener(type);
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdvertisingNoBindWxAliDialog.this.cancel();
            }
        });

    }

    public interface BindCallback
    {
        void bandListener(int type);
    }
}
