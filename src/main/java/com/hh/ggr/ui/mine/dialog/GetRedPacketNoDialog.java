package com.hh.ggr.ui.mine.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.hh.ggr.R;
import com.hh.ggr.util.ScreenUtil;

public class GetRedPacketNoDialog extends Dialog{

    private Context context;
    private int mScreenWidth;
    private FrameLayout frameLayout;
    private TextView btnPushRedPacket;
    private TextView btnGeneralize;
    private ImageButton imageButton;

    private TextView tvContent;
    private int state;
    private ShareRedPacket shareRedPacket;

    public interface ShareRedPacket{
        void shareCallBack();
    }

    public void setShareRedPacket(ShareRedPacket shareRedPacket) {
        this.shareRedPacket = shareRedPacket;
    }

    /**
     * state is read once in onCreate, where it picks both the message and the button
     * label.
     */
    public GetRedPacketNoDialog(@NonNull Context context , int state) {
        // Uses the redPacketDialog style rather than the DhDialogStyle used by the other dialogs
        // here.
        super(context, R.style.redPacketDialog);
        this.context =context;
        this.state = state;
        // The context must be an Activity for this cast.
        mScreenWidth = ScreenUtil.getResolution((Activity)context)[0];
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back key and outside touches do not close it, so the close button and a set
        // ShareRedPacket are the only ways out.
        setCancelable(false);
        setContentView(R.layout.dialog_redpacket_no);
        frameLayout = findViewById(R.id.dialog_bg);
        btnPushRedPacket = findViewById(R.id.btn_push_red_packet);
        btnGeneralize = findViewById(R.id.btn_generalize);
        imageButton = findViewById(R.id.btn_close);
        tvContent = findViewById(R.id.tv_content);

        tvContent.setText(getText());
        btnGeneralize.setText(getBtnText());

        btnPushRedPacket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // no action for this button
            }
        });
        btnGeneralize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no ShareRedPacket set, the tap neither calls anything nor dismisses, and
                // the dialog stays open.
                if (shareRedPacket != null)
                {
                    shareRedPacket.shareCallBack();
                    GetRedPacketNoDialog.this.dismiss();
                }
            }
        });
        frameLayout.getLayoutParams().width = mScreenWidth - ScreenUtil.dip2px(context,10);
        // With a screen width of 1080 and dip2px returning 30, the frame is 1050 wide and 1050 *
        // 182 / 172 = 1111 high, a little taller than wide.
        frameLayout.getLayoutParams().height = (mScreenWidth - ScreenUtil.dip2px(context,10)) * 182/172 ;

        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetRedPacketNoDialog.this.dismiss();
            }
        });

    }

    /**
     * States 0 to 3 each map to a two-line message split by a newline; any other state gives an
     * empty text.
     */
    private String getText(){
        return state == 0 ? "我家的红包\n已经抢完了" : state == 1 ? "今天的机会\n用完了哦" :
                state == 2 ? "你已经来过\n我家了" : state == 3 ? "分享朋友圈\n再抢一次" : "";
    }

    /**
     * Uses the same state mapping as getText, so message and label always come from the same case;
     * states outside 0 to 3 give an empty label.
     */
    private String getBtnText(){
        return state == 0 ? "去别家试试手气吧" : state == 1 ? "明天再抢大红包吧" :
                state == 2 ? "去别家寻宝吧" : state == 3 ? "立即分享" : "";
    }
}
