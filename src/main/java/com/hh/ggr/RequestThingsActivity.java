/*
 * Builds and submits a "find item" task from several inputs gathered on one screen. Items come in
 * as EventBus Message events and are merged by name into a map. That map is flattened into the
 * list the RecyclerView shows and is later serialized. Times come from date dialogs, the place
 * from a map picker result, and photos from CameraUtils through the grid adapter. On submit,
 * creatTask checks each input in turn, fills the shared AddTaskBean, turns it into Gson JSON plus
 * Base64 images and sends them with GetServer.AddTask. The callback opens the order detail when
 * the server returns code 0.
 */
package com.hh.ggr;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hh.ggr.adapter.GridViewAddImgesAdpter;
import com.hh.ggr.ui.map.SearcMapAddActivity;
import com.hh.ggr.view.adapter.LinearLayoutManager.CustomLinearLayoutManager;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;
import com.hh.ggr.bean.AddTaskBean;
import com.hh.ggr.bean.AddobjBean;
import com.hh.ggr.camera.CameraUtils;
import com.hh.ggr.datepick.DatePickDialog;
import com.hh.ggr.datepick.DateType;
import com.hh.ggr.datepick.OnSureLisener;
import com.hh.ggr.view.LoadingDialogBuilder;
import com.hh.ggr.httpunit.GetServer;
import com.hh.ggr.join.JoinThingsActivity;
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

//发布找物页面
public class RequestThingsActivity extends BaseActivity {
    @BindView(R.id.title_text)
    TextView title;
    @BindView(R.id.save_textview)
    TextView actionText;
    @BindView(R.id.push_to_category)
    RelativeLayout pushToCategory;
    @BindView(R.id.expand_img)
    ImageView expandimg;
    @BindView(R.id.back_btn)
    LinearLayout back;//返回按钮
    @BindView(R.id.submit_btn)
    ImageButton submit;//发布订单按钮
    @BindView(R.id.address_text)
    TextView addressText;
    @BindView(R.id.address_text_detail)
    EditText address_text_detail;//地址详情
    @BindView(R.id.end_time_text)
    TextView end_time_text;
    @BindView(R.id.start_time_text)
    TextView startTime;
    @BindView(R.id.action_layout)
    LinearLayout actionlayout;
    GridViewAddImgesAdpter gridViewAddImgesAdpter;
    private DhApplication app;
    @BindView(R.id.memo_editText)
    EditText memoText;
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.choose_address_layout)
    RelativeLayout chooseAddress;
    @BindView(R.id.choose_start_time)
    LinearLayout chooseStarttime;//选择开始时间按钮
    @BindView(R.id.choose_end_time)
    LinearLayout choose_end_time;//选择结束时间按钮
    @BindView(R.id.to_expand_listview)
    LinearLayout expandlayout;
    @BindView(R.id.photolist)
    MyGridView photolist;
    private BaseQuickAdapter<AddobjBean, BaseViewHolder> adapter;
    /**
     * Holds the chosen items keyed by item name, so a repeated name raises one entry's amount
     * instead of adding a second row; list is always rebuilt from it.
     */
    private HashMap<String, AddobjBean> map = new HashMap<>();
    /**
     * Filled in stages: type and money in onCreate, city, coordinates and place in
     * onActivityResult, then times, memo, manner, location text and items in creatTask just before
     * serialization.
     */
    private AddTaskBean addTaskBean = new AddTaskBean();
    private CustomLinearLayoutManager linearLayoutManager;
    /**
     * Sent as "Tid" to the category screen; it matches the task type 3 set on the bean.
     */
    private final int tid = 3;
    private LoadingDialogBuilder builder;
    private String city;
    /**
     * Map centre passed to the address picker; chosen in onCreate from either the device location
     * or the app's stored location.
     */
    private Double Lat, Lng;//中心点经纬度坐标
    private List<Bitmap> datas;//适配器数据
    /**
     * Set only by an accepted date dialog, together with the matching text view, so non-empty time
     * text in creatTask means these are non-null.
     */
    private Date startDate, endDate;
    /**
     * Flattened copy of map shown by the adapter; replaced on every change and read by creatTask
     * and the expand toggle.
     */
    private ArrayList<AddobjBean> list = new ArrayList<>();
    /**
     * True while the item list shows every row; reset to false whenever the data changes.
     */
    private boolean isexpanded = false;
    private CameraUtils cameraUtils;
    /**
     * Becomes true only when the map picker returns data; creatTask refuses to submit until then.
     */
    private boolean IschooseAddress = false;
    /**
     * Place name from the picker; creatTask appends the typed detail to it.
     */
    private String pickedLocationDesc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_things_request);
        ButterKnife.bind(this);
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        // Shown just before the upload and dismissed in both the error and the response path of
        // addtaskcallback.
        builder = new LoadingDialogBuilder(this, "请稍后");
        title.setText("找物");
        actionText.setText("我要加入");
        addTaskBean.setTasktype(3);
        addTaskBean.setMoney("0");
        app = DhApplication.getApp();
        city = app.city;
        // When the selected city is the device's current city, the live position is used as the
        // map centre; otherwise the app's stored coordinates for that city are used.
        if (city.equals(app.currentcity)) {
            Lat = app.currentLatlng.latitude;
            Lng = app.currentLatlng.longitude;
        } else {
            Lat = app.getLatLng().latitude;
            Lng = app.getLatLng().longitude;
        }

        cameraUtils = new CameraUtils(this);
        initview();
        // Pairs with the unregister in onDestroy; onEvent relies on the adapter that initview has
        // just created.
        EventBus.getDefault().register(this);
    }

    private void initview() {
        linearLayoutManager = new CustomLinearLayoutManager(this);
        // Scrolling is off, so the layout height set in setNewMapData and doClick alone decides
        // how many 32dp rows are visible.
        linearLayoutManager.setScrollEnabled(false);
        listView.setLayoutManager(linearLayoutManager);
        // Each row's plus and minus buttons change the amount on the same object the map holds,
        // then rebuild the whole list through setNewMapData.
        adapter = new BaseQuickAdapter<AddobjBean, BaseViewHolder>(R.layout.item_add_bean) {
            @Override
            protected void convert(BaseViewHolder helper, final AddobjBean item) {
                helper.setText(R.id.pro_name, item.name);
                helper.setText(R.id.pro_amount, String.valueOf(item.amount));
                helper.setOnClickListener(R.id.add_one, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Logger.e("点击了加号按钮");
                        item.amount += 1;
                        map.put(item.name, item);
                        setNewMapData(map);
                    }
                });
                helper.setOnClickListener(R.id.reduce_one, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Logger.e("点击了减号按钮");
                        // When a minus brings the amount to 0 the entry is removed, so a row with
                        // amount 1 disappears on the next minus instead of showing 0.
                        item.amount -= 1;
                        if (item.amount == 0) {
                            map.remove(item.name);
                        } else {
                            map.put(item.name, item);
                        }
                        setNewMapData(map);
                    }
                });
            }
        };
        listView.setAdapter(adapter);
        adapter.setNewData(list);

        // Starts empty; the grid adapter gets new data through notifyDataSetChanged(list) whenever
        // CameraUtils reports a finished selection.
        datas = new ArrayList<>();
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

        // CameraUtils hands back its current image list here; creatTask later reads the same data
        // through getDatas.
        cameraUtils.setFinishlistner(new CameraUtils.finishListner() {
            @Override
            public void finish(ArrayList list) {
                gridViewAddImgesAdpter.notifyDataSetChanged(list);
            }
        });

        photolist.setAdapter(gridViewAddImgesAdpter);

    }

    /**
     * 根据选中的东西来设置新的数据源
     *
     * @param map
     */
    public void setNewMapData(HashMap map) {
        // Collapses the list after each change: more than two items gives a fixed 64dp (two 32dp
        // rows) and shows the expand toggle; otherwise 32dp per item, e.g. 1 item is 32dp and 0
        // items is 0dp.
        list = (ArrayList) Utils.setToList(map);
        adapter.setNewData(list);
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        if (list.size() > 2) {
            params.height = Utils.dip2px(this, 64);
            expandlayout.setVisibility(View.VISIBLE);
        } else {
            params.height = Utils.dip2px(this, 32 * list.size());
            expandlayout.setVisibility(View.GONE);
        }
        listView.setLayoutParams(params);
        // The height was just set to the collapsed size, so the toggle state and arrow must be
        // reset to match.
        isexpanded = false;
        expandimg.setSelected(false);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Views are told apart by identity against the bound fields, so each id listed here needs a
     * matching branch below.
     */
    @OnClick({R.id.push_to_category, R.id.back_btn, R.id.submit_btn, R.id.choose_start_time, R.id.choose_end_time, R.id.choose_address_layout, R.id.to_expand_listview, R.id.action_layout})
    public void doClick(View view) {
        if (view == pushToCategory) {
            Intent intent = new Intent(this, ActivityCategories.class);
            intent.putExtra("Tid", tid);
            startActivityForResult(intent, 1006);
        } else if (view == back) {
            this.finish();

        } else if (view == submit) {//点击发布订单
            creatTask();
        } else if (view == chooseStarttime) {//选择开始时间
            DatePickDialog dialog = createDatePicker("开始时间", startTime);
            if (dialog != null)
                dialog.show();
        } else if (view == choose_end_time) {//选择结束时间
            DatePickDialog dialog = createDatePicker("结束时间", end_time_text);
            if (dialog != null)
                dialog.show();
        } else if (view == chooseAddress) {//选择地址
            Intent intent = new Intent(this, SearcMapAddActivity.class);
            // The current centre and city seed the picker; its result returns under
            // CHOOSE_SITE_IN_COM_REQUEST in onActivityResult.
            intent.putExtra("lng", Lng).putExtra("lat", Lat).putExtra("city", city);
            startActivityForResult(intent, CoderManager.CHOOSE_SITE_IN_COM_REQUEST);
        } else if (view == expandlayout) {
            // Expanding sizes the list to all rows, e.g. 5 items give 32 × 5 = 160dp; collapsing
            // returns it to 64dp.
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            if (!isexpanded) {
                params.height = Utils.dip2px(this, 32 * list.size());
                listView.setLayoutParams(params);
            } else {
                params.height = Utils.dip2px(this, 64);
                listView.setLayoutParams(params);
            }
            isexpanded = !isexpanded;
            expandimg.setSelected(isexpanded);
        } else if (view == actionlayout) {
            // Moves to the join screen and closes this one, discarding anything already entered.
            Intent intent = new Intent(this, JoinThingsActivity.class);
            startActivity(intent);
            finish();
        }

    }

    /**
     * 提交订单请求
     */
    private void creatTask() {
        String memo = memoText.getText().toString();
        String stime = startTime.getText().toString();
        String etime = end_time_text.getText().toString();
        // The text is checked before the dates are compared, because the text is only filled when
        // the matching Date was stored.
        if (stime.equals("") || etime.equals("")) {
            ToastShow.show(this, "请选择开始时间和结束时间", 1000);
            return;
        }
        // Only result 2 lets the submit go on; any other result shows the 30-minute message.
        int ins = TimeUtils.comPile2Date(startDate, endDate);
        if (ins != 2) {
            ToastShow.show(this, "结束时间必须在开始时间30分钟后", 1000);
            return;
        }

        // Written before the memo check, so a failed attempt leaves these on the bean; the next
        // attempt overwrites them.
        addTaskBean.setStartTime(stime);
        addTaskBean.setEndTime(etime);
        if (memo.equals("")) {
            ToastShow.show(this, "请输入需求描述", 1000);
            return;
        }
        addTaskBean.setMemo(memo);
        addTaskBean.setManner(2);
        // At least one item is needed; list empties when every item's amount drops to 0.
        if (list.size() == 0) {
            ToastShow.show(this, "请填写物品", 1000);
            return;
        }
        if (!IschooseAddress) {
            ToastShow.show(this, "请选择地址", 1000);
            return;
        }
        //填写详细地址
        String detailaddress = address_text_detail.getText().toString().trim();
        // The picked name and the detail are joined with no separator, e.g. "Park" and "Gate 3"
        // become "ParkGate 3"; this replaces the place text stored in onActivityResult.
        String locationds = pickedLocationDesc;
        if (!detailaddress.equals("")) {
            locationds += detailaddress;
        }
        addTaskBean.setLocationdesc(locationds);
        // The items are attached just before Gson serializes the whole bean, so they go inside the
        // task JSON rather than as a separate field.
        addTaskBean.task = list;
        Gson gson = new Gson();
        String taskmessage = gson.toJson(addTaskBean);
        Logger.e(taskmessage);

        ArrayList<String> filelist = new ArrayList<>();
        // Each image is sent as a Base64 string, in the grid's order; an empty grid sends an empty
        // list.
        ArrayList<Bitmap> bitmaplist = (ArrayList<Bitmap>) gridViewAddImgesAdpter.getDatas();
        Logger.e("" + bitmaplist.size());
        for (int i = 0; i < bitmaplist.size(); i++) {
            String base64 = ImageUtils.bitmapToBase64(bitmaplist.get(i));
            filelist.add(base64);
        }

        Logger.e("" + filelist.size());
        //提交订单
        builder.showLoadingDialog();
        // User id, token, nickname and username come from the app's current user; the result
        // arrives in addtaskcallback.
        GetServer.AddTask(app.getUserBean().getId(), app.getUserBean().getToken(), app.getUserBean().getNickname(),
                app.getUserBean().getUsername(), taskmessage, filelist, addtaskcallback);
    }

    private StringCallback addtaskcallback = new StringCallback() {

        @Override
        public void onError(Call call, Exception e, int id) {
            builder.dismissDialog();
            Logger.e(e.toString());
        }

        @Override
        public void onResponse(String response, int id) {
            builder.dismissDialog();
            try {
                // Code 0 means success; Oid is read as text and parsed to an int, and any parse or
                // read failure is caught below, leaving the screen open with the dialog already
                // dismissed.
                int code = FastJsonUtil.getNoteInteger(response, "code");
                String message = FastJsonUtil.getNoteString(response, "msg");
                if (code == 0) {
                    Logger.e(message);
                    String oid = FastJsonUtil.getNoteString(response, "Oid");
                    Intent intent = new Intent(RequestThingsActivity.this, OrderDetailActivity.class);
                    intent.putExtra("Oid", Integer.parseInt(oid));
                    startActivity(intent);
                    ToastShow.show(RequestThingsActivity.this, "发布订单成功", 1000);
                    finish();

                } else {
                    // A non-zero code shows the server's msg text as it is.
                    ToastShow.show(RequestThingsActivity.this, "" + message, 1000);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * 获取物品信息
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Message event) {
        // Only CHOOSE_CATEGORY_RESULT is handled. A known name gets its amount raised by 1,
        // whatever amount the incoming item carries, while a new name is stored as given. For
        // example, picking "Key" twice gives one row whose amount is one higher.
        if (event == null) return;
        if (event.what == CoderManager.CHOOSE_CATEGORY_RESULT) {
            AddobjBean addobjBean = (AddobjBean) event.obj;
            if (map.containsKey(addobjBean.name)) {
                AddobjBean temp = map.get(addobjBean.name);
                temp.amount += 1;
                map.put(addobjBean.name, temp);
            } else {
                map.put(addobjBean.name, addobjBean);
            }
            setNewMapData(map);
        }
    }


    /**
     * 构建时间选择器
     */
    public DatePickDialog createDatePicker(final String title, final TextView resulttext) {
        // The earliest selectable time is now plus 30 × 60 × 1000 = 1,800,000 ms, i.e. 30 minutes
        // ahead, with a 20-year range.
        final DatePickDialog dialog = new DatePickDialog(this);
        long now = new Date().getTime();
        long after = now + 30 * 60 * 1000;
        Date afterDate = new Date(after);
        dialog.setYearLimt(20);
        dialog.setStartDate(afterDate);
        dialog.setTitle(title);
        dialog.setType(DateType.TYPE_YMDHM);
        dialog.setMessageFormat("MM-dd HH:mm");
        dialog.setOnChangeLisener(null);
        dialog.setOnSureLisener(new OnSureLisener() {

            @Override
            public void onSure(Date date) {
                // The picked date is compared with the current time when it is confirmed, not when
                // the dialog opened. Result 2 accepts it, result 3 shows the 30-minute message,
                // and anything else asks to pick again.
                int ins = TimeUtils.comPile2Date(new Date(), date);
                if (ins == 2) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    // The title string picks the target field: "开始时间" fills startDate, and any
                    // other title fills endDate.
                    if (title.equals("开始时间")) {
                        startDate = date;
                    } else {
                        endDate = date;
                    }
                    resulttext.setText(sdf.format(date));
                } else if (ins == 3) {
                    ToastShow.show(RequestThingsActivity.this, "开始时间必须在30分钟以后", 1000);
                } else {
                    ToastShow.show(RequestThingsActivity.this, "请重新选择" + title, 1000);
                }

            }
        });
        return dialog;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CoderManager.CHOOSE_SITE_IN_COM_REQUEST) {
            // No data, e.g. when the picker is left without a choice, returns before
            // IschooseAddress is set, so the address stays unchosen.
            if (data == null) {
                return;
            }
            IschooseAddress = true;
            String city = data.getStringExtra("city");
            double lon = data.getDoubleExtra("lon", 0);
            // Missing coordinates fall back to 0 and are stored on the bean as "0.0".
            double lat = data.getDoubleExtra("lat", 0);
            String locationds = data.getStringExtra("name");
            pickedLocationDesc = locationds;
            addTaskBean.setCity(city);
            addTaskBean.setLocationdesc(locationds);
            addTaskBean.setLocationLat(String.valueOf(lat));
            addTaskBean.setLocationLon(String.valueOf(lon));
            addressText.setText(locationds);
        } else {
            // Every other request code, including the camera and album results, is passed to
            // CameraUtils.
            cameraUtils.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 从相册选照片
     */
    public void toSelectPic() {
        // 没有存储权限时先申请权限
        if (!(ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            // Request code 1 asks for storage permission; the answer goes through
            // onRequestPermissionsResult to CameraUtils, and the album is not opened in this
            // branch.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            // 选择图片库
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
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Permission answers are handed entirely to CameraUtils, which owns the follow-up for the
        // request it started.
        cameraUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
