/*
 * Binds each system-message row with title, content and time. Null fields are shown as empty text.
 * Any exception is printed and leaves the row partly filled.
 */
package com.hh.ggr.ui.mine.news.adapter;

import com.hh.ggr.R;
import com.hh.ggr.ui.mine.bean.NewsSystemListBean;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;

public class NewsSystemAdapter extends BaseQuickAdapter<NewsSystemListBean.ListBean, BaseViewHolder> {
    public NewsSystemAdapter(int mLayoutResId) {
        super(mLayoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsSystemListBean.ListBean item) {
        // An exception in one setText skips the remaining fields of that row only.
        try {

            helper.setText(R.id.tv_hint_type, item.getTitle() != null ? item.getTitle() : "")
                    .setText(R.id.tv_content, item.getContent() != null ? item.getContent() : "")
                    .setText(R.id.tv_time, item.getCreated_at() != null ? item.getCreated_at() : "");

        }catch (Exception e){e.printStackTrace();}

    }

}
