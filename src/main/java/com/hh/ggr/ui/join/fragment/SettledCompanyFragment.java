/*
 * Collects a company's settlement details (name, address, contact, business-scope tags, logo, up
 * to nine photos and one of three patterns) and submits them through SettledCompanyPresenter. On
 * start it registers for EventBus, asks the presenter for existing company info, and prefills the
 * form from it. Tags arrive via an EventBus Message from CompanyTypeActivity, while address,
 * photos and logo come back through onActivityResult. Submitting validates the fields, compresses
 * local photos on a background task, uploads them, merges the returned URLs with already-remote
 * ones, and only then calls createTask to send the form. The loading dialog shown on submit is
 * dismissed by whichever success, error or compression-failure callback ends the flow.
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
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.hh.ggr.presenter.join.SettledCompanyPresenter;
import com.hh.ggr.ui.home.bean.UpLoadInfo;
import com.hh.ggr.ui.join.CompanyTypeActivity;
import com.hh.ggr.ui.join.bean.CompanyTypeBean;
import com.hh.ggr.ui.map.SearcMapAddActivity;
import com.hh.ggr.ui.mine.bean.CompanyInfoBean;
import com.hh.ggr.ui.order.bean.AudioBean;
import com.hh.ggr.ui.tag.bean.AddCompanyTypeBean;
import com.hh.ggr.ui.tag.bean.AddobjBean;
import com.hh.ggr.util.Engine;
import com.hh.ggr.util.FileUtil;
import com.hh.ggr.util.PermissionUtil;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettledCompanyFragment extends BaseFragment<SettledCompanyPresenter, BaseBean> implements JoinContract.SettledCompanyView {

    @BindView(R.id.edt_name)
    EditText edtName;

    @BindView(R.id.btn_submit_worker)
    Button btnSubmitWorker;

    @BindView(R.id.pic_scrollview)
    HorizontalScrollView picScrollview;
    @BindView(R.id.pic_layout)
    LinearLayout picLayout;
    @BindView(R.id.TextView3)
    TextView TextView3;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.barrier)
    Barrier barrier;
    @BindView(R.id.TextView4)
    TextView TextView4;
    @BindView(R.id.TextView5)
    TextView TextView5;
    @BindView(R.id.TextView1)
    TextView TextView1;
    @BindView(R.id.edt_link_name)
    EditText edtLinkName;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.tv_com_type)
    TextView tvComType;
    @BindView(R.id.img_add_logo)
    ImageView imgLogo;
    @BindView(R.id.btn_select_no_pay)
    TextView btnSelectNoPay;
    @BindView(R.id.btn_select_pay)
    TextView btnSelectPay;
    @BindView(R.id.btn_select_strategy)
    TextView btnSelectStrategy;

    @BindView(R.id.view_1)
    View view1;
    @BindView(R.id.view_2)
    View view2;
    @BindView(R.id.view_3)
    View view3;

    @BindView(R.id.tv_com_hint)
    TextView tvComHint;
    @BindView(R.id.img_guarantee_news)
    ImageView imgGuaranteeNews;

    /**
     * Mixes remote images (entries starting with "https", from saved company info) and local file
     * paths picked by the user; the add tile disappears at nine entries, which caps the list
     * there.
     */
    private List<String> hasPicPaths;
    private LayoutInflater inflater;
    private LoadingDialogBuilder builder;
    private List<File> files;
    /**
     * Selected business-scope tags, id to name; the keys are sent as labelStr and the values are
     * shown in tvComType, and an empty map blocks submission.
     */
    private Map<Integer, String> comTypeMap;
    /**
     * Same tags as comTypeMap in the form CompanyTypeActivity expects, passed to it so the current
     * selection is pre-checked.
     */
    private List<AddobjBean> data;

    /**
     * Location fields filled from the app's last known location, then overwritten by saved company
     * info and by the address picker result; lon, lat and city are sent on submit.
     */
    private String city;
    private String province;
    private String district;
    private Double lon;
    private Double lat;
    private String des;
    /**
     * Chosen option row: 1, 2 or 3, set by the three li_select_* clicks and sent as "pattern".
     */
    private int pattern = 1;


    private MyApplication app;


    /**
     * Binding, EventBus registration and presenter attachment must come before the first
     * drawHasPicture and getCompanyInfo calls, because those touch bound views and deliver results
     * back to this view.
     */
    @Override
    protected void initView(View RootView) {
        ButterKnife.bind(this, RootView);
        EventBus.getDefault().register(this);
        mPresenter = getPresenter();
        mPresenter.attachView(this, getActivity());

        hasPicPaths = new ArrayList<>();
        inflater = LayoutInflater.from(getActivity());
        builder = new LoadingDialogBuilder(getActivity(), getString(R.string.loading));

        app = MyApplication.getInstance();
        comTypeMap = new HashMap<>();


        // Without a known location, lat, lon and city stay null until company info or the address
        // picker supplies them; the city default is only read when a location exists.
        if (app.getLatLng() != null) {
            lat = app.getLatLng().latitude;
            lon = app.getLatLng().longitude;
            city = SharedPreferencesUtil.getString(getActivity(), "city", "杭州市");
        }
        // With no pictures yet this just inflates the add tile.
        drawHasPicture(true, 0);

        mPresenter.getCompanyInfo();

    }


    @Override
    protected int getContentLayout() {
        return R.layout.fragment_settled_company;
    }

    @Override
    public void onDestroyView() {
        // Unregisters in onDestroyView to match the register in initView, so onEvent is not
        // delivered to a view that no longer exists.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }


    @OnClick({R.id.btn_submit_worker, R.id.img_add_logo, R.id.tv_com_type_add, R.id.tv_address,R.id.li_select_no_pay,R.id.li_select_pay,R.id.li_select_strategy})
    public void onClick(View view) {
        switch (view.getId()) {
            // Each of the three option rows sets pattern and highlights only its own indicator
            // view and label while resetting the other two, then swaps the guarantee image and
            // hint text.
            case R.id.li_select_no_pay:
                pattern = 1;
                view1.setBackgroundColor(getResources().getColor(R.color.color_ff7e00));
                view2.setBackgroundColor(getResources().getColor(R.color.white));
                view3.setBackgroundColor(getResources().getColor(R.color.white));

                btnSelectNoPay.setTextColor(getResources().getColor(R.color.color_ff7e00));
                btnSelectPay.setTextColor(getResources().getColor(R.color.color_333333));
                btnSelectStrategy.setTextColor(getResources().getColor(R.color.color_333333));
                imgGuaranteeNews.setImageResource(R.drawable.pic_com_no_pay);

                tvComHint.setText(getString(R.string.settled_com_1));
                break;
            case R.id.li_select_pay:
                pattern = 2;
                view2.setBackgroundColor(getResources().getColor(R.color.color_ff7e00));
                view1.setBackgroundColor(getResources().getColor(R.color.white));
                view3.setBackgroundColor(getResources().getColor(R.color.white));

                btnSelectNoPay.setTextColor(getResources().getColor(R.color.color_333333));
                btnSelectPay.setTextColor(getResources().getColor(R.color.color_ff7e00));
                btnSelectStrategy.setTextColor(getResources().getColor(R.color.color_333333));
                imgGuaranteeNews.setImageResource(R.drawable.pic_com_pay);

                tvComHint.setText(getString(R.string.settled_com_2));
                break;
            case R.id.li_select_strategy:
                pattern = 3;
                view2.setBackgroundColor(getResources().getColor(R.color.white));
                view1.setBackgroundColor(getResources().getColor(R.color.white));
                view3.setBackgroundColor(getResources().getColor(R.color.color_ff7e00));

                btnSelectNoPay.setTextColor(getResources().getColor(R.color.color_333333));
                btnSelectPay.setTextColor(getResources().getColor(R.color.color_333333));
                btnSelectStrategy.setTextColor(getResources().getColor(R.color.color_ff7e00));
                imgGuaranteeNews.setImageResource(R.drawable.pic_com_strategy);

                tvComHint.setText(getString(R.string.settled_com_3));
                break;

            case R.id.tv_address:
                // The current coordinates and city are passed so the map picker can open near
                // them; the result comes back under CHOOSE_SITE_IN_COM_REQUEST.
                Intent chooseAddress = new Intent(getActivity(), SearcMapAddActivity.class);
                chooseAddress.putExtra("lng", lon).putExtra("lat", lat).putExtra("city", city);
                startActivityForResult(chooseAddress, CoderManager.CHOOSE_SITE_IN_COM_REQUEST);
                break;

            case R.id.btn_submit_worker:
                // Checks run in order and only the first empty field is reported; photos and logo
                // are optional.
                if (TextUtils.isEmpty(edtName.getText().toString().trim())) {
                    ToastShow.show(getActivity(), "企业名称不能为空！");
                } else if (TextUtils.isEmpty(tvAddress.getText().toString().trim())) {
                    ToastShow.show(getActivity(), "地址不能为空！");
                } else if (TextUtils.isEmpty(edtLinkName.getText().toString().trim())) {
                    ToastShow.show(getActivity(), "联系人不能为空！");
                } else if (TextUtils.isEmpty(edtPhone.getText().toString().trim())) {
                    ToastShow.show(getActivity(), "联系人电话不能为空！");
                } else if (comTypeMap.size() == 0) {
                    ToastShow.show(getActivity(), "经营范围不能为空！");
                } else {
                    builder.showLoadingDialog();
                    // Photos go through CompressPicture first, whose callbacks end in createTask;
                    // with no photos the form is sent right away with an empty image list.
                    if (hasPicPaths.size() > 0) {
                        CompressPicture compressPicture = new CompressPicture();
                        compressPicture.execute();
                    } else {
                        createTask(new ArrayList<String>());
                    }
                }
                break;
            case R.id.tv_com_type_add:
                Intent commpanyType = new Intent(getActivity(), CompanyTypeActivity.class);
                // CompanyTypeActivity returns its selection through an EventBus Message handled in
                // onEvent, not through an activity result, so startActivity is enough here.
                commpanyType.putExtra("tags", data != null ? (Serializable) data : new ArrayList<AddobjBean>());
                startActivity(commpanyType);
                break;
            case R.id.img_add_logo:
                //拍照
                if (PermissionUtil.requestPerssions(getActivity(), CoderManager.MULTIPLE_CODE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    // Single-image pick for the logo; request code 110 is matched in
                    // onActivityResult, which shows the image and uploads it.
                    MultiImageSelector.create(getActivity()).showCamera(true).single().count(1).start(this, 110);
                }
                break;
        }
    }

    /**
     * Logo URL taken from saved info or from showUploadFileSuccess; the logo is sent only when
     * this is set, so a logo whose upload has not yet returned is left out.
     */
    private String url = null;

    /**
     * Builds the settle request from the current form; hasPicPathString must already hold server
     * URLs, and it is sent as a JSON array string in "img".
     */
    private void createTask(List<String> hasPicPathString) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "user_id", null));
        params.put("token", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "token", null));

        params.put("name", edtName.getText().toString());
        params.put("city", city);
        params.put("address", tvAddress.getText().toString());
        params.put("lon", lon);
        params.put("lat", lat);
        params.put("contact", edtLinkName.getText().toString());
        params.put("contact_phone", edtPhone.getText().toString());
        params.put("labelStr", Utils.listToString(getKeyLise()));
        params.put("pattern", pattern);
        if (url != null) {
            params.put("logo", url);
        }
        params.put("img", new Gson().toJson(hasPicPathString));
        mPresenter.companySettle(params);
    }


    @Override
    public void showCompanyInfoSuccess(CompanyInfoBean bean) {
        // Prefills the form from saved info; coordinates are replaced only when both lon and lat
        // are non-empty, while city is always overwritten.
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.getLon()) && !TextUtils.isEmpty(bean.getLat())) {
                lon = Double.parseDouble(bean.getLon());
                lat = Double.parseDouble(bean.getLat());
            }
            city = bean.getCity();
            edtName.setText(bean.getName() != null ? bean.getName() : "");
            tvAddress.setText(bean.getAddress() != null ? bean.getAddress() : "");
            edtLinkName.setText(bean.getContact() != null ? bean.getContact() : "");
            edtPhone.setText(bean.getContactPhone() != null ? bean.getContactPhone() : "");
            if (bean.getLogo() != null && !"".equals(bean.getLogo())) {
                url = bean.getLogo();
                Glide.with(this).load(bean.getLogo()).into(imgLogo);
            }
            // Saved images are remote URLs, so drawHasPicture loads them straight from the
            // network.
            if (bean.getImg() != null && bean.getImg().size() > 0) {
                hasPicPaths.addAll(bean.getImg());
                drawHasPicture(true, 0);
            }
            // Rebuilds both tag structures from the saved labels so that submit and the tag picker
            // see the existing selection.
            if (bean.getLabels() != null) {
                data = new ArrayList<>();
                for (CompanyInfoBean.LabelsBean bean1 : bean.getLabels()) {
                    comTypeMap.put(bean1.getId(), bean1.getName());
                    AddobjBean addobjBean = new AddobjBean(bean1.getName(), 1, bean1.getId(), bean1.getPid());
                    data.add(addobjBean);
                }
                tvComType.setText(Utils.listToString(getValueLise()));
            }
        }
    }


    /**
     * Replaces the whole tag selection with what the picker sent; clearing first drops tags the
     * user unchecked, and a null list leaves the selection empty with an empty label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Message msg) {
        if (msg != null && msg.what == CoderManager.CHOOSE_COMPANY_TAGS_RESULT) {
            List<CompanyTypeBean.ListBean.ItemsBean> addData = (List<CompanyTypeBean.ListBean.ItemsBean>) msg.obj;
            if (comTypeMap.size() > 0) {
                comTypeMap.clear();
            }
            if (addData != null) {
                data = new ArrayList<>();
                for (int i = 0; i < addData.size(); i++) {
                    comTypeMap.put(addData.get(i).getId(), addData.get(i).getName());
                    AddobjBean addobjBean = new AddobjBean(addData.get(i).getName(), 1, addData.get(i).getId(), addData.get(i).getPid());
                    data.add(addobjBean);
                }
            }
            tvComType.setText(Utils.listToString(getValueLise()));
        }
    }

    /**
     * With removeAll it rebuilds every thumbnail; otherwise it removes one thumbnail at position,
     * retags the rest and re-adds the add tile. Example: three pictures, delete index 1 → child 1
     * removed, size 2 is not 8 so the trailing add tile is removed, children 0 and 1 get tags 0
     * and 1, then a fresh add tile is appended.
     */
    private void drawHasPicture(boolean removeAll, int position) {
        if (removeAll) {
            picLayout.removeAllViews();
            for (int i = 0; i < hasPicPaths.size(); i++) {
                View view = inflater.inflate(R.layout.image_item_layout, picLayout, false);
                ImageView showIV = (ImageView) view.findViewById(R.id.show_iv);
                // The "https" prefix marks a remote image loaded by URL; anything else is treated
                // as a local file path.
                if (hasPicPaths.get(i).substring(0, 5).equals("https")) {
                    Picasso.with(getActivity()).load(hasPicPaths.get(i)).resize(200, 150).centerCrop().into(showIV);
                } else {
                    Picasso.with(getActivity()).load(Uri.fromFile(new File(hasPicPaths.get(i)))).resize(200, 150).centerCrop().into(showIV);
                }
                ImageView deleteIV = (ImageView) view.findViewById(R.id.delete_iv);
                // The tag holds the index into hasPicPaths, so the delete handler removes the
                // right entry; it is the only link between a thumbnail and its list entry.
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
            // When the list has just dropped from nine to eight there was no add tile to remove;
            // in every other case the last child is the add tile and is removed so the block below
            // can append it again at the end.
            picLayout.removeViewAt(position);
            if (hasPicPaths.size() != 8)
                picLayout.removeViewAt(picLayout.getChildCount() - 1);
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

        // The add tile appears only below nine pictures; the check inside its click handler
        // repeats the limit.
        if (hasPicPaths.size() != 9) {
            View addPicView = inflater.inflate(R.layout.add_picture_item_layout, picLayout, false);
            picLayout.addView(addPicView);
            addPicView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (hasPicPaths.size() >= 9) {
                        Toast.makeText(getActivity(), "最多选择9张图片", Toast.LENGTH_SHORT).show();
                    } else {
                        //拍照
                        if (PermissionUtil.requestPerssions(getActivity(), CoderManager.MULTIPLE_CODE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            Intent intent = new Intent(getActivity(), MultiImageSelectorActivity.class);
                            // 是否显示调用相机拍照
                            intent.putExtra("show_camera", true);
                            // 最大可选择图片数量
                            intent.putExtra("max_select_count", 9 - hasPicPaths.size());
                            // 选择模式
                            intent.putExtra("select_count_mode", MultiImageSelectorActivity.MODE_MULTI);
                            startActivityForResult(intent, CoderManager.SELECT_MORE_IMAGE);
                        }
                    }
                }
            });
        }

        // Scrolling is posted after a short delay so the newly added children are laid out first;
        // 2000 px scrolls far enough to show the end of the strip and the add tile.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                picScrollview.scrollTo(2000, 0);
            }
        }, 50);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result Intent, as on cancel, leaves everything unchanged.
        if (data != null) {
            // 获取返回的图片列表
            if (requestCode == CoderManager.SELECT_MORE_IMAGE) {
                ArrayList<String> paths = data.getStringArrayListExtra("select_result");
                // New picks are appended to existing entries, and the whole strip is redrawn.
                hasPicPaths.addAll(paths);
                drawHasPicture(true, 0);
            } else if (requestCode == CoderManager.CHOOSE_SITE_IN_COM_REQUEST) {
                city = data.getStringExtra("city");
                province = data.getStringExtra("province");
                district = data.getStringExtra("district");
                // Missing coordinates default to 0.0 rather than keeping the previous values.
                lon = data.getDoubleExtra("lon", 0.00);
                lat = data.getDoubleExtra("lat", 0.00);
                des = data.getStringExtra("name");
                // The address shown, and later sent, is the picker's province, city, district and
                // place name joined with no separators.
                tvAddress.setText(province + city + district + des);
            } else if (requestCode == 110) {
                ArrayList<String> paths = data.getStringArrayListExtra("select_result");
                Glide.with(this).load(Uri.fromFile(new File(paths.get(0)))).into(imgLogo);
                // The logo is uploaded as soon as it is picked; url is set only when
                // showUploadFileSuccess arrives.
                mPresenter.uploadFile(new File(paths.get(0)));
            }
        }
    }

    @Override
    public void showUploadFileSuccess(AudioBean bean) {
        url = bean.getUrl();
    }

    @Override
    public void showUploadFilesSuccess(UpLoadInfo bean) {
        // Server URLs for the newly uploaded local files come first, then the already-remote
        // entries are appended in list order, so every image is sent as a URL.
        List<String> urls = bean.getUrls();
        for (String url : hasPicPaths) {
            if (url.substring(0, 5).equals("https"))
                urls.add(url);
        }
        createTask(urls);
    }

    @Override
    public void showTypeSuccess(AddCompanyTypeBean bean) {
        builder.dismissDialog();
    }

    /**
     * Both this and getKeyLise walk the same HashMap, so while it is unchanged the names and ids
     * come out at the same positions; e.g. {3:"A", 7:"B"} yields values and keys in the same
     * order, whatever that order is.
     */
    private List<String> getValueLise() {
        List<String> list = new ArrayList<>();
        Iterator<Map.Entry<Integer, String>> it = comTypeMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, String> entry = it.next();
            list.add(entry.getValue());
        }
        return list;
    }

    private List<String> getKeyLise() {
        List<String> list = new ArrayList<>();
        Iterator<Map.Entry<Integer, String>> it = comTypeMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, String> entry = it.next();
            list.add(entry.getKey().toString());
        }
        return list;
    }


    @Override
    public void showDataSuccess(BaseBean datas) {
        super.showDataSuccess(datas);
        // On success the dialog is closed and the host activity finishes, so the whole screen is
        // left.
        builder.dismissDialog();
        ToastShow.show(getActivity(), "入驻成功");
        getActivity().finish();
    }

    @Override
    public void showDataError(String message) {
        super.showDataError(message);
        builder.dismissDialog();
    }

    /**
     * Compresses local photos off the main thread before upload; remote entries are skipped
     * because they are already on the server.
     */
    class CompressPicture extends AsyncTask<String, Object, List<File>> {
        private boolean compressFailed;

        @Override
        protected List<File> doInBackground(String... strings) {
            // Locks on the task instance while filling the outer files field.
            synchronized (this) {
                files = new ArrayList<>();
                for (int i = 0; i < hasPicPaths.size(); i++) {
                    // A local file whose compression throws IOException stops the submit.
                    if (!hasPicPaths.get(i).substring(0, 5).equals("https")) {
                        File file = new File(hasPicPaths.get(i));
                        File moreCompress = null;
                        try {
                            moreCompress = new Engine(file, FileUtil.getImageCacheFile(getActivity())).compressFile();
                            files.add(moreCompress);
                        } catch (IOException e) {
                            // One failure marks the whole batch; files that did compress are still
                            // returned, but onPostExecute then uploads nothing.
                            compressFailed = true;
                            e.printStackTrace();
                        }
                    }
                }
            }
            return files;
        }

        @Override
        protected void onPostExecute(List<File> files) {
            super.onPostExecute(files);
            // No local files means every entry is already a remote URL, so hasPicPaths can be sent
            // as is; otherwise the files go to upLoadFiles and showUploadFilesSuccess continues
            // the submit.
            if (compressFailed) {
                builder.dismissDialog();
                ToastShow.show(getActivity(), "图片处理失败");
            } else if (files.size() > 0)
                mPresenter.upLoadFiles(files);
            else
                createTask(hasPicPaths);
        }
    }
}
