/*
 * Shows the user's deposit balance and records, and runs the refund flow and the Alipay or WeChat
 * account binding that a refund can call for. initView must attach the presenter before its
 * closing getData call, because every request goes through mPresenter and its answers come back
 * through the UserContract.MyGuaranteeView callbacks. The listLoading flag lets the shared error
 * callback tell a failed list load from a failed refund or binding. A refund either finishes or
 * reports a type that opens the binding dialog. Binding results update the shared UserBean in
 * MyApplication and in SharedPreferences.
 */
package com.hh.ggr.ui.mine.guarantee;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.hh.ggr.manager.ThreadManager;
import com.hh.ggr.model.contract.UserContract;
import com.hh.ggr.presenter.user.guarantee.MyGuaranteePresenter;
import com.hh.ggr.ui.mine.activity.CertificateActivity;
import com.hh.ggr.ui.mine.bean.BindAliSign;
import com.hh.ggr.ui.mine.bean.BindAliSuccess;
import com.hh.ggr.ui.mine.bean.KetubbahListBean;
import com.hh.ggr.ui.mine.bean.KetubbahRefundBean;
import com.hh.ggr.ui.mine.bean.UserBean;
import com.hh.ggr.ui.mine.dialog.AdvertisingNoBindWxAliDialog;
import com.hh.ggr.ui.mine.dialog.GuaranteeRefundDialog;
import com.hh.ggr.ui.mine.dialog.GuaranteeRefundNoMoneyDialog;
import com.hh.ggr.ui.mine.dialog.GuaranteeRefundSuccessDialog;
import com.hh.ggr.ui.mine.identity.StatusActivity;
import com.hh.ggr.util.FastJsonUtil;
import com.hh.ggr.util.NetUtils;
import com.hh.ggr.util.SharedPreferencesUtil;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.view.LoadingDialogBuilder;
import com.hh.ggr.view.StateView;
import com.hh.ggr.view.alipay.AuthResult;

import java.util.List;
import java.util.Map;

/**
 * @description: 我的保证金
 */
public class MyGuaranteeActivity extends BaseActivity<MyGuaranteePresenter, BaseBean> implements AdvertisingNoBindWxAliDialog.BindCallback, UserContract.MyGuaranteeView {
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.recharge)
    Button recharge;
    @BindView(R.id.refund)
    Button refund;
    @BindView(R.id.recycler_guarantee)
    RecyclerView recyclerGuarantee;
    @BindView(R.id.text_select)
    TextView textSelect;
    private StateView stateView;
    private GuaranteeAdapter adapter;
    @BindView(R.id.guarantee_money)
    TextView money;
    /**
     * Balance parsed from the last successful list response and used only for the refund
     * threshold. It stays 0 until the first load succeeds, so a refund confirmed before then opens
     * the no-money dialog.
     */
    private float myMoney;
    //页数
    private int page = 1;
    //每页数量
    private int len = 20;
    @BindView(R.id.fl_list)
    RelativeLayout flList;
    @BindView(R.id.ll_card2)
    LinearLayout llCard2;
    private GuaranteeRefundDialog refundDialog;
    private GuaranteeRefundSuccessDialog refundSuccessDialog;
    private GuaranteeRefundNoMoneyDialog refundNoMoneyDialog;

    private AdvertisingNoBindWxAliDialog dialog;

    //加载框
    private LoadingDialogBuilder builder;
    private MyApplication app;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_guarantee;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        app = MyApplication.getInstance();
        // Falls back to an empty UserBean so the binding success handlers always have an object to
        // update and persist.
        userBean = (MyApplication.getInstance().getUserBean() != null) ? MyApplication.getInstance().getUserBean() : new UserBean();
        mPresenter = getPresenter();
        // Must run before getData at the end of this method, since getData calls
        // mPresenter.ketubbahList.
        mPresenter.attachView(this, getApplicationContext());

        titleText.setText("我的保证金");
        // StateView is injected over flList, so loading, empty, retry and network-error states
        // replace the list area.
        stateView = StateView.inject(flList);
        refundDialog = new GuaranteeRefundDialog(this, R.style.DhDialogStyle);
        refundSuccessDialog = new GuaranteeRefundSuccessDialog(this, R.style.DhDialogStyle);
        refundNoMoneyDialog = new GuaranteeRefundNoMoneyDialog(this, R.style.DhDialogStyle);
        builder = new LoadingDialogBuilder(this, "退款中...");
        dialog = new AdvertisingNoBindWxAliDialog(this, this);

        // Vertical scrolling is switched off in the layout manager and nested scrolling is
        // disabled, so the RecyclerView does not scroll its own rows.
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(this);
        linearLayoutManager.setScrollEnabled(false);
        recyclerGuarantee.setLayoutManager(linearLayoutManager);
        adapter = new GuaranteeAdapter(R.layout.item_guarantee_view);
        recyclerGuarantee.setNestedScrollingEnabled(false);
        recyclerGuarantee.setAdapter(adapter);
        // Retry and empty taps both show loading and reload the same first page.
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                stateView.showLoading();
                getData();
            }
        });
        stateView.setOnEmptyClickListener(new StateView.OnEmptyClickListener() {
            @Override
            public void onEmptyClick() {
                stateView.showLoading();
                getData();
            }
        });
        refundDialog.setCallBack(new GuaranteeRefundDialog.IsRefundCallBack() {
            @Override
            public void isRefund(boolean b) {
                // Only a confirmed refund acts. A balance of 15.5 is below 20.0 and opens the
                // no-money dialog; a balance of 20.0 or more sends the refund request and shows
                // the "退款中..." loader, which refundSuccess or showDataError dismisses.
                if (b) {
                    if (myMoney < 20.0f) {
                        refundNoMoneyDialog.show();
                    } else {
                        mPresenter.ketubbahRefund();
                        builder.showLoadingDialog();
                    }
                }
            }
        });
        refundNoMoneyDialog.setCallBack(new GuaranteeRefundNoMoneyDialog.IsRefundCallBack() {
            @Override
            public void isRefund(boolean b) {
                if (b) {
                    // Started for a result with RECHARGE, so returning from recharge reloads the
                    // balance through onActivityResult.
                    Intent intent = new Intent(MyGuaranteeActivity.this, GuaranteeRechargeActivity.class);
                    startActivityForResult(intent, RECHARGE);
                }
            }
        });
        getData();
    }

    public void getData() {
        // With no network the net-error state is shown and no request is sent.
        if (!NetUtils.checkNetWork(MyApplication.getAppContext())) {
            stateView.showNetErr();
        } else {
            stateView.showLoading();
            // Set before the request so showDataError knows this failure belongs to the list and
            // can show the retry state.
            listLoading = true;
            mPresenter.ketubbahList(String.valueOf(page), String.valueOf(len));
        }
    }

    /**
     * Request code shared by both recharge launches; onActivityResult reloads for it whatever the
     * resultCode.
     */
    protected final int RECHARGE = 1;

    /**
     * True while a list request is pending.
     */
    private boolean listLoading;

    @OnClick({R.id.fl_list, R.id.text_select, R.id.recharge, R.id.ll_card2, R.id.refund})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The text_select link and the list area both open the details screen.
            case R.id.text_select:
            case R.id.fl_list:
                startActivity(new Intent(MyGuaranteeActivity.this, GuaranteeDetailsActivity.class));
                break;
            case R.id.recharge:
                Intent intent = new Intent(MyGuaranteeActivity.this, GuaranteeRechargeActivity.class);
                startActivityForResult(intent, RECHARGE);
                break;
            case R.id.ll_card2:
                Intent it = new Intent(MyGuaranteeActivity.this, GuaranteeActivity.class);
                it.putExtra("type", "1");
                startActivity(it);
                break;
            case R.id.refund:
                // A refund needs certification "1". Any other value shows a toast and, after 1000
                // ms, opens CertificateActivity for "0" or StatusActivity for anything else. With
                // no UserBean in the application, the tap does nothing.
                if (app.getUserBean() != null) {
                    if (!app.getUserBean().getCertification().equals("1")) {
                        ToastShow.show(getApplicationContext(), "提现功能在实名认证完成后开放");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (app.getUserBean().getCertification().equals("0")) {
                                    Intent intent = new Intent(MyGuaranteeActivity.this, CertificateActivity.class);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(MyGuaranteeActivity.this, StatusActivity.class);
                                    startActivity(intent);
                                }
                            }
                        }, 1000);
                    } else {
                        refundDialog.show();
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads after returning from recharge, whether or not the recharge succeeded.
        if (requestCode == RECHARGE) {
            getData();
        }
    }

    @Override
    public void showDataSuccess(BaseBean datas) {
        super.showDataSuccess(datas);
        // Cleared first so that a later error from another request does not switch the list to the
        // retry state.
        listLoading = false;
        if (datas.getData() != null) {
            KetubbahListBean data = (KetubbahListBean) datas.getData();
            money.setText("￥" + data.getMoney());

            List<KetubbahListBean.ListBean> list = ((KetubbahListBean) datas.getData()).getList();
            // An empty list shows the empty state and hides the text_select link; otherwise
            // content and the link are shown.
            if (list.size() == 0) {
                stateView.showEmpty("空空如也呢～", R.drawable.pic_kong);
                textSelect.setVisibility(View.GONE);
            } else {
                stateView.showContent();
                textSelect.setVisibility(View.VISIBLE);
            }
            // Replaces the adapter contents rather than appending, which matches always loading
            // page 1.
            adapter.getData().clear();
            adapter.addData(list);
            adapter.notifyDataSetChanged();
            myMoney = Float.parseFloat(data.getMoney());
        }

    }

    /**
     * Dismisses the refund loader first. Type 0 and type 1 open the binding dialog with that hint,
     * and its choice comes back through bandListener. Any other type shows the success dialog and
     * reloads the balance. The server message is toasted in all three cases.
     */
    @Override
    public void refundSuccess(BaseBean bean) {
        builder.dismissDialog();
        if (bean.getData() != null) {
            KetubbahRefundBean data = (KetubbahRefundBean) bean.getData();
            if (data.getType() == 0) {
                // The dialog is shown before setHintData is called on it.
                dialog.show();
                dialog.setHintData(0);
            } else if (data.getType() == 1) {
                dialog.show();
                dialog.setHintData(1);
            } else {
                refundSuccessDialog.show();
                getData();
            }
            ToastShow.show(this, bean.getMessage());
        }
    }

    @Override
    public void showDataError(String message) {
        super.showDataError(message);
        // The loading dialog is dismissed on every error. The retry state is shown only while a
        // list request is pending, so a failed refund or binding leaves the list in place.
        builder.dismissDialog();
        if (listLoading) {
            listLoading = false;
            stateView.showRetry();
        }
    }

    /**
     * Kept from the WeChat user-info callback so showBindWxSuccess can store it as the user's
     * userid.
     */
    private String unionid;

    @Override
    public void bandListener(int type) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (type == 0) {
            //支付宝绑定
            builder.showLoadingDialog();
            mPresenter.getAliSign();
        } else if (type == 1) {
            //微信绑定
            if (!JShareInterface.isClientValid(Wechat.Name)) {
                ToastShow.show(getApplicationContext(), "目前您的微信版本过低或未安装微信，需要安装微信才能使用");
            } else {
                JShareInterface.getUserInfo(Wechat.Name, mAuthListener);
            }
        }
    }

    private UserBean userBean;

    /**
     * 授权回调
     */
    private AuthListener mAuthListener = new AuthListener() {
        @Override
        public void onComplete(Platform platform, int action, BaseResponseInfo data) {
            switch (action) {
                // user info request
                case Platform.ACTION_USER_INFO:
                    if (data instanceof UserInfo) {
                        String nickname = ((UserInfo) data).getName();
                        String headImg = ((UserInfo) data).getImageUrl();
                        String openid = ((UserInfo) data).getOpenid();
                        String originData = data.getOriginData();
                        unionid = FastJsonUtil.getNoteString(originData, "unionid");
                        mPresenter.bindWechat(unionid, headImg, nickname, openid);
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onError(Platform platform, int action, int errorCode, Throwable error) {
        }

        @Override
        public void onCancel(Platform platform, int action) {
        }
    };

    /**
     * The returned user_id becomes alipay_user_id, and the bean is written to the application and
     * persisted under USER_LOGIN_INFO.
     */
    @Override
    public void showBindAliSuccess(BindAliSuccess bindAliSuccess) {
        ToastShow.show(getApplicationContext(), "绑定成功");
        if (userBean != null) {
            userBean.setAlipay_user_id(bindAliSuccess.getUser_id());
            MyApplication.getInstance().setUserBean(userBean);
            SharedPreferencesUtil.putBean(this, SharedPreferencesUtil.USER_LOGIN_INFO, userBean);
        }
    }

    @Override
    public void showBindWxSuccess() {
        ToastShow.show(getApplicationContext(), "绑定成功");
        if (userBean != null) {
            userBean.setUserid(unionid);
            MyApplication.getInstance().setUserBean(userBean);
            SharedPreferencesUtil.putBean(this, SharedPreferencesUtil.USER_LOGIN_INFO, userBean);
        }
    }

    /**
     * Message code linking the background auth task to mHandler.
     */
    private static final int SDK_AUTH_FLAG = 2;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    // bindAli is called only when the result status equals "9000", the result code
                    // equals "200" and an auth code is present. Every other outcome shows the same
                    // failure toast.
                    if (TextUtils.equals(authResult.getResultStatus(), "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        if (authResult.getAuthCode() == null) {
                            Toast.makeText(MyGuaranteeActivity.this.getApplicationContext(), "授权失败,请稍后重试", Toast.LENGTH_SHORT).show();
                        } else {
                            mPresenter.bindAli(authResult.getAuthCode());
                        }
                    } else {
                        Toast.makeText(MyGuaranteeActivity.this.getApplicationContext(), "授权失败,请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Dismisses the loader started in bandListener. A null sign shows a failure toast. Otherwise
     * authV2 runs on a ThreadManager thread, and its result map is posted to mHandler as an
     * SDK_AUTH_FLAG message.
     */
    @Override
    public void showGetAliSignSuccess(BindAliSign aliSign) {
        builder.dismissDialog();
        if (aliSign.getSign() == null) {
            ToastShow.show(getApplicationContext(), "绑定失败，请稍后重试");
        } else {
            Runnable authRunnable = new Runnable() {
                @Override
                public void run() {
                    AuthTask authTask = new AuthTask(MyGuaranteeActivity.this);
                    Map<String, String> result = authTask.authV2(aliSign.getSign(), true);
                    Message msg = new Message();
                    msg.what = SDK_AUTH_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            ThreadManager.execute(authRunnable);
        }
    }

    /**
     * LinearLayoutManager whose vertical scrolling can be switched off. It scrolls by default, and
     * canScrollVertically is true only when enabled and when the base manager also allows it.
     */
    public class CustomLinearLayoutManager extends LinearLayoutManager {
        private boolean isScrollEnabled = true;

        public CustomLinearLayoutManager(Context context) {
            super(context);
        }

        public void setScrollEnabled(boolean flag) {
            this.isScrollEnabled = flag;
        }

        @Override
        public boolean canScrollVertically() {
            //Similarly you can customize "canScrollHorizontally()" for managing horizontal scroll
            return isScrollEnabled && super.canScrollVertically();
        }
    }
}
