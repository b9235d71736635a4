/*
 * Shows the company settle-in entry screen, loads the user's company authentication data, and
 * opens the tag management screen from its button. On setup it asks the presenter for the data
 * only when the network is available, with a loading dialog showing. The result is handled by
 * showDataSuccess or showDataError. Each of these dismisses the dialog, fills bean, and picks the
 * button label. The button hands whatever bean holds at click time to ManageTagActivity, so the
 * screen it opens depends on a response having arrived first.
 */
package com.hh.ggr.ui.mine.company;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.ggr.R;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.presenter.user.AuthenticationExplainPresenter;
import com.hh.ggr.ui.mine.bean.MineAuthComBean;
import com.hh.ggr.ui.tag.activity.ManageTagActivity;
import com.hh.ggr.util.NetUtils;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.view.LoadingDialogBuilder;

import java.util.ArrayList;

public class AuthenticationExplainActivity extends BaseActivity<AuthenticationExplainPresenter, BaseBean> {


    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.divider_under_pic)
    View view;
    /**
     * Company data from the server, or an empty placeholder when none exists. It is null until a
     * success or error callback sets it, and it is sent to the tag screen under "tags".
     */
    private MineAuthComBean bean;
    /**
     * Loading dialog that getData shows and that both result callbacks dismiss.
     */
    private LoadingDialogBuilder builder;
    @BindView(R.id.btn_to_explain)
    Button btnToExplain;

    @Override
    public int getLayoutId() {
        return R.layout.activity_authentication_explain;
    }

    @Override
    protected void initView() {
        // Binding must run before any bound view is used below, or titleText, view and
        // btnToExplain would still be null.
        ButterKnife.bind(this);
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        builder = new LoadingDialogBuilder(this, getString(R.string.loading));
        // The presenter is attached before getData runs, because getData calls
        // mPresenter.getAuthComData.
        mPresenter = getPresenter();
        mPresenter.attachView(this, getApplicationContext());
        titleText.setText("企业入驻");
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        getData();
        btnToExplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AuthenticationExplainActivity.this, ManageTagActivity.class);
                // The bean is passed as an extra and may be null if no response has set it yet.
                intent.putExtra("tags", AuthenticationExplainActivity.this.bean);
                intent.putExtra("type", 3);
                intent.putExtra("isCom", 1);
                startActivity(intent);
            }
        });
    }

    /**
     * With no network it only shows a toast, so no dialog is shown and bean stays unchanged.
     */
    private void getData() {
        if (NetUtils.checkNetWork(getApplicationContext())) {
            builder.showLoadingDialog();
            mPresenter.getAuthComData();
        } else {
            ToastShow.show(getApplicationContext(), getString(R.string.net_err));
        }
    }


    /**
     * A non-null company name marks an existing record: a missing type list becomes empty and the
     * button reads "去编辑". Otherwise a fresh bean with an empty type list replaces it and the
     * button reads "去认证". A null response or null payload changes nothing beyond closing the
     * dialog.
     */
    @Override
    public void showDataSuccess(BaseBean datas) {
        super.showDataSuccess(datas);
        builder.dismissDialog();
        if (datas != null) {
            if (datas.getData() != null) {
                bean = (MineAuthComBean) datas.getData();
                if (bean.getCompany() != null) {
                    if (bean.getType() == null) {
                        bean.setType(new ArrayList<>());
                    }
                    btnToExplain.setText("去编辑");
                } else {
                    bean = new MineAuthComBean();
                    bean.setType(new ArrayList<>());
                    btnToExplain.setText("去认证");
                }
            }
        }
    }


    /**
     * A failed request is handled like having no company: bean becomes a fresh bean with an empty
     * type list, ready for a new authentication.
     */
    @Override
    public void showDataError(String message) {
        super.showDataError(message);
        builder.dismissDialog();
        bean = new MineAuthComBean();
        bean.setType(new ArrayList<>());
        btnToExplain.setText("去认证");
    }
}
