/*
 * Builds a row of title views from an adapter and puts the adapter's indicator in the same frame
 * beneath them, then drives both from pager callbacks. setAdapter, or setAdjustMode once an
 * adapter exists, rebuilds the whole view tree. onPageScrolled feeds the indicator, gives each
 * title an enter fraction and, when the row scrolls, centres it between the current and next
 * title. onPageSelected sets every title to selected or deselected and then reuses onPageScrolled
 * with zero offset. The title list is shared with the indicator, which reads the titles' positions
 * to draw.
 */
package com.hh.ggr.view.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.hh.ggr.view.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.hh.ggr.view.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.hh.ggr.view.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of titles from a CommonNavigatorAdapter with its indicator drawn beneath them. In adjust
 * mode the titles share the width (by getTitleWeight); otherwise they keep their own width and
 * the row scrolls to keep the selected one centred.
 */
public class CommonNavigator extends FrameLayout {

    private boolean adjustMode;
    private CommonNavigatorAdapter adapter;
    private HorizontalScrollView scrollView;
    private IPagerIndicator indicator;
    /**
     * Title views in page order. The list is cleared and refilled on each build, and this same
     * list object is handed to the indicator.
     */
    private final List<View> titles = new ArrayList<>();

    public CommonNavigator(Context context) {
        super(context);
    }

    /**
     * Without an adapter only the flag is stored; it takes effect at the next setAdapter, because
     * build reads the adapter.
     */
    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
        if (adapter != null) {
            build();
        }
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        build();
    }

    private void build() {
        removeAllViews();
        titles.clear();
        Context context = getContext();
        FrameLayout frame = new FrameLayout(context);
        if (adjustMode) {
            scrollView = null;
            addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new HorizontalScrollView(context);
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.setFillViewport(true);
            scrollView.addView(frame, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        indicator = adapter.getIndicator(context);
        // The indicator goes into the frame before the row, so it is drawn under the titles. An
        // indicator that is not a View still gets callbacks but adds nothing to the layout.
        if (indicator instanceof View) {
            frame.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        LinearLayout row = new LinearLayout(context);
        frame.addView(row, new LayoutParams(adjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT));
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View title = (View) adapter.getItemView(context, i);
            // In adjust mode each title gets zero width and a weight, so two titles with weights 1
            // and 2 take a third and two thirds of the width.
            LinearLayout.LayoutParams lp = adjustMode
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, adapter.getTitleWeight(context, i))
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            row.addView(title, lp);
            titles.add(title);
        }
        if (indicator != null) {
            indicator.onTitlesProvided(titles);
        }
        // Starts with the first page selected, which also sends position 0 to the indicator.
        onPageSelected(0);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        int count = titles.size();
        for (int i = 0; i < count; i++) {
            // Example: position 2 with offset 0.25 gives title 2 an enter of 0.75, title 3 an
            // enter of 0.25, and every other title 0.
            float enter = i == position ? 1 - positionOffset : i == position + 1 ? positionOffset : 0;
            ((IPagerTitleView) titles.get(i)).onScrolled(i, count, enter);
        }
        // Scrolls so the view's centre sits between the two titles' centres; at the last page both
        // are the same title. With centres 150 and 250, offset 0.5 and a 300 px wide view, it
        // scrolls to 200 − 150 = 50.
        if (scrollView != null && position >= 0 && position < count) {
            View a = titles.get(position);
            View b = titles.get(Math.min(position + 1, count - 1));
            float centerA = (a.getLeft() + a.getRight()) / 2f;
            float centerB = (b.getLeft() + b.getRight()) / 2f;
            scrollView.scrollTo((int) (centerA + (centerB - centerA) * positionOffset - scrollView.getWidth() / 2f), 0);
        }
    }

    public void onPageSelected(int position) {
        int count = titles.size();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) titles.get(i);
            if (i == position) {
                title.onSelected(i, count);
            } else {
                title.onDeselected(i, count);
            }
        }
        onPageScrolled(position, 0, 0);
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
    }

    public void onPageScrollStateChanged(int state) {
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
    }
}
