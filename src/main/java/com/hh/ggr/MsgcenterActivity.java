/*
 * Shows the current user's published messages in a pull-to-refresh swipe-menu list. A popup menu
 * offers publishing, viewing the user's own messages, or sharing a screenshot. ButterKnife fills
 * the fields in onCreate, after which initView sizes the image cells from the screen width and
 * wires up the adapter. onResume and each pull-to-refresh call getData, whose response replaces
 * the adapter's list. Tapping a row opens MsgInfoDetailActivity with that item's id, while the
 * menu image and back button both reach doClick, which opens the popup or finishes the activity.
 */
package com.hh.ggr;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.share.android.api.Platform;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;
import com.hh.ggr.bean.PublishInfoBean;
import com.hh.ggr.httpunit.GetServer;
import com.hh.ggr.view.share.BroadView;
import com.hh.ggr.util.PictureCutUtil;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.Utils;
import com.hh.ggr.view.mDividerItemDecoration;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

public class MsgcenterActivity extends BaseActivity {

    @BindView(R.id.title_text)
    TextView title;

    @BindView(R.id.save_textview)
    TextView action;

    @BindView(R.id.back_btn)
    LinearLayout back;

    @BindView(R.id.menu_img)
    ImageButton menu;

    @BindView(R.id.action_layout)
    LinearLayout action_layout;

    @BindView(R.id.msgcenter_list)
    SwipeMenuRecyclerView msg_listView;

    @BindView(R.id.swipe_msg_list)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.window)
    FrameLayout windows;

    /**
     * Screen size in pixels, read in initView; only the width is used, to size the thumbnails.
     */
    private int mWidth;
    private int mHeight;
    /**
     * Page requested from the server, with size as the page length; a pull-to-refresh sets it back
     * to 1.
     */
    private int pageIndex = 1;
    private int size = 10;

    /**
     * Last list received with code 0, replaced by each successful fetch.
     */
    private ArrayList<PublishInfoBean.InfoBean> datas;

    private DhApplication app;

    private BaseQuickAdapter adapter;
    private BroadView broadView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_center);
        TitleBarColorUtils.setStatusColor(this,R.color.white);
        // bind must come after setContentView because it looks up views in the content set just
        // before it; the fields used below are null until it runs.
        ButterKnife.bind(this);
        title.setText("信息中心");
        app = DhApplication.getApp();
        action.setVisibility(View.GONE);
        menu.setVisibility(View.VISIBLE);
        initView();
    }

    private void createMenu() {
        // The popup is created before the listener because the listener closes over window and
        // dismisses it after handling any of the three items.
        View menu = LayoutInflater.from(this).inflate(R.layout.msg_menu_popupwindow,null,false);
        final PopupWindow window = new PopupWindow(menu,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,false);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId()==R.id.publish_msg){
                    Intent intent = new Intent(MsgcenterActivity.this,PublishMsgActivity.class);
                    startActivity(intent);
                }else if (v.getId()==R.id.share){
                    // A new BroadView is made for each share; the screenshot of windows is saved
                    // through PictureCutUtil and the returned path is handed over as the image to
                    // share.
                    broadView = new BroadView(MsgcenterActivity.this);
                    //分享截屏图片
                    Bitmap bitmap = createViewBitmap(windows);
                    PictureCutUtil cutUtil = new PictureCutUtil(getApplicationContext());
                    String path = cutUtil.sscutPictureQuality(bitmap, "shareImage");
                    broadView.showBroadView();
                    broadView.setSharetype(Platform.SHARE_IMAGE);
                    broadView.setUrl(path);
                }else if (v.getId()==R.id.my_msg_center){
                    Intent intent = new Intent(MsgcenterActivity.this,MyPublishActivity.class);
                    startActivity(intent);
                }
                // Runs for every click, so the popup closes even after another activity has been
                // started.
                window.dismiss();
            }
        };
        menu.findViewById(R.id.publish_msg).setOnClickListener(listener);
        menu.findViewById(R.id.my_msg_center).setOnClickListener(listener);
        menu.findViewById(R.id.share).setOnClickListener(listener);
        // A non-null background together with setOutsideTouchable lets a touch outside the popup
        // dismiss it.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        // Drops the popup below action_layout, shifted 10 pixels to the left.
        window.showAsDropDown(action_layout,-10,0);
    }

    public Bitmap createViewBitmap(View view){
        // The bitmap takes the view's current laid-out size, and Bitmap.createBitmap throws if the
        // width or height is 0, so the view must already be measured. ARGB_8888 uses 4 bytes per
        // pixel; for example, a 1080x1920 view needs about 8.3 MB.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(),view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    @OnClick({R.id.menu_img, R.id.back_btn})
    public void doClick(View v){
        // Compares by identity with the bound views, so any other view passed in does nothing.
        if (v==menu){
            Logger.e("menu");
            createMenu();
        }else if (v==back){
            finish();
        }
    }

    private void initView() {
        // Reads the full display metrics; mWidth later feeds setLayoutParams for every thumbnail.
        Display dis = getWindow().getWindowManager().getDefaultDisplay();
        DisplayMetrics d = new DisplayMetrics();
        dis.getMetrics(d);
        mWidth = d.widthPixels;
        mHeight = d.heightPixels;

        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.orange);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload is posted to a Handler instead of running inside the listener
                // callback, and pageIndex returns to 1 so the list restarts from the first page.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        pageIndex = 1;
                        getData();
                    }
                });
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        //设置布局管理器
        msg_listView.setLayoutManager(manager);
        //设置侧滑菜单创建器
        msg_listView.setSwipeMenuCreator(mSwipeMenuCreator);
        mDividerItemDecoration mDivider = new mDividerItemDecoration(this,1, Color.parseColor("#E5E5E5"));
        msg_listView.addItemDecoration(mDivider);
        // Each row shows the message text and up to three images; an image view is shown and
        // loaded only when its name is non-empty.
        adapter = new BaseQuickAdapter<PublishInfoBean.InfoBean, BaseViewHolder>(R.layout.item_msgcenter_info) {
            @Override
            protected void convert(BaseViewHolder helper, PublishInfoBean.InfoBean item) {
                helper.setText(R.id.msg_content_text, item.getInformation());
                ImageView view1 = helper.getView(R.id.img1);
                ImageView view2 = helper.getView(R.id.img2);
                ImageView view3 = helper.getView(R.id.img3);

                // Visibility is set in both branches because rows are recycled, and a reused row
                // would otherwise keep the previous item's state. getImg1 must not return null
                // here, since equals is called on it.
                if (!item.getImg1().equals("")) {
                    view1.setVisibility(View.VISIBLE);
                    setLayoutParams(view1);
                    // The image address is GetServer.Information followed by the stored image
                    // name.
                    Glide.with(MsgcenterActivity.this).load(GetServer.Information + item.getImg1()).into(view1);
                }else {
                    view1.setVisibility(View.GONE);
                }

                if (!item.getImg2().equals("")) {
                    view2.setVisibility(View.VISIBLE);
                    setLayoutParams(view2);
                    Glide.with(MsgcenterActivity.this).load(GetServer.Information + item.getImg2())
                            .placeholder(R.drawable.logo)
                            .into(view2);
                }else{
                    view2.setVisibility(View.GONE);
                }

                if (!item.getImg3().equals("")) {
                    view3.setVisibility(View.VISIBLE);
                    setLayoutParams(view3);
                    Glide.with(MsgcenterActivity.this).load(GetServer.Information + item.getImg3())
                            .placeholder(R.drawable.logo)
                            .into(view3);
                }else{
                    view3.setVisibility(View.GONE);
                }


            }
        };
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent it = new Intent(MsgcenterActivity.this,MsgInfoDetailActivity.class);
                // position indexes the list the adapter is showing, which an empty reload leaves
                // in place while datas is replaced.
                it.putExtra("itemId",((PublishInfoBean.InfoBean) adapter.getItem(position)).getId());
                startActivity(it);
            }
        });
        msg_listView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        msg_listView.setAdapter(adapter);
    }

    /**
     * 菜单创建器。在Item要创建菜单的时候调用。
     */
    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {}
    };

    /**
     * 菜单项点击监听。
     */
    SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // The swiped menu is closed before its position is acted on.
            menuBridge.closeMenu();

            // 左侧还是右侧菜单：
            int direction = menuBridge.getDirection();
            int adapterPosition = menuBridge.getAdapterPosition();
            // 菜单在Item中的Position：
            int menuPosition = menuBridge.getPosition();

            Logger.e(adapterPosition+"");
            Logger.e(menuPosition+"");
            // Only the first menu item is handled; its row's adapter position is passed on to
            // deleteMsg.
            if (menuPosition==0){
                //删除
                deleteMsg(adapterPosition);
            }
        }
    };

    private void deleteMsg(int adapterPosition) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches each time the activity comes back to the foreground, including after returning
        // from the screens opened by the menu or a row tap.
        getData();
    }

    private void setLayoutParams(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Builds three square cells across the screen width minus 70 dp. For example, with mWidth
        // 1080 and dp2px returning 210, each side is (1080-210)/3 = 290 px; integer division drops
        // any remainder.
        params.width = (mWidth- Utils.dp2px(this,70))/3;
        params.height = params.width;
        view.setLayoutParams(params);
    }

    private void getData() {
        // Requests page pageIndex of size items for the logged-in user's id and token, so
        // getUserBean must already be set when this runs.
        GetServer.getPublishMsg(app.getUserBean().getId(),app.getUserBean().getToken(),pageIndex,size,
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Both callbacks stop the refresh spinner, so a failed request does not
                        // leave it turning.
                        if (swipeRefreshLayout.isRefreshing()){
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        Logger.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (swipeRefreshLayout.isRefreshing()){
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        Logger.e(response);
                        Gson gson = new Gson();
                        PublishInfoBean infoBean = gson.fromJson(response,PublishInfoBean.class);
                        // Only code 0 updates the list; any other code leaves the rows on screen
                        // unchanged.
                        if (infoBean.getCode()==0){
                            datas = (ArrayList<PublishInfoBean.InfoBean>) infoBean.getInfo();
                            // An empty page keeps the previous rows in the adapter, even though
                            // datas already refers to the new empty list.
                            if (datas.size()>0){
                                adapter.setNewData(datas);
                            }
                        }
                    }
                });
    }
}
