/*
 * Lists music titles, showing empty text for a null title. The row background is painted "#c2c0c0"
 * when isSelect is true and "#FFFFFF" otherwise, so a recycled row never keeps a stale highlight.
 */
package com.hh.ggr.ui.mine.adapter;

import android.graphics.Color;

import com.hh.ggr.R;
import com.hh.ggr.ui.mine.bean.UserMusicBean;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;

public class VoiceListAdapter extends BaseQuickAdapter<UserMusicBean.ListBean,BaseViewHolder> {
    public VoiceListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserMusicBean.ListBean item) {
        helper.setText(R.id.music_name,item.getTitle()!=null?item.getTitle():"");
        if (item.isSelect()){
            helper.setBackgroundColor(R.id.content_view, Color.parseColor("#c2c0c0"));
        }else {
            helper.setBackgroundColor(R.id.content_view, Color.parseColor("#FFFFFF"));
        }
    }
}
