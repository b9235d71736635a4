/*
 * Shows an order poster's details and a task summary in a dialog-styled activity and lets the user
 * confirm the order as finished. onCreate inflates the layout, binds views with ButterKnife, then
 * reads an OrderConfigBean from the launching intent and fills the views from it, recording the
 * order's oid. Confirming sends finishOrder for that oid behind a loading dialog. On success it
 * broadcasts a refresh event, opens the order detail screen and closes this one. The close button
 * and back press both exit without an animation.
 */
package com.hh.ggr.ui.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hh.ggr.R;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.OrderModel;
import com.hh.ggr.ui.order.bean.OrderConfigBean;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.util.Utils;
import com.hh.ggr.view.LoadingDialogBuilder;
import com.hh.ggr.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderTipsDialogActivity extends Activity {

    @BindView(R.id.user_head_img)
    RoundImageView userHeadImg;
    @BindView(R.id.btn_send_message)
    ImageView btnSendMessage;
    @BindView(R.id.btn_call)
    ImageView btnCall;
    @BindView(R.id.nick_name)
    TextView nickName;
    @BindView(R.id.tv_user_reputation)
    TextView tvUserReputation;
    @BindView(R.id.tv_push_order_num)
    TextView tvPushOrderNum;
    @BindView(R.id.tv_get_order_num)
    TextView tvGetOrderNum;
    @BindView(R.id.btn_user_center)
    RelativeLayout btnUserCenter;
    @BindView(R.id.tv_is_person)
    TextView tvIsPerson;
    @BindView(R.id.tv_worker_type)
    TextView tvWorkerType;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_address)
    TextView tvOrderAddress;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    @BindView(R.id.cancel_item)
    ImageView cancelItem;

    /**
     * Bean read from the intent under the key orderData; stays null when that extra is missing.
     */
    private OrderConfigBean configBean;
    /**
     * Order ID as text, set only by initData; while it is null the confirm button does nothing.
     */
    private String              oid;
    private OrderModel model;
    private LoadingDialogBuilder builder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_order_confirm_finish);
        // Must follow setContentView because binding looks up views in the inflated layout, and
        // getIntentData writes to those views, so it must come after both.
        ButterKnife.bind(this);
        builder = new LoadingDialogBuilder(this, getString(R.string.loading));
        model = new OrderModel();
        getIntentData();
    }

    private void getIntentData() {
        if(getIntent()!=null){
            // The extra must be a serialized OrderConfigBean; an object of another type makes this
            // cast throw.
            configBean = (OrderConfigBean) getIntent().getSerializableExtra("orderData");
            if(configBean!=null){
                initData(configBean);
            }
        }

    }

    public void initData(OrderConfigBean configBean) {
        if(configBean.getUserInfo()==null || configBean.getUserInfo()==null){
            return;
        }
        // Any exception here, such as null order info or a null type, is printed and swallowed.
        // Views not yet filled keep their layout defaults, and if it happens before oid is set,
        // confirmation stays disabled.
        try {
            List<String> list = new ArrayList<>();
            if(configBean.getOrderInfo().getTask()!=null){
                for (int i = 0; i < configBean.getOrderInfo().getTask().size(); i++) {
                    // Each task becomes its name, a space, an X and its amount, e.g. a task named
                    // A with amount 2 gives A X2; the entries are joined for tvWorkerType.
                    list.add(configBean.getOrderInfo().getTask().get(i).getName() + " X" + configBean.getOrderInfo().getTask().get(i).getAmount());
                }
            }
            oid = String.valueOf(configBean.getOrderInfo().getOid());
            Glide.with(this).load(configBean.getUserInfo().getUserphoto()).error(R.drawable.icon_tx).into(userHeadImg);
            nickName.setText(configBean.getUserInfo().getNickname()!=null?configBean.getUserInfo().getNickname():"");
            tvUserReputation.setText(configBean.getUserInfo().getCredit()!=null?configBean.getUserInfo().getCredit():"");
            // A missing count shows the prefix with 0 instead of an empty value; the next line
            // does the same for the other count.
            tvPushOrderNum.setText(configBean.getUserInfo().getSendOrder()!=null?"发单数: "+configBean.getUserInfo().getSendOrder():"发单数: 0");//发单数
            tvGetOrderNum.setText(configBean.getUserInfo().getAlternative()!=null?"接单数: "+configBean.getUserInfo().getAlternative():"接单数: 0");//接单数
            // Type 1 selects the first label and any other value the second; a null type throws
            // and is caught below.
            tvIsPerson.setText(configBean.getOrderInfo().getType().equals("1") ? getString(R.string.order_worker_type_text)
                    : getString(R.string.order_worker_thing_text));
            tvWorkerType.setText(Utils.listToString(list));
            tvOrderTime.setText(configBean.getOrderInfo().getStartTime()!=null?configBean.getOrderInfo().getStartTime():"");
            tvOrderAddress.setText(configBean.getOrderInfo().getLocationdesc()!=null?configBean.getOrderInfo().getLocationdesc():"");

        } catch (Exception e){
            e.printStackTrace();
        }

    }

    @OnClick({R.id.btn_confirm, R.id.cancel_item})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_item:
                onBackPressed();
                break;
            case R.id.btn_confirm:
                //确认完成
                if (oid != null){
                    builder.showLoadingDialog();
                    // Both callbacks dismiss the loading dialog; a failure only shows the message
                    // and leaves this screen open, so the user can tap confirm again.
                    model.finishOrder(oid).subscribe(new MySubscriber<Object>() {
                        @Override
                        protected void onSuccess(BaseBean<Object> bean) {
                            builder.dismissDialog();
                            // Posts a plain string event on the default EventBus; subscribers that
                            // accept a String receive it.
                            EventBus.getDefault().post("refreshOrderList");
                            ToastShow.show(getApplicationContext(), bean.getMessage());
                            Intent intent = new Intent(OrderTipsDialogActivity.this, OrderDetailActivity.class);
                            intent.putExtra("oid", oid);
                            startActivity(intent);
                            // Closes this screen after starting the detail screen, so going back
                            // from the detail screen skips this dialog.
                            onBackPressed();
                        }
                        @Override
                        protected void onFailed(String message) {
                            builder.dismissDialog();
                            ToastShow.show(getApplicationContext(), message);
                        }
                    });
                }
                break;
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Zero for both animation resources turns off the exit transition, so the dialog
        // disappears at once.
        this.overridePendingTransition(0, 0);
        finish();
    }

}
