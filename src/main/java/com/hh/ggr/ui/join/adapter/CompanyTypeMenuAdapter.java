/*
 * Renders the menu of category groups, where each row shows the group name and a count that is
 * hidden when it is zero. The row at selectedPosi is highlighted with orange text on white and a
 * visible selection icon. Every other row gets black text on a transparent background.
 */
package com.hh.ggr.ui.join.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.hh.ggr.R;
import com.hh.ggr.ui.join.bean.CompanyTypeBean;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;

public class CompanyTypeMenuAdapter extends BaseQuickAdapter<CompanyTypeBean.ListBean, BaseViewHolder> {

    private Activity context;

    /**
     * Layout position of the highlighted row. It defaults to 0, so the first row is highlighted
     * until this is set.
     */
    private int selectedPosi;

    public void setSelectedPosi(int selectedPosi) {
        this.selectedPosi = selectedPosi;
        // Rebinds every row so that the old highlight is cleared and the new one is drawn.
        notifyDataSetChanged();
    }

    public CompanyTypeMenuAdapter(Activity context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyTypeBean.ListBean t) {
        try {
            // Text color, background and icon all use this same position comparison, so the three
            // stay in step.
            int posi = helper.getLayoutPosition() ;
            helper.setText(R.id.title_text1, t.getName());
            helper.setText(R.id.tv_number, String.valueOf(t.getNum()));
            helper.setVisible(R.id.tv_number, t.getNum() != 0);
            View select_view = helper.getView(R.id.select_icon);
            TextView title_view = helper.getView(R.id.title_text1);
            title_view.setTextColor(selectedPosi == posi ? context.getResources().getColor(R.color.color_ff7e00) : context.getResources().getColor(R.color.black));
            title_view.setBackgroundColor(selectedPosi == posi ? context.getResources().getColor(R.color.white) : context.getResources().getColor(R.color.color_00000000));
            select_view.setVisibility(selectedPosi == posi ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
