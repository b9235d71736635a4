/*
 * Renders one advertising record per row, showing its name, its creation time and a signed amount.
 * The amount's sign comes from the item's type code, and its number format comes from the mode
 * passed to the constructor.
 */
package com.hh.ggr.ui.mine.adapter;

import com.hh.ggr.R;
import com.hh.ggr.ui.mine.bean.AdvertisingDetailInfo;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;

public class AdvertisingDetailAadpter extends BaseQuickAdapter<AdvertisingDetailInfo.ListBean, BaseViewHolder> {
    /**
     * A mode of 0 shows whole coin counts with the "广告币" suffix. Any other value prints the parsed
     * double.
     */
    private int type;

    public AdvertisingDetailAadpter(int layoutResId, int type) {
        super(layoutResId);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, AdvertisingDetailInfo.ListBean item) {
        try {
            helper.setText(R.id.tv_content, item.getTname() != null ? item.getTname() : "")
                    .setText(R.id.tv_time, item.getCreated_at() != null ? item.getCreated_at() : "");
            if (item.getType() != null) {
                if ("1".equals(item.getType())) {
                    // Type "1" is a credit. An amount of "12.7" shows "+12广告币" in mode 0, because
                    // the int cast truncates, and "+12.7" in any other mode.
                    helper.setText(R.id.tv_num, item.getAmount() != null ? type == 0 ? "+" + (int) Double.parseDouble(item.getAmount()) + "广告币" : "+" + Double.parseDouble(item.getAmount()) : "");

                } else if ("0".equals(item.getType())) {
                    // Type "0" is a debit formatted the same way with a minus sign. Any other type
                    // leaves tv_num unset.
                    helper.setText(R.id.tv_num, item.getAmount() != null ? type == 0 ? "-" + (int) Double.parseDouble(item.getAmount()) + "广告币" : "-" + Double.parseDouble(item.getAmount()) : "");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
