/*
 * Binds one order row per item in a list of orders the current user is involved in, driven by two
 * inputs: the order's status code and the adapter's role. convert fills the text fields, then
 * wires every button. Navigation buttons start an activity directly. Order actions are passed to
 * the ButtonOrderListener as the order id. Button visibility is then set in several passes, and
 * later passes override earlier ones, so the order of those blocks decides the final state.
 */
package com.hh.ggr.ui.order.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jiguang.share.android.api.Platform;

import com.bumptech.glide.Glide;
import com.hh.ggr.R;
import com.hh.ggr.ui.MainActivity;
import com.hh.ggr.ui.home.bean.CheckOrderingBean;
import com.hh.ggr.ui.order.activity.EvaluateOrderActivity;
import com.hh.ggr.ui.order.activity.InsuranceInfoActivity;
import com.hh.ggr.ui.order.activity.WriteInsuranceActivity;
import com.hh.ggr.ui.order.bean.OrderListBean;
import com.hh.ggr.ui.order.callBack.ButtonOrderListener;
import com.hh.ggr.ui.order.dialog.UserKnowDialog;
import com.hh.ggr.util.SharedPreferencesUtil;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;
import com.hh.ggr.view.share.BroadView;

public class OrderingAdapter extends BaseQuickAdapter<CheckOrderingBean.OrderingBean, BaseViewHolder> {
    /**
     * Used both to start activities and to build dialogs and share views, so it must be an
     * Activity rather than any Context.
     */
    private Activity context;
    /**
     * Role 1 uses its own branches for most buttons. Role 2 additionally shows the worker notice
     * button. Every other value falls into the else branches.
     */
    private int role = 0;
    /**
     * Receives cancel, confirm, republish, apply-finish, finish and add-fee actions. It must be
     * set through setListener before any of those buttons is tapped, because the click handlers
     * call it without a null check.
     */
    private ButtonOrderListener listener;

    public OrderingAdapter(Activity context, int layoutResId, int role) {
        super(layoutResId);
        this.context = context;
        this.role = role;
    }

    public void setListener(ButtonOrderListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CheckOrderingBean.OrderingBean item) {
        setTitle((TextView) helper.getView(R.id.tv_order_state), item);
        helper.setText(R.id.tv_order_type, item.getTask());
        helper.setText(R.id.tv_order_time, item.getStartTime())
                .setText(R.id.tv_create_time, item.getPublishTime())
                .setText(R.id.order_money, "￥" + item.getMoney())
                .setText(R.id.tv_tip_money, "￥" + item.getTipMoney())
                .setText(R.id.tv_gold_type, getWorkerType(Integer.parseInt(item.getWorkerLevel())))
                .setOnClickListener(R.id.look_insurance_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent mapIntent = new Intent(context, InsuranceInfoActivity.class);
                        // The id is sent as a String extra. isPush "2" marks this list as the
                        // caller, while the push-order list sends "0" for the same screen.
                        mapIntent.putExtra("oid", String.valueOf(item.getId()));
                        mapIntent.putExtra("isPush", "2");
                        mapIntent.putExtra("isInsuOrder", "0");
                        context.startActivity(mapIntent);
                    }
                })
                .setOnClickListener(R.id.add_insurance_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent mapIntent = new Intent(context, WriteInsuranceActivity.class);
                        mapIntent.putExtra("oid", String.valueOf(item.getId()));
                        mapIntent.putExtra("isInsuOrder", "0");
                        context.startActivity(mapIntent);
                    }
                })
                .setOnClickListener(R.id.cancel_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The button text changes between delete and cancel depending on status,
                        // but both cases reach the same cancelOrder callback.
                        listener.cancelOrder(String.valueOf(item.getId()));
                    }
                })
                .setOnClickListener(R.id.confirm_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.confirmOrder(String.valueOf(item.getId()));
                    }
                })
                .setOnClickListener(R.id.republish_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.republishOrder(String.valueOf(item.getId()));
                    }
                })
                .setOnClickListener(R.id.apply_finish_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.applyFinishOrder(String.valueOf(item.getId()));
                    }
                })
                .setOnClickListener(R.id.evaluate_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent mapIntent = new Intent(context, EvaluateOrderActivity.class);
                        mapIntent.putExtra("oid", String.valueOf(item.getId()));
                        context.startActivity(mapIntent);
                    }
                })
                .setOnClickListener(R.id.finish_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.finishOrder(String.valueOf(item.getId()));
                    }
                })
                .setOnClickListener(R.id.worker_know_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserKnowDialog dialog = new UserKnowDialog(context, 0);
                        dialog.show();
                    }
                })
                .setOnClickListener(R.id.share_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The share view is shown first and filled afterwards. It shares a web
                        // page whose link carries this order's id and the user id saved in shared
                        // preferences under "user_id".
                        BroadView broadView = new BroadView(context);
                        broadView.showBroadView();
                        broadView.setSharetype(Platform.SHARE_WEBPAGE);
                        String url = "https://h5.app.example/#/sharingOrder?oid=" + item.getId() + "&uid="
                                + SharedPreferencesUtil.getString(context, "user_id", "");
                        broadView.setUrl(url);
                        broadView.setContent("开工时间：" + item.getStartTime() + "\n订单总价：￥" + item.getMoney());
                        broadView.setTitle("正在寻找" + item.getTask());
                    }
                })
                .setOnClickListener(R.id.back_main_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, MainActivity.class));
                    }
                })
                .setOnClickListener(R.id.tv_fee, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The pay type is passed along with the id, because offline-paid orders
                        // (pay type "4") are handled differently elsewhere in this row.
                        listener.addFee(String.valueOf(item.getId()), item.getPayType());
                    }
                });
        // This overwrites the plain amount set above with a labelled one. Only an empty value or
        // exactly "0.00" hides the tip, so for example "0" or "0.0" would still be shown.
        if (!TextUtils.isEmpty(item.getTipMoney()) && !"0.00".equals(item.getTipMoney())) {
            helper.getView(R.id.tv_tip_money).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_tip_money, "额外服务费￥" + item.getTipMoney());
        } else {
            helper.getView(R.id.tv_tip_money).setVisibility(View.GONE);
        }
        // Only the first image is loaded. A load error, a null list or an empty list all fall back
        // to the default picture.
        if (item.getImg() != null && item.getImg().size() > 0) {
            Glide.with(context)
                    .load(item.getImg().get(0))
                    .error(R.drawable.pic_moren)
                    .into((ImageView) helper.getView(R.id.img_user_head));
        } else {
            ((ImageView) helper.getView(R.id.img_user_head)).setImageResource(R.drawable.pic_moren);
        }

        helper.getView(R.id.worker_know_btn).setVisibility(role == 2 ? View.VISIBLE : View.GONE);
        // Role 1 offers the return-home button while the order is untaken (status "0"); other
        // roles see it once the order is taken (status "2").
        if (role == 1) {
            helper.getView(R.id.back_main_btn).setVisibility("0".equals(item.getStatus()) ? View.VISIBLE : View.GONE);
        } else {
            helper.getView(R.id.back_main_btn).setVisibility("2".equals(item.getStatus()) ? View.VISIBLE : View.GONE);
        }
        // For role 1, the block below also turns this on for status "6", so its final state
        // depends on that later block.
        helper.getView(R.id.confirm_btn).setVisibility(role == 1 && "2".equals(item.getStatus()) ? View.VISIBLE : View.GONE);
        helper.getView(R.id.republish_btn).setVisibility(role == 1 && "2".equals(item.getStatus()) ? View.VISIBLE : View.GONE);
        //PayType 4线下支付
        helper.getView(R.id.look_insurance_btn).setVisibility((role == 1 && !item.getPayType().equals("4") && "4".equals(item.getStatus()) || "6".equals(item.getStatus()) || "7".equals(item.getStatus())) ? View.VISIBLE : View.GONE);
        helper.getView(R.id.finish_btn).setVisibility(("4".equals(item.getStatus()) || "6".equals(item.getStatus())) ? View.VISIBLE : View.GONE);
        // Hidden for role 1 and for offline payment. Otherwise it is shown only in status "4". For
        // example, role 2 with pay type "1" and status "4" shows it.
        helper.getView(R.id.add_insurance_btn).setVisibility((role == 1 || item.getPayType().equals("4")) ? View.GONE : "4".equals(item.getStatus()) ? View.VISIBLE : View.GONE);
        helper.getView(R.id.evaluate_btn).setVisibility("7".equals(item.getStatus()) ? View.VISIBLE : View.GONE);
        // The take-order button appears only for roles other than 1 on an untaken order.
        helper.getView(R.id.get_btn).setVisibility((role == 1 || !"0".equals(item.getStatus())) ? View.GONE : View.VISIBLE);
        System.out.println("###我接的单角色=" + role);
        // This block runs after the generic rules above and overrides them for the fee and cancel
        // buttons. Moving it earlier would let those rules win instead.
        if (role == 1) {
            if (item.getStatus().equals("0")) {
                helper.getView(R.id.tv_fee).setVisibility(View.VISIBLE);
                //自己发的单是待接单，显示删除
                helper.getView(R.id.cancel_btn).setVisibility(View.VISIBLE);
                helper.setText(R.id.cancel_btn, "删除订单");
            } else if (item.getStatus().equals("2") || item.getStatus().equals("6")) {
                helper.getView(R.id.tv_fee).setVisibility(View.VISIBLE);
                //自己发的单已经接单,显示确认打款
                helper.getView(R.id.confirm_btn).setVisibility(View.VISIBLE);
                helper.getView(R.id.cancel_btn).setVisibility(View.GONE);
            } else if (item.getStatus().equals("4")) {
                //自己发的单进行中，显示取消按钮
                helper.getView(R.id.cancel_btn).setVisibility(View.VISIBLE);
                helper.setText(R.id.cancel_btn, "取消");
                helper.getView(R.id.tv_fee).setVisibility(View.VISIBLE);
            } else {
                // Taken orders not covered above, and statuses 7 and 8, show neither cancel nor
                // add-fee.
                helper.getView(R.id.cancel_btn).setVisibility(View.GONE);
                helper.getView(R.id.tv_fee).setVisibility(View.GONE);
            }

        } else {
            // Non-publisher roles can request completion while the order is taken or in progress.
            // The fee button is always hidden for them.
            if (item.getStatus().equals("2") || item.getStatus().equals("4")) {
                helper.getView(R.id.apply_finish_btn).setVisibility(View.VISIBLE);
                //自己接的单进行中，已接单显示申请完结
            } else {
                helper.getView(R.id.apply_finish_btn).setVisibility(View.GONE);
            }
            helper.getView(R.id.tv_fee).setVisibility(View.GONE);
        }
        // Applied last, so offline payment ("4") always hides both insurance buttons and the
        // insurance badge, whatever the status rules above decided. Instead it shows a pay-type
        // label.
        if (item.getPayType().equals("4")) {
            helper.setVisible(R.id.add_insurance_btn, false);
            helper.setVisible(R.id.look_insurance_btn, false);
            helper.setVisible(R.id.iv_bao, false);
            helper.setVisible(R.id.tv_pay_type, true);
            helper.setText(R.id.tv_pay_type, "线下支付");
        } else {
            helper.setVisible(R.id.tv_pay_type, false);
            helper.setVisible(R.id.iv_bao, true);
        }
    }

    /**
     * Joins type, head count and days with fixed unit characters. For example, type "A", amount 3
     * and days 2 give "A/3人/2天".
     */
    private String appendType(OrderListBean.ListBean item) {
        StringBuffer sb = new StringBuffer();
        sb.append(item.getType());
        sb.append("/");
        sb.append(item.getAmount());
        sb.append("人");
        sb.append("/");
        sb.append(item.getDays());
        sb.append("天");
        return sb.toString();
    }

    /**
     * 说明：获取师傅等级名称
     */
    public String getWorkerType(int skillType) {
        // Lower numbers are higher tiers: 1 diamond, 2 gold, 3 silver and 4 bronze. Any other
        // value gives an empty label.
        if (skillType == 4) {
            return "铜牌师傅";
        } else if (skillType == 3) {
            return "银牌师傅";
        } else if (skillType == 2) {
            return "金牌师傅";
        } else if (skillType == 1) {
            return "钻石师傅";
        } else {
            return "";
        }
    }

    private void setTitle(TextView tvOrderName, CheckOrderingBean.OrderingBean item) {
        // Status must not be null, because a string switch throws on null. Statuses 4 and 6 share
        // one label, and any status not listed leaves the view's current text unchanged.
        switch (item.getStatus()) {
            case "0":
                tvOrderName.setText("未接单");
                break;
            case "2":
                tvOrderName.setText("已接单");
                break;
            case "4"://进行中
            case "6":
                tvOrderName.setText("进行中");
                break;
            case "7":
                tvOrderName.setText("已完成");
                break;
            case "8":
                tvOrderName.setText("已取消");
                break;
        }
    }
}
