/*
 * Builds and submits a company-finding task from a start and end time, a company category, an
 * address, a description and optional pictures. Each picker fills state in this activity: the date
 * dialog sets startDate and endDate along with the time labels, a category arrives as an EventBus
 * message into AddobjBeans, the address returns through onActivityResult into addTaskBean, and
 * CameraUtils feeds pictures into the grid adapter. creatTask checks these in order, serialises
 * addTaskBean with Gson, Base64-encodes the pictures and sends everything. On success it opens the
 * order detail screen for the returned Oid. The EventBus registration made in onCreate is released
 * in onDestroy.
 */
package com.hh.ggr;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hh.ggr.adapter.GridViewAddImgesAdpter;
import com.hh.ggr.bean.AddTaskBean;
import com.hh.ggr.bean.AddobjBean;
import com.hh.ggr.bean.TaskDatabean;
import com.hh.ggr.camera.CameraUtils;
import com.hh.ggr.datepick.DatePickDialog;
import com.hh.ggr.datepick.DateType;
import com.hh.ggr.datepick.OnSureLisener;
import com.hh.ggr.ui.map.SearcMapAddActivity;
import com.hh.ggr.view.LoadingDialogBuilder;
import com.hh.ggr.httpunit.GetServer;
import com.hh.ggr.join.JoinComActivity;
import com.hh.ggr.order.OrderDetailActivity;
import com.hh.ggr.manager.CoderManager;
import com.hh.ggr.util.FastJsonUtil;
import com.hh.ggr.util.ImageUtils;
import com.hh.ggr.util.TimeUtils;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.util.Utils;
import com.hh.ggr.view.MyGridView;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RequestComActivity extends BaseActivity {

    @BindView(R.id.title_text)
    TextView title;
    @BindView(R.id.action_layout)
    LinearLayout actionlayout;
    @BindView(R.id.save_textview)
    TextView actionText;
    @BindView(R.id.back_btn)
    LinearLayout back;
    @BindView(R.id.memo_editText)
    EditText memoText;
    @BindView(R.id.choose_com_layout)
    RelativeLayout chooseComLayout;
    @BindView(R.id.com_name_text)
    TextView comName;
    @BindView(R.id.start_time_layout)
    LinearLayout startTimeLayout;
    @BindView(R.id.end_time_layout)
    LinearLayout endTimeLayout;
    @BindView(R.id.address_choose_layout)
    RelativeLayout addressChooseLayout;
    @BindView(R.id.address_text_detail)
    EditText address_text_detail;
    @BindView(R.id.address_text)
    TextView addresstext;
    @BindView(R.id.start_time_text)
    TextView startTimeText;
    @BindView(R.id.end_time_text)
    TextView endTimeText;
    @BindView(R.id.submit_btn)
    ImageButton submit;
    @BindView(R.id.photolist)
    MyGridView photolist;
    @BindView(R.id.images_panel)
     LinearLayout imagesPanel;

    private String city;
    private Double Lng;
    private Double Lat;
    private DhApplication app;
    private AddTaskBean addTaskBean=new AddTaskBean();
    private TaskDatabean taskDatabean=new TaskDatabean();
    /**
     * Chosen categories keyed by name, so a second pick with the same name replaces the first; on
     * submit the values become addTaskBean.task.
     */
    private HashMap<String,AddobjBean> AddobjBeans=new HashMap<>();
    /**
     * Category type id, passed to the category screen as the Tid extra.
     */
    private final int tid=2;
    /**
     * Set only when an address result arrives, and creatTask refuses to submit until then.
     */
    private boolean IschooseAddress=false;
    /**
     * The plain place name from the search, kept apart so that the detail text is added to it
     * afresh on each submit rather than to an earlier combined value.
     */
    private String chosenLocationdesc;
    private CameraUtils cameraUtils;
    private GridViewAddImgesAdpter gridViewAddImgesAdpter;
    private List<Bitmap> datas;
    private LoadingDialogBuilder builder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_com_request);
        ButterKnife.bind(this);
        TitleBarColorUtils.setStatusColor(this,R.color.white);
        builder=new LoadingDialogBuilder(this,"请稍候...");
        app= DhApplication.getApp();
        title.setText("找公司");
        actionText.setText("我要加入");
        // Every task from this screen has type 2 and a money value of "0"; creatTask also sets
        // manner to 2.
        addTaskBean.setTasktype(2);
        addTaskBean.setMoney("0");
        city = app.city;
        // The map center for the address search comes from the current location when the app's
        // selected city equals the current city, and otherwise from the application's stored
        // position.
        if (city.equals(app.currentcity)) {
            Lat = app.currentLatlng.latitude;
            Lng = app.currentLatlng.longitude;
        } else {
            Lat = app.getLatLng().latitude;
            Lng = app.getLatLng().longitude;
        }

        cameraUtils = new CameraUtils(this);
        initAdapter();
        // Registered so that category choices arrive in onEvent; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
    }


    private void initAdapter() {
        datas = new ArrayList<>();
        // The grid starts with an empty list, pictures reach it only through the finish listener
        // below, and creatTask reads them back with getDatas.
        gridViewAddImgesAdpter = new GridViewAddImgesAdpter(datas,this);
        gridViewAddImgesAdpter.setlistner(new GridViewAddImgesAdpter.ClickListner() {
            @Override
            public void toSelect(int position) {
                //相册选取  不用判断位置
                toSelectPic();
            }

            @Override
            public void toTake(int position) {
                //拍照 不用判断位置
                toTakePhoto();
            }

            @Override
            public void deleteImg(int position) {
                cameraUtils.removeBmp(position);
            }
        });
        // The reported list goes straight to the adapter, and datas keeps the initial empty list.
        cameraUtils.setFinishlistner(new CameraUtils.finishListner() {
            @Override
            public void finish(ArrayList list) {

                gridViewAddImgesAdpter.notifyDataSetChanged(list);
            }
        });
        photolist.setAdapter(gridViewAddImgesAdpter);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * One handler for every bound clickable view, matched by identity; the action layout replaces
     * this screen with JoinComActivity.
     */
    @OnClick({R.id.end_time_layout, R.id.start_time_layout,R.id.submit_btn,R.id.choose_com_layout,R.id.back_btn,R.id.action_layout,R.id.address_choose_layout})
    public void doClick(View v) {
        if (v == endTimeLayout) {
            DatePickDialog dialog =createDatePicker("结束时间",endTimeText);
            if (dialog!=null)
                dialog.show();
        }else if (v==startTimeLayout){
            DatePickDialog dialog =createDatePicker("开始时间",startTimeText);
            if (dialog!=null)
                dialog.show();
        }else if (v==chooseComLayout){
            // The category choice comes back as an EventBus message handled by onEvent, while
            // onActivityResult hands this request code to CameraUtils along with every other code
            // that is not the address code.
            Intent intent=new Intent(this, ActivityCategories.class);
            intent.putExtra("Tid", tid);
            startActivityForResult(intent, CoderManager.CHOOSE_COM_REQUEST);
        }else if (v==back){
            finish();
        }
        else if (v==actionlayout){
            startActivity(new Intent(this, JoinComActivity.class));
            finish();
        }else if (v==addressChooseLayout){//搜索地址
            Intent intent=new Intent(this,SearcMapAddActivity.class);
            // The search screen is centred on Lat and Lng in the chosen city and answers with the
            // city, lon, lat and name extras.
            intent.putExtra("lng",Lng).putExtra("lat",Lat).putExtra("city",city);
            startActivityForResult(intent,CoderManager.CHOOSE_SITE_IN_COM_REQUEST);
        }else if (v==submit){
            //提交
            creatTask();
        }else if (v==actionText){
            startActivity(new Intent(this, JoinComActivity.class));
            finish();
        }
    }

    private void creatTask() {
        String memo=memoText.getText().toString();
        String startTime=startTimeText.getText().toString();
        String endTime=endTimeText.getText().toString();
        // The times are checked as label text, but the comparison below uses startDate and
        // endDate, which the date dialog sets together with the labels.
        if (startTime.equals("")||endTime.equals("")){
            ToastShow.show(this,"请选择开始时间和结束时间",1000);
            return;
        }
        // Only a result of 2 passes; any other value shows a toast saying that the end has to be
        // at least 30 minutes after the start.
        int is30=TimeUtils.comPile2Date(startDate,endDate);
        if (is30!=2){
            ToastShow.show(this,"结束时间必须在开始时间30分钟后",1000);
            return;
        }
        addTaskBean.setStartTime(startTime);
        addTaskBean.setEndTime(endTime);
        if (memo.equals("")) {
            ToastShow.show(this, "请输入需求描述", 1000);
            return;
        }
        addTaskBean.setMemo(memo);
        addTaskBean.setManner(2);
        // With no category chosen, the method shows a toast and returns.
        if (AddobjBeans.size()==0){
            ToastShow.show(this, "请选择公司类别", 1000);
            return;
        }
        // The location text is always reset from chosenLocationdesc, and a non-blank detail is
        // appended with no separator, so "Station" plus "Gate 3" gives "StationGate 3".
        if (!IschooseAddress){
            ToastShow.show(this, "请选择地址", 1000);
            return;
        }else {
            String address_detail=address_text_detail.getText().toString().trim();
            addTaskBean.setLocationdesc(chosenLocationdesc);
            if (!address_detail.equals("")){
                String address=chosenLocationdesc+address_detail;
                addTaskBean.setLocationdesc(address);
            }
        }
        // The categories are turned into a list by Utils.setToList and assigned before
        // serialising, so the JSON carries them.
        addTaskBean.task = (ArrayList<AddobjBean>) Utils.setToList(AddobjBeans);
        Gson gson=new Gson();
        String json=gson.toJson(addTaskBean);
        Logger.e(json);

        // Pictures are optional on this screen, and an empty grid sends an empty list.
        ArrayList<String> imgs=new ArrayList<>();
        List<Bitmap> l=gridViewAddImgesAdpter.getDatas();
        Logger.e(l.size()+"");
        for (int i=0;i<l.size();i++) {
            imgs.add(ImageUtils.bitmapToBase64(l.get(i)));
        }
        Logger.e(imgs.size()+"");
        builder.showLoadingDialog();
        // The user id, token, nickname and username go with the task JSON and the images, and
        // addtaskcallback handles the reply.
        GetServer.AddTask(app.getUserBean().getId(), app.getUserBean().getToken(), app.getUserBean().getNickname(), app.getUserBean().getUsername(),json,imgs, addtaskcallback);

    }



    // 添加任务返回
    private StringCallback addtaskcallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            // A network failure only closes the dialog and logs, so the form stays filled for
            // another try.
            builder.dismissDialog();
            Logger.e(e.toString());
        }

        @Override
        public void onResponse(String response, int id) {
            builder.dismissDialog();
            // Code 0 means the task was created: the Oid string is parsed with Integer.parseInt,
            // so it has to be a decimal integer, and it is passed to OrderDetailActivity before
            // this screen closes; any other code shows the server's msg.
            int code = FastJsonUtil.getNoteInteger(response, "code");
            String msg = FastJsonUtil.getNoteString(response, "msg");
            if (code == 0) {
                Logger.e(msg);
                String taskid = FastJsonUtil.getNoteString(response, "Oid");
                Intent intent1 = new Intent(RequestComActivity.this, OrderDetailActivity.class);
                intent1.putExtra("Oid", Integer.parseInt(taskid));
                startActivity(intent1);
                finish();
            } else ToastShow.show(RequestComActivity.this, "" + msg, 1000);
        }
    };
    /**
     * Runs on the main thread, so the label can be updated directly; messages with any other what
     * value are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Message message) {
        if (message == null) return;
        if (message.what== CoderManager.CHOOSE_CATEGORY_RESULT){
            AddobjBean addobjBean= (AddobjBean) message.obj;
            AddobjBeans.put(addobjBean.name,addobjBean);
            comName.setText(addobjBean.name);
        }
    }
    private Date startDate;
    private Date endDate;
    /**
     * Builds a minute-precision picker whose earliest date is 30 minutes from now (1000*60*30 =
     * 1,800,000 ms), with a year limit of 20; the title passed in decides which date field the
     * pick updates.
     */
    public DatePickDialog createDatePicker(final String title, final TextView resulttext){
        DatePickDialog datePickDialog=new DatePickDialog(this);
        long after= System.currentTimeMillis()+1000*60*30;
        Date afterDate=new Date(after);
        datePickDialog.setYearLimt(20);
        // 设置开始日期
        datePickDialog.setStartDate(afterDate);
        // 设置标题
        datePickDialog.setTitle(title);
        // 设置类型
        datePickDialog.setType(DateType.TYPE_YMDHM);
        // 设置消息体的显示格式，日期格式
        datePickDialog.setMessageFormat("MM-dd HH:mm");
        // 设置选择回调
        datePickDialog.setOnChangeLisener(null);
        // 设置点击确定按钮回调
        datePickDialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                // A result of 2 accepts the date, 3 shows a toast saying the start has to be over
                // 30 minutes away, and anything else asks the user to pick again; the date is
                // compared with the present time, not with the other picked date.
                int i=TimeUtils.comPile2Date(new Date(),date);
                if (i==2){
                    SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    String date1=sdf.format(date);
                    // The title string selects the target field: the start title sets startDate
                    // and any other title sets endDate.
                    if (title.equals("开始时间")) {
                        startDate=date;
                    }else {
                        endDate=date;
                    }
                    resulttext.setText(date1);
                }else if (i==3){
                    ToastShow.show(RequestComActivity.this,"开始时间必须在30分钟以后",1000);
                }else {
                    ToastShow.show(RequestComActivity.this,"请重新选择"+title,1000);
                }

            }
        });
        return datePickDialog;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode==CoderManager.CHOOSE_SITE_IN_COM_REQUEST){
            // A null data leaves any earlier address in place, and IschooseAddress keeps its
            // previous value.
            if (data == null) return;
            IschooseAddress = true;
            String city1 = data.getStringExtra("city");
            // Missing coordinates default to 0, and they are stored on addTaskBean as strings.
            double lgn = data.getDoubleExtra("lon", 0);
            double lat = data.getDoubleExtra("lat", 0);
            String desc = data.getStringExtra("name");
            addTaskBean.setCity(city1);
            addTaskBean.setLocationdesc(desc);
            chosenLocationdesc = desc;
            addTaskBean.setLocationLat("" + lat);
            addTaskBean.setLocationLon("" + lgn);
            addresstext.setText(desc);

        }else {
            //调用相机
            cameraUtils.onActivityResult(requestCode, resultCode, data);
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
    }

    public void toSelectPic() {
        // Album selection needs storage write permission first; when it is missing, the permission
        // is requested with code 1 and the album is not opened in this call.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1);
        } else {
            cameraUtils.selectFromAlbum();
        }

    }


    public void toTakePhoto() {
        cameraUtils.openCamera();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results, including the storage request made in toSelectPic, are handled by
        // CameraUtils.
        cameraUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
