/*
 * Shows three red-packet cards for an evaluated order and lets the user draw a subsidy from one of
 * them, then share an image. Tapping a get button stores the chosen slot in `index` and sends
 * `oid` plus that slot to `OrderModel.drawSubsidy`. On success the activity fills in all three
 * amounts, marks the chosen card and opens `EvaluateRedEnvelopesDialog`, which calls back
 * `GetRedPacketSuccess` or `shareCallBack`. Sharing runs in stages: a loading dialog is shown, the
 * image URL is fetched, and the bitmap is written to a file on a `ThreadManager` worker. The
 * worker then goes back through `mHandler` to the main thread, which dismisses the loading dialog
 * and starts the share.
 */
package com.hh.ggr.ui.order.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.share.android.api.Platform;

import com.hh.ggr.R;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.db.dao.OrderHintDao;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.manager.ThreadManager;
import com.hh.ggr.model.OrderModel;
import com.hh.ggr.ui.order.bean.DrawSubsidyBean;
import com.hh.ggr.ui.order.bean.SharePicBean;
import com.hh.ggr.ui.order.callBack.GetRedPacketSuccessListener;
import com.hh.ggr.ui.order.dialog.EvaluateRedEnvelopesDialog;
import com.hh.ggr.util.FileUtil;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.view.LoadingDialogBuilder;
import com.hh.ggr.view.share.BroadView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

/**
 * 评价打开红包的弹窗
 */

public class EvaluateGetRedActivity extends Activity implements GetRedPacketSuccessListener {
    @BindView(R.id.btn_get_1)
    ImageView btnGet1;
    @BindView(R.id.btn_get_2)
    ImageView btnGet2;
    @BindView(R.id.btn_get_3)
    ImageView btnGet3;
    @BindView(R.id.btn_share)
    TextView btnShare;
    @BindView(R.id.img_red_1)
    ImageView imgRed1;
    @BindView(R.id.tv_red_money_1)
    TextView tvRedMoney1;
    @BindView(R.id.fl_red_packet_1)
    FrameLayout flRedPacket1;
    @BindView(R.id.img_red_2)
    ImageView imgRed2;
    @BindView(R.id.tv_red_money_2)
    TextView tvRedMoney2;
    @BindView(R.id.fl_red_packet_2)
    FrameLayout flRedPacket2;
    @BindView(R.id.img_red_3)
    ImageView imgRed3;
    @BindView(R.id.tv_red_money_3)
    TextView tvRedMoney3;
    @BindView(R.id.fl_red_packet_3)
    FrameLayout flRedPacket3;
    @BindView(R.id.fl_show_redpacket)
    FrameLayout flShowRedpacket;
    @BindView(R.id.cancel_item)
    ImageView cancelItem;
    /**
     * Message code the worker thread sends once the share image is on disk, so the main thread can
     * start sharing.
     */
    private final int SAVE_BITMAP = 1;
    private String oid = "";
    private OrderModel model;
    /**
     * Slot (0 to 2) of the draw request in flight, or -1 before any button is tapped. The
     * subscriber's onSuccess reads it when the response arrives to pick the amount, the card image
     * and the dialog argument.
     */
    private int index = -1;
    private EvaluateRedEnvelopesDialog dialog;
    private Bitmap bitmap = null;
    /**
     * Resolves to the same external-storage path that saveImageToPhotos writes (directory "ggx",
     * file "pic.jpg"), so the handler shares the file that was just written.
     */
    private String fileName = Environment.getExternalStorageDirectory() + "/ggx/pic.jpg";
    private File file;
    /**
     * Created in a field initializer while the activity is constructed, so it runs on the main
     * thread's looper; worker code reaches the UI only through this handler.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SAVE_BITMAP:
                    // The loading dialog shown in getSharePic is closed here, on the success path,
                    // before sharing starts.
                    builder.dismissDialog();
                    BroadView broadView = new BroadView(EvaluateGetRedActivity.this);
                    broadView.shareJpushImg(broadView.getPlatformName(1), fileName);
                    broadView.setcompleteCallback(new BroadView.completeCallback() {

                        @Override
                        public void complete(Platform platform, int action, HashMap<String, Object> data) {

                        }
                    });
                    break;
                default:
                    break;
            }
        }
    };
    private LoadingDialogBuilder builder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_get_red);
        builder = new LoadingDialogBuilder(this, getString(R.string.loading));
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // Stretches the window to the full display width.
        p.width = d.getWidth();    //宽度设置为全屏
        getWindow().setAttributes(p);     //设置生效
        // Must run before any bound field is used below; until then the view fields are null.
        ButterKnife.bind(this);
        // Touching outside does not close the window; only back or the cancel view does.
        setFinishOnTouchOutside(false);
        model = new OrderModel();
        if (getIntent() != null) {
            oid = getIntent().getStringExtra("oid");
            // subsidyBtnType 1 opens the screen in its already-drawn state. dataArray holds the
            // three amounts in card order, and index picks the highlighted card. For example,
            // ["1.5","2","3"] with index 1 shows all three amounts and switches only the second
            // card's image.
            int subsidyBtnType = getIntent().getExtras().getInt("subsidyBtnType", 0);
            if (subsidyBtnType == 1) {
                List<String> list = getIntent().getStringArrayListExtra("dataArray");
                if (list != null) {
                    int index = getIntent().getExtras().getInt("index", -1);
                    tvRedMoney1.setText(list.get(0));
                    tvRedMoney2.setText(list.get(1));
                    tvRedMoney3.setText(list.get(2));
                    if (index == 0) {
                        imgRed1.setImageResource(R.drawable.pic_pingjia_card32);
                    } else if (index == 1) {
                        imgRed2.setImageResource(R.drawable.pic_pingjia_card32);
                    } else if (index == 2) {
                        imgRed3.setImageResource(R.drawable.pic_pingjia_card32);
                    }
                    // All cards are revealed and every get button is hidden, so no further draw
                    // can be started from this state.
                    flRedPacket1.setVisibility(View.VISIBLE);
                    flRedPacket2.setVisibility(View.VISIBLE);
                    flRedPacket3.setVisibility(View.VISIBLE);
                    btnGet1.setVisibility(View.GONE);
                    btnGet2.setVisibility(View.GONE);
                    btnGet3.setVisibility(View.GONE);

                    btnShare.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is set on every close, including the cancel button, which routes through here.
        setResult(RESULT_OK);
        super.onBackPressed();
        EvaluateGetRedActivity.this.overridePendingTransition(0, R.anim.activity_bottom_out);
        EvaluateGetRedActivity.this.finish();
    }

    @OnClick({R.id.btn_get_1, R.id.btn_get_2, R.id.btn_get_3, R.id.btn_share, R.id.cancel_item})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_get_1:
                if (oid != null) {
                    index = 0;
                    // `index` is assigned before subscribing because the success callback reads
                    // the field rather than receiving the slot.
                    model.drawSubsidy(oid, 0).subscribe(subscriber());
                }
                break;
            case R.id.btn_get_2:
                if (oid != null) {
                    index = 1;
                    model.drawSubsidy(oid, 1).subscribe(subscriber());
                }
                break;
            case R.id.btn_get_3:
                if (oid != null) {
                    index = 2;
                    model.drawSubsidy(oid, 2).subscribe(subscriber());
                }
                break;
            case R.id.btn_share:
                getSharePic();
                break;
            case R.id.cancel_item:
                onBackPressed();
                break;
        }
    }


    /**
     * Builds a fresh subscriber for each draw request.
     */
    private Subscriber subscriber() {
        return new MySubscriber<DrawSubsidyBean>() {
        @Override
        protected void onSuccess(BaseBean<DrawSubsidyBean> bean) {
            // Nothing changes on screen unless both the response and its data are present.
            if (bean != null && bean.getData() != null) {
                // String events tell the order list and order detail screens to reload.
                EventBus.getDefault().post("refreshOrderList");
                EventBus.getDefault().post("refreshOrderDetail");
                OrderHintDao dao = new OrderHintDao(EvaluateGetRedActivity.this);
                // Removes the stored hint for this order, since its subsidy has now been drawn.
                dao.delete(oid);
                List<Double> list = bean.getData().getList();
                if (list != null) {
                    // All three amounts are shown, not just the chosen one; the list is read by
                    // position 0, 1 and 2 in card order.
                    tvRedMoney1.setText(String.valueOf(list.get(0)));
                    tvRedMoney2.setText(String.valueOf(list.get(1)));
                    tvRedMoney3.setText(String.valueOf(list.get(2)));

                    dialog = new EvaluateRedEnvelopesDialog(EvaluateGetRedActivity.this,
                            EvaluateGetRedActivity.this, index == 0 ? -1 : index == 1 ? 0 : 1);
                    dialog.show();

                    if (index == 0) {
                        dialog.setMoney(String.valueOf(list.get(0)));
                        imgRed1.setImageResource(R.drawable.pic_pingjia_card32);
                    } else if (index == 1) {
                        dialog.setMoney(String.valueOf(list.get(1)));
                        imgRed2.setImageResource(R.drawable.pic_pingjia_card32);
                    } else if (index == 2) {
                        dialog.setMoney(String.valueOf(list.get(2)));
                        imgRed3.setImageResource(R.drawable.pic_pingjia_card32);
                    }
                }
            }
        }

        @Override
        protected void onFailed(String message) {
            // On failure the cards and get buttons stay as they were, so the user can tap again.
            ToastShow.show(EvaluateGetRedActivity.this, message);
        }
    };
    }

    @Override
    public void GetRedPacketSuccess() {
        // Called by the dialog: the share button appears, and each get button flips away to reveal
        // its card via startScanAnim.
        btnShare.setVisibility(View.VISIBLE);
        btnGet1.startAnimation(startScanAnim(flRedPacket1, btnGet1));
        btnGet2.startAnimation(startScanAnim(flRedPacket2, btnGet2));
        btnGet3.startAnimation(startScanAnim(flRedPacket3, btnGet3));
    }

    @Override
    public void shareCallBack() {
        //分享
        getSharePic();
    }

    /**
     * 获取分享图片
     */
    private void getSharePic() {
        // The loading dialog stays up until the handler or onFailed dismisses it.
        builder.showLoadingDialog();
        model.drawSharePic().subscribe(new MySubscriber<SharePicBean>() {
            @Override
            protected void onSuccess(BaseBean<SharePicBean> bean) {
                // Turning the URL into a bitmap and writing the file happen off the main thread,
                // so every UI step afterwards is sent back through mHandler.
                ThreadManager.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (bean.getData().getUrl() != null) {
                            bitmap = FileUtil.urlToBitMap(bean.getData().getUrl());
                            saveImageToPhotos(EvaluateGetRedActivity.this, bitmap);
                        } else {
                            // A missing URL ends the flow: the loading dialog is closed and
                            // nothing is shared.
                            dismissLoadingOnMainThread();
                        }
                    }
                });
            }

            @Override
            protected void onFailed(String message) {
                // Request failure closes the loading dialog and shows the server message instead
                // of sharing.
                builder.dismissDialog();
                ToastShow.show(getApplicationContext(), message);
            }
        });
    }

    /**
     * 产生立方体动画
     *
     * @param view 需要产生动画的视图
     * @return 动画
     */
    private Animation startScanAnim(final FrameLayout view, final ImageView v) {
        // Two-stage flip: back_scale plays on the button, and when it ends the card is shown, the
        // button is hidden and front_scale plays on the card. The returned animation still has to
        // be started by the caller.
        Animation viewFlipper = AnimationUtils.loadAnimation(this, R.anim.back_scale);
        viewFlipper.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The visibility swap happens only after the first half ends, so the button stays
                // visible while it shrinks.
                view.setVisibility(View.VISIBLE);
                v.setVisibility(View.GONE);
                Animation viewFlipper = AnimationUtils.loadAnimation(EvaluateGetRedActivity.this, R.anim.front_scale);
                view.startAnimation(viewFlipper);
            }
        });
        return viewFlipper;
    }


    /**
     * 图片保存到本地然后再分享
     */
    private void saveImageToPhotos(Context context, Bitmap bmp) {

        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "ggx");
        if (!appDir.exists()) {
            // mkdir creates only the "ggx" level directly under external storage.
            appDir.mkdir();
        }
        String fileName = "pic.jpg";
        // The field keeps a reference to the file most recently written.
        file = new File(appDir, fileName);
        // try-with-resources closes the stream on every path; the JPEG is written at full quality
        // (100).
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // This runs on the worker thread, so the dialog is closed through the handler and no
            // SAVE_BITMAP message is sent.
            dismissLoadingOnMainThread();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            dismissLoadingOnMainThread();
            return;
        }

        // Sent only after a successful write. A failed write dismisses the loading dialog without
        // sharing.
        mHandler.obtainMessage(SAVE_BITMAP).sendToTarget();
    }

    /**
     * Posts the dismiss to the main-thread handler, so it can be called from the worker thread.
     */
    private void dismissLoadingOnMainThread() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                builder.dismissDialog();
            }
        });
    }
}
