/*
 * Shows a paged feed of discovery posts under a rotating banner, with pull-to-refresh and
 * load-more, and passes likes, friend requests, deletes, complaints and closes on to the
 * presenter. Requests go out through pullToRefresh, and the presenter answers through the
 * DiscoveryDetailView callbacks. Those callbacks use the isStart flag to tell a fresh first page
 * from an appended one. Adapter row callbacks first store the affected row index, author id or
 * checkbox in fields and then call the presenter, so the matching success callback can update that
 * row. EventBus string messages and the detail screen's result also feed back into the list;
 * EventBus registration runs from initView to onDestroy.
 */
package com.hh.ggr.ui.discovery.fragment;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jiguang.share.android.api.AbsPlatform;

import com.hh.ggr.R;
import com.hh.ggr.app.MyApplication;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BaseFragmentLazy;
import com.hh.ggr.model.contract.DiscoveryContract;
import com.hh.ggr.presenter.discovery.DiscoveryFragmentDetailPresenter;
import com.hh.ggr.ui.discovery.activity.ConsultPushActivity;
import com.hh.ggr.ui.discovery.activity.DiscoveryDetailActivity;
import com.hh.ggr.ui.discovery.adapter.DisHotPagerAdapter;
import com.hh.ggr.ui.discovery.bean.CheckIsPushDiscoveryBean;
import com.hh.ggr.ui.discovery.bean.DisListBean;
import com.hh.ggr.ui.discovery.bean.ZanBean;
import com.hh.ggr.ui.discovery.callBack.DisAddFriendListener;
import com.hh.ggr.ui.discovery.callBack.DisUserDeleteListener;
import com.hh.ggr.ui.discovery.callBack.DisUserIMListener;
import com.hh.ggr.ui.discovery.callBack.DisUserZanListener;
import com.hh.ggr.ui.home.pop.Mydialog;
import com.hh.ggr.ui.mine.activity.LoginActivity;
import com.hh.ggr.ui.mine.adapter.DisciveryListAdapter;
import com.hh.ggr.ui.mine.bean.UserBean;
import com.hh.ggr.ui.mine.web.WebTextActivity;
import com.hh.ggr.ui.shop.activity.YouZanWebActivity;
import com.hh.ggr.util.NetUtils;
import com.hh.ggr.util.SharedPreferencesUtil;
import com.hh.ggr.util.StatusBarUtil;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.view.AutoScrollViewPager;
import com.hh.ggr.view.LoadingDialogBuilder;
import com.hh.ggr.view.StateView;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's view and as the listener for refresh, load-more and the adapter's
 * like, delete, add-friend and chat callbacks, so all of them arrive on this one instance.
 */
public class DiscoveryFragmentDetail extends BaseFragmentLazy<DiscoveryFragmentDetailPresenter, BaseBean> implements
        DiscoveryContract.DiscoveryDetailView,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        DisUserZanListener,DisUserDeleteListener,DisAddFriendListener,DisUserIMListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.function_layout)
    LinearLayout functionLayout;
    @BindView(R.id.refresh_iv)
    ImageView refreshIv;
    @BindView(R.id.publish_iv)
    ImageView publishIv;
    /**
     * Request code for the detail screen; onActivityResult applies the returned extras only when
     * the code matches.
     */
    protected final int REQUEST_DETAIL = 1;
    /**
     * Next page number to request. onRefresh resets it to 1, and showDiscoveryListSuccess advances
     * it only when a page brings at least one item.
     */
    private int page = 1;
    /**
     * Page size; a response shorter than this marks the end of the feed.
     */
    private int len = 10;
    /**
     * True while the pending request reloads page 1, false for a load-more. The result callbacks
     * use it to decide whether to clear the list and which error view to show.
     */
    private boolean isStart = true;
    /**
     * Set while a like or unlike request is in flight, so further taps are ignored; showZanSuccess
     * and showDataError clear it.
     */
    private boolean isZaned = false;
    /**
     * Nothing in this class assigns it, so the banner check in showDiscoveryListSuccess passes on
     * every response.
     */
    private DisListBean.BannerBean bannerBean = null;
    /**
     * List type sent with every list request.
     */
    private String type = "0";
    private DisciveryListAdapter adapter;
    private DisHotPagerAdapter disHotPagerAdapter;
    /**
     * Author id from the last add-friend tap, read back by showAddFriendSuccess to mark that
     * author's posts.
     */
    private String otherUid = null;
    private StateView stateView;
    private LoadingDialogBuilder builder;
    private View emptyView;
    /**
     * Province read from preferences at start-up; list requests read the preference again rather
     * than this field.
     */
    private String city;
    /**
     * Index into the adapter's data list of the post whose like is in flight.
     */
    private int zanPosition;
    private CheckBox checkBox;        // 点赞的CheckBox
    private LinearLayout docLinearLayout;
    /**
     * ViewPager控价
     */
    private AutoScrollViewPager autoScrollViewPager;
    /**
     * 文坪标题
     */
    private TextView tvDocTitle;
    /**
     * Banner frame whose height is derived from its width once it has been laid out.
     */
    private FrameLayout flDisBanner;
    /**
     * Second header view, holding the market button.
     */
    private View viewOther;
    /**
     * Data index of the post whose context menu was opened last; showCloseSuccess removes this
     * row.
     */
    private int itemPosition;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_discovery;
    }

    /**
     * Builds the list with its two header views, wires the adapter callbacks and the banner, and
     * starts the first load. ButterKnife binding comes first because the bound views are used
     * below, and the presenter is attached before onRefresh can send a request.
     */
    @Override
    protected void initView(View RootView) {
        ButterKnife.bind(this, RootView);
        // Unregistered in onDestroy, so the three string subscribers receive events for the whole
        // life of the fragment.
        EventBus.getDefault().register(this);
        StatusBarUtil.setPaddingSmart(getContext(), RootView.findViewById(R.id.view_top));
        city = SharedPreferencesUtil.getString(getContext(),"province",null);
        mPresenter = getPresenter();
        mPresenter.attachView(this, getContext());
        // The state view wraps the refresh layout, so the loading, network-error and retry screens
        // take the place of the list area.
        stateView = StateView.inject(swipeRefresh);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(R.color.color_FF7E22);
        emptyView = View.inflate(getActivity(), R.layout.view_emptyview, null);
        builder = new LoadingDialogBuilder(getActivity(), "加载中");
        viewOther = View.inflate(getActivity(), R.layout.layout_dis_other, null);
        LinearLayout liMarket = viewOther.findViewById(R.id.btn_market);
        liMarket.setOnClickListener((view) -> {
            startActivity(new Intent(getActivity(), YouZanWebActivity.class));
        });

        LinearLayoutManager recyclerLinear = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(recyclerLinear);

        View viewViewPage = View.inflate(getActivity(), R.layout.find_fragment_banner, null);
        flDisBanner = viewViewPage.findViewById(R.id.fl_dis_banner);
        autoScrollViewPager = (AutoScrollViewPager) viewViewPage
                .findViewById(R.id.find_group_vp_adv);
        autoScrollViewPager.setInterval(5000);
        autoScrollViewPager.setCycle(true);
        autoScrollViewPager.setStopScrollWhenTouch(true);
        docLinearLayout = (LinearLayout) viewViewPage
                .findViewById(R.id.group_ll_dots);
        tvDocTitle = (TextView) viewViewPage.findViewById(R.id.tv_grow_title);
        ImageButton imgDelete = viewViewPage.findViewById(R.id.delete_banner);
        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View fl_dis_banner = viewViewPage.findViewById(R.id.fl_dis_banner);
                fl_dis_banner.setVisibility(View.GONE);
            }
        });

        // The banner width is only known after layout, so the height is set in the first pre-draw
        // pass. For example, a 1080-pixel-wide frame gets 1080 * 300 / 750 = 432 pixels, a 750:300
        // ratio.
        flDisBanner.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                flDisBanner.getViewTreeObserver().removeOnPreDrawListener(this);
                ViewGroup.LayoutParams layoutParams = flDisBanner.getLayoutParams();
                layoutParams.height = flDisBanner.getWidth() * 300  / 750;
                flDisBanner.setLayoutParams(layoutParams);
                //获取到宽度后需要确保下次不再继续回调该方法，然后执行代码内容
                return true;
            }
        });

        adapter = new DisciveryListAdapter(getActivity(), R.layout.dis_recycler_item, true,false);
        // Scrolling near the end of the list calls onLoadMoreRequested on this fragment.
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setEnableLoadMore(true);
        recyclerView.setAdapter(adapter);
        adapter.setListener(this,this);
        adapter.setAddFriendListener(this);
        adapter.setImListener(this);
        // Headers are added in order, so the banner sits above the market row and both sit above
        // the first post.
        adapter.addHeaderView(viewViewPage);
        adapter.addHeaderView(viewOther);
        // The pager adapter also receives the dot row and the title view, so it can drive the
        // indicator and caption itself.
        disHotPagerAdapter = new DisHotPagerAdapter(getActivity(), docLinearLayout, tvDocTitle, autoScrollViewPager);
        autoScrollViewPager.setAdapter(disHotPagerAdapter);

        autoScrollViewPager.setOnSingleTouchListener(new AutoScrollViewPager.SingleTouchListener() {

            @Override
            public void onSingleTouch(int position) {
                if (disHotPagerAdapter != null) {
                    try {
                        List<DisListBean.BannerBean> data = disHotPagerAdapter.getData();
                        // The pager position keeps growing while it cycles, so the modulo maps it
                        // to a banner index; with three banners, position 7 opens banner 1. A
                        // banner without a URL does nothing, and an empty list makes the modulo
                        // throw, which the catch absorbs.
                        if (data.get(position % data.size()).getUrl() == null || TextUtils.isEmpty(data.get(position % data.size()).getUrl())) {
                            return;
                        }
                        Intent intent = new Intent(getActivity(), WebTextActivity.class);
                        intent.putExtra("title", "");
                        intent.putExtra("url", data.get(position % data.size()).getUrl());
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });
        // Shows the loading screen and requests page 1 at once; onFirstUserVisible does the same
        // when the fragment is first shown.
        stateView.showLoading();
        onRefresh();
        // Retry from the error screen repeats the same first-page load.
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                stateView.showLoading();
                onRefresh();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<DisListBean.ListBean> data = DiscoveryFragmentDetail.this.adapter.getData();
                // The detail page URL carries the post id and the saved user id and token as query
                // parameters. A missing preference is concatenated as the text null.
                String url = WebTextActivity.backendPage("Home/protocol#/discover/particulars?id=" + data.get(position).getId() + "&uid=" + SharedPreferencesUtil.getString(getContext(), "user_id", null) + "&token=" +SharedPreferencesUtil.getString(getContext(), "token", null));
                Intent intent = new Intent(getActivity(), DiscoveryDetailActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("id", data.get(position).getId());
                intent.putExtra("position", position);
                intent.putExtra("isDis", 1);
                intent.putExtra("otherUid", data.get(position).getUid());
                intent.putExtra("isZan", data.get(position).getIs_zan());
                intent.putExtra("zanCount", data.get(position).getZan());
                // getFriend() must hold an integer string, because Integer.parseInt throws
                // otherwise.
                intent.putExtra("isAddFriend", Integer.parseInt(data.get(position).getFriend()));
                // The detail screen reports like and friend changes back through onActivityResult
                // with REQUEST_DETAIL.
                startActivityForResult(intent, REQUEST_DETAIL);
                //延迟加1
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The view count is bumped locally without a new request, so "41" becomes
                        // "42", and the whole list is redrawn.
                        int lookNumber = Integer.parseInt(data.get(position).getView()) + 1;
                        data.get(position).setView(String.valueOf(lookNumber));
                        DiscoveryFragmentDetail.this.adapter.setNewData(data);
                    }
                }, 1000);     //延时1秒后执行
            }
        });


        //发表
        publishIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing user id means nobody is logged in, so the login prompt opens.
                // Otherwise the presenter checks today's posting count, and the answer arrives in
                // showDataSuccess.
                if (SharedPreferencesUtil.getString(getContext(),"user_id",null) == null){
                    createDialog();
                }else {
                    mPresenter.CheckIsPushToday();
                }
            }
        });
    }

    /**
     * All three subscribers take String events, so every posted String reaches each of them, and
     * each reacts only to its own message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshDisList(String msg) {
        if (msg != null && msg.equals("refresh_circle")) {
            builder.showLoadingDialog();
            onRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshFromUserDisList(String msg) {
        if (msg != null && msg.equals("from_user_refresh_circle_dis")) {
            builder.showLoadingDialog();
            onRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteRefreshDisList(String msg) {
        if (msg != null && msg.equals("refresh_circle_dis")) {
            builder.showLoadingDialog();
            onRefresh();
        }
    }


    /**
     * Posted to the refresh layout's queue, so it runs later on the main thread. It resets to page
     * 1 and sets isStart, so the response replaces the list instead of extending it.
     */
    @Override
    public void onRefresh() {
        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                isStart = true;
                page = 1;
                pullToRefresh();
            }
        });
    }

    /**
     * Without a network connection the spinner and dialog close and the network error screen
     * shows, with no request sent. Otherwise the current page is requested for the saved province,
     * falling back to the fixed default province.
     */
    public void pullToRefresh() {
        if (!NetUtils.checkNetWork(getContext())) {
            swipeRefresh.setRefreshing(false);
            builder.dismissDialog();
            stateView.showNetErr();
        } else {
            mPresenter.getDisList(page, len, type, SharedPreferencesUtil.getString(getContext(),"province","浙江省"));
        }
    }

    /**
     * Called by the lazy base class when the fragment first becomes visible; it reloads page 1
     * behind the loading screen.
     */
    @Override
    protected void onFirstUserVisible() {
        stateView.showLoading();
        onRefresh();
    }

    /**
     * Handles a list response for either a refresh or a load-more. On a refresh the old rows and
     * the empty footer go first, and the view scrolls back to the top. The new rows are then
     * appended and page advances.
     */
    @Override
    public void showDiscoveryListSuccess(DisListBean bean) {
        if (isStart) {
            swipeRefresh.setRefreshing(false);
            stateView.showContent();
            builder.dismissDialog();
            adapter.getData().clear();
            recyclerView.scrollToPosition(0);
            adapter.removeFooterView(emptyView);
            adapter.notifyDataSetChanged();
        }

        // A null response shows retry on a refresh; on a load-more it leaves the list and footer
        // as they are.
        if (bean == null) {
            if (isStart) {
                stateView.showRetry();
            }
        } else {
            if (bannerBean == null) {
                // The banner data is replaced only when the response carries a banner list.
                if (bean.getBanner() != null) {
                    disHotPagerAdapter.setData(bean.getBanner());
                    disHotPagerAdapter.notifyDataSetChanged();
                }
            }
            if (bean.getList() == null) {
                if (isStart) {
                    adapter.setFooterView(emptyView);
                }
            } else {
                List<DisListBean.ListBean> list = bean.getList();
                // An empty page ends load-more, and on a refresh it also shows the empty footer.
                if (list.size() == 0) {
                    if (isStart) {
                        adapter.setFooterView(emptyView);
                    }
                    adapter.loadMoreEnd(false);
                } else {
                    // A short page means there is no more data. With len 10, a page of 7 ends
                    // load-more, while a full page of 10 lets the next scroll request the
                    // following page. The footer state changes 200 ms after the rows are added
                    // below.
                    if (list.size() < len) {
                        recyclerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                adapter.loadMoreEnd(false);
                            }
                        }, 200);
                    } else {
                        recyclerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                adapter.loadMoreComplete();
                            }
                        }, 200);
                    }
                    adapter.addData(bean.getList());
                    adapter.notifyDataSetChanged();
                    // For example, a refresh bringing 10 items leaves page at 2, so the next
                    // load-more asks for page 2.
                    page++;
                }
            }
        }

    }


    /**
     * Marks every post by the author stored in otherUid as a friend ("1"), not just the tapped
     * one, then redraws the list.
     */
    @Override
    public void showAddFriendSuccess(BaseBean bean) {
        if (otherUid != null && adapter != null){
            List<DisListBean.ListBean> data = adapter.getData();
            for (int i=0;i<data.size();i++){
                if (data.get(i).getUid().equals(otherUid))
                    data.get(i).setFriend("1");
            }
            adapter.setNewData(data);
        }
    }

    /**
     * Takes the like count from the server and flips is_zan locally for the row at zanPosition.
     * checkBox is non-null only once zanDisCallBack has run.
     */
    @Override
    public void showZanSuccess(ZanBean bean) {
        isZaned = false;
        if (checkBox != null) {
            List<DisListBean.ListBean> data = adapter.getData();
            data.get(zanPosition).setZan(bean.getCount());
            data.get(zanPosition).setIs_zan(data.get(zanPosition).getIs_zan() == 1 ? 0 : 1);
            adapter.setNewData(data);
        }
    }

    /**
     * Shared error callback; it also clears the like guard, so the next tap can send again.
     */
    @Override
    public void showDataError(String message) {
        super.showDataError(message);
        isZaned = false;
    }

    /**
     * Receives the result of CheckIsPushToday. A count above zero means a post already went out
     * today, so only a toast shows; otherwise the publish screen opens with type 0.
     */
    @Override
    public void showDataSuccess(BaseBean datas) {
        super.showDataSuccess(datas);
        if (datas.getData() != null){
            CheckIsPushDiscoveryBean bean = (CheckIsPushDiscoveryBean) datas.getData();
            if (bean.getCount()>0){
                ToastShow.show(getActivity(),"一天只能发一篇资讯哦~");
            }else {
                Intent intent = new Intent(getActivity(), ConsultPushActivity.class);
                intent.putExtra("type",0);
                startActivity(intent);
            }
        }
    }

    /**
     * On a refresh the retry screen replaces the list; on a load-more only the footer shows the
     * failure, and the loaded rows stay.
     */
    @Override
    public void showDiscoveryListErr(String message) {
        swipeRefresh.setRefreshing(false);
        builder.dismissDialog();
        if (isStart) {
            stateView.showRetry();
        } else {
            adapter.loadMoreFail();
        }
    }

    /**
     * Removes the row that deleteDisCallBack stored in itemPosition, which is the post whose menu
     * chose close.
     */
    @Override
    public void showCloseSuccess(BaseBean bean) {
        ToastShow.show(AbsPlatform.getApplicationContext(),  bean.getMessage());
        adapter.remove(itemPosition);
        adapter.notifyDataSetChanged();
    }

    /**
     * Falls back to a fixed success text when the server sends no message.
     */
    @Override
    public void showComplainSuccess(BaseBean bean) {
        if (bean != null)
            ToastShow.show(AbsPlatform.getApplicationContext(),  bean.getMessage() != null ?  bean.getMessage() : "举报成功");
    }


    @Override
    public void onResume() {
        super.onResume();
        // The banner only auto-scrolls between onResume and onPause.
        autoScrollViewPager.startAutoScroll();
    }

    @Override
    public void onPause() {
        super.onPause();
        autoScrollViewPager.stopAutoScroll();
    }

    /**
     * Unlike onRefresh, this keeps page as the last success left it and clears isStart, so the
     * response is appended.
     */
    @Override
    public void onLoadMoreRequested() {
        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                isStart = false;
                pullToRefresh();
            }
        });
    }

    /**
     * The checkbox has already toggled when this runs, so checked sends a like and unchecked
     * cancels one. The adapter position is reduced by one to index the data list. While isZaned is
     * set, the tap is ignored.
     */
    @Override
    public void zanDisCallBack(int id, CheckBox checkBox,int zanPosition) {
        if (SharedPreferencesUtil.getString(getContext(), "user_id", null) == null) {
            createDialog();
        } else {
            if (!isZaned) {
                if (zanPosition > 0){
                    this.zanPosition = zanPosition - 1;
                }
                this.checkBox = checkBox;
                isZaned = true;
                if (checkBox.isChecked()) {
                    mPresenter.zan(id);
                } else {
                    mPresenter.zanCancel(id);
                }
            }

        }
    }

    /**
     * Scrolls so that row n sits at the top, then switches the layout to stack from the end.
     */
    private void MoveToPosition(LinearLayoutManager manager, int n) {
        manager.scrollToPositionWithOffset(n, 0);
        manager.setStackFromEnd(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Login prompt for users without a saved user id; confirm closes it and opens the login
     * screen.
     */
    public void createDialog() {
        Mydialog mydialog = new Mydialog(getActivity(), getString(R.string.dialog_null_login_text), getString(R.string.dialog_confirm));
        mydialog.setClicklistener(new Mydialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                mydialog.dismiss();
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }

            @Override
            public void doCancel() {
                mydialog.dismiss();
            }
        });
        mydialog.show();
    }


    /**
     * Stores the author id before sending, so showAddFriendSuccess can find that author's posts
     * when the response arrives.
     */
    @Override
    public void addFriendCallBack(String otherUid) {
        if (SharedPreferencesUtil.getString(getContext(), "user_id", null) == null) {
            createDialog();
        } else {
            this.otherUid = otherUid;
            mPresenter.addFriend(otherUid);
        }
    }

    /**
     * Only prompts for login when no user id is saved; for a logged-in user this does nothing.
     */
    @Override
    public void imCallBack() {
        if (SharedPreferencesUtil.getString(getContext(), "user_id", null) == null) {
            createDialog();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Missing extras default to 0, and the size check skips a position
        // that no longer exists in the list.
        if (requestCode == REQUEST_DETAIL) {
            // Writes the like state and count back to the returned row, and the friend state to
            // every post by the returned author, then redraws.
            if (data != null && adapter != null) {
                String otherUid = data.getStringExtra("otherUid");
                int position = data.getIntExtra("position", 0);
                int isZan = data.getIntExtra("isZan", 0);
                int zanCount = data.getIntExtra("zanCount", 0);
                int isAddFriend = data.getIntExtra("isAddFriend", 0);
                List<DisListBean.ListBean> datas = adapter.getData();
                if (datas.size() > position) {
                    datas.get(position).setIs_zan(isZan);
                    datas.get(position).setZan(zanCount);
                    for (int i=0;i<datas.size();i++){
                        if (datas.get(i).getUid().equals(otherUid))
                            datas.get(i).setFriend(String.valueOf(isAddFriend));
                    }
                    adapter.setNewData(datas);
                }
            }
        }
    }

    @Override
    public void deleteDisCallBack(int position, int id,String uid,ImageView btnDelete) {
        if (position > 0){
            // The two header views share the adapter's one header row before the data rows, so
            // the row position is shifted by one to index getData(), as for likes.
            itemPosition = position - 1;
        }
        btnDelete.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
            @Override
            public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                if (MyApplication.getInstance().getUserBean() != null){
                    UserBean userBean = MyApplication.getInstance().getUserBean();
                    // The poster sees delete. Others see complain, and users whose agent flag is
                    // "1" also see close. Nothing is added when no user bean is loaded.
                    if (uid.equals(SharedPreferencesUtil.getString(getActivity(),"user_id","0"))){
                        menu.add(0,0,id,"删除");
                    }else {
                        if (userBean.getAgent() != null){
                            if (userBean.getAgent().equals("1")){
                                menu.add(0,1,id,"举报");
                                menu.add(0,2,id,"关闭");
                            }else {
                                menu.add(0,1,id,"举报");
                            }
                        }else {
                            menu.add(0,1,id,"举报");
                        }
                    }

                }
            }
        });
        btnDelete.showContextMenu();
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Item ids 0, 1 and 2 select delete, complain and close, each applied to the post id
        // carried in the order value.
        int type = item.getItemId();
        int id = item.getOrder();
        switch (type) {
            case 0:
                mPresenter.deleteMyDis(id);
                break;
            case 1:
                mPresenter.complainDis(id);
                break;
            case 2:
                mPresenter.closeDis(id);
                break;
        }
        return super.onContextItemSelected(item);
    }


}
