/*
 * Renders each withdrawal record in the advertising money list. A row shows the amount with a "¥"
 * prefix, the creation time, a fixed "提现金额" caption, and a status label whose text and colour
 * depend on the status code. The Context is kept only to look up colour resources.
 */
package com.hh.ggr.ui.mine.adapter;

import android.content.Context;
import android.widget.TextView;

import com.hh.ggr.R;
import com.hh.ggr.ui.mine.bean.AdvertisingMoneyDetailBean;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;

public class AdvertisingMoneyDetailAadpter extends BaseQuickAdapter<AdvertisingMoneyDetailBean.ListBean, BaseViewHolder> {
    /**
     * Needed because the status colours are resolved through context.getResources().
     */
    private Context context;

    public AdvertisingMoneyDetailAadpter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AdvertisingMoneyDetailBean.ListBean item) {
        try {
            // A null amount shows "¥0". Otherwise the raw string is appended, so "50" becomes
            // "¥50".
            helper.setText(R.id.tv_money, item.getMoney() != null ? "¥" + item.getMoney() + "" : "¥0")
                    .setText(R.id.tv_time, item.getCreated_at() != null ? item.getCreated_at() : "")
                    .setText(R.id.tv_content, "提现金额");
            TextView textView = (TextView) helper.getView(R.id.tv_ad_money_state);
            // "1" is shown as success, "0" as in progress and "2" as failed. A null code or any
            // other code leaves the label's text and colour unchanged.
            if (item.getStaticX() != null) {
                if ("1".equals(item.getStaticX())) {
                    textView.setText("提现成功");
                    textView.setTextColor(context.getResources().getColor(R.color.color_0099E7));
                } else if ("0".equals(item.getStaticX())) {
                    textView.setText("提现中");
                    textView.setTextColor(context.getResources().getColor(R.color.color_ff7e00));
                } else if ("2".equals(item.getStaticX())) {
                    textView.setText("提现失败");
                    textView.setTextColor(context.getResources().getColor(R.color.red));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
