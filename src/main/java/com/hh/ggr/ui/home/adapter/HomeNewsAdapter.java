/*
 * Binds each HomeHintBean to a notice row, showing empty text for a null title or content, and
 * shows the more button only when turn_url is non-null.
 */
package com.hh.ggr.ui.home.adapter;

import com.hh.ggr.R;
import com.hh.ggr.ui.home.bean.HomeHintBean;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;

/**
 * 首页公告列表
 */
public class HomeNewsAdapter extends BaseQuickAdapter<HomeHintBean, BaseViewHolder> {

    public HomeNewsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeHintBean item) {
        helper.setText(R.id.tv_title, item.getTitle() != null ? item.getTitle() : "")
                .setText(R.id.tv_content, item.getContent() != null ? item.getContent() : "")
                .setVisible(R.id.btn_more, item.getTurn_url() != null)
        ;
    }
}
