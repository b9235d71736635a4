/*
 * Shows the user's saved list of people to be insured, lets entries be deleted and, in selection
 * mode, lets the user pick up to a limit and send the picks back to the caller. initView binds
 * views, reads the intent (mode, limit, people already chosen) and asks TopContactsPresenter for
 * the list, whose results come back through showTopContactsListSuccess or showLoadFail. listMap
 * holds the current selection keyed by certificate number and is shared by the intent reader, the
 * item click handler, the list loader and the delete result handler. Deleting goes through a
 * confirm dialog, the presenter and showDataSuccess, which reloads the list; submitting requires
 * the agreement box to be ticked, then posts the selection over EventBus and goes back.
 */
package com.hh.ggr.ui.mine.commonRelation;

import android.content.Intent;
import android.graphics.Color;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.ggr.R;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.manager.CoderManager;
import com.hh.ggr.model.contract.UserContract;
import com.hh.ggr.presenter.user.TopContactsPresenter;
import com.hh.ggr.ui.home.pop.Mydialog;
import com.hh.ggr.ui.mine.adapter.TopContactsListAdapter;
import com.hh.ggr.ui.mine.bean.TopContactsListInfo;
import com.hh.ggr.ui.mine.vip.ProtocolActivity;
import com.hh.ggr.util.NetUtils;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.view.LoadingDialogBuilder;
import com.hh.ggr.view.StateView;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the presenter's view: list and delete requests go out through mPresenter and their
 * results arrive through the TopContactsView callbacks and the BaseActivity showData overrides
 * below.
 */
public class TopContactsListActivity extends BaseActivity<TopContactsPresenter, BaseBean> implements SwipeRefreshLayout.OnRefreshListener, UserContract.TopContactsView, View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_newpp)
    ImageView iv_newpp;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.hint_user)
    TextView hintUser;
    @BindView(R.id.tv_hint_agreement)
    TextView tvHintAgreement;
    @BindView(R.id.li_submit)
    LinearLayout liSubmit;
    @BindView(R.id.btn_choose_look)
    LinearLayout btnChooseLook;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.img_choose)
    ImageView imgChoose;
    private TopContactsListAdapter adapter;
    /**
     * Most people that may be selected, read from the "num" extra; if it stays 0, the check
     * listMap.size() >= residueNum blocks every new selection.
     */
    private int residueNum;
    /**
     * "0" means list-only mode, with the hint and submit bar hidden and item clicks ignored;
     * anything else, including the default "1", allows selection.
     */
    private String isVisChoose = "1";
    /**
     * A second item with the same certNo replaces the first, so each certificate is selected at
     * most once; the map outlives reloads so new list objects can have their flags restored.
     */
    private HashMap<String  , TopContactsListInfo.ListBean> listMap = new HashMap<>();
    private LoadingDialogBuilder builder;
    private StateView stateView;
    /**
     * State of the agreement checkbox; initView sets it to true, so submitting works until the
     * user unticks it.
     */
    private boolean isChoose;
    /**
     * Kept from the delete tap until the server confirms, so the deleted person can also be
     * dropped from the selection.
     */
    private String deletingCertNo;
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mPresenter.getTopContactsList();
    }
    @Override
    public int getLayoutId() {

        return R.layout.activity_top_contacts_list;
    }

    @Override
    protected void initView() {
        TitleBarColorUtils.setStatusColor(this,R.color.white);
        ButterKnife.bind(this);
        // Loading dialog shown only while a delete request runs.
        builder = new LoadingDialogBuilder(this,"正在删除...");
        // StateView wraps the refresh layout and switches it between loading, empty, network
        // error, retry and content views.
        stateView = StateView.inject(swipeRefresh);
        mPresenter = getPresenter();
        mPresenter.attachView(this, getApplicationContext());
        getIntentData();
        iv_back.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        iv_newpp.setOnClickListener(this);
        btnChooseLook.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(R.color.color_0A9360);
        adapter = new TopContactsListAdapter(R.layout.item_topcontacts_recycler,isVisChoose);
        recyclerView.setAdapter(adapter);
        /*======================================保单签署条款===============================================*/
        tvHintAgreement.setHighlightColor(getResources().getColor(android.R.color.transparent)); //设置点击后的颜色为透明
        // Span offsets below count characters: four characters come before the first bracketed
        // title, which takes indices 4 to 10.
        SpannableStringBuilder style = new SpannableStringBuilder();
        //设置部分文字点击事件
        style.append("我已阅读《用户协议》,《保险协议》及《隐私条款》,并正确录入被保人姓名、电话、身份证信息。如填写错误，将导致投保失败。");
        ClickableSpan contractClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(TopContactsListActivity.this , ProtocolActivity.class);
                intent.putExtra("type" ,"1");
                startActivity(intent);
            }
        };
        // Range 4 to 10 is the first bracketed title; tapping it opens ProtocolActivity with type
        // "1".
        style.setSpan(contractClickableSpan, 4, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan agreementClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(TopContactsListActivity.this , ProtocolActivity.class);
                intent.putExtra("type" ,"2");
                startActivity(intent);
            }
        };
        // Range 11 to 17 starts after the comma at index 10 and opens ProtocolActivity with type
        // "2".
        style.setSpan(agreementClickableSpan, 11, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan privacyClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
            }
        };
        // Range 18 to 24 follows the single character at index 17; its click handler does nothing.
        style.setSpan(privacyClickableSpan, 18, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvHintAgreement.setText(style);
        //设置部分文字颜色
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#0A9360"));
        style.setSpan(foregroundColorSpan, 4, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#0A9360"));
        style.setSpan(foregroundColorSpan2, 11, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan fp = new ForegroundColorSpan(Color.parseColor("#0A9360"));
        style.setSpan(fp, 18, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //配置给TextView
        tvHintAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvHintAgreement.setText(style);

        initData();
        /**
         * 需要添加item内部的点击事件,就先要重写监听器，和内部的控件
         */
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the adapter's live list, so position indexes the rows as currently shown.
                List<TopContactsListInfo.ListBean> list = adapter.getData();
                if (list == null){
                    return;
                }
                // Remembered before the confirm dialog; the server call itself uses the row's id,
                // not its certificate number.
                deletingCertNo = list.get(position).getCertNo();
                delete(list.get(position).getId());
            }
        });


        /**
         * 勾选常用被保人
         */
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In list-only mode ("0") taps on rows change nothing.
                if (!isVisChoose.equals("0")) {
                    List<TopContactsListInfo.ListBean> list = adapter.getData();
                    if (list == null) {
                        return;
                    }
                    if (!list.get(position).isChoose()) {
                        // Limit check applies only to adding: with residueNum 3 and three people
                        // chosen, a fourth tap shows the toast and changes nothing, while tapping
                        // a chosen row always deselects it.
                        if (listMap.size() >= residueNum) {
                            ToastShow.show(getApplicationContext(), "最多只能添加" + residueNum + "个被保人");
                            return;
                        }
                        listMap.put(list.get(position).getCertNo(), list.get(position));
                        list.get(position).setChoose(true);
                    } else {
                        listMap.remove(list.get(position).getCertNo());
                        list.get(position).setChoose(false);
                    }
                    // Redraws every row so the tapped row's check state matches its flag.
                    adapter.setNewData(list);
                    adapter.notifyDataSetChanged();
                }
            }
        });

        // Retry and empty views both reload with the loading view shown first.
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                stateView.showLoading();
                mPresenter.getTopContactsList();
            }
        });
        stateView.setOnEmptyClickListener(new StateView.OnEmptyClickListener() {
            @Override
            public void onEmptyClick() {
                stateView.showLoading();
                mPresenter.getTopContactsList();
            }
        });
        // The agreement box starts ticked, with the ticked icon and the active submit colors.
        isChoose = true;
        imgChoose.setImageResource(R.drawable.icon_choose_ins);
        btnSubmit.setBackgroundColor(getResources().getColor(R.color.color_0A9360));
        btnSubmit.setTextColor(getResources().getColor(R.color.white));
    }

    private void initData() {
        // With no network no request is sent; the error view's retry listener above starts the
        // load later.
        if(!NetUtils.checkNetWork(getApplicationContext())){
            stateView.showNetErr();
        }else{
            stateView.showLoading();
            mPresenter.getTopContactsList();
        }
    }

    private void getIntentData(){
        if (getIntent() != null) {
            // A missing extra falls back to "1", which enables selection.
            isVisChoose = getIntent().getStringExtra("is_from_user_center") != null ? getIntent().getStringExtra("is_from_user_center") : "1";
            if (isVisChoose.equals("1")){
                try {
                    hintUser.setVisibility(View.VISIBLE);
                    liSubmit.setVisibility(View.VISIBLE);
                    // A null extras bundle throws a NullPointerException here, which the catch
                    // below swallows, leaving residueNum at 0 and no people chosen.
                    residueNum = getIntent().getExtras().getInt("num");
                    String insuranceMoney = getIntent().getStringExtra("selectSpinnerTitle");
                    if (insuranceMoney != null){
                        hintUser.setVisibility(View.VISIBLE);
                        if (insuranceMoney != null) {
                            hintUser.setText("您购买了" + insuranceMoney + "万/人/天的意外保险");
                        }else {
                            hintUser.setVisibility(View.GONE);
                        }
                    }else {
                        hintUser.setVisibility(View.GONE);
                    }
                    // People chosen earlier by the caller are put into listMap so their rows show
                    // as chosen once the list loads.
                    List<TopContactsListInfo.ListBean> listBeans = (List<TopContactsListInfo.ListBean>) getIntent().getExtras().getSerializable("topList");
                    if (listMap == null){
                        listMap.clear();
                    }
                    if (listBeans != null) {
                        for (TopContactsListInfo.ListBean item : listBeans) {
                            listMap.put(item.getCertNo(), item);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else if(isVisChoose.equals("0")){
                hintUser.setVisibility(View.GONE);
                liSubmit.setVisibility(View.GONE);
            }
        }

    }
    @Override
    public void onRefresh() {
        mPresenter.getTopContactsList();
    }
    @Override
    public void showTopContactsListSuccess(List<TopContactsListInfo.ListBean> listBean) {
        // Stops the pull-to-refresh spinner whether or not rows came back.
        swipeRefresh.setRefreshing(false);
        if (listBean != null && listBean.size() > 0) {
            stateView.showContent();
            for (TopContactsListInfo.ListBean bean : listBean){
                // Server objects are new each load, so choose flags are restored by matching
                // certNo against listMap; for example a caller-passed person with the same certNo
                // shows as chosen.
                if (listMap.get(bean.getCertNo()) != null){
                    bean.setChoose(true);
                }
            }
            adapter.setNewData(listBean);
        } else {
            // A null or empty list shows the empty view, whose click listener reloads.
            stateView.showEmpty();
        }
    }

    @Override
    public void showLoadFail() {
        swipeRefresh.setRefreshing(false);
        // Shows the retry view, whose click listener reloads the list.
        stateView.showRetry();
    }
    @Override
    public void showDataSuccess(BaseBean datas) {
        super.showDataSuccess(datas);
        // In this screen the generic success callback is the delete result, so the loading dialog
        // started in delete is closed here.
        builder.dismissDialog();
        ToastShow.show(getApplicationContext(),datas.getMessage());
        // Removes the deleted person from the selection; if deletingCertNo were null this removes
        // nothing. The list is then fetched again.
        listMap.remove(deletingCertNo);
        deletingCertNo = null;
        onRefresh();
    }

    @Override
    public void showDataError(String message) {
        super.showDataError(message);
        // Closes the delete loading dialog; listMap and the list stay unchanged.
        builder.dismissDialog();
    }
    private synchronized List<TopContactsListInfo.ListBean> getLise(){
        // Builds a new list from the map's values, so the order follows HashMap iteration, not the
        // order of the rows on screen.
        List<TopContactsListInfo.ListBean> list = new ArrayList<>();
        for(Map.Entry<String,TopContactsListInfo.ListBean> entry:listMap.entrySet())
        {
            list.add(entry.getValue());
        }
        return list;
    }
    /**
     * 删除常用被保人
     */
    private void delete(final int id){
        // Nothing is sent until the user confirms; cancel only closes the dialog.
        final Mydialog mydialog = new Mydialog(this,"删除常用被保人?","确认");
        mydialog.setClicklistener(new Mydialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                mydialog.dismiss();
                builder.showLoadingDialog();
                // The server id is sent as a string; the result arrives in showDataSuccess or
                // showDataError.
                mPresenter.deleteTopContact(String.valueOf(id));
            }
            @Override
            public void doCancel() {
                mydialog.dismiss();
            }
        });
        mydialog.show();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_newpp:
                // Opens the add screen; a later return through onNewIntent reloads the list.
                startActivity(new Intent(this , AddNewInsuranceActivity.class));
                break;
            case R.id.btn_choose_look:
                // Each tap flips isChoose and swaps the checkbox icon; both branches set the same
                // submit colors, so only the icon shows the state.
                if (!isChoose) {
                    isChoose = isChoose ? false : true;
                    imgChoose.setImageResource(R.drawable.icon_choose_ins);
                    btnSubmit.setBackgroundColor(getResources().getColor(R.color.color_0A9360));
                    btnSubmit.setTextColor(getResources().getColor(R.color.white));
                }else {
                    isChoose = isChoose ? false : true;
                    imgChoose.setImageResource(R.drawable.icon_choose_ins_no);
                    btnSubmit.setBackgroundColor(getResources().getColor(R.color.color_0A9360));
                    btnSubmit.setTextColor(getResources().getColor(R.color.white));
                }
                break;
            case R.id.btn_submit:
                // Submitting is refused while the agreement box is unticked.
                if (!isChoose){
                    ToastShow.show(getApplicationContext(),"必须勾选阅读协议才能提交！");
                    return;
                }else{
                    // Posts the current selection, possibly empty, and then leaves the screen.
                    postMsg(getLise());
                    onBackPressed();
                }

                break;
        }
    }

    private void postMsg(List<TopContactsListInfo.ListBean> list){
        // Wraps the list in an android.os.Message tagged with
        // CoderManager.CHOOSE_TOP_CANTACTS_REQUEST; EventBus subscribers that take a Message get
        // it and can tell it apart by what.
        Message msg = new Message();
        msg.what = CoderManager.CHOOSE_TOP_CANTACTS_REQUEST;
        msg.obj = list;
        EventBus.getDefault().post(msg);
    }

}
