/*
 * Runs the home screen: a map that follows the device location, a side drawer with the user's
 * profile and menu entries, an ad banner, a scrolling message strip and a three-way sector menu
 * for the user's work status. onCreate binds the views, sets up the map and the shared location
 * client, registers with EventBus and calls getData to refresh the logged-in user from the server.
 * Server replies come back as EventBus Message or String events, and onEvent(Message) picks the
 * action by the message's what code; USER_CHANGED re-renders the drawer through init. The
 * application object app holds the state shared with other screens: the current user (null when
 * logged out), the selected and current city, and coordinates. The fields city, latLng and status
 * mirror that state for this screen.
 */
package com.hh.ggr;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.share.android.api.Platform;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.hh.ggr.bean.BannerBean;
import com.hh.ggr.bean.MarqueeData;
import com.hh.ggr.bean.ShareBean;
import com.hh.ggr.bean.TaskDatabean;
import com.hh.ggr.bean.UserBean;
import com.hh.ggr.view.LoadingDialogBuilder;
import com.hh.ggr.dialog.MessageTisActivity;
import com.hh.ggr.dialog.Mydialog;
import com.hh.ggr.httpunit.GetServer;
import com.hh.ggr.ui.mine.web.GuideActivity;
import com.hh.ggr.msg.MsgInfoActivity;
import com.hh.ggr.order.OrderActivity;
import com.hh.ggr.sectionbutton.ButtonData;
import com.hh.ggr.sectionbutton.ButtonEventListener;
import com.hh.ggr.sectionbutton.SectorMenuButton;
import com.hh.ggr.view.share.BroadView;
import com.hh.ggr.user.UserCenterActivity;
import com.hh.ggr.manager.AppManager;
import com.hh.ggr.manager.CoderManager;
import com.hh.ggr.util.FastJsonUtil;
import com.hh.ggr.util.GlideImageLoader;
import com.hh.ggr.util.ImageUtils;
import com.hh.ggr.util.LoginInterceptor;
import com.hh.ggr.util.ScreenUtil;
import com.hh.ggr.util.SharedPreferencesUtil;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.view.MarqueeView;
import com.hh.ggr.view.RoundImageView;
import com.orhanobut.logger.Logger;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewMainActivity extends BaseActivity implements DistrictSearch.OnDistrictSearchListener{
    @BindView(R.id.sv_user_menue)
    ScrollView svUserMenue;
    @BindView(R.id.main_drawerlayout)
    DrawerLayout mainDrawlayout;
    @BindView(R.id.user_icon)
    ImageView showMenu;
    @BindView(R.id.tv_user_name)
    TextView userName;
    @BindView(R.id.tips_panel)
    RelativeLayout tipsPanel;
    @BindView(R.id.main_title)
    RelativeLayout MainTitile;
    @BindView(R.id.iv_user_avatar)
    RoundImageView ivUserAvatar;
    @BindView(R.id.request_for_things)
    ImageButton requestThings;
    @BindView(R.id.request_for_com)
    ImageButton requestCom;
    @BindView(R.id.request_for_person)
    ImageButton requestPerson;
    @BindView(R.id.tv_main_location)
    TextView locationTxt;
    @BindView(R.id.is_credit)
    TextView is_credit;
    @BindView(R.id.sharenumber_text)
    TextView sharenumber_text;//分享次数
    @BindView(R.id.push_to_certificate)
    RelativeLayout push_to_certificate;
    @BindView(R.id.push_to_wallet)
    RelativeLayout push_to_wallet;
    @BindView(R.id.push_to_ggcoin)
    RelativeLayout push_to_ggcoin;
    @BindView(R.id.push_to_distance)
    RelativeLayout push_to_distance;//距离设置
    @BindView(R.id.push_to_howuse)
    RelativeLayout push_to_howuse;//如何使用
    @BindView(R.id.push_to_share)
    RelativeLayout push_to_share;//快速分享
    @BindView(R.id.push_to_infocenter)
    RelativeLayout push_to_infocenter;
    @BindView(R.id.push_to_usercenter)
    LinearLayout push_to_usercenter;
    @BindView(R.id.push_to_ordercenter)
    RelativeLayout pushtoOrderCenter;
    @BindView(R.id.setting_layout)
    RelativeLayout pushtoSetting;
    @BindView(R.id.bottom_sector_menu)
    SectorMenuButton sectorMenuButton;
    @BindView(R.id.show_message)
    ImageView showMessage;
    @BindView(R.id.main_mapview)
    MapView mapview;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.animation_text1)
    TextView animationText1;
    @BindView(R.id.animation_text2)
    MarqueeView animationText2;
    /**
     * Set in onCreate before initmap and getData run. Every login check below tests
     * app.getUserBean() for null.
     */
    private DhApplication app;
    private final String TAG = NewMainActivity.class.getSimpleName();
    /**
     * Starts false and is set to true on the first my-location callback; after that it stays true.
     */
    private Boolean islond = false;
    private List<TaskDatabean> list = new ArrayList<>();
    private LoadingDialogBuilder builder;
    private boolean isCertificate = false;
    private AMapLocationClient locationClient;
    private AMap amap;
    private MyLocationStyle myLocationStyle;// 构造 MyLocationStyle 对象
    /**
     * Written by the location listener, the my-location listener and the camera-finish listener,
     * so it holds whichever of these ran last. After the user pans the map, it holds the map
     * centre rather than the device position.
     */
    private LatLng latLng;
    /**
     * Comes either from a location fix or from the city picker result. It is passed back to the
     * picker as "currentCity".
     */
    private String city;
    private GeocodeSearch geocoderSearch;
    private boolean isGettingOrder = false;
    private boolean isLogin = false;
    /**
     * Also serves as the highlighted index of the sector menu. init parses it from the user bean's
     * status string, and the sector-menu click sends it to the server.
     */
    private int status = 0;  //状态值  0休息 1接单 2听单
    /**
     * Banner image URLs. While the list is non-empty, initbanner skips the network fetch, so the
     * banner is loaded once per activity instance.
     */
    private ArrayList images = new ArrayList<>();
    /**
     * Glide target with a fixed 128x128 size that shows the avatar and saves the bitmap under the
     * username. init loads the avatar through its own anonymous target instead.
     */
    private SimpleTarget target = new SimpleTarget<Bitmap>(128, 128) {
        @Override
        public void onResourceReady(Bitmap bitmap, GlideAnimation glideAnimation) {
            ivUserAvatar.setImageBitmap(bitmap);
            ImageUtils.saveImage(NewMainActivity.this, bitmap, app.getUserBean().getUsername());
        }
    };
    /**
     * Ignores null fixes and any fix with a nonzero error code. Otherwise it writes the city to
     * both app.city (the selected city) and app.currentcity (the device's city). Keeping both lets
     * onActivityResult return to the device position when the user picks the current city again.
     */
    private AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation == null || aMapLocation.getErrorCode() != 0) {
                return;
            }
            city = aMapLocation.getCity();
            app.city = city;
            String aoiName = aMapLocation.getAddress();
            locationTxt.setText(city);
            app.currentcity = city;
            latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            app.setlatLng(latLng);
            app.currentLatlng = latLng;
            amap.animateCamera(CameraUpdateFactory.changeLatLng(latLng));
            if (app.getUserBean() != null) {
                // Only logged-in users upload. Longitude goes before the city and latitude after
                // it, and the reply is only logged.
                GetServer.upLocation(app.getUserBean().getId(), app.getUserBean().getToken(), String.valueOf(latLng.longitude), city, String.valueOf(latLng.latitude), aoiName, locationcallback);
            }

        }
    };
    /**
     * Updates latLng and the app coordinates from the map's own location layer. It never touches
     * city.
     */
    AMap.OnMyLocationChangeListener listener = new AMap.OnMyLocationChangeListener() {
        @Override
        public void onMyLocationChange(Location location) {
            Log.e(TAG, location.getExtras().toString());
            Log.e(TAG, "onMyLocationChange: " + location.getLongitude() + " " + "lat:" + location.getLatitude());
            latLng = new LatLng(location.getLatitude(), location.getLongitude());
            app.setlatLng(latLng);
            if (!islond) {
                islond = true;
            }
        }
    };
    /**
     * Only logs whether the location upload succeeded or failed.
     */
    private StringCallback locationcallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Logger.e("定位失败" + e.getMessage());
        }

        @Override
        public void onResponse(String response, int id) {
            Logger.e("定位成功" + response);
        }
    };

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent is not called here, so getIntent keeps returning the launching intent.
        // getIntentData runs only from onCreate.
        super.onNewIntent(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_new);
        ButterKnife.bind(this);
        // Pushes the title bar down by the status bar's height.
        setViewMargin(findViewById(R.id.main_title), 0, ScreenUtil.getStatusHeight(this), 0, 0);
        builder = new LoadingDialogBuilder(NewMainActivity.this, "请稍候...");
        // The MapView must receive onCreate with the saved state before initmap calls getMap.
        mapview.onCreate(savedInstanceState);
        app = DhApplication.getApp();
        getIntentData();
        initmap();
        // Registration has to come before getData. The logged-out branch posts USER_CHANGED at
        // once, and a subscriber registered later would miss it.
        EventBus.getDefault().register(this);
        getData();
    }

    /**
     * Acts only when the launch extra "type" is "1". It then copies all extras, adds msgid
     * (default 0) and windowtype "ROB", and opens MessageTisActivity. Any other type does nothing.
     */
    private void getIntentData() {
        if (getIntent() != null) {
            if ("1".equals(getIntent().getStringExtra("type"))) {
                Intent intent = new Intent(NewMainActivity.this, MessageTisActivity.class);
                intent.putExtras(getIntent().getExtras());
                intent.putExtra("msgid", getIntent().getIntExtra("msgid",0));
                intent.putExtra("windowtype", "ROB");
                startActivity(intent);
            }
        }
    }
    /**
     * get  首页 滚动信息进行  banner
     */
    private void getHomeData() {
        // A logged-out user is sent as uid "0".
        String uid = app.getUserBean() == null ? "0" : app.getUserBean().getId();
        GetServer.getHomeData(uid, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.e(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.e(response);
                Gson gson = new Gson();
                try {
                    MarqueeData marqueeData = gson.fromJson(response, MarqueeData.class);
                    // The order summary is set before the code is checked, so it is filled in even
                    // when the code is nonzero. A parse failure or a missing field ends in the
                    // catch and is only logged.
                    animationText1.setText("我的订单: " + "最近" + marqueeData.getRecently() + "单," + "接单" + marqueeData.getAlternative() + "单");
                    // Only code 0 fills the scrolling message strip.
                    if (marqueeData.getCode() == 0) {
                        ArrayList<MarqueeData.MessageBean> list = (ArrayList<MarqueeData.MessageBean>) marqueeData.getMessage();
                        initViewFlipper(list);// ViewFlipper滚动广播
                    }
                } catch (Exception e) {
                    Logger.e(e.getMessage());
                }

            }
        });

    }

    /**
     * When logged in, it asks for the updated profile (updateCallback then posts USER_CHANGED),
     * resumes push if it was stopped, and uploads the push registration id. When logged out, it
     * resets status to 0 and posts USER_CHANGED right away so init draws the logged-out drawer.
     */
    private void getData() {
        boolean loggedIn = app.getUserBean() != null;
        if (loggedIn) {
            GetServer.updateInfo(app.getUserBean().getId(), app.getUserBean().getToken(), updateCallback);
            if (JPushInterface.isPushStopped(this)) {
                JPushInterface.resumePush(this);
                Logger.e("打开推送");
            }
            // Looks up and uploads the registration id off the main thread; the upload callback
            // only logs the server msg.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String regId = JPushInterface.getRegistrationID(NewMainActivity.this);
                    Logger.e("regId" + regId);
                    String Token = app.getUserBean().getToken();
                    GetServer.AddJpushId(String.valueOf(app.getUserBean().getId()), Token, regId, mSendJpushIdCallback);
                }
            }).start();
        } else {
            status = 0;
            postMsg();
        }
    }

    /**
     * ViewFlipper滚动广播
     */
    private void initViewFlipper(ArrayList<MarqueeData.MessageBean> data) {
        // Each message becomes one line with a fixed prefix; a null information field becomes
        // empty text after the prefix.
        List<String> infos = new ArrayList<>();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            infos.add("信息中心: " + (data.get(i).getInformation() != null ? data.get(i).getInformation() : ""));
        }
        animationText2.startWithList(infos);
        // The tapped position is ignored. Any tap opens the message centre, but only when a user
        // is logged in.
        animationText2.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                if (app.getUserBean() == null) {
                    ToastShow.show(NewMainActivity.this, "请先登录", 1000);
                    return;
                }
                startActivity(new Intent(NewMainActivity.this, MsgcenterActivity.class));
            }
        });
    }

    /**
     * Builds three buttons in a fixed order: rest, take orders, listen for orders. The index is
     * reduced by 3 inside the loop, once per pass, while it is above 2. Example: index 4 becomes 1
     * at i=0, so the second button is marked main. Index 6 becomes 3 and then 0, matches no i, and
     * no button is marked main.
     */
    private void initsectorMenuButton(int index) {
        List<ButtonData> buttonDatas = new ArrayList<>();
        int[] imges = new int[]{R.drawable.xiuxi, R.drawable.jiedan, R.drawable.tindan};
        String[] imgestext = new String[]{"休息", "接单", "听单"};
        for (int i = 0; i < 3; i++) {
            ButtonData buttonData = ButtonData.buildIconButton(this, imges[i], 0f);
            if (index > 2) {
                index = index - 3;
            }
            if (i == index) {
                buttonData.setIsMainButton(true);
            }
            buttonData.setIsIconButton(true);
            buttonData.setText(imgestext[i]);
            buttonDatas.add(buttonData);
        }

        // The listener is attached again on every rebuild, because init can call this more than
        // once.
        sectorMenuButton.setButtonDatas(buttonDatas);
        setListener(sectorMenuButton);
    }

    /**
     * Guarded by amap == null, so the setup runs only once per activity. The style asset is copied
     * into internal storage before the map is pointed at that copy.
     */
    public void initmap() {
        if (amap == null) {
            amap = mapview.getMap();
            setMapCustomStyleFile(this);// 设置地图样式
            amap.setMapCustomEnable(true);
            String path = this.getFilesDir().getAbsolutePath() + "/style.data";
            amap.setCustomMapStylePath(path);
            myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
            // The location layer is turned on below, but its blue dot is hidden by this setting.
            myLocationStyle.showMyLocation(false);
            amap.getUiSettings().setZoomGesturesEnabled(true);
            amap.getUiSettings().setZoomControlsEnabled(false);
            amap.getUiSettings().setMyLocationButtonEnabled(false);

            amap.setMyLocationStyle(myLocationStyle);
            amap.moveCamera(CameraUpdateFactory.zoomTo(16f));
            amap.setMyLocationEnabled(true);
            // The location client belongs to the application and is shared. This activity installs
            // its own listener and starts updates; onDestroy removes the listener.
            locationClient = DhApplication.getApp().locationClient;
            locationClient.setLocationListener(locationListener);
            locationClient.startLocation();
            amap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {
                }

                @Override
                public void onCameraChangeFinish(CameraPosition cameraPosition) {
                    // Each finished pan or zoom replaces latLng with the map centre.
                    latLng = cameraPosition.target;
                }
            });
        }
    }

    /**
     * 设置样式文件
     * @param context
     */
    private void setMapCustomStyleFile(Context context) {
        // Copies the asset again on every call and deletes any existing file first, so the copy
        // always matches the bundled asset.
        FileOutputStream outputStream = null;
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open("style.data");
            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);
            String dir = context.getFilesDir().getAbsolutePath();
            File file = new File(dir + "/style.data");
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            outputStream = new FileOutputStream(file);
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
    }

    /**
     * Redraws the drawer from app's user bean; it runs on USER_CHANGED and on what 999. When
     * logged out, it hides the counters and tips, shows the default avatar and a login prompt, and
     * leaves status as getData set it.
     */
    private void init() {
        if (app.getUserBean() == null) {
            sharenumber_text.setVisibility(View.GONE);
            tipsPanel.setVisibility(View.GONE);
            is_credit.setVisibility(View.GONE);
            ivUserAvatar.setImageResource(R.drawable.icon_tx);
            userName.setText("请登录");
        } else {
            // An empty share count leaves the text view as it was; it is not hidden.
            if (!app.getUserBean().getSharenumber().equals("")) {
                sharenumber_text.setVisibility(View.VISIBLE);
                sharenumber_text.setText(app.getUserBean().getSharenumber());
            }
            // Certification 0 shows the tips panel. 2 shows "in review". Any other value shows
            // "certified".
            if (app.getUserBean().getCertification() == 0) {
                tipsPanel.setVisibility(View.VISIBLE);
                is_credit.setVisibility(View.GONE);
            } else if (app.getUserBean().getCertification() == 2) {
                is_credit.setVisibility(View.VISIBLE);
                is_credit.setText("认证中");
                tipsPanel.setVisibility(View.GONE);
            } else {
                is_credit.setVisibility(View.VISIBLE);
                is_credit.setText("已认证");
                tipsPanel.setVisibility(View.GONE);
            }
            // The avatar URL is the server prefix plus the photo name. Once the bitmap loads, it
            // is shown and also saved under the username.
            Glide.with(this).load(GetServer.userPhoto + app.getUserBean().getUserphoto()).asBitmap().placeholder(R.drawable.icon_tx).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    ivUserAvatar.setImageBitmap(resource);
                    ImageUtils.saveImage(NewMainActivity.this, resource, app.getUserBean().getUsername());
                }
            });
            // 有昵称时显示昵称，否则显示用户名
            if (!TextUtils.isEmpty(app.getUserBean().getNickname())) {
                userName.setText(app.getUserBean().getNickname());
            } else {
                userName.setText(app.getUserBean().getUsername());
            }
            // Integer.parseInt throws NumberFormatException if the stored status is not numeric.
            status = Integer.parseInt(app.getUserBean().getStatus());
        }
        // The menu is rebuilt in both branches, so the highlighted button always follows status.
        initsectorMenuButton(status);
        MainTitile.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch unconsumed by this listener.
                return false;
            }
        });
        findViewById(R.id.banner_panel).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches that the panel's children do not take stop at the panel and do not reach
                // views behind it.
                return true;
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Flipping is tied to visibility: it starts in onStart and stops in onStop.
        animationText2.startFlipping();//滚动字开启
    }

    @Override
    public void onStop() {
        super.onStop();
        animationText2.stopFlipping();//滚动字关闭
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared location client would otherwise keep calling this listener after the activity
        // is gone. The EventBus unregister likewise stops events from reaching a destroyed screen.
        mapview.onDestroy();
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stopLocation();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapview.onResume();
        // Does nothing once banner images are loaded. Home data is fetched again on every resume
        // so the order counts and messages stay current.
        initbanner();
        getHomeData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapview.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map's state is saved along with the activity's.
        mapview.onSaveInstanceState(outState);
    }


    /**
     * Most entries require a login; when logged out they show creatDialog, which can lead to
     * login. Five entries differ: the guide opens for anyone, the avatar opens the drawer, the
     * location label opens the city picker, the user centre goes straight to LoginActivity, and
     * certification calls LoginInterceptor without a dialog.
     */
    @OnClick({R.id.show_message, R.id.push_to_share, R.id.push_to_howuse, R.id.push_to_distance, R.id.push_to_ggcoin, R.id.push_to_ordercenter, R.id.push_to_wallet, R.id.tips_panel, R.id.push_to_infocenter, R.id.push_to_usercenter, R.id.push_to_certificate, R.id.user_icon, R.id.tv_main_location, R.id.request_for_com, R.id.request_for_person, R.id.request_for_things, R.id.setting_layout})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.tips_panel:
                if (app.getUserBean() == null) {
                    creatDialog("您还没有登录，请登录！");
                    return;
                }
                Intent intent = new Intent(NewMainActivity.this, CertificateActivity.class);
                startActivity(intent);
                break;
            case R.id.push_to_certificate:
                if (app.getUserBean() != null) {
                    // Only certification 0 opens the certification form; any other value gets a
                    // toast.
                    if (app.getUserBean().getCertification() == 0) {
                        Intent intent1 = new Intent(NewMainActivity.this, CertificateActivity.class);
                        startActivity(intent1);
                    } else {
                        ToastShow.show(NewMainActivity.this, "您已无需验证", 1000);
                    }
                } else {
                    Bundle bundle = new Bundle();
                    LoginInterceptor.interceptor(NewMainActivity.this, "com.hh.ggr.NewMainActivity", bundle);
                }
                break;
            case R.id.push_to_wallet:
                if (app.getUserBean() != null) {
                    Intent intent2 = new Intent(NewMainActivity.this, WalletActivity.class);
                    startActivity(intent2);
                } else {
                    creatDialog("您还没有登录，请登录！");
                }
                break;
            case R.id.push_to_ggcoin:
                if (app.getUserBean() == null) {
                    creatDialog("您还没有登录，请登录！");
                    return;
                }
                Intent intent2 = new Intent(NewMainActivity.this, AdvertisingMoneyActivity.class);
                startActivity(intent2);
                break;
            case R.id.push_to_distance:
                if (app.getUserBean() != null) {
                    Intent intent3 = new Intent(NewMainActivity.this, DistanceSettingActivity.class);
                    startActivity(intent3);
                } else {
                    creatDialog("您还没有登录，请登录！");
                }
                break;
            case R.id.push_to_howuse:
                Intent GuideIntent = new Intent(NewMainActivity.this, GuideActivity.class);
                startActivity(GuideIntent);
                break;
            case R.id.push_to_share:
                if (app.getUserBean() == null) {
                    creatDialog("您还没有登录，请登录！");
                    return;
                }
                // On code 0 it takes the first info entry's story URL and opens the share view as
                // a web-page share, with listner as the completion hook. Network errors and parse
                // failures are ignored.
                GetServer.getShareUrl(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            Logger.e(response);
                            Gson gson = new Gson();
                            ShareBean shareBean = gson.fromJson(response, ShareBean.class);
                            if (shareBean.getCode() == 0) {
                                String url = shareBean.getInfo().get(0).getStoryurl();
                                BroadView broadView = new BroadView(NewMainActivity.this);
                                broadView.showBroadView();
                                broadView.setSharetype(Platform.SHARE_WEBPAGE);
                                broadView.setUrl(url);
                                broadView.setcompleteCallback(listner);
                            }
                        } catch (Exception e) {

                        }
                    }
                });
                break;
            case R.id.push_to_infocenter:
                if (app.getUserBean() == null) {
                    creatDialog("您还没有登录，请登录！");
                    return;
                }
                Intent intent4 = new Intent(NewMainActivity.this, MsgcenterActivity.class);
                startActivity(intent4);
                break;
            case R.id.push_to_usercenter:
                if (app.getUserBean() != null) {
                    Intent intent5 = new Intent(NewMainActivity.this, UserCenterActivity.class);
                    startActivity(intent5);
                } else {
                    Intent intent5 = new Intent(NewMainActivity.this, LoginActivity.class);
                    startActivity(intent5);
                }
                break;
            case R.id.push_to_ordercenter:
                if (app.getUserBean() == null) {
                    creatDialog("您还没有登录，请登录！");
                    return;
                }
                Intent intent6 = new Intent(NewMainActivity.this, OrderActivity.class);
                startActivity(intent6);
                break;
            case R.id.setting_layout:
                if (app.getUserBean() == null) {
                    creatDialog("您还没有登录，请登录！");
                    return;
                }
                Intent intent7 = new Intent(NewMainActivity.this, SettingActivity.class);
                startActivity(intent7);
                break;
            case R.id.show_message:
                if (app.getUserBean() == null) {
                    creatDialog("您还没有登录，请登录！");
                    return;
                }
                Intent intentMessage = new Intent(NewMainActivity.this, MsgInfoActivity.class);
                startActivity(intentMessage);
                break;
            case R.id.user_icon:
                // The drawer opened here is the ScrollView that holds the user menu.
                mainDrawlayout.openDrawer(svUserMenue);
                break;
            case R.id.tv_main_location:
                Intent intentLocation = new Intent(NewMainActivity.this, SelectCityActivity.class);
                intentLocation.putExtra("currentCity", city);
                // Request code 2 is the one onActivityResult checks for the picked city.
                startActivityForResult(intentLocation, 2);
                break;
            case R.id.request_for_things:
                if (app.getUserBean() == null) {
                    creatDialog("您还没有登录，请登录！");
                    return;
                }
                Intent intent8 = new Intent(NewMainActivity.this, RequestThingsActivity.class);
                startActivity(intent8);
                break;
            case R.id.request_for_com:
                if (app.getUserBean() == null) {
                    creatDialog("您还没有登录，请登录！");
                    return;
                }
                Intent intent9 = new Intent(NewMainActivity.this, RequestComActivity.class);
                startActivity(intent9);
                break;
            case R.id.request_for_person:
                if (app.getUserBean() == null) {
                    creatDialog("您还没有登录，请登录！");
                    return;
                }
                Intent intent10 = new Intent(NewMainActivity.this, RequestPersonActivity.class);
                startActivity(intent10);
                break;
            default:
                break;
        }
    }

    /**
     * After a share completes, it maps the platform name to share type 5 or 7; any other platform
     * sends 0. The server's reply goes to sharecallback, which updates the shown count.
     */
    private BroadView.completeCallback listner = new BroadView.completeCallback() {

        @Override
        public void complete(Platform platform, int action, HashMap<String, Object> arg2) {
            int shareType = 0;
            if (platform.getName().equals("Wechat")) {
                shareType = 5;
            } else if (platform.getName().equals("WechatMoments")) {
                shareType = 7;
            }
            GetServer.shareSuccess(app.getUserBean().getId(), app.getUserBean().getToken(), shareType, sharecallback);

        }
    };


    // 点击接单或者听单图标
    private void setListener(SectorMenuButton sectorMenuButton) {
        // A logged-out click only shows a toast and leaves status unchanged. Otherwise it shows
        // the loading dialog and sends index minus one as the new status, e.g. index 1 sends "0".
        sectorMenuButton.setButtonEventListener(new ButtonEventListener() {

            @Override
            public void onButtonClicked(int index) {
                Logger.e(index + "");
                if (app.getUserBean() == null){
                    ToastShow.show(NewMainActivity.this, "还没登录", 1000);
                    return;
                }
                builder.showLoadingDialog();
                // The field changes before the server replies; only a code 0 reply copies it into
                // the user bean.
                status = index - 1;
                GetServer.Renewal(app.getUserBean().getId(),app.getUserBean().getToken(),String.valueOf(status),renewalCallback);
            }
            @Override
            public void onExpand() {
            }
            @Override
            public void onCollapse() {

            }
        });
    }
    /**
     * Closes the loading dialog in every case. Code 2 clears the stored login and the user, then
     * posts "userchanged". That makes getData take the logged-out path, which posts USER_CHANGED
     * so init redraws. The user is also sent to login. Other codes are only logged.
     */
    private final StringCallback renewalCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            builder.dismissDialog();
            Logger.e(e.toString());
        }

        @Override
        public void onResponse(String response, int id) {
            builder.dismissDialog();
            Logger.e(response);
            int code = FastJsonUtil.getNoteInteger(response, "code");
            String msg = FastJsonUtil.getNoteString(response, "msg");
            if (code == 0) {
                Logger.e(msg);
                app.getUserBean().setStatus(String.valueOf(status));
            } else if (code == 2) {
                SharedPreferencesUtil.remove(NewMainActivity.this, SharedPreferencesUtil.USER_LOGIN_INFO);
                app.setUserBean(null);
                EventBus.getDefault().post("userchanged");
                Bundle bundle = new Bundle();
                LoginInterceptor.interceptor(NewMainActivity.this, "com.hh.ggr.NewMainActivity", bundle);
            }
        }
    };
    /****************************************  Banner  **********************************
     *
     */
    private void initbanner() {
        // A nonzero code or a network error leaves images empty, so the next onResume tries again.
        if (images.size() > 0) {
            return;
        }
        GetServer.GetadList(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.e(e.toString());
                ToastShow.show(NewMainActivity.this,"无法连接到服务器",1000);
                builder.dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                builder.dismissDialog();
                int code = FastJsonUtil.getNoteInteger(response, "code");
                String msg = FastJsonUtil.getNoteString(response, "msg");
                if (code == 0) {
                    if (code == 0) {
                        ArrayList<BannerBean> bannerBeans = (ArrayList<BannerBean>) FastJsonUtil.parserNoteArray(response, "info", BannerBean.class);
                        List<String> urls = new ArrayList<>();
                        for (BannerBean bannerBean : bannerBeans) {
                            // Each banner URL is the banner path prefix plus the image name from
                            // the info array.
                            urls.add(GetServer.Bannerpath + bannerBean.image);
                        }
                        Message message = new Message();
                        message.obj = urls;
                        message.what = REFRESH_BANNER;
                        // The URLs go through EventBus to onEvent(Message), which runs on the main
                        // thread and sets up the banner.
                        EventBus.getDefault().post(message);
                    }
                }
            }
        });
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                switch (position) {
                    case 0:
                        return;
                    case 1:

                        return;
                    case 2:

                        return;
                    default:
                        return;
                }
            }
        });
    }

    /**
     * Runs on the main thread and picks the action by what. What 999 is posted by the "loginend"
     * handler: it redraws the drawer and restarts location so uploads resume with the new user.
     * What 2 is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Message msg) {
        if (msg == null) {
            return;
        }
        switch (msg.what) {
            case 2:
                break;
            case REFRESH_BANNER:
                // Assigning images here is what makes later initbanner calls skip the fetch.
                images = (ArrayList) msg.obj;
                //设置banner样式
                banner.setBannerStyle(1);
                //设置图片加载器
                banner.setImageLoader(new GlideImageLoader());
                //设置图片集合
                banner.setImages(images);
                //设置banner动画效果
                banner.setBannerAnimation(Transformer.Default);
                //设置自动轮播
                banner.isAutoPlay(true);
                //设置轮播时间
                banner.setDelayTime(3000);
                //设置指示器位置（当banner模式中有指示器时）
                banner.setIndicatorGravity(6);
                //banner设置方法全部调用完毕时最后调用
                banner.start();
                break;
            case 999:
                init();
                locationClient.startLocation();
                break;
            case 1017:
                // Disables the sector menu; nothing in this class enables it again.
                sectorMenuButton.setEnabled(false);
                break;
            case CoderManager.USER_CHANGED:
                init();
                break;
            case 1005:
                // Expects the registration id in obj. The user bean is read without a null check,
                // so this message needs a logged-in user.
                final String reqId = (String) msg.obj;
                Logger.e("regId" + reqId);
                String Token = app.getUserBean().getToken();
                GetServer.AddJpushId(String.valueOf(app.getUserBean().getId()), Token, reqId, mSendJpushIdCallback);
                break;
        }
    }

    /**
     * Runs on a background thread. "userchanged" reruns getData. "loginend" resumes push, posts
     * what 999 (delivered on the main thread), sets the push alias to the username and uploads the
     * registration id on another thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(String msg) {
        if (msg.equals("userchanged")) {
            getData();
        }
        if (msg.equals("loginend")) {
            JPushInterface.resumePush(getApplicationContext());
            Message message = new Message();
            message.what = 999;
            EventBus.getDefault().post(message);
            JPushInterface.setAliasAndTags(this, app.getUserBean().getUsername(), null, mAliasCallback);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final String reqId = JPushInterface.getRegistrationID(NewMainActivity.this);
                    Logger.e("regId" + reqId);
                    String Token = app.getUserBean().getToken();
                    GetServer.AddJpushId(String.valueOf(app.getUserBean().getId()), Token, reqId, mSendJpushIdCallback);
                }
            }).start();
        }
    }
    /**
     * что то изминилось в сервере поменяй эти данные*/
    private StringCallback updateCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Logger.e(e.getMessage());
            postMsg();
        }

        @Override
        public void onResponse(String response, int id) {
            Logger.e(response);
            app.setIslogin(false);
            int code = FastJsonUtil.getNoteInteger(response, "code");
            if (code == 0) {
                List<UserBean> userBeen = (ArrayList<UserBean>) FastJsonUtil.parserNoteArray(response, "info", UserBean.class);
                if (userBeen.size() > 0) {
                    UserBean userBean = userBeen.get(0);
                    boolean paymentCode = FastJsonUtil.getNoteBoolean(response, "PaymentCode");
                    userBean.setPaymentCode(paymentCode);
                    app.setIslogin(true);
                    app.setUserBean(userBean);
                    SharedPreferencesUtil.putBean(getApplicationContext(), SharedPreferencesUtil.USER_LOGIN_INFO, userBean);
                    postMsg();
                }
            } else if (code == 2) {
                app.setUserBean(null);
                SharedPreferencesUtil.remove(NewMainActivity.this, SharedPreferencesUtil.USER_LOGIN_INFO);
                postMsg();
            }
        }
    };

    /**
     * EventBus delivers this on the main thread, where onEvent(Message) runs init, even when it is
     * posted from a network callback.
     */
    private void postMsg() {
        Message message = new Message();
        message.what = CoderManager.USER_CHANGED;
        EventBus.getDefault().post(message);
    }

    /**
     * Shared by every registration id upload; it only logs the server msg.
     */
    private final StringCallback mSendJpushIdCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Logger.e(e.getMessage());
        }

        @Override
        public void onResponse(String response, int id) {
            Logger.e(FastJsonUtil.getNoteString(response, "msg"));
        }
    };
    /**
     * Must differ from every other what value in the onEvent(Message) switch, because duplicate
     * constant case labels do not compile.
     */
    private static final int REFRESH_BANNER = 153;
    /**
     * The what code of the handler message that retries setting the alias.
     */
    private static final int MSG_SET_ALIAS = 1001;

    /**
     * On success, the alias is written to preferences only when it differs from the stored one. On
     * timeout, the same alias is sent to mHandler with a 60 000 ms delay. The retry uses this same
     * callback, so repeated timeouts keep retrying once a minute. Other codes are only logged.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    Log.e(TAG, "Set tag and alias success");
                    String oldalias = (String) SharedPreferencesUtil.get(getApplicationContext(), "myalias", "");
                    if (!oldalias.equals(alias)) {
                        SharedPreferencesUtil.put(getApplicationContext(), "myalias", alias);

                    }
                    break;
                case 6002:
                    Log.e(TAG, "Failed to set alias and tags due to timeout. Try again after 60s.");
                    // 延迟 60 秒来调用 Handler 设置别名
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    String logs = "Failed with errorCode = " + code;
                    Log.e(TAG, logs);
                    break;
            }
        }
    };
    /**
     * Created without a looper argument while the activity is built on the main thread, so it
     * handles messages on the main thread. What 1 is ignored, and MSG_SET_ALIAS sets the alias
     * carried in obj again.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // 不处理
                    break;
                case MSG_SET_ALIAS:
                    Log.d(TAG, "Set alias in handler.");
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;
                default:
                    Log.i(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };

    /**
     * 当用户分享完成后  获取ggcoin数量
     */
    private StringCallback sharecallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(String response, int id) {
            Logger.e(response);
            try {
                int code = FastJsonUtil.getNoteInteger(response, "code");
                if(code == 0) {
                    final int sharenumber = FastJsonUtil.getNoteInteger(response, "sharenumber");// ggcoin数量
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            sharenumber_text.setVisibility(View.VISIBLE);
                            sharenumber_text.setText("" + sharenumber);
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data, such as a cancelled picker, is ignored.
        if (data == null) {
            return;
        }
        if (requestCode == 2) {
            city = data.getStringExtra("city");
            locationTxt.setText(city);
            // Picking the device's own city restores the saved device coordinates without a
            // search. Any other city is looked up by name, and onDistrictSearched moves the map
            // when the reply arrives.
            if (city.equals(app.currentcity)) {
                app.city = app.currentcity;
                app.setlatLng(app.currentLatlng);
                amap.animateCamera(CameraUpdateFactory.changeLatLng(app.currentLatlng));
            } else {
                app.city = city;
                DistrictSearch search = new DistrictSearch(this);
                DistrictSearchQuery query = new DistrictSearchQuery();
                query.setKeywords(city);//传入关键字
                query.setShowBoundary(true);//是否返回边界值
                search.setQuery(query);
                //设置查询结果的监听
                search.setOnDistrictSearchListener(this);
                search.searchDistrictAnsy();
            }
        }
    }

    /**
     * Acts only when the error code equals 1000 and at least one district came back. It moves to
     * the first district's centre. The camera-finish listener then writes that centre into latLng.
     */
    @Override
    public void onDistrictSearched(DistrictResult districtResult) {
        if (districtResult.getAMapException().getErrorCode() == 1000) {
            if (districtResult.getDistrict() == null || districtResult.getDistrict().isEmpty()) {
                return;
            }
            DistrictItem districtItem = districtResult.getDistrict().get(0);
            LatLonPoint centerlatLonPoint = districtItem.getCenter();//行政区域中心点坐标
            LatLng cityLatlng = new LatLng(centerlatLonPoint.getLatitude(), centerlatLonPoint.getLongitude());
            app.setlatLng(cityLatlng);
            amap.animateCamera(CameraUpdateFactory.changeLatLng(cityLatlng));
        }
    }

    /**
     * Confirm closes the dialog and hands off to LoginInterceptor; cancel only closes it.
     */
    public void creatDialog(String msg) {
        final Mydialog mydialog = new Mydialog(this, msg, "确认");
        mydialog.setClicklistener(new Mydialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                mydialog.dismiss();
                Bundle bundle = new Bundle();
                LoginInterceptor.interceptor(NewMainActivity.this, "com.hh.ggr.NewMainActivity", bundle);

            }

            @Override
            public void doCancel() {
                mydialog.dismiss();
            }
        });
        mydialog.show();
    }

    /**
     * Replaces the default back action with a confirmation dialog. Confirm stores "isShow" as "1"
     * and exits the app through AppManager; cancel keeps the screen open.
     */
    @Override
    public void onBackPressed() {
        final Mydialog mydialog = new Mydialog(this, "确认退出", "确认");
        mydialog.setClicklistener(new Mydialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                mydialog.dismiss();
                SharedPreferencesUtil.put(getApplicationContext(), "isShow", "1");
                AppManager.AppExit(NewMainActivity.this);
            }

            @Override
            public void doCancel() {
                mydialog.dismiss();
            }
        });
        mydialog.show();
    }
}
