/*
 * Shows the user's identity tags ("man") and industry tags ("matter") plus a certificate image per
 * tag, and lets the user open tag management or upload a certificate. initView registers with
 * EventBus, sets up the image list and loads the tags; mineTagSuccess fills two flow layouts and
 * the image list. Tapping an image slot stores that slot's id, image view and hint label in
 * fields, then, once permissions pass, shows a popup to choose album or camera. onActivityResult
 * compresses the chosen image, Base64-encodes it, uploads it as a JSON list of TagImgs and marks
 * the slot "审核中". The string event "refreshMineJoin" reloads the tags.
 */
package com.hh.ggr.ui.mine.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hh.ggr.R;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.manager.CoderManager;
import com.hh.ggr.model.contract.UserContract;
import com.hh.ggr.presenter.user.MineTagPresenter;
import com.hh.ggr.ui.mine.dialog.ShowTipPopupWindow;
import com.hh.ggr.ui.tag.activity.ManageTagActivity;
import com.hh.ggr.ui.tag.adapter.MineJoinImageAdapter;
import com.hh.ggr.ui.tag.bean.MyHaveTagsBean;
import com.hh.ggr.util.CameraUtil;
import com.hh.ggr.util.Engine;
import com.hh.ggr.util.ImageUtils;
import com.hh.ggr.util.PermissionUtil;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.util.Utils;
import com.hh.ggr.view.LoadingDialogBuilder;
import com.hh.ggr.view.multi_image_selector.MultiImageSelector;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The popup is built with this activity as its second argument, and onClick also handles the
 * popup's album and camera layout ids.
 */
public class MineJoinActivity extends BaseActivity<MineTagPresenter, BaseBean> implements View.OnClickListener, UserContract.MineTagView {
    @BindView(R.id.title_text)
    TextView titleText;
    // 身份标签
    @BindView(R.id.list_tag_person)
    TagFlowLayout listTagPerson;
    // 无人身标签时显示
    @BindView(R.id.tv_no_person)
    TextView tvNoPerson;
    // 行业标签
    @BindView(R.id.list_tag_thing)
    TagFlowLayout listTagThing;
    // 无行业标签时显示
    @BindView(R.id.tv_no_thing)
    TextView tvNoThing;

    // 添加标签-身份
    @BindView(R.id.btn_join_person)
    TextView btnJoinPerson;
    // 添加标签-行业
    @BindView(R.id.btn_join_thing)
    TextView btnJoinThing;

    @BindView(R.id.submit_btn)
    Button submitBtn;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.li_mine_certificate)
    LinearLayout liMineCertificate;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.action_layout)
    LinearLayout actionLayout;

    /**
     * Null until the first tag response, then never null, because a null response is replaced by
     * an empty bean. It is passed as the "tags" extra to ManageTagActivity.
     */
    private MyHaveTagsBean myHaveTagsBean;

    private LoadingDialogBuilder builder;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_join;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        popupWindow = new ShowTipPopupWindow(this, this);

        titleText.setText("我的业务");

        mPresenter = getPresenter();
        mPresenter.attachView(this, getApplicationContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Disabled so the list scrolls together with the enclosing NestedScrollView instead of on
        // its own.
        recyclerView.setNestedScrollingEnabled(false);

        adapter = new MineJoinImageAdapter(this, R.layout.tab_mine_join_img_recycler);
        recyclerView.setAdapter(adapter);

        builder = new LoadingDialogBuilder(this, getString(R.string.loading));

        btnJoinPerson.setOnClickListener(this);
        btnJoinThing.setOnClickListener(this);
        submitBtn.setOnClickListener(this);

        getData();

        adapter.setListener(new MineJoinImageAdapter.AddImageListener() {
            @Override
            public void sendImgCallBack(int id, ImageView imageView, TextView textView) {
                // These fields record which slot was tapped; onActivityResult reads them later. A
                // newer tap overwrites them, so a result always goes to the most recently tapped
                // slot.
                MineJoinActivity.this.imageView = imageView;
                MineJoinActivity.this.tvHint = textView;
                MineJoinActivity.this.id = id;
                // The popup is shown only when this call returns true for all three permissions.
                if (PermissionUtil.requestPerssions(MineJoinActivity.this, CoderManager.MULTIPLE_CODE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    // Set to 110, the same code the album picker uses in onClick; onActivityResult
                    // handles both sources under that one code.
                    cameraUtil.setRequestCamera(110);
                    popupWindow.show();
                }
            }
        });
        cameraUtil = new CameraUtil(this);
        cameraUtil.setCallback(new CameraUtil.Callback() {
            @Override
            public void onCameraShot(File imageFile) {
                // A null file leaves any earlier imageFile in place.
                if (imageFile != null) {
                    MineJoinActivity.this.imageFile = imageFile;
                }
            }
        });
    }

    private void getData() {
        // 获取标签
        builder.showLoadingDialog();
        mPresenter.getMineTag();
    }

    /**
     * Runs on the main thread for every String posted on the bus, but reloads only for
     * "refreshMineJoin", without showing the loading dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMineJoin(String msg) {
        if (msg != null && msg.equals("refreshMineJoin")) {
            mPresenter.getMineTag();
        }
    }

    @Override
    public void mineTagSuccess(MyHaveTagsBean bean) {
        builder.dismissDialog();
        myHaveTagsBean = bean != null ? bean : new MyHaveTagsBean();

        // A null bean dismisses the dialog but leaves all tag and image views as they were.
        if (bean != null) {
            if (bean.getMan() != null && bean.getMan().size() > 0) {
                tvNoPerson.setVisibility(View.GONE);
                listTagPerson.setAdapter(new MyTagAdater(bean.getMan()));
            } else {
                // An empty adapter is set, not skipped, so tags from an earlier load are cleared
                // on refresh.
                listTagPerson.setAdapter(new MyTagAdater(new ArrayList<>()));
                tvNoPerson.setVisibility(View.VISIBLE);
            }

            if (bean.getMatter() != null && bean.getMatter().size() > 0) {
                tvNoThing.setVisibility(View.GONE);
                listTagThing.setAdapter(new MyTagAdater(bean.getMatter()));
            } else {
                listTagThing.setAdapter(new MyTagAdater(new ArrayList<>()));
                tvNoThing.setVisibility(View.VISIBLE);
            }

            // A missing or empty image list hides the section but keeps the adapter's previous
            // data.
            if (bean.getImg() != null) {
                if (bean.getImg().size() > 0) {
                    liMineCertificate.setVisibility(View.VISIBLE);
                    adapter.setNewData(bean.getImg());
                } else {
                    liMineCertificate.setVisibility(View.GONE);
                }
            } else {
                liMineCertificate.setVisibility(View.GONE);
            }
            // Scrolls back to the top after every successful load.
            scrollView.smoothScrollTo(0, 0);
        }
    }

    @Override
    public void showDataSuccess(BaseBean datas) {
        super.showDataSuccess(datas);
        builder.dismissDialog();
        // Reached after a successful saveImgTags upload, as the toast reports.
        ToastShow.show(getApplicationContext(), "上传证书成功");
    }

    @Override
    public void showDataError(String message) {
        super.showDataError(message);
        if (builder != null) {
            builder.dismissDialog();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (builder != null) {
            builder.dismissDialog();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_join_person: {
                Intent intent = new Intent(this, ManageTagActivity.class);
                // The identity and industry buttons differ only in the "type" extra, 1 here and 3
                // below; both send "isCom" 0.
                intent.putExtra("tags", myHaveTagsBean);
                intent.putExtra("type", 1);
                intent.putExtra("isCom", 0);
                startActivity(intent);
                break;
            }
            case R.id.btn_join_thing: {
                Intent intent = new Intent(this, ManageTagActivity.class);
                intent.putExtra("tags", myHaveTagsBean);
                intent.putExtra("type", 3);
                intent.putExtra("isCom", 0);
                startActivity(intent);
                break;
            }
            case R.id.choose_photo_album_layout:
                // Opens a single-choice picker with no camera tile; its result arrives under
                // request code 110.
                MultiImageSelector.create(this)
                        .showCamera(false)
                        .single()
                        .count(1)
                        .start(this, 110);
                popupWindow.dismiss();
                break;
            case R.id.dialog_photo_layout:
                // The camera path relies on CameraUtil, and the permission answer for code 111 is
                // handled in onRequestPermissionsResult.
                cameraUtil.autoObtainCameraPermission();
                popupWindow.dismiss();
                break;
        }
    }

    // TagAdapter的“万能适配器”适配流式文字标签
    public class MyTagAdater<T> extends TagAdapter {
        /**
         * Keeps its own reference to the list because getView looks items up by position.
         */
        private List<T> speciality;

        public MyTagAdater(List<T> speciality) {
            super(speciality);
            this.speciality = speciality;
        }

        @Override
        public View getView(FlowLayout parent, int position, Object o) {
            // listTagPerson is used as the layout parent for both tag lists; with attachToRoot
            // false it only supplies layout params.
            TextView tv = (TextView) LayoutInflater.from(MineJoinActivity.this)
                    .inflate(R.layout.item_tag_tv, listTagPerson, false);

            // 6 dp horizontal and 3 dp vertical padding, converted to pixels by Utils.dp2px.
            int padding = Utils.dp2px(MineJoinActivity.this, 6);
            int padding1 = Utils.dp2px(MineJoinActivity.this, 3);
            tv.setPadding(padding, padding1, padding, padding1);

            // An item that is neither a ManBean nor a MatterBean keeps the inflated layout's
            // default text.
            if (speciality.get(position) instanceof MyHaveTagsBean.ManBean) {
                MyHaveTagsBean.ManBean manBean = (MyHaveTagsBean.ManBean) speciality.get(position);
                tv.setText(manBean.getTitle());
            } else if (speciality.get(position) instanceof MyHaveTagsBean.MatterBean) {
                MyHaveTagsBean.MatterBean matterBean = (MyHaveTagsBean.MatterBean) speciality.get(position);
                tv.setText(matterBean.getTitle());
            }
            return tv;
        }
    }

    private CameraUtil cameraUtil;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 111:
                // Only the first permission result is checked before the camera opens.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    cameraUtil.openCamera();
                } else {
                    ToastShow.show(getApplicationContext(), "请允许打开相机！！");
                }
                break;
        }
    }

    /**
     * Holds the last file reported by the camera callback and is not cleared after use, so a later
     * result with no album data falls back to it.
     */
    private File imageFile = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Always holds exactly one entry, so the upload is a JSON array with one object.
            List<TagImgs> list = new ArrayList<>();
            switch (requestCode) {
                case 110:
                    if (resultCode != RESULT_OK) {
                        break;
                    }
                    // The hint is set once an upload has been sent.
                    // An album result carries "select_result". Otherwise it falls back to the file
                    // recorded by the camera callback.
                    if (data != null && data.getStringArrayListExtra("select_result") != null) {
                        ArrayList<String> paths = data.getStringArrayListExtra("select_result");
                        // Only the first selected path is used, which matches the picker's count
                        // of 1.
                        Glide.with(this).load(Uri.fromFile(new File(paths.get(0)))).into(imageView);
                        // The compressed bitmap is Base64-encoded and sent inline, not as a file
                        // upload.
                        String url = ImageUtils.bitmapToBase64(new Engine().compress(paths.get(0)));
                        list.add(new TagImgs(id, url));
                        mPresenter.saveImgTags(new Gson().toJson(list));
                        // The hint changes as soon as the upload is requested, before the server
                        // answers.
                        tvHint.setText("审核中");
                    } else if (imageFile != null) {
                        // compress runs twice: once to check for null and again to produce the
                        // bitmap that is encoded.
                        if (new Engine().compress(imageFile.getAbsolutePath()) != null) {
                            Glide.with(this).load(imageFile).into(imageView);
                            String url = ImageUtils.bitmapToBase64(new Engine().compress(imageFile.getAbsolutePath()));
                            list.add(new TagImgs(id, url));
                            mPresenter.saveImgTags(new Gson().toJson(list));
                            tvHint.setText("审核中");
                        }
                    }
                    break;
            }
        } catch (IOException e) {
            // An IOException from compressing or encoding leaves the slot's image and hint
            // unchanged and shows a toast.
            e.printStackTrace();
            ToastShow.show(getApplicationContext(), "图片处理失败");
        }
    }

    private ImageView imageView;

    private TextView tvHint;

    private ShowTipPopupWindow popupWindow;

    private MineJoinImageAdapter adapter;

    /**
     * The slot id from the adapter callback, sent as TagImgs.id.
     */
    private int id;

    /**
     * Gson serialises the two public fields, e.g. id 5 gives [{"id":5,"img":"<base64>"}] once
     * wrapped in the list.
     */
    public class TagImgs {
        public TagImgs(int id, String img) {
            this.id = id;
            this.img = img;
        }

        public int id;
        public String img;
    }

}
