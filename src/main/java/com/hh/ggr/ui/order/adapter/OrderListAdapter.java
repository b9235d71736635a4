/*
 * Binds one order row: convert fills the row's text, image and click handlers from an
 * OrderListBean.ListBean, then shows or hides each action button based on the adapter's role, the
 * order's status code and its pay type. Role 1 gets one set of buttons (share, confirm, republish,
 * delete or cancel, fee), and any other role gets another (get_btn, apply-finish, insurance
 * entry); role 2 also sees worker_know_btn. Cancel, confirm, republish, apply-finish, finish and
 * add-fee clicks are forwarded as the order id string to the ButtonOrderListener supplied through
 * setListener. The insurance, evaluation and home pages are started directly from the held
 * Activity.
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

public class OrderListAdapter extends BaseQuickAdapter<OrderListBean.ListBean, BaseViewHolder> {

    /**
     * Activity used both as the Glide context and to start every page that the row's buttons open.
     */
    private Activity context;
    /**
     * Compared only against 1 and 2 in convert; any other value follows the same non-1 branches as
     * 2, but without worker_know_btn.
     */
    private int role = 0;
    /**
     * Read only when a button is tapped, so it has to be set before the user can click the rows it
     * serves.
     */
    private ButtonOrderListener listener;

    public OrderListAdapter(Activity context, int layoutResId, int role) {
        super(layoutResId);
        this.context = context;
        this.role = role;
    }

    public void setListener(ButtonOrderListener listener) {
        this.listener = listener;
    }

    /**
     * Runs on each row bind, so every view whose visibility depends on the item is set explicitly
     * in both directions; otherwise a recycled row would keep the buttons of the order it showed
     * before.
     */
    @Override
    protected void convert(BaseViewHolder helper, final OrderListBean.ListBean item) {
        TextView tvOrderState = helper.getView(R.id.tv_order_state);
        setTitle(tvOrderState,item);
        //设置type
        if(item.getDays()<1){
            // Orders shorter than one day show just the type; otherwise appendType adds head count
            // and days, e.g. type "A", amount 3, days 2 gives "A/3人/2天".
            helper.setText(R.id.tv_order_type, item.getType());
        }else {
            helper.setText(R.id.tv_order_type, appendType(item));
        }
        System.out.println("###订单id="+item.getId()+"订单时间="+item.getStartTime());
        // The insurance button reads 录入保险 when insuEnter is 0 and 查看保险 otherwise, but either label
        // opens WriteInsuranceActivity.
        helper.setText(R.id.tv_order_time, item.getStartTime())
                .setText(R.id.tv_create_time, item.getPublishTime())
                .setText(R.id.tv_address, item.getLocation())
                .setText(R.id.order_money, "￥" + item.getTotalMoney())
                .setText(R.id.tv_gold_type, getWorkerType(item.getWorkerLevel()))
                .setText(R.id.add_insurance_btn, item.getInsuEnter() == 0 ? "录入保险" : "查看保险");

        // Listeners are rebound on every bind so that each anonymous class captures the current
        // item; every target receives the order id as a string.
        helper.setOnClickListener(R.id.look_insurance_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, InsuranceInfoActivity.class);
                        intent.putExtra("oid", String.valueOf(item.getId()));
                        intent.putExtra("isPush","2");
                        intent.putExtra("isInsuOrder","0");
                        context.startActivity(intent);
                    }
                }
        ).setOnClickListener(R.id.add_insurance_btn, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, WriteInsuranceActivity.class);
                intent.putExtra("oid", String.valueOf(item.getId()));
                intent.putExtra("isInsuOrder","0");
                context.startActivity(intent);
            }
        }).setOnClickListener(R.id.cancel_btn, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.cancelOrder(String.valueOf(item.getId()));
            }
        }).setOnClickListener(R.id.confirm_btn, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.confirmOrder(String.valueOf(item.getId()));
            }
        }).setOnClickListener(R.id.republish_btn, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.republishOrder(String.valueOf(item.getId()));
            }
        }).setOnClickListener(R.id.apply_finish_btn, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.applyFinishOrder(String.valueOf(item.getId()));
            }
        }).setOnClickListener(R.id.evaluate_btn, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, EvaluateOrderActivity.class);
                intent.putExtra("oid", String.valueOf(item.getId()));
                context.startActivity(intent);
            }
        }).setOnClickListener(R.id.finish_btn, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.finishOrder(String.valueOf(item.getId()));
            }
        }).setOnClickListener(R.id.worker_know_btn,new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final UserKnowDialog userKnowDialog=new UserKnowDialog(context,0);
                userKnowDialog.show();
            }
        }).setOnClickListener(R.id.share_btn, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shares a web page whose query carries the order id and the user_id stored in
                // SharedPreferences, with start time and total in the body; the title always uses
                // the full type/amount/days text, even for orders under a day.
                BroadView broadView=new BroadView(context);
                broadView.showBroadView();
                broadView.setSharetype(Platform.SHARE_WEBPAGE);
                broadView.setUrl("https://h5.share-app.example/#/sharingOrder?oid="+item.getId()
                        +"&uid="+SharedPreferencesUtil.getString(context,"user_id",""));
                broadView.setContent("开工时间："+item.getStartTime()
                        +"\n订单总价：￥"+item.getTotalMoney());
                broadView.setTitle("正在寻找"+appendType(item));
            }
        }).setOnClickListener(R.id.back_main_btn, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, MainActivity.class));
            }
        }).setOnClickListener(R.id.tv_fee, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Unlike the other listener calls, this one also passes the order's pay type along
                // with the id.
                listener.addFee(String.valueOf(item.getId()),item.getPayType());
            }
        });
        // The tip line is hidden for an empty value or the exact text "0.00"; any other text, such
        // as "0" or "0.0", is shown.
        if (!TextUtils.isEmpty(item.getTipMoney()) && !"0.00".equals(item.getTipMoney())) {
            helper.getView(R.id.tv_tip_money).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_tip_money, "额外服务费￥" + item.getTipMoney());
        } else {
            helper.getView(R.id.tv_tip_money).setVisibility(View.GONE);
        }

        // Only the first image of the list is loaded; pic_moren serves both as Glide's error image
        // and as the picture when the list is null or empty.
        if(item.getImg()!=null&&item.getImg().size()>0){
            Glide.with(context)
                    .load(item.getImg().get(0))
                    .error(R.drawable.pic_moren)
                    .into((ImageView) helper.getView(R.id.img_user_head));
        }else {
            ((ImageView) helper.getView(R.id.img_user_head)).setImageResource(R.drawable.pic_moren);
        }

        // Status codes as setTitle labels them: "0" not taken, "2" taken, "4" and "6" in progress,
        // "7" done, "8" cancelled.
        helper.getView(R.id.worker_know_btn).setVisibility(role == 2 ? View.VISIBLE : View.GONE);
        helper.getView(R.id.share_btn).setVisibility(role == 1 && "0".equals(item.getStatus()) ? View.VISIBLE : View.GONE);
        if (role == 1) {
            // back_main_btn shows for role 1 with status "0" and for other roles with status "2".
            helper.getView(R.id.back_main_btn).setVisibility("0".equals(item.getStatus()) ? View.VISIBLE : View.GONE);
        } else {
            helper.getView(R.id.back_main_btn).setVisibility("2".equals(item.getStatus()) ? View.VISIBLE : View.GONE);
        }
        helper.getView(R.id.confirm_btn).setVisibility(role == 1 && "2".equals(item.getStatus()) ? View.VISIBLE : View.GONE);
        helper.getView(R.id.republish_btn).setVisibility(role == 1 && "2".equals(item.getStatus()) ? View.VISIBLE : View.GONE);

        // Role 1 sees it for a non-offline order in status "4"; for status "6" or "7" every role
        // does, subject to the pay-type override at the end of convert.
        helper.getView(R.id.look_insurance_btn)
                .setVisibility((role == 1 && !item.getPayType().equals("4") && "4".equals(item.getStatus())) || "6".equals(item.getStatus())||"7".equals(item.getStatus()) ? View.VISIBLE : View.GONE);
        // finish_btn appears for role 1 in status "4", and for any role in status "6".
        helper.getView(R.id.finish_btn).setVisibility(
                (role == 1 && "4".equals(item.getStatus())) || "6".equals(item.getStatus()) ? View.VISIBLE : View.GONE
        );
        // Counterpart of the role-1 insurance view: non-1 roles get the entry button for a
        // non-offline order in status "4".
        helper.getView(R.id.add_insurance_btn)
                .setVisibility(role != 1 && !item.getPayType().equals("4") && "4".equals(item.getStatus()) ? View.VISIBLE : View.GONE);

        helper.getView(R.id.evaluate_btn).setVisibility("7".equals(item.getStatus()) ? View.VISIBLE : View.GONE);
        helper.getView(R.id.get_btn).setVisibility(role != 1 && "0".equals(item.getStatus()) ? View.VISIBLE : View.GONE);
        System.out.println("###我接的单角色="+role);
        // For role 1, cancel_btn and tv_fee depend on status: "0" shows both with the label 删除订单,
        // "2" and "6" show only the fee, "4" shows both with the label 取消, and any other status
        // hides both. Non-1 roles never see tv_fee and see apply_finish_btn only in "2" or "4".
        if (role == 1) {
            if(item.getStatus().equals("0")){
                helper.getView(R.id.tv_fee).setVisibility(View.VISIBLE);
                helper.getView(R.id.cancel_btn).setVisibility(View.VISIBLE);
                helper.setText(R.id.cancel_btn,"删除订单");
            }else if(item.getStatus().equals("2")||item.getStatus().equals("6")){
                helper.getView(R.id.tv_fee).setVisibility(View.VISIBLE);
                helper.getView(R.id.cancel_btn).setVisibility(View.GONE);
            }else {
                if(item.getStatus().equals("4")){
                    helper.getView(R.id.cancel_btn).setVisibility(View.VISIBLE);
                    helper.setText(R.id.cancel_btn,"取消");
                    helper.getView(R.id.tv_fee).setVisibility(View.VISIBLE);
                }else {
                    helper.getView(R.id.cancel_btn).setVisibility(View.GONE);
                    helper.getView(R.id.tv_fee).setVisibility(View.GONE);
                }
            }

        } else {
            if(item.getStatus().equals("2")||item.getStatus().equals("4")){
                helper.getView(R.id.apply_finish_btn).setVisibility(View.VISIBLE);
            }else {
               helper.getView(R.id.apply_finish_btn).setVisibility(View.GONE);
            }
            helper.getView(R.id.tv_fee).setVisibility(View.GONE);
        }
        // Pay type "4" runs last, so it overrides the earlier rules. For example, an offline order
        // in status "7" first gets look_insurance_btn shown and then hidden here, and the row
        // shows the 线下支付 label instead of the iv_bao icon.
        if (item.getPayType().equals("4")){
            helper.setVisible(R.id.add_insurance_btn,false);
            helper.setVisible(R.id.look_insurance_btn,false);
            helper.setVisible(R.id.iv_bao,false);
            helper.setVisible(R.id.tv_pay_type,true);
            helper.setText(R.id.tv_pay_type,"线下支付");
        }else {
            helper.setVisible(R.id.tv_pay_type,false);
            helper.setVisible(R.id.iv_bao,true);
        }
    }

    /**
     * Builds "type/amount人/days天" without checking days, so the share title uses this form even
     * when the row itself shows only the type.
     */
    private String appendType(OrderListBean.ListBean item){
        StringBuffer stringBuffer=new StringBuffer();
        stringBuffer.append(item.getType());
        stringBuffer.append("/");
        stringBuffer.append(item.getAmount());
        stringBuffer.append("人");
        stringBuffer.append("/");
        stringBuffer.append(item.getDays());
        stringBuffer.append("天");
        return stringBuffer.toString();
    }
    /**
     * Maps levels 1 to 4 onto the diamond, gold, silver and bronze master labels; any other level,
     * including 0, yields an empty string.
     */
    public String getWorkerType(int type) {

        return type == 4 ? "铜牌师傅" : (type == 3 ? "银牌师傅" : (type == 2 ? "金牌师傅" : (type == 1 ? "钻石师傅" : "")));
    }

    /**
     * Statuses "4" and "6" share the in-progress title; a status that matches no case leaves the
     * TextView's text as it was.
     */
    private void  setTitle(TextView titleText, OrderListBean.ListBean item) {
        switch (item.getStatus()){
            case "0"://未接单
                titleText.setText("未接单");
                break;
            case "2"://已接单
                titleText.setText("已接单");
                break;
            case "4"://进行中
            case "6":
                titleText.setText("进行中");
                break;
            case "7"://订单完成
                titleText.setText("已完成");
                break;

            case "8"://已取消
                titleText.setText("已取消");
                break;
        }

    }

}
