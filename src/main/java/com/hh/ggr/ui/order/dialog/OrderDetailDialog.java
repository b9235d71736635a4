/*
 * Shows a non-cancellable prompt whose title text has a three-character slice coloured amber and
 * drawn in fake bold, with a submit button wired to a caller-supplied listener. Only the close
 * image dismisses it. The content panel is sized to the screen width minus 80 dp, using the width
 * captured in the constructor.
 */
package com.hh.ggr.ui.order.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hh.ggr.R;
import com.hh.ggr.util.ScreenUtil;
import com.hh.ggr.util.Utils;

/**
 * 订单详情
 */
public class OrderDetailDialog extends Dialog {
    private LinearLayout linearLayout;
    private Context context;
    private String content, subTv;
    private TextView dTitle, sub;
    private View.OnClickListener clickListener;
    private ImageView btnCancel;

    private int mScreenWidth;


    public OrderDetailDialog(@NonNull Context context, View.OnClickListener clickListener, String content, String subTv) {
        super(context, R.style.DhDialogStyle);
        this.context = context;
        this.content = content;
        this.subTv = subTv;
        this.clickListener = clickListener;
        // Casts the context to Activity, so the dialog can only be built from an Activity.
        mScreenWidth = ScreenUtil.getResolution((Activity) context)[0];
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back key and outside taps do nothing; only the cancel image closes the dialog.
        setCancelable(false);
        setContentView(R.layout.item_order_detail);
        linearLayout = findViewById(R.id.li_content);
        btnCancel = findViewById(R.id.cancel_item);
        dTitle = findViewById(R.id.hint_title);
        sub = findViewById(R.id.btn_submit);

        try {
            SpannableString spannableString = new SpannableString(content);
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FBB300"));

            // Colours the characters from length-6 up to length-3, exclusive: a 10-character
            // content gets indices 4, 5 and 6 coloured. A null content or one shorter than six
            // characters throws, and the catch then skips the submit text, its listener and the
            // bold title.
            spannableString.setSpan(span, spannableString.length() - 6, spannableString.length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            dTitle.setText(spannableString);
            sub.setText(subTv == null ? "" : subTv);
            sub.setOnClickListener(clickListener);
            TextPaint tp = dTitle.getPaint();
            tp.setFakeBoldText(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs outside the try, so the panel is sized even when the title formatting fails.
        linearLayout.getLayoutParams().width = mScreenWidth - Utils.dip2px(context, 80f);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
    }
}
