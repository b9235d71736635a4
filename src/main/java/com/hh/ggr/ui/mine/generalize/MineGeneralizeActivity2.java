/*
 * Shows the user's promotion QR code above their avatar and nickname, with the code area sized
 * from the screen width. initView requests the code URL. showDataSuccess stores it in imgUrl and
 * loads it with Glide. Long-pressing the image opens a context menu. Its save item downloads the
 * URL on a ThreadManager thread, writes a JPEG under the external "ggx" folder, registers it with
 * MediaStore and a media scan, and reports the result through mHandler messages. The title-bar
 * text opens GeneralizeRecordActivity.
 */
package com.hh.ggr.ui.mine.generalize;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hh.ggr.R;
import com.hh.ggr.app.MyApplication;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.manager.ThreadManager;
import com.hh.ggr.presenter.user.generalize.MineGeneralizePresenter;
import com.hh.ggr.util.FileUtil;
import com.hh.ggr.util.NetUtils;
import com.hh.ggr.util.ScreenUtil;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.util.Utils;
import com.hh.ggr.view.RoundImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 我的推广
 */
public class MineGeneralizeActivity2 extends BaseActivity<MineGeneralizePresenter, BaseBean> {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.save_textview)
    TextView saveTextview;
    @BindView(R.id.li_scan)
    LinearLayout liScan;
    @BindView(R.id.iv_user_avatar)
    RoundImageView ivUserAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.fl_scan)
    FrameLayout flScan;
    @BindView(R.id.img_scan)
    ImageView imgScan;

    private int mScreenWidth;
    private MyApplication app;
    private static final int SAVE_SUCCESS = 0;//保存图片成功
    private static final int SAVE_FAILURE = 1;//保存图片失败
    private static final int SAVE_BEGIN = 2;  //开始保存
    /**
     * Null until the presenter answers; saving does nothing while it is null. It is set on the
     * main thread and read on the worker thread.
     */
    private String imgUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_generalize2;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        titleText.setText("我的推广");
        saveTextview.setText("推广记录");
        mPresenter = getPresenter();
        mPresenter.attachView(this, getApplicationContext());

        app = MyApplication.getInstance();

        // Without a user bean, the name and avatar keep their layout defaults.
        if (app.getUserBean() != null) {
            tvName.setText(app.getUserBean().getNickname() != null ? app.getUserBean().getNickname() : "");
            Glide.with(this).load(app.getUserBean().getUserphoto()).into(ivUserAvatar);
        }
        saveTextview.setTextColor(getResources().getColor(R.color.color_ff7e00));
        mScreenWidth = ScreenUtil.getResolution(this)[0];
        // Example: on a screen 1080 px wide where dip2px gives 240 px for 80 dp, the strip and the
        // square frame are 840 px and the code image is 600 × 600. That leaves 120 px on each side
        // inside the frame.
        liScan.getLayoutParams().width = mScreenWidth - Utils.dip2px(this, 80.0f);
        flScan.getLayoutParams().width = mScreenWidth - Utils.dip2px(this, 80.0f);
        flScan.getLayoutParams().height = mScreenWidth - Utils.dip2px(this, 80.0f);
        imgScan.getLayoutParams().width = mScreenWidth - Utils.dip2px(this, 80.0f * 2);
        imgScan.getLayoutParams().height = mScreenWidth - Utils.dip2px(this, 80.0f * 2);

        // Registering the image makes a long press on it call onCreateContextMenu.
        registerForContextMenu(imgScan);
        getData();
    }

    private void getData() {
        // With no network, only a toast is shown and imgUrl stays null.
        if (!NetUtils.checkNetWork(getApplicationContext())) {
            ToastShow.show(getApplicationContext(), getString(R.string.net_err));
        } else {
            mPresenter.getQrCode();
        }
    }

    @Override
    public void showDataSuccess(BaseBean datas) {
        super.showDataSuccess(datas);
        // A response with no data leaves imgUrl and the image unchanged.
        if (datas.getData() != null) {
            imgUrl = (String) datas.getData();
            Glide.with(this).load(imgUrl).into(imgScan);
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // The item id 0 is the value matched by case 0 in onContextItemSelected.
        menu.add(0, 0, 0, "保存");
        super.onCreateContextMenu(menu, v, menuInfo);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        final int id = item.getItemId();
        switch (id) {
            case 0:
                // The download and the file write run on a ThreadManager thread, away from the
                // main thread.
                ThreadManager.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (imgUrl != null) {
                            // SAVE_BEGIN is sent but mHandler takes no action for it.
                            mHandler.obtainMessage(SAVE_BEGIN).sendToTarget();
                            Bitmap bp = FileUtil.urlToBitMap(imgUrl);
                            // A null bitmap from urlToBitMap is turned into a SAVE_FAILURE message
                            // inside saveImageToPhotos.
                            saveImageToPhotos(MineGeneralizeActivity2.this, bp);
                        }
                    }
                });
                break;
        }
        // The super result is returned even when the save item was handled.
        return super.onContextItemSelected(item);
    }

    /**
     * 图片保存到相册
     */
    private void saveImageToPhotos(Context context, Bitmap bmp) {
        if (bmp == null) {
            mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
            return;
        }
        // The mkdir result is not checked. If the folder is still missing, the FileOutputStream
        // constructor throws FileNotFoundException, which reports failure.
        File appDir = new File(Environment.getExternalStorageDirectory(), "ggx");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The name is the current time in milliseconds, so saves made in different milliseconds
        // write different files.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // JPEG at quality 100. Write errors report failure and stop before insertImage.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
            return;
        } finally {
            // The stream is closed whatever happened. A close error is only printed and does not
            // change the result.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        try {
            // Adds a media-store entry titled fileName from the written file. If the file cannot
            // be read, it reports failure before any broadcast.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
            return;
        }
        // The scan broadcast asks the media scanner to index the file in ggx so gallery apps can
        // list it.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);
        mHandler.obtainMessage(SAVE_SUCCESS).sendToTarget();
    }

    /**
     * 保存结果提示
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SAVE_SUCCESS:
                    ToastShow.show(getApplicationContext(), "图片保存成功,请到相册查找");
                    break;
                case SAVE_FAILURE:
                    ToastShow.show(getApplicationContext(), "图片保存失败,请稍后再试...");
                    break;
                case SAVE_BEGIN:

                    break;
            }
        }
    };

    @OnClick(R.id.save_textview)
    public void doClick(View v) {
        switch (v.getId()) {
            case R.id.save_textview:
                // The title-bar text click opens the record list screen.
                startActivity(new Intent(this, GeneralizeRecordActivity.class));
                break;
        }
    }

}
