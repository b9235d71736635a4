/*
 * Binds one row per order the user published, using the order's type (worker or goods) and status
 * code. convert first builds a task summary list, which is used both for the displayed text and
 * for the share title. It then wires click handlers: completion and deletion go through
 * FinishOrderListener, while editing, evaluating, insurance, protocol, sharing and subsidy screens
 * are opened directly. After that it sets button visibility from status and insurance flags.
 * Finally it fills the status label and the subsidy row.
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

import cn.jiguang.share.android.api.Platform;

import com.hh.ggr.R;
import com.hh.ggr.app.MyApplication;
import com.hh.ggr.ui.home.push.RequestPersonActivity;
import com.hh.ggr.ui.home.push.RequestThingsActivity;
import com.hh.ggr.ui.mine.vip.ProtocolActivity;
import com.hh.ggr.ui.order.activity.EvaluateGetRedActivity;
import com.hh.ggr.ui.order.activity.EvaluateOrderActivity;
import com.hh.ggr.ui.order.activity.InsuranceInfoActivity;
import com.hh.ggr.ui.order.bean.OrderPushListBean;
import com.hh.ggr.ui.order.callBack.FinishOrderListener;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.util.Utils;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;
import com.hh.ggr.view.share.BroadView;

import java.util.ArrayList;
import java.util.List;

public class PushOrderDetailAdapter extends BaseQuickAdapter<OrderPushListBean.ListBean, BaseViewHolder> {
    /**
     * Cast to Activity for the share view and the subsidy screen transition, so callers must
     * supply an Activity.
     */
    private Context context;

    public PushOrderDetailAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    /**
     * finishOrder and deleteOrder are called without a null check, so the listener must be set
     * before those buttons are tapped.
     */
    private FinishOrderListener listener;

    public void setListener(FinishOrderListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderPushListBean.ListBean item) {
        // Each task becomes "name X amount", for example "Plumber X2". A null task list leaves
        // this empty and produces no crash.
        final List<String> list = new ArrayList<>();
        if (item.getTask() != null) {
            for (int i = 0; i < item.getTask().size(); i++) {
                list.add(item.getTask().get(i).getName() + " X" + item.getTask().get(i).getAmount());
            }
        }
        helper.setText(R.id.tv_order_id, item.getOrderNumber() != null ? item.getOrderNumber() : "")
                .setText(R.id.tv_is_person, item.getType().equals("1") ? context.getString(R.string.order_worker_type_text) : context.getString(R.string.order_worker_thing_text))
                .setText(R.id.tv_worker_type, Utils.listToString(list))
                .setText(R.id.tv_order_time, item.getPeriod() != null ? item.getPeriod() : "")
                .setText(R.id.tv_insurance_hint, context.getString(R.string.order_china_people_insurance_text_5))
                .setText(R.id.tv_order_money, item.getMoney() != null ? NearbyOrderAdapter.isPositiveMoney(item.getMoney()) ? "￥" +
                        item.getMoney() : context.getString(R.string.order_is_paytext) : context.getString(R.string.order_is_paytext))
                .setText(R.id.tv_pay_status, item.getManner().equals("0") ? context.getString(R.string.order_pay_already_all_money_text) :
                        item.getManner().equals("1") ? context.getString(R.string.order_pay_already_method_text_30) : context.getString(R.string.order_pay_method_text))
                .setText(R.id.tv_order_address, item.getLocationdesc() != null ? item.getLocationdesc() : "")
                .setOnClickListener(R.id.finish_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.finishOrder(String.valueOf(item.getId()));
                    }
                })
                .setOnClickListener(R.id.delete_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        listener.deleteOrder(String.valueOf(item.getId()));
                    }
                })
                .setOnClickListener(R.id.refresh_edit_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //如果是已取消的，点击可以重新发单或编辑
                        Intent intent = null;
                        if (item.getType().equals("1")) {
                            intent = new Intent(context, RequestPersonActivity.class);
                            intent.putExtra("oid", item.getId());
                        } else if (item.getType().equals("3")) {
                            intent = new Intent(context, RequestThingsActivity.class);
                            intent.putExtra("oid", item.getId());
                        }
                        if (intent != null) {
                            context.startActivity(intent);
                        }
                    }
                })
                .setOnClickListener(R.id.evaluate_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getAppraiseExists() != null) {
                            if (item.getAppraiseExists().equals("0")) {
                                Intent mapIntent = new Intent(context, EvaluateOrderActivity.class);
                                mapIntent.putExtra("oid", String.valueOf(item.getId()));
                                context.startActivity(mapIntent);
                            } else {
                                ToastShow.show(MyApplication.getAppContext(), "您已评价");
                            }
                        } else {
                            ToastShow.show(MyApplication.getAppContext(), "您已评价");
                        }
                    }
                })
                .setOnClickListener(R.id.tv_to_insurance, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ProtocolActivity.class);
                        intent.putExtra("type", "2");
                        context.startActivity(intent);
                    }
                })
                .setOnClickListener(R.id.share_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Repeats the status "0" check that also controls the button's visibility,
                        // so a tap on any other status shares nothing.
                        if(item.getStatus().equals("0")){
                            String title = (item.getType().equals("1") ? "需要工人: " : "需要物品: ") + Utils.listToString(list);
                            // A null period still yields the line break, so the address stays on
                            // its own line.
                            String content = (item.getType().equals("1") ? "使用工期: " : "使用时间: ") + (item.getPeriod() != null ? item.getPeriod() + "\n" : "\n")+"地址: "+item.getLocationdesc();
                            BroadView broadView = new BroadView((Activity) context);
                            broadView.showBroadView();
                            broadView.setSharetype(Platform.SHARE_WEBPAGE);
                            String url = "https://api.app.example/api/Home/protocol#/discover/orderDetails?oid="+item.getId();
                            broadView.setUrl(url);
                            broadView.setContent(content);
                            broadView.setTitle(title);
                        }
                    }
                })
                .setOnClickListener(R.id.add_look_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent mapIntent = new Intent(context, InsuranceInfoActivity.class);
                        mapIntent.putExtra("oid", String.valueOf(item.getId()));
                        // isPush "0" tells the insurance screen it was opened from the
                        // published-order list.
                        mapIntent.putExtra("isPush", "0");
                        mapIntent.putExtra("isInsuOrder", "0");
                        context.startActivity(mapIntent);
                    }
                });
        // The insurance row appears only for worker orders (type "1") with insurance bought (flag
        // 1).
        helper.getView(R.id.rl_is_insurance).setVisibility(item.getType().equals("1") ?
                item.getIsBuyIns() == 1 ? View.VISIBLE : View.GONE : View.GONE);
        helper.getView(R.id.share_btn).setVisibility(item.getStatus().equals("0") ? View.VISIBLE : View.GONE);
        // Insurance details can be viewed for insured worker orders once taken, in progress or
        // finished (status 2, 4 or 7), but not in status 6.
        helper.getView(R.id.add_look_btn).setVisibility(item.getType().equals("1") && item.getIsBuyIns() == 1 ?
                (item.getStatus().equals("2") || item.getStatus().equals("4")||item.getStatus().equals("7")) ? View.VISIBLE : View.GONE : View.GONE);
        helper.getView(R.id.finish_btn).setVisibility(item.getStatus().equals("4") || item.getStatus().equals("6") ? View.VISIBLE : View.GONE);
        helper.getView(R.id.evaluate_btn).setVisibility(item.getStatus().equals("7") ? View.VISIBLE : View.GONE);
        // Cancelled orders (status "8") are the only ones that can be edited, republished or
        // deleted.
        helper.getView(R.id.refresh_edit_btn).setVisibility(item.getStatus().equals("8") ? View.VISIBLE : View.GONE);
        helper.getView(R.id.delete_btn).setVisibility(item.getStatus().equals("8") ? View.VISIBLE : View.GONE);
        // The layout view for this id must be a Button, or this assignment throws
        // ClassCastException.
        Button evaluateBtn = helper.getView(R.id.evaluate_btn);
        evaluateBtn.setText(item.getAppraiseExists() != null ? item.getAppraiseExists().equals("0") ? context.getString(R.string.order_evaluate_btn) : context.getString(R.string.order_already_evaluate_btn) : context.getString(R.string.order_already_evaluate_btn));
        evaluateBtn.setBackground(item.getAppraiseExists() != null ? item.getAppraiseExists().equals("0") ? context.getResources().getDrawable(R.drawable.order_origin_list_btn) : context.getResources().getDrawable(R.drawable.order_graw_list_btn) : context.getResources().getDrawable(R.drawable.order_graw_list_btn));
        evaluateBtn.setTextColor(item.getAppraiseExists() != null ? item.getAppraiseExists().equals("0") ? context.getResources().getColor(R.color.color_ff7e00) : context.getResources().getColor(R.color.color_999999) : context.getResources().getColor(R.color.color_999999));

        TextView tvStatus = helper.getView(R.id.order_status);
        setStatus(item.getStatus(), tvStatus);
        //是否存在红包
        LinearLayout linearLayout = helper.getView(R.id.li_red_packet);
        // Untaken and cancelled orders never show the subsidy row. Other statuses show it only
        // when subsidy text is present.
        if ("0".equals(item.getStatus()) || "8".equals(item.getStatus()) ) {
            linearLayout.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(item.getSubsidyText())) {
                linearLayout.setVisibility(View.VISIBLE);
                TextView tvGetBtn = helper.getView(R.id.btn_red_packet);
                tvGetBtn.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                helper.setText(R.id.tv_red_packet_hint, item.getSubsidyText())
                        .setText(R.id.btn_red_packet,item.getSubsidyBtnType() == 2 ? "立即领取" :"立即查看")
                        .setVisible(R.id.btn_red_packet, item.getSubsidyBtnType() != 0)
                        .setOnClickListener(R.id.btn_red_packet, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The lottery index, button type and lottery list are passed along so the
                        // subsidy screen can show the matching result.
                        Intent mapintent = new Intent(context, EvaluateGetRedActivity.class);
                        mapintent.putExtra("oid", String.valueOf(item.getId()));
                        mapintent.putExtra("index", item.getLotteryIndex());
                        mapintent.putExtra("subsidyBtnType",item.getSubsidyBtnType());
                        mapintent.putStringArrayListExtra("dataArray", item.getSubsidyLottery());
                        context.startActivity(mapintent);
                        ((Activity) context).overridePendingTransition(0, 0);
                    }
                });
            } else {
                linearLayout.setVisibility(View.GONE);
            }
        }
    }

    //订单状态：0未接单2已接单4进行中7已完成
    private void setStatus(String status, TextView tvStatus) {
        // Status must not be null, or the string switch throws. An unlisted status leaves the
        // view's current text in place.
        switch (status) {
            case "8":
                tvStatus.setText(context.getString(R.string.order_already_cancel_order_text));
                break;
            case "0":
                tvStatus.setText(context.getString(R.string.order_wait_get_order_text));
                break;
            case "2":
                tvStatus.setText(context.getString(R.string.order_wait_start_order_text));
                break;
            case "4":
            case "6":
                tvStatus.setText(context.getString(R.string.order_already_start_order_text));
                break;
            case "7":
                tvStatus.setText(context.getString(R.string.order_already_finish_order_text));
                break;
        }
    }
}
