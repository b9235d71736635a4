/*
 * Join screen for type "3". It collects a contact name, an 11-character phone number, one or more
 * categories and an address picked on a map, then submits them through GetServer.joinUs with no
 * images. Categories arrive as EventBus messages and accumulate with no repeated names. The
 * address comes back through onActivityResult with request code 1015 and is kept in the
 * CategoryDataBean field. The category list cannot scroll and its height is set by hand; beyond
 * two rows it collapses to 64dp with an expand toggle. As on the person screen, a logged-in user's
 * already-joined specialities are fetched and shown in panel4.
 */
package com.hh.ggr.join;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hh.ggr.ActivityCategories;
import com.hh.ggr.BaseActivity;
import com.hh.ggr.DhApplication;
import com.hh.ggr.R;
import com.hh.ggr.ui.map.SearcMapAddActivity;
import com.hh.ggr.view.adapter.LinearLayoutManager.CustomLinearLayoutManager;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;
import com.hh.ggr.ui.tag.bean.AddCategoryBean;
import com.hh.ggr.bean.AddobjBean;
import com.hh.ggr.bean.CategoryDataBean;
import com.hh.ggr.bean.CheckJoinedBean;
import com.hh.ggr.view.LoadingDialogBuilder;
import com.hh.ggr.httpunit.GetServer;
import com.hh.ggr.manager.CoderManager;
import com.hh.ggr.util.FastJsonUtil;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.util.Utils;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JoinThingsActivity extends BaseActivity {

    @BindView(R.id.back_btn)
    LinearLayout back;
    @BindView(R.id.title_text)
    TextView title;
    @BindView(R.id.save_textview)
    TextView action;
    @BindView(R.id.choose_address_layout)
    RelativeLayout chooseAddress;//点击选择地址
    @BindView(R.id.address_text)
    TextView addresstext;//地址展示框
    @BindView(R.id.phone_editText)
    EditText phone;//手机号编辑框
    @BindView(R.id.call_editText)
    EditText call;//联系人编辑框
    @BindView(R.id.address_text_detail)
    EditText address_text_detail;//地址详细
    @BindView(R.id.listView)
    RecyclerView listView;//类目编辑框
    @BindView(R.id.to_expand_listview)
    LinearLayout expandlayout;
    @BindView(R.id.expand_img)
    ImageView expandimg;
    @BindView(R.id.push_to_category)
    RelativeLayout pushtocategory;
    @BindView(R.id.submit_btn)
    Button submit;
    @BindView(R.id.joined_list)
    RecyclerView joined_list;//已有分类展示列表
    @BindView(R.id.panel4)
    LinearLayout panel4;

    /**
     * Keyed by category name and used only as the duplicate guard in onEvent; two categories with
     * the same name but different ids keep only the first.
     */
    private HashMap<String, AddobjBean> map = new HashMap<>();
    /**
     * Scrolling is disabled because the list's height is set manually to fit 32dp per row.
     */
    private CustomLinearLayoutManager linearLayoutManager;
    private List<AddCategoryBean> addCategoryBeans = new ArrayList<>();
    /**
     * Used only to carry the site string set in onActivityResult and read in creatCategory.
     */
    private CategoryDataBean bean = new CategoryDataBean();
    private String type = "3";
    /**
     * Starting map position handed to the address picker; choosing an address does not update it.
     */
    private double Lat;
    private double Lng;
    private String city;
    private DhApplication app;
    private LoadingDialogBuilder builder;
    /**
     * True while every category row is visible; reset to false whenever a new category is added.
     */
    private boolean isexpanded = false;
    /**
     * Set once the address picker returns data and never cleared, so one successful pick satisfies
     * creatCategory.
     */
    private boolean IschooseAddress = false;
    private BaseQuickAdapter<AddCategoryBean, BaseViewHolder> adapter;
    private BaseQuickAdapter<CheckJoinedBean.SpecialityBean, BaseViewHolder> joinedAdapter;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_product);
        ButterKnife.bind(this);
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        builder = new LoadingDialogBuilder(this, "正在提交中");
        initView();
        EventBus.getDefault().register(this);
        app = DhApplication.getApp();
        city = app.city;

        // When the app's selected city equals the current city, the picker starts at the device
        // location; otherwise it starts at app.getLatLng().
        if (city.equals(app.currentcity)) {
            Lat = app.currentLatlng.latitude;
            Lng = app.currentLatlng.longitude;
        } else {
            Lat = app.getLatLng().latitude;
            Lng = app.getLatLng().longitude;
        }
        getData();

    }

    private void initView() {
        title.setText("我要加入");

        action.setVisibility(View.GONE);
        linearLayoutManager = new CustomLinearLayoutManager(this);
        // The list is sized to its rows by hand, so letting it scroll would hide rows inside the
        // fixed height.
        linearLayoutManager.setScrollEnabled(false);
        listView.setLayoutManager(linearLayoutManager);
        adapter = new BaseQuickAdapter<AddCategoryBean, BaseViewHolder>(R.layout.item_text) {
            @Override
            protected void convert(BaseViewHolder helper, AddCategoryBean item) {
                helper.setText(R.id.name_txt, item.getTname());
            }
        };
        listView.setAdapter(adapter);

        joined_list.setLayoutManager(new LinearLayoutManager(this));
        joinedAdapter = new BaseQuickAdapter<CheckJoinedBean.SpecialityBean, BaseViewHolder>(R.layout.item_text) {
            @Override
            protected void convert(BaseViewHolder helper, CheckJoinedBean.SpecialityBean item) {
                helper.setText(R.id.name_txt, item.getTitle());
            }
        };
        joined_list.setAdapter(joinedAdapter);
    }

    private void getData() {
        if (app.getUserBean() != null) {
            builder.setMessage("加载中...");
            builder.showLoadingDialog();
            GetServer.joinedCheck(app.getUserBean().getId(), app.getUserBean().getToken(), type, new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            builder.dismissDialog();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            builder.dismissDialog();
                            Logger.e(response);
                            CheckJoinedBean bean = new Gson().fromJson(response, CheckJoinedBean.class);
                            if (bean.getCode() == 0 && bean.getStatus().equals("Yes")) {
                                panel4.setVisibility(View.VISIBLE);
                                joinedAdapter.setNewData(bean.getSpeciality());
                            }
                        }
                    }
            );
        }
    }

    @OnClick({R.id.back_btn, R.id.submit_btn, R.id.push_to_category, R.id.to_expand_listview, R.id.choose_address_layout})
    public void doClick(View v) {
        if (v == back)
            finish();
        else if (v == submit) {
            creatCategory();
        } else if (v == pushtocategory) {
            Intent in = new Intent(this, ActivityCategories.class);
            // "Tid" 3 matches type "3". The chosen category comes back through onEvent;
            // onActivityResult handles only 1015.
            in.putExtra("Tid", 3);
            startActivityForResult(in, 1016);
        } else if (v == expandlayout) {
            // Toggles between the full height and two rows. For example, 5 categories expand to
            // dip2px(160) and collapse to dip2px(64).
            ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
            if (!isexpanded) {
                layoutParams.height = Utils.dip2px(this, 32 * addCategoryBeans.size());
                listView.setLayoutParams(layoutParams);
            } else {
                layoutParams.height = Utils.dip2px(this, 64);
                listView.setLayoutParams(layoutParams);
            }
            isexpanded = !isexpanded;
            expandimg.setSelected(isexpanded);

        } else if (v == chooseAddress) {
            Intent in = new Intent(this, SearcMapAddActivity.class);
            // The current city and coordinates are passed so the picker opens where this screen
            // started.
            in.putExtra("lng", Lng).
                    putExtra("lat", Lat).
                    putExtra("city", city);
            startActivityForResult(in, 1015);
        }
    }

    private void creatCategory() {
        String call_name = call.getText().toString();
        String call_phone = phone.getText().toString();
        // Only the length is checked, so any 11 characters pass: "12345678901" is accepted and a
        // 10-digit entry is rejected. Checks run in order (phone, categories, address, login), and
        // only the first failure is shown.
        if (call_phone.equals("") || (!(call_phone.length() == 11))) {
            ToastShow.show(this, "请输入正确的手机号码", 1000);
            return;
        }
        if (addCategoryBeans.size() == 0) {
            ToastShow.show(this, "请选择有的物品", 1000);
            return;
        }
        if (!IschooseAddress) {
            ToastShow.show(this, "请选择地址", 1000);
            return;
        }
        if (app.getUserBean() == null) {
            ToastShow.show(this, "请先登录", 1000);
            return;
        }
        // The detail text is appended to the picked site with no separator: site "AB" plus detail
        // "C" is sent as "ABC"; a blank detail leaves the site unchanged.
        String detail = address_text_detail.getText().toString().trim();
        String site = bean.getSite();
        if (!detail.equals("")) {
            site = site + detail;
        }
        String special = new Gson().toJson(addCategoryBeans);

        builder.setMessage("正在提交中");
        builder.showLoadingDialog();
        // The contact name may be empty because it is not validated, and an empty image list is
        // sent.
        GetServer.joinUs(app.getUserBean().getId(), app.getUserBean().getToken(), type,
                call_name, call_phone, site, special, "", new ArrayList<String>(), joincallback);
    }

    /**
     * Same handling as the person screen: a non-zero code dismisses the dialog and leaves the form
     * open without a message.
     */
    private StringCallback joincallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            builder.dismissDialog();
            Logger.e(e.getMessage());
        }

        @Override
        public void onResponse(String response, int id) {
            builder.dismissDialog();
            String m = FastJsonUtil.getNoteString(response, "msg");
            int code = FastJsonUtil.getNoteInteger(response, "code");
            if (code == 0) {
                ToastShow.show(JoinThingsActivity.this, m, 1000);
                finish();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in onCreate, so no category events reach
        // a destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Message message) {
        if (message == null) return;
        if (message.what == CoderManager.CHOOSE_CATEGORY_RESULT) {
            AddobjBean bean = (AddobjBean) message.obj;
            // Adding a name already in map does nothing, including no resize.
            if (!map.containsKey(bean.name)) {
                AddCategoryBean addCa = new AddCategoryBean(bean.id, bean.name);
                addCategoryBeans.add(addCa);
                adapter.setNewData(addCategoryBeans);
                map.put(bean.name, bean);

                ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
                // Heights are 32dp for one row and 64dp for two. From the third row on, the list
                // stays at 64dp and the expand control appears, so the list is collapsed after
                // every addition.
                if (addCategoryBeans.size() > 2) {
                    layoutParams.height = Utils.dip2px(this, 64);
                    expandlayout.setVisibility(View.VISIBLE);
                } else {
                    layoutParams.height = Utils.dip2px(this, 32 * addCategoryBeans.size());
                    expandlayout.setVisibility(View.GONE);
                }
                listView.setLayoutParams(layoutParams);
                isexpanded = false;
                expandimg.setSelected(false);
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent means the picker returned nothing, so IschooseAddress stays false. The
        // site stored for submission is city plus name, while the text view shows the name alone.
        if (requestCode == 1015) {
            if (data == null) return;
            IschooseAddress = true;
            String addressCity = data.getStringExtra("city");
            String addressName = data.getStringExtra("name");
            bean.setSite(addressCity + addressName);
            addresstext.setText(addressName);
        }
    }
}
