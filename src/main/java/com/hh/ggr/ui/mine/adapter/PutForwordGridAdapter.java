/*
 * Shows amount strings as "<amount>元" tiles sized to fit three across the screen, with one tile
 * drawn in the selected style. setSelectPosition stores the chosen index and refreshes the whole
 * grid. The context must be an Activity, since its resolution sets the tile size.
 */
package com.hh.ggr.ui.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.hh.ggr.R;
import com.hh.ggr.util.ScreenUtil;
import com.hh.ggr.util.Utils;
import com.hh.ggr.view.adapter.superAdapter.SuperAdapter;
import com.hh.ggr.view.adapter.superAdapter.SuperViewHolder;

public class PutForwordGridAdapter extends SuperAdapter<String> {
    private Context context;
    private int mScreenWidth;
    private int mWidth;
    private int mHeight;

    /**
     * Defaults to 0, so the first tile looks selected until setSelectPosition is called.
     */
    private int selectPosition;

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    public PutForwordGridAdapter(Context context, int layoutId) {
        super(context, layoutId);
        this.context = context;
        mScreenWidth = ScreenUtil.getResolution((Activity) context)[0];
        // Four 15dp gaps are removed before splitting into three columns. For example, at 1080 px
        // with 15dp = 45 px: (1080 − 180) / 3 = 300 px wide, and the height below is 150 px.
        mWidth = Math.round((mScreenWidth - Math.round(Utils.dip2px(context, 15.0F) * 4)) / 3);
        mHeight = Math.round(mWidth / 2);

    }

    @Override
    public void convert(SuperViewHolder viewHolder, String item, int position) {
        TextView view = (TextView) viewHolder.getView(R.id.tv_money);
        view.getLayoutParams().width = mWidth;
        view.getLayoutParams().height = mHeight;
        view.setText(item + "元");

        // Both branches set the background and the text color, so a recycled tile never keeps the
        // selected style.
        if (selectPosition == position) {
            view.setBackground(context.getResources().getDrawable(R.drawable.bg_put_farward_on));
            view.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            view.setBackground(context.getResources().getDrawable(R.drawable.bg_put_farward_off));
            view.setTextColor(context.getResources().getColor(R.color.color_333333));
        }
    }
}
