/*
 * Runs the withdrawal screen, in one of two modes chosen by the "advertising_data" intent extra.
 * An AdvertisingBean gives ad-coin mode (kind 1), with fixed amount tiles only. A WalletBean gives
 * cash mode (kind 0), which adds a typed amount and a withdraw-all action. Tile clicks, the text
 * watcher and calculateAllMoney all write the shared fields money (net), moneyAll (gross) and
 * deductMoney (fee) through calculateMoney. Submit checks them against balance, opens the password
 * screen, and sends the request from onActivityResult via getMoney. Responses may ask the user to
 * bind Alipay (sign, background AuthTask, mHandler, bindAli) or WeChat (JShare user info,
 * bindWechat) before retrying.
 */
package com.hh.ggr.ui.mine.advertising;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.share.android.api.AuthListener;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.model.BaseResponseInfo;
import cn.jiguang.share.android.model.UserInfo;
import cn.jiguang.share.wechat.Wechat;

import com.alipay.sdk.app.AuthTask;
import com.hh.ggr.R;
import com.hh.ggr.app.MyApplication;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.manager.CoderManager;
import com.hh.ggr.manager.ThreadManager;
import com.hh.ggr.model.contract.UserContract;
import com.hh.ggr.presenter.user.advertising.PutForwardPrsenter;
import com.hh.ggr.ui.mine.activity.EditPayPassActivity;
import com.hh.ggr.ui.mine.activity.WithdrawPasswordActivity;
import com.hh.ggr.ui.mine.adapter.PutForwordGridAdapter;
import com.hh.ggr.ui.mine.bean.AdvertisingBean;
import com.hh.ggr.ui.mine.bean.BindAliSign;
import com.hh.ggr.ui.mine.bean.BindAliSuccess;
import com.hh.ggr.ui.mine.bean.PutForwardBean;
import com.hh.ggr.ui.mine.bean.UserBean;
import com.hh.ggr.ui.mine.bean.WalletBean;
import com.hh.ggr.ui.mine.dialog.AdvertisingNoBindWxAliDialog;
import com.hh.ggr.util.FastJsonUtil;
import com.hh.ggr.util.NetUtils;
import com.hh.ggr.util.ScreenUtil;
import com.hh.ggr.util.SharedPreferencesUtil;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.view.LoadingDialogBuilder;
import com.hh.ggr.view.ParallaxGridView;
import com.hh.ggr.view.alipay.AuthResult;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements BindCallback through bandListener, which the dialog calls back into, and
 * PutForwardView through the show* methods, which the presenter calls after its network requests.
 */
public class PutForwardActivity extends BaseActivity<PutForwardPrsenter, BaseBean> implements AdvertisingNoBindWxAliDialog.BindCallback, UserContract.PutForwardView {
    /**
     * The what code that the background Alipay auth runnable uses to post its result map to
     * mHandler.
     */
    private static final int SDK_AUTH_FLAG = 2;
    @BindView(R.id.title)
    FrameLayout title;
    @BindView(R.id.fl_money_hint)
    FrameLayout flMoneyHint;
    @BindView(R.id.grid_view)
    ParallaxGridView gridView;
    @BindView(R.id.btn_check_wx)
    TextView btnCheckWx;
    @BindView(R.id.btn_check_ali)
    TextView btnCheckAli;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.tv_advertising_number)
    TextView tvAdvertisingNumber;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.fl_head)
    FrameLayout flHead;
    @BindView(R.id.tv_put_forward_hint)
    TextView tvHint;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_money_hint)
    TextView tvMoneHint;
    @BindView(R.id.li_edit_money)
    LinearLayout liEditMoney;
    @BindView(R.id.edit_money_number)
    EditText editMoneyNumber;
    @BindView(R.id.btn_get_all_money)
    TextView btnGetAllMoney;
    /**
     * The screen width in pixels, used to scale the header height against a 375-wide design. For
     * example, 1080 gives 1080 * 140 / 375 = 403 px in coin mode.
     */
    private int mScreenWidth;
    private List<String> list;
    private PutForwordGridAdapter adapter;
    private int paytype = 1; // 微信：1 支付宝： 0
    private int kind = 1;// 1 为广告币 ,0为人名币
    /**
     * The net amount sent to the server as a string. initView seeds it with the first tile, so it
     * is "1" or "5".
     */
    private String money = "";
    private String password = null;
    /**
     * Set by mAuthListener before bindWechat is called, and read later in showBindWxSuccess, so
     * that order must hold.
     */
    private String unionid;
    private LoadingDialogBuilder builder;
    private DecimalFormat df;
    private UserBean userBean;
    /**
     * The raw intent extra. Its runtime type alone picks the mode in initData, getData and the
     * withdraw-all paths. Any other type, or null, leaves kind at 1 and balance at 0.
     */
    private Object bean;
    /**
     * Both start at "0", so a submit before any calculation hits the "invalid amount" toast rather
     * than a parse error.
     */
    private String deductMoney = "0";
    private String moneyAll = "0";
    /**
     * The balance in yuan. In coin mode it is the rounded RMB equivalent, not the coin count.
     */
    private double balance;

    @SuppressLint ("HandlerLeak")
    private Handler mHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
            case SDK_AUTH_FLAG:
            {
                @SuppressWarnings ("unchecked")
                AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                // 判断resultStatus 为“9000”且result_code
                // 为“200”则代表授权成功
                if (TextUtils.equals(authResult.getResultStatus(), "9000") && TextUtils.equals(authResult.getResultCode(), "200"))
                {
                    // Even on a success status, a missing auth code is treated as a failure.
                    if (authResult.getAuthCode() == null)
                    {
                        Toast.makeText(getApplicationContext(), "授权失败,请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        // The presenter reports success through showBindAliSuccess.
                        mPresenter.bindAli(authResult.getAuthCode());
                    }
                }
                else
                {   // 其他状态值则为授权失败
                    Toast.makeText(getApplicationContext(), "授权失败,请稍后重试", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default:
                break;
            }
        }
    };

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_put_forward;
    }

    @Override
    protected void initView()
    {
        // Must run before any bound view is touched below.
        ButterKnife.bind(this);
        builder = new LoadingDialogBuilder(this, getString(R.string.loading));
        TitleBarColorUtils.setStatusColor(this, R.color.color_FF7E22);
        title.setBackgroundColor(getResources().getColor(R.color.color_FF7E22));
        // Falls back to an empty UserBean, so the bind callbacks always have an object to update
        // and save.
        this.userBean = MyApplication.getInstance().getUserBean() != null ? MyApplication.getInstance().getUserBean() : new UserBean();
        this.mPresenter = getPresenter();
        this.mScreenWidth = ScreenUtil.getResolution(this)[0];
        // Attaches the view before any presenter call, including the ones from tile clicks or bind
        // callbacks.
        mPresenter.attachView(this, getApplicationContext());
        // Locale.US forces '.' as the decimal separator, so formatted amounts parse again with
        // Double.parseDouble. The pattern gives two decimals and at least one integer digit: 0.5
        // gives "0.50".
        df = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.US));
        tvTitle.setText("提现");
        bean = getIntent().getSerializableExtra("advertising_data");
        // The same dialog serves bind prompts (hints 0 and 1) and the over-balance prompt (hint
        // 2).
        dialog = new AdvertisingNoBindWxAliDialog(this, this);
        this.adapter = new PutForwordGridAdapter(this, R.layout.item_put_forward_grid);
        this.adapter.setDatas(getData(bean));
        // getData builds a fresh list on each call. The first entry is "5" for an AdvertisingBean
        // with a nonzero withdraw count, and "1" otherwise.
        this.money = getData(bean).get(0);
        this.gridView.setAdapter(adapter);
        editMoneyNumber.addTextChangedListener(watcher);
        initData();
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Checks the net tile amount against balance. The check that includes the fee
                // happens on submit, through moneyAll. Tiles must be integer strings for parseInt.
                if (balance < Integer.parseInt(getData(bean).get(position)))
                {
                    ToastShow.show(getApplicationContext(), "您的余额不足" + Integer.parseInt(getData(bean).get(position)) + "元");
                }
                else
                {
                    // In cash mode, clearing the text fires the watcher. Because balance covers
                    // the tile, the watcher resets money and selection to the first tile. The
                    // lines after this block then overwrite both with the clicked tile, so this
                    // order matters.
                    if (kind == 0)
                    {
                        editMoneyNumber.setText("");
                    }
                    adapter.setSelectPosition(position);
                    List<String> datas = adapter.getDatas();
                    money = datas.get(position);
                    calculateMoney(money);
                }
            }
        });
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // 沉浸状态栏
        setAndroidNativeLightStatusBar(this, false);
    }


    /**
     * Writes moneyAll and deductMoney, which submit reads later. money itself is left unchanged.
     */
    private void calculateMoney(String money)
    {
        try
        {
            // Converts the net amount the user will receive into the gross amount taken from the
            // balance, and the fee as their difference. For example, "100" gives 100000 / 998.4 =
            // 100.1602…, so moneyAll is "100.16" and deductMoney is "0.16". A non-numeric
            // amount is caught below, and both fields are reset to "0".
            moneyAll = df.format((Double.parseDouble(money) * 1000) / 998.4);  //保留两位小数点的格式
            deductMoney = df.format(((Double.parseDouble(money) * 1000) / 998.4) - Double.parseDouble(money));  //保留两位小数点的格式
        }
        catch (Exception e)
        {
            moneyAll = "0";
            deductMoney = "0";
            e.printStackTrace();
        }
    }

    /**
     * Used by the withdraw-all button and by bandListener type 2, both only in cash mode.
     */
    private void calculateAllMoney(String allMoney)
    {
        try
        {
            moneyAll = allMoney;
            // Works in the other direction: the whole balance is the gross amount, and the net
            // amount is gross * 998.4 / 1000. The fee here is gross * 6 / 1000. For example, "100"
            // gives money "99.84" and deductMoney "0.60".
            money = df.format(Double.valueOf(allMoney) * 998.4 / 1000);  //保留两位小数点的格式
            deductMoney = df.format((Double.valueOf(allMoney) * 6) / 1000);  //保留两位小数点的格式
            // setText fires the watcher. The watcher sets money to this text and re-runs
            // calculateMoney on it, so moneyAll and deductMoney end up as the forward-formula
            // values ("99.84" gives "100.00" and "0.16"), not the values set above.
            editMoneyNumber.setText(money);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Fires on every change, including setText from calculateAllMoney and the clearing in the tile
     * click handler.
     */
    TextWatcher watcher = new TextWatcher()
    {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
        }

        @Override
        public void afterTextChanged(Editable s)
        {
            // Typed text becomes the net amount verbatim, after trimming, and any tile selection
            // is dropped.
            if (!TextUtils.isEmpty(s.toString()))
            {
                money = s.toString().trim();
                if (adapter != null)
                {
                    adapter.setSelectPosition(-1);
                }
            }
            else
            {
                // Empty text with under 1 yuan gives money "0". calculateMoney then yields "0.00",
                // and submit stops at the balance check anyway.
                if (balance < 1)
                {
                    money = "0";
                    if (adapter != null)
                    {
                        adapter.setSelectPosition(-1);
                    }
                }
                else
                {
                    // Empty text with enough balance falls back to the first tile and reselects
                    // it.
                    money = adapter.getDatas().get(0);
                    if (adapter != null)
                    {
                        adapter.setSelectPosition(0);
                    }
                }
            }
            // Recomputes in every branch, so moneyAll and deductMoney always follow the current
            // money.
            calculateMoney(money);
        }
    };

    /**
     * Builds the tile amounts. An AdvertisingBean with a nonzero withdraw count gets six tiles, 5
     * to 500. Every other case gets seven, starting at 1. It also replaces the list field each
     * call.
     */
    private List<String> getData(Object bean)
    {
        this.list = new ArrayList<>();
        if (bean instanceof AdvertisingBean)
        {
            AdvertisingBean advertisingBean = (AdvertisingBean) bean;
            if (advertisingBean.getWithdrawCount() == 0)
            {
                this.list.add("1");
            }
        }
        else
        {
            this.list.add("1");
        }
        this.list.add("5");
        this.list.add("10");
        this.list.add("30");
        this.list.add("50");
        this.list.add("100");
        this.list.add("500");
        return list;
    }

    private void getMoney(String passWord)
    {
        // Dismisses the loading dialog shown in onActivityResult, because no request is made here.
        if (!NetUtils.checkNetWork(this))
        {
            builder.dismissDialog();
            ToastShow.show(getApplicationContext(), getString(R.string.net_err));
        }
        else
        {
            // money is the net amount and deductMoney is the fee. Both are strings formatted by
            // df, or the text the user typed.
            mPresenter.putForward(money, kind, paytype, passWord, deductMoney);
        }
    }

    /**
     * Called from initView and again after an Alipay bind. It syncs the payment buttons to
     * paytype, sets the mode, the header and the balance, then the fee.
     */
    private void initData()
    {
        if (paytype == 1)
        {
            btnCheckWx.setSelected(true);
            btnCheckAli.setSelected(false);
        }
        if (paytype == 0)
        {
            btnCheckWx.setSelected(false);
            btnCheckAli.setSelected(true);
        }
        if (bean instanceof AdvertisingBean)
        {
            // Coin mode has no text input, so the amount comes only from tiles.
            kind = 1;
            tvMoneHint.setText("当前广告币余额");
            flMoneyHint.setVisibility(View.VISIBLE);
            liEditMoney.setVisibility(View.GONE);
            AdvertisingBean advertisingBean = (AdvertisingBean) bean;
            tvAdvertisingNumber.setText(advertisingBean.getCoin() != null ? advertisingBean.getCoin() : "0");
            tvMoney.setText(advertisingBean.getCoinRound() != null ? "约合人名币 " + advertisingBean.getCoinRound() + "元 " : "约合人名币 0.00 元");
            ViewGroup.LayoutParams layoutParams = flHead.getLayoutParams();
            // Coin mode header: 140/375 of the screen width.
            layoutParams.height = mScreenWidth * 140 / 375;
            tvHint.setText(getString(R.string.mine_put_money_hint_text));
            // The RMB value of the coins is the balance that tiles and submit compare against.
            this.balance = Double.parseDouble(advertisingBean.getCoinRound() != null ? advertisingBean.getCoinRound() : "0.00");
            if (Double.parseDouble(advertisingBean.getCoinRound() != null ? advertisingBean.getCoinRound() : "0.00") < 1)
            {
                // No tile is shown selected, though money still holds the first tile value.
                adapter.setSelectPosition(-1);
            }
        }
        else if (bean instanceof WalletBean)
        {
            // Cash mode shows the text field. The hint states the available amount.
            kind = 0;
            tvMoneHint.setText("当前余额（元）");
            flMoneyHint.setVisibility(View.GONE);
            liEditMoney.setVisibility(View.VISIBLE);
            WalletBean walletBean = (WalletBean) bean;
            tvAdvertisingNumber.setText(walletBean.getMoney() != null ? walletBean.getMoney() : "0.00");
            editMoneyNumber.setHint(walletBean.getMoney() != null ? "可提现金额" + walletBean.getMoney() + "元" : "可提现金额0.00元");
            ViewGroup.LayoutParams layoutParams = flHead.getLayoutParams();
            // Cash mode header: 110/375 of the screen width. For example, 1080 gives 316 px.
            layoutParams.height = mScreenWidth * 110 / 375;
            tvHint.setText(getString(R.string.mine_put_money_hint_text_2));
            this.balance = Double.parseDouble(walletBean.getMoney() != null ? walletBean.getMoney() : "0.00");
            if (Double.parseDouble(walletBean.getMoney() != null ? walletBean.getMoney() : "0.00") < 1)
            {
                adapter.setSelectPosition(-1);
            }
        }
        // Below 1 yuan no fee is computed, and moneyAll stays "0".
        if (balance >= 1)
        {
            calculateMoney(money);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null)
        {
            switch (requestCode)
            {
            case CoderManager.PASSWORD:
                // The password screen returns the entered password. The loading dialog shown here
                // is dismissed by showDataSuccess, showDataError or the offline branch in
                // getMoney.
                password = data.getStringExtra("password");
                builder.showLoadingDialog();
                getMoney(password);
                break;
            default:
                break;
            }
        }
    }

    /**
     * Handles the withdrawal response. The server message is always toasted. PutForwardBean type 0
     * or 1 opens the bind dialog with the matching hint. Type 2 means the request is under review:
     * it posts a refresh event for the mode and leaves the screen. Other types do nothing more.
     */
    @Override
    public void showDataSuccess(BaseBean datas)
    {
        super.showDataSuccess(datas);
        builder.dismissDialog();
        ToastShow.show(getApplicationContext(), datas.getMessage());
        if (datas.getData() != null)
        {
            if (datas.getData() instanceof PutForwardBean)
            {
                PutForwardBean bean = (PutForwardBean) datas.getData();
                if (bean.getType() == 0)
                {
                    dialog.show();
                    dialog.setHintData(0);
                }
                else if (bean.getType() == 1)
                {
                    dialog.show();
                    dialog.setHintData(1);
                }
                else if (bean.getType() == 2)
                {
                    ToastShow.show(getApplicationContext(), "正在审核中，请耐心等待");
                    if (kind == 1)
                    {
                        // A plain string event. The refresh key depends on kind, so the wallet or
                        // the ad-coin screen can reload its balance.
                        EventBus.getDefault().post("refreshAdvertising");
                    }
                    else if (kind == 0)
                    {
                        EventBus.getDefault().post("refreshWallet");
                    }
                    onBackPressed();
                }
            }
        }
    }

    /**
     * Saves the returned Alipay user id to the in-memory user, the application copy and shared
     * preferences, then reruns initData to redraw the screen.
     */
    @Override
    public void showBindAliSuccess(BindAliSuccess bindAliSuccess)
    {
        ToastShow.show(getApplicationContext(), "绑定成功");
        if (this.userBean != null)
        {
            this.userBean.setAlipay_user_id(bindAliSuccess.getUser_id());
            MyApplication.getInstance().setUserBean(this.userBean);
            SharedPreferencesUtil.putBean(this, SharedPreferencesUtil.USER_LOGIN_INFO, this.userBean);
            initData();
        }
    }

    @Override
    public void showBindWxSuccess()
    {
        ToastShow.show(getApplicationContext(), "绑定成功");
        if (this.userBean != null)
        {
            // Stores the unionid captured by mAuthListener. Unlike the Alipay path, initData is
            // not rerun here.
            this.userBean.setUserid(unionid);
            MyApplication.getInstance().setUserBean(this.userBean);
            SharedPreferencesUtil.putBean(this, SharedPreferencesUtil.USER_LOGIN_INFO, this.userBean);
        }
    }

    /**
     * Continues the Alipay bind that bandListener type 0 starts. It dismisses that loading dialog,
     * then runs the blocking authV2 call on a ThreadManager thread.
     */
    @Override
    public void showGetAliSignSuccess(final BindAliSign aliSign)
    {
        builder.dismissDialog();
        if (aliSign.getSign() == null)
        {
            ToastShow.show(getApplicationContext(), "绑定失败，请稍后重试");
        }
        else
        {
            Runnable authRunnable = new Runnable()
            {
                @Override
                public void run()
                {
                    // 构造AuthTask 对象
                    AuthTask authTask = new AuthTask(PutForwardActivity.this);
                    // 调用授权接口，获取授权结果
                    Map<String, String> result = authTask.authV2(aliSign.getSign(), true);

                    // Hands the result map back to the main thread through mHandler, with the
                    // SDK_AUTH_FLAG code.
                    Message msg = new Message();
                    msg.what = SDK_AUTH_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            ThreadManager.execute(authRunnable);
        }
    }

    @Override
    public void showDataError(String message)
    {
        // Dismisses whichever loading dialog is open, for any failed request.
        super.showDataError(message);
        builder.dismissDialog();
    }

    @OnClick ({R.id.btn_check_wx, R.id.btn_check_ali, R.id.btn_submit, R.id.btn_get_all_money})
    public void onClick(View v)
    {
        switch (v.getId())
        {
        case R.id.btn_check_wx:
            // Toggles only when the other button is selected. paytype is read when getMoney sends
            // the request.
            if (!btnCheckWx.isSelected())
            {
                paytype = 1;
                btnCheckWx.setSelected(true);
                btnCheckAli.setSelected(false);
            }
            break;
        case R.id.btn_check_ali:
            if (!btnCheckAli.isSelected())
            {
                paytype = 0;
                btnCheckAli.setSelected(true);
                btnCheckWx.setSelected(false);
            }
            break;
        case R.id.btn_submit:
            // Checks in order: a balance under 1, then a nonpositive gross (for example typed "0",
            // or "abc", which calculateMoney turns into "0"), then a gross above the balance.
            if (balance < 1)
            {
                ToastShow.show(getApplicationContext(), "不足1元不能提现");
            }
            else if (Double.parseDouble(moneyAll) <= 0)
            {
                ToastShow.show(getApplicationContext(), "请输入正确的提现金额");
            }
            else
            {
                // Compares the gross amount, fee included, with the balance. Because moneyAll
                // starts at "0" and is only set by calculateMoney, a balance under 1 never reaches
                // this point with a stale value.
                if (Double.parseDouble(moneyAll) > balance)
                {
                    // Hint 2 prompts about the over-balance amount. bandListener's type 2 branch
                    // then withdraws the whole wallet balance.
                    dialog.show();
                    dialog.setHintData(2);
                }
                else
                {
                    // With no logged-in user bean, submit does nothing.
                    if (MyApplication.getInstance().getUserBean() != null)
                    {
                        if (!MyApplication.getInstance().getUserBean().isPaymentCode())
                        {
                            ToastShow.show(MyApplication.getAppContext(), "还没有设置支付密码", 1000);
                            // Waits the same 1000 ms as the toast before opening the
                            // payment-password setup screen.
                            new Handler().postDelayed(new Runnable()
                            {
                                public void run()
                                {
                                    Intent intent = new Intent(PutForwardActivity.this, EditPayPassActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
                                    PutForwardActivity.this.startActivity(intent);
                                }
                            }, 1000);
                        }
                        else
                        {
                            Intent intent = new Intent(this, WithdrawPasswordActivity.class);
                            // Passes the net amount and the fee to the password screen.
                            intent.putExtra("money", money);
                            intent.putExtra("deduct_money", deductMoney);
                            // The request code must match the PASSWORD case in onActivityResult. A
                            // cancelled screen that returns no data sends nothing.
                            startActivityForResult(intent, CoderManager.PASSWORD);
                            overridePendingTransition(0, 0);
                        }
                    }
                }
            }
            break;
        case R.id.btn_get_all_money:
            // Only a WalletBean has a withdrawable cash balance. In coin mode this does nothing.
            if (bean != null && bean instanceof WalletBean)
            {
                WalletBean walletBean = (WalletBean) bean;
                calculateAllMoney(walletBean.getMoney() != null ? walletBean.getMoney() : "0");
                if (adapter != null)
                {
                    adapter.setSelectPosition(-1);
                }
            }
            break;
        default:
            break;
        }
    }

    /**
     * Declared here but assigned in initView, before any path that calls show on it.
     */
    private AdvertisingNoBindWxAliDialog dialog;

    /**
     * Called back from the dialog. It first dismisses the dialog. Type 0 starts the Alipay bind,
     * which continues in showGetAliSignSuccess. Type 1 asks JShare for WeChat user info, which
     * continues in mAuthListener. Type 2 fills in the whole wallet balance, as the withdraw-all
     * button does.
     */
    @Override
    public void bandListener(int type)
    {
        if (dialog != null)
        {
            dialog.dismiss();
        }
        if (type == 0)
        {
            builder.showLoadingDialog();
            this.mPresenter.getAliSign();
        }
        else if (type == 1)
        {
            // Fetching WeChat user info needs the WeChat client, so the request is skipped when
            // the client is missing or too old.
            if (!JShareInterface.isClientValid(Wechat.Name))
            {
                ToastShow.show(getApplicationContext(), "目前您的微信版本过低或未安装微信，需要安装微信才能使用");
            }
            else
            {
                JShareInterface.getUserInfo(Wechat.Name, mAuthListener);
            }
        }
        else if (type == 2)
        {
            if (bean != null && bean instanceof WalletBean)
            {
                WalletBean walletBean = (WalletBean) bean;
                calculateAllMoney(walletBean.getMoney() != null ? walletBean.getMoney() : "0");
                if (adapter != null)
                {
                    adapter.setSelectPosition(-1);
                }
            }
        }
    }

    /**
     * Receives the JShare WeChat user-info result, possibly off the main thread, and passes it to
     * the presenter to bind.
     */
    private AuthListener mAuthListener = new AuthListener()
    {
        @Override
        public void onComplete(Platform platform, int action, BaseResponseInfo data)
        {
            switch (action)
            {
            // Only ACTION_USER_INFO with UserInfo data triggers a bind. Other actions, errors and cancels
            // are ignored silently.
            case Platform.ACTION_USER_INFO:
                if (data instanceof UserInfo)
                {
                    String nickName = ((UserInfo) data).getName();
                    String headImg = ((UserInfo) data).getImageUrl();
                    String openid = ((UserInfo) data).getOpenid();
                    String orginData = data.getOriginData();
                    // unionid is read from the raw response JSON, not the UserInfo model. It is
                    // kept in a field for showBindWxSuccess.
                    unionid = FastJsonUtil.getNoteString(orginData, "unionid");
                    mPresenter.bindWechat(unionid, headImg, nickName, openid);
                }
                break;
            default:
                break;
            }
        }

        // Errors are ignored, and no toast or retry follows.
        @Override
        public void onError(Platform platform, int i, int i1, Throwable throwable)
        {
        }

        // A cancel is ignored too, so the screen just stays as it was.
        @Override
        public void onCancel(Platform platform, int i)
        {
        }
    };
}
