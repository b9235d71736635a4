package com.hh.ggr.view.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

import com.hh.ggr.view.magicindicator.UIUtil;

/**
 * A text title whose colour blends from the normal to the selected colour as its page scrolls in.
 */
public class ColorTransitionPagerTitleView extends SimplePagerTitleView {

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onScrolled(int index, int totalCount, float enterPercent) {
        setTextColor(UIUtil.blend(mNormalColor, mSelectedColor, enterPercent));
    }
}
