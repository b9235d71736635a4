/*
 * Collects a person's real name, ID-card number and photos of both sides of the card, then sends
 * them to the presenter for identity verification. Each photo comes from the album picker or the
 * camera. onActivityResult compresses the photo, stores it as Base64 text in url1 or url2, and
 * shows it in the matching ImageView. REQUEST_CAMERA is set by the tapped card side (110 front,
 * 112 reverse) before the photo sheet opens, so a result is routed to the right side. isClick
 * recolors the submit button after each change, and doClick checks every field again before
 * calling authIdCard. On success, the cached user's certification becomes "2", and the "type"
 * extra decides the hint text and whether GuaranteeActivity follows.
 */
package com.hh.ggr.ui.mine.activity;

import android.graphics.Bitmap;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hh.ggr.R;
import com.hh.ggr.app.MyApplication;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.manager.AppManager;
import com.hh.ggr.manager.CoderManager;
import com.hh.ggr.presenter.user.CertificatePresenter;
import com.hh.ggr.ui.mine.bean.UserBean;
import com.hh.ggr.ui.mine.dialog.ShowTipPopupWindow;
import com.hh.ggr.ui.mine.guarantee.GuaranteeActivity;
import com.hh.ggr.util.CameraUtil;
import com.hh.ggr.util.Engine;
import com.hh.ggr.util.ImageUtils;
import com.hh.ggr.util.PermissionUtil;
import com.hh.ggr.util.RegexUtils;
import com.hh.ggr.util.SharedPreferencesUtil;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.view.LoadingDialogBuilder;
import com.hh.ggr.view.multi_image_selector.MultiImageSelector;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 实名认证
 */

public class CertificateActivity extends BaseActivity<CertificatePresenter, BaseBean> implements View.OnClickListener {

    @BindView(R.id.edt_user_name)
    EditText edtUserName;
    @BindView(R.id.edt_identity_number)
    EditText edtIdentityNumber;
    @BindView(R.id.img_front_id_card)
    ImageView imgFrontIdCard;
    @BindView(R.id.img_reverse_id_card)
    ImageView imgReverseIdCard;
    @BindView(R.id.submit_btn)
    Button submitBtn;//提交按钮
    @BindView(R.id.text_jump)
    TextView textJump;//跳转按钮
    @BindView(R.id.text_type)
    TextView textType;
    /**
     * Copied from the two text fields by their watchers and read again on submit. isClick reads
     * both to choose the button background.
     */
    private String realName;//真实的姓名
    private String realIdCard;//身份证号码
    /**
     * url1 holds the Base64 text of the compressed front photo and url2 that of the reverse photo.
     * Each stays empty until its photo is processed, and submit stops while either is empty.
     */
    private String url1 = "", url2 = "";//正反面

    /**
     * Shown while the auth request runs. It is dismissed in both showDataSuccess and
     * showDataError.
     */
    private LoadingDialogBuilder builder;//加载器
    /**
     * The activity is passed in twice. onClick below handles the sheet's camera row
     * (dialog_photo_layout) and its album row (choose_photo_album_layout).
     */
    private ShowTipPopupWindow popupWindow;
    /**
     * Side being photographed: 110 for the front, 112 for the reverse. It is 0 until a card image
     * is tapped. onClick passes it to the album picker, and onActivityResult matches against it.
     */
    private int REQUEST_CAMERA;
    private CameraUtil cameraUtil;

    @Override
    public int getLayoutId() {
        return R.layout.activity_certificate;
    }

    @Override
    protected void initView() {
        // Binding must come first so the @BindView fields are set before the listeners and texts
        // below use them.
        ButterKnife.bind(this);
        AppManager.addActivity(this);
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        mPresenter = getPresenter();
        // The presenter must be attached before doClick can call authIdCard.
        mPresenter.attachView(this, getApplicationContext());
        builder = new LoadingDialogBuilder(this, getString(R.string.loading));
        popupWindow = new ShowTipPopupWindow(this, this);
        cameraUtil = new CameraUtil(this);
        // The callback keeps the last shot file in imageFile. A null file leaves the previous one
        // in place, and onActivityResult falls back to it when a result carries no album
        // selection.
        cameraUtil.setCallback(new CameraUtil.Callback() {
            @Override
            public void onCameraShot(File imageFile) {
                if (imageFile != null) {
                    CertificateActivity.this.imageFile = imageFile;
                }
            }
        });
        edtUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only non-empty text is copied before the button is recolored. For example,
                // typing "A" sets realName to "A". Text of length 0 leaves realName as it was.
                if (s.length() > 0) {
                    realName = String.valueOf(s);
                    isClick();
                }
            }
        });

        edtIdentityNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The number is copied only when the text is exactly 18 characters long, for
                // example on typing the 18th digit. Any other length leaves realIdCard at its
                // previous value, which may be null.
                if (s.length() == 18) {
                    realIdCard = String.valueOf(s);
                    isClick();
                }
            }
        });
        // A "type" of "0" or "1" shows the jump link, each with its own hint text. Any other
        // value, including a missing extra (null), hides both the link and the hint.
        String type = getIntent().getStringExtra("type");
        if ("0".equals(type)) {
            textType.setText("为你推送优质接单人");
            textJump.setVisibility(View.VISIBLE);
        } else if ("1".equals(type)) {
            textJump.setVisibility(View.VISIBLE);
            textType.setText("为你推送优质订单，快捷投保");
        } else {
            textJump.setVisibility(View.GONE);
            textType.setVisibility(View.GONE);
        }
    }

    /**
     * Handles the two card images, the submit button and the jump link. The view binding routes
     * their clicks here.
     */
    @OnClick({R.id.img_front_id_card, R.id.img_reverse_id_card, R.id.submit_btn, R.id.text_jump})
    public void doClick(View v) {
        switch (v.getId()) {
            case R.id.img_front_id_card://身份证正面拍摄
                // The popup opens when the permissions are granted, at once or in
                // onRequestPermissionsResult (request code CoderManager.MULTIPLE_CODE).
                REQUEST_CAMERA = 110;
                // cameraUtil gets the same code as the album picker, so both photo paths carry the
                // front side's 110.
                cameraUtil.setRequestCamera(REQUEST_CAMERA);
                if (PermissionUtil.requestPerssions(this, CoderManager.MULTIPLE_CODE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    popupWindow.show();
                }
                break;
            case R.id.img_reverse_id_card://身份证背面拍摄
                // Same steps as the front side, but with 112, so onActivityResult fills url2 and
                // imgReverseIdCard.
                REQUEST_CAMERA = 112;
                cameraUtil.setRequestCamera(REQUEST_CAMERA);
                if (PermissionUtil.requestPerssions(this, CoderManager.MULTIPLE_CODE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    popupWindow.show();
                }
                break;
            case R.id.submit_btn://提交个人实名认证
                // Submit reads both fields again, trimmed, and does not rely on the watcher
                // copies. Checks run in this order: name, number, number format, front photo,
                // reverse photo. The first failure shows its toast and breaks before anything is
                // sent.
                realName = edtUserName.getText().toString().trim();
                realIdCard = edtIdentityNumber.getText().toString().trim();
                if (TextUtils.isEmpty(realName)) {
                    ToastShow.show(getApplicationContext(), getString(R.string.mine_real_name_null_text));
                    break;
                }
                if (TextUtils.isEmpty(realIdCard)) {
                    ToastShow.show(getApplicationContext(), getString(R.string.mine_id_card_null_text));
                    break;
                }
                /*
                *身份证格式不正确
                * */
                if (!RegexUtils.isValidatedAllIdcard(realIdCard)) {
                    ToastShow.show(getApplicationContext(), getString(R.string.mine_id_card_err_text));
                    break;
                }
                if (TextUtils.isEmpty(url1)) {
                    ToastShow.show(getApplicationContext(), getString(R.string.mine_id_card_front_null_img));
                    break;
                }
                if (TextUtils.isEmpty(url2)) {
                    ToastShow.show(getApplicationContext(), getString(R.string.mine_id_card_reverse_null_img));
                    break;
                }
                // The dialog stays up until the presenter answers through showDataSuccess or
                // showDataError.
                builder.showLoadingDialog();
                mPresenter.authIdCard(realName, realIdCard, url1, url2);
                break;
            case R.id.text_jump:
                // Opens GuaranteeActivity without verifying. This screen is not finished, so it
                // stays on the back stack.
                startActivity(new Intent(CertificateActivity.this, GuaranteeActivity.class));
                break;
        }
    }

    /**
     * First toasts the server message, or a fallback text when the message is null. It then sets
     * certification "2" on the cached user, both in MyApplication and in SharedPreferences under
     * USER_LOGIN_INFO, and stores "CERISFIRST" as "true". For type "0" or "1" it starts
     * GuaranteeActivity and finishes. onBackPressed then runs for every type.
     */
    @Override
    public void showDataSuccess(BaseBean datas) {
        super.showDataSuccess(datas);
        builder.dismissDialog();
        ToastShow.show(getApplicationContext(), datas.getMessage() != null ? datas.getMessage() : "认证中，请等待审核");
        UserBean bean = MyApplication.getInstance().getUserBean();
        // With no cached user, only the toasts, the flag and the navigation happen.
        if (null != bean) {
            bean.setCertification("2");
            MyApplication.getInstance().setUserBean(bean);
            SharedPreferencesUtil.putBean(CertificateActivity.this, SharedPreferencesUtil.USER_LOGIN_INFO, bean);
        }
        ToastShow.show(CertificateActivity.this, "个人信息提交成功");
        SharedPreferencesUtil.put(CertificateActivity.this,"CERISFIRST","true");
        String type = getIntent().getStringExtra("type");
        if ("0".equals(type)) {
            startActivity(new Intent(CertificateActivity.this, GuaranteeActivity.class));
            finish();
        } else if ("1".equals(type)) {
            startActivity(new Intent(CertificateActivity.this, GuaranteeActivity.class));
            finish();
        }
        onBackPressed();
    }

    @Override
    public void showDataError(String errmessages) {
        super.showDataError(errmessages);
        builder.dismissDialog();
        ToastShow.show(CertificateActivity.this, "个人信息提交失败");
    }

    /**
     * The camera row hands over to cameraUtil, and the 111 case in onRequestPermissionsResult
     * opens the camera once that permission is granted. The album row starts a single-image picker
     * without a camera tile. The picker reports back under REQUEST_CAMERA with the path in
     * "select_result". Either row closes the sheet.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_photo_layout:
                cameraUtil.autoObtainCameraPermission();
                popupWindow.dismiss();
                break;
            case R.id.choose_photo_album_layout:
                MultiImageSelector
                        .create(this)
                        .showCamera(false)
                        .single()
                        .count(1)
                        .start(this, REQUEST_CAMERA);
                popupWindow.dismiss();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case CoderManager.MULTIPLE_CODE: // the photo sheet's permissions: once granted, the sheet opens
                // Only grantResults[0] decides whether the sheet opens. That entry is the camera
                // permission, which doClick asks for first.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    popupWindow.show();
                }
                break;
            case 111://相机权限请求
                // If granted, cameraUtil opens the camera. If denied, or if the result array is
                // empty, a toast asks the user to allow the camera.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    cameraUtil.openCamera();
                } else {
                    // Permission Denied
                    ToastShow.show(getApplicationContext(), "请允许打开相机！！");
                }
                break;
        }
    }

    /**
     * Last file reported by the camera callback. It is not reset after onActivityResult uses it.
     */
    private File imageFile = null;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        // A cancelled pick or shot changes nothing. An intent with "select_result" means the image
        // came from the album picker, and the path is its first entry. Otherwise the image came
        // from the camera, and the last imageFile is used. If compressing or encoding throws an
        // IOException, the old photo and its text stay and a toast asks for another picture.
        if (requestCode == 110) {// 正面
            try {
                // Album result: the first path is compressed by Engine and Base64-encoded into
                // url1. The original file is then shown through Glide by its file Uri.
                if (data != null && data.getStringArrayListExtra("select_result") != null) {
                    ArrayList<String> path = data.getStringArrayListExtra("select_result");
                    File file = new File(path.get(0));
                    Uri uri = Uri.fromFile(file);
                    Engine engine = new Engine();
                    Bitmap bitmap = engine.compress(path.get(0));
                    url1 = ImageUtils.bitmapToBase64(bitmap);
                    Glide.with(this).load(uri).into(imgFrontIdCard);
                    isClick();
                } else {
                    // Camera result: both a stored imageFile and a non-null compressed bitmap are
                    // needed. Otherwise url1 and the front preview stay as they were.
                    if (null != imageFile) {
                        Engine engine = new Engine();
                        Bitmap bitmap = engine.compress(imageFile.getAbsolutePath());
                        if (null != bitmap) {
                            url1 = ImageUtils.bitmapToBase64(bitmap);
                            Glide.with(this).load(imageFile).into(imgFrontIdCard);
                            isClick();
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                ToastShow.show(getApplicationContext(), "图片处理失败，请重新选择");
            }
        } else if (requestCode == 112) {//反面
            try {
                // Same album steps as the front side, writing url2 and showing the file in
                // imgReverseIdCard.
                if (data != null && data.getStringArrayListExtra("select_result") != null) {
                    ArrayList<String> path = data.getStringArrayListExtra("select_result");
                    File file = new File(path.get(0));
                    Uri uri = Uri.fromFile(file);
                    Engine engine = new Engine();
                    Bitmap bitmap = engine.compress(path.get(0));
                    url2 = ImageUtils.bitmapToBase64(bitmap);
                    Glide.with(this).load(uri).into(imgReverseIdCard);
                    isClick();
                } else {
                    // Same camera steps as the front side; without a file or bitmap, url2 and the
                    // reverse preview stay unchanged.
                    if (null != imageFile) {
                        Engine engine = new Engine();
                        Bitmap bitmap = engine.compress(imageFile.getAbsolutePath());
                        if (null != bitmap) {
                            url2 = ImageUtils.bitmapToBase64(bitmap);
                            Glide.with(this).load(imageFile).into(imgReverseIdCard);
                            isClick();
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                ToastShow.show(getApplicationContext(), "图片处理失败，请重新选择");
            }
        }
    }

    /**
     * Only swaps the background; the button stays clickable either way, because doClick repeats
     * every check. Example: name "A", an 18-character number that passes RegexUtils, and both
     * photos set gives bt_identity_poin. With url2 still empty it gives bt_identity.
     */
    private void isClick() {
        if (TextUtils.isEmpty(realName) || TextUtils.isEmpty(realIdCard) || !RegexUtils.isValidatedAllIdcard(realIdCard) || TextUtils.isEmpty(url1) || TextUtils.isEmpty(url2)) {
            submitBtn.setBackground(getResources().getDrawable(R.drawable.bt_identity));
        } else {
            submitBtn.setBackground(getResources().getDrawable(R.drawable.bt_identity_poin));
        }
    }
}
