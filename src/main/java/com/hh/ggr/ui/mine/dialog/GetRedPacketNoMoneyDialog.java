/*
 * Shows a cancelable dialog whose content block is sized from the screen width, with one button
 * that opens MyRedPackageActivity and another that closes the dialog. The constructor casts the
 * context to Activity to read the screen resolution, so it must be given an Activity. onCreate
 * then inflates the layout, wires both buttons and resizes the block.
 */
package com.hh.ggr.ui.mine.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hh.ggr.R;
import com.hh.ggr.ui.mine.redpackage.MyRedPackageActivity;
import com.hh.ggr.util.ScreenUtil;

public class GetRedPacketNoMoneyDialog  extends Dialog {

    private Context context;
    private LinearLayout linearLayout;
    private TextView btnPushRedPacket;
    private ImageButton imageButton;

    /**
     * Screen width in pixels, read once in the constructor and used in onCreate to size the
     * content block.
     */
    private int mScreenWidth;// 屏幕宽度


    public GetRedPacketNoMoneyDialog(@NonNull Context context) {
        super(context, R.style.homeMapDialog);
        this.context=context;
        mScreenWidth = ScreenUtil.getResolution((Activity) context)[0];

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setContentView(R.layout.dialog_redpacket_no_money);
        linearLayout = (LinearLayout) findViewById(R.id.li_content);
        btnPushRedPacket = (TextView) findViewById(R.id.btn_push_red_packet);
        imageButton= (ImageButton) findViewById(R.id.btn_close);
        btnPushRedPacket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the activity from the context that was passed in and leaves the dialog
                // open behind it.
                context.startActivity(new Intent(context, MyRedPackageActivity.class));
            }
        });
        //这里调节大小和位置
        linearLayout.getLayoutParams().width=mScreenWidth - ScreenUtil.dip2px(context, 70);
        // The height keeps a 270:292 width-to-height ratio of the same inset width; e.g. on a 1080
        // px screen where dip2px(70) returns 210, the width is 870 and the height is 870*292/270 =
        // 940 after integer division.
        linearLayout.getLayoutParams().height=(mScreenWidth- ScreenUtil.dip2px(context, 70))*292/270;
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
