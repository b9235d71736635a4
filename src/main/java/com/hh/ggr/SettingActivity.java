/*
 * Shows a settings screen whose rows open other screens and whose logout row asks for confirmation
 * in a bottom dialog. ButterKnife binds the layout's views into the fields in onCreate, and
 * doClick compares the clicked view with those fields to pick an action. Confirming logout sends
 * the stored user id and token through GetServer.loginOut. On a zero code, the shared callback
 * deletes the user's image, clears the user from DhApplication and SharedPreferences, opens
 * LoginActivity and finishes the activities tracked by AppManager. The fields must be bound before
 * any click arrives, because doClick relies on reference equality with them.
 */
package com.hh.ggr;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.ggr.httpunit.GetServer;
import com.hh.ggr.manager.AppManager;
import com.hh.ggr.ui.mine.activity.ProtocolActivity;
import com.hh.ggr.util.FastJsonUtil;
import com.hh.ggr.util.ImageUtils;
import com.hh.ggr.util.SharedPreferencesUtil;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.ToastShow;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity {

    /**
     * Opens the logout confirmation dialog rather than logging out directly.
     */
    @BindView(R.id.login_out_btn)
    RelativeLayout login_out_btn;

    //标题
    @BindView(R.id.title_text)
    TextView title;// 标题

    /**
     * Hidden in onCreate, since this screen has no save action.
     */
    @BindView(R.id.action_layout)
    LinearLayout save_layout; //右侧保存

    //back button
    @BindView(R.id.back_btn)
    LinearLayout back;

    @BindView(R.id.push_to_editphone)
    RelativeLayout push_to_editphone;

    @BindView(R.id.push_to_aboutus)
    RelativeLayout push_to_aboutus;

    @BindView(R.id.push_to_advise)
    RelativeLayout push_to_advise;

    @BindView(R.id.push_to_protocol)
    RelativeLayout push_to_protocol;

    @BindView(R.id.push_to_voice)
    RelativeLayout push_to_voice;

    /**
     * Holds the current user; set in onCreate and read when logging out, so its user bean must be
     * non-null by then.
     */
    private DhApplication app;


    /**
     * One handler serves all bound rows: the binding class routes each click here, and comparing v
     * with the bound fields by reference picks the target screen. A view that matches none of them
     * is ignored.
     */
    @OnClick({R.id.login_out_btn, R.id.back_btn, R.id.push_to_editphone, R.id.push_to_aboutus,
            R.id.push_to_advise, R.id.push_to_protocol, R.id.push_to_voice})
    public void doClick(View v) {
        if (v == login_out_btn) {
            showTipPopupWindow();
        } else if (v == back) {
            finish();
        } else if (v == push_to_editphone) {
            startActivity(new Intent(this, EditPhoneActivity.class));
        } else if (v == push_to_aboutus) {
            startActivity(new Intent(this, AboutActivity.class));
        } else if (v == push_to_advise) {
            startActivity(new Intent(this, AdviseActivity.class));
        } else if (v == push_to_protocol) {
            startActivity(new Intent(this, ProtocolActivity.class));
        } else if (v == push_to_voice) {
            startActivity(new Intent(this, SelectVoiceActivity.class));
        }
    }

    /**
     * Runs when the server replies to the logout request, after the dialog has already been
     * dismissed.
     */
    private StringCallback callback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            // On a network failure the login state is left untouched; the message is only logged
            // and shown in a toast.
            Logger.e(e.getMessage());
            ToastShow.show(SettingActivity.this, e.getMessage(), 1000);
        }

        @Override
        public void onResponse(String response, int id) {

            Logger.e(response);
            // Only a JSON code of 0 counts as success; any other code leaves the session in place
            // and shows no message.
            if (FastJsonUtil.getNoteInteger(response, "code") == 0) {

                // The image is removed before the user bean is cleared, because its username is
                // needed to find the image.
                ImageUtils.deleteImage(SettingActivity.this, app.getUserBean().getUsername());

                // Clears the in-memory user and the persisted login entry together.
                app.setUserBean(null);
                SharedPreferencesUtil.remove(SettingActivity.this, SharedPreferencesUtil.USER_LOGIN_INFO);

                Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                intent.putExtra("type", 65432);
                startActivity(intent);

                // Called after startActivity, so the login screen is already requested when the
                // tracked activities close.
                AppManager.finishAllActivity();
            }

        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        // Binding must follow setContentView so the views exist; title and save_layout are used
        // right after.
        ButterKnife.bind(this);
        app = DhApplication.getApp();

        title.setText("设置");
        save_layout.setVisibility(View.GONE);

    }

    /**
     * Builds a new bottom-anchored dialog on each call; its two buttons either dismiss it or send
     * the logout request.
     */
    public void showTipPopupWindow() {
        final Dialog bottomDialog = new Dialog(this, R.style.DhDialogStyle);
        LinearLayout contentView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.login_out_bottom_dialog, null);
        bottomDialog.setContentView(contentView);
        Window dialogWindow = bottomDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);

        // These lookups search the dialog's own layout, so this login_out_btn is a different view
        // from the activity field of the same name.
        LinearLayout loginout_btn = (LinearLayout) contentView.findViewById(R.id.login_out_btn);
        LinearLayout cancel_btn = (LinearLayout) contentView.findViewById(R.id.cancel_btn);

        //        关闭
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        loginout_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses right after sending the request; the result arrives later in callback,
                // which still needs app's user to be set.
                GetServer.loginOut(app.getUserBean().getId(), app.getUserBean().getToken(), callback);
                bottomDialog.dismiss();
            }
        });


        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setWindowAnimations(R.style.Dialog_anim);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = -80; // 新位置Y坐标
        // The dialog spans the full screen width and takes the content's own height; measure(0, 0)
        // passes unspecified specs, so the measured height is the content's natural size.
        lp.width = getResources().getDisplayMetrics().widthPixels; // 宽度
        contentView.measure(0, 0);
        lp.height = contentView.getMeasuredHeight();

        lp.alpha = 9f; // 透明度
        dialogWindow.setAttributes(lp);
        bottomDialog.show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
