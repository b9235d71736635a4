/*
 * Gives each row the layout registered for its item's type. getDefItemViewType reads the type from
 * the item, and onCreateDefViewHolder turns that type into a layout through the table filled by
 * addItemType.
 */
package com.hh.ggr.view.adapter.brvahadapter;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import com.hh.ggr.view.adapter.brvahadapter.entity.MultiItemEntity;

import java.util.List;

/**
 * BaseQuickAdapter whose rows take the layout registered for their item's type.
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder>
        extends BaseQuickAdapter<T, K> {

    private final SparseIntArray layouts = new SparseIntArray();

    /**
     * Passes layout id 0 to the base class because every data row's layout comes from the
     * registered types instead.
     */
    public BaseMultiItemQuickAdapter(List<T> data) {
        super(0, data);
    }

    /**
     * Call this for every type the data can report before rows are created. SparseIntArray.get
     * returns 0 for a type that was never registered.
     */
    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, layouts.get(viewType));
    }
}
