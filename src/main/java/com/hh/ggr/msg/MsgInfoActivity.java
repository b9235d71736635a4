/*
 * Lists messages fetched from the server in a pull-to-refresh, paged list, using the current
 * user's id and token. Messages can be deleted one at a time through a swipe menu, or several at
 * once through an edit mode with check boxes. Page requests go through getData with pageIndex and
 * size. The shared callback either replaces the list (when isStart is true) or appends to it, and
 * then advances pageIndex. Both delete paths send the chosen ids as JSON to deletecallback, which
 * uses DeletePoi to tell a single delete from a multi delete.
 */
package com.hh.ggr.msg;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hh.ggr.BaseActivity;
import com.hh.ggr.DhApplication;
import com.hh.ggr.R;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;
import com.hh.ggr.bean.MsgInfoBean;
import com.hh.ggr.view.LoadingDialogBuilder;
import com.hh.ggr.dialog.Mydialog;
import com.hh.ggr.httpunit.GetServer;
import com.hh.ggr.order.OrderDetailActivity;
import com.hh.ggr.util.FastJsonUtil;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.Utils;
import com.hh.ggr.view.mDividerItemDecoration;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class MsgInfoActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,SwipeRefreshLayout.OnRefreshListener{
    @BindView(R.id.back_btn)
    LinearLayout backBtn;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.save_textview)
    TextView action;
    @BindView(R.id.action_layout)
    LinearLayout action_layout;
    @BindView(R.id.msg_listView)
    SwipeMenuRecyclerView msg_listView ;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.menu_img)
    ImageButton menu_img;

    private BaseQuickAdapter adapter;
    private ArrayList<MsgInfoBean.InfoBean> datas;
    private DhApplication app;
    private LoadingDialogBuilder builder;
    /**
     * Snapshot of the rows taken by deleteMultiMsg. After the server confirms, deletecallback
     * walks this list to find the chosen rows to remove.
     */
    private ArrayList<MsgInfoBean.InfoBean> deleteNum=new ArrayList<>();
    /**
     * The next page to request, starting at 1. Each successful response with a non-null list adds
     * one, and onRefresh resets it to 1.
     */
    private int pageIndex = 1;
    /**
     * Page size sent to the server. A page shorter than this ends load-more.
     */
    private int size=10;
    /**
     * Adapter position that deletecallback removes when the server reports success; -1 after a
     * multi delete.
     */
    private int DeletePoi;
    /**
     * True when the next response should replace the list rather than append to it. It is true at
     * start and after onRefresh, and becomes false once load-more is requested.
     */
    private boolean isStart=true;
    /**
     * Starts at 0, which is MYLIVE_MODE_CHECK. convert shows the row check boxes only while this
     * is MYLIVE_MODE_EDIT.
     */
    private int editMode;
    final int MYLIVE_MODE_CHECK = 0;
    final int MYLIVE_MODE_EDIT = 1;

    private StringCallback callback= new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            // The refresh spinner is stopped on error too, or it would keep spinning. A failed
            // next page marks the load-more row failed, so a tap on it asks again.
            swipeRefreshLayout.setRefreshing(false);
            if (!isStart) {
                adapter.loadMoreFail();
            }
            builder.dismissDialog();
            Logger.e(e.getMessage());
        }

        @Override
        public void onResponse(String response, int id) {
            builder.dismissDialog();
            Logger.e(response);
            swipeRefreshLayout.setRefreshing(false);
            // Only code 0 changes the list. For any other code the dialog and the spinner still
            // stop, but the rows stay as they were.
            MsgInfoBean msgInfoBean=new Gson().fromJson(response,MsgInfoBean.class);
            if(msgInfoBean.getCode()==0)
            {
                datas= (ArrayList<MsgInfoBean.InfoBean>) msgInfoBean.getInfo();
                // On the first load or a refresh, the old rows are dropped before the new page is
                // added.
                if(isStart)
                {
                    adapter.getData().clear();
                }
                if(datas!=null)
                {
                    // With size 10, a page of 7 rows calls loadMoreEnd, so no further page is
                    // requested. A full page of 10 calls loadMoreComplete, so the next scroll to
                    // the end asks for pageIndex. Both calls are posted 200 ms later, so they run
                    // after addData below.
                    if(datas.size()<size)
                    {
                        msg_listView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                adapter.loadMoreEnd(false);
                            }
                        },200);
                    }else{
                        msg_listView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                adapter.loadMoreComplete();
                            }
                        },200);
                    }
                    adapter.addData(datas);
                    adapter.notifyDataSetChanged();
                    // pageIndex only advances when rows arrived. A null info therefore makes the
                    // next request ask for the same page again.
                    pageIndex++;
                }
            }
        }
    };

    /**
     * Builds one right-side item per row, full height and 80 dp wide, showing the delete image.
     * Since it is the only item, it has menu position 0.
     */
    SwipeMenuCreator mSwipeMenuCreator =new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            SwipeMenuItem rightItem =new SwipeMenuItem(MsgInfoActivity.this);
            rightItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightItem.setWidth(Utils.dp2px(MsgInfoActivity.this,80));
            rightItem.setImage(R.drawable.btn_del);
            rightMenu.addMenuItem(rightItem);
        }
    };



    SwipeMenuItemClickListener mMenuItemClickListener=new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            menuBridge.closeMenu();
            menuBridge.getDirection();
            // adapterPosition indexes the adapter data. menuPosition 0 is the single delete item
            // added by mSwipeMenuCreator.
            int adapterPosition=menuBridge.getAdapterPosition();
            int menuPosition =menuBridge.getPosition();
            Logger.e(adapterPosition+"");
            Logger.e(menuPosition+"");
            if(menuPosition==0)
            {
                deleteMsg(adapterPosition);
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because bind looks up the views in
        // this layout.
        setContentView(R.layout.activity_msg_info);
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        ButterKnife.bind(this);
        app=DhApplication.getApp();
        titleText.setText("消息中心");
        action_layout.setVisibility(View.VISIBLE);
        action.setVisibility(View.VISIBLE);
        action.setText("选择");
        menu_img.setVisibility(View.GONE);
        menu_img.setImageResource(R.drawable.bnt_del);
        // The loading dialog is dismissed by the list callback on both success and error.
        builder=new LoadingDialogBuilder(this,"");
        // initView runs before getData, so the adapter exists by the time the callback adds rows
        // to it.
        initView();
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // The next page is fetched 200 ms later. Setting isStart to false makes that response
        // append instead of replace.
        msg_listView.postDelayed(new Runnable() {
            @Override
            public void run() {
                isStart=false;
                getData();
            }
        },200);
    }

    @Override
    public void onRefresh() {
        // A refresh starts again from page 1 and replaces the rows when the response arrives.
        pageIndex=1;
        isStart=true;
        getData();
    }

    private void getData(){
        GetServer.getMsgList(app.getUserBean().getId(),app.getUserBean().getToken(),pageIndex,size,callback);
    }

    private void initView()
    {
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.orange);
        swipeRefreshLayout.setOnRefreshListener(this);
        LinearLayoutManager manager=new LinearLayoutManager(MsgInfoActivity.this);
        msg_listView.setLayoutManager(manager);
        msg_listView.setSwipeMenuCreator(mSwipeMenuCreator);
        msg_listView.addItemDecoration(new mDividerItemDecoration(this, LinearLayout.VERTICAL, 16725489));
        adapter=new BaseQuickAdapter<MsgInfoBean.InfoBean, BaseViewHolder>(R.layout.item_msg) {
            @Override
            protected void convert(final BaseViewHolder helper, final  MsgInfoBean.InfoBean item) {
                if(editMode==MYLIVE_MODE_EDIT)
                {
                    helper.getView(R.id.check_box).setVisibility(View.VISIBLE);
                    ((CheckBox) helper.getView(R.id.check_box)).setChecked(item.isChoice());
                }else{
                    helper.getView(R.id.check_box).setVisibility(View.GONE);
                }
                // Keeps item.isChoice equal to the box's new checked state, which deleteMultiMsg
                // reads later.
                helper.setOnClickListener(R.id.check_box, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CheckBox cb = ((CheckBox) v);
                        boolean ischeck = cb.isChecked();
                        cb.setChecked(ischeck);
                        item.setChoice(ischeck);
                    }
                });

                helper.setText(R.id.msg_content_text,item.getContent());
                helper.setText(R.id.msg_time_text,item.getCreated_at());
            }

        };


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's id opens the order detail screen as the "Oid" extra. An id of 0 opens
                // nothing.
                ArrayList<MsgInfoBean.InfoBean> info= (ArrayList<MsgInfoBean.InfoBean>) adapter.getData();
                int Oid=info.get(position).getId();
                if(Oid!=0) {
                    Intent intent=new Intent(MsgInfoActivity.this,OrderDetailActivity.class);
                    intent.putExtra("Oid",Oid);
                    startActivity(intent);
                }
            }
        });

        msg_listView.setSwipeMenuItemClickListener(mMenuItemClickListener);

        // With load-more enabled, scrolling to the end of msg_listView calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this,msg_listView);
        adapter.setEnableLoadMore(true);
        msg_listView.setAdapter(adapter);

        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Returning false leaves the long press unhandled.
                return false;
            }
        });
    }

    //删除多挑消息
    private void deleteMultiMsg(){
        // Sends the ids of all rows with isChoice true as a JSON array, for example
        // [{"id":3},{"id":8}]. With nothing chosen it sends []. deleteNum is a copy of the rows, so
        // clearing it leaves the list shown; DeletePoi -1 marks a multi delete for deletecallback.
        DeletePoi=-1;
        deleteNum= new ArrayList<MsgInfoBean.InfoBean>(adapter.getData());
        ArrayList<Map<String,Object>> deleteMore =new ArrayList<>();
        for(int i=0;i<deleteNum.size();i++)
        {
            if(deleteNum.get(i).isChoice())
            {
                Map<String ,Object> map=new HashMap<>();
                map.put("id",deleteNum.get(i).getId());
                deleteMore.add(map);
            }
        }

        Gson gson=new Gson();
        String deleteData=gson.toJson(deleteMore);
        GetServer.deleteMsg(app.getUserBean().getId(),app.getUserBean().getToken(),deleteData,deletecallback);

    }
    //删除选中的一条数据
    private void deleteMsg(int poi){
        // For the row at poi, sends a one-element array such as [{"id":5}]. poi is kept in
        // DeletePoi so that deletecallback removes that row on success.
        DeletePoi=poi;
        ArrayList<Map<String,Object>> deleteData =new ArrayList<>();
        Map<String ,Object> map=new HashMap<>();
        if(adapter!=null) {
            map.put("id", ((ArrayList<MsgInfoBean.InfoBean>) (adapter.getData())).get(poi).getId());
        }
        deleteData.add(map);

        Gson gson=new Gson();
        String deleteDatas=gson.toJson(deleteData);
        GetServer.deleteMsg(app.getUserBean().getId(),app.getUserBean().getToken(),deleteDatas,deletecallback);

    }


    @OnClick({R.id.menu_img,R.id.back_btn,R.id.save_textview})
    public void doClick(View v){
        // Taps are told apart by comparing v with the bound views themselves.
        if(v==backBtn)
        {
            finish();
            return;
        }
        if(v==menu_img){
            // Confirming runs deleteMultiMsg and swaps the delete image back for the action text.
            // Cancel only closes the dialog.
            createDialog("确定删除消息吗？","确定", new ClickListner() {
                @Override
                public void sureclick() {
                    deleteMultiMsg();
                    action.setVisibility(View.VISIBLE);
                    menu_img.setVisibility(View.GONE);
                }
                @Override
                public void cancelclick() {
                    return;
                }
            }).show();
            return;
        }
        if(v==action)
        {
            action.setVisibility(View.GONE);
            menu_img.setVisibility(View.VISIBLE);
            // Flips between the two modes and rebinds every row, so the check boxes appear or
            // hide.
            editMode = editMode == MYLIVE_MODE_CHECK ? MYLIVE_MODE_EDIT : MYLIVE_MODE_CHECK;
            adapter.notifyDataSetChanged();
        }
    }
    private void setData(boolean isrefresh, ArrayList result)
    {
        pageIndex++;
        final int size = result == null ? 0 : result.size();
        if (isrefresh) {

            adapter.setNewData(result);
            if (size == 0) {
                ViewGroup parent= (ViewGroup) msg_listView.getParent();
                adapter.setEmptyView(R.layout.view_emptyview, parent);
            }
        } else {
            if (size > 0) {
                adapter.addData(result);
            }
        }
        if (size < 7) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
        Logger.e(adapter.getData().size()+"");
    }

    private StringCallback deletecallback=new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Logger.e(e.getMessage());
        }

        @Override
        public void onResponse(String response, int id) {
            Logger.e(response);
            // Only the code field of the response is read.
            int code= FastJsonUtil.getNoteInteger(response,"code");
            if(code==0)
            {
                // On success the screen leaves edit mode and the row at DeletePoi, or after a multi
                // delete every chosen row, is removed. Any other code leaves the list unchanged.
                editMode = MYLIVE_MODE_CHECK;
                if(DeletePoi<0)
                {
                    for(MsgInfoBean.InfoBean bean:deleteNum)
                    {
                        if(bean.isChoice())
                        {
                            adapter.getData().remove(bean);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }else{
                    // A single delete removes the row at the position that was swiped.
                    adapter.remove(DeletePoi);
                }
            }
        }
    };


    /**
     * Wraps a ClickListner in Mydialog's listener, and either button runs its callback and then
     * dismisses the dialog. The caller must call show on the returned dialog.
     */
    public Mydialog createDialog(String title,String surebtn,final ClickListner clickListner){
        final Mydialog mydialog=new Mydialog(this,title,surebtn);
        mydialog.setClicklistener(new Mydialog.ClickListenerInterface(){
            @Override
            public void doConfirm() {
                clickListner.sureclick();
                mydialog.dismiss();
            }
            @Override
            public void doCancel() {
                clickListner.cancelclick();
                mydialog.dismiss();
            }
        });
        return mydialog;
    }

    @Override
    public void onBackPressed() {
        // In edit mode, back leaves edit mode and rebinds the rows instead of closing the screen.
        if(editMode == MYLIVE_MODE_EDIT){
            editMode = MYLIVE_MODE_CHECK;
            deleteNum.clear();
            adapter.notifyDataSetChanged();
        }else {
            finish();
        }
    }
}
