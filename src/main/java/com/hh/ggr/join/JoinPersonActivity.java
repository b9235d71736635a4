/*
 * Screen where a logged-in user joins under one chosen category and attaches photos. On creation
 * it binds the views, builds both adapters and registers on EventBus. If a user is logged in, it
 * asks the server which specialities are already joined for type "1" and lists them in panel4. The
 * category arrives later as an EventBus Message after the category screen is opened, and photos
 * reach the grid through CameraUtils' finish listener. Submitting sends the category as JSON and
 * the grid's bitmaps as base64 to GetServer.joinUs; a reply with code 0 shows the server message
 * and closes the screen.
 */
package com.hh.ggr.join;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hh.ggr.ActivityCategories;
import com.hh.ggr.BaseActivity;
import com.hh.ggr.DhApplication;
import com.hh.ggr.R;
import com.hh.ggr.adapter.GridViewAddImgesAdpter;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;
import com.hh.ggr.ui.tag.bean.AddCategoryBean;
import com.hh.ggr.bean.AddobjBean;
import com.hh.ggr.bean.CategoryDataBean;
import com.hh.ggr.bean.CheckJoinedBean;
import com.hh.ggr.camera.CameraUtils;
import com.hh.ggr.view.LoadingDialogBuilder;
import com.hh.ggr.httpunit.GetServer;
import com.hh.ggr.manager.CoderManager;
import com.hh.ggr.util.FastJsonUtil;
import com.hh.ggr.util.ImageUtils;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.view.MyGridView;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JoinPersonActivity extends BaseActivity {

    @BindView(R.id.back_btn)
    LinearLayout back;
    @BindView(R.id.title_text)
    TextView title;
    @BindView(R.id.save_textview)
    TextView action;
    @BindView(R.id.push_to_category)
    RelativeLayout pushtocategory;
    @BindView(R.id.submit_btn)
    Button submit;
    @BindView(R.id.add_img)
    MyGridView addImg;
    @BindView(R.id.we_can_do)
    TextView wecando;
    /**
     * Only becomes visible, inside panel4, when getData gets a reply with code 0 and status "Yes".
     */
    @BindView(R.id.joined_list)
    RecyclerView joined_list;//已有分类展示列表
    @BindView(R.id.panel4)
    LinearLayout panel4;

    private GridViewAddImgesAdpter gridViewAddImgesAdpter;

    private CameraUtils cameraUtils;

    /**
     * Holds at most one entry, because onEvent clears it before adding the new choice.
     * creatCategory sends it as JSON and does nothing while it is empty.
     */
    private List<AddCategoryBean> addCategoryBeans = new ArrayList<>();
    private CategoryDataBean bean = new CategoryDataBean();
    /**
     * Business type sent to both joinedCheck and joinUs, and matched by the "Tid" extra given to
     * the category screen.
     */
    private String type = "1";
    private DhApplication app;
    private BaseQuickAdapter<CheckJoinedBean.SpecialityBean, BaseViewHolder> joinedAdapter;
    private LoadingDialogBuilder builder;
    /**
     * List handed to the grid adapter at construction; creatCategory reads the bitmaps back
     * through the adapter's getDatas(), not from this field.
     */
    private ArrayList<Bitmap> datas = new ArrayList<>();


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_person);
        // Must run before initView, which dereferences the bound views.
        ButterKnife.bind(this);
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        builder = new LoadingDialogBuilder(this, "正在提交");
        initView();
        // Registered here and unregistered in onDestroy, so category choices are received while
        // this screen exists.
        EventBus.getDefault().register(this);
        // app is assigned before getData, which reads the logged-in user from it.
        app = DhApplication.getApp();
        getData();

    }

    private void initView() {
        title.setText("我要加入");
        action.setVisibility(View.GONE);
        joined_list.setLayoutManager(new LinearLayoutManager(this));
        joinedAdapter = new BaseQuickAdapter<CheckJoinedBean.SpecialityBean, BaseViewHolder>(R.layout.item_text) {
            @Override
            protected void convert(BaseViewHolder helper, CheckJoinedBean.SpecialityBean item) {
                helper.setText(R.id.name_txt, item.getTitle());
            }
        };
        joined_list.setAdapter(joinedAdapter);

        // Created before the grid listener is set, since the select, take and delete callbacks all
        // go through it.
        cameraUtils = new CameraUtils(this);

        gridViewAddImgesAdpter = new GridViewAddImgesAdpter(datas, this);
        gridViewAddImgesAdpter.setlistner(new GridViewAddImgesAdpter.ClickListner() {
            @Override
            public void toSelect(int position) {//打开图库选择
                toSelectPic();
            }

            @Override
            public void toTake(int position) {//打开相机拍照
                toTakePhoto();
            }

            @Override
            public void deleteImg(int position) {//删除图片
                // Removal is delegated to CameraUtils instead of the adapter; the grid learns of
                // the change through the finish listener set below.
                cameraUtils.removeBmp(position);
            }
        });
        addImg.setAdapter(gridViewAddImgesAdpter);
        // Each bitmap list CameraUtils hands back is pushed into the grid adapter, which is where
        // creatCategory later reads the images to upload.
        cameraUtils.setFinishlistner(new CameraUtils.finishListner() {
            @Override
            public void finish(ArrayList bmps) {
                gridViewAddImgesAdpter.notifyDataSetChanged(bmps);
            }
        });
    }

    /**
     * Without a logged-in user no dialog is shown and no request is made. With one, the loading
     * dialog is dismissed on both error and response.
     */
    private void getData() {
        if (app.getUserBean() != null) {
            builder.setMessage("加载中...");
            builder.showLoadingDialog();
            GetServer.joinedCheck(app.getUserBean().getId(), app.getUserBean().getToken(), type, new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            builder.dismissDialog();
                            Logger.e(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            builder.dismissDialog();
                            Logger.e(response);
                            CheckJoinedBean bean = new Gson().fromJson(response, CheckJoinedBean.class);
                            // Both conditions must hold: code 0 with any other status, or a
                            // non-zero code, leaves panel4 hidden and the list empty.
                            if (bean.getCode() == 0 && bean.getStatus().equals("Yes")) {
                                panel4.setVisibility(View.VISIBLE);
                                joinedAdapter.setNewData(bean.getSpeciality());
                            }
                        }
                    }
            );
        }
    }

    @OnClick({R.id.push_to_category, R.id.submit_btn, R.id.back_btn})
    public void doClick(View v) {
        // Dispatch is by identity against the bound fields, so only the three ids in @OnClick
        // reach this method.
        if (v == back)
            finish();
        else if (v == submit) {
            creatCategory();
        } else if (v == addImg) {
        } else if (v == pushtocategory) {
            Intent in = new Intent(this, ActivityCategories.class);
            // "Tid" 1 matches type "1". This class never checks request code CHOOSE_COM_REQUEST:
            // onActivityResult only forwards to cameraUtils, and the category choice is read in
            // onEvent.
            in.putExtra("Tid", 1);
            startActivityForResult(in, CoderManager.CHOOSE_COM_REQUEST);
        }
    }

    /**
     * With no category chosen this returns without any message; with no logged-in user it asks for
     * a login. Images keep the grid's order, one base64 string per bitmap. Contact, phone, site and
     * the fourth text field are sent as empty strings.
     */
    private void creatCategory() {
        if (addCategoryBeans.size() == 0)
            return;
        if (app.getUserBean() == null) {
            ToastShow.show(this, "请先登录", 1000);
            return;
        }
        // One chosen category becomes a one-element JSON array of AddCategoryBean.
        String special = new Gson().toJson(addCategoryBeans);
        ArrayList<String> images = new ArrayList<>();
        // Reads the adapter's current list, so the upload reflects what the grid shows at tap
        // time.
        ArrayList<Bitmap> bmps = (ArrayList<Bitmap>) gridViewAddImgesAdpter.getDatas();
        Logger.e(bmps.size() + "");
        for (int i = 0; i < bmps.size(); i++) {
            images.add(ImageUtils.bitmapToBase64(bmps.get(i)));
        }
        builder.setMessage("正在提交");
        builder.showLoadingDialog();
        GetServer.joinUs(app.getUserBean().getId(), app.getUserBean().getToken(), type,
                "", "", "", special, "", images, joincallback);
    }

    /**
     * Shared callback for joinUs. Any non-zero code only dismisses the dialog and leaves the
     * screen open, with no message.
     */
    private StringCallback joincallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            builder.dismissDialog();
            Logger.e(e.getMessage());
        }

        @Override
        public void onResponse(String response, int id) {
            builder.dismissDialog();
            // Both values are read from the top-level "msg" and "code" fields of the JSON reply.
            String m = FastJsonUtil.getNoteString(response, "msg");
            int code = FastJsonUtil.getNoteInteger(response, "code");
            if (code == 0) {
                ToastShow.show(JoinPersonActivity.this, m, 1000);
                finish();
            }
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Runs on the main thread because it writes to wecando. Choosing twice keeps only the second
     * category, and message.obj is cast to AddobjBean without a check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Message message) {
        if (message == null) return;
        if (message.what == CoderManager.CHOOSE_CATEGORY_RESULT) {
            AddobjBean bean = (AddobjBean) message.obj;
            addCategoryBeans.clear();
            addCategoryBeans.add(new AddCategoryBean(bean.id, bean.name));
            wecando.setText(bean.name);
        }
    }

    /**
     * When storage permission is missing, only the request (code 1) is made. This class does not
     * open the album afterwards; the result goes to CameraUtils via onRequestPermissionsResult.
     */
    public void toSelectPic() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            cameraUtils.selectFromAlbum();
        }
    }

    /**
     * 拍照
     */
    public void toTakePhoto() {
        cameraUtils.openCamera();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Every permission result is passed on to CameraUtils, including the code 1 request made
        // in toSelectPic.
        cameraUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All results, whatever the request code, are forwarded to CameraUtils for its album and
        // camera requests.
        cameraUtils.onActivityResult(requestCode, resultCode, data);
    }
}
