/*
 * Shows a red-packet reward popup that grows in from a horizontal point chosen by the location
 * sign, then plays a Lottie animation and a sound. Every close request goes through the overridden
 * dismiss, which shrinks the panel toward a similar point. Only when that exit animation ends does
 * it tell the listener the packet was received and actually close the window. A flag shared
 * between dismiss and the exit callback keeps a second close request from starting another exit
 * animation.
 */
package com.hh.ggr.ui.order.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.hh.ggr.R;
import com.hh.ggr.ui.order.callBack.GetRedPacketSuccessListener;
import com.hh.ggr.util.SoundHelp;

/**
 * 红包弹框
 */
public class EvaluateRedEnvelopesDialog extends Dialog {

    /**
     * Exists only after onCreate, so setMoney calls made before the dialog is shown are dropped.
     */
    private TextView tvMoney;
    private RelativeLayout relativeLayout;
    private LottieAnimationView lottieAnimationView;
    private Context context;
    private Button btnShare;
    private ImageView cancel;
    /**
     * Guards the exit animation: true from the first dismiss call until the posted close runs.
     */
    private Boolean isAnimal = false;
    private GetRedPacketSuccessListener listener;
    /**
     * Only its sign matters: negative, zero or positive picks a left, centre or right pivot for
     * both animations.
     */
    private int location;

    public EvaluateRedEnvelopesDialog(@NonNull Context context, GetRedPacketSuccessListener listener, int location) {
        super(context, R.style.homeMapDialog);
        this.context = context;
        this.location = location;
        this.listener = listener;
    }


    /**
     * Shows an empty string for null; does nothing before onCreate has found the TextView.
     */
    public void setMoney(String money) {
        if (tvMoney != null) {
            tvMoney.setText(money == null ? "" : money);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setContentView(R.layout.dialog_evaluate_red_packet);
        relativeLayout = (RelativeLayout) findViewById(R.id.rl_get_red_packet_success);
        tvMoney = (TextView) findViewById(R.id.tv_red_money);
        btnShare = (Button) findViewById(R.id.btn_share);
        cancel = (ImageView) findViewById(R.id.cancel_item);
        lottieAnimationView = (LottieAnimationView) findViewById(R.id.lottie_view);

        // Tapping the panel closes it through the animated dismiss below, not straight away.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.shareCallBack();
            }
        });

        // Started after the views are bound because the start animation's end callback uses
        // lottieAnimationView.
        relativeLayout.startAnimation(getStartAnimation());

        WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // Stretches the window to the full display width; the height keeps whatever the style
        // gives it.
        p.width = d.getWidth();
        getWindow().setAttributes(p);     //设置生效
    }

    /**
     * Overridden so the back key, which can cancel this dialog and so calls dismiss, also goes
     * through the exit animation. Calls made while it runs, or before onCreate (layout still
     * null), do nothing.
     */
    @Override
    public void dismiss() {
        if (!isAnimal && relativeLayout != null) {
            isAnimal = true;
            relativeLayout.startAnimation(getExitAnimation());
        }
    }


    /**
     * 获取动画
     */
    public Animation getStartAnimation() {

        // Horizontal pivot as a fraction of the panel width; for example location -2 gives 0.23,
        // so the panel grows out of a point 23% from its left edge and 53% down.
        float pt;
        if (location < 0) {
            pt = 0.23F;
        } else if (location == 0) {
            pt = 0.5F;
        } else if (location > 0) {
            pt = 0.77F;
        } else {
            pt = 0.5F;
        }
        // true makes the fade and the scale share one interpolator, so both run in step over the
        // same 500 ms.
        AnimationSet set = new AnimationSet(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, pt, Animation.RELATIVE_TO_SELF, 0.53f);
        set.addAnimation(alphaAnimation);
        set.addAnimation(scaleAnimation);
        set.setDuration(500);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The Lottie file and its image folder are loaded only here, after the grow-in
                // ends, so the burst plays over a fully shown panel along with the sound.
                lottieAnimationView.setAnimation("red_packet.json");
                lottieAnimationView.setImageAssetsFolder("images");
                lottieAnimationView.playAnimation();
                new SoundHelp(context).playSound(R.raw.redpacket_voice);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        return set;
    }

    private Animation getExitAnimation() {
        // Close to the start pivots but not equal: 0.25 / 0.5 / 0.75 for negative / zero /
        // positive location.
        float pt;
        if (location < 0) {
            pt = 0.25F;
        } else if (location == 0) {
            pt = 0.5F;
        } else if (location > 0) {
            pt = 0.75F;
        } else {
            pt = 0.5F;
        }
        AnimationSet set = new AnimationSet(true);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, pt, Animation.RELATIVE_TO_SELF, 0.53f);
        set.addAnimation(scaleAnimation);
        // Keeps the panel at zero scale after the animation, so it doesn't jump back to full size
        // before the window goes away.
        set.setFillAfter(true);
        set.setDuration(1000);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (relativeLayout != null) {
                    // Posting runs the close on a later pass of the message loop instead of inside
                    // the animation callback.
                    relativeLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            // Cleared before closing so a later show and dismiss of the same
                            // dialog can animate again.
                            isAnimal = false;
                            if (listener != null) {
                                listener.GetRedPacketSuccess();
                            }
                            // Calls Dialog's own dismiss, bypassing the override so the animation
                            // isn't started again.
                            EvaluateRedEnvelopesDialog.super.dismiss();
                        }
                    });

                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        return set;
    }

}
