/*
 * Binds evaluation tags to text views. A tag's isChoose flag switches between white text on
 * order_tag_origin and color_666666 text on order_tag_nearby, so redrawing after toggling the flag
 * updates its look. A null tag shows as empty text.
 */
package com.hh.ggr.ui.order.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.widget.TextView;

import com.hh.ggr.R;
import com.hh.ggr.ui.order.bean.EvaluateOrderTagbean;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;

public class EvaluateOrderTagAdapter extends BaseQuickAdapter<EvaluateOrderTagbean.TagBean.ItemsBean, BaseViewHolder> {

    private Context context;

    public EvaluateOrderTagAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    /**
     * Resources are read through the Context given to the constructor. Any exception is printed
     * and leaves the row partly bound.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void convert(BaseViewHolder helper, EvaluateOrderTagbean.TagBean.ItemsBean item) {
        try {
            TextView tvNearbyAdapterTag = helper.getView(R.id.tv_nearby_adapter_tag);
            tvNearbyAdapterTag.setText(item.getTag() == null ? "" : item.getTag());
            tvNearbyAdapterTag.setTextColor(item.isChoose ? context.getResources().getColor(R.color.white)
                    : context.getResources().getColor(R.color.color_666666));
            tvNearbyAdapterTag.setBackground(item.isChoose ? context.getResources().getDrawable(R.drawable.order_tag_origin)
                    : context.getResources().getDrawable(R.drawable.order_tag_nearby));
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


}
