/*
 * Fills transaction rows with name, direction label, time and amount, using empty text for null
 * fields.
 */
package com.hh.ggr.ui.mine.adapter;

import com.hh.ggr.R;
import com.hh.ggr.ui.mine.bean.AdvertisingDetailInfo;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;

public class TradeDetailAapter extends BaseQuickAdapter<AdvertisingDetailInfo.ListBean,BaseViewHolder> {
    public TradeDetailAapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdvertisingDetailInfo.ListBean item) {

        // A type of "0" or null shows the expense label, and any other value shows income. If a
        // field throws, the exception is logged and the fields after it keep whatever the recycled
        // view showed before.
        try {
            helper.setText(R.id.order_number,item.getTname()!=null?item.getTname():"");
            //支出0 收入其他
            helper.setText(R.id.trade_type_name,item.getType()!=null?(item.getType().equals("0")?"支出":"收入"):"支出");
            helper.setText(R.id.time_text,item.getCreated_at()!=null?item.getCreated_at():"");
            helper.setText(R.id.money_text,item.getAmount()!=null?item.getAmount():"");
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
