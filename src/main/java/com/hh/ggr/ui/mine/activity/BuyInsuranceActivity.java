/*
 * Runs the insurance purchase screen, from filling in the policy to paying for it. The user picks
 * a work type, a start time, an address and the insured people, and chooses one of up to three
 * schemes and a count of people and days. Work-type and contact picks come back as EventBus
 * Messages, the address and payment password as activity results, and presenter replies through
 * the BuyInsuranceView callbacks. countMoney recomputes the total and the remaining-slot hint
 * after each change. createTask checks the form and sends the order as JSON; the returned order id
 * opens a bottom payment dialog for Alipay, WeChat or wallet balance.
 */
package com.hh.ggr.ui.mine.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hh.ggr.R;
import com.hh.ggr.app.MyApplication;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.manager.CoderManager;
import com.hh.ggr.model.contract.UserContract;
import com.hh.ggr.presenter.user.Insurance.BuyInsurancePresenter;
import com.hh.ggr.ui.home.bean.ConfigInfo;
import com.hh.ggr.ui.home.bean.PayBean;
import com.hh.ggr.ui.home.listener.SelectTimeListener;
import com.hh.ggr.ui.home.pop.DataPickPopWindow;
import com.hh.ggr.ui.home.pop.Mydialog;
import com.hh.ggr.ui.map.SearcMapAddActivity;
import com.hh.ggr.ui.mine.adapter.BuyTopContactsListAdapter;
import com.hh.ggr.ui.mine.bean.TopContactsListInfo;
import com.hh.ggr.ui.mine.bean.WxInfoBean;
import com.hh.ggr.ui.mine.commonRelation.TopContactsListActivity;
import com.hh.ggr.ui.order.bean.AddTaskBean;
import com.hh.ggr.ui.order.bean.RequestGoodsBean;
import com.hh.ggr.ui.tag.activity.CategoriesActivity;
import com.hh.ggr.ui.tag.bean.AddobjBean;
import com.hh.ggr.util.SharedPreferencesUtil;
import com.hh.ggr.util.TimeUtils;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.view.LoadingDialogBuilder;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.alipay.PayAli;
import com.hh.ggr.wxapi.PayWecaht;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 买保险界面
 */
public class BuyInsuranceActivity extends BaseActivity<BuyInsurancePresenter, BaseBean> implements SelectTimeListener, UserContract.BuyInsuranceView {

    /**
     * Shared application object; initView reads the last known coordinates from it, and the wallet
     * option checks whether the user has a payment password.
     */
    private MyApplication app;
    @BindView(R.id.ll_back)
    ImageView ll_back;
    @BindView(R.id.li_money)
    LinearLayout liMoney;
    @BindView(R.id.li_money_detail)
    LinearLayout liMoneyDetail;
    @BindView(R.id.look_detail)
    TextView lookDetail;
    @BindView(R.id.tv_money_1)
    TextView tvMoney1;
    @BindView(R.id.tv_money_2)
    TextView tvMoney2;
    @BindView(R.id.tv_money_3)
    TextView tvMoney3;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_sum_money)
    TextView tvSumMoney;
    @BindView(R.id.btn_user_agreement)
    TextView btnUserAgreement;

    @BindView(R.id.btn_privacy_agreement)
    TextView btnPrivacyAgreement;
    @BindView(R.id.li_baoxian)
    LinearLayout liBaoxian;
    @BindView(R.id.li_insurance_detail)
    LinearLayout liInsuranceDetail;
    @BindView(R.id.li_insurance_people)
    LinearLayout liInsurancePeople;
    /**
     * Single click handler for every ButterKnife-bound id. Each branch either changes counts or
     * the selected scheme and calls countMoney, or opens another screen whose result comes back
     * later by EventBus or onActivityResult.
     */
    @OnClick({ R.id.ll_back,R.id.li_insurance, R.id.li_baoxian,R.id.btn_user_agreement,
            R.id.btn_privacy_agreement,R.id.btn_add_people, R.id.btn_add_person_num, R.id.btn_minus_person_num, R.id.btn_add_day_num, R.id.btn_minus_day_num, R.id.btn_is_two_meter,
            R.id.rl_choose_1, R.id.rl_choose_2, R.id.rl_choose_3, R.id.btn_insurance_agreement,
            R.id.choose_person_layout, R.id.choose_start_time, R.id.btn_li_address, R.id.submit_btn, R.id.iv_newpp})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_user_agreement://用户协议
                startActivity(new Intent(this,ProtocolActivity.class));
                break;
            case R.id.btn_privacy_agreement://隐私协议
                startActivity(new Intent(this,PrivacyActivity.class));
                break;
            case R.id.btn_add_people:
                Intent intent4 = new Intent(this, TopContactsListActivity.class);
                intent4.putExtra("is_from_user_center", "1");
                intent4.putExtra("num", personNum);
                // Sends only the first two characters of the selected scheme title; the default
                // title "10" goes through whole, and any shorter title would make substring throw.
                intent4.putExtra("selectSpinnerTitle", selectSpinnerTitle.substring(0, 2));
                // Hands the picker the current insured list and the allowed count, so it can work
                // within the personNum limit.
                intent4.putExtra("topList", (Serializable) listBeans);
                startActivityForResult(intent4, CoderManager.CHOOSE_TOP_CANTACTS_REQUEST);
                break;
            case R.id.btn_add_person_num:
                personNum = personNum + 1;
                tvPersonNum.setText(String.valueOf(personNum));
                countMoney();
                break;
            case R.id.btn_minus_person_num:
                // The person count never drops below 1, so the total in countMoney is never zero
                // because of the count.
                if (personNum > 1) {
                    personNum = personNum - 1;
                    tvPersonNum.setText(String.valueOf(personNum));
                    countMoney();
                }

                break;
            case R.id.btn_add_day_num:
                days = days + 1;
                tvDayNum.setText(String.valueOf(days));
                countMoney();
                break;
            case R.id.btn_minus_day_num:
                // The day count is held at a minimum of 1, just as the person count is.
                if (days > 1) {
                    days = days - 1;
                    tvDayNum.setText(String.valueOf(days));
                    countMoney();
                }

                break;
            case R.id.btn_is_two_meter:
                // Toggles the high-altitude option and sets highAltitude to match (1 on, 0 off).
                // Rebuilding from the cached config makes showInsurance switch scheme lists and
                // reset the selection to the first scheme.
                if (btnIsTwoMeter.isSelected()){
                    btnIsTwoMeter.setSelected(false);
                    highAltitude = 0;
                }else {
                    btnIsTwoMeter.setSelected(true);
                    highAltitude =  1;
                }
                if (info != null) {
                    showInsurance(info);
                }
                break;
            case R.id.rl_choose_1:
                // Marks row 1 as selected and the other two as not selected. It then copies the
                // first scheme's price, code and title into the selection fields that countMoney
                // and createTask read. This uses info, which holds a value only after the config
                // request has returned.
                isChoose1.setImageResource(R.drawable.ic_p_choose);
                rlChoose1.setBackgroundResource(R.drawable.radio_bg_select);
                rlChoose2.setBackground(getResources().getDrawable(R.drawable.radio_bg_no_select));
                isChoose2.setImageResource(R.drawable.ic_p_no_choose);
                rlChoose3.setBackground(getResources().getDrawable(R.drawable.radio_bg_no_select));
                isChoose3.setImageResource(R.drawable.ic_p_no_choose);
                selectSpinnerMoney = info.getInsuScheme().get(0).getIns_price();
                selectSpinnercode = info.getInsuScheme().get(0).getCode();
                selectSpinnerTitle = info.getInsuScheme().get(0).getTitle();
                countMoney();
                break;
            case R.id.rl_choose_2:
                // Same as row 1, but selects the second scheme; the row is visible only when the
                // config holds at least two schemes.
                isChoose2.setImageResource(R.drawable.ic_p_choose);
                rlChoose2.setBackgroundResource(R.drawable.radio_bg_select);
                rlChoose3.setBackground(getResources().getDrawable(R.drawable.radio_bg_no_select));
                isChoose3.setImageResource(R.drawable.ic_p_no_choose);
                rlChoose1.setBackground(getResources().getDrawable(R.drawable.radio_bg_no_select));
                isChoose1.setImageResource(R.drawable.ic_p_no_choose);
                selectSpinnerMoney = info.getInsuScheme().get(1).getIns_price();
                selectSpinnercode = info.getInsuScheme().get(1).getCode();
                selectSpinnerTitle = info.getInsuScheme().get(1).getTitle();
                countMoney();
                break;
            case R.id.rl_choose_3:
                // Selects the third scheme; the row is visible only when the config holds three
                // schemes.
                isChoose3.setImageResource(R.drawable.ic_p_choose);
                rlChoose3.setBackgroundResource(R.drawable.radio_bg_select);
                isChoose2.setImageResource(R.drawable.ic_p_no_choose);
                rlChoose2.setBackground(getResources().getDrawable(R.drawable.radio_bg_no_select));
                rlChoose1.setBackground(getResources().getDrawable(R.drawable.radio_bg_no_select));
                isChoose1.setImageResource(R.drawable.ic_p_no_choose);
                selectSpinnerMoney = info.getInsuScheme().get(2).getIns_price();
                selectSpinnercode = info.getInsuScheme().get(2).getCode();
                selectSpinnerTitle = info.getInsuScheme().get(2).getTitle();
                countMoney();
                break;
            case R.id.btn_insurance_agreement://保险协议
                Intent intent=new Intent(this, com.hh.ggr.ui.mine.vip.ProtocolActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.li_baoxian:

                break;
            case R.id.li_insurance:
                Intent intent1=new Intent(this, com.hh.ggr.ui.mine.vip.ProtocolActivity.class);
                intent1.putExtra("type", "2");
                startActivity(intent1);
                break;
            case R.id.choose_person_layout://工种选择
                // The chosen work type does not come back as an activity result. It arrives as an
                // EventBus Message handled by onEvent, with what equal to CHOOSE_CATEGORY_RESULT.
                Intent intent3 = new Intent(this, CategoriesActivity.class);
                intent3.putExtra("tid", 1);
                intent3.putExtra("from_type", 0);
                startActivity(intent3);
                break;
            case R.id.choose_start_time://开始时间
                // This activity is the SelectTimeListener passed to the picker, so the chosen time
                // returns through getTime with type 0.
                pickPopWindow = new DataPickPopWindow(this, this, true);
                pickPopWindow.setTitle("开始时间", 0);
                pickPopWindow.show();
                break;
            case R.id.btn_li_address://位置选择
                Intent intent2 = new Intent(this, SearcMapAddActivity.class);
                // Seeds the map search with the current coordinates and the city saved in
                // preferences; the picked place comes back in onActivityResult under
                // CHOOSE_SITE_IN_COM_REQUEST.
                intent2.putExtra("lng", Lng).putExtra("lat", Lat).putExtra("city", city);
                startActivityForResult(intent2, CoderManager.CHOOSE_SITE_IN_COM_REQUEST);
                break;
            case R.id.submit_btn:
                // All validation and the decision to submit happen in createTask.
                createTask();
                break;
            case R.id.iv_newpp:
                startActivity(new Intent(this, InsuranceListActivity.class));
                break;
        }
    }

    /**
     * Shows the insured people list; each row's child click removes that person.
     */
    private BuyTopContactsListAdapter adapter;
    /**
     * Loading dialog shown while a presenter request runs and dismissed in each result callback.
     */
    private LoadingDialogBuilder builder;
    TextView tvTypeWork;
    RelativeLayout choosePersonLayout;
    TextView tvDayNum;
    TextView tvPersonNum;
    ImageView isChoose1;
    ImageView isChoose2;
    ImageView isChoose3;
    TextView submitBtn;
    TextView btnInsuranceAgreement;
    TextView tvStartTime;
    RelativeLayout chooseStartTime;
    TextView btnAddPersonNum;
    TextView btnMinusPersonNum;
    TextView btnAddDayNum;
    TextView btnMinusDayNum;
    ImageButton btnIsTwoMeter;
    RelativeLayout rlIsHightTwo;
    TextView tvInsuranceSum;
    LinearLayout btnLiAddress;

    RelativeLayout rlChoose1;
    RelativeLayout rlChoose2;
    RelativeLayout rlChoose3;

    TextView tvBaoxian1;
    TextView tvBaoxian2;
    TextView tvBaoxian3;
    TextView tvInsuranceDetail;
    TextView tvHint;

    RecyclerView recyclerViewInsurancePeople;
    LinearLayout liInsurance;

    /**
     * Formats the amount on the payment dialog to exactly two decimals: 30.0 becomes "30.00" and 0
     * becomes "0.00".
     */
    private DecimalFormat df;
    TextView addPeople;

    @Override
    protected void initView() {
        // Fills the @BindView fields. The remaining views are looked up by hand below, and this
        // must finish before any handler touches them.
        ButterKnife.bind(this);
        df=new DecimalFormat("######0.00");
        // Registers for EventBus so onEvent, onResultData and onPayEnd receive events; onDestroy
        // unregisters to match.
        EventBus.getDefault().register(this);
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        // One AddTaskBean is built here and filled step by step: the address in onActivityResult,
        // the rest in createTask just before sending.
        taskBean = new AddTaskBean();
        mPresenter = getPresenter();
        addPeople=findViewById(R.id.btn_add_people);//添加被保险人
        // The presenter is attached before any call to it, because its replies go to this view
        // through the callbacks below.
        mPresenter.attachView(this, getApplicationContext());
        builder = new LoadingDialogBuilder(this, "加载中...");
        app = MyApplication.getInstance();
        tvTypeWork = (TextView) findViewById(R.id.tv_type_work);
        choosePersonLayout = (RelativeLayout) findViewById(R.id.choose_person_layout);
        tvDayNum = (TextView) findViewById(R.id.tv_day_num);
        tvPersonNum = (TextView) findViewById(R.id.tv_person_num);
        isChoose1 = (ImageView) findViewById(R.id.is_choose_1);
        isChoose2 = (ImageView) findViewById(R.id.is_choose_2);
        isChoose3 = (ImageView) findViewById(R.id.is_choose_3);
        tvBaoxian1 = (TextView) findViewById(R.id.tv_baoxian_1);
        tvBaoxian2= (TextView) findViewById(R.id.tv_baoxian_2);
        tvBaoxian3 = (TextView) findViewById(R.id.tv_baoxian_3);
        tvInsuranceDetail=(TextView)findViewById(R.id.tv_insurance_detail);
        tvHint=(TextView)findViewById(R.id.tv_hint);
        submitBtn = (TextView) findViewById(R.id.submit_btn);
        btnInsuranceAgreement = (TextView) findViewById(R.id.btn_insurance_agreement);
        chooseStartTime = (RelativeLayout) findViewById(R.id.choose_start_time);
        tvStartTime = (TextView) findViewById(R.id.tv_start_time);
        btnAddPersonNum = (TextView) findViewById(R.id.btn_add_person_num);
        btnMinusPersonNum = (TextView) findViewById(R.id.btn_minus_person_num);
        btnAddDayNum = (TextView) findViewById(R.id.btn_add_day_num);
        btnMinusDayNum = (TextView) findViewById(R.id.btn_minus_day_num);
        btnIsTwoMeter = (ImageButton) findViewById(R.id.btn_is_two_meter);
        rlIsHightTwo = (RelativeLayout) findViewById(R.id.rl_is_height_two);
        tvInsuranceSum = (TextView) findViewById(R.id.tv_insurance_sum);
        btnLiAddress = (LinearLayout) findViewById(R.id.btn_li_address);
        recyclerViewInsurancePeople = (RecyclerView) findViewById(R.id.recycler_view_insurance_people);
        liInsurance = (LinearLayout) findViewById(R.id.li_insurance);


        rlChoose1 = (RelativeLayout) findViewById(R.id.rl_choose_1);
        rlChoose2 = (RelativeLayout) findViewById(R.id.rl_choose_2);
        rlChoose3 = (RelativeLayout) findViewById(R.id.rl_choose_3);

        recyclerViewInsurancePeople.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BuyTopContactsListAdapter(R.layout.item_buy_topcontacts_recycler);
        recyclerViewInsurancePeople.setAdapter(adapter);

        // City saved in preferences, or null if none was saved; it is only passed on to the map
        // search.
        city = SharedPreferencesUtil.getString(this, "city", null);


        // If the application has no location, Lat and Lng stay null and are sent to the map search
        // that way.
        if (app.getLatLng() != null) {
            Lat = app.getLatLng().latitude;
            Lng = app.getLatLng().longitude;
        }

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removing an insured person frees a slot; countMoney refreshes the remaining-slot
                // hint to match.
                listBeans.remove(position);
                adapter.setNewData(listBeans);
                adapter.notifyDataSetChanged();
                countMoney();
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus to match the register call in initView, so no events are
        // delivered after destruction.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Total premium most recently computed by countMoney; the payment dialog shows it formatted
     * with df.
     */
    private double money;


    private DataPickPopWindow pickPopWindow;


    /**
     * Order id saved when the order is created; the balance-pay path reads it again in
     * onActivityResult after the password screen returns.
     */
    private int payOid;//保险记录ID

    private String city;

    private Double Lat;
    private Double Lng;


    /**
     * Raw start time accepted by getTime; stays null until a time at least 30 minutes ahead has
     * been picked, and createTask refuses to submit without it.
     */
    private String mStartTime;

    /**
     * Work types from the category picker; createTask reads the first entry's tid as the work type
     * id.
     */
    private List<AddobjBean> addData = new ArrayList<>();
    private AddTaskBean taskBean;
    private int days = 1;
    private int personNum = 1;

    private ConfigInfo info; //获取到的参数
    /**
     * Set from the payment dialog's radio group, then read by showInsuranceRousePaySuccess to
     * decide which payment SDK to start.
     */
    private int paytype = 0; // 0-支付宝 1-微信 2-余额


    /**
     * Price, title and code of the selected scheme. These defaults apply until the config arrives
     * and showInsurance overwrites them with the first scheme.
     */
    private int selectSpinnerMoney = 1;
    private String selectSpinnerTitle = "10";
    private String selectSpinnercode = "";


    private String workType = "";
    private String workTypeCagt = "";
    private String careerCode = "";

    /**
     * 0不启用高空 1启用高空
     */
    private int highAltitude;

    /**
     * 是否能启用高空
     */
    private int highEnable;

    /**
     * Insured people chosen so far; its size is compared with personNum to decide whether to
     * submit directly, ask first or refuse.
     */
    private List<TopContactsListInfo.ListBean> listBeans = new ArrayList<>();
    @BindView(R.id.iv_newpp)
    ImageView iv_newpp;

    /**
     * 任务提交
     */
    private void createTask() {
        // Checks run in a fixed order: work type, start time, address, insured people. Only the
        // first missing item is reported.
        if (TextUtils.isEmpty(tvTypeWork.getText().toString().trim())) {
            ToastShow.show(getApplicationContext(), "请选择工种", 1000);
        } else if (TextUtils.isEmpty(mStartTime)) {
            ToastShow.show(getApplicationContext(), "请选择开始时间", 1000);
        } else if (TextUtils.isEmpty(taskBean.getLocationdesc())) {
            ToastShow.show(getApplicationContext(), "请选择地址", 1000);
        } else if (listBeans == null || listBeans.size() < 1) {
            ToastShow.show(getApplicationContext(), "请选择被保险人", 1000);
        } else {//判断选择了联系人数量和可添加的数-
            try {
                taskBean.setStartTime(mStartTime);
                taskBean.setQuantity(String.valueOf(personNum));
                taskBean.setWorkDays(String.valueOf(days));
                taskBean.setInsurance(String.valueOf(selectSpinnerMoney));
                taskBean.setSolutionCode(selectSpinnercode);
                taskBean.setCareerCode(careerCode);
                taskBean.setWorkTypeCatg(workTypeCagt);
                taskBean.setWorkType(workType);
                taskBean.setHighAltitude(String.valueOf(highAltitude));//是否启用高空 0否 1是
                taskBean.setHighEnable(String.valueOf(highEnable));//是否有高空险
                // Reads the first entry of addData; when no work type has been picked the list is
                // empty, this throws, and the catch below drops the submit without any message.
                taskBean.setWorkTypeId(String.valueOf(addData.get(0).tid));

                taskBean.setEmployeeList(listBeans);

                // The whole bean, including the insured list, is serialized with Gson, and this
                // JSON is the only thing sent to the presenter.
                String taskData = new Gson().toJson(taskBean);

                Log.i(TAG, "================taskData: " + taskData);
                // Equal counts submit directly. Fewer insured people than personNum ask for
                // confirmation first; for example personNum 3 with 2 people added gives a dialog
                // saying 1 slot remains. More insured people than personNum only shows a toast.
                if (personNum - listBeans.size() == 0) {
                    builder.showLoadingDialog();
                    mPresenter.addInsuranceOrder(taskData);
                } else {
                    if (personNum-listBeans.size()>0){
                        creatDialog(taskData);
                    }else {
                        ToastShow.show(getApplicationContext(),"添加的被保人不能大于可保人数，请检查");
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 计算保单总金额
     */
    private void countMoney() {
        // Total is price × days × persons. For example a price of 5, 3 days and 2 people gives
        // 30.0, shown as "￥30.0" with the detail line "2人x3天x5元". String.valueOf on a double is
        // never empty, so the "￥" branch is always taken.
        double tempMoney = selectSpinnerMoney * days;
        money = tempMoney * personNum;
        tvSumMoney.setText(!TextUtils.isEmpty(String.valueOf(money)) ? "￥" + String.valueOf(money) : "");
        tvInsuranceDetail.setText(personNum+"人x"+days+"天x"+selectSpinnerMoney+"元");
        // Remaining slots are personNum minus the number of insured people added. The number goes
        // negative if the person count is reduced below the number already added.
        tvHint.setText("最多只能添加"+personNum+"条/剩余"+(personNum-listBeans.size())+"条");
    }

    /**
     * 工种选择回调
     *
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Message msg) {
        // onEvent and onResultData both take Message, so EventBus delivers every posted Message to
        // both methods. Each one acts only on its own what code.
        if (msg != null) {
            if (msg.what == CoderManager.CHOOSE_CATEGORY_RESULT) {
                addData = (List<AddobjBean>) msg.obj;
                if (addData != null) {
                    // Only the first selected work type is used: its name, career type and
                    // category fill the fields createTask sends.
                    tvTypeWork.setText(addData.get(0).tname);
                    careerCode = addData.get(0).career_type;
                    workType = addData.get(0).tname;
                    workTypeCagt = addData.get(0).work_type_cagt;
                    // A new work type clears the high-altitude button's selected state, so
                    // showInsurance builds the standard scheme list.
                    btnIsTwoMeter.setSelected(false);
                    // An empty type means the work type cannot be insured; the scheme,
                    // insured-people and height sections are hidden, and no config is requested.
                    if (addData.get(0).type.equals("")) {
                        liBaoxian.setVisibility(View.GONE);
                        liInsurancePeople.setVisibility(View.GONE);
                        rlIsHightTwo.setVisibility(View.GONE);
                        ToastShow.show(getApplicationContext(),"该工种暂不在投保范围内");
                    } else {
                        // highEnable is parsed from the high flag as an integer. The height row
                        // appears only when the flag is exactly "1", and the same flag is sent
                        // with the config request.
                        highEnable = Integer.valueOf(addData.get(0).high);
                        rlIsHightTwo.setVisibility(addData.get(0).high.equals("1") ? View.VISIBLE : View.GONE);
                        //获取保险配置信息
                        mPresenter.getOrderConfigInfo(addData.get(0).type, addData.get(0).high);
                    }

                }
            }
        }
    }

    @Override
    public void showBuyInsuranceSuccess(ConfigInfo info) {
        // A null reply is replaced with an empty ConfigInfo. Keeping it in info lets the height
        // toggle and the scheme rows reuse it without another request.
        this.info = info == null ? new ConfigInfo() : info;
        showInsurance(this.info);
    }

    private void showInsurance(ConfigInfo info) {
        synchronized (this) {
            // Before the size checks below hide the unused rows, all three rows are shown again
            // with row 1 marked selected, matching the first-scheme selection made below.
            liBaoxian.setVisibility(View.VISIBLE);
            liInsurancePeople.setVisibility(View.VISIBLE);

            rlChoose1.setVisibility(View.VISIBLE);
            rlChoose2.setVisibility(View.VISIBLE);
            rlChoose3.setVisibility(View.VISIBLE);

            rlChoose1.setBackgroundResource(R.drawable.radio_bg_select);
            isChoose1.setImageResource(R.drawable.ic_p_choose);
            rlChoose2.setBackground(getResources().getDrawable(R.drawable.radio_bg_no_select));
            isChoose2.setImageResource(R.drawable.ic_p_no_choose);
            rlChoose3.setBackground(getResources().getDrawable(R.drawable.radio_bg_no_select));
            isChoose3.setImageResource(R.drawable.ic_p_no_choose);
            // Chooses between the standard and high-altitude scheme lists. Every rebuild reselects
            // the first scheme and takes its title, price and code. Only sizes 1 to 3 are handled;
            // any other size leaves the previous title, price and code in place.
            if (!btnIsTwoMeter.isSelected()) {
                if (info.getInsuScheme().size() == 1) {
                    selectSpinnerTitle = info.getInsuScheme().get(0).getTitle();
                    selectSpinnerMoney = info.getInsuScheme().get(0).getIns_price();
                    selectSpinnercode = info.getInsuScheme().get(0).getCode();
                    tvBaoxian1.setText(info.getInsuScheme().get(0).getTitle());
                    tvMoney1.setText(""+info.getInsuScheme().get(0).getIns_price());

                    rlChoose2.setVisibility(View.GONE);
                    rlChoose3.setVisibility(View.GONE);
                } else if (info.getInsuScheme().size() == 2) {
                    selectSpinnerTitle = info.getInsuScheme().get(0).getTitle();
                    selectSpinnerMoney = info.getInsuScheme().get(0).getIns_price();
                    selectSpinnercode = info.getInsuScheme().get(0).getCode();
                    tvBaoxian1.setText(info.getInsuScheme().get(0).getTitle());
                    tvMoney1.setText(""+info.getInsuScheme().get(0).getIns_price());

                    tvBaoxian2.setText(info.getInsuScheme().get(1).getTitle());
                    tvMoney2.setText(""+info.getInsuScheme().get(1).getIns_price());

                    rlChoose3.setVisibility(View.GONE);

                } else if (info.getInsuScheme().size() == 3) {
                    selectSpinnerTitle = info.getInsuScheme().get(0).getTitle();
                    selectSpinnerMoney = info.getInsuScheme().get(0).getIns_price();
                    selectSpinnercode = info.getInsuScheme().get(0).getCode();
                    tvBaoxian1.setText(info.getInsuScheme().get(0).getTitle());
                    tvMoney1.setText(""+info.getInsuScheme().get(0).getIns_price());

                    tvBaoxian2.setText(info.getInsuScheme().get(1).getTitle());
                    tvMoney2.setText(""+info.getInsuScheme().get(1).getIns_price());

                    tvBaoxian3.setText(info.getInsuScheme().get(2).getTitle());
                    tvMoney3.setText(""+info.getInsuScheme().get(2).getIns_price());
                }

            } else {
                if (info.getHighInsuScheme().size() == 1) {
                    selectSpinnerTitle = info.getHighInsuScheme().get(0).getTitle();
                    selectSpinnerMoney = info.getHighInsuScheme().get(0).getIns_price();
                    selectSpinnercode = info.getHighInsuScheme().get(0).getCode();
                    tvBaoxian1.setText(info.getHighInsuScheme().get(0).getTitle());
                    tvMoney1.setText(""+info.getHighInsuScheme().get(0).getIns_price());

                    rlChoose2.setVisibility(View.GONE);
                    rlChoose3.setVisibility(View.GONE);
                } else if (info.getHighInsuScheme().size() == 2) {
                    selectSpinnerTitle = info.getHighInsuScheme().get(0).getTitle();
                    selectSpinnerMoney = info.getHighInsuScheme().get(0).getIns_price();
                    selectSpinnercode = info.getHighInsuScheme().get(0).getCode();
                    tvBaoxian1.setText(info.getHighInsuScheme().get(0).getTitle());
                    tvMoney1.setText(""+info.getHighInsuScheme().get(0).getIns_price());

                    tvBaoxian2.setText(info.getHighInsuScheme().get(1).getTitle());
                    tvMoney2.setText(""+info.getHighInsuScheme().get(1).getIns_price());

                    rlChoose3.setVisibility(View.GONE);
                } else if (info.getHighInsuScheme().size() == 3) {
                    selectSpinnerTitle = info.getHighInsuScheme().get(0).getTitle();
                    selectSpinnerMoney = info.getHighInsuScheme().get(0).getIns_price();
                    selectSpinnercode = info.getHighInsuScheme().get(0).getCode();
                    tvBaoxian1.setText(info.getHighInsuScheme().get(0).getTitle());
                    tvMoney1.setText(""+info.getHighInsuScheme().get(0).getIns_price());

                    tvBaoxian2.setText(info.getHighInsuScheme().get(1).getTitle());
                    tvMoney2.setText(""+info.getHighInsuScheme().get(1).getIns_price());

                    tvBaoxian3.setText(info.getHighInsuScheme().get(2).getTitle());
                    tvMoney3.setText(""+info.getHighInsuScheme().get(2).getIns_price());
                }
            }
            // Recomputes the total and hint with the scheme just selected.
            countMoney();//计算保险
        }
    }

    @Override
    public void showInsuranceOrderSuccess(RequestGoodsBean bean) {
        // Dismisses the loading dialog shown by createTask or by the confirmation dialog.
        builder.dismissDialog();
        if (bean != null) {
            // Keeps the order id so the wallet payment path can use it after the password screen
            // returns.
            payOid = bean.getOid();
            showPayWindow(bean.getOid());
        }
    }

    @Override
    public void showInsuranceRousePaySuccess(PayBean bean) {
        builder.dismissDialog();
        if (bean == null) {
            ToastShow.show(getApplicationContext(), "支付失败，请重试");
        } else {
            // The same reply carries both payment payloads, and paytype picks one: the Alipay
            // string goes to PayAli as is, while the WeChat field is JSON parsed into WxInfoBean.
            // Paytype 2 never reaches this method from the pay button.
            if (paytype == 0) { //支付宝支付
                new PayAli(this).payalipay(bean.getAlipay());
            } else if (paytype == 1) {//微信
                new PayWecaht(this).sendReq(new Gson().fromJson(bean.getWechat(), WxInfoBean.class));
            }
        }
    }

    @Override
    public void showDataSuccess(BaseBean datas) {
        // Treats a generic success reply as a finished payment: opens the success screen and
        // closes this one.
        super.showDataSuccess(datas);
        builder.dismissDialog();
        startActivity(new Intent(this, PaySucceeActivity.class));
        finish();
    }

    @Override
    public void showDataError(String message) {
        // The base class handles showing the error; only the loading dialog is closed here.
        super.showDataError(message);
        builder.dismissDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResultData(Message msg) {
        if (msg != null) {
            if (msg.what == CoderManager.CHOOSE_TOP_CANTACTS_REQUEST) {
                // Replaces the whole insured list with the one sent by the contacts picker; a null
                // list leaves the current one unchanged.
                List<TopContactsListInfo.ListBean> listBeans = (List<TopContactsListInfo.ListBean>) msg.obj;
                if (listBeans != null) {
                    this.listBeans = listBeans;
                    adapter.setNewData(this.listBeans);
                    countMoney();
                }
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent, as when a picker is closed without choosing, is ignored for both request
        // codes.
        if (data != null) {
            if (requestCode == CoderManager.CHOOSE_SITE_IN_COM_REQUEST) {
                String city = data.getStringExtra("city");
                String province = data.getStringExtra("province");
                String district = data.getStringExtra("district");
                String name = data.getStringExtra("name");
                taskBean.setCity(city);
                taskBean.setProvince(province);
                taskBean.setDistrict(district);
                // The place name becomes locationdesc, which is the field createTask checks to
                // decide whether an address was chosen.
                taskBean.setLocationdesc(name);
                tvAddress.setText(name);
            } else if (requestCode == CoderManager.PASSWORD) { //余额支付回调
                // The wallet payment resumes here: the password from PasswordActivity and the
                // saved payOid go to the balance-pay request.
                String password = data.getStringExtra("password");
                builder.showLoadingDialog();
                mPresenter.insuranceBalancePay(String.valueOf(payOid), password);
            }
        }
    }


    public void creatDialog(String taskData) {
        // The message shows the number of allowed policies and the unused slots. "立即支付" submits
        // the already serialized JSON, while "继续添加" only closes the dialog so more people can be
        // added.
        final Mydialog mydialog = new Mydialog(this, "当前可用保单"+personNum+"条,剩余"+(personNum-listBeans.size())+"条，是否继续支付", "立即支付", "继续添加");
        mydialog.setClicklistener(new Mydialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                mydialog.dismiss();
                builder.showLoadingDialog();
                mPresenter.addInsuranceOrder(taskData);
            }

            @Override
            public void doCancel() {
                mydialog.dismiss();
            }
        });
        mydialog.show();
    }


    @Override
    public void getTime(String time, String formatTime, int type) {
        if (type == 0) {
            //选择开始时间
            try {
                // Accepts only times at least 30 minutes (1,800,000 ms) from now: at 10:00, a pick
                // of 10:20 is 1,200,000 ms ahead and is rejected with a toast. If parsing fails,
                // the time is accepted without this check.
                long timeLong = TimeUtils.dateToStamp(time);
                if (timeLong - new Date().getTime() < 1000 * 60 * 30) {
                    ToastShow.show(getApplicationContext(), "开始时间必须当前时间往后半小时");
                    return;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            tvStartTime.setText(formatTime);
            mStartTime = time;
        }
    }

    /**
     * 支付完成后调该方法
     *
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEnd(String msg) {
        // Any posted String equal to "paysucced" closes this screen and opens the success screen;
        // other strings are ignored.
        if (msg != null && msg.equals("paysucced")) {
            startActivity(new Intent(this, PaySucceeActivity.class));
            finish();
        }
    }


    public void showPayWindow(int payOid) {
        // Builds a new bottom dialog on every call from the pay-type layout; it is dismissed after
        // a payment choice or by the close button.
        final Dialog popupWindow = new Dialog(this, R.style.DhDialogStyle);
        LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.bottom_pay_type, null);
        popupWindow.setContentView(view);
        Window win = popupWindow.getWindow();
        win.setGravity(Gravity.BOTTOM);

        RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.radio_group_type);
        radioGroup.check(R.id.pay_ali);
        TextView moneyText = (TextView) view.findViewById(R.id.pay_money_text);

        // Resets paytype to 0 so it matches the Alipay option checked above, whatever was chosen
        // in an earlier dialog.
        paytype = 0;
        String paymoney = df.format(money);
        moneyText.setText(paymoney);

        view.findViewById(R.id.tips_layout).setVisibility(View.GONE); // 保险支付不显示提示信息
        //监听切换事件
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.pay_ali:
                        paytype = 0;
                        break;
                    case R.id.pay_wx:
                        paytype = 1;
                        break;
                    case R.id.pay_wallet:
                        paytype = 2;
                        break;
                }
            }
        });

        Button payBtn = (Button) view.findViewById(R.id.pay_submit);
        payBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Alipay and WeChat both request payment parameters for this order with paytype as
                // the channel code. The reply arrives in showInsuranceRousePaySuccess.
                switch (paytype) {
                    case 0: //支付宝
                        mPresenter.insuranceRousePay(String.valueOf(payOid), String.valueOf(paytype));
                        popupWindow.dismiss();
                        break;
                    case 1://微信
                        mPresenter.insuranceRousePay(String.valueOf(payOid), String.valueOf(paytype));
                        popupWindow.dismiss();
                        break;
                    case 2://余额
                        // The wallet needs a payment password. Without one, a toast shows and the
                        // password setup screen opens 1000 ms later; with one, PasswordActivity is
                        // opened for result, and onActivityResult then goes on with the balance
                        // payment.
                        if (!MyApplication.getInstance().getUserBean().isPaymentCode()){ //若没有创建支付密码，去创建支付密码
                            ToastShow.show(BuyInsuranceActivity.this, "还没有设置支付密码", 1000);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(BuyInsuranceActivity.this, EditPayPassActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
                                    startActivity(intent);//进入设置支付密码页面
                                }
                            },1000);
                        } else { //若有了支付密码，输入支付密码进行支付
                            startActivityForResult(new Intent(BuyInsuranceActivity.this, PasswordActivity.class), CoderManager.PASSWORD);
                        }
                        popupWindow.dismiss();
                        break;
                }
            }
        });
        //关闭按钮事件
        ImageButton close = (ImageButton) view.findViewById(R.id.close_btn);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Only the close button or a payment choice dismisses the dialog; touching outside does
        // nothing.
        popupWindow.setCanceledOnTouchOutside(false);
        popupWindow.getWindow().setWindowAnimations(R.style.Dialog_anim);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.x = 0;
        lp.y = -80;
        // The dialog is the screen width minus 20 pixels wide, and its height comes from measuring
        // the content with unspecified constraints (measure(0, 0)).
        lp.width = getResources().getDisplayMetrics().widthPixels - 20;// 设置宽度
        view.measure(0, 0);
        lp.height = view.getMeasuredHeight();

        lp.alpha = 9f; // 设置本身透明度
        win.setAttributes(lp);
        popupWindow.show();
    }

    @Override
    public int getLayoutId() {
        // Layout inflated for this screen, which holds every view bound or looked up in initView.
        return R.layout.activity_buy_insurance;
    }

}
