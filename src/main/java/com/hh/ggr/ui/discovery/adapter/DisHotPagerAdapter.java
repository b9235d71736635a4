/*
 * Drives an auto-scrolling banner: a pager adapter that also listens to its own ViewPager, so that
 * a row of indicator dots and a title view stay in step with the current page. Items may be
 * DisListBean.BannerBean or DisBannerBean.ListBean, and each page shows the item's cover image.
 * Page indices run far past the list size and are folded back with position modulo size; dots,
 * titles and items all use that folded index, which curPosition stores. setData must be called
 * before pages are shown, since it builds the dots and titles that onPageSelected indexes.
 */
package com.hh.ggr.ui.discovery.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hh.ggr.R;
import com.hh.ggr.ui.discovery.bean.DisBannerBean;
import com.hh.ggr.ui.discovery.bean.DisListBean;
import com.hh.ggr.util.ImageLoaderHelper;
import com.hh.ggr.util.ScreenUtil;
import com.hh.ggr.view.AutoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class DisHotPagerAdapter<T> extends PagerAdapter implements ViewPager.OnPageChangeListener {

    private Context context;
    private List<T> hotTopicList;
    private int mScreenWidth;
    private int mPicWidth;
    private int mPicHeight;
    private int curPosition;

    private LinearLayout mDots;
    private TextView mTitle;
    private List<String> titles;
    private AutoScrollViewPager mViewPager;

    public DisHotPagerAdapter(Context context, LinearLayout mDots, TextView mTitle, AutoScrollViewPager mViewPager) {
        this.context = context;
        this.mDots = mDots;
        this.mTitle = mTitle;
        this.mViewPager = mViewPager;
        mViewPager.setOnPageChangeListener(this);

        // Context must be an Activity for this cast. The banner height keeps a 750:300 ratio to
        // the screen width, e.g. 1080 px wide gives 1080*300/750 = 432 px, and is written straight
        // into the pager's layout params.
        mScreenWidth = ScreenUtil.getResolution((Activity) context)[0];
        mPicWidth = mScreenWidth;
        mPicHeight = (mPicWidth * 300) / 750;

        mViewPager.getLayoutParams().height = mPicHeight;
    }

    public void setData(List<T> hotTopicList) {
        this.hotTopicList = hotTopicList;
        initDots();
        // A shorter new list can leave curPosition past the end, so it falls back to the first
        // item before the dot and the title are indexed.
        if (curPosition >= titles.size()) {
            curPosition = 0;
        }
        mTitle.setText(titles.size() > 0 ? titles.get(curPosition) : "");
        View dot = mDots.getChildAt(curPosition);
        if (dot != null) {
            dot.setBackgroundResource(R.mipmap.ads_dot_select);
        }
    }

    public List<T> getData() {
        return hotTopicList;
    }

    private void initDots() {

        // titles gets one entry per item so it stays index-aligned with the dots. Both are rebuilt
        // from scratch, but a null list leaves titles empty and the old dots in place.
        titles = new ArrayList<>();
        if (hotTopicList != null) {
            if (mDots.getChildCount() > 0) {
                mDots.removeAllViews();
            }

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // The margin is in pixels, and the same params object is shared by every dot.
            lp.leftMargin = 8;
            for (int i = 0; i < hotTopicList.size(); i++) {
                titles.add("");
                ImageView iv = new ImageView(context);
                iv.setBackgroundResource(R.mipmap.ads_dot_default);
                mDots.addView(iv, lp);
            }
        }
    }

    @Override
    public int getCount() {
        // MAX_VALUE makes swiping practically endless in both directions once data exists. Zero
        // pages are shown while the list is null or empty.
        return hotTopicList != null && !hotTopicList.isEmpty() ? Integer.MAX_VALUE : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView iv = null;
        if (hotTopicList != null) {
            String imgUrl = null;
            // The page index is folded onto the list, e.g. with 3 items position 7 shows item 1.
            // Items of any other type, or items with an empty cover, produce no view, and null is
            // returned.
            if (hotTopicList.get(position % hotTopicList.size()) instanceof DisListBean.BannerBean) {
                DisListBean.BannerBean ht = (DisListBean.BannerBean) hotTopicList.get(position % hotTopicList.size());
                imgUrl = ht.getCover();
            } else if (hotTopicList.get(position % hotTopicList.size()) instanceof DisBannerBean.ListBean) {
                DisBannerBean.ListBean ht = (DisBannerBean.ListBean) hotTopicList.get(position % hotTopicList.size());
                imgUrl = ht.getCover();
            }

            if (!TextUtils.isEmpty(imgUrl)) {
                iv = new ImageView(context);
                iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoaderHelper.getInstance().setImage(iv, imgUrl);
            }
        }
        if (iv != null) {
            container.addView(iv);
        }
        return iv;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Clears the dot stored in curPosition before highlighting the new folded index, so the
     * previous page's dot does not stay selected.
     */
    @Override
    public void onPageSelected(int position) {
        mDots.getChildAt(curPosition).setBackgroundResource(R.mipmap.ads_dot_default);
        mDots.getChildAt(position % hotTopicList.size()).setBackgroundResource(R.mipmap.ads_dot_select);
        mTitle.setText(titles.get(position % hotTopicList.size()));
        curPosition = position % hotTopicList.size();
    }
}
