/*
 * Binds each AddCategoryBean into a row by writing its tname into name_txt, using an empty string
 * when the name is null.
 */
package com.hh.ggr.ui.tag.adapter;

import com.hh.ggr.R;
import com.hh.ggr.ui.tag.bean.AddCategoryBean;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;

public class ShowTagAdapter extends BaseQuickAdapter<AddCategoryBean, BaseViewHolder> {
    public ShowTagAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddCategoryBean item) {
        helper.setText(R.id.name_txt,item.getTname()!=null?item.getTname():"");
    }
}
