/*
 * Lets the user either re-split an existing red-packet balance or top it up, chosen by the "type"
 * extra, and checks the amounts before calling RedPackagePresenter. In edit mode ("manner"), a
 * valid submit goes straight to rechargeSave. In recharge mode, a valid submit opens a bottom
 * payment dialog. Alipay and WeChat go through presenter.recharge; showPaySuccess then launches
 * the payment SDK, and an EventBus "paysucced" message triggers rechargeSave. Wallet payment gets
 * a password from PasswordActivity, and onActivityResult then calls workerBalancePay. The fields
 * redFrom, sMoney, minMoney, maxMoney, money and paytype carry the user's choices across these
 * callbacks, and both finishing callbacks close the screen with RESULT_OK.
 */
package com.hh.ggr.ui.mine.redpackage;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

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
import com.hh.ggr.presenter.user.redpackage.RedPackagePresenter;
import com.hh.ggr.ui.home.bean.PayBean;
import com.hh.ggr.ui.home.pop.Mydialog;
import com.hh.ggr.ui.mine.activity.EditPayPassActivity;
import com.hh.ggr.ui.mine.activity.LoginActivity;
import com.hh.ggr.ui.mine.activity.PasswordActivity;
import com.hh.ggr.ui.mine.bean.WxInfoBean;
import com.hh.ggr.util.SharedPreferencesUtil;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.view.LoadingDialogBuilder;
import com.hh.ggr.view.alipay.PayAli;
import com.hh.ggr.wxapi.PayWecaht;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RedPackageEditActivity extends BaseActivity<RedPackagePresenter, BaseBean> implements
    UserContract.RedPackageView {

  @BindView(R.id.redpackage_ration)
  EditText redpackageRation;
  @BindView(R.id.check_ration)
  TextView checkRation;
  @BindView(R.id.check_random)
  TextView checkRandom;
  @BindView(R.id.text_ration)
  TextView textRation;
  @BindView(R.id.text_random)
  TextView textRandom;
  @BindView(R.id.ration)
  FrameLayout ration;
  @BindView(R.id.random)
  LinearLayout random;
  @BindView(R.id.redpackage_submit)
  TextView redpackageSubmit;
  @BindView(R.id.maximum)
  EditText maximum;
  @BindView(R.id.minimum)
  EditText minimum;
  @BindView(R.id.tv_specification)
  TextView tvSpecification;
  @BindView(R.id.recharge)
  LinearLayout recharge;
  @BindView(R.id.manner)
  LinearLayout manner;
  @BindView(R.id.surplus_money)
  EditText surplusMoney;
  @BindView(R.id.title_text)
  TextView title_text;
  /**
   * "1" while the fixed single-amount option is chosen and "2" for the random min/max option. It
   * is passed as the first argument to rechargeSave and workerBalancePay, and its default matches
   * checkRation being selected in initView.
   */
  private String redFrom = "1";
  private String type;
  /**
   * sMoney, minMoney and maxMoney hold the raw text of the three amount fields. Only getData
   * refreshes them, so later callbacks send whatever was read at the most recent getData.
   */
  private String sMoney;
  private String minMoney;
  private String maxMoney;
  /**
   * The recharge amount text. It is set only on a recharge-mode submit and is reused unchanged by
   * onActivityResult for the wallet payment.
   */
  private String money = "0";
  /**
   * The remaining balance passed in as the "money" extra. It is parsed as a float and used as the
   * upper bound, or as part of it, in every amount check.
   */
  private String remain;
  private LoadingDialogBuilder builder;
  /**
   * 0 means Alipay, 1 means WeChat and 2 means wallet. The dialog's radio group sets it, and
   * showPaySuccess reads it again to pick the SDK.
   */
  private int paytype;
  private PayAli payAli;

  @Override
  public int getLayoutId() {
    return R.layout.activity_red_package_edit;
  }

  @Override
  protected void initView() {
    // Binding has to happen first, because every following line uses bound view fields.
    ButterKnife.bind(this);
    TitleBarColorUtils.setStatusColor(this, R.color.white);
    title_text.setText("红包编辑");
    builder = new LoadingDialogBuilder(this, getString(R.string.loading));
    checkRation.setSelected(true);
    textRandom.setTextColor(getBaseContext().getResources().getColorStateList(R.color.color_666666));
    SpannableString spannableString = new SpannableString("输入金额为整数，最低金额为10元");
    // The orange span runs from index 8 to the end, which covers the second clause ("minimum
    // amount is 10 yuan"). Rewording the text means moving that index.
    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ffff7e22")), 8, spannableString.length(),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    tvSpecification.setText(spannableString);
    // Registering here is what lets onpayEnd receive the payment result; onDestroy unregisters.
    EventBus.getDefault().register(this);
    initdata();
  }

  private void initdata() {
    type = getIntent().getStringExtra("type");
    //红包剩余金额
    remain = getIntent().getStringExtra("money");

    // "manner" is edit mode and hides the recharge-amount block. Any other value, including a
    // missing extra, means recharge mode.
    if ("manner".equals(type)) {
      recharge.setVisibility(View.GONE);
    } else {
      title_text.setText("红包充值");
      redpackageSubmit.setText("充值");
    }

    // The three red-packet amount fields share DecimalDigitsInputFilter(2). surplusMoney gets no
    // filter here.
    redpackageRation.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
    minimum.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
    maximum.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
    // The presenter is attached here, before any click handler can call it.
    mPresenter = getPresenter();
    mPresenter.attachView(this,getApplicationContext());
  }

  /**
   * Shown when wallet payment is chosen but no user_id is stored. Confirm opens LoginActivity and
   * cancel only closes the prompt.
   */
  public void creatDialog() {
    //创建dialog
    Mydialog mydialog = new Mydialog(this, getString(R.string.dialog_null_login_text), getString(R.string.dialog_confirm));
    mydialog.setClicklistener(new Mydialog.ClickListenerInterface() {
      @Override
      public void doConfirm() {
        mydialog.dismiss();
        startActivity(new Intent(RedPackageEditActivity.this, LoginActivity.class));
      }

      @Override
      public void doCancel() {
        mydialog.dismiss();
      }
    });
    mydialog.show();
  }

  public void showPayWindow(String money) {
    final Dialog popupWindow = new Dialog(RedPackageEditActivity.this,R.style.DhDialogStyle);
    LinearLayout contentView = (LinearLayout)LayoutInflater.from(this).inflate(R.layout.bottom_pay_type,null);
    popupWindow.setContentView(contentView);
    Window win = popupWindow.getWindow();
    win.setGravity(Gravity.BOTTOM);
    RadioGroup radioGroup = (RadioGroup) contentView.findViewById(R.id.radio_group_type);
    // Pre-checking Alipay and resetting paytype to 0 keep the field in step with the visible
    // choice, so each dialog starts on Alipay even if an earlier one ended on another option.
    radioGroup.check(R.id.pay_ali);
    TextView textView = (TextView) contentView.findViewById(R.id.pay_money_text);
    textView.setText("￥" + money);
    paytype = 0;
    contentView.findViewById(R.id.tips_layout).setVisibility(View.GONE);
    radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup radioGroup, int id) {
        switch (id) {
          case R.id.pay_ali:
            paytype = 0;
            break;
          case R.id.pay_wx:
            paytype = 1;
            break;
          case R.id.pay_wallet:
            paytype = 2;
            break;
          default:
            break;
        }
      }
    });
    Button payBtn = (Button) contentView.findViewById(R.id.pay_submit);
    payBtn.setOnClickListener(new View.OnClickListener(){
      @Override
      public void onClick(View v) {
        // Choices 0 and 1 both call recharge with paytype as a string. The SDK itself starts
        // later, in showPaySuccess, once the presenter returns a PayBean.
        switch (paytype) {
          case 0:
            //支付宝
            mPresenter.recharge(money,String.valueOf(paytype));
            popupWindow.dismiss();
            break;
          case 1:
            //微信
            mPresenter.recharge(money,String.valueOf(paytype));
            popupWindow.dismiss();
            break;
          case 2:
            //钱包
            if (SharedPreferencesUtil.getString(RedPackageEditActivity.this, "user_id", null)
                    == null) {
              creatDialog();
              break;
            } else if (!MyApplication.getInstance().getUserBean().isPaymentCode()) {
              ToastShow.show(MyApplication.getAppContext(), "还没有设置支付密码", 1000);
              new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                  Intent intent1 = new Intent(RedPackageEditActivity.this, EditPayPassActivity.class);
                  intent1.setFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
                  startActivity(intent1);
                }
              }, 1000);
            } else {
              Intent intent = new Intent(RedPackageEditActivity.this, PasswordActivity.class);
              // Request code PASSWORD is matched in onActivityResult, which starts the balance payment
              // with the returned password.
              startActivityForResult(intent, CoderManager.PASSWORD);
            }
            popupWindow.dismiss();
            break;
          default:
            break;
        }
      }
    });

    ImageButton close = (ImageButton)contentView.findViewById(R.id.close_btn);
    close.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        popupWindow.dismiss();
      }
    });

    // With outside touches ignored, only the close button or a pay choice closes the dialog.
    popupWindow.setCanceledOnTouchOutside(false);
    popupWindow.getWindow().setWindowAnimations(R.style.Dialog_anim);
    WindowManager.LayoutParams lp = win.getAttributes();
    lp.x = 0;
    lp.y = -80;
    lp.width = getResources().getDisplayMetrics().widthPixels - 20;
    // measure(0, 0) passes unspecified specs, so the content reports its natural height, which
    // becomes the window height. The width is the screen width minus 20 px.
    contentView.measure(0, 0);
    lp.height = contentView.getMeasuredHeight();
    lp.alpha = 9f;
    win.setAttributes(lp);
    popupWindow.show();
  }

  @SuppressLint("ResourceAsColor")
  @OnClick({R.id.btn_one_red_packet, R.id.btn_random_red_packet, R.id.redpackage_submit, R.id.recharge, R.id.manner})
  public void onClick(View v) {
    if (v.getId() == R.id.btn_one_red_packet) {
      checkRation.setSelected(true);
      checkRandom.setSelected(false);
      redFrom = "1";
      random.setVisibility(View.GONE);
      ration.setVisibility(View.VISIBLE);
      textRation.setTextColor(getBaseContext().getResources().getColorStateList(R.color.color_FF7E22));
      textRandom.setTextColor(getBaseContext().getResources().getColorStateList(R.color.color_666666));
    } else if (v.getId() == R.id.btn_random_red_packet) {
      checkRation.setSelected(false);
      checkRandom.setSelected(true);
      redFrom = "2";
      ration.setVisibility(View.GONE);
      random.setVisibility(View.VISIBLE);
      textRandom.setTextColor(getBaseContext().getResources().getColorStateList(R.color.color_FF7E22));
      textRation.setTextColor(getBaseContext().getResources().getColorStateList(R.color.color_666666));
    } else if (v == redpackageSubmit) {

      //获取输入的数据
      getData();

      // Edit mode checks against remain alone. With remain 5, a fixed amount of 5 passes and 5.01
      // fails. Random mode needs min >= 0.1, max <= remain and max strictly greater than min, so
      // min 1 with max 1 is rejected.
      if ("manner".equals(type)) {
        //编辑
        if (redFrom.equals("1")) {
          if (!TextUtils.isEmpty(sMoney)) {
            if (Float.parseFloat(sMoney.trim()) >= 0.1) {
              if (Float.parseFloat(sMoney.trim()) <= Float.parseFloat(remain.trim())) {
                builder.showLoadingDialog();
                mPresenter.rechargeSave(redFrom, sMoney, minMoney, maxMoney);
              } else {
                ToastShow.show(getApplicationContext(), "单个红包金额不能大于红包剩余金额");
              }
            } else {
              ToastShow.show(getApplicationContext(), "单个红包金额不能小于0.1元");
            }
          } else {
            ToastShow.show(getApplicationContext(), "单个红包金额不能空");
          }
        } else if (redFrom.equals("2")) {
          if (!TextUtils.isEmpty(minMoney) && !TextUtils.isEmpty(maxMoney)) {
            if (Float.parseFloat(minMoney.trim()) >= 0.1) {
              if (Float.parseFloat(maxMoney.trim()) <= Float.parseFloat(remain.trim())) {
                if (Float.parseFloat(maxMoney.trim()) > Float.parseFloat(minMoney.trim())) {
                  builder.showLoadingDialog();
                  mPresenter.rechargeSave(redFrom, sMoney, minMoney, maxMoney);
                } else {
                  ToastShow.show(getApplicationContext(), "最大金额不能小于最小金额");
                }
              } else {
                ToastShow.show(getApplicationContext(), "最大金额不能大于红包剩余金额");
              }
            } else {
              ToastShow.show(getApplicationContext(), "随机红包金额不能低于0.1元");
            }
          } else {
            ToastShow.show(getApplicationContext(), "最大金额或最小金额不能空");
          }
        }
      } else {
        //充值
        money = surplusMoney.getText().toString();
        if (!money.equals("")) {
          if (Integer.parseInt(money.trim()) >= 10) {
            if (redFrom.equals("1")) {
              if (!TextUtils.isEmpty(sMoney)) {
                if (Float.parseFloat(sMoney.trim()) >= 0.1) {
                  if (Float.parseFloat(sMoney.trim()) <= (Float.parseFloat(remain.trim()) + Float.parseFloat(money.trim()))) {
                    showPayWindow(money);
                  } else {
                    ToastShow.show(getApplicationContext(), "单个红包金额不能大于红包总金额");
                  }
                } else {
                  ToastShow.show(getApplicationContext(), "单个红包金额不能小于0.1元");
                }
              } else {
                ToastShow.show(getApplicationContext(), "单个红包金额不能空");
              }
            } else if (redFrom.equals("2")) {
              if (!TextUtils.isEmpty(minMoney) && !TextUtils.isEmpty(maxMoney)) {
                if (Float.parseFloat(minMoney.trim()) >= 0.1) {
                  if (Float.parseFloat(maxMoney.trim()) <= (Float.parseFloat(remain.trim()) + Float.parseFloat(money.trim()))) {
                    if (Float.parseFloat(maxMoney.trim()) > Float.parseFloat(minMoney.trim())) {
                      showPayWindow(money);
                    } else {
                      ToastShow.show(getApplicationContext(), "最大金额不能小于最小金额");
                    }
                  } else {
                    ToastShow.show(getApplicationContext(), "最大金额不能大于红包剩余金额");
                  }
                } else {
                  ToastShow.show(getApplicationContext(), "随机红包金额不能低于0.1元");
                }
              } else {
                ToastShow.show(getApplicationContext(), "红包金额不能空");
              }
            }
          } else {
            ToastShow.show(getApplicationContext(), "最低金额为10元");
          }
        } else {
          Toast.makeText(this, "金额不能为空！", Toast.LENGTH_SHORT).show();
        }
      }
    }
  }

  /**
   * Reads only the red-packet amount fields; onClick reads the recharge amount separately.
   */
  private void getData() {
    sMoney = redpackageRation.getText().toString();
    maxMoney = maximum.getText().toString();
    minMoney = minimum.getText().toString();
  }

  @Override
  public void showDataSuccess(BaseBean datas) {
    super.showDataSuccess(datas);
    builder.dismissDialog();
  }

  @Override
  public void showDataError(String message) {
    super.showDataError(message);
    builder.dismissDialog();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only the password request is handled, and only when the result carries data. getData
    // re-reads the amount fields, while money keeps the value from the submit that opened the
    // dialog.
    if (data != null) {
      switch (requestCode) {
        case CoderManager.PASSWORD:
          String password = data.getStringExtra("password");
          builder.showLoadingDialog();
          getData();
          mPresenter.workerBalancePay(money, password, redFrom, sMoney, minMoney, maxMoney);
          break;
        default:
          break;
      }
    }
  }

  /**
   * Runs on the main thread for any String posted to the bus; only "paysucced" starts the save.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onpayEnd(String msg) {
    if (msg != null && msg.equals("paysucced")) {
      // 调新增红包保存 参数==> 金额类型、红包单个金额、最小金额、最大金额
      // The screen closes in showRechargeSaveSuccess, once the amounts are saved.
      mPresenter.rechargeSave(redFrom, sMoney, minMoney, maxMoney);
    }
  }

  /**
   * Arrives after presenter.recharge. A null PayBean only shows a retry toast. Otherwise paytype
   * picks Alipay, which uses the order string, or WeChat, which parses JSON into WxInfoBean;
   * paytype 2 does nothing here.
   */
  @Override
  public void showPaySuccess(PayBean payData) {
    if (payData == null) {
      ToastShow.show(getApplicationContext(), "支付失败，请重试");
    } else {
      if (paytype == 0) {
        //支付宝
        payAli = new PayAli(this);
        payAli.payalipay(payData.getAlipay());
      } else if (paytype == 1) {
        //微信
        PayWecaht payWecaht = new PayWecaht(this);
        Gson gson = new Gson();
        WxInfoBean wxInfoBean = gson.fromJson(payData.getWechat(), WxInfoBean.class);
        payWecaht.sendReq(wxInfoBean);
      }
    }
  }

  /**
   * Ends the wallet path: it hides the loading dialog, shows a success toast and returns
   * RESULT_OK.
   */
  @Override
  public void showBalancePaySuccess() {
    builder.dismissDialog();
    ToastShow.show(getApplicationContext(), "支付成功");
    setResult(RESULT_OK);
    onBackPressed();
  }

  /**
   * Ends both the edit path and the Alipay/WeChat path by returning RESULT_OK and closing.
   */
  @Override
  public void showRechargeSaveSuccess() {
    builder.dismissDialog();
    setResult(RESULT_OK);
    onBackPressed();
  }

  KeyListener listener = new NumberKeyListener() {
    @Override
    protected char[] getAcceptedChars() {
      return new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8','9', '.'};
    }

    @Override
    public int getInputType() {
      return InputType.TYPE_CLASS_PHONE;
    }
  };

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Matches the register call in initView, so the finished activity stops receiving bus events.
    EventBus.getDefault().unregister(this);
  }
}
