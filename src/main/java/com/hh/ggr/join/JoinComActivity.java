/*
 * Screen where a signed-in user applies to join under a company: it gathers a site address,
 * company name, 11-character phone number, categories and images, and submits them through
 * GetServer.joinUs. On creation it takes the city and starting coordinates from DhApplication and,
 * if a user is signed in, asks GetServer.joinedCheck for categories already joined, which it shows
 * in panel4. Chosen categories arrive as EventBus Message events, and the address returns through
 * onActivityResult with request code 1014. Other activity results and all permission results are
 * forwarded to CameraUtils.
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
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.hh.ggr.ui.map.SearcMapAddActivity;
import com.hh.ggr.adapter.GridViewAddImgesAdpter;
import com.hh.ggr.view.adapter.LinearLayoutManager.CustomLinearLayoutManager;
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
import com.hh.ggr.util.Utils;
import com.hh.ggr.view.MyGridView;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JoinComActivity  extends BaseActivity {

    @BindView(R.id.push_to_category)
    RelativeLayout pushtocategory;//添加类别
    @BindView(R.id.submit_btn)
    Button submit;//提交
    @BindView(R.id.save_textview)
    TextView action;
    @BindView(R.id.back_btn)
    LinearLayout back;
    @BindView(R.id.title_text)
    TextView title;
    @BindView(R.id.add_img)
    MyGridView addImg;  //添加图片
    @BindView(R.id.listView)
    RecyclerView listView;//显示添加的类别
    @BindView(R.id.choose_address_layout)
    RelativeLayout chooseAddress;//选择区域
    @BindView(R.id.address_text)
    TextView addresstext;
    @BindView(R.id.address_text_detail)
    EditText address_text_detail;//街道
    @BindView(R.id.number_editText)
    EditText calledittext;// 联系方式
    @BindView(R.id.comname_editText)
    EditText comnametext;//公司名称
    @BindView(R.id.to_expand_listview)
    LinearLayout expandlayout;//展开类别列表
    @BindView(R.id.expand_img)
    ImageView expandimg;
    @BindView(R.id.panel4)
    LinearLayout panel4;
    @BindView(R.id.joined_list)
    RecyclerView joined_list;//显示已加入的企业信息


    /**
     * One loading dialog serves both the initial check and the submission; setMessage switches its
     * text before each showLoadingDialog.
     */
    private LoadingDialogBuilder builder;
    /**
     * Categories picked so far, with no two sharing a tid (onEvent checks this). Their count sets
     * the list height, and creatCategory sends them as JSON.
     */
    private List<AddCategoryBean> addCategoryBeans = new ArrayList<>();
    private BaseQuickAdapter<AddCategoryBean, BaseViewHolder> adapter;
    /**
     * Only its site is used here: onActivityResult sets it to city plus place name, and
     * creatCategory requires it to be non-empty before anything else.
     */
    private CategoryDataBean bean = new CategoryDataBean();
    /**
     * Starting coordinates handed to the map search screen, chosen in onCreate.
     */
    private double Lat;
    private double Lng;
    private DhApplication app;
    private CustomLinearLayoutManager linearLayoutManager;
    /**
     * Sent unchanged as the type argument to both joinedCheck and joinUs.
     */
    private String type = "2";
    private String city;
    private BaseQuickAdapter<CheckJoinedBean.SpecialityBean, BaseViewHolder> joinedAdapter;
    private CameraUtils cameraUtils;
    private GridViewAddImgesAdpter gridViewAddImgesAdpter;
    private ArrayList<Bitmap> datas = new ArrayList<>();
    /**
     * True while the category list shows every row; false while it is held at the 64dp collapsed
     * height.
     */
    private boolean isexpanded=false;
    /**
     * Becomes true only after a 1014 result carrying data, and creatCategory refuses to submit
     * until then.
     */
    private boolean IschooseAddress=false;

    /**
     * Every reply dismisses the dialog. Only code 0 shows the server's msg and closes the screen;
     * any other code leaves the form open with no message.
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
            String msg=FastJsonUtil.getNoteString(response,"msg");
            int code= FastJsonUtil.getNoteInteger(response,"code");
            if (code==0){
                ToastShow.show(JoinComActivity.this,msg,1000);
                finish();
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_com);
        ButterKnife.bind(this);
        TitleBarColorUtils.setStatusColor(this,R.color.white);
        builder = new LoadingDialogBuilder(this,"正在提交中");
        initView();
        EventBus.getDefault().register(this);
        app = DhApplication.getApp();
        city=app.city;
        // If the app's selected city equals the city of the current location, the device position
        // is used; otherwise the coordinates from app.getLatLng().
        if (city.equals(app.currentcity)) {
            Lat = app.currentLatlng.latitude;
            Lng = app.currentLatlng.longitude;
        } else {
            Lat =app.getLatLng().latitude;
            Lng =app.getLatLng().longitude;
        }

        getData();
    }

    /**
     * Does nothing when no user is signed in, so panel4 keeps the visibility the layout gives it.
     */
    private void getData() {

        if (app.getUserBean() != null) {
            builder.setMessage("加载中...");
            builder.showLoadingDialog();
            GetServer.joinedCheck(app.getUserBean().getId(), app.getUserBean().getToken(),  type, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    builder.dismissDialog();
                    Logger.e(e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    builder.dismissDialog();
                    Logger.e(response);

                    // panel4 is revealed and filled only when the reply has code 0 and status
                    // exactly "Yes".
                    CheckJoinedBean bean = new Gson().fromJson(response, CheckJoinedBean.class);
                    if (bean.getCode()==0){
                        if (bean.getStatus().equals("Yes")){
                            panel4.setVisibility(View.VISIBLE);
                            joinedAdapter.setNewData(bean.getSpeciality());
                        }
                    }
                }
            });
        }
    }

    /**
     * Wires the image grid to CameraUtils: select and take open the album or camera, and delete
     * removes the bitmap from CameraUtils. When CameraUtils finishes, it pushes its updated list
     * back into the adapter.
     */
    private void initView() {
        cameraUtils = new CameraUtils(this);
        gridViewAddImgesAdpter = new GridViewAddImgesAdpter(datas, this);
        gridViewAddImgesAdpter.setlistner(new GridViewAddImgesAdpter.ClickListner() {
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
        addImg.setAdapter(gridViewAddImgesAdpter);
        cameraUtils.setFinishlistner(new CameraUtils.finishListner() {
            @Override
            public void finish(ArrayList datas) {
                gridViewAddImgesAdpter.notifyDataSetChanged(datas);
            }
        });

        title.setText("我要加入");
        action.setVisibility(View.GONE);
        linearLayoutManager=new CustomLinearLayoutManager(this);
        // Scrolling is turned off, so the rows the list shows depend only on the height set in its
        // layout params, at 32dp per row.
        linearLayoutManager.setScrollEnabled(false);
        listView.setLayoutManager(linearLayoutManager);
        adapter = new BaseQuickAdapter<AddCategoryBean, BaseViewHolder>(R.layout.item_text) {
            @Override
            protected void convert(BaseViewHolder helper, AddCategoryBean item) {
                helper.setText(R.id.name_txt, item.getTname());
            }
        };
        listView.setAdapter(adapter);

        joined_list.setLayoutManager(new LinearLayoutManager(this));
        joinedAdapter=new BaseQuickAdapter<CheckJoinedBean.SpecialityBean, BaseViewHolder>(R.layout.item_text) {
            @Override
            protected void convert(BaseViewHolder helper, CheckJoinedBean.SpecialityBean item) {
                helper.setText(R.id.name_txt, item.getTitle());
            }
        };
        joined_list.setAdapter(joinedAdapter);
    }

    @OnClick({R.id.push_to_category, R.id.submit_btn, R.id.back_btn, R.id.choose_address_layout, R.id.to_expand_listview})
    public void doClick(View v) {
        // Clicks are matched by comparing the view against the bound fields, which ButterKnife
        // fills before any click can arrive.
        if (v == back) {
            finish();
        } else if (v == submit) {
            creatCategory();
        } else if (v == addImg){
        }else if (v == pushtocategory) {

            Intent intent = new Intent(this, ActivityCategories.class);
            intent.putExtra("Tid",2);
            // The chosen category comes back through onEvent as an EventBus Message, not through
            // onActivityResult.
            startActivityForResult(intent, 1013);

        } else if (v == chooseAddress) {
            Intent intent2 = new Intent(this, SearcMapAddActivity.class);
            // The map screen returns "city" and "name" extras, which onActivityResult reads under
            // request code 1014.
            intent2.putExtra("lng", Lng).putExtra("lat", Lat).putExtra("city",city);
            startActivityForResult(intent2, 1014);
        }else if (v == expandlayout){

            // Expanding sizes the list to every row, for example 5 categories give 32 × 5 = 160dp;
            // collapsing sets 64dp, which is two rows.
            ViewGroup.LayoutParams layoutParams=listView.getLayoutParams();
            if (!isexpanded){
                layoutParams.height= Utils.dip2px(this,32*addCategoryBeans.size());
                listView.setLayoutParams(layoutParams);

            }else {
                layoutParams.height= Utils.dip2px(this,64);
                listView.setLayoutParams(layoutParams);
            }
            isexpanded=!isexpanded;
            expandimg.setSelected(isexpanded);
        }
    }

    /**
     * Checks run in a fixed order: site, company name, phone, at least one category, address
     * chosen, a signed-in user. The first failure shows a toast and stops.
     */
    private void creatCategory() {

        String calltext=calledittext.getText().toString();
        String comnametextstr=comnametext.getText().toString();

        if (!bean.getSite().equals("")){
            if (!comnametextstr.equals("")){
                // Only the length is checked, so a 10-character entry is rejected and any 11
                // characters pass.
                if (!calltext.equals("") && calltext.length()==11){
                    if (addCategoryBeans.size() != 0) {

                        if (!IschooseAddress){
                            ToastShow.show(this,"请选择地址",1000);
                            return;
                        }
                        if (app.getUserBean() == null) {
                            ToastShow.show(this, "请先登录", 1000);
                            return;
                        }
                        String et=address_text_detail.getText().toString().trim();
                        String siteStr=bean.getSite();
                        if (!et.equals("")){
                            // The street text is appended with no separator, and the result is
                            // what joinUs sends.
                            siteStr=bean.getSite()+et;
                        }
                        // Gson serialises the whole AddCategoryBean list into one JSON array
                        // string for the category field.
                        String category= new Gson().toJson(addCategoryBeans);
                        ArrayList<String> list=new ArrayList<>();
                        // Images are read from the grid adapter rather than from datas, and each
                        // bitmap is Base64-encoded in list order; with no images an empty list is
                        // sent.
                        ArrayList mdatas = (ArrayList) gridViewAddImgesAdpter.getDatas();
                        Logger.e(mdatas.size()+"");
                        for (int i=0;i<mdatas.size();i++){
                            list.add(ImageUtils.bitmapToBase64((Bitmap) mdatas.get(i)));
                        }
                        builder.setMessage("正在提交");
                        builder.showLoadingDialog();
                        // The user id and token come from the signed-in user checked just above;
                        // joincallback handles the reply.
                        GetServer.joinUs(app.getUserBean().getId(), app.getUserBean().getToken(),
                                type,"",calltext,siteStr,category,comnametextstr,list,joincallback);


                    } else {
                        ToastShow.show(this, "请选择要加入的类别", 1000);
                    }
                }else {
                    ToastShow.show(this, "请输入正确的手机号码", 1000);
                }
            }else {
                ToastShow.show(this, "请输入公司名称", 1000);
            }
        }else {
            ToastShow.show(this,"请选择公司地址",1000);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate so that this activity no longer receives events after
        // it is destroyed.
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
     * Delivered on the main thread, so views can be changed directly. Messages with any other what
     * are ignored, as is a category whose id is already in the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Message msg) {
        if (msg == null) {
            return;
        }
        if (msg.what== CoderManager.CHOOSE_CATEGORY_RESULT){
            AddobjBean bean = (AddobjBean) msg.obj;
            if (!isExisted(bean.id)) {
                AddCategoryBean bean1 = new AddCategoryBean(bean.id, bean.name);
                addCategoryBeans.add(bean1);
                adapter.setNewData(addCategoryBeans);
                ViewGroup.LayoutParams  layoutParams=listView.getLayoutParams();
                // Row height is 32dp: 1 category gives 32dp and 2 give 64dp. From 3 upward the
                // list stays at 64dp and the expand toggle appears, reset to the collapsed state.
                if (addCategoryBeans.size()>2){
                    layoutParams.height=Utils.dip2px(this,64);
                    expandlayout.setVisibility(View.VISIBLE);
                }else {
                    layoutParams.height=Utils.dip2px(this,32*addCategoryBeans.size());
                    expandlayout.setVisibility(View.GONE);
                }
                listView.setLayoutParams(layoutParams);
                isexpanded=false;
                expandimg.setSelected(false);

            }
        }
    }

    /**
     * Linear scan that compares each stored tid with id and stops at the first match; an empty
     * list gives false.
     */
    public boolean isExisted(int id) {
        boolean exit = false;
        for (int i = 0; i < addCategoryBeans.size(); i++) {
            if (addCategoryBeans.get(i).getTid() == id) {
                exit = true;
                break;
            }
        }
        return exit;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null data intent leaves the address unchanged. Otherwise the site becomes city
        // followed directly by name, for example "A" and "B" give "AB", and creatCategory may
        // later append the street text.
        if (requestCode == 1014) {
            if (data==null){
                return;
            }
            String city = data.getStringExtra("city");
            String name = data.getStringExtra("name");
            bean.setSite(city + name);
            addresstext.setText(name);
            IschooseAddress=true;

        }else {
            // Every other request code goes to CameraUtils, which handles its own album and camera
            // results.
            cameraUtils.onActivityResult( requestCode, resultCode, data);
        }
    }

    /**
     * When storage write permission is missing it is requested with code 1 and the album is not
     * opened on this call; the permission result goes to CameraUtils.
     */
    public void toSelectPic() {

        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
        } else {
            cameraUtils.selectFromAlbum();
        }
    }
    public void toTakePhoto() {
        cameraUtils.openCamera();
    }
    /**
     * All permission results go to CameraUtils, and the superclass method is not called.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
            cameraUtils.onRequestPermissionsResult(requestCode,permissions,grantResults);
    }



}
