/*
 * A centred, single-line TextView with 10 dp side padding that switches between two colours when
 * the navigator reports selection. Scroll progress is ignored, so the colour changes only on
 * selection.
 */
package com.hh.ggr.view.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.hh.ggr.view.magicindicator.UIUtil;
import com.hh.ggr.view.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A text title that takes the selected colour when its page is chosen.
 */
public class SimplePagerTitleView extends TextView implements IPagerTitleView {

    /**
     * Both colours start at 0, a fully transparent colour, until their setters are called.
     */
    protected int mNormalColor;
    protected int mSelectedColor;

    public SimplePagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
    }

    /**
     * Left empty so the text keeps its colour during a drag; ColorTransitionPagerTitleView
     * overrides it to blend the colours.
     */
    @Override
    public void onScrolled(int index, int totalCount, float enterPercent) {
    }
}
