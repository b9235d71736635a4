/*
 * Binds home-page list entries to one of two row layouts, image banners and order cards, and the
 * base multi-item adapter picks the layout from each entry's getType(). convert() then fills the
 * row, branching on orderType 1 or 3 for order cards. It also checks whether the order's user id
 * equals the id stored under "user_id" in shared preferences. Banner taps start
 * PictureDetailsActivity or WebTextActivity directly. Order-button taps go to the GetOrderView
 * passed to the constructor, always with the order id turned into a string.
 */
package com.hh.ggr.ui.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hh.ggr.R;
import com.hh.ggr.app.MyApplication;
import com.hh.ggr.ui.home.bean.HomeOrderList;
import com.hh.ggr.ui.mine.activity.PictureDetailsActivity;
import com.hh.ggr.ui.mine.web.WebTextActivity;
import com.hh.ggr.util.ScreenUtil;
import com.hh.ggr.util.SharedPreferencesUtil;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.util.Utils;
import com.hh.ggr.view.adapter.brvahadapter.BaseMultiItemQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class HomeOrderListAdapter extends BaseMultiItemQuickAdapter<HomeOrderList.ListBean, BaseViewHolder> {

    private Context context;
    /**
     * Item-type keys shared by the layout registration and the type tests in convert(); an entry
     * whose getType() is neither value matches no branch there and gets nothing bound.
     */
    private final int TYPE_ORDER = 1;
    private final int TYPE_ADT = 2;
    /**
     * Callback receiver for the grab, close and fee buttons, used from the click listeners that
     * convert() attaches, so it must be non-null by the time one of those buttons is tapped.
     */
    private GetOrderView orderView;

    /**
     * Callbacks for order rows: the grab button reports the order id, the close button adds the
     * row's layout position at tap time, and the fee button adds the order's payType string.
     */
    public interface GetOrderView {
        void GetOrderListener(String orderID);

        void cancelOrderListener(String orderID,int position);

        void addFee(String orderID, String order_pay_type);
    }

    /**
     * The context is cast to Activity when a banner row is bound, so passing any other Context
     * kind fails with ClassCastException on the first banner.
     */
    public HomeOrderListAdapter(Context context, GetOrderView orderView, List<HomeOrderList.ListBean> data) {
        super(data);
        this.context = context;
        this.orderView = orderView;
        // These keys must match the values returned by getType(), which convert() also tests
        // against TYPE_ADT and TYPE_ORDER.
        addItemType(TYPE_ORDER, R.layout.item_new_order_recycler);
        addItemType(TYPE_ADT, R.layout.item_news_order_ad);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeOrderList.ListBean item) {
        // A null entry returns before any view is touched, so that row keeps whatever the layout
        // or a previous binding left in it.
        if (item == null) return;
        HomeOrderList.ListBean.ItemBean itemData = item.getItem();
        if (item.getType() == TYPE_ADT) {
            ImageView imgView = helper.getView(R.id.img_order_ad);
            // Element 0 of the returned array is used as the screen width; the Activity cast here
            // is the reason the constructor's context must be an Activity.
            int width[] = ScreenUtil.getResolution((Activity) context);
            int screenWidth = width[0];
            // The banner is screen width minus a 15dp margin on each side; for example, a 1080px
            // screen with dip2px returning 45 gives 1080 - 90 = 990px.
            imgView.getLayoutParams().width = screenWidth - Math.round(2 * Utils.dip2px(context, 15f));
            // Height keeps a 710:220 ratio with integer division, so the 990px example gives 990 *
            // 220 / 710 = 217800 / 710 = 306px, the fraction dropped.
            imgView.getLayoutParams().height = (screenWidth - Math.round(2 * Utils.dip2px(context, 15f))) * 220 / 710;
            Glide.with(context).load(item.getItem().getImgUrl()).error(R.drawable.pic_load_default).into((ImageView) helper.getView(R.id.img_order_ad));
            imgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty or missing redirect URL opens the image itself in the picture
                    // viewer. Any other value takes the web branch.
                    if (TextUtils.isEmpty(item.getItem().getRedirectUrl())) {
                        List<String> data = new ArrayList<>();
                        data.add(item.getItem().getImgUrl());
                        // The viewer gets a one-element list holding the banner URL and starts at
                        // index 0; ArrayList satisfies the Serializable cast.
                        Intent intent = new Intent(context, PictureDetailsActivity.class);
                        intent.putExtra("position", 0);
                        intent.putExtra("pic", (Serializable) data);
                        context.startActivity(intent);
                    } else {
                        Intent intent2 = new Intent(context, WebTextActivity.class);
                        intent2.putExtra("title", "");
                        intent2.putExtra("url", item.getItem().getRedirectUrl());
                        context.startActivity(intent2);
                    }
                }
            });
        } else if (item.getType() == TYPE_ORDER) {
            // orderType 1 shows the find and work sections and the grab button and hides the tip
            // and call icon; values other than 1 and 3 reach no branch, so their views are not
            // updated.
            if (itemData.getOrder().getOrderType() == 1) {
                helper.getView(R.id.ll_find).setVisibility(View.VISIBLE);
                helper.getView(R.id.rl_work).setVisibility(View.VISIBLE);
                helper.getView(R.id.btn_get_order).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_tip).setVisibility(View.GONE);
                helper.getView(R.id.iv_call).setVisibility(View.GONE);
                helper.setText(R.id.tv_address_t, "施工地址：").setText(R.id.tv_time_t, "施工时间：");
                HomeOrderList.ListBean.ItemBean.OrderBean order = itemData.getOrder();
                // Visibility is set in both branches because recycled rows carry the previous
                // binding's state; the owner sees close and fee buttons, anyone else sees only the
                // grab button.
                if (String.valueOf(itemData.getUser().getId()).equals(SharedPreferencesUtil.getString(context, "user_id", ""))) {
                    helper.getView(R.id.btn_close_order).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_fee).setVisibility(View.VISIBLE);
                    helper.getView(R.id.btn_get_order).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.btn_close_order).setVisibility(View.GONE);
                    helper.getView(R.id.tv_fee).setVisibility(View.GONE);
                    helper.getView(R.id.btn_get_order).setVisibility(View.VISIBLE);
                }
                TextView mTvGetOrder = helper.getView(R.id.btn_get_order);
                // snatchType 3 gets the grey background, matching the grey text color set below;
                // every other value uses the orange drawable.
                mTvGetOrder.setBackground(context.getResources().getDrawable(order.getSnatchType() == 3 ? R.drawable.btn_submit_eeeeee_r_10 : R.drawable.btn_submit_origin_r_10));
                System.out.println("###订单支付方式=" + order.getPayType());
                // Three outcomes: a null or empty payType hides all three payment views, "4" shows
                // only tv_pay_type with the offline-payment text, and any other value shows iv_bao
                // and tv_paytip instead.
                if (TextUtils.isEmpty(order.getPayType())) {
                    helper.getView(R.id.iv_bao).setVisibility(View.GONE);
                    helper.getView(R.id.tv_paytip).setVisibility(View.GONE);
                    helper.getView(R.id.tv_pay_type).setVisibility(View.GONE);
                } else {
                    if (order.getPayType().equals("4")) {
                        helper.getView(R.id.iv_bao).setVisibility(View.GONE);
                        helper.getView(R.id.tv_paytip).setVisibility(View.GONE);
                        helper.getView(R.id.tv_pay_type).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_pay_type, "线下支付费用");
                    } else {
                        helper.getView(R.id.iv_bao).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tv_paytip).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tv_pay_type).setVisibility(View.GONE);
                    }
                }
                // The amount is cut at the decimal point, not rounded, so "99.99" shows "￥99". A
                // value without "." is shown whole, and a null clears tv_money.
                try {
                    String totalMoney = order.getTotalMoney();
                    int dot = totalMoney == null ? -1 : totalMoney.indexOf(".");
                    helper.setText(R.id.tv_money, totalMoney == null ? "" : "￥" + (dot < 0 ? totalMoney : totalMoney.substring(0, dot)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The summary reads type/amount人/days天, e.g. type "X", amount 3, days 2 gives
                // "X/3人/2天". The distance keeps one decimal with at least one integer digit, so
                // 3.456 becomes "3.5km" and 0.04 becomes "0.0km". The button label is picked from
                // snatchType 2, 3, or anything else.
                helper.setText(R.id.tv_order_type, order.getType() + "/" + order.getAmount() + "人/" + order.getDays() + "天")
                        .setText(R.id.tv_address, order.getLocation()).setText(R.id.tv_order_time, order.getStartTime())
                        .setText(R.id.tv_distance, new DecimalFormat("######0.0").format(order.getDistance()) + "km")
                        .setText(R.id.tv_gold_type, getWorkerType(order.getWorkerLevel()))
                        .setText(R.id.btn_get_order, order.getSnatchType() == 2 ? "我的指定单" : order.getSnatchType() == 3 ? "指定接单人" : "抢单")
                        .setVisible(R.id.img_user_zd, order.getSnatchType() == 2 || order.getSnatchType() == 3)
                        .setTextColor(R.id.btn_get_order, context.getResources().getColor(order.getSnatchType() == 3 ? R.color.color_999999 : R.color.white))
                        .setOnClickListener(R.id.btn_get_order, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The listener captures this row's order, so a tap reports the id
                                // bound at this convert() call, converted by string concatenation.
                                orderView.GetOrderListener(order.getId() + "");
                            }
                        }).setOnClickListener(R.id.btn_close_order, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getLayoutPosition() is read when the tap happens, not when the row was
                        // bound, so the caller gets the row's current position even after earlier
                        // rows were removed.
                        orderView.cancelOrderListener(order.getId() + "",helper.getLayoutPosition());
                    }
                }).setOnClickListener(R.id.tv_fee, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        orderView.addFee(order.getId() + "", order.getPayType());
                    }
                });
                // The first image in the order's list becomes the head picture, with icon_tx on
                // load error; a null or empty list sets the pic_moren drawable directly.
                if (order.getImg() != null && order.getImg().size() > 0) {
                    Glide.with(context).load(order.getImg().get(0)).error(R.drawable.icon_tx).into((ImageView) helper.getView(R.id.img_user_head));
                } else {
                    ((ImageView) helper.getView(R.id.img_user_head)).setImageResource(R.drawable.pic_moren);
                }
            } else if (itemData.getOrder().getOrderType() == 3) {
                helper.getView(R.id.ll_find).setVisibility(View.GONE);
                helper.getView(R.id.rl_work).setVisibility(View.GONE);
                helper.getView(R.id.btn_get_order).setVisibility(View.GONE);
                helper.getView(R.id.tv_tip).setVisibility(View.VISIBLE);
                helper.getView(R.id.iv_call).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_address_t, "地点：").setText(R.id.tv_time_t, "时间：");
                HomeOrderList.ListBean.ItemBean.OrderBean order = itemData.getOrder();
                // Here the fee view is hidden for owner and non-owner alike, so only the close
                // button depends on ownership.
                if (String.valueOf(itemData.getUser().getId()).equals(SharedPreferencesUtil.getString(context, "user_id", ""))) {
                    helper.getView(R.id.btn_close_order).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_fee).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.btn_close_order).setVisibility(View.GONE);
                    helper.getView(R.id.tv_fee).setVisibility(View.GONE);
                }
                // No worker-level text, price or payment views are set in this branch, so those
                // views keep the values from the layout or from the row's previous binding.
                helper.setText(R.id.tv_order_type, order.getType())
                        .setText(R.id.tv_address, order.getLocation()).setText(R.id.tv_order_time, order.getStartTime())
                        .setText(R.id.tv_distance, new DecimalFormat("######0.0").format(order.getDistance()) + "km")
                        .setVisible(R.id.img_user_zd, order.getSnatchType() == 2 || order.getSnatchType() == 3)
                        .setTextColor(R.id.btn_get_order, context.getResources().getColor(order.getSnatchType() == 3 ? R.color.color_999999 : R.color.white))
                        .setOnClickListener(R.id.iv_call, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only a null phone shows the toast; any non-null value, including
                                // an empty string, is passed to Utils.callTel.
                                if (item.getItem().getUser().getPhone() == null) {
                                    ToastShow.show(MyApplication.getAppContext(), context.getString(R.string.call_null_phone_text));
                                } else {
                                    Utils.callTel(context, item.getItem().getUser().getPhone());
                                }
                            }
                        }).setOnClickListener(R.id.btn_close_order, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        orderView.cancelOrderListener(order.getId() + "",helper.getLayoutPosition());
                    }
                });
                if (order.getImg() != null && order.getImg().size() > 0) {
                    Glide.with(context).load(order.getImg().get(0)).error(R.drawable.icon_tx).into((ImageView) helper.getView(R.id.img_user_head));
                } else {
                    ((ImageView) helper.getView(R.id.img_user_head)).setImageResource(R.drawable.pic_moren);
                }
            }
        }
    }

    /**
     * Maps level 1 to the diamond label, 2 gold, 3 silver and 4 bronze; any other level, such as 0
     * or 5, yields an empty string, which leaves tv_gold_type blank.
     */
    public String getWorkerType(int level) {
        return level == 4 ? "铜牌师傅" : level == 3 ? "银牌师傅" : level == 2 ? "金牌师傅" : level == 1 ? "钻石师傅" : "";
    }
}
