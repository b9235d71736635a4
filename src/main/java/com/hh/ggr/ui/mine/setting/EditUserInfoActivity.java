/*
 * Edits the signed-in user's profile. The form is filled from the app-wide UserBean, and the user
 * can pick a birth month, sex, main business and avatar; all fields are then sent through
 * EditUserInfoPresenter. The avatar comes from the image selector or from CameraUtil, and it is
 * held as a Base64 string in url. The main-business id tid comes from the stored user or from an
 * EventBus category event. On success the returned EditUserInfo is copied into the UserBean, saved
 * to application state and SharedPreferences, and the screen closes. The EventBus registration
 * made in initView is undone in onDestroy.
 */
package com.hh.ggr.ui.mine.setting;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hh.ggr.R;
import com.hh.ggr.app.MyApplication;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.manager.CoderManager;
import com.hh.ggr.presenter.user.setting.EditUserInfoPresenter;
import com.hh.ggr.ui.mine.activity.CertificateActivity;
import com.hh.ggr.ui.mine.bean.EditUserInfo;
import com.hh.ggr.ui.mine.bean.UserBean;
import com.hh.ggr.ui.mine.callBack.ChooseSexCallBack;
import com.hh.ggr.ui.mine.dialog.ChooseSexDialog;
import com.hh.ggr.ui.mine.dialog.DatePickerDialog;
import com.hh.ggr.ui.mine.dialog.ShowTipPopupWindow;
import com.hh.ggr.ui.mine.identity.StatusActivity;
import com.hh.ggr.ui.tag.activity.CategoriesActivity;
import com.hh.ggr.ui.tag.bean.AddobjBean;
import com.hh.ggr.util.CameraUtil;
import com.hh.ggr.util.Engine;
import com.hh.ggr.util.ImageUtils;
import com.hh.ggr.util.PermissionUtil;
import com.hh.ggr.util.SharedPreferencesUtil;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.view.LoadingDialogBuilder;
import com.hh.ggr.view.RoundImageView;
import com.hh.ggr.view.multi_image_selector.MultiImageSelector;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditUserInfoActivity extends BaseActivity<EditUserInfoPresenter, BaseBean> implements View.OnClickListener, ChooseSexCallBack {

    @BindView(R.id.rl_choose_sex)
    RelativeLayout rlChooseSex;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.rl_choose_age)
    RelativeLayout rlChooseAge;
    @BindView(R.id.tv_worker_age)
    EditText tvWorkerAge;

    /**
     * Sex chooser. Its callback chooseSexListener writes the choice into tvSex, and it is preset
     * with a sex before each show.
     */
    private ChooseSexDialog dialog;

    @BindView(R.id.select_user_img)
    RelativeLayout selectUserImg;
    @BindView(R.id.nick_name)
    EditText nickName;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_worker_money)
    EditText tvWorkerMoney;
    @BindView(R.id.iv_user_icon)
    RoundImageView ivUserIcon;
    @BindView(R.id.tv_main_tag)
    TextView tvMainTag;
    @BindView(R.id.rl_choose_tag)
    RelativeLayout rlChooseTag;
    @BindView(R.id.title_text)
    TextView titleText;

    /**
     * Photo-source sheet. It is built with this activity as its click listener, so its rows are
     * handled in onClick.
     */
    private ShowTipPopupWindow popupWindow;
    private CameraUtil cameraUtil;
    /**
     * Set by the camera callback only when a non-null file arrives, so it keeps the last captured
     * file; the camera branch of onActivityResult reads it.
     */
    private File imageFile = null;
    /**
     * Base64 of the compressed new avatar. It stays "" if no picture was chosen, and submit sends
     * it either way.
     */
    private String url = "";
    private UserBean userBean;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    private LoadingDialogBuilder builder;
  @BindView(R.id.tv_is_authentication)
  TextView tvIsAuthentication;
  @BindView(R.id.li_authentication)
  LinearLayout liAuthentication;
    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_user_info;
    }

    /**
     * Main-business id sent on submit. It starts from the user's getMajor_business and is replaced
     * by the first entry of a category event.
     */
    private String tid;
    private List<AddobjBean> addData;

    /**
     * dialog must exist before initData, because initData calls dialog.setTvSex. initData also
     * needs the views bound, which ButterKnife.bind does first.
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        titleText.setText("编辑资料");
        TitleBarColorUtils.setStatusColor(this,R.color.white);
        EventBus.getDefault().register(this);
        mPresenter = getPresenter();
        mPresenter.attachView(this, getApplicationContext());
        builder = new LoadingDialogBuilder(this,getString(R.string.loading));
        popupWindow = new ShowTipPopupWindow(this, this);
        dialog = new ChooseSexDialog(this);
        dialog.setChooseSexCallBack(this);
        initData();
        cameraUtil = new CameraUtil(this);
        // The callback only records the captured file. Compressing and previewing it happen later,
        // in onActivityResult under request code 110.
        cameraUtil.setCallback(new CameraUtil.Callback() {
            @Override
            public void onCameraShot(File imageFile) {
                if (imageFile != null) {
                    EditUserInfoActivity.this.imageFile = imageFile;
                }
            }
        });

    }

    /**
     * Copies the stored user into the views. Certification "0" maps to the go-to-certify text, "2"
     * to in progress, "1" to certified, any other value to failed, and null to go-to-certify. Any
     * exception is printed, and the views not yet set stay as they were.
     */
    private void initData() {
        try {
            userBean = MyApplication.getInstance().getUserBean()!=null?MyApplication.getInstance().getUserBean():new UserBean();
            tid = userBean.getMajor_business();
            if(userBean.getCertification()!=null){
              tvIsAuthentication.setText(
                  userBean.getCertification().equals("0") ? "前往认证" : userBean.getCertification().equals("2") ?
                              "认证中" : userBean.getCertification().equals("1") ? "已认证" : "认证失败");
            }else{
              tvIsAuthentication.setText("前往认证");
            }
            nickName.setText(userBean.getNickname() != null ? userBean.getNickname() : "广告侠");
            Glide.with(this).load(userBean.getUserphoto()).error(R.drawable.icon_tx).into(ivUserIcon);
            tvAge.setText(userBean.getBirthday() != null ? userBean.getBirthday() : "");
            tvWorkerAge.setText(userBean.getWork_age() != null ? userBean.getWork_age() : "");
            tvSex.setText(userBean.getSex() != null ? userBean.getSex() : "");
            tvWorkerMoney.setText(userBean.getAverage_payment() != null ? userBean.getAverage_payment() : "");

            // The sex dialog defaults to "男" when the user has no sex.
            dialog.setTvSex(userBean.getSex() != null ? userBean.getSex() : "男");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick({R.id.li_authentication,R.id.submit_btn, R.id.rl_choose_age, R.id.rl_choose_sex, R.id.rl_choose_tag, R.id.select_user_img})
    public void doClick(View view) {
        switch (view.getId()) {
            //认证
            case R.id.li_authentication:
              // A null or "0" certification opens the certification form; any other value opens
              // the status screen.
              if(userBean.getCertification() == null || userBean.getCertification().equals("0")){
                Intent intent = new Intent(EditUserInfoActivity.this, CertificateActivity.class);
                startActivity(intent);
              }else{
                Intent intent = new Intent(EditUserInfoActivity.this, StatusActivity.class);
                startActivity(intent);
              }
              break;
            case R.id.rl_choose_age:
                // The picker opens on today's date.
                final Calendar c = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, 0,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker startDatePicker, int startYear,
                                                  int startMonthOfYear, int startDayOfMonth) {
                                // Only year and month are kept, and month is 0-based, so picking
                                // March 2020 gives month 2 and the text "2020-3". The month has no
                                // zero padding.
                                String startTime = String.format("%d-%d", startYear, startMonthOfYear + 1);
                                tvAge.setText(startTime != null ? startTime : "");
                            }
                        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                        c.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
                break;
            case R.id.rl_choose_sex:
                // The dialog is preset with the sex currently displayed, which may be one picked
                // earlier and not yet saved.
                dialog.setTvSex(tvSex.getText().toString().trim());
                dialog.show();
                break;
            //打开主营业务界面
            case R.id.rl_choose_tag:
                // Started with startActivity, so the chosen category comes back through onEvent,
                // not through onActivityResult.
                Intent intent = new Intent(EditUserInfoActivity.this, CategoriesActivity.class);
                intent.putExtra("tid",1);
                intent.putExtra("from_type",0);
                startActivity(intent);
                break;
            //选择图片
            case R.id.select_user_img:
                // The popup opens when the permissions are granted, at once or in
                // onRequestPermissionsResult (request code CoderManager.MULTIPLE_CODE).
                if (PermissionUtil.requestPerssions(this, CoderManager.MULTIPLE_CODE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    // Request code 110 is the same code the album selector uses, so both sources
                    // are handled in the same onActivityResult case.
                    cameraUtil.setRequestCamera(110);
                    popupWindow.show();
                }
                break;
            //确认提交
            case R.id.submit_btn:
                // Fields are checked in this order, and only the first empty one gets a toast. url
                // and the certification state are not checked.
                if (TextUtils.isEmpty(nickName.getText().toString().trim())) {
                    ToastShow.show(getApplicationContext(), "昵称不能为空！! ！");
                } else if (TextUtils.isEmpty(tvAge.getText().toString().trim())) {
                    ToastShow.show(getApplicationContext(), "出生年月不能为空！! ！");
                } else if (TextUtils.isEmpty(tvWorkerAge.getText().toString().trim())) {
                    ToastShow.show(getApplicationContext(), "工作年限不能为空！! ！");
                } else if (TextUtils.isEmpty(tvSex.getText().toString().trim())) {
                    ToastShow.show(getApplicationContext(), "性别不能为空！! ！");
                } else if (TextUtils.isEmpty(tvWorkerMoney.getText().toString().trim())) {
                    ToastShow.show(getApplicationContext(), "平均工价不能为空！! ！");
                } else if (TextUtils.isEmpty(tid)) {
                    ToastShow.show(getApplicationContext(), "主营业务不能为空！! ！");
                } else {
                    builder.showLoadingDialog();
                    // Arguments are the trimmed nickname, url, birth month, work years, sex and
                    // average payment, followed by tid.
                    mPresenter.editUserInfo(nickName.getText().toString().trim(), url, tvAge.getText().toString().trim(), tvWorkerAge.getText().toString().trim(), tvSex.getText().toString().trim(), tvWorkerMoney.getText().toString().trim(), tid);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering here pairs with the register call in initView, so EventBus keeps no
        // reference to the destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void showDataSuccess(BaseBean datas) {
        super.showDataSuccess(datas);
        builder.dismissDialog();
        ToastShow.show(getApplicationContext(),datas.getMessage()!=null?datas.getMessage():"修改成功");
        // The cast assumes the presenter put an EditUserInfo in the data; any other type throws
        // ClassCastException.
        EditUserInfo data = (EditUserInfo) datas.getData();
        if(userBean != null){
            // All seven returned fields overwrite the stored ones, including any that come back
            // null.
            userBean.setNickname(data.getNickname());
            userBean.setUserphoto(data.getUserphoto());
            userBean.setBirthday(data.getBirthday());
            userBean.setWork_age(data.getWorkAge());
            userBean.setSex(data.getSex());
            userBean.setAverage_payment(data.getAveragePayment());
            userBean.setMajor_business(data.getMajorBusiness());
            //更新用户信息
            MyApplication.getInstance().setUserBean(userBean);

            // The same UserBean is written to SharedPreferences, so the edited profile is still
            // there after the app restarts.
            SharedPreferencesUtil.putBean(EditUserInfoActivity.this, SharedPreferencesUtil.USER_LOGIN_INFO,userBean);
        }

        onBackPressed();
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
            case CoderManager.MULTIPLE_CODE: // the photo sheet's permissions: once granted, the sheet opens
                // Only grantResults[0] is checked, and that is CAMERA, the first permission
                // requested with MULTIPLE_CODE.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    popupWindow.show();
                }
                break;
            // Request code 111: if granted, the camera opens; if denied, a toast asks the user to
            // allow it.
            case 111:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    cameraUtil.openCamera();
                } else {
                    ToastShow.show(getApplicationContext(), "请允许打开相机！！");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            switch (requestCode) {
                case 110:
                    if (resultCode != RESULT_OK) {
                        break;
                    }
                    // Data with "select_result" means the selector returned a path. It is in
                    // single mode, so only index 0 is used.
                    if (data != null && data.getStringArrayListExtra("select_result") != null) {
                        ArrayList<String> paths = data.getStringArrayListExtra("select_result");
                        // The selected file is compressed, then Base64-encoded into url, and shown
                        // in the avatar view.
                        url = ImageUtils.bitmapToBase64(new Engine().compress(paths.get(0)));
                        Glide.with(this).load(Uri.fromFile(new File(paths.get(0)))).into(ivUserIcon);
                    } else {
                        // Otherwise it is the camera path, relying on imageFile from the capture
                        // callback. The image is compressed twice, once to test for null and once
                        // to encode.
                        if (imageFile != null) {
                            if(new Engine().compress(imageFile.getAbsolutePath())!=null){
                                url = ImageUtils.bitmapToBase64(new Engine().compress(imageFile.getAbsolutePath()));
                                Glide.with(this).load(imageFile).into(ivUserIcon);
                            }
                        }
                    }
                    break;
              // The user is re-read from application state. Here "0" maps to go-to-certify, "2" to
              // in progress, and any other non-null value to certified.
              case CoderManager.REAL_AUTHENTICATION:
                userBean = MyApplication.getInstance().getUserBean()!=null?MyApplication.getInstance().getUserBean():new UserBean();
                if(userBean.getCertification()!=null){
                  tvIsAuthentication.setText(
                      userBean.getCertification().equals("0") ? "前往认证" : userBean.getCertification().equals("2") ?
                          "认证中" : "已认证");
                }else{
                  tvIsAuthentication.setText("前往认证");
                }
                break;
            }
        } catch (IOException e) {
            e.printStackTrace();
            ToastShow.show(getApplicationContext(), "图片处理失败，请重新选择！");
        }

    }

    /**
     * Runs on the main thread, so it can update tvMainTag directly. Only messages whose what is
     * CHOOSE_CATEGORY_RESULT are handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Message msg) {
        if (msg != null) {
            if (msg.what == CoderManager.CHOOSE_CATEGORY_RESULT) {
                // msg.obj is cast to a list of AddobjBean, and only the first entry is used. For
                // example, if two categories come back, the label and tid are taken from the first
                // one.
                addData = (List<AddobjBean>) msg.obj;
                if (addData != null) {
                    tvMainTag.setText(addData.get(0).tname);
                    // tid is kept as a String because editUserInfo and the empty check both take
                    // text.
                    tid = String.valueOf(addData.get(0).tid);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //选择相册
            case R.id.choose_photo_album_layout:
                // Opens the album selector in single-pick mode without a camera tile; its result
                // returns on request code 110.
                MultiImageSelector.create(this).showCamera(false).single().count(1).start(this, 110);
                popupWindow.dismiss();
                break;
            case R.id.dialog_photo_layout:
                //拍照
                cameraUtil.autoObtainCameraPermission();
                popupWindow.dismiss();
                break;
        }
    }

    @Override
    public void chooseSexListener(String sex) {
        tvSex.setText(sex);
    }

}
