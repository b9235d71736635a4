/*
 * Collects a request for workers (wage total, start and end times, a description, worker types
 * with counts, a map-picked address and optional photos), validates it and posts it through
 * GetServer.AddTask. Worker types arrive as EventBus messages into a name-keyed map that
 * setNewMapData flattens into the shown and submitted list. When the server answers code 8, the
 * returned Oid is kept and a bottom dialog offers three payment routes: getRousePay for two of
 * them, or a wallet password flow ending in payWallet. EventBus registration spans onCreate to
 * onDestroy.
 */
package com.hh.ggr;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.hh.ggr.bean.weixinBean;
import com.hh.ggr.camera.CameraUtils;
import com.hh.ggr.datepick.DatePickDialog;
import com.hh.ggr.datepick.DateType;
import com.hh.ggr.datepick.OnSureLisener;
import com.hh.ggr.view.LoadingDialogBuilder;
import com.hh.ggr.dialog.Mydialog;
import com.hh.ggr.httpunit.GetServer;
import com.hh.ggr.join.JoinPersonActivity;
import com.hh.ggr.order.OrderDetailActivity;
import com.hh.ggr.ui.mine.activity.PasswordActivity;
import com.hh.ggr.view.alipay.PayAli;
import com.hh.ggr.user.EditPayPassActivity;
import com.hh.ggr.manager.CoderManager;
import com.hh.ggr.util.FastJsonUtil;
import com.hh.ggr.util.ImageUtils;
import com.hh.ggr.util.TimeUtils;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.util.Utils;
import com.hh.ggr.view.MyGridView;
import com.hh.ggr.view.mDividerItemDecoration;
import com.hh.ggr.wxapi.PayWecaht;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RequestPersonActivity extends BaseActivity {
    @BindView(R.id.address_text)
    TextView addressText;
    @BindView(R.id.memo_editText)
    EditText memoText;
    @BindView(R.id.choose_person_layout)
    RelativeLayout choosePerson;
    @BindView(R.id.choose_start_time)
    LinearLayout chooseStarttime;
    @BindView(R.id.choose_end_time)
    LinearLayout choose_end_time;
    @BindView(R.id.end_time_text)
    TextView end_time_text;
    @BindView(R.id.end_pay_time)
    TextView end_pay_time;
    @BindView(R.id.choose_address_layout)
    RelativeLayout chooseAddress;
    @BindView(R.id.back_btn)
    LinearLayout back;
    @BindView(R.id.save_textview)
    TextView actionText;
    @BindView(R.id.action_layout)
    LinearLayout actionlayout;
    @BindView(R.id.title_text)
    TextView title;
    @BindView(R.id.start_time_text)
    TextView startTime;
    @BindView(R.id.submit_btn)
    ImageButton submit;
    @BindView(R.id.expand_img)
    ImageView expandimg;
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.photoview)
    RecyclerView photoView;
    @BindView(R.id.photolist)
    MyGridView photolist;
    @BindView(R.id.to_expand_listview)
    LinearLayout expandlayout;
    @BindView(R.id.total_money)
    EditText totalmoney;
    @BindView(R.id.address_text_detail)
    EditText address_text_detail;
    @BindView(R.id.end_fare_layout)
    LinearLayout  end_fare_layout;
    /**
     * Selected worker types keyed by name, so choosing a name already present raises its amount
     * instead of adding a row; list is rebuilt from this map.
     */
    private HashMap<String, AddobjBean> map = new HashMap<String, AddobjBean>();
    /**
     * Filled in two places, city, coordinates and place name in onActivityResult and times, memo,
     * money, prepay and manner in creatTask, before Gson serializes it.
     */
    private AddTaskBean addTaskBean = new AddTaskBean();
    /**
     * Sent as the "Tid" extra to ActivityCategories when choosing worker types.
     */
    private final int tid = 1;
    private String uid;
    /**
     * Rows shown in listView and sent as the task list; setNewMapData replaces the instance, so
     * the adapter must be given the new one each time.
     */
    private ArrayList<AddobjBean> list = new ArrayList<>();
    private BaseQuickAdapter<AddobjBean, BaseViewHolder> adapter;
    private BaseQuickAdapter<Bitmap, BaseViewHolder> bmpadapter;
    /**
     * Whether listView shows every row or only two rows' height; reset to collapsed whenever the
     * data changes.
     */
    private boolean isexpanded = false;
    private CustomLinearLayoutManager linearLayoutManager;
    @BindView(R.id.radio3)
    RadioButton radioButton;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    /**
     * Set by radioGroup: 1 for radio1, which also shows end_fare_layout and gives a 30% prepay, 0
     * for radio2, 2 for radio3; starts at 2 to match radio3 being checked in initview.
     */
    private int manner = 2;
    /**
     * Channel from the pay dialog: 0 routes to PayAli, 1 to PayWecaht, 2 to the wallet password
     * flow; reset to 0 each time the dialog opens.
     */
    private int paytype = 0;
    private LoadingDialogBuilder builder;
    private DhApplication app;
    /**
     * Centre handed to the address picker; chosen in onCreate from the application's location
     * state.
     */
    private Double Lat, Lng;
    private String city;
    /**
     * Becomes true only when the address picker returns data; creatTask refuses to submit while it
     * is false.
     */
    private boolean IschooseAddress = false;
    /**
     * Set by the date picker's confirm callback, not read from the text views, and compared in
     * creatTask.
     */
    private Date startDate, endDate;  //开始日期
    /**
     * Wage total parsed by the last creatTask call; showPayWindow derives the amount due from it.
     */
    private double allmoney;
    /**
     * payoid is the order id from a code 8 response and payamount the wallet amount fixed in the
     * pay dialog; onActivityResult reads both for payWallet.
     */
    private  String payamount,payoid;

    //-----------------相册相关----------------------------
    private CameraUtils cameraUtils;
    /**
     * Bitmaps handed to gridViewAddImgesAdpter; creatTask encodes the adapter's getDatas list for
     * upload.
     */
    private List<Bitmap> datas;
    private GridViewAddImgesAdpter gridViewAddImgesAdpter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_request);
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        ButterKnife.bind(this);
        title.setText("找人");
        // Loading dialog shown around AddTask and payWallet and closed in their callbacks.
        builder = new LoadingDialogBuilder(this, "请稍候...");
        actionText.setText("我要加入");
        // Task type 1 is fixed for every task sent from this screen.
        addTaskBean.setTasktype(1);
        app = DhApplication.getApp();
        uid = app.getUserBean().getId();
        city = app.city;
        // When the selected city is the one the device is in, the live position centres the map
        // picker; otherwise the application's stored coordinates do.
        if (city.equals(app.currentcity)) {
            Lat = app.currentLatlng.latitude;
            Lng = app.currentLatlng.longitude;
        } else {
            Lat = app.getLatLng().latitude;
            Lng = app.getLatLng().longitude;
        }
        // Two fixed decimals, e.g. 45 formats as "45.00"; it must exist before creatTask or
        // showPayWindow formats an amount.
        df = new DecimalFormat("######0.00");
        initview();
        // Registered after the views are bound, since onEvent rebuilds the list views and onpayEnd
        // finishes the activity.
        EventBus.getDefault().register(this);
    }

    private void initview() {
        // CameraUtils reports picked or taken images through finishListner and relies on this
        // activity forwarding its activity and permission results to it.
        cameraUtils = new CameraUtils(RequestPersonActivity.this);
        //创建size为0的list，不能为null
        datas = new ArrayList<>();
        // Three columns of thumbnails.
        photoView.setLayoutManager(new GridLayoutManager(this, 3));
        photoView.addItemDecoration(new mDividerItemDecoration(this, 10, getResources().getColor(R.color.bg_white)));
        bmpadapter = new BaseQuickAdapter<Bitmap, BaseViewHolder>(R.layout.item_published_grida) {
            @Override
            protected void convert(BaseViewHolder helper, Bitmap item) {
                helper.setImageBitmap(R.id.iv_image, item);
                helper.setOnClickListener(R.id.bt_del, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
            }
        };
        photoView.setAdapter(bmpadapter);
        gridViewAddImgesAdpter = new GridViewAddImgesAdpter(datas, this);
        // The grid's add cell either opens the album after a storage permission check or the
        // camera, and delete removes the bitmap held by cameraUtils.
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

        // Receives cameraUtils' current bitmap list and hands it to the grid adapter, whose data
        // creatTask later encodes.
        cameraUtils.setFinishlistner(new CameraUtils.finishListner() {
            @Override
            public void finish(ArrayList datas) {
                gridViewAddImgesAdpter.notifyDataSetChanged(datas);
            }
        });
        photolist.setAdapter(gridViewAddImgesAdpter);
        // Checked before the listener below is attached, so it does not fire; manner already
        // starts at 2 to match radio3.
        radioButton.setChecked(true);


        linearLayoutManager = new CustomLinearLayoutManager(this);
        // With scrolling off, listView's height alone decides how many rows show; setNewMapData
        // and the expand toggle set it in 32dp steps.
        linearLayoutManager.setScrollEnabled(false);
        listView.setLayoutManager(linearLayoutManager);
        adapter = new BaseQuickAdapter<AddobjBean, BaseViewHolder>(R.layout.item_add_bean) {
            @Override
            protected void convert(BaseViewHolder helper, final AddobjBean item) {
                helper.setText(R.id.pro_name, item.name);
                helper.setText(R.id.pro_amount, String.valueOf(item.amount));
                // Raises the count on the bean shared with map, re-puts it under its name, then
                // rebuilds rows from map.
                helper.setOnClickListener(R.id.add_one, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        item.amount = item.amount + 1;
                        map.put(item.name, item);
                        setNewMapData(map);
                    }
                });
                helper.setOnClickListener(R.id.reduce_one, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reaching zero drops the type from map so its row disappears; e.g. amount
                        // 1 becomes 0 and the row is removed.
                        item.amount = item.amount - 1;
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
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio1) {
                    manner = 1;
                    end_fare_layout.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.radio2) {
                    manner = 0;
                    end_fare_layout.setVisibility(View.GONE);
                } else if (checkedId == R.id.radio3) {
                    manner = 2;
                    end_fare_layout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Reads the form, stops at the first failed check with a toast, fills addTaskBean and posts
     * it; checks run in the order wage, both times, time gap, description, worker types, address.
     */
    private void creatTask() {
        String memo = memoText.getText().toString();
        String starttime = startTime.getText().toString();
        String end_time = end_time_text.getText().toString();
        String money = totalmoney.getText().toString();
        // An empty or non-numeric amount (e.g. a lone ".") returns here before any other check.
        if (money.equals("")) {
            ToastShow.show(RequestPersonActivity.this, "请输入总工资", 1000);
            return;
        } else {
            try {
                // Kept in a field because showPayWindow needs the parsed total if the server asks
                // for payment.
                allmoney = Double.parseDouble(money);
            } catch (NumberFormatException e) {
                ToastShow.show(RequestPersonActivity.this, "金额格式不正确", 1000);
                return;
            }
        }

        // Both texts are filled only by the date picker's confirm callback, which also sets
        // startDate and endDate.
        if (starttime.equals("") ||end_time.equals("")) {
            ToastShow.show(RequestPersonActivity.this, "请选择开始时间和结束时间", 1000);
            return;
        }
        // Compares the picker-set dates rather than the shown text; any result other than 2 blocks
        // submission.
        if (TimeUtils.comPile2Date(startDate,endDate)!=2){
            ToastShow.show(RequestPersonActivity.this, "结束时间必须在开始时间30分钟后", 1000);
            return;
        }
        addTaskBean.setStartTime(starttime);
        addTaskBean.setEndTime(end_time);

        if (memo.equals("")) {
            ToastShow.show(RequestPersonActivity.this, "请输入需求描述", 1000);
            return;
        } else {
            addTaskBean.setMemo(memo);
            if (money.equals("")) {
                ToastShow.show(RequestPersonActivity.this, "请输入总工资", 1000);
                return;
            } else {
                addTaskBean.setMoney(money);
                if (list.size() == 0) {
                    ToastShow.show(RequestPersonActivity.this, "请选择人员类型", 1000);
                    return;
                } else {
                    if (!IschooseAddress) {
                        ToastShow.show(RequestPersonActivity.this, "请选择地址", 1000);
                        return;
                    }
                    // The picked place name is always the base, and non-empty detail text is
                    // appended with no separator, e.g. "A" plus "Room 3" gives "ARoom 3".
                    String detailAddress = address_text_detail.getText().toString().trim();
                    addTaskBean.setLocationdesc(addressText.getText().toString());
                    if (!detailAddress.equals("")){
                        String location =addTaskBean.getLocationdesc()+detailAddress;
                        addTaskBean.setLocationdesc(location);
                    }

                    // The same list instance shown in listView is sent, so the counts match what
                    // the user sees.
                    addTaskBean.task = list;
                    // Only manner 1 carries a prepayment of 30% of the wage, e.g. "200" gives
                    // "60.00"; every other manner sends "0".
                    if (manner == 1) {
                        addTaskBean.setPrepay(df.format(Double.parseDouble(money) * 0.3));
                    }else {
                        addTaskBean.setPrepay("0");
                    }
                    addTaskBean.setManner(manner);
                    String subjson = new Gson().toJson(addTaskBean);
                    Logger.e(subjson);
                    ArrayList<String> imgs = new ArrayList<>();
                    // Each attached bitmap is Base64-encoded and sent as its own string next to
                    // the JSON.
                    ArrayList<Bitmap> data = (ArrayList<Bitmap>) gridViewAddImgesAdpter.getDatas();
                    Logger.e(data.size()+"");
                    for (int i = 0; i < data.size(); i++) {
                        imgs.add(ImageUtils.bitmapToBase64(data.get(i)));
                    }
                    Logger.e(imgs.size()+"");
                    // The dialog stays up until addtaskcallback runs either of its branches.
                    builder.showLoadingDialog();
                    GetServer.AddTask(uid, app.getUserBean().getToken(), app.getUserBean().getNickname(), app.getUserBean().getUsername(), subjson, imgs, addtaskcallback);
                }
            }
        }

    }


    /**
     * Returns the index of the first element with an equal id, or 0 when none matches, so a result
     * of 0 alone does not tell a match from no match.
     */
    private int getSamePosition(ArrayList<AddobjBean> list, AddobjBean b) {
        for (int i = 0; i < list.size(); i++) {
            if (b.id == list.get(i).id) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Flattens map into a new list via Utils.setToList, shows it collapsed and sizes listView at
     * 32dp per row for at most two rows; e.g. three types give 64dp with the expand bar shown, one
     * type 32dp with it hidden, none gives 0.
     */
    public void setNewMapData(HashMap map) {
        list = (ArrayList<AddobjBean>) Utils.setToList(map);
        isexpanded = false;
        expandimg.setSelected(false);
        adapter.setNewData(list);
        ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
        if (list.size() > 2) {
            layoutParams.height = Utils.dip2px(this, 32 * 2);
            expandlayout.setVisibility(View.VISIBLE);
        } else {
            layoutParams.height = Utils.dip2px(this, 32 * list.size());
            expandlayout.setVisibility(View.GONE);
        }
        listView.setLayoutParams(layoutParams);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick({R.id.back_btn, R.id.choose_person_layout, R.id.choose_address_layout, R.id.choose_start_time, R.id.to_expand_listview, R.id.submit_btn, R.id.action_layout, R.id.choose_end_time})
    public void doClick(View v) {
        if (v == back) {
            finish();
        } else if (v == choosePerson) {
            Intent intent = new Intent(this, ActivityCategories.class);
            intent.putExtra("Tid", tid);
            // Chosen types are added in onEvent when a CHOOSE_CATEGORY_RESULT message arrives;
            // request code 1008 has no branch of its own in onActivityResult.
            startActivityForResult(intent, 1008);
        } else if (v == chooseStarttime) {
            DatePickDialog pd = createDatePicker("开始时间", startTime);
            if (pd != null) {
                pd.show();
            }
        } else if (v ==choose_end_time) {
            DatePickDialog pd = createDatePicker("结束时间", end_time_text);
            if (pd != null) {
                pd.show();
            }
        } else if (v == chooseAddress) {
            Intent intent5 = new Intent(this, SearcMapAddActivity.class);
            // The map picker opens at the Lat, Lng and city chosen in onCreate.
            intent5.putExtra("lng", Lng).putExtra("lat", Lat).putExtra("city", city);
            startActivityForResult(intent5, CoderManager.CHOOSE_SITE_IN_COM_REQUEST);
        } else if (v == expandlayout) {
            // Toggles between full height at 32dp per row and two rows; e.g. five rows expand to
            // 160dp and collapse to 64dp.
            ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
            if (!isexpanded) {
                layoutParams.height = Utils.dip2px(this, 32 * list.size());
                listView.setLayoutParams(layoutParams);
            } else {
                layoutParams.height = Utils.dip2px(this, 32 * 2);
                listView.setLayoutParams(layoutParams);
            }
            isexpanded = !isexpanded;
            expandimg.setSelected(isexpanded);
        } else if (v == submit) {
            creatTask();
        } else if (v == actionlayout) {
            // Opens the join screen and closes this one.
            Intent it = new Intent(this, JoinPersonActivity.class);
            startActivity(it);
            finish();
        }
    }


    //------------------网络回调--------------------

    private StringCallback addtaskcallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            builder.dismissDialog();
            Logger.e(e.toString());
        }

        @Override
        public void onResponse(String response, int id) {
            builder.dismissDialog();
            Logger.e(response);
            // Only code 0 moves on to the order detail; 8 starts payment for the returned Oid, 3
            // offers to open CertificateActivity, 9 is only logged, and 2 or any other code shows
            // the server msg.
            int code = FastJsonUtil.getNoteInteger(response, "code");
            String msg = FastJsonUtil.getNoteString(response, "msg");
            if (code == 0) {
                ToastShow.show(RequestPersonActivity.this, "发布订单成功", 1000);
                String oid = FastJsonUtil.getNoteString(response, "Oid");
                Intent intent = new Intent(RequestPersonActivity.this, OrderDetailActivity.class);
                // Oid must be an integer string here, since Integer.parseInt throws on anything
                // else.
                intent.putExtra("Oid", Integer.parseInt(oid));
                startActivity(intent);
                finish();
            } else if (code == 8) {
                Logger.e(response);
                // Kept for getRousePay and payWallet, which both pay this order.
                payoid = FastJsonUtil.getNoteString(response, "Oid");
                showPayWindow();
            } else if (code == 9) {
                Logger.e("余额支付");
            } else if (code == 2) {
              ToastShow.show(RequestPersonActivity.this, msg, 1000);
            } else if (code == 3) {
                final Mydialog mydialog = new Mydialog(RequestPersonActivity.this, "您没有实名认证，要前去实名认证吗", "确定");
                mydialog.setClicklistener(new Mydialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm() {
                        Intent intent =new Intent(RequestPersonActivity.this,CertificateActivity.class);
                        startActivity(intent);
                        mydialog.dismiss();
                    }

                    @Override
                    public void doCancel() {
                        mydialog.dismiss();
                    }
                });
                mydialog.show();
            } else {
                ToastShow.show(RequestPersonActivity.this, msg, 1000);

            }
        }
    };

    @Override
    protected void onDestroy() {
        // Unregisters so EventBus keeps no reference to the finished activity.
        super.onDestroy();
        Logger.e("activity destroyed");
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Address result: a null intent, e.g. the picker closed without choosing, leaves the
        // address unset; absent coordinates default to 0.0.
        if (requestCode == CoderManager.CHOOSE_SITE_IN_COM_REQUEST) {
            if (data == null) {
                return;
            }
            IschooseAddress = true;
            String cy = data.getStringExtra("city");
            double lon = data.getDoubleExtra("lon", 0.0);
            double lat = data.getDoubleExtra("lat", 0.0);
            String selectName = data.getStringExtra("name");
            addTaskBean.setCity(cy);
            addTaskBean.setLocationdesc(selectName);
            addTaskBean.setLocationLat(String.valueOf(lat));
            addTaskBean.setLocationLon(String.valueOf(lon));
            addressText.setText(selectName);
        } else if(requestCode==CoderManager.PASSWORD){
            if (data == null) {
                return;
            }
            String password = data.getStringExtra("password");
            builder.showLoadingDialog();
           GetServer.payWallet(app.getUserBean().getId(),payoid, app.getUserBean().getToken(), password, payamount, "0","0", paycwalletcallback);

        } else {
            cameraUtils.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Builds a minute-precision picker whose title also decides, on confirm, whether startDate or
     * endDate is set; the accepted date is written into resulttext as yyyy-MM-dd HH:mm.
     */
    public DatePickDialog createDatePicker(final String title, final TextView resulttext) {
        DatePickDialog dialog = new DatePickDialog(this);
        //设置上下年分限制
        long after = new Date().getTime() + 30 * 60 * 1000;
        // Earliest selectable moment is now plus 30 * 60 * 1000 = 1,800,000 ms.
        Date earliest = new Date(after);
        dialog.setYearLimt(20);
        //设置标题
        dialog.setStartDate(earliest);
        dialog.setTitle(title);
        //设置类型
        dialog.setType(DateType.TYPE_YMDHM);
        //设置消息体的显示格式，日期格式
        dialog.setMessageFormat("MM-dd HH:mm");
        //设置选择回调
        dialog.setOnChangeLisener(null);
        //设置点击确定按钮回调
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                // The chosen date is checked against the current time: 2 accepts it, 3 shows the
                // 30-minute message, any other value asks to pick again; texts and dates change
                // only on acceptance.
                int isfull = TimeUtils.comPile2Date(new Date(), date);
                if (isfull == 2) {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    // The title string decides which date is set, so it must equal the one doClick
                    // passes for the start picker.
                    if (title.equals("开始时间")) {
                        startDate=date;
                    }else {
                        endDate=date;
                        // Adds 24 * 60 * 60 * 1000 ms to show a deadline one day after the end;
                        // e.g. an end at 18:30 shows 18:30 on the following day in end_pay_time.
                        long endtime = date.getTime() + 24 * 60 * 60 * 1000;
                        Date afterDate = new Date(endtime);
                        end_pay_time.setText(format.format(afterDate));

                    }
                    resulttext.setText(format.format(date));
                } else if (isfull == 3) {
                    ToastShow.show(RequestPersonActivity.this, "开始时间必须在30分钟以后", 1000);

                } else {
                    ToastShow.show(RequestPersonActivity.this, "请重新选择" + title, 1000);
                }

            }
        });
        return dialog;
    }

  /**
   * Two-decimal formatter created in onCreate; used for the prepay in creatTask and the amount in
   * showPayWindow.
   */
  DecimalFormat df ;
    /**
     * Runs on the main thread because it updates views. A CHOOSE_CATEGORY_RESULT message carries
     * an AddobjBean: a name already in map raises the stored bean's amount by one and drops the
     * incoming bean, otherwise the incoming bean is stored as is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Message message) {
        if (message == null) {
            return;
        }
        if (message.what == CoderManager.CHOOSE_CATEGORY_RESULT) { //选择接人部分
            AddobjBean bean = (AddobjBean) message.obj;
            if (map.containsKey(bean.name)) {
                AddobjBean addobj = map.get(bean.name);
                addobj.amount++;
                map.put(bean.name, addobj);
            } else {
                map.put(bean.name, bean);
            }
            setNewMapData(map);
        }
    }
    /**
     * Every posted String reaches this; only "paysucced" closes the screen, all others are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onpayEnd(String s){
        if (s==null)return;
        if (s.equals("paysucced")){
            finish();
        }
    }

    /**
     * Answer to getRousePay: on code 0, paytype 0 passes the "info" string to PayAli and paytype 1
     * parses the whole response into weixinBean for PayWecaht; non-zero codes are only logged.
     */
    private StringCallback payCallback=new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Logger.e(e.getMessage());
        }

        @Override
        public void onResponse(String response, int id) {
            Logger.e(response);
            int code=FastJsonUtil.getNoteInteger(response,"code");
            if (code==0){
                String info=FastJsonUtil.getNoteString(response,"info");
                if (paytype==0){
                    PayAli payAli = new PayAli(RequestPersonActivity.this);
                    payAli.payalipay(info);
                }else if (paytype==1){
                    weixinBean bean=new Gson().fromJson(response,weixinBean.class);
                    PayWecaht payWecaht=new PayWecaht(RequestPersonActivity.this);
                    payWecaht.sendReq(bean);
                }
            }else{
                String msg=FastJsonUtil.getNoteString(response,"msg");
                Logger.e(msg);
            }
        }
    };

    /**
     * Requests storage permission with request code 1 when it is missing, otherwise opens the
     * album; the permission result is forwarded to cameraUtils.
     */
    public void toSelectPic() {
        String[] mPermissionList = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, mPermissionList, 1);
        } else {
            cameraUtils.selectFromAlbum();

        }
    }

    public void toTakePhoto() {
        cameraUtils.openCamera();
    }

    /**
     * Bottom dialog for paying order payoid. The amount shown is 30% of allmoney for manner 1, the
     * full total for manner 0 and 0 otherwise; e.g. 200 with manner 1 shows "60.00".
     */
    public void showPayWindow(){
        final Dialog popupWindow = new Dialog(RequestPersonActivity.this, R.style.DhDialogStyle);
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.bottom_pay_type, null);
        popupWindow.setContentView(layout);
        Window window = popupWindow.getWindow();
        window.setGravity(Gravity.BOTTOM);
        RadioGroup radioGroup = (RadioGroup) layout.findViewById(R.id.radio_group_type);
        radioGroup.check(R.id.pay_ali);
        // Reset to match the pre-checked option, because the listener below is attached after
        // check and does not fire for it.
        paytype = 0;
       TextView  pay_money_text= (TextView) layout.findViewById(R.id.pay_money_text);
       double payall=0;
       if (manner==1){
           payall=allmoney*0.3;
       }else if (manner==0){
           payall=allmoney;
       }

        final String paymoney=df.format(payall);
        pay_money_text.setText(paymoney);
        layout.findViewById(R.id.tips_layout).setVisibility(View.GONE);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.pay_ali:
                        paytype = 0;
                        break;
                    case R.id.pay_wx:
                        paytype = 1;
                        break;
                    case R.id.pay_wallet:
                        paytype = 2;
                        break;
                }
            }
        });

        ImageButton payButton = (ImageButton) layout.findViewById(R.id.pay_submit);
        ImageButton closeButton = (ImageButton) layout.findViewById(R.id.close_btn);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        payButton.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                switch (paytype) {
                    case 0:
                        GetServer.getRousePay(uid, app.getUserBean().getToken(), payoid, String.valueOf(paytype), payCallback);
                        popupWindow.dismiss();
                        break;
                    case 1:
                        GetServer.getRousePay(uid, app.getUserBean().getToken(), payoid, String.valueOf(paytype), payCallback);
                        popupWindow.dismiss();
                        break;
                    case 2:
                        // Fixed here so onActivityResult pays the amount shown in this dialog.
                        payamount=paymoney;
                        // Without a payment password set, the toast shows for a second before the
                        // password setup screen opens, and no wallet payment starts.
                        if (!app.getUserBean().getPaymentCode()) {
                            ToastShow.show(RequestPersonActivity.this, "还没有设置支付密码", 1000);
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    Intent intent = new Intent(RequestPersonActivity.this, EditPayPassActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
                                    startActivity(intent);
                                }
                            }, 1000);

                        } else {
                            // The entered password comes back in onActivityResult under
                            // CoderManager.PASSWORD.
                            Intent intent = new Intent(RequestPersonActivity.this, PasswordActivity.class);
                            startActivityForResult(intent, CoderManager.PASSWORD);
                        }

                        popupWindow.dismiss();
                        break;
                }
            }
        });


        // Only the close or pay buttons dismiss the dialog.
        popupWindow.setCanceledOnTouchOutside(false);
        popupWindow.getWindow().setWindowAnimations(R.style.Dialog_anim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = -80; // 新位置Y坐标
        // Width is the screen minus 20 px; height comes from measuring the layout with a 0
        // (unspecified) spec.
        lp.width = getResources().getDisplayMetrics().widthPixels - 20; // 宽度
        layout.measure(0, 0);
        lp.height = layout.getMeasuredHeight(); // 高度
        lp.alpha = 9.0f;
        window.setAttributes(lp);
        popupWindow.show();

    }


    /**
     * Answer to payWallet: code 0 closes the screen, any other code shows the server msg.
     */
    private StringCallback paycwalletcallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            builder.dismissDialog();
            Logger.e(e.getMessage());
        }

        @Override
        public void onResponse(String response, int id) {
            builder.dismissDialog();
            Logger.e(response);
            int code = FastJsonUtil.getNoteInteger(response, "code");
            String msg = FastJsonUtil.getNoteString(response, "msg");
            if (code == 0) {
               finish();
            } else {
                ToastShow.show(RequestPersonActivity.this, msg, 1000);

            }
        }
    };
    /**
     * Permission results, including request code 1 from toSelectPic, are forwarded to cameraUtils.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        cameraUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
