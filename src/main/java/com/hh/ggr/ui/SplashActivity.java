/*
 * Shows a launch screen that, when the network is up, waits 500 ms, fetches a splash image chosen
 * by screen shape, then runs a short countdown the user can skip. No network, an empty or failed
 * fetch, a skip tap and the countdown's end all lead through checkPermissionsReturn or goToMain.
 * goToMain opens MainActivity if a saved user_id exists and LoginActivity otherwise, then
 * finishes. The permission request sits between the fetch and the countdown: the countdown starts
 * either when the request call returns true or later in onRequestPermissionsResult. The destroyed
 * flag stops late network callbacks from acting once the activity is gone.
 */
package com.hh.ggr.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPluginPlatformInterface;

import com.bumptech.glide.Glide;
import com.hh.ggr.R;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.manager.CoderManager;
import com.hh.ggr.model.HomeModel;
import com.hh.ggr.ui.home.bean.SplashUrlBean;
import com.hh.ggr.ui.mine.activity.LoginActivity;
import com.hh.ggr.util.NetUtils;
import com.hh.ggr.util.PermissionUtil;
import com.hh.ggr.util.ScreenUtil;
import com.hh.ggr.util.SharedPreferencesUtil;
import com.hh.ggr.util.ToastShow;

import java.util.List;

public class SplashActivity extends Activity implements PermissionUtil.OnRequestPermissionsResultCallbacks {

    private ImageView imageView;
    private TextView btnNext;

    private HomeModel model;
    private SplashUrlBean splashUrlBean;
    private JPluginPlatformInterface pHuaweiPushInterface;

    private float width;
    private float height;
    /**
     * Cleared when the device is offline or the splash fetch fails or returns no data; when false
     * the countdown is skipped and the screen leaves right after the permission step.
     */
    private boolean isHasNet = true;    //判断是否有网络
    /**
     * Set in onDestroy so the fetch callback and checkPermissionsReturn do nothing after the
     * activity is torn down.
     */
    private boolean destroyed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        imageView = (ImageView) findViewById(R.id.img_bg);
        btnNext = (TextView) findViewById(R.id.btn_next);
        model = new HomeModel();
        if (NetUtils.checkNetWork(this)){
            // The fetch starts 500 ms later; a Handler created here posts to the main thread, so
            // getUrl runs there.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getUrl();
                }
            },500);
        }else {
            isHasNet = false;
            checkPermissionsReturn();
            ToastShow.show(getApplicationContext(),"请检查网络",1000);
        }
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling is needed so onFinish does not call goToMain a second time after this
                // one.
                countDownTimer.cancel();
                goToMain();
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (splashUrlBean != null){
                        if (splashUrlBean.getContentUrl() != null && !splashUrlBean.getContentUrl().equals("")){
                            // Type 1 opens the link in an outside app through a VIEW intent and
                            // leaves this screen and its timer running. Any other type stops the
                            // timer and passes the link to MainActivity as is_intent_web=1 plus
                            // url, without the user_id check that goToMain makes.
                            if (splashUrlBean.getType() ==1){
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                Uri content_url = Uri.parse(splashUrlBean.getContentUrl());
                                intent.setData(content_url);
                                startActivity(intent);
                            }else {
                                countDownTimer.cancel();
                                Intent intent = new Intent(SplashActivity.this,MainActivity.class);
                                intent.putExtra("is_intent_web",1);
                                intent.putExtra("url",splashUrlBean.getContentUrl());
                                startActivity(intent);
                                finish();
                            }
                        }

                }
            }
        });
    }

    private MySubscriber subscriber = new MySubscriber<SplashUrlBean>() {
        @Override
        protected void onSuccess(BaseBean<SplashUrlBean> bean) {
            if (destroyed) {
                return;
            }
            // An empty payload is handled like a failure: no image, no countdown, straight on
            // after the permission step.
            if (bean.getData() == null) {
                isHasNet = false;
                checkPermissionsReturn();
            } else {
                splashUrlBean = bean.getData();
                // The bundled splash image is shown if loading the fetched one fails; the skip
                // button becomes visible only on this path.
                Glide.with(SplashActivity.this).load(splashUrlBean.getUrl()).error(R.mipmap.ic_bg_splash).into(imageView);
                btnNext.setVisibility(View.VISIBLE);
                checkPermissionsReturn();
            }
        }

        @Override
        protected void onFailed(String message) {
            isHasNet = false;
            checkPermissionsReturn();
        }
    };

    private void getUrl() {
        width = ScreenUtil.getScreenSize(this)[0];
        height = ScreenUtil.getScreenSize(this)[1];

        // Only a landscape shape (height less than width) asks for kind "1"; both other branches
        // ask for "3". Example: 1920 x 1080 gives 0.5625 and "1", while 1080 x 1920 gives about
        // 1.78 and "3".
        if (height / width < 1) {
            model.getSplashUrl("1")
                    .subscribe(subscriber);
        } else if (height / width < 2.1666666666666665) {
            model.getSplashUrl("3")
                    .subscribe(subscriber);
        } else {
            model.getSplashUrl("3")
                    .subscribe(subscriber);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms, boolean isAllGranted) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms, boolean isAllDenied) {

    }


    private void checkPermissionsReturn() {
        if (destroyed) {
            return;
        }
        // When the call returns false, nothing more happens here and the flow continues in
        // onRequestPermissionsResult.
        boolean isCheck = PermissionUtil.requestPerssions(this, CoderManager.SPLASH_PERMISSION_REQUST,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
            if (isCheck) {
                if (isHasNet) {
                    countDownTimer.start();
                } else {
                    goToMain();
                }
            }
    }

    /**
     * Runs 3200 ms with 1000 ms ticks, so the label counts 3, 2, 1 (for example 3199/1000
     * truncates to 3) before onFinish leaves the screen.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(3200,1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            btnNext.setText("跳过("+(int)(millisUntilFinished/1000)+")");
        }

        @Override
        public void onFinish() {
            goToMain();
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

        // Proceeds the same way whether the permissions were granted or denied.
        if (isHasNet) {
            countDownTimer.start();
        } else {
            goToMain();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void goToMain() {
        String userid = SharedPreferencesUtil.getString(this,"user_id",null);
        if (userid!=null){
            startActivity(new Intent(this,MainActivity.class));

        }else {
            startActivity(new Intent(this,LoginActivity.class));
        }
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        // Stops a running countdown from calling goToMain on a destroyed activity.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
