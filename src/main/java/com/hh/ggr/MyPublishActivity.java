/*
 * Shows the signed-in user's own posts as a paged list with pull-to-refresh, load-more at the
 * bottom, a swipe-out delete button on each row and tap-to-open detail. onCreate binds the views,
 * initView reads the user from the application and wires the adapter and listeners, and onLoad
 * starts the first request. Every page request goes through getData and the shared callback, which
 * uses the refresh spinner's state to decide between replacing the list and appending to it.
 * setData advances pageIndex and tells the adapter whether more pages may follow, and a delete
 * sends the item id to the server and then reloads from page one.
 */
package com.hh.ggr;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;
import com.hh.ggr.view.adapter.brvahadapter.loadmore.SimpleLoadMoreView;
import com.hh.ggr.bean.PublishInfoBean;
import com.hh.ggr.bean.UserBean;
import com.hh.ggr.httpunit.GetServer;
import com.hh.ggr.util.FastJsonUtil;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.Utils;
import com.hh.ggr.view.mDividerItemDecoration;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 我发布的信息
 */
public class MyPublishActivity extends BaseActivity {

    @BindView(R.id.title_text)
    TextView title;
    @BindView(R.id.msg_listView)
    SwipeMenuRecyclerView msg_listView;
    @BindView(R.id.back_btn)
    LinearLayout back;//返回按钮

    @BindView(R.id.action_layout)
    LinearLayout action_layout;
    /**
     * Read in initView before the first request; getData and deleteinfomation pass its id and
     * token with every call.
     */
    private UserBean userBean;
    private BaseQuickAdapter adapter;

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Screen size in pixels, filled in initView; mWidth is what sizes the thumbnail images.
     */
    private int mWidth, mHeight;// 屏幕宽高

    /**
     * Holds only the most recent page from the server; each successful response replaces it rather
     * than extending it.
     */
    private ArrayList<PublishInfoBean.InfoBean> datas = new ArrayList<>();
    /**
     * 1-based number of the next page to request; reset to 1 on every refresh and advanced by
     * setData after each response.
     */
    private int pageIndex = 1;/*记录页面*/
    private int size = 10; /*每页数量*/
    /**
     * Shared by the first load, pull-to-refresh and load-more; since its arguments cannot tell
     * them apart, isRefreshing() on the spinner decides whether a result replaces the list or is
     * appended to it.
     */
    private StringCallback callback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Logger.e(e.getMessage());
            // A failed refresh clears the list, which brings up the empty view, and re-enables
            // load-more; a failed load-more puts the adapter into its load-failed state instead.
            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                setData(true, null);
                adapter.setEnableLoadMore(true);
                swipeRefreshLayout.setRefreshing(false);
            } else {
                adapter.loadMoreFail();
            }
            showToast("加载失败");
        }

        @Override
        public void onResponse(String response, int id) {
            Logger.e(response);
            final PublishInfoBean bean = new Gson().fromJson(response, PublishInfoBean.class);
            // Code 0 is success; any other code is handled like an empty refresh.
            if (bean.getCode() == 0) {
                datas = (ArrayList<PublishInfoBean.InfoBean>) bean.getInfo();
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    // The list swap and the spinner stop both wait 500 ms after the response, so
                    // isRefreshing() stays true across the delay.
                    swipeRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setData(true, datas);
                            adapter.setEnableLoadMore(true);
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }, 500);
                } else {
                    setData(false, datas);
                }
            } else {
                // setData(true, null) clears the list and shows the empty view, and pageIndex
                // still advances.
                setData(true, null);
                swipeRefreshLayout.setRefreshing(false);
            }

        }
    };

    //菜单创建器，在Item要创建菜单的时候调用。
    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // Exactly one button is added, on the right side, so the click listener sees menu
            // position 0 for delete; it is 80 dp wide and fills the row height.
            SwipeMenuItem deleteItem = new SwipeMenuItem(MyPublishActivity.this);
            deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            deleteItem.setBackground(R.color.bg_gray);
            deleteItem.setWidth(Utils.dp2px(MyPublishActivity.this, 80));
            deleteItem.setImage(R.drawable.btn_del);
            swipeRightMenu.addMenuItem(deleteItem);// 添加一个按钮到侧滑菜单右侧。
        }
    };

    /**
     * Closes the open menu first, then maps the clicked button to an action; adapterPosition
     * indexes the adapter's data and picks the item to delete.
     */
    SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        /** 每个Item的Menu被点击的时候，Menu的点击事件会回调到这里。 */
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            menuBridge.closeMenu();// 关闭被点击的菜单。
            int direction = menuBridge.getDirection();// 左侧还是右侧菜单。
            int adapterPosition = menuBridge.getAdapterPosition();// RecyclerView的Item的position。
            int menuPosition = menuBridge.getPosition();// 菜单在RecyclerView的Item中的Position。
            Logger.e(adapterPosition + "");
            Logger.e(menuPosition + "");
            if (menuPosition == 0) {
                //删除
                deleteinfomation(adapterPosition);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mypublish);
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        // Views must be bound before initView touches them, and initView must run before onLoad
        // because getData reads userBean and the adapter.
        ButterKnife.bind(this);
        initView();
        onLoad();
    }

    /**
     * Used for the first load and after a delete: resets to page 1, turns off load-more so it
     * cannot run alongside the refresh, and switches on the spinner.
     */
    public void onLoad() {
        pageIndex = 1;
        adapter.setEnableLoadMore(false);
        // Posted so the spinner is switched on after the view is attached; the callback needs
        // isRefreshing() to be true when the response arrives, or the first page would be appended
        // instead of replacing the list.
        msg_listView.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });
        getData();
    }

    private void getData() {
        // Sends the current pageIndex and the page size of 10 with the user's id and token; the
        // result always comes back through callback.
        GetServer.myPublish(userBean.getId(), userBean.getToken(), pageIndex, size, callback);
    }

    private void initView() {
        title.setText("我的信息");
        action_layout.setVisibility(View.GONE);
        userBean = DhApplication.getApp().getUserBean();
        //设置下拉刷新触发
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.orange);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reset and request are posted to the main thread's queue and run after
                // onRefresh returns; the spinner is already on because the user pulled it, so the
                // response will replace the list.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        pageIndex = 1;
                        adapter.setEnableLoadMore(false);
                        getData();
                    }
                });
            }
        });


        //获取屏幕宽度
        Display display = this.getWindow().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        mWidth = outMetrics.widthPixels;
        mHeight = outMetrics.heightPixels;


        // 设置布局管理器。
        msg_listView.setLayoutManager(new LinearLayoutManager(this));
        // 为RecyclerView的Item创建Menu。
        msg_listView.setSwipeMenuCreator(mSwipeMenuCreator);
        msg_listView.addItemDecoration(new mDividerItemDecoration(this,
                1, Color.parseColor("#E5E5E5")));
        // Each row shows the post text and up to three thumbnails, each loaded from
        // GetServer.Information followed by the item's img1, img2 or img3 path.
        adapter = new BaseQuickAdapter<PublishInfoBean.InfoBean, BaseViewHolder>(R.layout.item_msgcenter_info) {
            @Override
            protected void convert(BaseViewHolder helper, PublishInfoBean.InfoBean item) {
                helper.setText(R.id.msg_content_text, item.getInformation());

                ImageView img1 = helper.getView(R.id.img1);
                ImageView img2 = helper.getView(R.id.img2);
                ImageView img3 = helper.getView(R.id.img3);
                // Rows are recycled, so every branch sets visibility itself; an empty path hides
                // the image rather than leaving a previous row's picture showing.
                if(!item.getImg1().equals("")){
                    img1.setVisibility(View.VISIBLE);
                    setLayoutParams(img1);
                    Glide.with(MyPublishActivity.this).load(GetServer.Information +item.getImg1()).into(img1);
                }else{
                    img1.setVisibility(View.GONE);
                }

                // Unlike img1, img2 and img3 show the logo drawable until their image has loaded.
                if(!item.getImg2().equals("")){
                    img2.setVisibility(View.VISIBLE);
                    setLayoutParams(img2);
                    Glide.with(MyPublishActivity.this).load(GetServer.Information +item.getImg2()).placeholder(R.drawable.logo).into(img2);
                }else{
                    img2.setVisibility(View.GONE);
                }
                if(!item.getImg3().equals("")){
                    img3.setVisibility(View.VISIBLE);
                    setLayoutParams(img3);
                    Glide.with(MyPublishActivity.this).load(GetServer.Information +item.getImg3()).placeholder(R.drawable.logo).into(img3);
                }else{
                    img3.setVisibility(View.GONE);
                }
            }
        };
        //自带加载，数据行小于一定数量 不加载
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            // Requests the page at pageIndex, which setData has already moved one past the last
            // page received.
            @Override
            public void onLoadMoreRequested() {
                getData();
            }
        }, msg_listView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's own data, which holds every loaded page; the
                // item's id goes to the detail screen under the "itemId" key.
                List<PublishInfoBean.InfoBean> infoBeanList = adapter.getData();
                Intent intent = new Intent(MyPublishActivity.this, MsgInfoDetailActivity.class);
                intent.putExtra("itemId", infoBeanList.get(position).getId());
                startActivity(intent);
            }
        });
        adapter.setLoadMoreView(new SimpleLoadMoreView());
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        msg_listView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        msg_listView.setAdapter(adapter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Makes the view a square whose side is one third of the screen width after 70 dp of spacing
     * is taken off. Example: with mWidth 1080 and Utils.dp2px giving 210 for 70 dp, each side is
     * (1080 - 210) / 3 = 290 px.
     */
    private void setLayoutParams(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        //屏幕宽度减去图片间隔后的三分之一
        params.width = (mWidth - Utils.dp2px(this,70)) / 3;
        params.height = params.width;
        view.setLayoutParams(params);
    }

    @OnClick({R.id.back_btn})
    public void doClick(View view) {
        // Only the back button is routed here, and it closes the screen.
        if (view == back) {
            finish();
        }
    }

    /**
     * 删除信息
     *
     * @param adapterPosition
     */
    private void deleteinfomation(int adapterPosition) {
        // Id of the post in the swiped row, read from the adapter's data and turned into a string
        // for the request.
        String infoId = "";
        if (adapter != null) {
            infoId = ((PublishInfoBean.InfoBean) adapter.getData().get(adapterPosition)).getId() + "";
        }
        GetServer.deleteInfomation(userBean.getId(), userBean.getToken(), infoId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.e(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.e(response);
                String json = FastJsonUtil.getNoteString(response, "msg");
                Logger.e(json);
                // Whatever message comes back, the list is reloaded from page one so the removed
                // post drops out; a failed request only logs and leaves the list as it is.
                onLoad();
            }
        });
    }

    /**
     * isRefresh true replaces the adapter data and false appends to it; null data counts as zero
     * items.
     */
    private void setData(boolean isRefresh, ArrayList data) {
        // Advances on every call, including empty and failed results. Example: a refresh returning
        // 10 items moves pageIndex from 1 to 2, and a following load-more of 4 items moves it to
        // 3.
        pageIndex++;
        // This local size shadows the page-size field of the same name.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            adapter.setNewData(data);
            if (size == 0) {
                // Only a refresh with no items shows the empty layout; an empty load-more leaves
                // the current rows alone.
                adapter.setEmptyView(R.layout.view_emptyview, (ViewGroup) msg_listView.getParent());//缺省布局 缺省加载更多布局不显示
            }
        } else {
            if (size > 0) {
                adapter.addData(data);
            }
        }
        // Fewer than 10 items is taken as the last page, so loadMoreEnd(false) ends load-more;
        // with exactly 10, loadMoreComplete leaves it open and reaching the bottom requests the
        // next page.
        if (size < 10) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
        Logger.e(adapter.getData().size() + "");
    }
}
