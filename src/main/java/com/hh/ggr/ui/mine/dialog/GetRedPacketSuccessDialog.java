/*
 * Shows a cancelable dialog that announces a received red-packet amount, with a share button that
 * hands off to a ShareRedPacket callback and a close button. onCreate binds the views, so setMoney
 * writes the amount only when called after the dialog has been created; earlier calls find tvMoney
 * null and do nothing. setShareRedPacket must be called before the share button can be pressed,
 * because the click calls the stored callback directly.
 */
package com.hh.ggr.ui.mine.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.hh.ggr.R;
import com.hh.ggr.util.ScreenUtil;

public class GetRedPacketSuccessDialog extends Dialog {

    private Context context;
    private FrameLayout frameLayout;
    private Button pushButton;
    private ImageButton imageButton;
    private int mScreenWidth;// 屏幕宽度

    private TextView tvMoney;

    public void setShareRedPacket(GetRedPacketNoDialog.ShareRedPacket shareRedPacket) {
        this.shareRedPacket = shareRedPacket;
    }

    /**
     * The callback type is declared inside GetRedPacketNoDialog; it is called when the share
     * button is tapped.
     */
    private GetRedPacketNoDialog.ShareRedPacket shareRedPacket;  //立即分享


    public void setMoney(String money) {
        if (tvMoney!=null) {
            // A null amount is shown as "0.00" rather than as empty text.
            tvMoney.setText(money==null?"0.00":money);
        }
    }
    public GetRedPacketSuccessDialog(@NonNull Context context) {
        super(context, R.style.redPacketDialog);
        this.context = context;
        mScreenWidth = ScreenUtil.getResolution((Activity) context)[0];
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setContentView(R.layout.dialog_redpacket_success);
        frameLayout = (FrameLayout) findViewById(R.id.fl_content);

        tvMoney = (TextView) findViewById(R.id.tv_money);
        pushButton = (Button) findViewById(R.id.btn_push);
        imageButton= (ImageButton) findViewById(R.id.btn_close);
         pushButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The callback runs before dismiss, so the receiver acts while this dialog
                        // is still showing.
                        shareRedPacket.shareCallBack();
                        dismiss();
                    }
                });
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
