/*
 * Mixes section-head items into the data rows. getDefItemViewType gives items with isHeader set
 * the SECTION_HEADER_VIEW type, and onCreateDefViewHolder inflates the head layout for it.
 * onBindViewHolder sends those rows to convertHead and passes every other row to the base class,
 * which calls convert. Because the type is also reported as fixed, section heads span the whole
 * grid row and skip the appearance animation.
 */
package com.hh.ggr.view.adapter.brvahadapter;

import android.view.ViewGroup;

import com.hh.ggr.view.adapter.brvahadapter.entity.SectionEntity;

import java.util.List;

/**
 * BaseQuickAdapter whose header items (isHeader) take a head layout, filled by convertHead, and
 * span a whole grid row.
 */
public abstract class BaseSectionQuickAdapter<T extends SectionEntity, K extends BaseViewHolder>
        extends BaseQuickAdapter<T, K> {

    /**
     * This value must differ from the base class's fixed types so that section heads are not taken
     * for header, footer or load-more rows.
     */
    public static final int SECTION_HEADER_VIEW = 0x444;
    private final int sectionHeadResId;

    public BaseSectionQuickAdapter(int layoutResId, int sectionHeadResId, List<T> data) {
        super(layoutResId, data);
        this.sectionHeadResId = sectionHeadResId;
    }

    protected abstract void convertHead(K helper, T item);

    @Override
    protected int getDefItemViewType(int position) {
        return mData.get(position).isHeader ? SECTION_HEADER_VIEW : 0;
    }

    @Override
    protected boolean isFixedViewType(int type) {
        // Adding the head type here also stops the base onBindViewHolder from calling convert on
        // heads, which is why this class binds them itself.
        return super.isFixedViewType(type) || type == SECTION_HEADER_VIEW;
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, viewType == SECTION_HEADER_VIEW ? sectionHeadResId : mLayoutResId);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() == SECTION_HEADER_VIEW) {
            // The position is turned into a data index by subtracting the header row, the same way
            // the base class does for convert.
            convertHead(holder, mData.get(position - getHeaderLayoutCount()));
        } else {
            super.onBindViewHolder(holder, position);
        }
    }
}
