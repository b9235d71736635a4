/*
 * Binds each TagBean into a row by writing its title into tv_tag; ManageTagAdapter creates one of
 * these for each group row's nested tag list.
 */
package com.hh.ggr.ui.tag.adapter;

import com.hh.ggr.R;
import com.hh.ggr.ui.tag.bean.TagBean;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;

public class TagAdapter extends BaseQuickAdapter<TagBean, BaseViewHolder> {
    public TagAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TagBean item) {
        helper.setText(R.id.tv_tag,item.title);
    }
}
