/*
 * Binds each category item to a row that shows its name, with a different tag background when the
 * item is selected. Clicks on a delete button go through the base adapter's child-click
 * registration, and the button's visibility comes from position and size values set from outside.
 */
package com.hh.ggr.ui.join.adapter;

import android.content.Context;
import android.widget.TextView;

import com.hh.ggr.R;
import com.hh.ggr.ui.join.bean.CompanyTypeBean;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;

public class CompanyTypeAdapter extends BaseQuickAdapter<CompanyTypeBean.ListBean.ItemsBean, BaseViewHolder> {
    private Context context;
    private int position;
    private int size;

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public CompanyTypeAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CompanyTypeBean.ListBean.ItemsBean t) {

        TextView textView = helper.getView(R.id.tv_menu_detail);
        // A null name is shown as empty text instead of being passed to setText.
        textView.setText(t.getName() != null ? t.getName() : "");


        if (t.isSelected()) {
            ((TextView) helper.getView(R.id.tv_menu_detail)).setBackground(context.getResources().getDrawable(R.drawable.bg_categories_tag_2));
        } else {
            ((TextView) helper.getView(R.id.tv_menu_detail)).setBackground(context.getResources().getDrawable(R.drawable.bg_categories_tag));
        }

        // position and size belong to the whole adapter, not the row being bound, so every row
        // shows the button while position equals size minus one. Example: both left at 0 gives 0
        // == -1, so the button is hidden.
        helper.addOnClickListener(R.id.btn_delete)
                .setVisible(R.id.btn_delete,position==size-1 );

    }
}
