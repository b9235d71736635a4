/*
 * Lets a worker fill in and submit a settlement profile: name, sex, ID number, address, phone,
 * skill categories, avatar and up to nine work pictures, optionally followed by a guarantee
 * payment screen. On creation it binds views, registers with EventBus and asks the presenter for
 * existing worker info, which showWorkerInfoSuccess uses to prefill the form. Address, avatar and
 * pictures come back through onActivityResult, and skill categories come back through the EventBus
 * handler onEvent. Submitting validates the fields, compresses and uploads any local pictures
 * through CompressPicture and the presenter, merges the returned URLs with the already remote
 * ones, and sends everything through createTask, which ends in showDataSuccess or showDataError.
 */
package com.hh.ggr.ui.join.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.Barrier;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hh.ggr.R;
import com.hh.ggr.app.MyApplication;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BaseFragment;
import com.hh.ggr.manager.CoderManager;
import com.hh.ggr.model.contract.JoinContract;
import com.hh.ggr.presenter.join.SettledWorkerPresenter;
import com.hh.ggr.ui.home.bean.UpLoadInfo;
import com.hh.ggr.ui.map.SearcMapAddActivity;
import com.hh.ggr.ui.mine.bean.WorkerInfoBean;
import com.hh.ggr.ui.mine.guarantee.GuaranteeActivity;
import com.hh.ggr.ui.order.bean.AudioBean;
import com.hh.ggr.ui.tag.activity.CategoriesActivity;
import com.hh.ggr.ui.tag.bean.AddobjBean;
import com.hh.ggr.util.Engine;
import com.hh.ggr.util.FileUtil;
import com.hh.ggr.util.PermissionUtil;
import com.hh.ggr.util.RegexUtils;
import com.hh.ggr.util.SharedPreferencesUtil;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.util.Utils;
import com.hh.ggr.view.LoadingDialogBuilder;
import com.hh.ggr.view.multi_image_selector.MultiImageSelector;
import com.hh.ggr.view.multi_image_selector.MultiImageSelectorActivity;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettledWorkerFragment extends BaseFragment<SettledWorkerPresenter, BaseBean> implements CompoundButton.OnCheckedChangeListener, JoinContract.SettledWorkerView {

    @BindView(R.id.btn_sex_man)
    RadioButton btnSexMan;
    @BindView(R.id.btn_sex_woman)
    RadioButton btnSexWoman;
    @BindView(R.id.radio_group_sex)
    RadioGroup radioGroupSex;
    @BindView(R.id.edt_user_head)
    ImageView imgUserHead;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_id_card)
    EditText edtIdCard;
    @BindView(R.id.barrier)
    Barrier barrier;
    @BindView(R.id.view_1)
    View view1;
    @BindView(R.id.view_2)
    View view2;
    @BindView(R.id.btn_select_pay)
    TextView btnSelectPay;
    @BindView(R.id.btn_select_no_pay)
    TextView btnSelectNoPay;
    @BindView(R.id.img_guarantee_news)
    ImageView imgGuarabteeNews;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.tv_worker_type)
    TextView tvWorkerType;
    @BindView(R.id.pic_layout)
    LinearLayout picLayout;
    @BindView(R.id.pic_scrollview)
    HorizontalScrollView picScrollView;
    /**
     * Avatar URL sent as "avatar". It is set from the saved profile or by showUploadFileSuccess
     * after a new image is uploaded, and it is left out of the request while null.
     */
    private String url = null;
    /**
     * 1 for man and 2 for woman, kept in step with the radio buttons by disableOthers and
     * showWorkerInfoSuccess.
     */
    private int sex = 1;
    /**
     * Set by the pay and no-pay tabs; after a successful submit, true opens the guarantee screen
     * before the activity finishes.
     */
    private boolean isSelectPay = false;
    private LoadingDialogBuilder builder;
    /**
     * Mix of local file paths and remote URLs, told apart by whether the first five characters are
     * "https". The add tile stops offering more once it holds nine.
     */
    private List<String> hasPicPaths;
    /**
     * Filled by CompressPicture with the compressed copies of the local pictures.
     */
    private List<File> files;
    private LayoutInflater inflater;
    private MyApplication app;
    /**
     * Passed to the map picker as its starting point and replaced by whatever location the picker
     * returns.
     */
    private Double lon, lat;
    private String city, province, district, des;
    /**
     * Category ids as strings, built alongside addData; a null or empty list blocks submission.
     */
    private List<String> typeId;
    private List<AddobjBean> addData;

    @Override
    protected void initView(View rootView) {
        ButterKnife.bind(this, rootView);
        // Paired with the unregister in onDestroyView, so category results reach onEvent only
        // while the view exists.
        EventBus.getDefault().register(this);
        mPresenter = getPresenter();
        mPresenter.attachView(this, getActivity());
        builder = new LoadingDialogBuilder(getActivity(), getString(R.string.loading));
        hasPicPaths = new ArrayList<>();
        inflater = LayoutInflater.from(getActivity());
        app = MyApplication.getInstance();
        // Without a known location, lat, lon and city stay null and are passed to the map picker
        // as they are.
        if (app.getLatLng() != null) {
            lat = app.getLatLng().latitude;
            lon = app.getLatLng().longitude;
            city = SharedPreferencesUtil.getString(getActivity(), "city", "杭州市");
        }
        // The list is still empty here, so only the add-picture tile is drawn; the prefill redraws
        // the row if saved pictures exist.
        drawHasPicture(true, 0);
        btnSexMan.setOnCheckedChangeListener(this);
        btnSexWoman.setOnCheckedChangeListener(this);
        mPresenter.getWorkerInfo();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_settled_worker;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @OnClick({R.id.btn_select_pay, R.id.btn_select_no_pay, R.id.tv_address, R.id.btn_submit_worker, R.id.edt_user_head, R.id.tv_worker_add})
    public void dnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_select_pay:
                isSelectPay = true;
                view2.setBackgroundColor(getResources().getColor(R.color.color_ff7e00));
                view1.setBackgroundColor(getResources().getColor(R.color.white));
                btnSelectPay.setTextColor(getResources().getColor(R.color.color_ff7e00));
                btnSelectNoPay.setTextColor(getResources().getColor(R.color.color_333333));
                imgGuarabteeNews.setImageResource(R.drawable.pic_guarantee_pay);
                break;

            case R.id.btn_select_no_pay:
                isSelectPay = false;
                view1.setBackgroundColor(getResources().getColor(R.color.color_ff7e00));
                view2.setBackgroundColor(getResources().getColor(R.color.white));
                btnSelectPay.setTextColor(getResources().getColor(R.color.color_333333));
                btnSelectNoPay.setTextColor(getResources().getColor(R.color.color_ff7e00));
                imgGuarabteeNews.setImageResource(R.drawable.pic_guarantee_no_pay);
                break;

            // Checks run in order and only the first failing one is reported, so the user fixes
            // one field at a time.
            case R.id.btn_submit_worker:
                if (TextUtils.isEmpty(edtName.getText().toString().trim())) {
                    ToastShow.show(getActivity(), "姓名不能为空！");
                } else if (sex == 0) {
                    ToastShow.show(getActivity(), "请选择性别！");
                } else if (TextUtils.isEmpty(edtIdCard.getText().toString().trim())) {
                    ToastShow.show(getActivity(), "身份证号不能为空！");
                } else if (!RegexUtils.isValidatedAllIdcard(edtIdCard.getText().toString().trim())) {
                    ToastShow.show(getActivity(), getString(R.string.mine_id_card_err_text));
                } else if (TextUtils.isEmpty(tvAddress.getText().toString().trim())) {
                    ToastShow.show(getActivity(), "地址不能为空！");
                } else if (typeId == null || typeId.isEmpty()) {
                    ToastShow.show(getActivity(), "个人技能不能为空！");
                } else if (hasPicPaths.size() > 0) {
                    CompressPicture compressPicture = new CompressPicture();
                    compressPicture.execute();
                } else {
                    createTask(new ArrayList<>());
                }
                break;

            case R.id.edt_user_head:
                // The picker opens only when requestPerssions returns true. Request code 110 marks
                // the result as the avatar in onActivityResult.
                if (PermissionUtil.requestPerssions(getActivity(), CoderManager.MULTIPLE_CODE, Manifest.permission.CAMERA
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    MultiImageSelector.create(getActivity()).showCamera(true).single().count(1).start(this, 110);
                }

                break;

            case R.id.tv_address:
                Intent intent = new Intent(getActivity(), SearcMapAddActivity.class);
                intent.putExtra("lng", lon).putExtra("lat", lat)
                        .putExtra("city", city);
                startActivityForResult(intent, CoderManager.CHOOSE_SITE_IN_COM_REQUEST);
                break;
            case R.id.tv_worker_add:
                // The current selection goes along as "tags" so the category screen can start from
                // it; since this uses startActivity, the new choice arrives in onEvent rather than
                // onActivityResult.
                Intent i = new Intent(getActivity(), CategoriesActivity.class);
                i.putExtra("tid", 1);
                i.putExtra("from_type", 1);
                i.putExtra("tags", addData != null ? (Serializable) addData : new ArrayList<>());
                startActivity(i);
                break;
        }
    }

    /**
     * 创建任务
     */
    private void createTask(List<String> hasPicPathString) {
        // uid and token come from shared preferences. The picture list is serialised with Gson
        // into one JSON array string under "img", so two entries become a two-element array.
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "user_id", null));
        params.put("token", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "token", null));
        params.put("name", edtName.getText().toString());
        params.put("sex", sex);
        params.put("certNo", edtIdCard.getText().toString());
        params.put("address", tvAddress.getText().toString());
        params.put("phone", edtPhone.getText().toString());
        params.put("typeStr", Utils.listToString(typeId));
        if (url != null)
            params.put("avatar", url);
        Gson gson = new Gson();
        params.put("img", gson.toJson(hasPicPathString));
        // Dismissed again in showDataSuccess or showDataError, whichever the presenter calls.
        builder.showLoadingDialog();
        mPresenter.workerSettle(params);
    }

    @Override
    public void showWorkerInfoSuccess(WorkerInfoBean bean) {
        if (bean != null) {
            edtName.setText(bean.getName() != null ? bean.getName() : "");
            if (bean.getSex() != null) {
                // An empty sex string falls back to 1; any other value is parsed as an integer, so
                // "2" gives 2.
                sex = !"".equals(bean.getSex()) ? Integer.parseInt(bean.getSex()) : 1;
            } else {
                sex = 1;
            }
            // Checking a button here fires onCheckedChanged, which runs disableOthers and sets sex
            // to the same value again.
            btnSexMan.setChecked(sex == 1);
            btnSexWoman.setChecked(sex == 2);
            edtIdCard.setText(bean.getCertNo() != null ? bean.getCertNo() : "");
            tvAddress.setText(bean.getAddress() != null ? bean.getAddress() : "");

            if (bean.getAvatar() != null && !"".equals(bean.getAvatar())) {
                // Kept so that resubmitting without picking a new avatar still sends the saved
                // one.
                url = bean.getAvatar();
                Glide.with(this).load(bean.getAvatar()).into(imgUserHead);
            }

            if (bean.getImg() != null && bean.getImg().size() > 0) {
                // Saved pictures are appended to the list, then the whole row is rebuilt from it.
                hasPicPaths.addAll(bean.getImg());
                drawHasPicture(true, 0);
            }
            // typeId and addData are rebuilt together from the saved types, so the category screen
            // later receives the same selection that is shown.
            if (bean.getTypes() != null) {
                List<String> list = new ArrayList<>();
                addData = new ArrayList<>();
                typeId = new ArrayList<>();
                for (WorkerInfoBean.TypesBean bean1 : bean.getTypes()) {
                    typeId.add(String.valueOf(bean1.getId()));
                    list.add(String.valueOf(bean1.getTitle()));
                    addData.add(new AddobjBean(bean1.getTitle(), 1, bean1.getId(), bean1.getPid()));
                }
                tvWorkerType.setText(Utils.listToString(list));
            }
        }

    }

    @Override
    public void showDataSuccess(BaseBean datas) {
        super.showDataSuccess(datas);
        builder.dismissDialog();
        ToastShow.show(getActivity(), datas.getMessage());
        if (isSelectPay)
            startActivity(new Intent(getActivity(), GuaranteeActivity.class));
        // The activity closes on success whether or not the guarantee screen was opened first.
        getActivity().finish();
    }

    @Override
    public void showDataError(String message) {
        super.showDataError(message);
        builder.dismissDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Message msg) {
        if (msg != null) {
            if (msg.what == CoderManager.CHOOSE_CATEGORY_RESULT) {
                addData = (List<AddobjBean>) msg.obj;
                List<String> list = new ArrayList<>();
                typeId = new ArrayList<>();
                if (addData != null) {
                    for (int i = 0; i < addData.size(); i++) {
                        list.add(addData.get(i).tname);
                        typeId.add(String.valueOf(addData.get(i).tid));
                    }
                }
                tvWorkerType.setText(Utils.listToString(list));
            }
        }
    }

    //显示已选图片
    private void drawHasPicture(boolean remove, int position) {
        if (remove) {
            picLayout.removeAllViews();
            for (int i = 0; i < hasPicPaths.size(); i++) {
                View view = inflater.inflate(R.layout.image_item_layout, picLayout, false);
                ImageView showIV = (ImageView) view.findViewById(R.id.show_iv);
                // Entries starting with "https" load as URLs; the rest load as local files.
                if (hasPicPaths.get(i).substring(0, 5).equals("https")) {
                    Picasso.with(getActivity()).load(hasPicPaths.get(i))
                            .resize(200, 150).centerCrop().into(showIV);
                } else {
                    Picasso.with(getActivity()).load(Uri.fromFile(new File(hasPicPaths.get(i)))).resize(200, 150)
                            .centerCrop().into(showIV);
                }
                ImageView deleteIV = (ImageView) view.findViewById(R.id.delete_iv);
                // The tag stores the list index so the click handler knows which entry to delete.
                deleteIV.setTag(i);
                deleteIV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hasPicPaths.remove(Integer.parseInt(String.valueOf(v.getTag())));
                        drawHasPicture(false, Integer.parseInt(String.valueOf(v.getTag())));
                    }
                });
                picLayout.addView(view);
            }
        } else {
            // Example: with three pictures the row held three tiles plus the add tile. After one
            // delete the size is 2, so the old add tile is removed as well and a fresh one is
            // appended below. With nine there was no add tile, the size becomes 8, and only the
            // picture tile is removed.
            picLayout.removeViewAt(position);
            if (hasPicPaths.size() != 8) {
                picLayout.removeViewAt(picLayout.getChildCount() - 1);
            }
            // Tiles after the removed one shift left, so every tag is reset to its new index; a
            // stale tag would delete the wrong entry.
            for (int i = 0; i < hasPicPaths.size(); i++) {
                View view = picLayout.getChildAt(i);
                ImageView deleteIV = (ImageView) view.findViewById(R.id.delete_iv);
                deleteIV.setTag(i);

                deleteIV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hasPicPaths.remove(Integer.parseInt(String.valueOf(v.getTag())));
                        drawHasPicture(false, Integer.parseInt(String.valueOf(v.getTag())));
                    }
                });
            }
        }

        if (hasPicPaths.size() != 9) {
            View addPicView = inflater.inflate(R.layout.add_picture_item_layout,
                    picLayout, false);
            picLayout.addView(addPicView);
            addPicView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tile is only added below nine, but the size is checked again at click
                    // time.
                    if (hasPicPaths.size() >= 9) {
                        Toast.makeText(getActivity(), "最多选择9张图片",
                                Toast.LENGTH_SHORT).show();
                    } else {
                        if (PermissionUtil.requestPerssions(getActivity(), CoderManager.MULTIPLE_CODE, Manifest.permission.CAMERA
                                , Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            Intent intent = new Intent(getActivity(), MultiImageSelectorActivity.class);
                            intent.putExtra("show_camera", true);
                            // Limits the picker to the slots left; with three pictures held it
                            // allows six.
                            intent.putExtra("max_select_count", 9 - hasPicPaths.size());
                            intent.putExtra("select_count_mode", MultiImageSelectorActivity.MODE_MULTI);
                            // Request code SELECT_MORE_IMAGE marks picture picks. onActivityResult
                            // appends the results and redraws the row.
                            startActivityForResult(intent, CoderManager.SELECT_MORE_IMAGE);
                        }
                    }
                }
            });
        }
        // Posted with a short delay so the scroll runs after the row is laid out.
        // HorizontalScrollView clamps the 2000 to its end, which brings the add tile and newest
        // pictures into view.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                picScrollView.scrollTo(2000, 0);
            }
        }, 50);

    }


    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == CoderManager.SELECT_MORE_IMAGE) {
                if (data != null) {
                    ArrayList<String> paths = data.getStringArrayListExtra("select_result");
                    // New picks are appended after the existing ones and the row is fully redrawn.
                    hasPicPaths.addAll(paths);
                    drawHasPicture(true, 0);
                }
            } else if (requestCode == CoderManager.CHOOSE_SITE_IN_COM_REQUEST) {
                city = data.getStringExtra("city");
                province = data.getStringExtra("province");
                district = data.getStringExtra("district");
                // lon and lat fall back to 0 if the picker sends none.
                lon = data.getDoubleExtra("lon", 0);
                lat = data.getDoubleExtra("lat", 0);
                des = data.getStringExtra("name");
                // The parts are joined without separators for display and submitted as the address
                // text.
                tvAddress.setText(province + city + district + des);
            } else if (requestCode == 110) {
                ArrayList<String> paths = data.getStringArrayListExtra("select_result");
                Glide.with(this).load(Uri.fromFile(new File(paths.get(0)))).into(imgUserHead);
                mPresenter.uploadFile(new File(paths.get(0)));
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            // Only checks are acted on. The setChecked(false) calls in disableOthers come back
            // here with isChecked false and are ignored, so there is no loop.
            disableOthers(compoundButton.getId());
        }
    }

    private void disableOthers(int viewId) {
        if (R.id.btn_sex_man != viewId) {
            if (btnSexMan.isChecked()) {
                btnSexMan.setChecked(false);
                // sex follows the newly checked button. Checking woman clears man and gives 2, and
                // checking man clears woman and gives 1.
            }
            sex = 2;
        }
        if (R.id.btn_sex_woman != viewId) {
            if (btnSexWoman.isChecked()) {
                btnSexWoman.setChecked(false);
            }
            sex = 1;
        }
        Log.i(TAG, "==================disableOthers:    " + sex);
    }

    @Override
    public void showUploadFileSuccess(AudioBean bean) {
        url = bean.getUrl();
    }

    @Override
    public void showUploadFilesSuccess(UpLoadInfo bean) {
        // Uploaded URLs come first and the remote entries follow in list order, so the order sent
        // can differ from the order shown.
        List<String> urls = bean.getUrls();
        for (String url : hasPicPaths) {
            if (url.substring(0, 5).equals("https")) {
                urls.add(url);
            }
        }

        createTask(urls);
    }

    /**
     * Compresses only the local images off the main thread. Remote "https" entries are skipped
     * because they are already uploaded. A file that fails to compress makes the result null.
     */
    class CompressPicture extends AsyncTask<String, Object, List<File>> {

        @Override
        protected List<File> doInBackground(String... strings) {
            synchronized (this) {
                files = new ArrayList<>();
                for (int i = 0; i < hasPicPaths.size(); i++) {
                    // Remote entries are skipped, so a list holding only URLs yields an empty
                    // result.
                    if (!hasPicPaths.get(i).substring(0, 5).equals("https")) {
                        File file = new File(hasPicPaths.get(i));
                        try {
                            File f = new Engine(file, FileUtil.getImageCacheFile(getActivity())).compressFile();
                            files.add(f);
                        } catch (IOException e) {
                            e.printStackTrace();
                            // Stops at the first failure and discards the files compressed so far.
                            return null;
                        }
                    }
                }
            }
            return files;
        }

        @Override
        protected void onPostExecute(List<File> files) {
            super.onPostExecute(files);
            // Null means a compression failed and nothing is sent. Empty means every picture was
            // already remote, so the list is submitted as it is. Otherwise the files are uploaded
            // and showUploadFilesSuccess finishes the submit.
            if (files == null) {
                ToastShow.show(getActivity(), "图片压缩失败！");
            } else if (files.size() > 0) {
                mPresenter.upLoadFiles(files);
            } else {
                createTask(hasPicPaths);
            }
        }
    }
}
