/*
 * Drives an endlessly scrolling banner on an AutoScrollViewPager with a row of indicator dots. The
 * constructor registers the adapter as the pager's page-change listener and sets the pager height
 * from the screen width. setData stores the list and rebuilds one dot per item, and
 * instantiateItem maps each pager position to an item by modulo, loading the image of a
 * HomeHintAdBean or SearchAdBean. onPageSelected moves the highlighted dot, and curPosition is the
 * state it shares with setData.
 */
package com.hh.ggr.ui.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hh.ggr.R;
import com.hh.ggr.ui.home.bean.HomeHintAdBean;
import com.hh.ggr.ui.home.bean.SearchAdBean;
import com.hh.ggr.util.ImageLoaderHelper;
import com.hh.ggr.util.ScreenUtil;
import com.hh.ggr.view.AutoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页公告 广告适配器
 */
public class HomeNewsAdPagerAdapter<T> extends PagerAdapter implements ViewPager.OnPageChangeListener{

    private Context context;
    private LinearLayout mDots;
    private List<T> hotTopicList;
    private AutoScrollViewPager mViewPager;
    private int curPosition;
    private List<String> titles;
    private int mScreenWidth,mPicWidth,mPicHeight;

    public HomeNewsAdPagerAdapter(Context context, LinearLayout mDots, AutoScrollViewPager viewPager) {
        super();
        this.context = context;
        this.mDots = mDots;
        this.mViewPager = viewPager;
        viewPager.setOnPageChangeListener(this);
        mScreenWidth = ScreenUtil.getResolution((Activity)context)[0];
        mPicWidth = mScreenWidth; //图片宽度为屏幕宽度
        // Keeps a 750:300 aspect ratio, so a 1080px-wide screen gives a 432px-high banner.
        mPicHeight = mPicWidth * 300 / 750;
        //动态设置图片高度
        viewPager.getLayoutParams().height = mPicHeight;
    }


    //外部设置数据
    public void setData(List<T> hotTopicList){
        // One dot is made per item, and the one at curPosition is highlighted. A curPosition past
        // the end of a shorter list goes back to the first item.
        this.hotTopicList = hotTopicList;
        initDots();
        if (curPosition >= hotTopicList.size()) {
            curPosition = 0;
        }
        // The list must be non-empty, because a dot has to exist at curPosition for getChildAt to
        // return a view.
        mDots.getChildAt(curPosition).setBackgroundResource(R.mipmap.ads_dot_select);
    }

    //外部获取数据
    public List<T> getData(){
        return hotTopicList;
    }

    private void initDots() {
        titles = new ArrayList<>();
        if(hotTopicList != null){
            if(mDots.getChildCount() > 0)
                // 清空原来的点
                mDots.removeAllViews();

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);//设置点的属性
            // The margin is set in raw pixels, so the spacing between dots varies with screen
            // density.
            lp.leftMargin = 8;
            for(int i=0;i<hotTopicList.size();i++){
                titles.add("");
                ImageView iv = new ImageView(context);
                iv.setBackgroundResource(R.mipmap.ads_dot_default);
                mDots.addView(iv,lp);//每条数据添加一个点
            }
        }
    }

    @Override
    public int getCount() {
        // Reporting Integer.MAX_VALUE pages lets the user keep swiping in either direction, and
        // the real item is always chosen by position % size.
        return hotTopicList != null ? Integer.MAX_VALUE : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    //初始化显示内容
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView iv = new ImageView(context);
        if(hotTopicList != null){
            String imgUrl = null;
            // With 3 items, position 7 maps to item 1. An element of any other type leaves imgUrl
            // null and produces a blank ImageView.
            if(hotTopicList.get(position % hotTopicList.size()) instanceof HomeHintAdBean){
                HomeHintAdBean ht = (HomeHintAdBean) hotTopicList.get(position % hotTopicList.size());
                imgUrl = ht.getImg_url();
            }else if(hotTopicList.get(position % hotTopicList.size()) instanceof SearchAdBean){
                SearchAdBean ad = (SearchAdBean) hotTopicList.get(position % hotTopicList.size());
                imgUrl = ad.getImg_url();
            }
            // Even when the URL is empty, the ImageView is still added below, because the pager
            // needs a view for every instantiated position.
            if(!TextUtils.isEmpty(imgUrl)){
                iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoaderHelper.getInstance().setImage(iv, imgUrl);
            }
        }
        container.addView(iv);
        return iv;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same ImageView that instantiateItem returned as its key, which is consistent
        // with the identity check in isViewFromObject.
        container.removeView((View) object);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The previous dot is reset before the new one is highlighted, and curPosition is stored
        // in modulo form so it always indexes a real dot.
        mDots.getChildAt(curPosition).setBackgroundResource(R.mipmap.ads_dot_default);
        mDots.getChildAt(position % hotTopicList.size()).setBackgroundResource(R.mipmap.ads_dot_select);
        curPosition = position % hotTopicList.size();
        //由于我们的广告栏是循环滚动的，因此这里获取item数要 %size
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
