/*
 * Binds child tags of a category detail into a list, drawing each title over one of two background
 * drawables chosen by the item's selected flag. The adapter also holds a tid, a map of AddobjBean
 * keyed by integer, an add-more flag and a listener for grandson-level tag choices. Binding itself
 * reads only the item's title and selected flag, so a row's look changes only when the item's flag
 * changes and the list is rebound.
 */
package com.hh.ggr.ui.tag.adapter;

import android.content.Context;
import android.widget.TextView;

import com.hh.ggr.R;
import com.hh.ggr.ui.tag.bean.AddobjBean;
import com.hh.ggr.ui.tag.bean.CategoriesMenuDetailBean;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

public class CategoriesPersonAdapter extends BaseQuickAdapter<CategoriesMenuDetailBean.InfoBean.ChildrenBean, BaseViewHolder> {
    private Context context;
    private int tid;
    private ChooseThingTagListener chooseThingTagListener;
    private boolean isAddMore= true;
    private Map<Integer,AddobjBean> addobjBeanMap;

    /**
     * A null map is replaced by a new empty HashMap, so the field is not null after this call;
     * either way all rows are rebound.
     */
    public void setAddobjBeanMap(Map<Integer,AddobjBean> addobjBeanMap){
        if (addobjBeanMap!=null){
            this.addobjBeanMap=addobjBeanMap;
        }else{
            this.addobjBeanMap = new HashMap<>();
        }
        notifyDataSetChanged();
    }

    /**
     * Only stores the flag; unlike the map setter it does not rebind the rows.
     */
    public void isAddMore(boolean isAddMore){
        this.isAddMore = isAddMore;

    }
    public CategoriesPersonAdapter(Context context, int tid, int layoutResId) {
        super(layoutResId);
        this.context = context;
        this.tid = tid;
    }

    public void setChooseThingTagListener(ChooseThingTagListener chooseThingTagListener) {
        this.chooseThingTagListener = chooseThingTagListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoriesMenuDetailBean.InfoBean.ChildrenBean item) {
        TextView tvTitle = helper.getView(R.id.tv_menu_detail);
        // A null title is replaced by an empty string before it is set.
        tvTitle.setText(item.getTitle()!=null?item.getTitle():"");
        // Both branches set a background, so a recycled view never keeps the previous item's
        // drawable.
        if (item.isSelected()) {
            ((TextView) helper.getView(R.id.tv_menu_detail)).setBackground(context.getResources().getDrawable(R.drawable.bg_categories_tag_2));
        } else{
            ((TextView) helper.getView(R.id.tv_menu_detail)).setBackground(context.getResources().getDrawable(R.drawable.bg_categories_tag));
        }
    }

    /**
     * Callback for reporting a grandson-level tag together with a flag for whether it was
     * selected.
     */
    public interface ChooseThingTagListener {
        void sendThingTags(boolean isSelect, CategoriesMenuDetailBean.InfoBean.ChildrenBean.GrandsonBean itemData);

    }
}
