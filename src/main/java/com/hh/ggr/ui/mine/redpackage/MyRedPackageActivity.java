/*
 * Screen for a red-packet campaign: it shows the city, spent and remaining amounts and the fixed
 * or random reward, and has actions to toggle the campaign, refund, recharge or edit, view claim
 * details and change city. initView attaches the presenter and calls refresh. The presenter's
 * answer reaches showDataSuccess, which fills the views, stores the open flag under "rd" in
 * SharedPreferences and syncs the switch. Toggling the switch sends red_IsOpen and stores "rd";
 * turning it off also opens IsOpenDialog, whose answer sets the switch again. Results from the
 * edit and recharge screens trigger a reload, and refundSuccess reloads after a refund.
 */
package com.hh.ggr.ui.mine.redpackage;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.ggr.R;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.manager.CoderManager;
import com.hh.ggr.model.contract.UserContract;
import com.hh.ggr.presenter.user.redpackage.MyRedPackagePresenter;
import com.hh.ggr.ui.home.SelectCityActivity;
import com.hh.ggr.ui.mine.bean.RedPackageBean;
import com.hh.ggr.util.NetUtils;
import com.hh.ggr.util.SharedPreferencesUtil;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.view.LoadingDialogBuilder;

public class MyRedPackageActivity extends BaseActivity<MyRedPackagePresenter, BaseBean> implements CompoundButton.OnCheckedChangeListener, UserContract.RefundView {
    @BindView(R.id.title_text)
    TextView title_text;
    @BindView(R.id.red_city)
    TextView redCity;
    @BindView(R.id.isopen)
    Switch aSwitch;
    @BindView(R.id.has_cost)
    TextView hasCost;
    @BindView(R.id.surplus)
    TextView surplus;
    @BindView(R.id.edit)
    TextView edit;
    @BindView(R.id.recharge)
    TextView recharge;
    @BindView(R.id.a_lottery)
    LinearLayout aLottery;
    @BindView(R.id.refund)
    TextView refund;
    @BindView(R.id.get_details)
    TextView getDetails;
    @BindView(R.id.select_city)
    LinearLayout selectCity;
    @BindView(R.id.dinge)
    LinearLayout dinge;
    @BindView(R.id.gain)
    TextView gain;
    @BindView(R.id.suiji)
    LinearLayout suiji;
    @BindView(R.id.maximum)
    TextView maximum;
    @BindView(R.id.minimum)
    TextView minimum;
    @BindView(R.id.title)
    FrameLayout title;
    @BindView(R.id.red_switch)
    LinearLayout redSwitch;
    private IsOpenDialog dialog;
    private RefundDialog refundDialog;
    /**
     * Last loaded campaign data; null until the first successful load, and onClick ignores every
     * button except city selection while it is null.
     */
    private RedPackageBean bean;
    private LoadingDialogBuilder builder;
    /**
     * Request code shared by the edit and recharge screens; any result with it reloads the data.
     */
    protected final int RECHARGE = 1;
    private int id;
    /**
     * City sent to the city picker and replaced by its result; showDataSuccess shows the loaded
     * city in redCity but leaves this field unchanged.
     */
    private String city="全国";
    @Override
    public int getLayoutId() {
        return R.layout.activity_my_red_package;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        //通知栏颜色
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        // Created before refresh(), because refresh shows this loading dialog.
        builder = new LoadingDialogBuilder(this, getString(R.string.loading));
        mPresenter = getPresenter();
        mPresenter.attachView(this, getApplicationContext());
        // After this, a setChecked that changes the switch state fires onCheckedChanged, except
        // the one that shows loaded data (isOpenRed detaches the listener for it).
        refresh();
        title_text.setText("红包推广活动");
        dialog = new IsOpenDialog(this, R.style.DhDialogStyle);
        refundDialog = new RefundDialog(this, R.style.DhDialogStyle);
        aSwitch.setOnCheckedChangeListener(this);
        dialog.setIschecket(new IsOpenDialog.OnIschecket() {
            @Override
            public void isChecked(boolean isCheted) {
                // The switch listener is attached, so this setChecked fires onCheckedChanged
                // whenever it changes the state. After "close" (true), onCheckedChanged sends "1"
                // and then this block sends "1" again. After "ok" (false), the switch is already
                // off, so only this block sends "0".
                aSwitch.setChecked(isCheted);
                if (isCheted) {
                    mPresenter.red_IsOpen("1");
                    SharedPreferencesUtil.put(MyRedPackageActivity.this, "rd", "1");
                } else {
                    mPresenter.red_IsOpen("0");
                    SharedPreferencesUtil.put(MyRedPackageActivity.this, "rd", "0");
                }
            }
        });
        refundDialog.setCallBack(new RefundDialog.IsRefundCallBack() {
            @Override
            public void isRefund(boolean isRefund) {
                if (isRefund) {
                    builder.showLoadingDialog();
                    // bean is non-null here, because the refund button opens this dialog only
                    // after data has loaded.
                    id = bean.getId();
                    mPresenter.refund(id);
                }
            }
        });

    }

    //刷新
    private void refresh() {
        // When offline, only a toast is shown and no loading dialog is opened.
        boolean isConnected = NetUtils.checkNetWork(getApplicationContext());
        if (!isConnected) {
            ToastShow.show(getApplicationContext(), getString(R.string.net_err));
        } else {
            builder.showLoadingDialog();
            mPresenter.getRedPackageInfo();
        }
    }

    private void isOpenRed() {
        // With no stored "rd", the switch is left as it is. showDataSuccess always stores a value
        // before calling this. Showing the loaded state is no user's switch: nothing is sent.
        aSwitch.setOnCheckedChangeListener(null);
        if (SharedPreferencesUtil.getString(this, "rd", null) != null)
            if ("1".equals(SharedPreferencesUtil.getString(this, "rd", null))) {
                aSwitch.setChecked(true);
            } else {
                aSwitch.setChecked(false);
            }
        aSwitch.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Turning the switch on takes effect at once; turning it off sends "0" first and then asks
        // for confirmation in IsOpenDialog.
        if (buttonView == aSwitch) {
            if (isChecked) {
                mPresenter.red_IsOpen("1");
                SharedPreferencesUtil.put(this, "rd", "1");
            } else {
                mPresenter.red_IsOpen("0");
                SharedPreferencesUtil.put(this, "rd", "0");
                dialog.show();
            }
        }
    }

    @Override
    public void showDataSuccess(BaseBean datas) {
        super.showDataSuccess(datas);
        builder.dismissDialog();
        // A success with no payload leaves bean and every view as they were.
        if (datas.getData() != null) {
            bean = (RedPackageBean) datas.getData();
            redCity.setText(bean.getCity());
            hasCost.setText(bean.getCost() != null ? bean.getCost() : "0");
            surplus.setText(bean.getRemain() != null ? bean.getRemain() : "0");
            // The exact text "0.00" hides the lottery block and the refund button, and null also
            // hides them. Any other text, such as "0" or "12.50", shows them.
            aLottery.setVisibility(bean.getRemain() != null ? (bean.getRemain().equals("0.00") ? View.GONE : View.VISIBLE) : View.GONE);
            refund.setVisibility(bean.getRemain() != null ? (bean.getRemain().equals("0.00") ? View.GONE : View.VISIBLE) : View.GONE);
            // An open value of "1" is stored as "1"; any other value is stored as "0" before the
            // switch is synced.
            if (bean.getOpen().equals("1")) {
                SharedPreferencesUtil.put(this, "rd", "1");
                isOpenRed();
            } else {
                SharedPreferencesUtil.put(this, "rd", "0");
                isOpenRed();
            }
            // Form "1" shows the fixed-amount block with the quota; any other form shows the
            // random block with its maximum and minimum.
            if (bean.getForm().equals("1")) {
                dinge.setVisibility(View.VISIBLE);
                suiji.setVisibility(View.GONE);
                gain.setText(bean.getQuota() != null ? bean.getQuota() : "0");
            } else {
                dinge.setVisibility(View.GONE);
                suiji.setVisibility(View.VISIBLE);
                maximum.setText(bean.getRand_max() != null ? bean.getRand_max() : "0");
                minimum.setText(bean.getRand_min() != null ? bean.getRand_min() : "0");
            }
        }
    }


    @Override
    public void showDataError(String message) {
        super.showDataError(message);
        builder.dismissDialog();
    }


    @OnClick({R.id.edit, R.id.recharge, R.id.refund, R.id.get_details, R.id.select_city})
    public void onClick(View view) {
        // City selection works before data loads, because it uses only the city field.
        if (bean == null && view != selectCity) {
            return;
        }
        if (view == edit) {
            Intent it = new Intent(this, RedPackageEditActivity.class);
            it.putExtra("type", "manner");
            it.putExtra("money", bean.getRemain());
            startActivityForResult(it, RECHARGE);
        } else if (view == refund) {
            String remain = bean.getRemain();
            // The remaining amount is trimmed and parsed as a float, and only a positive value
            // opens RefundDialog; for example, "0.00" parses to 0 and shows the zero-balance
            // toast.
            float remainMoney = Float.parseFloat(remain.trim());
            if (remainMoney > 0) {
                refundDialog.show();
            } else {
                ToastShow.show(getApplicationContext(), "您的剩余金额为0，不能退款");
            }
        } else if (view == recharge) {
            Intent it = new Intent(this, RedPackageEditActivity.class);
            it.putExtra("type", "recharge");
            it.putExtra("money", bean.getRemain());
            startActivityForResult(it, RECHARGE);
        } else if (view == getDetails) {
            Intent it = new Intent(this, GetTheDetailsActivity.class);
            id = bean.getId();
            // The int id goes out as a string, and GetTheDetailsActivity parses it back with
            // Integer.parseInt.
            it.putExtra("id", String.valueOf(id));
            startActivity(it);
        } else if (view == selectCity) {
            Intent it = new Intent(this, SelectCityActivity.class);
            it.putExtra("jumpType", "1");
            it.putExtra("currentCity", city);
            it.putExtra("type", 0);
            // CHOOSE_CITY is matched in onActivityResult to read the chosen city.
            startActivityForResult(it, CoderManager.CHOOSE_CITY);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for every result code from the edit or recharge screen, including a cancel.
        if (requestCode == RECHARGE) {
            refresh();
        } else if (requestCode == CoderManager.CHOOSE_CITY && data != null) {
            city = data.getStringExtra("city");
            redCity.setText(city);
            // The city is sent only when it differs from the stored "red_city". With nothing
            // stored yet, the first choice is always sent; picking the same city twice in a row
            // sends it once.
            if (!city.equals(SharedPreferencesUtil.getString(this,"red_city",null))) {
                SharedPreferencesUtil.put(this,"red_city",city);
                mPresenter.editCity(city);
            }
        }

    }

    @Override
    public void onBackPressed() {
        // Every back press reports RESULT_OK to the caller.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public void refundSuccess(BaseBean bean) {
        builder.dismissDialog();
        ToastShow.show(getApplicationContext(), bean.getMessage());
        // Reloading after a refund updates the remaining amount and the visibility of the refund
        // and lottery views.
        refresh();
    }

    @Override
    public void editCitySuccess() {
        ToastShow.show(this, "修改成功！");
    }
}
