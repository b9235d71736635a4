/*
 * Main screen that hosts four tab fragments, switched through UIManager, plus a fifth button that
 * opens a publish chooser. initView binds the views, registers with AppManager and EventBus,
 * builds the tabs, and 5 seconds later offers to open the notification settings if notifications
 * are off. When the launch intent asks for it, initTab also forwards to a web page. String events
 * from EventBus either close the screen or show a forced-offline dialog. Back needs two presses
 * within 2 seconds to exit, and onDestroy undoes the registration and drops the pending check.
 */
package com.hh.ggr.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.NotificationManagerCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.ggr.R;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.manager.AppManager;
import com.hh.ggr.manager.UIManager;
import com.hh.ggr.ui.discovery.fragment.DiscoveryFragmentDetail;
import com.hh.ggr.ui.home.HomeFragment;
import com.hh.ggr.ui.home.listener.PermissionListener;
import com.hh.ggr.ui.home.pop.NotificationDialog;
import com.hh.ggr.ui.home.push.RequestNeedsActivity;
import com.hh.ggr.ui.home.push.RequestPersonActivity;
import com.hh.ggr.ui.join.JoinFragment;
import com.hh.ggr.ui.mine.MineFragment;
import com.hh.ggr.ui.mine.activity.LoginActivity;
import com.hh.ggr.ui.mine.web.WebTextActivity;
import com.hh.ggr.view.widget.ChooserDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class MainActivity extends BaseActivity implements ChooserDialog.OnPicChooserListener {

    @BindView(R.id.home_01)
    ImageButton home01;
    @BindView(R.id.home_02)
    ImageButton home02;
    @BindView(R.id.home_03)
    ImageButton home03;
    @BindView(R.id.home_04)
    ImageButton home04;
    @BindView(R.id.home_05)
    ImageButton home05;
    /**
     * Tab positions for updateContent; home05 has no position because it opens a dialog instead of
     * a tab.
     */
    protected static final int ONE = 1;
    protected static final int TWO = 2;
    protected static final int THREE = 3;
    protected static final int FOUR = 4;
    /**
     * The fragment to show; callers set it before calling updateContent, which passes it to
     * UIManager.
     */
    private Fragment fragment;
    /**
     * Time of the last back press that showed the exit toast; at 0 the first press always shows
     * the toast.
     */
    private long mExitTime = 0;
    private HomeFragment homeFragment;
    private DiscoveryFragmentDetail discoveryFragment;
    private JoinFragment joinFragment;
    private MineFragment mineFragment;
    private NotificationDialog notificationDialog;
    /**
     * Created on the main thread, so the delayed notification check runs there; onDestroy clears
     * it.
     */
    private final Handler notificationHandler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // When the activity receives a new intent, it always returns to the home tab.
        super.onNewIntent(intent);
        fragment = homeFragment;
        updateContent(MainActivity.ONE);
    }

    @Override
    protected void initView() {
        // Binding must come before initTab, because updateContent uses home01 to home04.
        ButterKnife.bind(this);
        AppManager.addActivity(this);
        // This registration is paired with the unregister call in onDestroy; without it, offline()
        // receives no events.
        EventBus.getDefault().register(this);

        initTab();

        checkOpenNotification();

    }

    /**
     * Set from outside to receive the request codes of permission results; it stays null until
     * setListener is called.
     */
    private PermissionListener listener;

    public void setListener(PermissionListener listener) {
        this.listener = listener;
    }


    /**
     * 检测通知是否开启，没有开启弹窗提示
     */
    private void checkOpenNotification() {
        // The check waits 5000 ms after initView before it runs.
        notificationHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //这个是判断通知是否开启的代码
                NotificationManagerCompat notification = NotificationManagerCompat.from(MainActivity.this);
                boolean isEnabled = notification.areNotificationsEnabled();
                //如果未开启
                if (!isEnabled) {
                    // A new dialog is built each time the check finds notifications off.
                    notificationDialog = new NotificationDialog(MainActivity.this);
                    notificationDialog.show();
                    //提示框确定的点击事件
                    notificationDialog.setClicklistener(new NotificationDialog.ClickListenerInterface() {
                        @Override
                        public void doConfirm() {
                            //前往设置界面设置权限
                            intentPackage();
                            notificationDialog.cancel();
                        }

                        @Override
                        public void doCancel() {
                            //取消
                            notificationDialog.cancel();
                        }
                    });
                }
            }
        }, 5000);

    }

    /**
     * intentAppWeb runs first, so a requested web page opens on top of this screen. The four
     * fragments are created once here and reused on every tab switch.
     */
    private void initTab() {
        intentAppWeb();
        homeFragment = new HomeFragment();
        discoveryFragment = new DiscoveryFragmentDetail();
        joinFragment = new JoinFragment();
        mineFragment = new MineFragment();
        fragment = homeFragment;
        updateContent(MainActivity.ONE);
    }


    private void updateContent(int position) {
        // Exactly one of the four tab buttons is selected for positions 1 to 4; home05 is never
        // selected.
        home01.setSelected(position == MainActivity.ONE);
        home02.setSelected(position == MainActivity.TWO);
        home03.setSelected(position == MainActivity.THREE);
        home04.setSelected(position == MainActivity.FOUR);

        //UI管理 不管内容
        UIManager.getInstance().changeFragment(MainActivity.this, fragment, R.id.main_content, null);
    }

    /**
     * 跳转到appWeb
     */
    private void intentAppWeb() {
        if (getIntent() != null) {
            // The page opens only when is_intent_web is nonzero and a url extra is present.
            int isIntentWeb = getIntent().getIntExtra("is_intent_web", 0);
            if (isIntentWeb != 0) {
                if (getIntent().getStringExtra("url") != null) {
                    Intent intent = new Intent(MainActivity.this, WebTextActivity.class);
                    intent.putExtra("title", "");
                    intent.putExtra("url", getIntent().getStringExtra("url"));
                    startActivity(intent);
                }
            }
        }
    }


    @OnClick({R.id.home_01, R.id.home_02, R.id.home_03, R.id.home_04, R.id.home_05})
    public void onClick(View view) {
        // Views are compared by identity with the bound buttons.
        if (view == home01) {
            fragment = homeFragment;
            updateContent(MainActivity.ONE);
        } else if (view == home02) {
            fragment = discoveryFragment;
            updateContent(MainActivity.TWO);
        } else if (view == home03) {
            fragment = joinFragment;
            updateContent(MainActivity.THREE);
        } else if (view == home04) {
            fragment = mineFragment;
            updateContent(MainActivity.FOUR);
        } else if (view == home05) {

            // The dialog calls back onClickPublishNeeds or onClickFindPerson on this activity.
            ChooserDialog chooserDialog = new ChooserDialog(MainActivity.this, R.style.bottom_dialog);
            chooserDialog.setListner(this);
            chooserDialog.show();
        }
    }


    @Override
    public void onClickPublishNeeds(View v) {

        startActivity(new Intent(this, RequestNeedsActivity.class));
    }

    @Override
    public void onClickFindPerson(View v) {
        startActivity(new Intent(this, RequestPersonActivity.class));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void offline(String string) {
        if (string != null) {
            // The server ended the session (http/token's converter): the login screen is opening.
            if (string.equals("startLogin")) {
                finish();
            } else if (string.equals("offline")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("强制下线");
                builder.setMessage("您的账号已在其他设备上登录?");
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming opens the login screen without finishing this one.
                        startActivity(new Intent(MainActivity.this, LoginActivity.class));
                    }
                });
                builder.create().show();
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Checking for a repeat count of 0 ignores auto-repeat while back is held, so a long press
        // counts as one press.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exit() {
        // Example: a press at 10,000 ms shows the toast; a press at 11,500 (1,500 ms later) exits;
        // a press at 12,500 instead (2,500 ms later) shows the toast again and restarts the
        // window.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        } else {
            AppManager.AppExit(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Removing the pending check keeps the notification dialog from being built after the
        // activity is destroyed.
        notificationHandler.removeCallbacksAndMessages(null);


    }

    /**
     * 获取通知权限,用户开启通知
     */
    private void intentPackage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //8.0及以上
            Intent intent = new Intent();
            // From Android 8.0 the notification settings screen takes the package through the
            // standard EXTRA_APP_PACKAGE extra.
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
            startActivity(intent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0-7.1
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            // From 5.0 to 7.1 the same action is given the package and uid under the plain extra
            // names "app_package" and "app_uid".
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
            startActivity(intent);

        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            //4.4
            Intent intent = new Intent();
            // On 4.4 the app details page opens instead; on versions below 4.4 nothing opens.
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request code is passed on; the permissions and grant results are not forwarded
        // to the listener.
        if (listener != null) {
            listener.checkPermissionCallBack(requestCode);
        }
    }
}
