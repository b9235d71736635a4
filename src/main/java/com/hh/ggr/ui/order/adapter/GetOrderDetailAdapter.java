/*
 * Binds each order the user has taken into a list row. The title is built from the task names and
 * amounts, and order fields fill the texts. Type, insurance flag and status decide which action
 * buttons are visible. The buttons either open other screens with the order id or call
 * FinishOrderListener for delete and finish. Evaluation state styles the evaluate button,
 * setStatus picks the status label, and a red-packet block is shown when subsidy text exists for
 * an order that is neither status 0 nor 8.
 */
package com.hh.ggr.ui.order.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hh.ggr.R;
import com.hh.ggr.app.MyApplication;
import com.hh.ggr.ui.mine.activity.BuyInsuranceActivity;
import com.hh.ggr.ui.mine.vip.ProtocolActivity;
import com.hh.ggr.ui.order.activity.EvaluateGetRedActivity;
import com.hh.ggr.ui.order.activity.EvaluateOrderActivity;
import com.hh.ggr.ui.order.activity.InsuranceInfoActivity;
import com.hh.ggr.ui.order.activity.WriteInsuranceActivity;
import com.hh.ggr.ui.order.bean.OrderGetListBean;
import com.hh.ggr.ui.order.callBack.FinishOrderListener;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.util.Utils;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 我接单的Adapter、
 */
public class GetOrderDetailAdapter extends BaseQuickAdapter<OrderGetListBean.ListBean, BaseViewHolder> {

    private Context context;
    /**
     * Set through setListener; it must be set before a delete or finish button is tapped, because
     * those clicks call it directly.
     */
    private FinishOrderListener listener;

    public GetOrderDetailAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    public void setListener(FinishOrderListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderGetListBean.ListBean item) {

        //order订单标题
        List<String> list = new ArrayList<>();
        // A null task list gives an empty title; tasks A with amount 2 and B with amount 1 give
        // the entries "A X2" and "B X1" before Utils.listToString joins them.
        if (item.getTask() != null) {
            for (int i = 0; i < item.getTask().size(); i++) {
                list.add(item.getTask().get(i).getName() + " X" + item.getTask().get(i).getAmount());
            }
        }

        TextView insuranceHint = helper.getView(R.id.tv_insurance_hint);
        insuranceHint.setSelected(true);


        // getType, getManner and getStatus are compared with equals directly, so rows need
        // non-null values for them. Money "12.5" shows "￥12.5", while null, "0" or a non-numeric
        // string shows the paid text. Manner "0" and "1" have their
        // own texts; every other value shows the pay-method text.
        helper.setText(R.id.tv_order_id, item.getOrderNumber() != null ? item.getOrderNumber() : "")
                .setText(R.id.tv_is_person, item.getType().equals("1") ? context.getString(R.string.order_worker_type_text) : context.getString(R.string.order_worker_thing_text))
                .setText(R.id.tv_worker_type, Utils.listToString(list))
                .setText(R.id.tv_insurance_hint, item.getIsBuyIns() == 1 ? context.getString(R.string.order_china_people_insurance_text_2) : context.getString(R.string.order_china_people_insurance_text_4))
                .setText(R.id.tv_to_insurance, item.getIsBuyIns() == 1 ? context.getString(R.string.order_insurance_rose_text) : context.getString(R.string.order_insurance_rose_text_2))
                .setText(R.id.tv_order_time, item.getPeriod() != null ? item.getPeriod() : "")
                .setText(R.id.tv_order_money, item.getMoney() != null ? (NearbyOrderAdapter.isPositiveMoney(item.getMoney()) ? "￥" + item.getMoney() : context.getString(R.string.order_is_paytext)) : context.getString(R.string.order_is_paytext))
                .setText(R.id.tv_pay_status, item.getManner().equals("0") ? context.getString(R.string.order_pay_already_all_money_text) : item.getManner().equals("1") ? context.getString(R.string.order_pay_already_method_text_30) : context.getString(R.string.order_pay_method_text))
                .setText(R.id.tv_order_address, item.getLocationdesc() != null ? item.getLocationdesc() : "")
                .setText(R.id.finish_btn, item.getStatus() == null ? "完成" : (item.getStatus().equals("6") ? "提醒完成" : "完成"))
                .setOnClickListener(R.id.add_look_btn, new View.OnClickListener() {//查看保单
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, InsuranceInfoActivity.class);
                        // Opens the policy view for this order with isPush "1" and isInsuOrder
                        // "0".
                        intent.putExtra("oid", String.valueOf(item.getId()));
                        intent.putExtra("isPush", "1");
                        intent.putExtra("isInsuOrder", "0");
                        context.startActivity(intent);
                    }
                })
                .setOnClickListener(R.id.delete_btn, new View.OnClickListener() {//删除订单
                    @Override
                    public void onClick(View v) {
                        listener.deleteOrder(String.valueOf(item.getId()));
                    }
                })
                .setOnClickListener(R.id.add_insurance_btn, new View.OnClickListener() {//添加保单
                    @Override
                    public void onClick(View v) {

                        // insuSolution is sent as insuranceMoney, which WriteInsuranceActivity
                        // forwards to its contact picker.
                        Intent intent = new Intent(context, WriteInsuranceActivity.class);
                        intent.putExtra("oid", String.valueOf(item.getId()));
                        intent.putExtra("insuranceMoney", item.getInsuSolution());
                        intent.putExtra("isInsuOrder", "0");
                        context.startActivity(intent);
                    }
                })
                .setOnClickListener(R.id.evaluate_btn, new View.OnClickListener() {//立即评价
                    @Override
                    public void onClick(View v) {
                        // Only appraiseExists "0" opens the evaluation screen; null or any other
                        // value shows the already-evaluated toast.
                        if (item.getAppraiseExists() != null) {
                            if (item.getAppraiseExists().equals("0")) {
                                Intent intent = new Intent(context, EvaluateOrderActivity.class);
                                intent.putExtra("oid", String.valueOf(item.getId()));
                                context.startActivity(intent);
                            } else {
                                ToastShow.show(MyApplication.getAppContext(), "您已评价");
                            }
                        } else {
                            ToastShow.show(MyApplication.getAppContext(), "您已评价");
                        }
                    }
                })
                .setOnClickListener(R.id.finish_btn, new View.OnClickListener() {//立即完成
                    @Override
                    public void onClick(View v) {
                        listener.finishOrder(String.valueOf(item.getId()));
                    }
                })
                .setOnClickListener(R.id.tv_to_insurance, new View.OnClickListener() {//投保中或者已投保
                    @Override
                    public void onClick(View v) {
                        // isBuyIns 1 opens ProtocolActivity with type "2"; any other value opens
                        // BuyInsuranceActivity.
                        if (item.getIsBuyIns() == 1) {//已投保
                            Intent intent = new Intent(context, ProtocolActivity.class);
                            intent.putExtra("type", "2");
                            context.startActivity(intent);
                        } else {
                            context.startActivity(new Intent(context, BuyInsuranceActivity.class));
                        }
                    }
                })
                .setOnClickListener(R.id.look_rim_btn, new View.OnClickListener() {//去附近看看
                    @Override
                    public void onClick(View v) {
                        // Both a broadcast with action "action_rim_order" and an EventBus
                        // "refreshNearbyList" event are sent; no screen is opened here.
                        Intent intent = new Intent("action_rim_order");
                        context.sendBroadcast(intent);
                        EventBus.getDefault().post("refreshNearbyList");
                    }
                });


        // The insurance section is shown only for type "1".
        helper.getView(R.id.rl_is_insurance).setVisibility(item.getType().equals("1") ? View.VISIBLE : View.GONE);//是否投保
        // Add-insurance needs isBuyIns 1, type "1" and status "2"; view-policy needs the same
        // first two with status "4" or "7". getStatus() is compared directly here, so a null
        // status fails even though the finish text above allows null.
        helper.getView(R.id.add_insurance_btn).setVisibility(item.getIsBuyIns() == 1 && item.getType().equals("1") && item.getStatus().equals("2") ? View.VISIBLE : View.GONE);//add_insurance_btn
        helper.getView(R.id.add_look_btn).setVisibility(item.getIsBuyIns() == 1 && item.getType().equals("1") && (item.getStatus().equals("4") || item.getStatus().equals("7")) ? View.VISIBLE : View.GONE);//add_look_btn
        // Finish shows for status "4" or "6", evaluate for "7", and both nearby and delete for
        // "8". So at most one of these groups is visible for a given status.
        helper.getView(R.id.finish_btn).setVisibility(item.getStatus().equals("6") || item.getStatus().equals("4") ? View.VISIBLE : View.GONE);//finish_btn
        helper.getView(R.id.evaluate_btn).setVisibility(item.getStatus().equals("7") ? View.VISIBLE : View.GONE);//evaluate_btn
        helper.getView(R.id.look_rim_btn).setVisibility(item.getStatus().equals("8") ? View.VISIBLE : View.GONE);//look_rim_btn
        helper.getView(R.id.delete_btn).setVisibility(item.getStatus().equals("8") ? View.VISIBLE : View.GONE);//delete_btn

        //status evaluate show
        Button evaluatebtn = helper.getView(R.id.evaluate_btn);
        // These three setters share one rule: appraiseExists "0" gives the orange evaluate style,
        // and null or any other value gives the grey already-evaluated style.
        evaluatebtn.setText(item.getAppraiseExists() == null ? context.getString(R.string.order_already_evaluate_btn) : (item.getAppraiseExists().equals("0") ? context.getString(R.string.order_evaluate_btn) : context.getString(R.string.order_already_evaluate_btn)));
        evaluatebtn.setBackground(item.getAppraiseExists() == null ? context.getResources().getDrawable(R.drawable.order_graw_list_btn) : (item.getAppraiseExists().equals("0") ? context.getResources().getDrawable(R.drawable.order_origin_list_btn) : context.getResources().getDrawable(R.drawable.order_graw_list_btn)));
        evaluatebtn.setTextColor(item.getAppraiseExists() == null ? context.getResources().getColor(R.color.color_999999) : (item.getAppraiseExists().equals("0") ? context.getResources().getColor(R.color.color_ff7e00) : context.getResources().getColor(R.color.color_999999)));


        TextView orderStatus = helper.getView(R.id.order_status);
        // Only statuses 2, 4, 7 and 8 set a label; any other status clears the text.
        setStatus(item.getStatus(), orderStatus);


        LinearLayout liRedPacket = helper.getView(R.id.li_red_packet);
        // The comparisons start from the literals, so a null status reaches the else branch here,
        // though the earlier direct comparisons already need a non-null status.
        if ("0".equals(item.getStatus()) || "8".equals(item.getStatus())) {
            liRedPacket.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(item.getSubsidyText())) {
                liRedPacket.setVisibility(View.VISIBLE);
                helper.<TextView>getView(R.id.btn_red_packet).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                helper.setText(R.id.tv_red_packet_hint, item.getSubsidyText())
                        .setText(R.id.btn_red_packet, item.getSubsidyBtnType() == 2 ? "立即领取" : "立即查看")
                        .setVisible(R.id.btn_red_packet, item.getSubsidyBtnType() != 0)
                        .setOnClickListener(R.id.btn_red_packet, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //领取、查看保单红包
                                Intent intent = new Intent(context, EvaluateGetRedActivity.class);
                                intent.putExtra("oid", String.valueOf(item.getId()));
                                intent.putExtra("index", item.getLotteryIndex());
                                intent.putExtra("subsidyBtnType", item.getSubsidyBtnType());
                                intent.putStringArrayListExtra("dataArray", item.getSubsidyLottery());
                                context.startActivity(intent);
                                ((Activity) context).overridePendingTransition(0, 0);
                            }
                        });
            } else {
                liRedPacket.setVisibility(View.GONE);
            }
        }


    }


    /**
     * 设置订单状态
     *
     * @param status
     * @param orderStatus
     */
    private void setStatus(String status, TextView orderStatus) {
        // A switch on a String throws NullPointerException for a null status; unmatched values
        // clear the label.
        switch (status) {
            case "4":
                orderStatus.setText(context.getString(R.string.order_already_start_order_text));
                break;
            case "2":
                orderStatus.setText(context.getString(R.string.order_wait_start_order_text));
                break;
            case "7":
                orderStatus.setText(context.getString(R.string.order_already_finish_order_text));
                break;
            case "8":
                orderStatus.setText(context.getString(R.string.order_already_cancel_order_text));
                break;
            default:
                orderStatus.setText("");
                break;
        }
    }


}
