/*
 * Binds grandson-level tags into a list, showing each title over a color_FF7E22 background when
 * the item is selected and a white one otherwise. Exceptions during binding are printed rather
 * than rethrown.
 */
package com.hh.ggr.ui.tag.adapter;

import android.content.Context;
import android.widget.TextView;

import com.hh.ggr.R;
import com.hh.ggr.ui.tag.bean.CategoriesMenuDetailBean;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;

public class CategoriesThingAdapter extends BaseQuickAdapter<CategoriesMenuDetailBean.InfoBean.ChildrenBean.GrandsonBean, BaseViewHolder> {
    private Context context;

    public CategoriesThingAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoriesMenuDetailBean.InfoBean.ChildrenBean.GrandsonBean item) {
        try {
            TextView tvTitle = helper.getView(R.id.tv_menu_detail);
            // A null title becomes an empty string.
            tvTitle.setText(item.getTitle() != null ? item.getTitle() : "");
            // Both branches set the background, so a recycled row never keeps a previous item's
            // highlight.
            if (item.isSelected()) {
                ((TextView) helper.getView(R.id.tv_menu_detail)).setBackgroundColor(context.getResources().getColor(R.color.color_FF7E22));
            } else {
                ((TextView) helper.getView(R.id.tv_menu_detail)).setBackgroundColor(context.getResources().getColor(R.color.white));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
