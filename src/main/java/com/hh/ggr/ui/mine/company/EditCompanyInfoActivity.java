/*
 * Runs the first step of the company information form. It prefills the fields from an optional
 * "authComBean" extra, and lets the user choose a region on a map search screen started for a
 * result. On submit it checks the required fields in order. Once they pass, it forwards every
 * field, the coordinates, the bean and the raw "msg_json" string to EditCompanyInfo2Activity. The
 * coordinates start from the bean and are replaced whenever the map screen returns a place.
 */
package com.hh.ggr.ui.mine.company;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.ggr.R;
import com.hh.ggr.app.MyApplication;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.manager.CoderManager;
import com.hh.ggr.ui.map.SearcMapAddActivity;
import com.hh.ggr.ui.mine.activity.EditCompanyInfo2Activity;
import com.hh.ggr.ui.mine.bean.MineAuthComBean;
import com.hh.ggr.util.SharedPreferencesUtil;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.ToastShow;

public class EditCompanyInfoActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.edt_user_name)
    EditText edtUserName;
    @BindView(R.id.line_user_name)
    View lineUserName;
    @BindView(R.id.edt_user_phone)
    EditText edtUserPhone;
    @BindView(R.id.line_user_phone)
    View lineUserPhone;
    @BindView(R.id.li_user_info)
    LinearLayout liUserInfo;
    @BindView(R.id.edt_com_name)
    EditText edtComName;
    @BindView(R.id.line_com_name)
    View lineComName;
    @BindView(R.id.edt_com_address)
    TextView edtComAddress;
    @BindView(R.id.edt_com_detail_address)
    EditText edtComDetailAddress;
    @BindView(R.id.line_com_detail)
    View lineComDetail;
    @BindView(R.id.btn_to_explain)
    Button btnToExplain;
    /**
     * Raw string from the "msg_json" extra, passed on unchanged under "type".
     */
    private String json;
    /**
     * Null when the extra is absent; on submit a new empty bean takes its place.
     */
    private MineAuthComBean authComBean;
    @BindView(R.id.edt_user_tel)
    EditText edtUserTel;
    @BindView(R.id.edt_com_nick_name)
    EditText edtComNickName;
    @BindView(R.id.edt_user_qq)
    EditText edtUserQq;
    /**
     * City, province and district come only from the map result and are used only to build the
     * region text.
     */
    private String city;
    private String province;
    private String district;
    /**
     * Longitude and latitude stay null when neither a bean nor a map result has supplied them.
     */
    private Double locationLng;
    private Double locationLat;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_company_info;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        json = getIntent().getStringExtra("msg_json");
        authComBean = (MineAuthComBean) getIntent().getSerializableExtra("authComBean");
        titleText.setText("企业入驻");
        // Both the submit button and the region field are routed to this activity's onClick.
        btnToExplain.setOnClickListener(this);
        edtComAddress.setOnClickListener(this);
        initData(authComBean);
    }

    private void initData(MineAuthComBean bean) {
        if (bean != null) {
            // A missing coordinate parses from "0.0" to 0.0, while "113.2" gives 113.2. A
            // non-numeric string makes Double.parseDouble throw NumberFormatException.
            locationLng = Double.parseDouble(bean.getLocationLon()!=null ? bean.getLocationLon():"0.0");
            locationLat = Double.parseDouble(bean.getLocationLat()!=null ? bean.getLocationLat():"0.0");
            // Each field is filled only when the bean value is non-null, so missing values keep
            // the layout's defaults.
            if (bean.getLinkman() != null) {
                edtUserName.setText(bean.getLinkman());
            }
            if (bean.getPhone() != null) {
                edtUserPhone.setText(bean.getPhone());
            }
            if (bean.getTel() != null) {
                edtUserTel.setText(bean.getTel());
            }
            if (bean.getQq() != null) {
                edtUserQq.setText(bean.getQq());
            }
            if (bean.getCompany() != null) {
                edtComName.setText(bean.getCompany());
            }
            if (bean.getNickname() != null) {
                edtComNickName.setText(bean.getNickname());
            }
            if (bean.getLocation1() != null) {
                edtComAddress.setText(bean.getLocation1());
            }
            if (bean.getLocation2() != null) {
                edtComDetailAddress.setText(bean.getLocation2());
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_to_explain:
                // The checks run in the order contact name, company name, region, detail address,
                // and stop at the first field that is empty after trimming. For example, a name of
                // "  " trims to "" and shows the first toast. Phone, landline, QQ and nickname are
                // optional.
                if (TextUtils.isEmpty(edtUserName.getText().toString().trim())) {
                    ToastShow.show(getApplicationContext(), "请填写联系人姓名");
                } else if (TextUtils.isEmpty(edtComName.getText().toString().trim())) {
                    ToastShow.show(getApplicationContext(), "请填写企业名称");
                } else if (TextUtils.isEmpty(edtComAddress.getText().toString().trim())) {
                    ToastShow.show(getApplicationContext(), "请选择地区");
                } else if (TextUtils.isEmpty(edtComDetailAddress.getText().toString().trim())) {
                    ToastShow.show(getApplicationContext(), "请填写详细地址");
                } else {
                    Intent intent = new Intent(this, EditCompanyInfo2Activity.class);
                    intent.putExtra("type", json);
                    // The next screen always gets a bean, a new empty one when none came in.
                    intent.putExtra("authComBean", authComBean != null ? authComBean : new MineAuthComBean());
                    // Values are sent with trim applied, so stray spaces do not reach the next
                    // step.
                    intent.putExtra("locationLon", locationLng);
                    intent.putExtra("locationLat", locationLat);
                    intent.putExtra("name", edtComName.getText().toString().trim());
                    intent.putExtra("nick_name", edtComNickName.getText().toString().trim());
                    intent.putExtra("location1", edtComAddress.getText().toString().trim());
                    intent.putExtra("location2", edtComDetailAddress.getText().toString().trim());
                    intent.putExtra("linkman", edtUserName.getText().toString().trim());
                    intent.putExtra("phone", edtUserPhone.getText().toString().trim());
                    intent.putExtra("tel", edtUserTel.getText().toString().trim());
                    intent.putExtra("qq", edtUserQq.getText().toString().trim());
                    startActivity(intent);
                }
                break;
            case R.id.edt_com_address:
                // Opening the picker needs the application's current position; without one it
                // shows a toast and launches nothing.
                if (MyApplication.getInstance().getLatLng() == null) {
                    ToastShow.show(getApplicationContext(), "定位失败");
                } else {
                    Intent intent = new Intent(this, SearcMapAddActivity.class);
                    // The picker gets the current longitude and latitude plus the saved "city"
                    // preference, which is null if never stored.
                    intent.putExtra("lng", MyApplication.getInstance().getLatLng().longitude)
                            .putExtra("lat", MyApplication.getInstance().getLatLng().latitude)
                            .putExtra("city", SharedPreferencesUtil.getString(getApplicationContext(), "city", null));
                    // This request code is the one onActivityResult matches.
                    startActivityForResult(intent, CoderManager.CHOOSE_SITE_IN_COM_REQUEST);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent, as when the picker returns nothing, leaves every field unchanged.
        if (data != null) {
            if (requestCode == CoderManager.CHOOSE_SITE_IN_COM_REQUEST) {
                city = data.getStringExtra("city");
                province = data.getStringExtra("province");
                district = data.getStringExtra("district");
                // A missing "lon" or "lat" extra reads as 0.0.
                locationLng = data.getDoubleExtra("lon",0.0);
                locationLat = data.getDoubleExtra("lat",0.0);
                String name = data.getStringExtra("name");
                // The parts are joined with no separator: province "P", city "C" and district "D"
                // give "PCD". Any null part appears as the text "null".
                edtComAddress.setText(province + city + district);
                // The chosen place name overwrites whatever the user had typed as the detail
                // address.
                edtComDetailAddress.setText(name);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解决InputMethodManager内存泄漏问题
        fixInputMethodManagerLeak(this);
    }
}
