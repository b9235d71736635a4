/*
 * Renders VIP price option cards, with one card highlighted at the index given to setMyPostion.
 * Each bind sets the period, a struck-through original price, and the current price with ".00"
 * appended. It also shows the recommend badge only for the "698" price and applies the selected or
 * unselected color scheme. Clicks on vip_item go to the adapter's child-click listener.
 */
package com.hh.ggr.ui.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.hh.ggr.R;
import com.hh.ggr.ui.mine.bean.VipPrices;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;

public class VipPricesAdapter extends BaseQuickAdapter<VipPrices.PricesBean, BaseViewHolder> {
    private Context context;
    //当前项的索引
    private int myPostion;


    /**
     * notifyDataSetChanged rebinds every card, so the old selection loses its highlight and the
     * new one gains it.
     */
    public void setMyPostion(int myPostion) {
        this.myPostion = myPostion;
        notifyDataSetChanged();
    }

    public VipPricesAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VipPrices.PricesBean item) {
        helper.addOnClickListener(R.id.vip_item);
        helper.setText(R.id.vip_periodNum, item.getPeriodNum());
        helper.setText(R.id.vip_periodUnit, item.getPeriodUnit());
        TextView tv_originPrice = (TextView) helper.getView(R.id.vip_originPrice);
        //给原价划线
        tv_originPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // An empty original price shows nothing. Otherwise it is prefixed, for example "100"
        // becomes "原价: ￥100".
        if ("".equals(item.getOriginPrice())) {
            helper.setText(R.id.vip_originPrice, "");
        } else {
            helper.setText(R.id.vip_originPrice, "原价: ￥" + item.getOriginPrice());

        }
        // ".00" is appended to the raw string, so "698" shows as "698.00".
        helper.setText(R.id.vip_currentPrice, item.getCurrentPrice() + ".00");
        // Exact string match: the badge shows for "698" but not for "698.0".
        if (!"698".equals(item.getCurrentPrice())) {
            helper.getView(R.id.recommend).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.recommend).setVisibility(View.VISIBLE);
        }
        //判断点到了哪个item，修改图片
        if (myPostion == helper.getLayoutPosition()) {
            //选中的item
            helper.getView(R.id.vip_item).setBackgroundResource(R.drawable.pic_vipcz_poin);
            // Both branches set every text color and the background, so a recycled card never
            // keeps the other state's colors.
            helper.setTextColor(R.id.vip_periodNum, Color.WHITE);
            helper.setTextColor(R.id.vip_periodUnit, Color.WHITE);
            helper.setTextColor(R.id.vip_originPrice, context.getResources().getColor(R.color.white));
            helper.setTextColor(R.id.vip_yang, Color.BLACK);
            helper.setTextColor(R.id.vip_currentPrice, Color.BLACK);

        } else {
            helper.getView(R.id.vip_item).setBackgroundResource(R.drawable.pic_vipcz_nor);
            helper.setTextColor(R.id.vip_periodNum, Color.BLACK);
            helper.setTextColor(R.id.vip_periodUnit, Color.BLACK);
            helper.setTextColor(R.id.vip_originPrice, context.getResources().getColor(R.color.color_999999));
            helper.setTextColor(R.id.vip_yang, context.getResources().getColor(R.color.color_C9A171));
            helper.setTextColor(R.id.vip_currentPrice, context.getResources().getColor(R.color.color_C9A171));
        }
    }
}
