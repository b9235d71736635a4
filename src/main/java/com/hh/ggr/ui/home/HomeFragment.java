/*
 * Runs the home screen: a map of the user's area with nearby companies and workers shown as
 * clustered markers, a row of hot worker types, a scrolling news hint, and a bottom sheet listing
 * orders with grab, cancel and fee actions. A location result, a picked city or a picked site sets
 * latLng and the province, city and district fields. Those fields feed the presenter requests for
 * hint news, the order list and nearby points, and the presenter answers through the HomeView
 * callbacks. The isLocation flag and oldLatLng keep camera moves from sending requests while
 * locating or after small pans. Two stored flags, select_person and select_company, choose which
 * kinds of points are requested, and String events from EventBus trigger list refreshes, tip text
 * and the push-count dialog.
 */
package com.hh.ggr.ui.home;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.share.android.api.AbsPlatform;
import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.VisibleRegion;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.google.gson.Gson;
import com.hh.ggr.R;
import com.hh.ggr.app.MyApplication;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BaseFragment;
import com.hh.ggr.manager.CoderManager;
import com.hh.ggr.model.contract.HomeContract;
import com.hh.ggr.presenter.home.HomePresenter;
import com.hh.ggr.service.UpdateService;
import com.hh.ggr.ui.MainActivity;
import com.hh.ggr.ui.discovery.bean.LocationCityEvent;
import com.hh.ggr.ui.home.acticity.GoldCompanyActivity;
import com.hh.ggr.ui.home.acticity.GoldWorkerActivity;
import com.hh.ggr.ui.home.acticity.HintNewsActivity;
import com.hh.ggr.ui.home.acticity.SearchCompanyActivity;
import com.hh.ggr.ui.home.adapter.CustomInfoWindowAdapter;
import com.hh.ggr.ui.home.adapter.HomeOrderListAdapter;
import com.hh.ggr.ui.home.adapter.WorkerTypeAdapter;
import com.hh.ggr.ui.home.bean.CheckOrderingBean;
import com.hh.ggr.ui.home.bean.HomeHintBean;
import com.hh.ggr.ui.home.bean.HomeOrderList;
import com.hh.ggr.ui.home.bean.HotTypes;
import com.hh.ggr.ui.home.bean.RegionItem;
import com.hh.ggr.ui.home.bean.UpdataLotlngbean;
import com.hh.ggr.ui.home.listener.ClusterClickListener;
import com.hh.ggr.ui.home.listener.ClusterItem;
import com.hh.ggr.ui.home.listener.ClusterRender;
import com.hh.ggr.ui.home.listener.OnCameraChangeListener;
import com.hh.ggr.ui.home.listener.PermissionListener;
import com.hh.ggr.ui.home.pop.Mydialog;
import com.hh.ggr.ui.home.push.RequestNeedsActivity;
import com.hh.ggr.ui.home.push.RequestPersonActivity;
import com.hh.ggr.ui.home.push.dialog.ChoosePayWayDialog;
import com.hh.ggr.ui.home.push.dialog.PayDialogFragment;
import com.hh.ggr.ui.map.SearchMapAddActivity;
import com.hh.ggr.ui.mine.activity.BuyInsuranceActivity;
import com.hh.ggr.ui.mine.activity.LoginActivity;
import com.hh.ggr.ui.mine.activity.UserCenterActivity;
import com.hh.ggr.ui.mine.bean.CheckVerisonBean;
import com.hh.ggr.ui.mine.bean.UserBean;
import com.hh.ggr.ui.mine.bean.WxInfoBean;
import com.hh.ggr.ui.mine.dialog.CheckVersionDialog;
import com.hh.ggr.ui.mine.news.NewsListActivity;
import com.hh.ggr.ui.mine.web.WebTextActivity;
import com.hh.ggr.ui.order.activity.NewOrderListActivity;
import com.hh.ggr.ui.order.activity.OrderDetailActivity;
import com.hh.ggr.ui.order.activity.OrderNeedsDetailActivity;
import com.hh.ggr.ui.order.bean.PushOrderNumEvent;
import com.hh.ggr.ui.order.bean.RequestPersonBean;
import com.hh.ggr.ui.order.callBack.GetOrderDialogListener;
import com.hh.ggr.ui.order.dialog.GetOrderDialog;
import com.hh.ggr.ui.order.dialog.OrderPushNumberDialog;
import com.hh.ggr.util.AppUtils;
import com.hh.ggr.util.MapOptionUtils;
import com.hh.ggr.util.MapUtil;
import com.hh.ggr.util.NetUtils;
import com.hh.ggr.util.PermissionUtil;
import com.hh.ggr.util.SharedPreferencesUtil;
import com.hh.ggr.util.StatusBarUtil;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.util.Utils;
import com.hh.ggr.view.ClusterOverlay;
import com.hh.ggr.view.LoadingDialogBuilder;
import com.hh.ggr.view.MarqueeView;
import com.hh.ggr.view.MyMapView;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.alipay.PayAli;
import com.hh.ggr.view.widget.ChooserDialog;
import com.hh.ggr.view.widget.UrgentfeeDialog;
import com.hh.ggr.wxapi.PayWecaht;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment<HomePresenter, BaseBean> implements DistrictSearch
        .OnDistrictSearchListener, GeocodeSearch.OnGeocodeSearchListener, HomeContract.HomeView,
        ClusterRender, AMap.OnMapLoadedListener, ClusterClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, HomeOrderListAdapter.GetOrderView, OnCameraChangeListener, ChooserDialog.OnPicChooserListener, UrgentfeeDialog.OnPicChooserListener, ChoosePayWayDialog.SendPayTypeCallBack, PayDialogFragment.OnEditResuleListener {

    @BindView(R.id.main_mapview)
    MyMapView mapview;
    @BindView(R.id.btn_location)
    ImageView btnLocation;
    @BindView(R.id.recycler_worker_type)
    RecyclerView recyclerType;
    @BindView(R.id.design_bottom_sheet)
    LinearLayout bottomSheets;
    @BindView(R.id.home_recycler)
    RecyclerView recyclerHome;
    @BindView(R.id.tv_user_city)
    TextView tvUserCity;

    @BindView(R.id.btn_to_news)
    ImageView btnToNews;
    @BindView(R.id.tv_switcher)
    MarqueeView mTextSwitcher;
    @BindView(R.id.rl_news_hint)
    RelativeLayout rlNewsHint;
    @BindView(R.id.btn_open_person)
    ImageView btnOpenPerson;
    @BindView(R.id.btn_open_com)
    ImageView btnOpenCom;

    @BindView(R.id.tv_news_home_number)
    TextView tvNewsNumber;

    @BindView(R.id.fl_behavior_1)
    FrameLayout flBehavior1;
    @BindView(R.id.fl_behavior_3)
    LinearLayout flBehavior3;
    @BindView(R.id.img_user_marker)
    ImageView imgUserMarker;
    @BindView(R.id.map_v)
    View map_v;
    @BindView(R.id.tv_order_tip)
    TextView tv_order_tip;

    @BindView(R.id.ll_needs)
    ImageView ll_needs;
    @BindView(R.id.ll_person)
    ImageView ll_person;
    @BindView(R.id.fl_meng_bg)
    FrameLayout mengBg;
    @BindView(R.id.tv_marker)
    ImageView   tv_marker;

    private MainActivity activity;
    private LoadingDialogBuilder builder;
    /**
     * Converted with dip2px when the cluster overlay is first built in getRimComSuccess; at 0 the
     * overlay gets a 0 px radius.
     */
    private int clusterRadius = 0;
    private AMap amap;
    private AMapLocationClient locationClient = null;
    /**
     * Receives each result from locationClient. It drives the first load after a position is
     * known: camera, region fields, stored prefs, hint news, order list and nearby points.
     */
    private AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // The loading dialog is dismissed on every callback, including one with a zero
            // latitude that starts locating again.
            builder.dismissDialog();
            latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            // A zero latitude is treated as no usable position, so locating restarts and
            // isLocation stays true from startLocation.
            if (latLng.latitude == 0) {
                startLocation();
            } else {
                // Pans to the new point and then sets zoom 16; mZoom also starts at 16, so
                // onCameraChangeFinish sees an unchanged zoom once isLocation is cleared.
                amap.animateCamera(CameraUpdateFactory.changeLatLng(latLng));
                amap.moveCamera(CameraUpdateFactory.zoomTo(16));
                // Baseline for the minimum-move check in onCameraChangeFinish.
                oldLatLng = latLng;
                try {
                    city = aMapLocation.getCity();
                    province = aMapLocation.getProvince();
                    district = aMapLocation.getDistrict();
                    String desc = aMapLocation.getAddress();
                    SharedPreferencesUtil.put(getContext(), "desc", desc);
                    // This fragment is registered for String events too, so its own String
                    // subscribers also receive this value and ignore it because it matches none of
                    // their checks.
                    EventBus.getDefault().post("refresh_circle");
                    mPresenter.getHomeHineNews(province, city, district);
                    // onRefresh needs city, province and district to be non-null, and they are
                    // assigned just above.
                    onRefresh();
                    if (latLng != null) {
                        app.setLatLng(latLng);
                    }
                    if (!TextUtils.isEmpty(city)) {
                        tvUserCity.setText(city);
                    }
                    // Only the first stored province posts a LocationCityEvent. The line after the
                    // city write then overwrites province on every location result.
                    if (SharedPreferencesUtil.getString(getContext(), "province", null) == null) {
                        SharedPreferencesUtil.put(getActivity(), "province", province);
                        EventBus.getDefault().post(new LocationCityEvent(province));
                    }
                    SharedPreferencesUtil.put(getActivity(), "city", city);
                    SharedPreferencesUtil.put(getActivity(), "province", province);
                    // Only a logged-in user, meaning one with a stored user_id, has the position
                    // sent to the server. Its success handler, getLotlngSuccess, posts
                    // refreshNearbyList.
                    if (SharedPreferencesUtil.getString(getActivity(), "user_id", null) != null) {
                        //更新定位数据
                        mPresenter.updataLotlng(String.valueOf(latLng.longitude), String.valueOf(latLng.latitude), desc, province, city, district);
                    }
                    // After 2 s the visible region is read again, so it reflects the camera moves
                    // above. The farLeft to nearRight diagonal in metres becomes km with two
                    // decimals; for example, 2450 m is sent as "2.45". Type 2 asks for both kinds
                    // of points whatever the toggles say.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            visibleRegion = amap.getProjection().getVisibleRegion();
                            LatLng farLeft = visibleRegion.farLeft;
                            LatLng nearRight = visibleRegion.nearRight;
                            double distance = AMapUtils.calculateLineDistance(farLeft, nearRight);
                            if (latLng.latitude != 0) {
                                mPresenter.getRimCompany(latLng.latitude, latLng.longitude, df.format(distance / 1000), 2);
                            }
                        }
                    }, 2000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // isLocation is cleared 2 s after a usable position. Until then
                // onCameraChangeFinish ignores the camera changes caused by animateCamera and
                // moveCamera above.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isLocation = false;
                    }
                }, 2000);

            }
        }
    };
    private WorkerTypeAdapter workerTypeAdapter;
    private BottomSheetBehavior behavior;
    private HomeOrderListAdapter orderListAdapter;
    private String city, oid;
    /**
     * Page index sent to getHomeList. onRefresh resets it to 1, and it is incremented after each
     * later page and after the footer tap on the first page.
     */
    private int page = 1;
    private boolean isStart = true;
    private GeocodeSearch geocodeSearch;
    private CustomInfoWindowAdapter adapter;
    private LatLng latLng;
    private MyApplication app;
    /**
     * Last non-empty hint news list, passed to HintNewsActivity when the hint bar is tapped.
     */
    private List<HomeHintBean> list;
    /**
     * Set when the delayed version check runs. showVersionSuccess saves it as the last check time,
     * so the next check waits another day.
     */
    private long currentTime;
    private CheckVersionDialog checkVersionDialog;
    /**
     * Formats km distances with two decimals; for example, 3.4567 becomes "3.46" and 0.5 becomes
     * "0.50".
     */
    private DecimalFormat df;
    /**
     * True while locating, or after the camera is moved by code to a picked place. While it is
     * true, onCameraChangeFinish sends no request.
     */
    private boolean isLocation = true;
    /**
     * Last zoom level seen by onCameraChangeFinish. A change only updates this value, and only a
     * later pan at the same zoom reloads points.
     */
    private float mZoom = 16;
    /**
     * Created in getRimComSuccess when null, and destroyed and set to null in refreshMapData so
     * the next response builds a fresh one.
     */
    private ClusterOverlay mClusterOverlay;
    private String province, district;
    /**
     * Centre of the last nearby-points load. A pan reloads only after moving farther from it than
     * MapOptionUtils.getScale allows for the zoom.
     */
    private LatLng oldLatLng;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, root);
        //初始化地图
        mapview.onCreate(savedInstanceState);
        adapter = new CustomInfoWindowAdapter(getActivity());
        // Both layer flags are reset to "1" each time the view is created, so both toggles start
        // selected and the null checks below always find a value.
        SharedPreferencesUtil.put(getActivity(), "select_company", "1");
        SharedPreferencesUtil.put(getActivity(), "select_person", "1");
        if (SharedPreferencesUtil.getString(getActivity(), "select_person", null) == null) {
            SharedPreferencesUtil.put(getActivity(), "select_person", "1");
        }

        if (SharedPreferencesUtil.getString(getActivity(), "select_company", null) == null) {
            SharedPreferencesUtil.put(getActivity(), "select_company", "1");
        }
        // The toggle buttons mirror the stored flags. equals is called on the stored value, which
        // the lines above have just written.
        btnOpenPerson.setSelected(SharedPreferencesUtil.getString(getActivity(), "select_person", null).equals("1"));
        btnOpenCom.setSelected(SharedPreferencesUtil.getString(getActivity(), "select_company", null).equals("1"));
        // Returning false leaves each touch unconsumed, so it passes on to the views below.
        map_v.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        return root;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(View RootView) {
        StatusBarUtil.setPaddingSmart(getContext(), RootView.findViewById(R.id.home_title));
        builder = new LoadingDialogBuilder(getActivity(), getString(R.string.loading));
        app = MyApplication.getInstance();
        // The pattern keeps two decimals with at least one integer digit; it is used only for the
        // km radius sent with nearby-point requests.
        df = new DecimalFormat("######0.00");
        activity = (MainActivity) getActivity();
        mPresenter = getPresenter();
        mPresenter.attachView(this, getActivity());
        checkVersionDialog = new CheckVersionDialog(getActivity());
        // Paired with the unregister in onDestroy. From here on, every String posted on the
        // default bus reaches each String subscriber below, and each one filters by value.
        EventBus.getDefault().register(this);
        // Request code MULTIPLE_CODE matches the case handled in the listener set below. initmap
        // runs here only when this call returns true; otherwise it runs from that callback.
        if (PermissionUtil.requestPerssions(getActivity(), CoderManager.MULTIPLE_CODE,
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.READ_PHONE_STATE")) {
            initmap();
        }
        // Runs whether or not the permission request above returned true; it only prompts when
        // MapUtil reports GPS off.
        checkGPS();
        initData();


        // The version check is queued with a 4 s delay.
        checkVersion();
        // On a granted request MULTIPLE_CODE, the map is set up and user data is loaded, but the
        // data is loaded only when a user id is stored.
        activity.setListener(new PermissionListener() {
            @Override
            public void checkPermissionCallBack(int mRequestCode) {
                switch (mRequestCode) {
                    case CoderManager.MULTIPLE_CODE:
                        initmap();
                        if (SharedPreferencesUtil.getString(MyApplication.getAppContext(), "user_id", null) != null) {
                            initData();
                        }
                        break;
                    default:
                        break;
                }

            }
        });
        // Hot worker types scroll horizontally in one row.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerType.setLayoutManager(manager);
        recyclerType.setNestedScrollingEnabled(false);
        workerTypeAdapter = new WorkerTypeAdapter(R.layout.item_woker_type);
        recyclerType.setAdapter(workerTypeAdapter);
        // A tap on a type saves its id and title and opens the chooser dialog. The dialog's
        // callbacks then open RequestPersonActivity or RequestNeedsActivity.
        workerTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The chosen id and title are kept for onClickFindPerson, which passes them to
                // RequestPersonActivity. Both stay "" until an item is picked.
                List<HotTypes.ListBean> data = workerTypeAdapter.getData();
                workTypeId = String.valueOf(data.get(position).getId());
                workType = data.get(position).getTitle();
                showChooseDialog();
            }
        });

        recyclerHome.setLayoutManager(new LinearLayoutManager(getActivity()));

        orderListAdapter = new HomeOrderListAdapter(getActivity(), this, new ArrayList<>());

        orderListAdapter.setOnLoadMoreListener(this, recyclerHome);
        orderListAdapter.setEnableLoadMore(true);
        recyclerHome.setAdapter(orderListAdapter);
        // Opens an order detail screen for list entries of type 1.
        orderListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter
                                            adapter, View view, int position) {
                List<HomeOrderList.ListBean> data = orderListAdapter.getData();
                // Only entries with type 1 open a screen. Order type 1 goes to OrderDetailActivity
                // and order type 3 to OrderNeedsDetailActivity; any other order type does nothing.
                if (data.get(position).getType() == 1) {
                    //订单列表
                    if (data.get(position).getItem().getOrder().getOrderType() == 1) {
                        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                        intent.putExtra("oid", String.valueOf(data.get(position).getItem().getOrder().getId()));
                        startActivity(intent);
                    } else if (data.get(position).getItem().getOrder().getOrderType() == 3) {
                        //需求订单
                        Intent intent = new Intent(getActivity(), OrderNeedsDetailActivity.class);
                        intent.putExtra("oid", String.valueOf(data.get(position).getItem().getOrder().getId()));
                        startActivity(intent);
                    }
                }
            }
        });

        // The sheet starts collapsed and cannot be hidden by swiping.
        behavior = BottomSheetBehavior.from(bottomSheets);

        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        behavior.setHideable(false);

        // Only onSlide reacts; state changes are ignored.
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                // The overlay alpha follows the slide offset; for example, offset 0.5 gives (int)
                // 127.5 = 127, a half-opaque light grey behind the sheet.
                int alph = (int) (255 * slideOffset);
                mengBg.setBackgroundColor(Color.argb(alph, 0xf3, 0xf4, 0xf5));

                Log.i("behavior列表滑动距离", "onSlide: ===========" + slideOffset);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        System.out.println("###onResume");
        // Each resume re-checks in-progress orders after 2 s; showOrderingSuccess then updates or
        // hides the tip bar.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                mPresenter.checkOrdering();
            }
        }, 2000);


    }

    @Override
    public void onClickPublishNeeds(View view) {
        startActivity(new Intent(getActivity(), RequestNeedsActivity.class));
    }

    @Override
    public void onClickFindPerson(View view) {
        // workTypeId and workType are both "" unless a hot type was tapped before the chooser
        // opened.
        Intent intent = new Intent(getActivity(), RequestPersonActivity.class);
        intent.putExtra("workTypeId", workTypeId);
        intent.putExtra("workType", workType);
        startActivity(intent);
    }

    /**
     * The fragment is the listener, so onClickPublishNeeds and onClickFindPerson receive the
     * user's choice.
     */
    private void showChooseDialog() {
        ChooserDialog dialog = new ChooserDialog(getActivity(), R.style.bottom_dialog);
        dialog.setListner(this);
        dialog.show();
    }


    private String workType = "";
    private String workTypeId = "";

    private void checkGPS() {
        // The prompt appears only when GPS is off. Cancel just closes it, and confirm opens the
        // system location settings.
        if (!MapUtil.isOpenGps(getActivity())) {
            AlertDialog.Builder build = new AlertDialog.Builder(getActivity());

            build.setTitle("GPS定位服务");

            build.setMessage("是否开启GPS定位服务?");

            build.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                @Override

                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            // On return from settings, onActivityResult restarts locating for GPS_REQUEST_CODE,
            // whatever the user changed there.
            build.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                @Override

                public void onClick(DialogInterface dialog, int which) {
                    // 转到手机设置界面，用户设置GPS

                    Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");

                    // Request code GPS_REQUEST_CODE is matched in onActivityResult, which starts locating
                    // again after returning from settings.
                    startActivityForResult(intent, CoderManager.GPS_REQUEST_CODE); // 设置完成后返回到原来的界面

                    dialog.dismiss();

                }

            });

            build.create().show();
        }
    }

    /**
     * 检查版本更新
     */
    private void checkVersion() {
        // After 4 s, the presenter is asked for version info only if more than 86,400,000 ms (24
        // hours) have passed since the stored last check time.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // currentTime is kept in the field because showVersionSuccess stores it later as
                // the new last check time.
                currentTime = System.currentTimeMillis();
                if (currentTime - SharedPreferencesUtil.getLastViewTime(AbsPlatform.getApplicationContext()) >
                        86400000L) {
                    mPresenter.checkVersion();
                }
            }
        }, 4000);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The guard skips all four requests when no presenter is set. Otherwise it binds the push
        // id and loads user info, hot types and the token.
        if (mPresenter != null) {
            bindJpushId();
            mPresenter.getUserInfo();
            mPresenter.getHotTypes();
            mPresenter.getRcToken();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(String success) {
        // After a login the map and location client are rebuilt and user data is fetched again.
        if (success != null) {
            if (success.equals("loginSuccess")) {
                initmap();
                initData();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshOrderDetail(String detail) {
        // the order screens post "refreshOrderList" after their actions, pushes "refresh_order_list"
        if (detail.equals("refresh_order_list") || detail.equals("refreshOrderList")) {
            // Reloads the first page of the order list and re-checks in-progress orders.
            onRefresh();
        }
    }

    /**
     * 刷新进行中的订单
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshOrderSnatch(String detail) {
        // Shows the tip bar with a fixed message; showOrderingSuccess may replace it at the next
        // ordering check.
        if (!TextUtils.isEmpty(detail)) {
            if (detail.equals("new_order_snatch")) {
                tv_order_tip.setVisibility(View.VISIBLE);
                tv_order_tip.setText("你的发的订单已被师傅承接，请确认是否合作…");
            }
        }
    }

    /**
     * 刷新订单申请完成状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshOrderApplyAComplete(String detail) {
        if (!TextUtils.isEmpty(detail)) {
            if (detail.equals("ggx_order_apply_complete")) {
                tv_order_tip.setVisibility(View.VISIBLE);
                tv_order_tip.setText("您有一个订单待确认完成");
            }
        }
    }

    /**
     * 推单
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderPush(String detail) {
        if (detail != null) {
            if (detail.equals("new_order_pop")) {
                onRefresh();
                // One dialog instance is reused. The first one is created with count 0 here, and
                // later PushOrderNumEvent posts set the real count.
                if (dialog == null) {
                    dialog = new OrderPushNumberDialog(getActivity(), 0);
                    dialog.show();
                } else {
                    dialog.show();
                }

            }
        }
    }

    private OrderPushNumberDialog dialog;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pushOrderNumEvent(PushOrderNumEvent pushOrderNumEvent) {
        if (pushOrderNumEvent != null) {
            // The first event creates and shows the dialog with its count. Later events update the
            // count only while it is showing, and a dismissed dialog is not reopened here.
            if (dialog == null) {
                dialog = new OrderPushNumberDialog(getActivity(), pushOrderNumEvent.pushNumber);
                dialog.show();
            }
            // Right after creation above, the dialog is showing, so setNum writes the same count
            // again.
            if (dialog.isShowing()) {
                dialog.setNum(pushOrderNumEvent.pushNumber);
            }
        }
    }


    /**
     * Resumes push if it is stopped, then reads the registration id after 1 s. The binding request
     * is sent only when that id is non-null.
     */
    private void bindJpushId() {
        if (JPushInterface.isPushStopped(getActivity())) {
            JPushInterface.resumePush(getActivity());
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                String registrationID = JPushInterface.getRegistrationID(getActivity());
                if (registrationID != null) {
                    mPresenter.bindJpushId(registrationID, AppUtils.getPhoneIMEI(getActivity()));
                }
            }
        }, 1000);

    }

    /**
     * 初始化Amap对象
     */
    public void initmap() {

        // The map object is fetched once and reused when initmap runs again, for example after a
        // login or a permission callback.
        if (amap == null) {
            amap = mapview.getMap();
        }
        String styleName = "style.data";

        FileOutputStream outputStream = null;
        InputStream inputStream = null;
        String filePath = null;
        try {
            // The custom style asset is read whole into a byte array and written to the app's
            // files directory, because the map takes the style as a file path.
            inputStream = MyApplication.getAppContext().getAssets().open(styleName);
            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);

            filePath = MyApplication.getAppContext().getFilesDir().getAbsolutePath();
            File file1 = new File(filePath + "/" + styleName);
            // Any earlier copy is deleted first, so each call writes the current asset contents.
            if (file1.exists()) {
                file1.delete();
            }
            file1.createNewFile();
            outputStream = new FileOutputStream(file1);
            outputStream.write(b);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        System.out.println("####加载自定义地图=" + styleName);
        // Custom styling is enabled and pointed at the copied file. If copying threw, filePath can
        // still be null and only the stack trace is printed.
        amap.setMapCustomEnable(true);
        amap.showMapText(true);// 设置底图文字默认显示
        amap.setCustomMapStylePath(filePath + "/" + styleName);
        myLocationStyle = new MyLocationStyle();
        // LOCATION_TYPE_SHOW draws the location point on the map; the fill and stroke share one
        // colour resource.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW); //定位一次
        int colors = getActivity().getResources().getColor(R.color.color_1AFF7E22);

        myLocationStyle.strokeColor(colors);
        myLocationStyle.radiusFillColor(colors);
        myLocationStyle.showMyLocation(true);
        amap.setMyLocationStyle(myLocationStyle);
        amap.setMyLocationEnabled(true);

        // Any earlier client is stopped and destroyed before a new one is made, so
        // locationListener is fed by a single client.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = new AMapLocationClient(getActivity());
        locationClient.setLocationOption(MapUtil.getInstance().getDefaultOption());
        locationClient.setLocationListener(locationListener);
        // startLocation sets isLocation, which blocks camera-driven reloads until the result
        // handler clears it.
        startLocation();
        // Reverse geocoding results arrive in onRegeocodeSearched; each initmap call replaces the
        // search object.
        geocodeSearch = new GeocodeSearch(getActivity());
        geocodeSearch.setOnGeocodeSearchListener(this);
    }

    /**
     * Every locate request sets isLocation first. It is cleared 2 s after a usable position or
     * when nearby points arrive.
     */
    private void startLocation() {
        isLocation = true;
        locationClient.startLocation();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The news hint scrolls only between onStart and onStop.
        mTextSwitcher.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        // 停止轮播
        mTextSwitcher.stopFlipping();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible again reloads the order list, which does nothing until a location has
        // set the region fields.
        if (!hidden) {
            Log.i(TAG, "================onRefresh: ");
            onRefresh();
        }
    }

    /**
     * 获取用户信息
     */
    @Override
    public void getUserInfoSuccess(UserBean userBean) {
        if (userBean != null) {
            // The user is kept both in the application object and in shared preferences under
            // USER_LOGIN_INFO.
            app.setUserBean(userBean);
            SharedPreferencesUtil.putBean(getActivity(), SharedPreferencesUtil.USER_LOGIN_INFO,
                    userBean);
        }
    }

    @Override
    public void getLotlngSuccess(BaseBean baseBean) {
        // After the server stores the position, other screens are told to reload their nearby
        // list.
        EventBus.getDefault().post("refreshNearbyList");

    }

    @Override
    synchronized public void getRimComSuccess(UpdataLotlngbean updataLotlngbean) {
        // Receiving points also ends the locating phase, so camera moves can trigger reloads from
        // here on.
        isLocation = false;
        List<RegionItem> list = new ArrayList<>();
        if (updataLotlngbean.getList() != null) {
            List<UpdataLotlngbean.ListBean> data = updataLotlngbean.getList();
            for (int i = 0; i < data.size(); i++) {
                // Passing false to LatLng skips the library's coordinate range check for server
                // values.
                LatLng latLng = new LatLng(data.get(i).getLocationLat(), data.get(i)
                        .getLocationLon(), false);
                // Company entries are built from company name, phone, id and uid, and the last
                // argument is 0. The same list is used if a new overlay has to be built.
                RegionItem regionItem = new RegionItem(latLng, data.get(i).getCompany(), data.get
                        (i).getPhone(), data.get(i).getId(), data.get(i).getUid(), 0);
                list.add(regionItem);
                if (mClusterOverlay != null) {
                    mClusterOverlay.addClusterItem(regionItem);
                }
            }
        }
        if (updataLotlngbean.getUserList() != null) {
            List<UpdataLotlngbean.UserListBean> userlist = updataLotlngbean.getUserList();
            for (int i = 0; i < userlist.size(); i++) {
                LatLng latLng = new LatLng(userlist.get(i).getLocationLat(), userlist.get(i)
                        .getLocationLon(), false);
                // User entries pass major business as the title, pass the user id twice, and use 1
                // as the last argument.
                RegionItem regionItem = new RegionItem(latLng, userlist.get(i)
                        .getMajor_business(), userlist.get(i).getId(), userlist.get(i).getId(),
                        1);
                list.add(regionItem);
                if (mClusterOverlay != null) {
                    mClusterOverlay.addClusterItem(regionItem);
                }
            }
        }
        // With an existing overlay the new items were added one by one above and are clustered
        // again here; the list built in this method is then unused.
        if (mClusterOverlay != null) {
            mClusterOverlay.assignClusters();
        }

        // 添加聚合点的图表
        if (mClusterOverlay == null) {
            // With no overlay, a new one is built from this response's list and this fragment
            // supplies the cluster icons, marker clicks and camera-change callbacks.
            mClusterOverlay = new ClusterOverlay(amap, list,
                    Utils.dip2px(AbsPlatform.getApplicationContext(), clusterRadius),
                    AbsPlatform.getApplicationContext());
            mClusterOverlay.setClusterRenderer(this);
            mClusterOverlay.setOnClusterClickListener(this);
            mClusterOverlay.setOnCameraChangeListener(this);
        }

    }


    @Override
    public void showVersionSuccess(final CheckVerisonBean checkVerisonBean) {
        if (checkVerisonBean != null) {
            System.out.println("####getVersionCode()=" + checkVerisonBean.getVersionCode() + "###appVersionCode=" + MyApplication.appVersionCode);

            // A dialog appears only for a higher server version code. setForced passes the
            // server's forced flag to the dialog.
            if (checkVerisonBean.getVersionCode() > MyApplication.appVersionCode) {
                checkVersionDialog.show();
                checkVersionDialog.setForced(checkVerisonBean.getForced());
                checkVersionDialog.setLoadApkListener(new CheckVersionDialog.DownLoadApkListener
                        () {
                    @Override
                    public void downLoadApk() {
                        checkVersionDialog.dismiss();
                        // Choosing download saves the check time and starts UpdateService with the
                        // APK file name and the full URL.
                        SharedPreferencesUtil.setLastViewTime(AbsPlatform
                                .getApplicationContext(), currentTime);
                        MyApplication.isLoading = true;
                        Intent intent = new Intent(AbsPlatform.getApplicationContext(),
                                UpdateService.class);
                        // The file name is the URL text after its last slash; for example,
                        // ".../app-release.apk" gives "app-release.apk". A URL with no slash is
                        // used whole.
                        intent.putExtra
                                ("apkName", checkVerisonBean.getUrl().substring
                                        (checkVerisonBean.getUrl().lastIndexOf("/") + 1,
                                                checkVerisonBean.getUrl().length()));
                        intent.putExtra("downloadUrl", checkVerisonBean.getUrl());
                        getActivity().startService(intent);

                    }
                });
            } else {
                // With no newer version, the check time is saved so the next check waits 24 hours.
                SharedPreferencesUtil.setLastViewTime(AbsPlatform
                        .getApplicationContext(), currentTime);
            }
        }

    }

    /**
     * 热门类型
     */
    @Override
    public void showHotTypeSuccess(HotTypes hotTypes) {
        // A null list leaves the current hot types as they are.
        if (hotTypes.getList() != null) {
            workerTypeAdapter.setNewData(hotTypes.getList());
        }
    }

    @Override
    public void showOrderListSuccess(final HomeOrderList homeOrderList) {
        List<HomeOrderList.ListBean> data = new ArrayList<>();
        // For page 1 only the first order is shown, with a footer button that expands the list to
        // the whole first page.
        if (page == 1) {
            orderListAdapter.getData().clear();
            data.clear();
            // An empty first page leaves the list empty, but the footer is still added.
            if (!homeOrderList.getList().isEmpty()) {
                data.add(homeOrderList.getList().get(0));
            }
            orderListAdapter.addData(data);
            System.out.println("###列表数据第一页=" + data.size() + "###接口返回数据=" + homeOrderList
                    .getList().size());
            // Old footers are removed before a new one is added, so repeated refreshes keep a
            // single footer. loadMoreEnd marks loading as ended while only one item shows.
            orderListAdapter.removeAllFooterView();
            View view = View.inflate(getActivity(), R.layout.include_home_list_btn, null);
            orderListAdapter.addFooterView(view);
            orderListAdapter.loadMoreEnd(false);
            // The footer tap replaces the data with every order from the same response and removes
            // the footer. Fewer than 6 items ends load more; otherwise it is completed so
            // scrolling asks for the next page.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    orderListAdapter.getData().clear();
                    data.clear();
                    data.addAll(homeOrderList.getList());
                    orderListAdapter.addData(data);
                    orderListAdapter.removeAllFooterView();
                    // For example, a first page of 8 orders completes loading and moves page to 2,
                    // while 4 orders end it.
                    if (data.size() < 6) {
                        recyclerHome.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                orderListAdapter.loadMoreEnd(false);
                            }
                        }, 200);
                    } else {
                        recyclerHome.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                orderListAdapter.loadMoreComplete();
                            }
                        }, 200);
                    }
                    // page moves to 2 only on this tap, so a later load-more request asks for page
                    // 2.
                    page++;
                }
            });
        } else {
            System.out.println("###列表数据第二页+=" + data.size() + "###接口返回数据=" + homeOrderList
                    .getList().size());
            // data is filled here only for the log line; the adapter receives the response list
            // directly.
            data.addAll(homeOrderList.getList());
            orderListAdapter.addData(homeOrderList.getList());
            // A page with fewer than 6 orders is treated as the last one. Both outcomes are posted
            // after 200 ms to the RecyclerView.
            if (homeOrderList.getList().size() < 6) {
                recyclerHome.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        orderListAdapter.loadMoreEnd(false);
                    }
                }, 200);
            } else {
                recyclerHome.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        orderListAdapter.loadMoreComplete();
                    }
                }, 200);
            }
            // page advances after every later page, whether or not more pages follow.
            page++;
        }
        System.out.println("###列表数据=" + data.size() + "####内部加载数据=" + orderListAdapter.getData().size());
        // Redraws the list once after the data changes above.
        orderListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showHintNewsSuccess(List<HomeHintBean> homeHintBean) {
        // An empty or null list hides the hint bar and keeps the earlier list in the field.
        if (homeHintBean != null && homeHintBean.size() != 0) {
            list = homeHintBean;
            List<String> list1 = new ArrayList<>();
            for (int i = 0, size = homeHintBean.size(); i < size; i++) {
                // A null content becomes "" so the text list has one entry per hint.
                list1.add(homeHintBean.get(i).getContent() != null ? homeHintBean.get(i)
                        .getContent() : "");
            }

            rlNewsHint.setVisibility(View.VISIBLE);
            mTextSwitcher.startWithList(list1);
        } else {
            // Hidden hint bar; its click handler only needs list for the non-null case.
            rlNewsHint.setVisibility(View.GONE);
        }

    }

    @Override
    public void showCancelOrderSuccess(BaseBean baseBean) {
        // After a cancel, the loading dialog closes and the list reloads page 1.
        builder.dismissDialog();
        onRefresh();
    }

    @Override
    public void showDataSuccess(BaseBean datas) {
        super.showDataSuccess(datas);
        builder.dismissDialog();
        // oid is set by GetOrderListener, so a successful grab opens that order's detail screen.
        // It stays set for any later showDataSuccess call.
        if (oid != null) {
            Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
            intent.putExtra("oid", oid);
            startActivity(intent);
        }
    }

    @Override
    public void showDataError(String error) {
        super.showDataError(error);
        System.out.println("###请求失败=" + error);
        builder.dismissDialog();
    }

    private VisibleRegion visibleRegion;

    /**
     * 地图数据 多点聚合的数据 刷新
     */
    private void refreshMapData() {

        // The region's diagonal decides the request radius and whether any request is sent.
        visibleRegion = amap.getProjection().getVisibleRegion();
        LatLng farLeft = visibleRegion.farLeft;
        LatLng nearRight = visibleRegion.nearRight;
        double distance = AMapUtils.calculateLineDistance(farLeft, nearRight);
        // A diagonal over 100,000 m (100 km) sends nothing and leaves the current overlay in
        // place.
        if (distance > 100000) {
            //距离过大无需请求
            return;
        }
        // With no network it returns before the overlay is destroyed, so the current markers stay
        // on the map.
        if (!NetUtils.checkNetWork(MyApplication.getAppContext())) {

            return;
        }
        //单独刷新多点聚合的点的数据，不要用onrefresh
        if (mClusterOverlay != null) {
            // The old overlay is discarded, so getRimComSuccess builds a new one from the response
            // alone.
            mClusterOverlay.onDestroy();
            mClusterOverlay = null;
        }
        // both layers off: the map stays empty (getType would answer 2, both kinds)
        if ("0".equals(SharedPreferencesUtil.getString(getActivity(), "select_person", null))
                && "0".equals(SharedPreferencesUtil.getString(getActivity(), "select_company", null))) {
            return;
        }
        // Uses latLng, the last located or picked point, as centre, with the diagonal in km as
        // radius and getType for the kinds of points.
        mPresenter.getRimCompany(latLng.latitude, latLng.longitude, df.format(distance / 1000),
                getType());


    }

    /**
     * 获取地图聚合图标接口的类型参数
     * 个人与公司都选中为2，仅选中个人为1，仅选中公司为0
     */
    private int getType() {

        // Maps the two stored flags to the request type: both "1" gives 2, person only gives 1,
        // company only gives 0, and any other pair keeps 2.
        int type = 2;
        if (SharedPreferencesUtil.getString(getActivity(), "select_person", null).equals("1") && SharedPreferencesUtil.getString(getActivity(), "select_company", null).equals("1")) {
            type = 2;
        } else if (SharedPreferencesUtil.getString(getActivity(), "select_person", null).equals("1") && SharedPreferencesUtil.getString(getActivity(), "select_company", null).equals("0")) {
            type = 1;
        } else if (SharedPreferencesUtil.getString(getActivity(), "select_person", null).equals("0") && SharedPreferencesUtil.getString(getActivity(), "select_company", null).equals("1")) {
            type = 0;
        }
        return type;
    }

    private MyLocationStyle myLocationStyle;


    @Override
    public void onDestroy() {
        super.onDestroy();
        //页面销毁的时候解绑
        EventBus.getDefault().unregister(this);
        // The location client and the map view are released only when set. The location client is
        // stopped before it is destroyed.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        if (mapview != null) {
            mapview.onDestroy();
        }

    }

    /**
     * Builds the page address for WebTextActivity from the stored user id, token and city as query
     * values. A value not stored appends the text "null".
     */
    private String bufferExtension() {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("https://h5.app.example/magazine/#/");
        stringBuffer.append("magazine-home?uid=");
        stringBuffer.append(SharedPreferencesUtil.getString(getActivity(), "user_id", null));


        stringBuffer.append("&token=");
        stringBuffer.append(SharedPreferencesUtil.getString(getActivity(), "token", null));

        stringBuffer.append("&cityName=");
        stringBuffer.append(SharedPreferencesUtil.getString(getActivity(), "city", null));
        return stringBuffer.toString();
    }

    @OnClick({R.id.btn_gold_book, R.id.btn_gold_company, R.id.btn_gold_worker, R.id.btn_location,
            R.id.btn_near_company, R.id.btn_to_ins, R.id.btn_to_news, R.id.btn_open_person, R.id
            .btn_open_com, R.id.rl_news_hint, R.id.tv_order_tip, R.id.edt_content, R.id
            .img_user_marker, R.id.tv_user_city, R.id.ll_person, R.id.ll_needs, R.id.tv_marker})
    public void doClick(View view) {
        // Buttons that open member screens go through startActivity(Class), which shows the login
        // prompt when no user_id is stored.
        switch (view.getId()) {
            case R.id.btn_gold_book:
                Intent intent = new Intent(getActivity(), WebTextActivity.class);
                intent.putExtra("title", "广告推广");
                intent.putExtra("url", bufferExtension());
                intent.putExtra("show_title", 1);
                startActivity(intent);
                break;
            case R.id.btn_gold_company:
                startActivity(GoldCompanyActivity.class);
                break;
            case R.id.btn_gold_worker:
                startActivity(GoldWorkerActivity.class);
                break;
            // The search box and the nearby-company button open the same search, passing the
            // current region fields, which are null before any location.
            case R.id.edt_content:
            case R.id.btn_near_company:
                Intent intent1 = new Intent(getActivity(), SearchCompanyActivity.class);
                intent1.putExtra("province", province);
                intent1.putExtra("city", city);
                intent1.putExtra("district", district);

                startActivity(intent1);
                break;
            // Locating again sets isLocation and recentres the map through locationListener.
            case R.id.btn_location:
                startLocation();
                break;
            // Each toggle flips its button and stored flag and reloads points. With both off,
            // refreshMapData clears the overlay and sends nothing.
            case R.id.btn_open_person:
                if (btnOpenPerson.isSelected()) {
                    btnOpenPerson.setSelected(false);
                    SharedPreferencesUtil.put(getActivity(), "select_person", "0");
                } else {
                    btnOpenPerson.setSelected(true);
                    SharedPreferencesUtil.put(getActivity(), "select_person", "1");
                }
                refreshMapData();
                break;
            case R.id.btn_open_com:
                if (btnOpenCom.isSelected()) {
                    btnOpenCom.setSelected(false);
                    SharedPreferencesUtil.put(getActivity(), "select_company", "0");

                } else {
                    btnOpenCom.setSelected(true);
                    SharedPreferencesUtil.put(getActivity(), "select_company", "1");
                }
                refreshMapData();
                break;
            case R.id.btn_to_ins:
                startActivity(BuyInsuranceActivity.class);
                break;
            case R.id.btn_to_news:
                startActivity(NewsListActivity.class);
                break;
            case R.id.tv_marker:
            case R.id.img_user_marker:
                // The site picker opens only after a real position exists; a zero latitude is
                // treated as none.
                if (latLng != null && latLng.latitude != 0) {
                    Intent intent2 = new Intent(getActivity(), SearchMapAddActivity.class);
                    intent2.putExtra("lng", latLng.longitude);
                    intent2.putExtra("city", city);
                    intent2.putExtra("lat", latLng.latitude);
                    startActivityForResult(intent2, CoderManager.CHOOSE_SITE_IN_COM_RESULT);
                }
                break;
            case R.id.tv_user_city:
                // The local Intent is named city, so the field is reached through this.city. type
                // 0 is sent to the city picker.
                Intent city = new Intent(getActivity(), SelectCityActivity.class);
                city.putExtra("currentCity", this.city);
                city.putExtra("type", 0);
                startActivityForResult(city, CoderManager.CHOOSE_CITY);
                break;
            case R.id.rl_news_hint:
                // Hint details open only after at least one non-empty news list has arrived.
                if (list != null) {
                    Intent intent2 = new Intent(getActivity(), HintNewsActivity.class);
                    intent2.putExtra("list", (Serializable) list);
                    intent2.putExtra("province", province);
                    startActivity(intent2);
                }
                break;
            case R.id.ll_person:
                startActivity(new Intent(getActivity(), RequestPersonActivity.class));
                break;
            case R.id.ll_needs:
                startActivity(new Intent(getActivity(), RequestNeedsActivity.class));
                break;
            case R.id.tv_order_tip:
                // type comes from showOrderingSuccess: 1 when the first in-progress order is the
                // user's own, 2 otherwise, and 0 before any check.
                Intent intent2 = new Intent(getActivity(), NewOrderListActivity.class);
                System.out.println("###进行中的订单角色类型type=" + type);
                intent2.putExtra("fromType", 1);
                intent2.putExtra("type", type);
                startActivity(intent2);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("####首页返回=" + requestCode);
        // CHOOSE_CITY is the city picker. A district search for the new city follows, and its result
        // arrives in onDistrictSearched.
        if (requestCode == CoderManager.CHOOSE_CITY) {
            // A picker closed without data leaves everything as it was.
            if (data != null) {
                String city = data.getStringExtra("city");

                // Only a city that differs from the stored one is saved and searched.
                if (!city.equals(SharedPreferencesUtil.getString(getActivity(), "city", null))) {
                    tvUserCity.setText(city);
                    SharedPreferencesUtil.put(getActivity(), "city", city);

                    // The district search with boundaries is sent asynchronously to this fragment.
                    DistrictSearch search = new DistrictSearch(getActivity());
                    DistrictSearchQuery query = new DistrictSearchQuery();
                    query.setKeywords(city);
                    query.setShowBoundary(true);
                    search.setQuery(query);
                    search.setOnDistrictSearchListener(this);
                    search.searchDistrictAnsy();
                }
            }

        } else if (requestCode == CoderManager.GPS_REQUEST_CODE) {


            // Locating restarts for GPS_REQUEST_CODE on any result code, including a cancel.
            startLocation();

        } else if (requestCode == CoderManager.CHOOSE_SITE_IN_COM_RESULT) {
            // Only RESULT_OK moves the map; a cancelled pick keeps the current centre.
            if (activity.RESULT_OK == resultCode) {
                // Missing extras default to 0. isLocation is set so the camera moves below do not
                // also trigger a reload from onCameraChangeFinish.
                latLng = new LatLng(data.getDoubleExtra("lat", 0), data.getDoubleExtra("lon", 0));
                oldLatLng = latLng;
                isLocation = true;
                amap.animateCamera(CameraUpdateFactory.changeLatLng(latLng));
                amap.moveCamera(CameraUpdateFactory.zoomTo(16));
                refreshMapData();

            }

        }
    }


    /**
     * 刷新列表数据
     */
    private void onRefresh() {
        System.out.println("###列表数据刷新district=" + district);
        // Does nothing until a location or reverse geocode has set all three region fields.
        if (city == null || province == null || district == null) {
            return;
        }
        // Restarting at page 1 makes showOrderListSuccess rebuild the list with the single first
        // item and the footer.
        page = 1;
        isStart = true;
        mPresenter.getHomeList(latLng.latitude, latLng.longitude, province, city, district,
                page);


        // In-progress orders are re-checked 1 s after the list request.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                mPresenter.checkOrdering();
            }
        }, 1000);
    }

    /**
     * Role of the user in the first in-progress order; it is sent to NewOrderListActivity when the
     * tip bar is tapped.
     */
    private int type = 0;

    @Override
    public void showOrderingSuccess(CheckOrderingBean checkOrderingBean) {
        Log.e("success", "===进行中的订单====>>>" + checkOrderingBean.getList().size());
        // Only the first entry decides the tip. A status without a matching branch keeps the bar
        // visible with its earlier text.
        if (checkOrderingBean.getList().size() > 0) {
            tv_order_tip.setVisibility(View.VISIBLE);
            // isME "1" sets type 1 with texts for status 0, 2 and 4.
            if ("1".equals(checkOrderingBean.getList().get(0).getIsME())) {
                type = 1;
                //发单
                if (checkOrderingBean.getList().get(0).getStatus().equals("0")) {
                    tv_order_tip.setText("您已发布订单，还未有师傅承接…");
                } else if (checkOrderingBean.getList().get(0).getStatus().equals("2")) {

                    tv_order_tip.setText("你的发的订单已被师傅承接，请确认是否合作…");
                } else if (checkOrderingBean.getList().get(0).getStatus().equals("4")) {

                    tv_order_tip.setText("您有进行中的订单,（未录入保险者）请对方录入…");
                }
            } else {
                // The other role sets type 2 with texts only for status 2 and 4.
                type = 2;
                //抓单
                if (checkOrderingBean.getList().get(0).getStatus().equals("2")) {

                    tv_order_tip.setText("请耐心等待对方前来确认是否合作…");
                } else if (checkOrderingBean.getList().get(0).getStatus().equals("4")) {

                    tv_order_tip.setText("您有进行中的订单,（未录入保险者）请对方录入…");
                }
            }

        } else {
            tv_order_tip.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDistrictSearched(DistrictResult result) {
        int exceptionCode = result.getAMapException().getErrorCode();
        // Only code 1000 goes on, and an empty district list is ignored; any other code does
        // nothing.
        if (exceptionCode == 1000) {
            if (result.getDistrict() == null || result.getDistrict().isEmpty()) {
                return;
            }
            // The first match's centre becomes the new map centre and oldLatLng. isLocation blocks
            // the camera-change reload while the moves run.
            DistrictItem item = result.getDistrict().get(0);
            LatLonPoint latLonPoint = item.getCenter();
            latLng = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
            oldLatLng = latLng;
            isLocation = true;
            amap.moveCamera(CameraUpdateFactory.zoomTo(16));
            amap.animateCamera(CameraUpdateFactory.changeLatLng(latLng));
            // Reverse geocoding fills the region fields and reloads the list, and refreshMapData
            // loads points around the new centre.
            getAddressByLatlng(latLonPoint);
            refreshMapData();
        }
    }

    /**
     * 根据经纬度获取地址
     */
    private void getAddressByLatlng(LatLonPoint latLonPoint) {
        // Looks up the address within a 500 radius of the point using AMap coordinates; the result
        // arrives in onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int errorCode) {
        // Like a location fix, this updates region fields and reloads the hint news and the order
        // list for the picked place. Any exception here, such as a null result or address, is only
        // logged.
        try {
            RegeocodeAddress address = result.getRegeocodeAddress();

            city = address.getCity();
            province = address.getProvince();
            district = address.getDistrict();
            // latLng here is the centre set by onDistrictSearched.
            if (latLng != null) {
                app.setLatLng(latLng);
            }
            SharedPreferencesUtil.put(getActivity(), "city", city);
            SharedPreferencesUtil.put(getActivity(), "province", province);
            EventBus.getDefault().post("refresh_circle");
            // The visible region is stored again; refreshMapData reads it from the map itself.
            visibleRegion = amap.getProjection().getVisibleRegion();
            mPresenter.getHomeHineNews(province, city, district);
            onRefresh();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int errorCode) {
        // Forward geocoding results are not read; this callback only shows the login prompt.
        creatDialog();
    }

    private void startActivity(Class cz) {
        // Login gate for the member-only screens opened from doClick. No stored user_id shows the
        // login prompt instead of opening the screen.
        if (SharedPreferencesUtil.getString(getActivity(), "user_id", null) == null) {
            creatDialog();
        } else {
            Intent intent = new Intent(getActivity(), cz);
            startActivity(intent);
        }
    }

    public void creatDialog() {

        Mydialog mydialog = new Mydialog(getActivity(), getString(R.string.dialog_null_login_text)
                , getString(R.string.dialog_confirm));
        // Confirm opens LoginActivity; a later "loginSuccess" event re-initializes the map and
        // data through loginSuccess.
        mydialog.setClicklistener(new Mydialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                mydialog.dismiss();
                Intent intent2 = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent2);
            }

            @Override
            public void doCancel() {
                mydialog.dismiss();
            }
        });
        mydialog.show();
    }

    /**
     * Icon cache keyed by size bucket 1 to 4, so each circle bitmap is drawn once and reused for
     * every cluster in that bucket.
     */
    private Map<Integer, Drawable> mBackDrawAbles = new HashMap<>();

    @Override
    public Drawable getDrawAble(int clusterNum) {
        // An 80 dp radius gives a 160 dp square bitmap for the multi-point icons.
        int radius = Utils.dip2px(AbsPlatform.getApplicationContext(), 80f);
        Drawable bitmapDrawable;
        // Buckets: 1 point uses the user icon, 2 to 4 use key 2, 5 to 9 use key 3, and 10 or more
        // use key 4. For example, 7 points map to key 3. Larger clusters get more opaque colours.
        if (clusterNum == 1) {
            bitmapDrawable = mBackDrawAbles.get(1);
            if (bitmapDrawable == null) {
                bitmapDrawable = MyApplication.getAppContext().getResources().getDrawable(R.mipmap
                        .icon_home_map_user);
                mBackDrawAbles.put(1, bitmapDrawable);
            }
        } else if (clusterNum < 5) {
            // Created once on first use and then read from the cache.
            bitmapDrawable = mBackDrawAbles.get(2);
            if (bitmapDrawable == null) {
                bitmapDrawable = new BitmapDrawable(null, drawCircle(radius, Color.argb(159, 210,
                        154, 6)));
                mBackDrawAbles.put(2, bitmapDrawable);
            }
        } else if (clusterNum < 10) {
            // Same caching as the bucket above, with a more opaque colour.
            bitmapDrawable = mBackDrawAbles.get(3);
            if (bitmapDrawable == null) {
                bitmapDrawable = new BitmapDrawable(null, drawCircle(radius, Color.argb(199, 217,
                        114, 0)));
                mBackDrawAbles.put(3, bitmapDrawable);
            }
        } else {
            // Every count of 10 or more shares this most opaque circle.
            bitmapDrawable = mBackDrawAbles.get(4);
            if (bitmapDrawable == null) {
                bitmapDrawable = new BitmapDrawable(null, drawCircle(radius, Color.argb(235, 215,
                        66, 2)));
                mBackDrawAbles.put(4, bitmapDrawable);
            }
        }
        return bitmapDrawable;
    }

    private Bitmap drawCircle(int radius, int color) {
        // The bitmap's side is twice the radius, so the circle fills it edge to edge.
        Bitmap bitmap = Bitmap.createBitmap(radius * 2, radius * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        // The oval's bounds cover the whole bitmap.
        RectF rect = new RectF(0, 0, radius * 2, radius * 2);

        paint.setColor(color);
        // A 360 degree sweep with the centre included paints a filled disc.
        canvas.drawArc(rect, 0, 360, true, paint);
        return bitmap;
    }

    @Override
    public void onMapLoaded() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Switching the status bar to light style needs the MainActivity set in initView; before
        // that the call is skipped.
        if (isVisibleToUser) {
            if (activity != null) {
                activity.setAndroidNativeLightStatusBar(activity, true);
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Load-more needs the region fields too. It requests the current page, which
        // showOrderListSuccess then advances.
        if (city == null || province == null || district == null) {
            return;
        }
        // Marks the request as a later page, not a restart from page 1.
        isStart = false;
        System.out.println("###列表数据加载更多");
        mPresenter.getHomeList(latLng.latitude, latLng.longitude, province, city, district,
                page);
    }

    private String orderPayType = "";
    private String payOid = "";

    @Override
    public void addFee(String oid, String orderPayType) {
        // The order id and pay type are saved for onClickFromFee and sendPayType, which run after
        // this dialog returns.
        payOid = oid;
        this.orderPayType = orderPayType;
        //显示感谢费弹框
        UrgentfeeDialog dialog = new UrgentfeeDialog(getActivity(), R.style.bottom_dialog);
        dialog.setListner(this);
        dialog.setOid(oid);
        dialog.show();
    }

    private String emeMoney = "";

    @Override
    public void onClickFromFee(String money, String oid) {
        // isSimulation is decided below on every path; the initial true is always overwritten.
        boolean isSimulation = true;
        emeMoney = money;
        System.out.println("####感谢费=" + money);
        // A pay type that is neither empty nor "4" sets isSimulation true; for example, "1" gives
        // true, while "" and "4" give false.
        if (!orderPayType.equals("") && !orderPayType.equals("4")) {
            isSimulation = true;
        } else {
            isSimulation = false;
        }
        ChoosePayWayDialog choosePayWayDialog = new ChoosePayWayDialog(getActivity(),
                isSimulation);
        // money must parse as a number; Double.parseDouble throws NumberFormatException otherwise.
        choosePayWayDialog.setData(Double.parseDouble(money));
        choosePayWayDialog.setCallBack(this);
        choosePayWayDialog.show();
    }

    private int payType = 1;

    @Override
    public void sendPayType(int payType) {
        this.payType = payType;
        // The loading dialog is shown when the request is sent. For type 3 the request waits for
        // the password from PayDialogFragment. Other types send an empty password.
        if (payType == 3) {
            PayDialogFragment payDialogFragment = new PayDialogFragment();
            payDialogFragment.setOnEditResuleListener(this);
            payDialogFragment.show(getActivity().getSupportFragmentManager(), "payOrder");
        } else {
            String password = "";
            String uid = SharedPreferencesUtil.getString(MyApplication.getAppContext(), "user_id",
                    null);
            builder.showLoadingDialog();
            mPresenter.addEme(uid, payOid, emeMoney, payType + "", password);
        }


    }

    @Override
    public void onrResultPassword(String text, String password) {
        String uid = SharedPreferencesUtil.getString(MyApplication.getAppContext(), "user_id",
                null);
        builder.showLoadingDialog();
        mPresenter.addEme(uid, payOid, emeMoney, payType + "", password);
    }

    @Override
    public void showAddEmeSuccess(RequestPersonBean requestPersonBean) {
        // A null signature means the server took the fee from the balance. No toast is shown for
        // pay type 4, and the list reloads either way.
        builder.dismissDialog();
        // A non-null signature carries data for an outside payment, chosen by payType.
        if (requestPersonBean.getSignature() == null) {
            System.out.println("###感谢费余额支付成功");
            // Pay type 4 reloads silently.
            if (payType != 4) {
                ToastShow.show(getActivity(), "感谢费余额支付成功");
            }
            onRefresh();
        } else {
            // Type 1 sends the Alipay string and type 2 the WeChat data; any other type does
            // nothing. Online success later arrives as the "paysucced" event.
            if (payType == 1) {
                PayAli payAli = new PayAli(getActivity());
                payAli.payalipay(requestPersonBean.getSignature().getAlipay());
            } else if (payType == 2) {
                PayWecaht payWecaht = new PayWecaht(getActivity());
                Gson gson = new Gson();
                // The WeChat field is a JSON string that Gson parses into WxInfoBean before the
                // request is sent.
                WxInfoBean infoBean = gson.fromJson(requestPersonBean.getSignature().getWechat(),
                        WxInfoBean.class);
                payWecaht.sendReq(infoBean);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEnd(String  ends) {
        if (ends != null) {
            // Reloads the order list after an online payment reports success.
            if (ends.equals("paysucced")) {
                System.out.println("####在线支付成功");
                onRefresh();
            }
        }
    }

    @Override
    public void GetOrderListener(final String oid) {
        // Storing oid lets showDataSuccess open this order's detail after a successful grab.
        this.oid = oid;
        final GetOrderDialog getOrderDialog = new GetOrderDialog(getActivity());
        getOrderDialog.setListener(new GetOrderDialogListener() {
            @Override
            public void lookDetail() {
                getOrderDialog.dismiss();
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                intent.putExtra("oid", oid);
                startActivity(intent);
            }

            @Override
            public void getOrder() {
                getOrderDialog.dismiss();
                // The loading dialog stays up until showDataSuccess or showDataError dismisses it.
                builder.showLoadingDialog();
                mPresenter.getOrder(oid);
            }


        });
        getOrderDialog.show();
    }

    private int cancelPosition;

    @Override
    public void cancelOrderListener(final String oid, int position) {
        cancelPosition = position;
        // Confirm cancels the order and cancel closes the dialog; success arrives in
        // showCancelOrderSuccess, which reloads the list.
        Mydialog mydialog2 = new Mydialog(getActivity(), "是否取消订单？", "取消", "再等等");
        mydialog2.setClicklistener(new Mydialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                mydialog2.dismiss();
                builder.showLoadingDialog();
                mPresenter.cancelOrder(oid);
            }

            @Override
            public void doCancel() {
                mydialog2.dismiss();
            }
        });
        mydialog2.show();

    }

    @Override
    public void onClick(Marker marker, List<RegionItem> clusterItems) {
        // A single marker opens that point; a cluster of several zooms to fit all of them.
        if (clusterItems.size() == 1) {
            // uid 0 dials the item's phone with its title; any other uid opens that user's center
            // page.
            if (clusterItems.get(0).uid == 0) {
                Utils.callTelCompany(getActivity(), clusterItems.get(0).getTitle(), clusterItems.get
                        (0).getPhone());
            } else {
                Intent intent = new Intent(getActivity(), UserCenterActivity.class);
                intent.putExtra("other_id", String.valueOf(clusterItems.get(0).uid));
                startActivity(intent);
            }
        } else {
            // The bounds builder covers every point in the cluster.
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (ClusterItem clusterItem : clusterItems) {
                builder.include(clusterItem.getPosition());
            }
            LatLngBounds latLngBounds = builder.build();
            // Zero padding fits the cluster's points to the screen edges.
            amap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 0));
        }
    }


    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // A zoom change only records the new level. Points reload on a later pan at the same zoom,
        // and only when not locating.
        if (mZoom != cameraPosition.zoom) {
            mZoom = cameraPosition.zoom;
        } else if (!isLocation) {
            //缩放级别未变化且不在定位过程中时才请求数据，避免频繁刷新
            latLng = cameraPosition.target;
            // Reloads run only if the diagonal is at most 100 km and the centre moved beyond the
            // zoom's scale from oldLatLng; the new centre then becomes the baseline.
            visibleRegion = amap.getProjection().getVisibleRegion();
            LatLng farLeft = visibleRegion.farLeft;
            LatLng nearRight = visibleRegion.nearRight;
            double distance = AMapUtils.calculateLineDistance(farLeft, nearRight);
            if (distance > 100000) {
                //距离过大无需请求
                return;
            }
            // For example, if getScale gives 500 for this zoom, a 300 m pan returns early and an
            // 800 m pan reloads and moves oldLatLng.
            if (AMapUtils.calculateLineDistance(latLng, oldLatLng) > MapOptionUtils.getScale
                    (cameraPosition.zoom)) {
                oldLatLng = latLng;
            } else {
                return;
            }
            // With both layers off nothing is requested, and any existing markers stay. Otherwise
            // points are requested around the new centre with the diagonal in km.
            if (SharedPreferencesUtil.getString(getActivity(), "select_person", null).equals("0")
                    && SharedPreferencesUtil.getString(getActivity(), "select_company", null)
                    .equals("0")) {
                return;
            }
            //单独刷新多点聚合的点的数据
            mPresenter.getRimCompany(latLng.latitude, latLng.longitude, df.format(distance / 1000)
                    , getType());
        }
    }
}
