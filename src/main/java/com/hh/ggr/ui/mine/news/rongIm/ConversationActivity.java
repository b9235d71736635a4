/*
 * A private-chat screen around the RongIM conversation view. initView registers the app's
 * extension plugins, reads title and targetId from the launch URI, and installs a static click
 * listener for portraits and location messages. The plugins call back into showPop, callTel and
 * startLocation. These drive a quick-phrase popup stored per user in UsefulExpressionsDao, a phone
 * call through the presenter and runtime permission, and a location picked in SearcMapAddActivity
 * and sent as a LocationMessage. extension and pendingPhone carry state between a request and its
 * result. onDestroy undoes the registrations, clears the red dot for this chat partner and posts
 * refresh events.
 */
package com.hh.ggr.ui.mine.news.rongIm;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.ggr.R;
import com.hh.ggr.app.MyApplication;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.db.dao.RedDotDao;
import com.hh.ggr.db.dao.UsefulExpressionsDao;
import com.hh.ggr.manager.CoderManager;
import com.hh.ggr.presenter.user.news.ChatPresenter;
import com.hh.ggr.ui.map.SearcMapAddActivity;
import com.hh.ggr.ui.mine.activity.UserCenterActivity;
import com.hh.ggr.ui.mine.bean.UseFulExpressions;
import com.hh.ggr.ui.mine.bean.UserPhoneBean;
import com.hh.ggr.ui.mine.news.rongIm.view.AddUserFulExpressionDialog;
import com.hh.ggr.ui.mine.news.rongIm.view.MyCallPlugin;
import com.hh.ggr.ui.mine.news.rongIm.view.MyLocationPlugin;
import com.hh.ggr.ui.mine.news.rongIm.view.MyUserPlugin;
import com.hh.ggr.ui.mine.news.rongIm.view.UsefulExpressionsPop;
import com.hh.ggr.util.OpenLocalMapUtil;
import com.hh.ggr.util.SharedPreferencesUtil;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.view.LoadingDialogBuilder;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.LocationMessage;
import io.rong.message.TextMessage;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ConversationActivity extends BaseActivity<ChatPresenter, UserPhoneBean> {

    @BindView(R.id.menu_img)
    ImageButton menuImg;
    @BindView(R.id.title_text)
    TextView titleText;

    private UsefulExpressionsPop usefulExpressionsPop;
    /**
     * Phrases are stored per user, keyed by the "user_id" preference, which falls back to "0" when
     * it is missing.
     */
    private UsefulExpressionsDao dao;
    private RedDotDao dotDao;
    private AddUserFulExpressionDialog dialog;
    private LoadingDialogBuilder builder;
    /**
     * Set only in startLocation. onActivityResult reads its target id and conversation type, so
     * startLocation must run before a picked location comes back.
     */
    private RongExtension extension;  //扩展
    /**
     * Null when the launch URI has no targetId. The profile button then stays hidden, and
     * onDestroy clears no red dot.
     */
    private String tid;  //对方id
    // the chat kit's extension bar offers the app's plugins: quick phrases, location, call
    private final IExtensionModule plugins = new DefaultExtensionModule() {
        @Override
        public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
            return Arrays.<IPluginModule>asList(new MyUserPlugin(), new MyLocationPlugin(), new MyCallPlugin());
        }
    };
    /**
     * city, lat and lng are filled in startLocation from the app's last known position and passed
     * to the map picker.
     */
    private String city;
    private Double lat;
    private Double lng;
    /**
     * Set only when the call permission must be requested. onRequestPermissionsResult reads it and
     * resets it to null.
     */
    private String pendingPhone;  //待拨打的号码

    /**
     * get layout view id
     *
     * @return layout id
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_conversation;
    }


    @Override
    protected void initView() {
        // This same final instance is unregistered in onDestroy, so the plugin module is removed
        // when this screen is destroyed.
        RongExtensionManager.getInstance().registerExtensionModule(plugins);
        ButterKnife.bind(this);
        /* 设置状态栏的显示 */
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        builder = new LoadingDialogBuilder(this, getString(R.string.loading));
        mPresenter = getPresenter();
        // The presenter gets the application context, while results come back to showDataSuccess
        // and showDataError on this activity.
        mPresenter.attachView(this, getApplicationContext());
        dao = new UsefulExpressionsDao(this);//数据操作
        dotDao = new RedDotDao(this);
        // The activity must be started with a data URI, because getData() is dereferenced
        // directly. title and targetId are query parameters of that URI.
        String title = getIntent().getData().getQueryParameter("title");

        tid = getIntent().getData().getQueryParameter("targetId");// 获取聊天对象的id
        if (tid != null) {
            menuImg.setVisibility(View.VISIBLE);
            menuImg.setImageResource(R.drawable.icon_chart_user_center);
            menuImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ConversationActivity.this, UserCenterActivity.class);
                    intent.putExtra("other_id", tid);
                    startActivity(intent);
                }
            });
        }
        // An empty or missing title leaves the layout's own title text unchanged.
        if(!TextUtils.isEmpty(title)){
            titleText.setText(title);
        }
        // The listener is static on RongIM and is reset to null in onDestroy.
        RongIM.setConversationBehaviorListener(new RongIM.ConversationBehaviorListener() {
            @Override
            public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
                // A null userInfo makes the handler return true with nothing opened. Otherwise it
                // opens the profile and returns false, so the click is not reported as consumed.
                if(userInfo == null)
                    return true;
                Intent intent = new Intent(context, UserCenterActivity.class);
                intent.putExtra("other_id", userInfo.getUserId());
                context.startActivity(intent);
                return false;
            }

            @Override
            public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
                return false;
            }

            @Override
            public boolean onMessageClick(Context context, View view, Message message) {
                // Location messages open in the Gaode app first, then Baidu. If neither is
                // installed, a toast is shown. Once a map app is opened the click is reported as handled.
                if (message.getContent() instanceof LocationMessage) {
                    LocationMessage locationMessage = (LocationMessage) message.getContent();

                    if (OpenLocalMapUtil.isGdMapInstalled()) {
                        OpenLocalMapUtil.goToGaodeMap(ConversationActivity.this, locationMessage.getLat(), locationMessage.getLng(), locationMessage.getPoi());
                        return true;
                    } else if (OpenLocalMapUtil.isBaiduMapInstalled()) {//百度
                        OpenLocalMapUtil.goToBaiduMap(ConversationActivity.this, locationMessage.getLat(), locationMessage.getLng(), locationMessage.getPoi());
                        return true;
                    } else {
                        // This path falls through to return false, like every non-location
                        // message.
                        ToastShow.show(getApplicationContext(), "暂未安装地图,请前往下载");
                    }
                }

                return false;
            }

            @Override
            public boolean onMessageLinkClick(Context context, String s) {
                return false;
            }

            @Override
            public boolean onMessageLongClick(Context context, View view, Message message) {
                return false;
            }
        });

    }

    /*
展示常用语
 */
    public void showPop(final String targetId) {

        // A new popup is built on every call and replaces the previous one in the field. Later
        // callbacks refresh whichever popup the field holds at that time.
        usefulExpressionsPop = new UsefulExpressionsPop(this);
        usefulExpressionsPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        usefulExpressionsPop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        usefulExpressionsPop.setCallBack(new UsefulExpressionsPop.EditUseFulCallBack() {
            @Override
            public void deleteUseful(int id) {
                // Only the stored row is deleted here. The popup's list is not reloaded in this
                // callback.
                if (dao != null) {
                    dao.delete(id);
                }
            }

            @Override
            public void initUseful() {
                dialog = new AddUserFulExpressionDialog(ConversationActivity.this, false);
                dialog.show();
                dialog.setSendCallBack(new AddUserFulExpressionDialog.SendCallBack() {
                    @Override
                    public void sendMessage(String title) {
                        // The cap is checked by equality against the stored count. With 20 rows a
                        // toast is shown. Otherwise the phrase is inserted and the popup reloaded
                        // with the current user's list.
                        if (dao.queryCount() == 20) {//常用语条数
                            ToastShow.show(getApplicationContext(), "最多添加20个常用语");
                        } else {
                            dao.insert(SharedPreferencesUtil.getString(ConversationActivity.this, "user_id", "0"), title);
                            usefulExpressionsPop.setData(dao.queryContent(SharedPreferencesUtil.getString(ConversationActivity.this, "user_id", "0")));
                        }
                    }
                });
            }

            @Override
            public void updateUseful(final UseFulExpressions item) {
                dialog = new AddUserFulExpressionDialog(ConversationActivity.this, true);
                dialog.show();
                dialog.setEdit(item.title);
                dialog.setSendCallBack(new AddUserFulExpressionDialog.SendCallBack() {
                    @Override
                    public void sendMessage(String title) {
                        if (dao != null) {
                            // Updates by the row id of the tapped item, then reloads the popup so
                            // the edited text appears.
                            dao.update(item.id, title);
                            usefulExpressionsPop.setData(dao.queryContent(SharedPreferencesUtil.getString(ConversationActivity.this, "user_id", "0")));
                        }
                    }
                });
            }

            @Override
            public void sendMessage(String string) {
                final TextMessage myTextMessage = TextMessage.obtain(string);
                // The phrase is sent as a private-chat text to the targetId given to showPop, not
                // to tid. The callback bodies are empty, so no screen change follows a success or
                // an error.
                final io.rong.imlib.model.Message myMessage = io.rong.imlib.model.Message.obtain(targetId, Conversation.ConversationType.PRIVATE, myTextMessage);
                RongIM.getInstance().sendMessage(myMessage, null, null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(io.rong.imlib.model.Message message) {
                    }

                    @Override
                    public void onSuccess(io.rong.imlib.model.Message message) {
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    }
                });
            }
        });

        // Runs after the callback is set. On the user's first use it also seeds the default
        // phrases.
        initUseFulData(usefulExpressionsPop);
    }

    /*
    拨打电话
     */
    public void callTel(String id) {
        // The loading dialog shown here is dismissed in showDataSuccess or showDataError,
        // whichever the presenter reports.
        builder.showLoadingDialog();
        mPresenter.getUserPhone(id);
    }

    public void launchAppDetail(String appPkg, String marketPkg) {
        try {
            if (TextUtils.isEmpty(appPkg)) return;

            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg);
            }
            // NEW_TASK is added so the store opens in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showDataSuccess(UserPhoneBean datas) {
        super.showDataSuccess(datas);
        builder.dismissDialog();
        // A missing bean or phone number ends here, after the dialog is closed, with no call.
        if (datas != null && datas.getPhone() != null) {
            // Without CALL_PHONE, only the permission dialog appears (request code CALL_PHONE). No call
            // is placed in this pass.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {         //判断权限，6。0动态权限
                pendingPhone = datas.getPhone();
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, CoderManager.CALL_PHONE);//直接弹出对话框
            } else {
                //直接拨打
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + datas.getPhone()));
                startActivity(intent);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Acts only if a number is waiting. It is copied and cleared before the grant check, so a
        // denied request drops the number and a repeated result cannot dial twice.
        if (requestCode == CoderManager.CALL_PHONE && pendingPhone != null) {
            String phone = pendingPhone;
            pendingPhone = null;
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                startActivity(intent);
            }
        }
    }

    @Override
    public void showDataError(String message) {
        super.showDataError(message);
        builder.dismissDialog();
    }

    /**
     * When the current user has no phrases, four defaults are inserted under that user's id. The
     * full list is then loaded into the given popup. The method is synchronized on the activity.
     */
    private synchronized void initUseFulData(UsefulExpressionsPop usefulExpressionsPop) {
        if (dao != null) {
            if (dao.queryContent(SharedPreferencesUtil.getString(ConversationActivity.this, "user_id", "0")).size() == 0) {
                dao.insert(SharedPreferencesUtil.getString(ConversationActivity.this, "user_id", "0"), "你好，我对你的订单非常感兴趣，方便聊聊吗？");
                dao.insert(SharedPreferencesUtil.getString(ConversationActivity.this, "user_id", "0"), "你好，我的施工地点是准确的，可以直接导航过来。");
                dao.insert(SharedPreferencesUtil.getString(ConversationActivity.this, "user_id", "0"), "你好，你的施工地点准确吗？");
                dao.insert(SharedPreferencesUtil.getString(ConversationActivity.this, "user_id", "0"), "你好，开工时间要到了，我在施工现场等你。");
            }
            usefulExpressionsPop.setData(dao.queryContent(SharedPreferencesUtil.getString(ConversationActivity.this, "user_id", "0")));
        }

    }

    /**
     * The extension is stored even when no position is known. In that case the picker is not
     * opened and nothing else happens.
     */
    public void startLocation(RongExtension extension) {
        this.extension = extension;
        if (MyApplication.getInstance().getLatLng() != null) {
            lat = MyApplication.getInstance().getLatLng().latitude;
            lng = MyApplication.getInstance().getLatLng().longitude;
            city = SharedPreferencesUtil.getString(this, "city", null);
            Intent intent = new Intent(ConversationActivity.this, SearcMapAddActivity.class);
            intent.putExtra("lng", lng).putExtra("lat", lat).putExtra("city", city);
            // The picked place comes back to onActivityResult under this same request code.
            startActivityForResult(intent, CoderManager.CHOOSE_SITE_IN_COM_REQUEST);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The picker returns "lat", "lon" and "name". Missing coordinates default to 0. The
        // thumbnail URI is built from the same coordinates, and the message goes to the stored
        // extension's target and conversation type.
        if (data != null && requestCode == CoderManager.CHOOSE_SITE_IN_COM_REQUEST) {
            LocationMessage locationMessage = LocationMessage.obtain(data.getDoubleExtra("lat", 0), data.getDoubleExtra("lon", 0), data.getStringExtra("name"), staticAmap(data.getDoubleExtra("lat", 0), data.getDoubleExtra("lon", 0)));
            io.rong.imlib.model.Message message = io.rong.imlib.model.Message.obtain(extension.getTargetId(), extension.getConversationType(), locationMessage);
            RongIM.getInstance().sendLocationMessage(message, null, null, null);
        }
    }

    /**
     * 根据经纬度获取静态缩略图
     */
    public Uri staticAmap(double lat, double lon) {
        // Builds an AMap static-map URL with longitude first: lat 30.5 and lon 114.3 give
        // location=114.3,30.5. It uses zoom 16, scale 2, a 408*240 image and a marker labelled A
        // at the same point.
        return Uri.parse("http://restapi.amap.com/v3/staticmap?location="
                + lon + "," + lat + "&zoom=16&scale=2&size=408*240&markers=mid,,A:"
                + lon + "," + lat + "&key=" + "YOUR_AMAP_KEY");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the plugin module and clears the static listener, so RongIM keeps no reference
        // to this finished activity.
        RongExtensionManager.getInstance().unregisterExtensionModule(plugins);
        RongIM.setConversationBehaviorListener(null);
        // The red dot is removed only when both the logged-in user id and the chat partner id are
        // known. It is deleted for that pair, then two string events ask the main screen and the
        // chat list to refresh.
        if (SharedPreferencesUtil.getString(this, "user_id", null)!=null) {
            if(tid!=null){
                dotDao.delete(SharedPreferencesUtil.getString(this, "user_id", null),tid);

                EventBus.getDefault().post("refresh_main_red_dot");
                EventBus.getDefault().post("refresh_chat_list");
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
