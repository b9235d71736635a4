/*
 * Second step of the company sign-up form. It reads the contact fields, the coordinates and an
 * earlier MineAuthComBean from the Intent extras, then lets the user attach a business licence
 * image and an ID card image and submits everything through CompanyAuthenPresenter. Each image
 * button stores its request code (110 for the licence, 112 for the ID card) in REQUEST_CAMERA and
 * opens a popup. onClick also handles the album and camera items of that popup, and the picked
 * image comes back in onActivityResult, where it is previewed and stored as Base64 in url1 or
 * url2. Submitting builds a parameter map, and showDataSuccess or showDataError close the loading
 * dialog when the presenter answers.
 */
package com.hh.ggr.ui.mine.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.hh.ggr.R;
import com.hh.ggr.app.MyApplication;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.presenter.user.CompanyAuthenPresenter;
import com.hh.ggr.ui.MainActivity;
import com.hh.ggr.ui.mine.bean.MineAuthComBean;
import com.hh.ggr.ui.mine.dialog.ShowTipPopupWindow;
import com.hh.ggr.util.CameraUtil;
import com.hh.ggr.util.Engine;
import com.hh.ggr.util.ImageUtils;
import com.hh.ggr.util.SharedPreferencesUtil;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.view.LoadingDialogBuilder;
import com.hh.ggr.view.multi_image_selector.MultiImageSelector;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 单位信息2
 */

public class EditCompanyInfo2Activity extends BaseActivity<CompanyAuthenPresenter, BaseBean> implements View.OnClickListener {

    @BindView(R.id.title_text)
    TextView titleText;

    @BindView(R.id.btn_business)
    ImageView btnBusiness;

    @BindView(R.id.btn_id_card)
    ImageView btnIdCard;

    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private LoadingDialogBuilder builder;
    /**
     * Built with this activity as its second argument; the popup's album and photo item ids are
     * handled in onClick.
     */
    private ShowTipPopupWindow popupWindow;

    /**
     * 经度
     */
    private Double locationLon;
    /**
     * 纬度
     */
    private Double locationLat;
    //申请的类型
    private String type;
    // 店铺名称
    private String name;
    // 店铺昵称
    private String comNickName;

    //联系人
    private String linkman;
    //联系电话
    private String phone;
    //联系人电话
    private String tel;
    //QQ
    private String qq;

    /**
     * Passed through unchanged from the extras into the submit map.
     */
    private String location1;
    private String location2;

    //上个页面传过来的资料
    private MineAuthComBean authComBean;

    /**
     * url1 营业执照
     */
    private String url1 = null;
    /**
     * url2 身份证
     */
    private String url2 = null;

    /**
     * Holds the request code of the image currently being picked. It is given both to cameraUtil
     * and to the album picker, so onActivityResult can use the same number to decide which slot,
     * licence or ID card, the result fills.
     */
    private int REQUEST_CAMERA;

    private CameraUtil cameraUtil;
    /**
     * The last file delivered by the camera callback, or null until a shot exists.
     * onActivityResult falls back to it when a result carries no album selection.
     */
    private File imageFile = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_company_info2;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        mPresenter = getPresenter();
        // The presenter must be attached before any click can reach companyAuthen, sendMsg-style
        // calls or showDataSuccess.
        mPresenter.attachView(this, getApplicationContext());
        titleText.setText("企业入驻");
        builder = new LoadingDialogBuilder(this, getString(R.string.loading));
        popupWindow = new ShowTipPopupWindow(this, this);

        btnBusiness.setOnClickListener(this);
        btnIdCard.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        // Runs after the buttons are bound, because it loads any existing images into btnIdCard
        // and btnBusiness.
        getIntentData();
        cameraUtil = new CameraUtil(this);
        cameraUtil.setCallback(new CameraUtil.Callback() {
            @Override
            public void onCameraShot(File imageFile) {
                // A null shot is ignored, so imageFile keeps the previous file.
                if (imageFile != null) {
                    EditCompanyInfo2Activity.this.imageFile = imageFile;
                }
            }
        });
    }


    private void getIntentData() {
        if (getIntent() != null) {
            try {
                // Everything below sits in one try block. If the extra is absent, authComBean is
                // null and getIdcard throws. The catch only logs the exception, so the fields read
                // before that point stay set and url1 and url2 stay null.
                authComBean = (MineAuthComBean) getIntent().getSerializableExtra("authComBean");

                // A missing extra yields 0.0, which is boxed into the Double field.
                locationLon = getIntent().getDoubleExtra("locationLon", 0.0);
                locationLat = getIntent().getDoubleExtra("locationLat", 0.0);

                type = getIntent().getStringExtra("type");
                name = getIntent().getStringExtra("name");
                comNickName = getIntent().getStringExtra("nick_name");
                linkman = getIntent().getStringExtra("linkman");
                phone = getIntent().getStringExtra("phone");
                tel = getIntent().getStringExtra("tel");
                qq = getIntent().getStringExtra("qq");
                location1 = getIntent().getStringExtra("location1");
                location2 = getIntent().getStringExtra("location2");

                // An existing image keeps its remote address string in url2, not Base64, until the
                // user picks a new one. Submit sends whichever value is held.
                if (authComBean.getIdcard() != null) {
                    url2 = authComBean.getIdcard();

                    Glide.with(getApplicationContext())
                            .load(authComBean.getIdcard())
                            .into(btnIdCard);
                }

                if (authComBean.getLicence() != null) {
                    url1 = authComBean.getLicence();

                    Glide.with(getApplicationContext())
                            .load(authComBean.getLicence())
                            .into(btnBusiness);
                }


            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_business: //营业执照
                // 110 selects the licence branch in onActivityResult.
                REQUEST_CAMERA = 110;
                cameraUtil.setRequestCamera(REQUEST_CAMERA);
                popupWindow.show();
                break;

            case R.id.btn_id_card: //身份证
                // 112 selects the ID card branch in onActivityResult.
                REQUEST_CAMERA = 112;
                cameraUtil.setRequestCamera(REQUEST_CAMERA);
                popupWindow.show();
                break;

            case R.id.btn_submit:
                Map<String, Object> params = new HashMap<>();
                // uid and token come from shared preferences with a null default. These and the
                // fields down to type are put even when null, whereas the optional keys below are
                // left out entirely when their value is null.
                params.put("uid", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "user_id", null));
                params.put("token", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "token", null));

                params.put("locationLon", locationLon);
                params.put("locationLat", locationLat);
                params.put("linkman", linkman);
                params.put("name", name);
                params.put("location1", location1);
                params.put("location2", location2);
                params.put("type", type);


                if (authComBean.getId() != null) {
                    // The key id is sent only when the earlier bean carries one.
                    params.put("id", authComBean.getId());
                }
                if (phone != null) {
                    params.put("phone", phone);
                }
                if (comNickName != null) {
                    params.put("nickname", comNickName);
                }
                if (tel != null) {
                    params.put("tel", tel);
                }
                if (qq != null) {
                    params.put("qq", qq);
                }
                if (url1 != null) {
                    // This is either the earlier remote address or the Base64 of a newly picked
                    // image.
                    params.put("licence", url1);
                }
                if (url2 != null) {
                    params.put("idcard", url2);
                }


                // Shown before the request and dismissed in showDataSuccess or showDataError.
                builder.showLoadingDialog();
                mPresenter.companyAuthen(params);
                break;

            case R.id.choose_photo_album_layout: {
                // A single-image album picker with its camera tile hidden. It reuses
                // REQUEST_CAMERA so the result lands in the branch of the button that opened the
                // popup.
                MultiImageSelector.create(EditCompanyInfo2Activity.this)
                        .showCamera(false)
                        .single()
                        .count(1)
                        .start(EditCompanyInfo2Activity.this, REQUEST_CAMERA);
                popupWindow.dismiss();
            }
            break;

            case R.id.dialog_photo_layout:
                // Camera access goes through cameraUtil. onRequestPermissionsResult opens the
                // camera when request code 111 is granted.
                cameraUtil.autoObtainCameraPermission();
                popupWindow.dismiss();
                break;
        }
    }

    @Override
    public void showDataSuccess(BaseBean datas) {
        super.showDataSuccess(datas);
        builder.dismissDialog();
        ToastShow.show(getApplicationContext(), "提交成功，请等待审核");
        // Opens MainActivity after 500 ms and then posts the string event on EventBus. This
        // activity is not finished here.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                startActivity(new Intent(EditCompanyInfo2Activity.this, MainActivity.class));
                EventBus.getDefault().post("switch_mine");  //切换到个人中心
            }
        }, 500);
    }

    @Override
    public void showDataError(String message) {
        super.showDataError(message);
        builder.dismissDialog();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 111:
                // An empty grantResults, as on a cancelled request, counts as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {// Permission Granted
                    cameraUtil.openCamera();
                } else {
                    ToastShow.show(getApplicationContext(), "请允许打开相机！！");
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the preview, url1, url2 and imageFile unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        // An Intent carrying "select_result" means the album picker was used and the first path is
        // taken. Otherwise it is a camera shot, read from imageFile.
        if (requestCode == 110) {//营业执照
            try {
                if (data != null && data.getStringArrayListExtra("select_result") != null) {
                    ArrayList<String> path = data.getStringArrayListExtra("select_result");

                    // The preview loads the full file, while the value that gets stored is the
                    // compressed bitmap.
                    Glide.with(this)
                            .load(Uri.fromFile(new File(path.get(0))))//相册地址
                            .into(btnBusiness);

                    Engine compress = new Engine();
                    Bitmap bitmap = compress.compress(path.get(0));//获取压缩后的bitmap
                    // Replaces any earlier remote address, so submit sends the new image as Base64
                    // under licence.
                    url1 = ImageUtils.bitmapToBase64(bitmap);

                } else {
                    // With neither an album selection nor a camera file, nothing changes.
                    if (imageFile != null) {
                        Glide.with(getApplicationContext())
                                .load(imageFile)//相机地址
                                .into(btnBusiness);

                        Engine compress = new Engine();
                        Bitmap bitmap = compress.compress(imageFile.getAbsolutePath());//获取压缩后的bitmap
                        url1 = ImageUtils.bitmapToBase64(bitmap);
                    }
                }
            } catch (IOException e) {
                // A failed compression is only logged, and url1 keeps its earlier value.
                e.printStackTrace();
            }
        } else if (requestCode == 112) {

            // Mirrors the licence branch, but fills btnIdCard and url2, which submit sends as
            // idcard.
            try {
                if (data != null && data.getStringArrayListExtra("select_result") != null) {
                    //相册
                    ArrayList<String> path = data.getStringArrayListExtra("select_result");

                    Glide.with(this)
                            .load(Uri.fromFile(new File(path.get(0))))
                            .into(btnIdCard);

                    //压缩成bitmap
                    Engine compress = new Engine();
                    Bitmap bitmap = compress.compress(path.get(0));
                    url2 = ImageUtils.bitmapToBase64(bitmap);

                } else {
                    if (imageFile != null) {
                        Glide.with(this)
                                .load(imageFile)//相机地址
                                .into(btnIdCard);

                        Engine compress = new Engine();
                        Bitmap bitmap = compress.compress(imageFile.getAbsolutePath());//获取压缩后的bitmap
                        url2 = ImageUtils.bitmapToBase64(bitmap);
                    }
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
