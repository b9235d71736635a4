/*
 * Shows a live news screen: a list filled straight from the launching intent's "list" extra, and
 * an auto-scrolling ad banner filled later from the presenter's result. initView attaches the
 * presenter before asking it for ads by province, and the answer arrives in showDataSuccess, which
 * loads the banner adapter. Tapping a list item or a banner page opens WebTextActivity with that
 * item's URL. The banner's height is fixed to a 300:750 ratio of its width just before it is first
 * drawn, and it auto-scrolls only between onResume and onPause.
 */
package com.hh.ggr.ui.home.acticity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.ggr.R;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.presenter.home.HintNewsPresenter;
import com.hh.ggr.ui.home.adapter.HomeNewsAdPagerAdapter;
import com.hh.ggr.ui.home.adapter.HomeNewsAdapter;
import com.hh.ggr.ui.home.bean.HomeHintAdBean;
import com.hh.ggr.ui.home.bean.HomeHintBean;
import com.hh.ggr.ui.mine.web.WebTextActivity;
import com.hh.ggr.util.StatusBarUtil;
import com.hh.ggr.view.AutoScrollViewPager;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;

import java.util.List;

/**
 * 功能:实时动态
 */
public class HintNewsActivity extends BaseActivity<HintNewsPresenter, BaseBean> {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.fl_dis_banner)
    FrameLayout flDisBanner;
    @BindView(R.id.find_group_vp_adv)
    AutoScrollViewPager autoScrollViewPager;
    @BindView(R.id.group_ll_dots)
    LinearLayout docLinearLayout;

    HomeNewsAdapter adapter;
    private HomeNewsAdPagerAdapter adPagerAdapter;

    @BindView(R.id.title_text)
    TextView titleText;
    @Override
    public int getLayoutId() {
        return R.layout.activity_hint_news;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.title));

        titleText.setText("实时动态");

        // The presenter must be attached here, before getNewsAd is called further down.
        mPresenter = getPresenter();
        mPresenter.attachView(this,getApplicationContext());

        // Pages advance every 5000 ms, wrap around from the last page to the first, and pause
        // while the banner is touched.
        autoScrollViewPager.setInterval(5000L);
        autoScrollViewPager.setCycle(true);
        autoScrollViewPager.setStopScrollWhenTouch(true);
        adapter = new HomeNewsAdapter(R.layout.item_home_news);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<HomeHintBean> list = adapter.getData();
                // Only a null turn_url is skipped, so an empty string still opens the web screen.
                if(list.get(position).getTurn_url() != null){
                    Intent intent = new Intent(HintNewsActivity.this, WebTextActivity.class);
                    intent.putExtra("title","");
                    intent.putExtra("url",list.get(position).getTurn_url());
                    startActivity(intent);
                }
            }
        });

        // The adapter receives the dot container and the pager so it can manage the page indicator
        // dots itself.
        adPagerAdapter = new HomeNewsAdPagerAdapter<HomeHintAdBean>(this,docLinearLayout,autoScrollViewPager);
        autoScrollViewPager.setAdapter(adPagerAdapter);

        if(getIntent() != null){
            String province = getIntent().getStringExtra("province");
            // If the extra is absent, province is null and is passed on as is; the banner fills
            // only when the result reaches showDataSuccess.
            mPresenter.getNewsAd(province);
            List<HomeHintBean> list = (List<HomeHintBean>) getIntent().getSerializableExtra("list");
            if(list != null){
                // The list from the intent is shown at once and does not wait for the ad request.
                adapter.setNewData(list);
            }
        }

        // The width is not known until layout, so the height is set in a pre-draw callback that
        // removes itself and runs only once. A 1080 px wide banner gets 1080 * 300 / 750 = 432 px.
        flDisBanner.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                flDisBanner.getViewTreeObserver().removeOnPreDrawListener(this);
                ViewGroup.LayoutParams vp = flDisBanner.getLayoutParams();
                vp.height = ((flDisBanner.getWidth()) * 300) / 750;
                flDisBanner.setLayoutParams(vp);
                return true;
            }
        });

        autoScrollViewPager.setOnSingleTouchListener(new AutoScrollViewPager.SingleTouchListener() {
            @Override
            public void onSingleTouch(int position) {
                // Because the pager cycles, position can exceed the data size, so it is reduced
                // modulo the size: with 3 ads, position 7 maps to index 1.
                List<HomeHintAdBean> data = adPagerAdapter.getData();
                if(data.get(position%data.size()).getRedirect_url() != null && !TextUtils.isEmpty(data.get(position%data.size()).getRedirect_url())){
                    Intent intent = new Intent(HintNewsActivity.this, WebTextActivity.class);
                    intent.putExtra("title","");
                    intent.putExtra("url",data.get(position%data.size()).getRedirect_url());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Scrolling runs only while the screen is in the foreground, and onPause stops it again.
        autoScrollViewPager.startAutoScroll();
    }
    @Override
    public void onPause() {
        super.onPause();
        autoScrollViewPager.stopAutoScroll();
    }

    @Override
    public void showDataSuccess(BaseBean datas) {
        super.showDataSuccess(datas);
        // Only a non-empty list replaces the banner data; a null or empty result leaves any
        // previous ads on screen.
        if(datas.getData() != null){
            List<HomeHintAdBean> list = (List<HomeHintAdBean>) datas.getData();
            if(list.size() != 0){
                adPagerAdapter.setData(list);
                // The adapter must be told about the change, or the pager keeps showing its old
                // pages.
                adPagerAdapter.notifyDataSetChanged();
            }
        }
    }
}
