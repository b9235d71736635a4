/*
 * Complaint form for one order: the user types a description and an optional remark and attaches
 * photos from the camera or album. CameraUtils runs the capture and selection flow and reports the
 * current bitmap list through its finish listener, which refreshes the grid adapter. On submit,
 * every bitmap the adapter holds is Base64-encoded and sent with the order id and the logged-in
 * user's id and token. A response code of 0 closes the screen and posts a sticky order-change
 * event. Activity results and permission results are forwarded to CameraUtils so it can finish its
 * flows.
 */
package com.hh.ggr.complain;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.ggr.BaseActivity;
import com.hh.ggr.DhApplication;
import com.hh.ggr.Event.OrderChangeEvent;
import com.hh.ggr.R;
import com.hh.ggr.adapter.GridViewAddImgesAdpter;
import com.hh.ggr.camera.CameraUtils;
import com.hh.ggr.httpunit.GetServer;
import com.hh.ggr.util.FastJsonUtil;
import com.hh.ggr.util.ImageUtils;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.view.MyGridView;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class ComplainActivity extends BaseActivity {

    /**
     * Owns the camera/album flow and the picked bitmaps; it needs this activity's onActivityResult
     * and onRequestPermissionsResult to reach it.
     */
    private CameraUtils cameraUtils;
    private GridViewAddImgesAdpter addImgesAdpter;
    /**
     * Starting list handed to the adapter; complain() reads the images back through
     * addImgesAdpter.getDatas(), not through this field.
     */
    private ArrayList<Bitmap> datas = new ArrayList<>();
    @BindView(R.id.pic_list)
    MyGridView pic_list;
    @BindView(R.id.submit_btn)
    ImageButton submit;
    @BindView(R.id.complain_text)
    EditText complain_text;
    @BindView(R.id.idea_text)
    EditText idea_text;
    private DhApplication app;
    @BindView(R.id.title_text)
    TextView title;
    @BindView(R.id.action_layout)
    LinearLayout action_layout;
    /**
     * Order id from the "Oid" extra, 0 when the extra is absent, sent to the server as a string.
     */
    private int Oid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complain);
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        Oid = getIntent().getIntExtra("Oid", 0);
        app = DhApplication.getApp();
        // Binding must happen before initView(), which uses title, action_layout and pic_list;
        // unbound they would still be null.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        title.setText("投诉");
        action_layout.setVisibility(View.GONE);
        //初始化拍照相机
        cameraUtils = new CameraUtils(this);
        addImgesAdpter = new GridViewAddImgesAdpter(datas, this);
        pic_list.setAdapter(addImgesAdpter);
        // Grid callbacks: "select" goes through the storage permission check, "take" opens the
        // camera directly, and "delete" passes the grid position to cameraUtils.removeBmp.
        addImgesAdpter.setlistner(new GridViewAddImgesAdpter.ClickListner() {
            @Override
            public void toSelect(int position) {

                toSelectPic();

            }

            @Override
            public void toTake(int position) {

                toTakePhoto();

            }

            @Override
            public void deleteImg(int position) {
                cameraUtils.removeBmp(position);
            }
        });



        // Each time cameraUtils finishes, its bitmap list replaces the adapter's data so new or
        // removed photos show in the grid.
        cameraUtils.setFinishlistner(new CameraUtils.finishListner() {
            @Override
            public void finish(ArrayList bitmaps) {
                addImgesAdpter.notifyDataSetChanged(bitmaps);
            }
        });
    }

    @OnClick({R.id.submit_btn})
    public void doClick(View view) {
        // Only the bound submit button triggers a submission.
        if (view == submit) {
            complain();
        }
    }

    private void complain() {
        // An empty description stops the submit with a toast; the remark may be empty, and
        // whitespace-only text passes this check.
        if (complain_text.getText().toString().equals("")) {
            ToastShow.show(this, "请输入事件描述", 1000);
        } else {
            String content = complain_text.getText().toString();
            String remark = idea_text.getText().toString();
            ArrayList<String> images = new ArrayList<>();
            // Images are taken from the adapter in grid order, and each becomes one Base64 string,
            // e.g. three photos give a three-element images list.
            ArrayList<Bitmap> list = (ArrayList<Bitmap>) addImgesAdpter.getDatas();
            Logger.e(list.size() + "");
            for (int i = 0; i < list.size(); i++) {
                String base64 = ImageUtils.bitmapToBase64(list.get(i));
                images.add(base64);
            }
            // The user id and token come from the application's current user bean, which is
            // dereferenced directly here.
            GetServer.complain(app.getUserBean().getId(), app.getUserBean().getToken(), String.valueOf(Oid), images, content, remark, callback);
        }
    }

    /**
     * One shared callback handles every complaint submission made from this screen.
     */
    private com.zhy.http.okhttp.callback.StringCallback callback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            // Network errors are logged and a toast asks the user to try again.
            Logger.e(e.getMessage());
            ToastShow.show(ComplainActivity.this, "网络请求失败，请重试", 1000);
        }

        @Override
        public void onResponse(String response, int id) {
            Logger.e(response);
            int code = FastJsonUtil.getNoteInteger(response, "code");
            String msg = FastJsonUtil.getNoteString(response, "msg");
            // Code 0 means accepted: the screen closes and a sticky event is posted, so a
            // subscriber that registers later still receives it. The server message is toasted for
            // both success and failure.
            if (code == 0) {
                ComplainActivity.this.finish();
                EventBus.getDefault().postSticky(new OrderChangeEvent("orderstatuschanged"));
            }
            ToastShow.show(ComplainActivity.this, msg, 1000);
        }
    };


    /**
     * 从相册选择图片，未授权时先申请存储权限
     */
    public void toSelectPic() {

        // Album access first needs external storage write permission; request code 1 is what
        // cameraUtils later receives through onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            cameraUtils.selectFromAlbum();
        }

    }

    public void toTakePhoto() {
        // Opening the camera goes straight to cameraUtils with no permission check in this
        // activity.
        cameraUtils.openCamera();
    }

    /**
     * 选择框返回完成，返回选择的图片
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera or album result is forwarded so cameraUtils can load the image and fire its
        // finish listener.
        cameraUtils.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        cameraUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
