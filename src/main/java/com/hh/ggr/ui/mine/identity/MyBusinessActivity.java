/*
 * Shows the user's joined person tags, thing tags and certificate image slots, lets them add
 * certificate images and lets them continue to the next step. initView binds the views, registers
 * for EventBus refreshes and wires the image adapter and camera helper; getData asks the presenter
 * for tags, and mineTagSuccess fills both tag flows and the image list. Tapping an image slot
 * stores that slot, checks permissions and opens a photo sheet. Album or camera results return
 * through onActivityResult on request code 110, where the picture is compressed, Base64-encoded
 * and sent to the presenter. Submit proceeds once any list is non-empty.
 */
package com.hh.ggr.ui.mine.identity;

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
import com.hh.ggr.manager.AppManager;
import com.hh.ggr.manager.CoderManager;
import com.hh.ggr.model.contract.UserContract;
import com.hh.ggr.presenter.user.identity.MineBusinessPresenter;
import com.hh.ggr.ui.mine.activity.CertificateActivity;
import com.hh.ggr.ui.mine.dialog.ShowTipPopupWindow;
import com.hh.ggr.ui.mine.guarantee.GuaranteeActivity;
import com.hh.ggr.ui.tag.activity.ManageTagActivity;
import com.hh.ggr.ui.tag.adapter.MineJoinImageAdapter;
import com.hh.ggr.ui.tag.bean.MyHaveTagsBean;
import com.hh.ggr.util.CameraUtil;
import com.hh.ggr.util.Engine;
import com.hh.ggr.util.ImageUtils;
import com.hh.ggr.util.PermissionUtil;
import com.hh.ggr.util.SharedPreferencesUtil;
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

public class MyBusinessActivity extends BaseActivity<MineBusinessPresenter, BaseBean> implements View.OnClickListener,
        UserContract.MineTagView, UserContract.MineBussinessView {
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.li_mine_certificate)
    LinearLayout liMineCertificate;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btn_join_person)
    TextView btnJoinPerson;
    @BindView(R.id.btn_join_thing)
    TextView btnJoinThing;
    @BindView(R.id.list_tag_person)
    TagFlowLayout listTagPerson;
    @BindView(R.id.list_tag_thing)
    TagFlowLayout listTagThing;
    /**
     * Certificate image list adapter; its AddImageListener callback is what starts the add-image
     * flow.
     */
    private MineJoinImageAdapter adapter;

    /**
     * Last tag result from the presenter. It is null until the first mineTagSuccess and is passed
     * as the tags extra to the tag manager.
     */
    private MyHaveTagsBean myHaveTagsBean;

    private LoadingDialogBuilder builder;
    private ShowTipPopupWindow popupWindow;
    @BindView(R.id.tv_no_person)
    TextView tvNoPerson;
    @BindView(R.id.tv_no_thing)
    TextView tvNoThing;
    private CameraUtil cameraUtil;
    /**
     * Set by the camera callback; read in onActivityResult when the result carries no album
     * selection.
     */
    private File imageFile = null;
    /**
     * These describe the slot chosen in the adapter callback: the image view that shows the
     * picture, the id sent with the upload, and the hint text switched after upload. They must be
     * set before onActivityResult uses them.
     */
    private ImageView imageView;
    private int id;
    private TextView tvHint;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_business;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        AppManager.addActivity(this);
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        /*标签有刷新的时候需要用到*/
        EventBus.getDefault().register(this);
        // The popup gets this activity as its click listener, so its album and camera rows arrive
        // in onClick.
        popupWindow = new ShowTipPopupWindow(this, this);
        mPresenter = getPresenter();
        mPresenter.attachView(this, getApplicationContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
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
            public void sendImgCallBack(int id, ImageView imageView, TextView tvHint) {
                MyBusinessActivity.this.imageView = imageView;
                MyBusinessActivity.this.tvHint = tvHint;
                MyBusinessActivity.this.id = id;
                // When requestPerssions returns true the sheet opens at once. Otherwise the
                // MULTIPLE_CODE branch of onRequestPermissionsResult opens it once the first
                // permission is granted.
                if (PermissionUtil.requestPerssions(MyBusinessActivity.this, CoderManager.MULTIPLE_CODE, Manifest.permission.CAMERA, Manifest.permission
                        .WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    // 110 matches the album picker's request code. onActivityResult handles both
                    // sources under 110 and tells them apart by whether select_result is present.
                    cameraUtil.setRequestCamera(110);
                    popupWindow.show();
                }
            }
        });
        // cameraUtil is created after the adapter listener that uses it; this works because that
        // listener runs only on a later tap.
        cameraUtil = new CameraUtil(this);
        cameraUtil.setCallback(new CameraUtil.Callback() {
            @Override
            public void onCameraShot(File imageFile) {
                if (imageFile != null) {
                    MyBusinessActivity.this.imageFile = imageFile;
                }
            }
        });

    }

    private void getData() {
        // The dialog opened here is closed in mineTagSuccess or showDataError.
        builder.showLoadingDialog();
        mPresenter.getMineTag();
    }

    private static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * 刷新个人页面的标签
     *
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMineJoin(String msg) {
        // Only the exact string "refreshMineJoin" triggers a reload, and the reload runs without
        // the loading dialog.
        if (msg != null) {
            if (msg.equals("refreshMineJoin")) {
                mPresenter.getMineTag();
            }
        }
    }

    @Override
    public void mineTagSuccess(MyHaveTagsBean bean) {
        builder.dismissDialog();
        // A null result is treated as an empty bean, so after this call myHaveTagsBean is never
        // null for the rest of the method or for later clicks.
        myHaveTagsBean = bean != null ? bean : new MyHaveTagsBean();
        bean = myHaveTagsBean;

        // When all three lists are empty, the submit background changes and the tag lists and
        // certificate area are cleared.
        if (isEmpty(bean.getImg()) && isEmpty(bean.getMan()) && isEmpty(bean.getMatter())) {
            submitBtn.setBackground(getResources().getDrawable(R.drawable.bt_identity));
            listTagPerson.setAdapter(new MyTagAdater<>(new ArrayList<>()));
            tvNoPerson.setVisibility(View.VISIBLE);
            listTagThing.setAdapter(new MyTagAdater<>(new ArrayList<>()));
            tvNoThing.setVisibility(View.VISIBLE);
            liMineCertificate.setVisibility(View.GONE);
        } else {
            submitBtn.setBackground(getResources().getDrawable(R.drawable.bt_identity_poin));

            // Example: man has two entries, matter is empty and img is null. Submit gets the
            // active background, the person flow shows two tags, the thing flow shows its empty
            // hint and the certificate area is hidden.
            if (bean.getMan() != null && bean.getMan().size() > 0) {
                tvNoPerson.setVisibility(View.GONE);
                listTagPerson.setAdapter(new MyTagAdater<>(bean.getMan()));
            } else {
                listTagPerson.setAdapter(new MyTagAdater<>(new ArrayList<>()));
                tvNoPerson.setVisibility(View.VISIBLE);
            }

            if (bean.getMatter() != null && bean.getMatter().size() > 0) {
                tvNoThing.setVisibility(View.GONE);
                listTagThing.setAdapter(new MyTagAdater<>(bean.getMatter()));
            } else {
                listTagThing.setAdapter(new MyTagAdater<>(new ArrayList<>()));
                tvNoThing.setVisibility(View.VISIBLE);
            }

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

            // Scrolls back to the top after the content is replaced; this only happens when some
            // list has data.
            scrollView.smoothScrollTo(0, 0);
        }

    }

    @Override
    public void updateChoiceSuccess() {
        // Presenter callback after updateChoice succeeds; marks is_choice as "1".
        SharedPreferencesUtil.put(this, "is_choice", "1");
    }


    @Override
    public void showDataSuccess(BaseBean datas) {
        // After the base handling, dismisses the loading dialog and shows an upload-success toast.
        super.showDataSuccess(datas);
        builder.dismissDialog();
        ToastShow.show(getApplicationContext(), "上传证书成功");

    }

    @Override
    public void showDataError(String message) {
        super.showDataError(message);
        // builder is null-checked here, as in onDestroy, since it is only created in initView.
        if (builder != null)
            builder.dismissDialog();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        /*标签有刷新的时候需要用到*/
        EventBus.getDefault().unregister(this);

        if (builder != null) {
            builder.dismissDialog();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_join_person:
                Intent mIntent1 = new Intent(this, ManageTagActivity.class);
                // Both tag buttons open ManageTagActivity with the current bean, which is null if
                // no tag result has arrived yet. type is 1 for person tags and 3 for thing tags;
                // isCom is 0 for both.
                mIntent1.putExtra("tags", myHaveTagsBean);
                mIntent1.putExtra("type", 1);
                mIntent1.putExtra("isCom", 0);
                startActivity(mIntent1);
                break;
            case R.id.btn_join_thing:
                Intent mIntent3 = new Intent(this, ManageTagActivity.class);
                mIntent3.putExtra("tags", myHaveTagsBean);
                mIntent3.putExtra("type", 3);
                mIntent3.putExtra("isCom", 0);
                startActivity(mIntent3);

                break;
            case R.id.choose_photo_album_layout:
                // Album choice: a single image, with no camera tile. The result comes back on
                // request code 110 with the path list under select_result.
                MultiImageSelector.create(this)
                        .showCamera(false)
                        .single()
                        .count(1)
                        .start(this, 110);
                popupWindow.dismiss();

                break;
            case R.id.dialog_photo_layout:
                // Camera choice is delegated to CameraUtil; the file it reports arrives through
                // the callback registered in initView.
                cameraUtil.autoObtainCameraPermission();
                popupWindow.dismiss();
                break;

            case R.id.submit_btn:
                // 有标签或证书时才继续
                if (myHaveTagsBean != null && (!isEmpty(myHaveTagsBean.getMatter()) || !isEmpty(myHaveTagsBean.getMan())
                        || !isEmpty(myHaveTagsBean.getImg()))) {
                    // Same routing as IdentityActivity's next button, but with type "1". The
                    // choice is recorded, then the certificate screen opens when CERISFIRST is
                    // unset and the guarantee screen otherwise. When all three lists are empty or
                    // no result has arrived, the tap does nothing.
                    mPresenter.updateChoice();
                    if (SharedPreferencesUtil.getString(this, "CERISFIRST", null) == null) {
                        //跳转至证书上传界面
                        Intent it = new Intent(this, CertificateActivity.class);
                        it.putExtra("type", "1");
                        startActivity(it);
                    } else {
                        startActivity(new Intent(this, GuaranteeActivity.class));
                    }

                }


                break;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case CoderManager.MULTIPLE_CODE: // the photo sheet's permissions: once granted, the sheet opens
                // Only the first grant result is checked, which is CAMERA in the request made from
                // the adapter callback.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    popupWindow.show();
                }
                break;
            // For request code 111, a denial shows a toast asking for camera access and a grant
            // opens the camera.
            case 111:
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    ToastShow.show(getApplicationContext(), "请允许打开相机！！");
                } else {
                    cameraUtil.openCamera();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Holds one TagImgs entry; the presenter receives it as a one-element JSON array of
        // objects with id and img fields.
        List<TagImgs> list = new ArrayList<>();
        try {
            switch (requestCode) {
                case 110:
                    // A cancelled or failed result leaves the slot unchanged.
                    if (resultCode != RESULT_OK) {
                        break;
                    }
                    // An album result carries select_result. The first path is shown in the slot,
                    // compressed, Base64-encoded and uploaded with the stored slot id, and then
                    // the hint switches to the review text.
                    if (data != null && data.getStringArrayListExtra("select_result") != null) {
                        ArrayList<String> path = data.getStringArrayListExtra("select_result");
                        Glide.with(this).load(Uri.fromFile(new File(path.get(0)))).into(imageView);
                        String bitmapToBase64 = ImageUtils.bitmapToBase64(new Engine().
                                compress(path.get(0)));
                        list.add(new TagImgs(id, bitmapToBase64));
                        mPresenter.saveImgTags(new Gson().toJson(list));
                        tvHint.setText("审核中");
                    } else {
                        // Without select_result the result is treated as a camera shot. imageFile
                        // from the camera callback is used only if compressing it returns
                        // non-null, and it is then compressed again for encoding.
                        if (imageFile != null) {
                            if (new Engine().compress(imageFile.getAbsolutePath()) != null) {
                                Glide.with(this).load(imageFile).into(imageView);
                                String bitmapToBase64 = ImageUtils.bitmapToBase64(new Engine()
                                                .compress(imageFile.getAbsolutePath())
                                );
                                list.add(new TagImgs(id, bitmapToBase64));
                                mPresenter.saveImgTags(new Gson().toJson(list));
                                tvHint.setText("审核中");
                            }
                        }

                    }
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
            ToastShow.show(getApplicationContext(), "图片处理失败，请重试");
        }
    }

    /**
     * Gson serializes this through its public fields: id is the slot id from the adapter callback
     * and img is the Base64 image.
     */
    public class TagImgs {
        public int id;
        public String img;

        public TagImgs(int id, String img) {
            this.id = id;
            this.img = img;
        }
    }

    /**
     * Adapter used by both tag flows; it keeps the list itself so getView can read typed items by
     * position.
     */
    public class MyTagAdater<T> extends TagAdapter {
        private List<T> speciality;

        public MyTagAdater(List<T> mVals) {
            super(mVals);
            this.speciality = mVals;

        }


        @Override
        public View getView(FlowLayout parent, int position, Object o) {
            // The parent passed here only supplies layout params, because attachToRoot is false.
            TextView tv = (TextView) LayoutInflater.from(MyBusinessActivity.this)
                    .inflate(R.layout.item_tag_tv, listTagPerson, false);

            // Gives 6 dp of padding left and right and 3 dp top and bottom, converted to pixels
            // for the screen's density.
            int padding = Utils.dp2px(MyBusinessActivity.this, 6.0F);
            int padding1 = Utils.dp2px(MyBusinessActivity.this, 3.0F);
            tv.setPadding(padding, padding1, padding, padding1);

            // Only ManBean and MatterBean items get text; any other type keeps the layout's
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

}
