/*
 * Binds each child category of a menu into a list row, showing its title and, only when non-zero,
 * its count. The one row whose layout position equals the stored selection is highlighted. Calling
 * setSelectedPosi rebinds every row, so the old highlight clears as the new one appears; the
 * activity passed in supplies the color resources.
 */
package com.hh.ggr.ui.tag.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.hh.ggr.R;
import com.hh.ggr.ui.tag.bean.CategoriesMenubean;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;

public class CategoriesMenuAdapter extends BaseQuickAdapter<CategoriesMenubean.InfoBean.ChildBean, BaseViewHolder> {
    private Activity context;
    private int selectedPosi;

    /**
     * Stores the highlighted position and rebinds all rows; a value that matches no row leaves
     * every row unhighlighted.
     */
    public void setSelectedPosi(int selectedPosi) {
        this.selectedPosi = selectedPosi;
        notifyDataSetChanged();
    }

    public CategoriesMenuAdapter(Activity context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoriesMenubean.InfoBean.ChildBean item) {
        try {
            int nPosition = helper.getLayoutPosition();
            helper.setText(R.id.title_text1, item.getTitle())
                    .setText(R.id.tv_number, String.valueOf(item.getNum()))
                    .setVisible(R.id.tv_number, item.getNum() != 0);
            View view = helper.getView(R.id.select_icon);
            TextView textTitle = helper.getView(R.id.title_text1);
            // The selected row gets color_ff7e00 text, a visible select icon and a white
            // background; every other row gets black text, a hidden icon and a transparent
            // background, so recycled rows lose an old highlight.
            textTitle.setTextColor(selectedPosi == nPosition ? context.getResources().getColor(R.color.color_ff7e00) : context.getResources().getColor(R.color.black));
            view.setVisibility(selectedPosi == nPosition ? View.VISIBLE : View.GONE);
            textTitle.setBackgroundColor(selectedPosi == nPosition ? context.getResources().getColor(R.color.white) : context.getResources().getColor(R.color.color_00000000));
        } catch (Exception e) {
            // A failure while binding one item is printed and swallowed, leaving that row partly
            // filled instead of crashing the list.
            e.printStackTrace();
        }
    }
}
