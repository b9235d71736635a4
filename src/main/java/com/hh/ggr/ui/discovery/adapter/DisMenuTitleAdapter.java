/*
 * Shows a row of menu titles from plain strings or ComListBean.TabBean items. The row whose layout
 * position equals mPosition gets white text on the chosen background, and every other row gets the
 * unselected colors.
 */
package com.hh.ggr.ui.discovery.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.widget.TextView;

import com.hh.ggr.R;
import com.hh.ggr.ui.discovery.bean.ComListBean;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;

public class DisMenuTitleAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    private Context context;

    public DisMenuTitleAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    //设置默认选中的item
    private int mPosition = 0;

    /**
     * Redraws every row so that both the old and the new selection change; position 0 is selected
     * until this is called.
     */
    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
        notifyDataSetChanged();
    }

    /**
     * setBackground needs API 16, which this annotation declares. Items of any other type leave
     * the title text as it was last bound.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void convert(BaseViewHolder helper, T item) {
        TextView tvTitle = helper.getView(R.id.dis_menu_title);

        if (item instanceof String) {
            String menuTab = (String) item;
            tvTitle.setText(menuTab == null ? "" : menuTab);
        } else if (item instanceof ComListBean.TabBean) {
            ComListBean.TabBean menuTab = (ComListBean.TabBean) item;
            tvTitle.setText(menuTab.getTitle() != null ? menuTab.getTitle() : "");
        }

        if (mPosition == helper.getLayoutPosition()) {
            tvTitle.setTextColor(context.getResources().getColor(R.color.white));
            tvTitle.setBackground(context.getResources().getDrawable(R.drawable.dis_menu_choose_bg));
        } else {
            tvTitle.setTextColor(context.getResources().getColor(R.color.color_333333));
            tvTitle.setBackground(context.getResources().getDrawable(R.drawable.dis_menu_n_choose_bg));
        }
    }

}
