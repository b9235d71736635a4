/*
 * Lists push tags by title. The row at mPosition gets white text on the order_tag_origin
 * background, and every other row gets color_666666 text on order_tag_nearby.
 */
package com.hh.ggr.ui.discovery.adapter;

import android.content.Context;
import android.widget.TextView;

import com.hh.ggr.R;
import com.hh.ggr.ui.discovery.bean.PushDiscoveryTagList;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;

public class PushTagAdapter extends BaseQuickAdapter<PushDiscoveryTagList, BaseViewHolder> {

    private Context context;

    public PushTagAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    //设置默认选中的item
    private int mPosition = -1;

    /**
     * Rebinds all rows so the previous highlight is cleared; the initial -1 matches no layout
     * position, so nothing is highlighted until this is called.
     */
    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder helper, final PushDiscoveryTagList item) {

        try {
            TextView tvTag = helper.getView(R.id.tv_nearby_adapter_tag);
            tvTag.setText(item.getTitle() != null ? item.getTitle() : "");
            tvTag.setTextColor(mPosition == helper.getLayoutPosition() ? context.getResources().getColor(R.color.white) : context.getResources().getColor(R.color.color_666666));
            tvTag.setBackground(mPosition == helper.getLayoutPosition() ? context.getResources().getDrawable(R.drawable.order_tag_origin) : context.getResources().getDrawable(R.drawable.order_tag_nearby));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
