/*
 * Binds title and icon grid entries, forcing each entry's container height to one sixth of the
 * screen width so the entries stay proportional on any display.
 */
package com.hh.ggr.ui.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.hh.ggr.R;
import com.hh.ggr.ui.mine.bean.MineTypeBean;
import com.hh.ggr.util.ScreenUtil;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;

public class MineTypeAdapter extends BaseQuickAdapter<MineTypeBean, BaseViewHolder> {

    private int mScreenWidth;
    private int mHight;

    public MineTypeAdapter(Context context, int layoutResId) {
        super(layoutResId);
        // The context is cast to Activity to read the screen resolution, so passing a non-Activity
        // context fails here.
        mScreenWidth = ScreenUtil.getResolution((Activity) context)[0];
        // Integer division: a width of 1080 px gives 180 px, and 1081 px also gives 180 px.
        mHight = mScreenWidth / 6;

    }

    @Override
    protected void convert(BaseViewHolder helper, MineTypeBean item) {
        LinearLayout rl = (LinearLayout) helper.getView(R.id.type_content);
        ViewGroup.LayoutParams lp = rl.getLayoutParams();
        lp.height = mHight;
        helper.setText(R.id.type_title, item.title).setImageResource(R.id.type_img, item.src);

    }
}
