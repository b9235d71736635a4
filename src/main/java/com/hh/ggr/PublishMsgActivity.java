/*
 * Lets a signed-in user post a text message with at least one picture. onCreate binds the views,
 * builds the CameraUtils helper and a loading dialog, and initView links the image grid adapter to
 * CameraUtils: grid taps open the album or camera or delete a picture, and CameraUtils reports its
 * picture list back through its finish listener, which refreshes the adapter. Activity results are
 * forwarded to CameraUtils so that picked or taken pictures can reach that listener. commit reads
 * the adapter's pictures, Base64-encodes them and sends them with the text to the server.
 */
package com.hh.ggr;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.ggr.adapter.GridViewAddImgesAdpter;
import com.hh.ggr.bean.UserBean;
import com.hh.ggr.camera.CameraUtils;
import com.hh.ggr.view.LoadingDialogBuilder;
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

public class PublishMsgActivity extends BaseActivity {

    @BindView(R.id.photo_list)
    MyGridView photo_list;
    @BindView(R.id.input_text)
    EditText content;
    @BindView(R.id.title_text)
    TextView title;
    @BindView(R.id.action_layout)
    LinearLayout action_layout;
    @BindView(R.id.back_btn)
    LinearLayout back;
    @BindView(R.id.submit_btn)
    ImageButton submit;
    /**
     * Starts as the empty list handed to the adapter; the finish callback replaces this reference
     * with the list CameraUtils reports, and commit reads the pictures back through the adapter,
     * not through this field.
     */
    private ArrayList<Bitmap> bitmaps = new ArrayList<>();
    private GridViewAddImgesAdpter addImgesAdpter;
    private CameraUtils cameraUtils;
    private UserBean userBean;
    private LoadingDialogBuilder builder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish);
        ButterKnife.bind(this);
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        cameraUtils=new CameraUtils(this);
        // The user id and token are read once here and sent with the publish request; commit
        // dereferences this bean, so it has to be set on the application before this screen opens.
        userBean=DhApplication.getApp().getUserBean();
        builder=new LoadingDialogBuilder(this,"请稍后");
        initView();
    }

    private void initView() {
        title.setText("信息发布");
        action_layout.setVisibility(View.GONE);
        addImgesAdpter = new GridViewAddImgesAdpter(bitmaps, this);
        // The grid callbacks only delegate to CameraUtils, and deletion is done by grid position
        // inside CameraUtils.
        addImgesAdpter.setlistner(new GridViewAddImgesAdpter.ClickListner() {
            @Override
            public void toSelect(int position) {
                cameraUtils.selectFromAlbum();
            }

            @Override
            public void toTake(int position) {
                cameraUtils.openCamera();
            }

            @Override
            public void deleteImg(int position) {
                cameraUtils.removeBmp(position);
            }
        });
        photo_list.setAdapter(addImgesAdpter);

        // CameraUtils calls this with its current picture list; the same list is handed to the
        // adapter so that the grid and commit both see it.
        cameraUtils.setFinishlistner(new CameraUtils.finishListner() {
            @Override
            public void finish(ArrayList list) {
                bitmaps=list;
                addImgesAdpter.notifyDataSetChanged(bitmaps);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Album and camera results come back to this activity, so each result is passed on to
        // CameraUtils to process.
        cameraUtils.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Both buttons share this handler, and the clicked view is matched by identity against the
     * bound fields.
     */
    @OnClick({R.id.back_btn, R.id.submit_btn})
    public void doClick(View v) {
        if (v == back) {
            finish();
        } else if (v == submit) {
            commit();
        }
    }

    private void commit() {
        // Only an exactly empty string is rejected, so text made only of spaces passes this check.
        String text=content.getText().toString();
        if (text.equals("")){
            ToastShow.show(this,"请填写内容",1000);
            return;
        }
        // The pictures come from the adapter's current data, and a post needs at least one of
        // them.
        ArrayList<Bitmap> bitmaps1= (ArrayList<Bitmap>) addImgesAdpter.getDatas();
        if (bitmaps1.size()==0){
            ToastShow.show(this,"请至少加入一张图片",1000);
            return;
        }
        ArrayList<String > imgs=new ArrayList<>();
        // Each bitmap becomes one Base64 string in grid order, so the images travel inside the
        // request itself and its size grows with the pictures.
        for (int i=0;i<bitmaps1.size();i++){
            imgs.add(ImageUtils.bitmapToBase64(bitmaps1.get(i)));
        }
        // The dialog is shown only after validation passes, and it is dismissed in both the error
        // callback and the response callback.
        builder.showLoadingDialog();

         GetServer.publishMsg(userBean.getId(), userBean.getToken(), text, imgs, new StringCallback() {
                 @Override
                 public void onError(Call call, Exception e, int id) {
                     // A network error only closes the dialog and logs the message, so the input
                     // stays on screen and no message is shown to the user.
                     builder.dismissDialog();
                    Logger.e(e.getMessage());
                 }

                 @Override
                 public void onResponse(String response, int id) {
                     builder.dismissDialog();
                     Logger.e(response);
                     // A code of 0 means success and closes the screen; any other code shows the
                     // server's msg field and keeps the input for another try.
                     int code=FastJsonUtil.getNoteInteger(response,"code");
                     if (code==0){
                         ToastShow.show(PublishMsgActivity.this,"发布成功",1000);
                         finish();
                     }else {
                         ToastShow.show(PublishMsgActivity.this,FastJsonUtil.getNoteString(response,"msg"),1000);
                     }
                 }
             });
    }
}
