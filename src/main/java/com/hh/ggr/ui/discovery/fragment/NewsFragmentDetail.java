/*
 * Lazily loads one news channel's articles into a list with pull-to-refresh and load-more. The
 * first time the fragment becomes visible, it shows a loading state and asks the presenter for a
 * token. showDataSuccess takes the TokenBean result and sends the feed request for titleId.
 * Refresh and load-more send the same request again after setting isStart. One shared callback
 * parses each response, replaces or appends the adapter's articles, and updates the empty and
 * load-more states. Tapping a child view of an item opens that item's URL in NewsWebViewActivity.
 */
package com.hh.ggr.ui.discovery.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.hh.ggr.R;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BaseFragmentLazy;
import com.hh.ggr.presenter.discovery.NewsPresenter;
import com.hh.ggr.ui.discovery.adapter.UcNewsAdapter;
import com.hh.ggr.ui.discovery.bean.TokenBean;
import com.hh.ggr.ui.discovery.bean.response.BaseResponse;
import com.hh.ggr.ui.discovery.bean.response.ChannelResponse;
import com.hh.ggr.ui.discovery.bean.response.model.Article;
import com.hh.ggr.ui.discovery.bean.response.model.SpecialArticle;
import com.hh.ggr.util.AppUtils;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.view.StateView;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class NewsFragmentDetail extends BaseFragmentLazy<NewsPresenter, BaseBean> implements
        BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private UcNewsAdapter adapter;

    @BindView(R.id.swipe_news)
    SwipeRefreshLayout swipeNews;

    /**
     * Null when initView hands it to the adapter. Each parsed page later assigns a new list here
     * that holds only that page's articles, so the full feed lives in the adapter's data.
     */
    private List<Article> list;
    /**
     * Set by showDataSuccess. onRefresh checks it for null and fetches a token instead of sending
     * a feed request.
     */
    private TokenBean tokenBean;
    /**
     * Holds the most recently parsed page; its articles map resolves the ids of that page's items.
     */
    private ChannelResponse channelResponse;
    private StateView stateView;

    private ObjectMapper mapper = new ObjectMapper();

    /**
     * True for the first load and for each refresh. A load-more sets it to false, and it stays
     * false until the next refresh.
     */
    private boolean isStart = true;

    /**
     * Used when no arguments are set. onCreate overwrites it with the "id" argument, so it becomes
     * null if the bundle lacks that key.
     */
    private String titleId = "100";

    /**
     * fragment实例化
     */
    public static NewsFragmentDetail newInstance(String titleId) {
        // The channel id goes into the arguments bundle rather than a field, so onCreate can read
        // it back after the system recreates the fragment.
        NewsFragmentDetail fragment = new NewsFragmentDetail();
        Bundle bundle = new Bundle();
        bundle.putString("id", titleId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_news;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so titleId is already set when the base class's creation
        // runs.
        Bundle b = getArguments();
        if (b != null) {
            titleId = b.getString("id");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(View RootView) {

        // Binding must come first because the lines below use recyclerView and swipeNews.
        ButterKnife.bind(this, RootView);
        mPresenter = getPresenter();
        mPresenter.attachView(this, getContext());

        // The state view is switched between loading, empty and content by onFirstUserVisible,
        // showDataSuccess and the callback.
        stateView = StateView.inject(swipeNews);

        /* 设置recyclerView的布局样式 */
        LinearLayoutManager recyclerLinear = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(recyclerLinear);
        adapter = new UcNewsAdapter(getActivity(), list);
        // Registers this fragment to receive the adapter's load-more requests for this
        // recyclerView.
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setEnableLoadMore(true);
        recyclerView.setAdapter(adapter);

        swipeNews.setOnRefreshListener(this);
        swipeNews.setColorSchemeResources(R.color.color_FF7E22);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped item from the adapter's current data and passes its URL under
                // the "url" extra, which NewsWebViewActivity reads.
                List<Article> data = adapter.getData();
                String url = data.get(position).getUrl();
                Intent it = new Intent(getActivity(), NewsWebViewActivity.class);
                it.putExtra("url", url);
                startActivity(it);
            }
        });
    }

    /**
     * One callback serves the first load, refresh and load-more. Whether the data is cleared
     * depends on isStart when the request was sent, carried as the request id (1 replaces).
     */
    StringCallback callback = new StringCallback() {

        private String data;
        private Article article;
        private SpecialArticle specialArticle;

        @Override
        public void onError(Call call, Exception e, int id) {
            // A failure stops the spinner and marks load-more as failed. It also replaces the
            // loading view with content, so the existing list stays visible.
            swipeNews.setRefreshing(false);
            adapter.loadMoreFail();
            stateView.showContent();
            ToastShow.show(getContext(), "加载失败");
        }

        @Override
        public void onResponse(String response, int id) {

            // Refresh state is cleared before parsing. Old data is cleared only once the items
            // have been read, so a response that fails to parse keeps the current list.
            swipeNews.setRefreshing(false);
            adapter.loadMoreComplete();

            try {
                // The envelope's data field is itself a JSON string, so it is parsed a second time
                // into ChannelResponse.
                data = BaseResponse.parseBaseResponse(response).getData();
                channelResponse = mapper.readValue(data, ChannelResponse.class);

                List<ChannelResponse.ChannelItem> items = channelResponse.getItems();
                // Example: with 20 articles shown, a refresh (id 1) whose page has 8 article items
                // leaves 8. A load-more (id 0) with the same page leaves 28.
                if (id == 1 && items != null) {
                    adapter.getData().clear();
                }

                // An empty page ends load-more, so scrolling requests no further pages. The empty
                // state shows only when no articles remain.
                if (items.size() == 0) {
                    if (adapter.getData().isEmpty()) {
                        stateView.showEmpty();
                    }
                    adapter.loadMoreEnd();
                } else {
                    // The count includes every item, special items among them, so it can exceed
                    // the number of articles added.
                    ToastShow.show(getContext(), "本次更新了" + String.valueOf(items.size()) + "条内容");
                    list = new ArrayList<>();
                    /* 添加集合 */
                    for (ChannelResponse.ChannelItem item : items) {
                        if ("articles".equals(item.getMap())) {
                            String id1 = item.getId();
                            // Only "articles" items reach the list. "specials" items are looked up
                            // into specialArticle but are not added.
                            article = channelResponse.getArticlesMap().get(id1);
                            list.add(article);
                        }
                        if ("specials".equals(item.getMap())) {
                            String id1 = item.getId();
                            specialArticle = channelResponse.getSpecialsMap().get(id1);
                        }
                    }
                    // addData appends this page after whatever the clear above left in place.
                    adapter.addData(list);
                    adapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastShow.show(getContext(), "加载失败");
            }
        }
    };


    /**
     * 设置网络参数
     */
    public void loadChannelFeed(StringCallback callback, String token, String cid) {
        String APP_NAME = "YOUR_UC_APP_ID";
        String BASE_URL = "https://open.uczzd.cn/openiflow/openapi/v3/channel/";
        // Only the channel id in the path, the token, the package name, the app version and the
        // device IMEI vary between requests.
        OkHttpUtils.get()
                .url(BASE_URL + cid)
                .addParams("access_token", token)
                .addParams("app", APP_NAME)
                .addParams("dn", getActivity().getPackageName())
                .addParams("fr", "android")
                .addParams("ve", AppUtils.getAppVersion(getActivity()))
                .addParams("imei", AppUtils.getPhoneIMEI(getActivity()))
                .addParams("nt", "99")
                .id(isStart ? 1 : 0)
                .build()
                .execute(callback);
    }

    /**
     * 懒加载数据
     */
    @Override
    protected void onFirstUserVisible() {
        stateView.showLoading();
        mPresenter.getToken();
    }

    @Override
    public void showDataSuccess(BaseBean datas) {
        super.showDataSuccess(datas);
        // Content shows as soon as any result arrives. With null data, no feed request is sent and
        // the list stays as it is.
        stateView.showContent();
        if (datas.getData() != null) {
            // The cast assumes the presenter's data is a TokenBean.
            tokenBean = (TokenBean) datas.getData();
            loadChannelFeed(callback, tokenBean.getAccess_token(), titleId);
        }
    }


    @Override
    public void onLoadMoreRequested() {
        // The request runs on a later pass of the main loop. Clearing isStart first makes its
        // response append rather than replace.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                isStart = false;
                loadChannelFeed(callback, tokenBean.getAccess_token(), titleId);
            }
        });
    }

    @Override
    public void onRefresh() {
        swipeNews.post(new Runnable() {
            @Override
            public void run() {
                // Set before the token check, so the request sent once a token arrives through
                // showDataSuccess also replaces the list.
                isStart = true;
                if (tokenBean == null) {
                    // Without a token, the spinner stops at once and only a token is requested.
                    swipeNews.setRefreshing(false);
                    mPresenter.getToken();
                    return;
                }
                loadChannelFeed(callback, tokenBean.getAccess_token(), titleId);
            }
        });
    }
}
