/*
 * Shows one order fetched from the server and lets the user change item amounts and enter a fare
 * before sending the edit back. onCreate reads the Oid extra, builds the list adapter and then
 * calls getData. A successful reply fills infoBean and runs LoadData, which shows the items and
 * order fields. The +/- buttons in each row change amount on the item objects the adapter holds.
 * Submitting sends the adapter's current rows and the fare to GetServer.editOrder, and a code 0
 * reply posts a sticky OrderChangeEvent and closes the screen.
 */
package com.hh.ggr;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hh.ggr.Event.OrderChangeEvent;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;
import com.hh.ggr.bean.AddobjBean;
import com.hh.ggr.bean.OrderInfoBean;
import com.hh.ggr.view.LoadingDialogBuilder;
import com.hh.ggr.httpunit.GetServer;
import com.hh.ggr.util.FastJsonUtil;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.util.Utils;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class EditOrderActivity extends BaseActivity {

    @BindView(R.id.accept_name)
    TextView accept_name;
    @BindView(R.id.start_time_text)
    TextView start_time_text;
    @BindView(R.id.end_time_text)
    TextView end_time_text;
    @BindView(R.id.money_time_text)
    TextView money_time_text;
    @BindView(R.id.order_num_text)
    TextView order_num_text;
    @BindView(R.id.submit_btn)
    ImageButton submit_btn;
    @BindView(R.id.title_text)
    TextView title;
    @BindView(R.id.action_layout)
    LinearLayout action_layout;
    @BindView(R.id.plist)
    RecyclerView plist;
    @BindView(R.id.paid_money)
    TextView paid_money;
    @BindView(R.id.total_fare_text)
    EditText total_fare_text;
    @BindView(R.id.fare_layout)
    LinearLayout fare_layout;
    @BindView(R.id.address_text)
    TextView address_text;

    private DhApplication app;
    private LoadingDialogBuilder builder;
    /**
     * Keyed by item name, so two goods with the same name share one entry. Every +/- redraws the
     * adapter data in place, so row order stays in server order.
     */
    private HashMap<String, AddobjBean> map = new HashMap<>();
    private BaseQuickAdapter<AddobjBean, BaseViewHolder> adapter;
    private String Oid;
    private OrderInfoBean.InfoBean infoBean;
    private ArrayList<AddobjBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_order);
        //修改状态栏
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        ButterKnife.bind(this);
        // Hides the title bar's action area; submit_btn is the only way to send the edit from this
        // screen.
        action_layout.setVisibility(View.GONE);
        builder = new LoadingDialogBuilder(this, "");
        app = DhApplication.getApp();
        title.setText("修改订单");
        // A missing Oid extra gives the default 0, so the detail and edit requests then go out
        // with order id "0".
        Oid = String.valueOf(getIntent().getIntExtra("Oid", 0));
        initView();
        getData();
    }


    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        plist.setLayoutManager(manager);
        // Each row shows an item's name and amount. Its +/- listeners capture that row's
        // AddobjBean, so a tap changes exactly the object that row was bound to.
        adapter = new BaseQuickAdapter<AddobjBean, BaseViewHolder>(R.layout.item_add_bean) {
            @Override
            protected void convert(BaseViewHolder helper, final AddobjBean item) {
                helper.setText(R.id.pro_name, item.name);
                helper.setText(R.id.pro_amount, String.valueOf(item.amount));
                helper.setOnClickListener(R.id.add_one, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.e("点击了加号按钮");
                        // This changes the object that the adapter data and the map share, then
                        // redraws the adapter data.
                        item.amount += 1;
                        EditOrderActivity.this.map.put(item.name, item);
                        adapter.notifyDataSetChanged();

                    }
                });
                helper.setOnClickListener(R.id.reduce_one, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.e("点击了减号按钮");
                        // The minus button refuses at 1, so an amount of 3 goes to 2, then 1, and
                        // further taps only show the toast. The row stays in the adapter list
                        // either way.
                        if (item.amount == 1) {
                            ToastShow.show(EditOrderActivity.this, "不能删除物品", 1000);
                            return;
                        }
                        item.amount -= 1;
                        if (item.amount == 0) {
                            EditOrderActivity.this.map.remove(item.name);
                        } else {
                            EditOrderActivity.this.map.put(item.name, item);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        };
        plist.setAdapter(adapter);

    }

    /**
     * Rebuilds the rows from map1 via Utils.setToList, keeping the result in list and handing it
     * to the adapter as its new data.
     */
    public void setNewMapData(HashMap map1) {
        list = (ArrayList<AddobjBean>) Utils.setToList(map1);
        adapter.setNewData(list);
    }

    /**
     * Shows the loading dialog before the request. Both callbacks dismiss it first, so it closes
     * on success and on failure.
     */
    private void getData() {
        builder.showLoadingDialog();
        GetServer.getOrderDetail(app.getUserBean().getId(), app.getUserBean().getToken(), Oid, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                builder.dismissDialog();
                ToastShow.show(EditOrderActivity.this, e.getMessage(), 1000);

            }

            @Override
            public void onResponse(String s, int i) {
                builder.dismissDialog();
                Logger.e(s);
                // Gson maps the whole reply. Only code 0 goes on, and only the first entry of info
                // is used; any other code ends with the dialog closed and no message shown.
                OrderInfoBean orderInfoBean = new Gson().fromJson(s, OrderInfoBean.class);
                if (orderInfoBean.getCode()== 0) {
                    infoBean = orderInfoBean.getInfo().get(0);
                    LoadData();
                }
            }
        });
    }

    private void LoadData() {
        // setNewData replaces any earlier rows with the server's task list, in the order the
        // server sent it.
        adapter.setNewData(infoBean.getTask());
        int size = infoBean.getTask().size();
        for (int i = 0; i < size; i++) {
            map.put(infoBean.getTask().get(i).name, infoBean.getTask().get(i));
        }
        // An empty acceptName leaves accept_name showing whatever text the layout gives it.
        if (!infoBean.getAcceptName().equals("")) {
            accept_name.setText(infoBean.getAcceptName());
        }
        order_num_text.setText(infoBean.getOrderNumber());
        address_text.setText(infoBean.getLocationdesc());
        start_time_text.setText(infoBean.getStartTime());
        end_time_text.setText(infoBean.getPlanTime());
        money_time_text.setText(infoBean.getMoneyTime());
        // The prepay text is parsed to a number. "0" or "0.00" gives 0.0 and hides fare_layout,
        // while "12.5" is shown unchanged in paid_money. Text that is not a number makes
        // parseDouble throw NumberFormatException.
        if (Double.valueOf(Double.parseDouble(infoBean.getPrepay())) == 0.0) {
            fare_layout.setVisibility(View.GONE);
        } else {
            paid_money.setText(infoBean.getPrepay());
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick({R.id.submit_btn})
    public void doClick(View v) {
        if (v == submit_btn) {
            updateTask();
        }
    }


    private void updateTask() {

        String fare_noedit;
        // An empty fare box is sent as "0"; anything else is sent as typed, with no number check.
        if (total_fare_text.getText().toString().equals("")) {
            fare_noedit = "0";
        } else {
            fare_noedit = total_fare_text.getText().toString();

        }
        // adapter.getData() carries the amounts as changed with the +/- buttons. The shared
        // callback below handles the reply.
        GetServer.editOrder(app.getUserBean().getId(), app.getUserBean().getToken(), Oid, adapter.getData(), fare_noedit, callback);
    }


    /**
     * One callback object serves every submission from this screen.
     */
    private com.zhy.http.okhttp.callback.StringCallback callback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int i) {
            Logger.e(e.getMessage());
            ToastShow.show(EditOrderActivity.this, e.getMessage(), 1000);
        }

        @Override
        public void onResponse(String s, int i) {
            Logger.e(s);
            int code = FastJsonUtil.getNoteInteger(s, "code");
            String msg = FastJsonUtil.getNoteString(s, "msg");
            if (code == 0) {
                // Posted as sticky so a subscriber that registers after this screen has closed
                // still receives the change.
                EventBus.getDefault().postSticky(new OrderChangeEvent("orderstatuschanged"));
                finish();
            }
            // The server's msg is shown whether or not the edit succeeded.
            ToastShow.show(EditOrderActivity.this, msg, 1000);
        }
    };
}
