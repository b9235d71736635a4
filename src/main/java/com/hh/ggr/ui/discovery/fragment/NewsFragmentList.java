/*
 * Lazily builds the news tab bar and pager from the channel list. On first visibility it shows a
 * loading state and asks the presenter for a token. showDataSuccess passes the token to
 * loadChannels, whose callback parses the channel list, drops nine channels by name and hands the
 * rest to initNavigator. initNavigator builds the title indicator and a ViewPager from that same
 * list, so tab i and page i refer to the same channel. It keeps them in step both ways: a title
 * click selects its page, and page events are forwarded to the indicator.
 */
package com.hh.ggr.ui.discovery.fragment;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.hh.ggr.R;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BaseFragmentLazy;
import com.hh.ggr.presenter.discovery.NewsPresenter;
import com.hh.ggr.ui.discovery.adapter.NewsViewPagerAdapter;
import com.hh.ggr.ui.discovery.bean.TokenBean;
import com.hh.ggr.ui.discovery.bean.response.BaseResponse;
import com.hh.ggr.ui.discovery.bean.response.ChannelsResponse;
import com.hh.ggr.ui.discovery.bean.response.model.ChannelInfo;
import com.hh.ggr.util.AppUtils;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.view.StateView;
import com.hh.ggr.view.magicindicator.MagicIndicator;
import com.hh.ggr.view.magicindicator.UIUtil;
import com.hh.ggr.view.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.hh.ggr.view.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.hh.ggr.view.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.hh.ggr.view.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.hh.ggr.view.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.hh.ggr.view.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;

public class NewsFragmentList extends BaseFragmentLazy<NewsPresenter , BaseBean> {

    @BindView(R.id.magic_indicator_news)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager_news)
    ViewPager viewPager;

    /**
     * Wraps viewPager. It shows loading from onFirstUserVisible and switches to content only after
     * initNavigator returns.
     */
    private StateView stateView;

    /**
     * Replaced by a new adapter each time a channel response is applied.
     */
    private NewsViewPagerAdapter adapter;
    /**
     * Set from the token result and read only for its access token.
     */
    private TokenBean tokenBean;

    private ObjectMapper mapper = new ObjectMapper();

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_news_list;
    }

    @Override
    protected void initView(View RootView) {

        ButterKnife.bind(this, RootView);
        mPresenter = getPresenter();
        mPresenter.attachView(this, getContext());

        // Must follow binding, since viewPager is null until ButterKnife.bind runs.
        stateView = StateView.inject(viewPager);
    }

    /**
     * An error only shows a toast, so the loading state stays. A response shows content after the
     * tabs are built; a parse failure shows the same toast and keeps the loading state.
     */
    StringCallback callback = new StringCallback() {

        private String data;
        private ChannelsResponse channelsResponse;

        @Override
        public void onError(Call call, Exception e, int id) {
            ToastShow.show(getContext(), "连接失败");
        }

        @Override
        public void onResponse(String response, int id) {

            try {
                // The envelope's data field is a JSON string, so it is parsed a second time into
                // ChannelsResponse.
                data = BaseResponse.parseBaseResponse(response).getData();
                channelsResponse = mapper.readValue(data, ChannelsResponse.class);
                // The list is filtered in place. If getChannel returns null, iterator() throws and
                // the catch shows the toast.
                List<ChannelInfo> channels = channelsResponse.getChannel();

                // Removal goes through the iterator; removing from the list directly inside this
                // loop would throw ConcurrentModificationException. Names are compared exactly. A
                // channel with a null name matches none of these and is kept.
                for(Iterator it = channels.iterator(); it.hasNext();){
                    // String.valueOf turns a null name into text, so the equals calls below never
                    // receive null.
                    String name = String.valueOf(((ChannelInfo) it.next()).getName());
                    if(name.equals("家居")){
                        it.remove();
                    }else if(name.equals("留学")){
                        it.remove();
                    }else if(name.equals("本地")){
                        it.remove();
                    }else if(name.equals("商业")){
                        it.remove();
                    }else if(name.equals("美文")){
                        it.remove();
                    }else if(name.equals("健身")){
                        it.remove();
                    }else if(name.equals("职场")){
                        it.remove();
                    }else if(name.equals("干货")){
                        it.remove();
                    }else if(name.equals("收藏")){
                        it.remove();
                    }
                }

                // Tabs and pages both use the filtered list, so removed channels appear in
                // neither. Example: 15 channels, 3 of them with these names, yield 12 tabs and 12
                // pages.
                initNavigator(channels);

                // Reached only if initNavigator returns without throwing. Otherwise the loading
                // state stays.
                stateView.showContent();

            } catch (Exception e) {
                e.printStackTrace();
                ToastShow.show(getContext(), "连接失败");
            }
        }
    };



    /**
     * Unlike the feed request, this one has no channel id in the path and no request id, so every
     * response goes through the same parsing.
     */
    public void loadChannels(StringCallback callback, String token) {
        String APP_NAME = "YOUR_UC_APP_ID";
        String BASE_URL = "https://open.uczzd.cn/openiflow/openapi/v3/channels/";
        OkHttpUtils.get()
                .url(BASE_URL)
                .addParams("access_token", token)
                .addParams("app", APP_NAME)
                .addParams("dn", getActivity().getPackageName())
                .addParams("fr", "android")
                .addParams("ve", AppUtils.getAppVersion(getActivity()))
                .addParams("imei", AppUtils.getPhoneIMEI(getActivity()))
                .addParams("nt", "99")
                .build()
                .execute(callback);
    }

    /**
     * The list is final because the adapter below reads it later for counts, titles and clicks.
     */
    private void initNavigator(final List<ChannelInfo> channels) {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // With adjust mode off, titles are not stretched to share the bar's width equally.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list gives zero titles here.
                return channels == null ? 0 : channels.size();
            }

            @Override
            public IPagerTitleView getItemView(Context context, final int index) {
                final ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                // The same index names the title and selects the page in the click listener below.
                colorTransitionPagerTitleView.setText(channels.get(index).getName());
                colorTransitionPagerTitleView.setTextSize(14);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.color_666666));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.color_FF7E22));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Selecting the page fires onPageSelected below, which moves the indicator
                        // to this title.
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Height and width pass through UIUtil.dip2px, while the y offset and radius below
                // are passed unconverted. MODE_EXACTLY draws the line at this set width instead of
                // the title's width.
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 15));
                indicator.setYOffset(20);
                indicator.setRoundRadius(10);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                List<String> colorList = new ArrayList<>();
                colorList.add("#FF7E22");
                // There is one color, so the line uses it on every tab.
                indicator.setColorList(colorList);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // The child fragment manager makes the page fragments children of this fragment.
        adapter = new NewsViewPagerAdapter(getChildFragmentManager(),channels, getContext());
        viewPager.setAdapter(adapter);
        // The limit equals the channel count, so swiping never tears down a page fragment once it
        // exists. With 12 channels, 12 pages on each side of the current one are kept.
        viewPager.setOffscreenPageLimit(channels.size());
        // Without forwarding these three events, the indicator would not follow swipes.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    @Override
    protected void onFirstUserVisible() {
        // The loading state stays on screen until a channel response is applied. Connection errors
        // only toast.
        stateView.showLoading();
        mPresenter.getToken();
    }

    @Override
    public void showDataSuccess(BaseBean datas) {
        super.showDataSuccess(datas);
        // With null data, nothing is requested and the loading state remains.
        if (datas.getData() != null) {
            tokenBean = (TokenBean) datas.getData();
            loadChannels(callback, tokenBean.getAccess_token());
        }
    }

}
