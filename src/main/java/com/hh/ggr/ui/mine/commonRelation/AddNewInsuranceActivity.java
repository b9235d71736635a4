/*
 * Form screen for adding an insured person, which checks name, phone and ID number and then sends
 * them through AddNewInsurancePresenter. The phone and ID fields each validate when they lose
 * focus, and record the result in the shared isFinish flag. On failure a field shows red text, an
 * error icon and a toast, and regaining focus clears that look. Submit reads the flag, re-checks
 * the phone and the empty fields, shows a loading dialog and calls the presenter. The presenter's
 * success or error callback then dismisses the dialog, and success returns to the contacts list.
 */
package com.hh.ggr.ui.mine.commonRelation;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.ggr.R;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.presenter.order.AddNewInsurancePresenter;
import com.hh.ggr.util.RegexUtils;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.util.Utils;
import com.hh.ggr.view.LoadingDialogBuilder;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AddNewInsuranceActivity extends BaseActivity<AddNewInsurancePresenter, BaseBean> implements View.OnClickListener {


    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.edt_user_name)
    EditText edtUserName;
    @BindView(R.id.edt_user_phone)
    EditText edtUserPhone;
    @BindView(R.id.edt_user_ID)
    EditText edtUserID;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.img_user_ID)
    ImageView imgUserID;
    @BindView(R.id.img_phone)
    ImageView imgPhone;
    @BindView(R.id.save_textview)
    TextView saveTextview;

    /**
     * Created in initView and shown from submit until showDataSuccess or showDataError dismisses
     * it.
     */
    private LoadingDialogBuilder builder;
    /**
     * Both field validators write this flag, so whichever field lost focus last decides its value.
     * Starts true, and a field left empty on focus loss does not change it.
     */
    private boolean isFinish= true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_new_insurance;
    }

    @Override
    protected void initView() {
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        // Binding has to happen before any bound view is used below, or the listener and text
        // calls would hit null fields.
        ButterKnife.bind(this);
        builder = new LoadingDialogBuilder(this, "提交中...");
        titleText.setText("新增被保人");
        saveTextview.setVisibility(View.GONE);
        // The presenter is attached here so that submit can call addNewInsurance on it later.
        mPresenter = getPresenter();
        mPresenter.attachView(this, getApplicationContext());
        btnSubmit.setOnClickListener(this);
        edtUserPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus restores the normal colour and hides the error icon, so a stale
                // error does not stay while the user edits.
                if (hasFocus) {
                    edtUserPhone.setTextColor(getResources().getColor(R.color.color_666666));
                    imgPhone.setVisibility(View.GONE);
                } else {
                    // Empty input is skipped on focus loss, and submit reports it instead.
                    if (!TextUtils.isEmpty(edtUserPhone.getText().toString().trim())) {
                        if (Utils.isMobileNO(edtUserPhone.getText().toString().trim())) {
                            isFinish = true;
                        } else {
                            isFinish = false;
                            edtUserPhone.setTextColor(getResources().getColor(R.color.color_e24238));
                            imgPhone.setVisibility(View.VISIBLE);
                            ToastShow.show(getApplicationContext(), "请填写正确的手机号");
                        }
                    }
                }
            }
        });
        edtUserID.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {

                    edtUserID.setTextColor(getResources().getColor(R.color.color_666666));
                    imgUserID.setVisibility(View.GONE);
                } else {
                    if (!TextUtils.isEmpty(edtUserID.getText().toString().trim())) {
                        // Only a number that RegexUtils accepts as valid moves on to the age
                        // check.
                        if (RegexUtils.isValidatedAllIdcard(edtUserID.getText().toString().trim())) {
                            int year = getCurrentYear();
                            // Characters 6 to 9 of an 18-digit ID hold the birth year. A 15-digit
                            // ID holds the last two digits of a 19xx year at characters 6 and 7.
                            String idText = edtUserID.getText().toString().trim();
                            int ID_Year = idText.length() == 15 ? 1900 + Integer.valueOf(idText.substring(6, 8)) : Integer.valueOf(idText.substring(6, 10));
                            // Age is counted by year only, ignoring month and day. A current year
                            // 30 above the birth year gives 30 even if the birthday has not come
                            // yet.
                            int age = year - ID_Year;
                            // Both bounds are exclusive: differences 17 to 64 pass, while 16 and
                            // 65 fail, matching the toast text.
                            if (age > 16 && age < 65) {
                                // Only the 18-character form is touched: a lowercase x in the last
                                // place is replaced with X and written back into the field.
                                if (idText.length() == 18 && idText.substring(17, 18).equals("x")) {
                                    StringBuilder s1 = new StringBuilder(edtUserID.getText().toString().trim());
                                    s1.replace(17, 18, "X");
                                    edtUserID.setText(s1.toString());
                                }
                                isFinish = true;
                            } else {
                                edtUserID.setTextColor(getResources().getColor(R.color.color_e24238));
                                imgUserID.setVisibility(View.VISIBLE);
                                isFinish = false;
                                ToastShow.show(getApplicationContext(), "被保人年龄只能在17岁到64岁之间");
                            }

                        } else {
                            edtUserID.setTextColor(getResources().getColor(R.color.color_e24238));
                            imgUserID.setVisibility(View.VISIBLE);
                            isFinish=false;
                            ToastShow.show(getApplicationContext(), "请填写正确的身份证号");
                        }
                    }
                }
            }
        });
    }

    @Override
    public void showDataSuccess(BaseBean datas) {
        super.showDataSuccess(datas);
        // Dismissed first so the dialog from submit does not outlive this finishing activity.
        builder.dismissDialog();
        ToastShow.show(getApplicationContext(), "提交成功");
        // This activity finishes after opening the list, so Back from the list does not return to
        // this form. The list beneath comes back (onNewIntent reloads it) with its extras and picks.
        startActivity(new Intent(this, TopContactsListActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
    }

    @Override
    public void showDataError(String message) {
        super.showDataError(message);
        // The loading dialog is closed and the form keeps its input, so the user can correct it
        // and submit again.
        builder.dismissDialog();
    }

    /**
     * 获取当前年份
     *
     * @return
     */
    public static int getCurrentYear() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        java.util.Date date = new Date();
        int year = Integer.valueOf(sdf.format(date));
        return year;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                onBackPressed();
                break;

            case R.id.btn_submit:
                // Moving focus to the button takes it from whichever field holds it. That field's
                // focus listener can then run its validation and update isFinish before the checks
                // below.
                v.setFocusable(true);
                v.setFocusableInTouchMode(true);
                v.requestFocus();

                String phoneText = edtUserPhone.getText().toString().trim();
                // The phone is checked again because the ID field, losing focus after a failed
                // phone, may have set isFinish back to true.
                if (!isFinish || (!TextUtils.isEmpty(phoneText) && !Utils.isMobileNO(phoneText))){
                    ToastShow.show(getApplicationContext(), "被填写正确的个人信息");
                    return;
                }
                // Empty checks run in form order and stop at the first empty field, so only one
                // toast appears per tap.
                if (TextUtils.isEmpty(edtUserName.getText().toString().trim())) {
                    ToastShow.show(getApplicationContext(), "被保人姓名不能为空");
                } else if (TextUtils.isEmpty(edtUserPhone.getText().toString().trim())) {
                    ToastShow.show(getApplicationContext(), "被保人手机号不能为空");
                } else if (TextUtils.isEmpty(edtUserID.getText().toString().trim())) {
                    ToastShow.show(getApplicationContext(), "被保人身份证号不能为空");
                } else {
                    // The dialog stays open until a presenter callback dismisses it. The trimmed
                    // values are read again here, so what is sent matches what was checked.
                    builder.showLoadingDialog();
                    mPresenter.addNewInsurance(edtUserName.getText().toString().trim(), edtUserPhone.getText().toString().trim(), edtUserID.getText().toString().trim());
                }

                break;
            default:
                break;
        }
    }
}
