package com.hh.ggr.ui.mine.friend;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.hh.ggr.R;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.manager.CoderManager;
import com.hh.ggr.manager.ThreadManager;
import com.hh.ggr.model.contract.UserContract;
import com.hh.ggr.presenter.user.friend.AddressBookPresenter;
import com.hh.ggr.ui.mine.bean.AddFriendBean;
import com.hh.ggr.ui.mine.bean.AddressBookBean;
import com.hh.ggr.ui.mine.bean.Page;
import com.hh.ggr.ui.mine.friend.adapter.AddressBookAdapter;
import com.hh.ggr.util.ContactInfoProvider;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.view.LoadingDialogBuilder;
import com.hh.ggr.view.StateView;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;

import java.util.List;

// 添加通讯录好友
public class AddressBookActivity extends BaseActivity<AddressBookPresenter, BaseBean> implements UserContract.FriendView, BaseQuickAdapter.RequestLoadMoreListener{

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private AddressBookAdapter adapter;
    private ContactInfoProvider contactInfoProvider;
    /**
     * Total number of contact pages reported by the provider; compared with page to decide whether
     * load-more should stop.
     */
    private int pages = 1;
    /**
     * 1-based index of the contacts page to read next; advanced only when the provider reports
     * more than one page.
     */
    private int page = 1;
    private int len = 20;
    private LoadingDialogBuilder builder;
    /**
     * Number of the last tapped row; sendSMS addresses the invite to it when the add-friend reply
     * arrives.
     */
    private String phone;
    private String content;
    private StateView stateView;
    private int from;
    /**
     * Row whose friend flag is updated when the add-friend reply comes back.
     */
    private int itemPosition;
    /**
     * True only until the first load-more, so the state view switches to content for the first
     * batch only.
     */
    private boolean isStart = true;
    private boolean isAdding;


    @Override
    public int getLayoutId() {
        return R.layout.activity_address_book;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        titleText.setText("通讯录好友");
        stateView = StateView.inject(findViewById(R.id.fl_content));
        contactInfoProvider  = new ContactInfoProvider(this);
        // With from == 1 a row tap returns the contact's phone and name to the caller instead of
        // doing nothing.
        from = getIntent().getIntExtra("from",0);
        mPresenter = getPresenter();
        mPresenter.attachView(this,getApplicationContext());
        builder = new LoadingDialogBuilder(this, getString(R.string.loading));
        recyclerView .setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddressBookAdapter(this,R.layout.friend_address_recycler,from);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setEnableLoadMore(true);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Position and phone are saved before the request because showDataSuccess reads
                // them later to update the row and address the SMS.
                itemPosition = position;
                List<AddressBookBean.ListBean> data = adapter.getData();
                phone = data.get(position).getPhone();
                //列表中加好友
                builder.showLoadingDialog();
                isAdding = true;
                mPresenter.addFriend(data.get(position).getPhone());
            }
        });


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                itemPosition = position;
                List<AddressBookBean.ListBean> data = adapter.getData();
                phone = data.get(position).getPhone();
                //选择好友时返回结果
                if (from == 1){
                    Intent intent = new Intent();
                    intent.putExtra("phone",phone);
                    intent.putExtra("name",data.get(position).getName());
                    setResult(RESULT_OK,intent);
                    onBackPressed();
                }
            }
        });

        //读取通讯录权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //检查是否已经给了权限
            int checkPermission = PermissionChecker.checkSelfPermission(getApplicationContext(),
                    Manifest.permission.READ_CONTACTS);
            // Request code CoderManager.READ_CONTACTS routes the answer to the contacts branch of
            // onRequestPermissionsResult; if it is denied, no loading view is shown.
            if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS},
                        CoderManager.READ_CONTACTS);
            } else {
                //获得通讯录数据
                stateView.showLoading();
                getAddressData();
            }
        }else {
            //获得通讯录数据
            stateView.showLoading();
            getAddressData();
        }
    }

    /**
     * Reads one page of contacts off the UI thread and uploads it as JSON; the presenter's reply
     * lands in showAddressFriendSuccess. The lock covers only handing the task to ThreadManager,
     * not the read itself.
     */
    private synchronized void getAddressData() {
        ThreadManager.execute(new Runnable() {
            @Override
            public void run() {
                Page<List<AddressBookBean.ListBean>> contactsByPage = contactInfoProvider.getContactsByPage(len, page);
                  // A null page uploads nothing, so no list callback follows.
                  if (contactsByPage != null){
                      // Written on the worker thread and read on the UI thread in
                      // showAddressFriendSuccess.
                      pages = contactsByPage.pages;
                      Log.i(TAG, "===================>>>run: " + pages);
                      List<AddressBookBean.ListBean> data = contactsByPage.data;
                      //上传通讯录
                    mPresenter.getAddressBookList(new Gson().toJson(data));
                }
            }
        });

    }

    @Override
    public void showDataSuccess(BaseBean datas) {
        super.showDataSuccess(datas);
        builder.dismissDialog();
        isAdding = false;
        if (datas.getData() != null){
            // The cast assumes every data reply on this screen is the add-friend result.
            AddFriendBean bean = (AddFriendBean) datas.getData();
            content = bean.getSms();
            // Only isFriend == 1 marks the row; the invite SMS is offered either way.
            if (bean.getIsFriend() == 1){
                List<AddressBookBean.ListBean> data = adapter.getData();
                data.get(itemPosition).setIsFriend(String.valueOf(bean.getIsFriend()));
                adapter.setNewData(data);
            }
            //读取ｓｍｓ权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //检查是否已经给了权限
                int checkPermission = PermissionChecker.checkSelfPermission(getApplicationContext(),
                        Manifest.permission.SEND_SMS);
                if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                    // Request code CoderManager.SMS_CODE resumes the SMS step with the saved content.
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.SEND_SMS},
                            CoderManager.SMS_CODE);
                } else {
                    sendSMS(content);
                }
            }else sendSMS(content);
        }
    }

    private void sendSMS(String s) {
        Uri smsToUri = Uri.parse("smsto:"+phone);
        Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
        //添加信息
        intent.putExtra("sms_body",s);
        // ACTION_SENDTO only opens the messaging app with the body filled in; without SEND_SMS
        // nothing is opened.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.SEND_SMS) ==
                PackageManager.PERMISSION_GRANTED) {
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // SMS_CODE and READ_CONTACTS must match the codes passed when requesting; the permission is
        // checked again instead of reading grantResults.
        if (requestCode == CoderManager.SMS_CODE) {
            int checkPermission = PermissionChecker.checkSelfPermission(getApplicationContext(),
                    Manifest.permission.SEND_SMS);
            if (checkPermission == PackageManager.PERMISSION_GRANTED) {
                sendSMS(content);
            }
        }else if (requestCode == CoderManager.READ_CONTACTS) {
            int checkPermission = PermissionChecker.checkSelfPermission(getApplicationContext(),
                    Manifest.permission.READ_CONTACTS);
            if (checkPermission == PackageManager.PERMISSION_GRANTED) {
                //获取通讯录
                stateView.showLoading();
                getAddressData();
            }
        }
    }

    @Override
    public void showAddressFriendSuccess(List<AddressBookBean.ListBean> datas) {
        if (isStart){
            stateView.showContent();
        }
        if (datas != null){
            // Load-more state is set 200 ms later, after the rows below have been added.
            if(page>=pages){  //如果是最后一页
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adapter.loadMoreEnd(false);
                    }
                },200l);
            }else{
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adapter.loadMoreComplete();
                    }
                },200l);
            }
            // With a single page the list is replaced and load-more stops; otherwise rows are
            // appended and page advances, e.g. from 1 to 2 of 3.
            if (pages == 1){
                adapter.setNewData(datas);
                adapter.loadMoreEnd(false);
            }else {
                adapter.addData(datas);
                adapter.notifyDataSetChanged();
                page++;
            }
        }

    }

    @Override
    public void showDataError(String message) {
        super.showDataError(message);
        builder.dismissDialog();
        if (isAdding) {
            isAdding = false;
        } else if (!isStart) {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Later batches leave the state view alone.
        isStart = false;
        getAddressData();
    }

}
