/*
 * Edits the signed-in user's avatar and nickname and submits both to the server. init shows the
 * avatar cached locally under the username, or loads the server photo with Glide, and fills the
 * nickname field. Tapping the avatar opens a bottom dialog that starts the camera or the album
 * through CameraUtils. onActivityResult forwards the result to CameraUtils, whose finish listener
 * replaces bitmap and the shown image. Submit checks the nickname, sends the Base64 avatar and the
 * nickname through GetServer.editUserInfo under a loading dialog, and on a zero code clears the
 * local avatar cache, posts "userchanged" on EventBus and closes.
 */
package com.hh.ggr.user;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hh.ggr.BaseActivity;
import com.hh.ggr.DhApplication;
import com.hh.ggr.R;
import com.hh.ggr.camera.CameraUtils;
import com.hh.ggr.view.LoadingDialogBuilder;
import com.hh.ggr.httpunit.GetServer;
import com.hh.ggr.util.FastJsonUtil;
import com.hh.ggr.util.ImageUtils;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.util.Utils;
import com.hh.ggr.view.RoundImageView;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class EditUserInfoActivity extends BaseActivity {
    @BindView(R.id.iv_user_icon)
    RoundImageView userPhotoView;
    @BindView(R.id.back_btn)
    LinearLayout backBtn;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.nick_name)
    EditText nick_name;
    @BindView(R.id.select_user_icon)
    RelativeLayout select_user_icon;
    @BindView(R.id.submit_btn)
    ImageButton submit_btn;
    @BindView(R.id.action_layout)
    LinearLayout action_layout;
    /**
     * Avatar that submit encodes, taken from the local cache in init or from the picker. Glide
     * draws into the view without setting this field, so it stays null when nothing was cached or
     * picked.
     */
    private Bitmap bitmap;
    private DhApplication app;
    private CameraUtils cameraUtils;
    /**
     * Loading dialog shown while the edit request is in flight.
     */
    private LoadingDialogBuilder builder;

    private int stype;
    /**
     * The loading dialog is dismissed on both paths. A non-zero code leaves the screen open
     * and shows a failure message.
     */
    private StringCallback callback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            builder.dismissDialog();
            Logger.e(e.getMessage());
            ToastShow.show(EditUserInfoActivity.this, "提交失败，请检查网络", 1000);
        }

        @Override
        public void onResponse(String response, int id) {
            builder.dismissDialog();
            int code = FastJsonUtil.getNoteInteger(response, "code");
            if (code == 0) {
                // Removing the cached image means the next init finds nothing under the username
                // and loads the server photo through Glide.
                ImageUtils.deleteImage(EditUserInfoActivity.this, app.getUserBean().getUsername());
                // Posts the plain String "userchanged"; subscribers to String events receive it.
                EventBus.getDefault().post("userchanged");
                EditUserInfoActivity.this.finish();
            } else {
                ToastShow.show(EditUserInfoActivity.this, "提交失败", 1000);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_user_info);
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        ButterKnife.bind(this);
        builder = new LoadingDialogBuilder(this, "正在提交...");
        titleText.setText("编辑资料");
        action_layout.setVisibility(View.GONE);
        app = (DhApplication) getApplication();
        init();
        // Created after init, which does not use it; it must exist before onActivityResult
        // forwards results to it.
        cameraUtils = new CameraUtils(this);
        cameraUtils.setFinishlistner(new CameraUtils.finishListner() {
            @Override
            public void finish(ArrayList list) {
                // Assumes the first list element is a Bitmap; an empty list or another type would
                // throw here.
                bitmap = (Bitmap) list.get(0);
                userPhotoView.setImageBitmap(bitmap);
            }
        });


    }

    private void init() {
        // The cache is keyed by username, the same key used to delete it after a successful
        // submit.
        bitmap = ImageUtils.readImage(this, app.getUserBean().getUsername());
        if (bitmap != null) {
            userPhotoView.setImageBitmap(bitmap);
        } else {
            // The URL is GetServer.userPhoto followed by the stored photo path.
            Glide.with(this).load(GetServer.userPhoto + app.getUserBean().getUserphoto()).into(userPhotoView);
        }

        // An empty nickname shows the username instead, so submitting without edits sends the
        // username as the nickname.
        if (app.getUserBean().getNickname().equals("")) {
            nick_name.setText(app.getUserBean().getUsername());
        } else {
            nick_name.setText(app.getUserBean().getNickname());
        }

    }

    @OnClick({R.id.select_user_icon, R.id.submit_btn, R.id.back_btn})
    public void doClick(View view) {
        if (view == select_user_icon) {
            showTipPopupWindow();
        } else if (view == submit_btn) {
            String imageStr = ImageUtils.bitmapToBase64(bitmap);
            String nickStr = nick_name.getText().toString();
            Logger.e(nickStr);
            // length() counts UTF-16 chars, so eight Chinese characters pass and nine are
            // rejected; this check runs before the emoji check.
            if (nickStr.length() > 8) {
                ToastShow.show(this, "昵称不能超过8个字", 1000);
                return;
            }
            if (Utils.containsEmoji(nickStr)) {
                ToastShow.show(this, "昵称不能包含表情", 1000);
                return;
            }

            // Shown only after both nickname checks pass; callback dismisses it on success and on
            // error.
            builder.showLoadingDialog();
            Logger.e("" + nickStr.length());
            GetServer.editUserInfo(app.getUserBean().getId(), app.getUserBean().getToken(), imageStr, nickStr, callback);
        } else if (view == backBtn) {
            finish();
        }
    }

    /**
     * Builds a bottom sheet from bottom_dialog. The call row opens the camera and the first
     * navigation row opens the album, while the cancel row and the second navigation row only
     * dismiss. cameraUtils.clear() runs before each picker opens.
     */
    public void showTipPopupWindow() {
        final Dialog dialog = new Dialog(this, R.style.DhDialogStyle);
        LinearLayout inflate = (LinearLayout) LayoutInflater.from(this).
                inflate(R.layout.bottom_dialog, null);
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        TextView dialog_number_view = (TextView) inflate.findViewById(R.id.dialog_number_view);
        TextView dialog_navi1_view = (TextView) inflate.findViewById(R.id.dialog_navi1_view);
        TextView dialog_navi2_view = (TextView) inflate.findViewById(R.id.dialog_navi2_view);

        inflate.findViewById(R.id.navi1_layout).setVisibility(View.VISIBLE);
        dialog_number_view.setText("拍照");
        dialog_navi1_view.setText("从手机相册选择");
        inflate.findViewById(R.id.dialog_call_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cameraUtils.clear();
                cameraUtils.openCamera();
                dialog.dismiss();
            }
        });
        inflate.findViewById(R.id.dialog_cenel_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        inflate.findViewById(R.id.dialog_navi1_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cameraUtils.clear();
                cameraUtils.selectFromAlbum();
                dialog.dismiss();
            }
        });
        inflate.findViewById(R.id.dialog_navi2_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setWindowAnimations(R.style.Dialog_anim);
        // Width is the screen width less 20 px, for example 1080 becomes 1060. measure(0, 0)
        // passes unspecified specs, so the height is the content's natural height. y is an offset
        // applied under bottom gravity.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = -80;
        lp.width = getResources().getDisplayMetrics().widthPixels - 20;
        inflate.measure(0, 0);
        lp.height = inflate.getMeasuredHeight();
        lp.alpha = 9f;
        dialogWindow.setAttributes(lp);
        dialog.show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets CameraUtils handle its own request codes and fire the finish listener.
        cameraUtils.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
