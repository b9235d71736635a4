/*
 * Builds and submits a service request from a form with a description, a start time, a map-picked
 * address, up to nine photos and an optional voice clip. Submitting checks the three required text
 * fields. It then either sends at once with no images, or runs CompressPicture in the background,
 * uploads the compressed local files through the presenter, and sends from showUploadFilesSuccess
 * with the returned image URLs. The presenter answers through the showXxx view callbacks, and a
 * successful post triggers a notify-users request and closes the screen. Values from other screens
 * arrive through onActivityResult and EventBus, so the form state lives in fields shared by all
 * these paths.
 */
package com.hh.ggr.ui.home.push;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hh.ggr.R;
import com.hh.ggr.app.MyApplication;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.manager.CoderManager;
import com.hh.ggr.model.contract.UserContract;
import com.hh.ggr.presenter.order.RequestNeedsPresenter;
import com.hh.ggr.ui.home.bean.ConfigInfo2;
import com.hh.ggr.ui.home.bean.UpLoadInfo;
import com.hh.ggr.ui.home.listener.SelectTimeListener;
import com.hh.ggr.ui.home.listener.SendVocieCallBack;
import com.hh.ggr.ui.home.pop.DataPickPopWindow;
import com.hh.ggr.ui.home.pop.SendVoicePop;
import com.hh.ggr.ui.home.push.dialog.ChoosePayWayDialog;
import com.hh.ggr.ui.home.push.dialog.PayDialogFragment;
import com.hh.ggr.ui.map.SearcMapAddActivity;
import com.hh.ggr.ui.mine.activity.PrivacyActivity;
import com.hh.ggr.ui.mine.vip.ProtocolActivity;
import com.hh.ggr.ui.order.activity.OrderNeedsDetailActivity;
import com.hh.ggr.ui.order.bean.AudioBean;
import com.hh.ggr.ui.order.bean.PushSuccessBean;
import com.hh.ggr.ui.tag.bean.AddobjBean;
import com.hh.ggr.util.Engine;
import com.hh.ggr.util.FileUtil;
import com.hh.ggr.util.PermissionUtil;
import com.hh.ggr.util.SharedPreferencesUtil;
import com.hh.ggr.util.SoundHelp;
import com.hh.ggr.util.StatusBarUtil;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.view.LoadingDialogBuilder;
import com.hh.ggr.view.multi_image_selector.MultiImageSelectorActivity;
import com.hh.ggr.view.voice.MediaRecorderButton;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is its own listener for the time picker, the presenter view contract, the voice
 * recorder, the password dialog and the pay-type dialog, so each of those components calls back
 * into methods declared here.
 */
public class RequestNeedsActivity extends BaseActivity<RequestNeedsPresenter, BaseBean> implements SelectTimeListener, UserContract.RequestNeedsView, SendVocieCallBack, PayDialogFragment.OnEditResuleListener, ChoosePayWayDialog.SendPayTypeCallBack {

    @BindView(R.id.tv_needs)
    TextView tv_needs;
    @BindView(R.id.send_auto)
    TextView sendAuto;
    @BindView(R.id.choose_start_time)
    RelativeLayout chooseStartTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_voice_time)
    TextView tvVoiceTime;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.memo_editText)
    EditText memoEditText;
    @BindView(R.id.pic_layout)
    LinearLayout picLayout;

    @BindView(R.id.btn_play_voice)
    TextView btnPlayVoice;
    @BindView(R.id.btn_delete_voice)
    TextView btnDeleteVoice;
    @BindView(R.id.btn_li_address)
    LinearLayout btnLiAddress;
    @BindView(R.id.img_voice)
    ImageView imgVoice;
    @BindView(R.id.pic_scrollview)
    HorizontalScrollView picScrollView;
    @BindView(R.id.submit_btn)
    TextView submitBtn;
    @BindView(R.id.btn_voice)
    MediaRecorderButton btnSendVoice;

    @BindView(R.id.li_send_voice)
    LinearLayout liSendVoice;

    @BindView(R.id.rl_person_request)
    RelativeLayout rlPersonRequest;

    @BindView(R.id.li_content2)
    LinearLayout liContent2;

    @BindView(R.id.title_text)
    TextView titleText;


    /**
     * Street or place name from the site picker; shown in tvAddress and sent as "street".
     */
    private String des;
    /**
     * Latitude, like lon below, is boxed and stays null until the app's location or the site
     * picker sets it, so createTask can send null coordinates.
     */
    private Double lat;
    private CompressPicture compressPicture;

    @Override
    public int getLayoutId() {
        return R.layout.activity_request_needs;
    }

    private MyApplication app;
    private LayoutInflater inflater;
    /**
     * Output of the latest compression run, rebuilt from scratch by each
     * CompressPicture.doInBackground.
     */
    private List<File> files;
    /**
     * Selected images in display order. An entry starting with "https" is a remote URL and any
     * other entry is a local file path. Index i here matches child i of picLayout.
     */
    private List<String> hasPicPaths;
    private SoundHelp soundHelp;
    private Double lon;
    private String city;
    /**
     * Recording length in seconds, shown on the play button and sent as a string.
     */
    private int audioDuration;
    /**
     * Local path of the current recording; empty means no clip, which showAudioSuccess checks
     * before keeping an upload URL.
     */
    private String audioFile = "";

    @Override
    protected void initView() {
        // Binding must come first because every view field used below is null until ButterKnife
        // fills it.
        ButterKnife.bind(this);
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.title));
        // Registration lets onEvent and onPayEnd receive posts; onDestroy unregisters to match.
        EventBus.getDefault().register(this);

        titleText.setText("发布需求");

        builder = new LoadingDialogBuilder(this, getString(R.string.loading));
        app = MyApplication.getInstance();
        // The presenter is attached before any request so its results can reach the showXxx
        // callbacks.
        mPresenter = getPresenter();
        mPresenter.attachView(this, getApplicationContext());

        hasPicPaths = new ArrayList<>();
        inflater = LayoutInflater.from(this);
        soundHelp = new SoundHelp(this);
        btnSendVoice.setActivity(this);

        // The popup drives the record button and reports finished clips to sendVoice through the
        // callback set next.
        sendVoicePop = new SendVoicePop(this, liSendVoice, btnSendVoice, tvVoiceTime, sendAuto, imgVoice);
        sendVoicePop.setCallBack(this);
        // Must run after app and inflater are assigned, since initData reads the location from app
        // and drawHasPicture inflates tiles.
        initData();


        // The span offsets below are character positions in this text. The end-exclusive ranges
        // 21–27, 28–34 and 35–41 each cover one bracketed agreement title, brackets included.
        // Editing the text moves the titles, and every pair of offsets must then be updated.
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append("点击立即支付表示您已阅读并同意广告侠app《用户协议》,《保险协议》及《隐私条款》");
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(RequestNeedsActivity.this, ProtocolActivity.class);
                // The two ProtocolActivity links differ only in this "type" extra, "1" here and
                // "2" in the next span.
                intent.putExtra("type", "1");
                startActivity(intent);
            }
        }, 21, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(RequestNeedsActivity.this, ProtocolActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
            }
        }, 28, 34, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(RequestNeedsActivity.this, PrivacyActivity.class);
                startActivity(intent);
            }
        }, 35, 41, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        // Each range gets its own color span object, because setting the same span instance again
        // on a Spannable moves it instead of adding a copy.
        ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#2E7BFD"));
        style.setSpan(span1, 21, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#2E7BFD"));
        style.setSpan(span2, 28, 34, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan span3 = new ForegroundColorSpan(Color.parseColor("#2E7BFD"));
        style.setSpan(span3, 35, 41, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


    }

    private String careerCode = "";
    private String workType = "";
    private String workTypeId = null;
    private String workTypeCagt = "";
    private LoadingDialogBuilder builder;
    private String audio = "";
    private int personNum = 1;
    private int days = 1;
    private int chooseType = 4;
    private String selectsolutionCode;
    private boolean isPlay;
    private double insMoney;
    private DataPickPopWindow pickPopWindow;
    private boolean isSelect;
    private ConfigInfo2.PricesBean pricesBean;
    private List<AddobjBean> addData;
    private ConfigInfo2.InsuranceBean info;
    private int selectInsuranceMoney;
    private int payType = 1;
    private PayDialogFragment payDialogFragment;
    private String password;
    private int oid;
    private String province;
    private String district;
    private String contactName;
    private String targetUid;
    private double momeMoney;
    private double payMoney;
    private CountDownTimer countDownTimer;
    private SendVoicePop sendVoicePop;
    private boolean isAgreement = true;


    /**
     * One handler serves five views, and the view id picks the branch.
     */
    @OnClick({R.id.btn_delete_voice, R.id.btn_li_address, R.id.btn_play_voice, R.id.choose_start_time, R.id.submit_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_delete_voice:
                // Deleting restores the record button and clears all three audio fields. The next
                // submit then sends an empty audio and a duration of 0, and a late upload result
                // is dropped by showAudioSuccess.
                btnDeleteVoice.setVisibility(View.GONE);
                btnPlayVoice.setVisibility(View.GONE);
                btnSendVoice.setVisibility(View.VISIBLE);
                audioDuration = 0;
                audio = "";
                audioFile = "";
                break;
            case R.id.btn_li_address:
                Intent intent = new Intent(RequestNeedsActivity.this, SearcMapAddActivity.class);
                intent.putExtra("lng", lon)
                        .putExtra("lat", lat)
                        .putExtra("city", city);
                // The picker gets the current coordinates and city as its start point; its reply
                // arrives in onActivityResult under this request code.
                startActivityForResult(intent, CoderManager.CHOOSE_SITE_IN_COM_REQUEST);
                break;
            case R.id.btn_play_voice:
                // isPlay toggles between play and stop. Playback starts only once sendVoice has
                // created countDownTimer, so nothing plays before a clip has been recorded.
                if (!isPlay) {
                    isPlay = true;
                    if (countDownTimer != null) {
                        countDownTimer.start();
                        // Timer and player run side by side. On completion the countdown is
                        // cancelled and the label resets to the full duration, e.g. 12”.
                        soundHelp.play(audioFile, new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                isPlay = false;
                                if (countDownTimer != null) {
                                    countDownTimer.cancel();
                                    btnPlayVoice.setText(audioDuration + "”");
                                }
                            }
                        });
                    }
                } else {
                    // Stopping mid-clip resets the label the same way natural completion does.
                    isPlay = false;
                    soundHelp.stopVoice();
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        btnPlayVoice.setText(audioDuration + "”");
                    }
                }
                break;
            case R.id.choose_start_time:
                // The picker reports the choice through getTime, because this activity is passed
                // as its listener.
                pickPopWindow = new DataPickPopWindow(RequestNeedsActivity.this, this, true);
                pickPopWindow.setTitle("开始时间", 0);
                pickPopWindow.show();
                break;

            case R.id.submit_btn:
                // Checks run in the order needs, time, address, and the first empty one shows a
                // toast and stops submission. tvStartTime and tvAddress only get text from getTime
                // and from the site picker result.
                if (TextUtils.isEmpty(tv_needs.getText().toString().trim())) {
                    ToastShow.show(getApplicationContext(), "请输入需求描述");
                    return;
                }

                if (TextUtils.isEmpty(tvStartTime.getText().toString().trim())) {
                    ToastShow.show(getApplicationContext(), "请选择时间");
                    return;
                }
                if (TextUtils.isEmpty(tvAddress.getText().toString().trim())) {
                    ToastShow.show(getApplicationContext(), "请选择地址");
                    return;
                }

                // With photos, compression and upload come first and the order is sent later from
                // CompressPicture or showUploadFilesSuccess. With no photos, the order is sent now
                // with an empty image list.
                if (hasPicPaths.size() > 0) {
                    compressPicture = new CompressPicture();
                    compressPicture.execute();
                } else {
                    createTask(new ArrayList<>());
                }
                break;

        }
    }

    /**
     * Every form field is read at call time, so the order carries whatever the form holds when the
     * upload chain finishes. The image list is serialized to one JSON array string, e.g. two URLs
     * become an array of two strings.
     */
    private void createTask(List<String> hasPicPathString) {

        // build bean
        Map<String, Object> params = new HashMap<>();
        // Credentials come from shared preferences, and missing values are sent as null.
        params.put("uid", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "user_id", null));
        params.put("token", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "token", null));
        // This is the raw value from getTime, not the formatted text shown on screen.
        params.put("startTime", time);
        params.put("lon", lon);
        params.put("lat", lat);
        params.put("province", province);
        params.put("city", city);
        params.put("district", district);
        params.put("street", des);
        params.put("needs", tv_needs.getText().toString().trim());
        params.put("desc", memoEditText.getText().toString().trim());
        params.put("img", new Gson().toJson(hasPicPathString));
        params.put("audio", audio);

        params.put("audioDuration", "" + audioDuration);

        Log.i(TAG, "=========createTask: " + new Gson().toJson(params));
        // The dialog is closed by showDataSuccess or showDataError.
        builder.showLoadingDialog();
        mPresenter.requestNeeds(params);
    }

    @Override
    public void showDataSuccess(BaseBean datas) {
        super.showDataSuccess(datas);
        // Closes the loading dialog that createTask opened.
        builder.dismissDialog();

        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "user_id", null));
        params.put("token", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "token", null));
        params.put("oid", time);
    }

    @Override
    public void showNeedsDataSuccess(PushSuccessBean bean) {
        // Kept for onPayEnd, which opens this order's detail screen.
        oid = bean.getOid();
        // A second request is built from the new order id so the presenter can trigger
        // notifications for this order. The screen closes right after, without waiting for that
        // request's result.
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "user_id", null));
        params.put("token", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "token", null));
        params.put("oid", bean.getOid());

        System.out.println("####触发通知业务接口参数=" + params.toString());
        mPresenter.requestNotifyUsers(params);
        System.out.println("#####触发通知成功");

        ToastShow.show(getApplicationContext(), "发布成功");
        finish();
    }

    @Override
    public void showDataError(String message) {
        // Errors from any presenter request end here: the message is shown as-is and the loading
        // dialog is closed.
        super.showDataError(message);
        ToastShow.show(getApplicationContext(), message);
        builder.dismissDialog();
    }

    @Override
    public void showAudioSuccess(AudioBean bean) {
        // Answers the voice upload started in sendVoice. The URL is kept only while audioFile is
        // non-empty, so a clip deleted during upload leaves audio empty.
        if (bean != null && !TextUtils.isEmpty(audioFile)) {
            audio = bean.getUrl();
        }
    }

    @Override
    public void showUploadFilesSuccess(UpLoadInfo bean) {
        // Answers the upload of compressed local photos. The remote entries of hasPicPaths are
        // appended after the returned URLs, e.g. two uploaded and one remote image give three URLs
        // with the remote one last. A missing result shows a failure toast and sends no order.
        if (bean != null && bean.getUrls() != null) {
            List<String> urls = bean.getUrls();
            for (String url : hasPicPaths) {
                if (url.substring(0, 5).equals("https")) {
                    urls.add(url);
                }
            }
            createTask(urls);
        } else {
            ToastShow.show(getApplicationContext(), "发布失败，请稍后重试");
        }
    }


    private void getIntentData() {
        if (getIntent() != null) {
            // The order id defaults to 0 when the launching intent has no "oid" extra.
            oid = getIntent().getIntExtra("oid", 0);
            workTypeId = getIntent().getStringExtra("workTypeId");
            workType = getIntent().getStringExtra("workType");
            if (workTypeId != null) {
            }
        }
    }

    private void initData() {
        // Location is taken from the application only if it has one, and the city then comes from
        // preferences with a fixed default city. Without a location, lat, lon and city stay unset.
        if (app.getLatLng() != null) {
            lat = app.getLatLng().latitude;
            lon = app.getLatLng().longitude;
            city = SharedPreferencesUtil.getString(this, "city", "杭州市");
        }
        // The image list is still empty here, so this draws only the add-picture tile.
        drawHasPicture(true, 0);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Message msg) {
        if (msg != null) {
            if (msg.what == CoderManager.CHOOSE_CATEGORY_RESULT) {
                addData = (List<AddobjBean>) msg.obj;
                if (addData != null) {
                    workType = addData.get(0).tname;
                    workTypeId = String.valueOf(addData.get(0).tid);
                }
            }
        }

    }

    //刷新已经选择的图片
    private void drawHasPicture(boolean removeAll, int position) {
        // With removeAll, one tile per image is rebuilt from scratch. Otherwise position is the
        // index just removed from hasPicPaths, and only the existing views are patched. Either way
        // a fresh add tile is appended last while fewer than nine images are held.
        View view;
        if (removeAll) {
            picLayout.removeAllViews();
            for (int i = 0; i < hasPicPaths.size(); i++) {
                view = inflater.inflate(R.layout.image_item_layout, picLayout, false);
                ImageView showIV = (ImageView) view.findViewById(R.id.show_iv);
                // Remote entries load by URL and local ones through a file URI; both are cropped
                // to 200×150.
                if (hasPicPaths.get(i).substring(0, 5).equals("https")) {
                    Picasso.with(this)
                            .load(hasPicPaths.get(i))
                            .resize(200, 150)
                            .centerCrop()
                            .into(showIV);
                } else {
                    Picasso.with(this)
                            .load(Uri.fromFile(new File(hasPicPaths.get(i))))
                            .resize(200, 150)
                            .centerCrop()
                            .into(showIV);
                }

                ImageView deleteIV = (ImageView) view.findViewById(R.id.delete_iv);
                // The tag holds the tile's index, read back on click to remove that index from the
                // list and then patch the views.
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
            // Example: three images plus the add tile make four children. Deleting index 1 removes
            // child 1; two images remain, so the old add tile (the last child) is removed too, and
            // a fresh one is appended below. When nine images drop to eight there was no add tile,
            // hence the check against 8.
            picLayout.removeViewAt(position);
            if (hasPicPaths.size() != 8) {
                picLayout.removeViewAt(picLayout.getChildCount() - 1);
            }
            // Tags are rewritten because a removal shifts later images down one index; with stale
            // tags a later delete would remove the wrong entry.
            for (int i = 0; i < hasPicPaths.size(); i++) {
                view = picLayout.getChildAt(i);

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

        // Nine images is the limit, so at nine no add tile is drawn.
        if (hasPicPaths.size() != 9) {
            View addPicView = inflater.inflate(R.layout.add_picture_item_layout, picLayout, false);
            picLayout.addView(addPicView);
            addPicView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The limit is checked again at click time.
                    if (hasPicPaths.size() >= 9) {
                        Toast.makeText(getApplicationContext(), "最多选择9张图片", Toast.LENGTH_SHORT).show();
                    } else {
                        // The picker opens only when requestPerssions returns true for camera and
                        // storage.
                        if (PermissionUtil.requestPerssions(RequestNeedsActivity.this, CoderManager.MULTIPLE_CODE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            // 调用第三方图片选择器
                            Intent intent = new Intent(RequestNeedsActivity.this, MultiImageSelectorActivity.class);
                            // 是否显示相机
                            intent.putExtra("show_camera", true);
                            // 最大图片选择数量
                            intent.putExtra("max_select_count", (9 - hasPicPaths.size()));
                            // 选择模式
                            intent.putExtra("select_count_mode", MultiImageSelectorActivity.MODE_MULTI);
                            // The result arrives in onActivityResult under SELECT_MORE_IMAGE,
                            // capped to the free slots, e.g. 9 minus 4 held allows 5.
                            startActivityForResult(intent, CoderManager.SELECT_MORE_IMAGE);
                        }
                    }
                }
            });
        }

        // The delay lets the new tiles be laid out first. Scrolling to a large x shows the end of
        // the row, where the add tile sits, because HorizontalScrollView clamps the position to
        // its content width.
        new android.os.Handler().postDelayed(new Runnable() {
            public void run() {
                picScrollView.scrollTo(2000, 0);
            }
        }, 50);
    }

    //压缩图片
    class CompressPicture extends AsyncTask<String, Object, List<File>> {

        /**
         * Written in doInBackground and read in onPostExecute; AsyncTask runs these two in
         * sequence, so the value set in the background is seen afterwards.
         */
        private boolean failed;

        @Override
        protected List<File> doInBackground(String... params) {
            synchronized (this) {
                // Remote entries are skipped. An IOException marks the whole run failed, but the
                // loop still processes the remaining images.
                failed = false;
                files = new ArrayList<>();
                for (int i = 0; i < hasPicPaths.size(); i++) {
                    if (!hasPicPaths.get(i).substring(0, 5).equals("https")) {
                        File file = new File(hasPicPaths.get(i));
                        try {
                            File newFile = new Engine(file, FileUtil.getImageCacheFile(RequestNeedsActivity.this.getApplicationContext())).compressFile();
                            files.add(newFile);
                        } catch (IOException e) {
                            e.printStackTrace();
                            failed = true;
                        }
                    }
                }
                return files;
            }
        }

        @Override
        protected void onPostExecute(List<File> compressedFiles) {
            super.onPostExecute(compressedFiles);
            // Any failure aborts submission, and nothing is uploaded.
            if (failed) {
                builder.dismissDialog();
                ToastShow.show(getApplicationContext(), "图片处理失败，请稍后重试");
                return;
            }
            // If nothing local was compressed because every entry is remote, the path list is
            // sent as the image list.
            if (compressedFiles.size() > 0) {
                // The upload result returns in showUploadFilesSuccess, which sends the order.
                mPresenter.upLoadFile(compressedFiles);
            } else {
                createTask(hasPicPaths);
            }
        }
    }

    // 支付完成关闭这个Activity
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEnd(String msg) {
        // Only the exact string "paysucced" acts: it posts the order-list refresh, opens the
        // detail screen for oid passed as a string, and closes this screen. Other strings are
        // ignored, including the "refresh_order_list" posted here, which this subscriber also
        // receives.
        if (msg != null) {
            if (msg.equals("paysucced")) {
                EventBus.getDefault().post("refresh_order_list");
                Intent intent = new Intent(RequestNeedsActivity.this, OrderNeedsDetailActivity.class);
                intent.putExtra("oid", String.valueOf(oid));
                startActivity(intent);
                finish();
            }
        }

    }


    /**
     * 结束需求录音
     */
    @Override
    public void sendVoice(String voice, int time) {
        // Swaps the record button for the play and delete buttons, and records the clip's duration
        // and path.
        btnDeleteVoice.setVisibility(View.VISIBLE);
        btnPlayVoice.setVisibility(View.VISIBLE);
        btnSendVoice.setVisibility(View.GONE);
        btnPlayVoice.setText(time + "”");
        audioDuration = time;
        audioFile = voice;

        if (voice != null) {
            // 发送语音的接口
            mPresenter.pushVoice(new File(voice));
        }

        // Any older timer is cancelled and replaced, so only one countdown tracks the current
        // clip.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Counts down the clip length in one-second ticks, and the label shows whole remaining
        // seconds by integer division, e.g. 3500 ms left shows 3”. Only the play button starts it.
        countDownTimer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                btnPlayVoice.setText((int) (millisUntilFinished / 1000) + "”");
            }

            @Override
            public void onFinish() {

            }
        };

    }

    /**
     * Raw start time from the picker, sent as "startTime"; null until a time is picked.
     */
    private String time;

    @Override
    public void getTime(String time, String formatTime, int type) {
        // This formatted text is what the submit check tests for emptiness.
        tvStartTime.setText(formatTime);
        this.time = time;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView. The timer is cancelled so it stops updating
        // btnPlayVoice once the activity is gone.
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null) {

            countDownTimer.cancel();
        }
    }


    @Override
    public void onrResultPassword(String tag, String password) {


        // A null password does nothing. Only the "payOrder" tag, the one sendPayType shows the
        // dialog with, starts submission, using the same compress-or-send path as the submit
        // button.
        if (password != null) {

            this.password = password;

            if (tag.equals("payOrder")) {
                if (hasPicPaths.size() > 0) {
                    compressPicture = new CompressPicture();
                    compressPicture.execute();
                } else {
                    createTask(new ArrayList<String>());
                }
            }
        }

    }

    //选择照片回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null data intent is ignored for every request code, and results are matched by
        // requestCode alone.
        if (data != null) {

            // 获取图片的图片结果集
            if (requestCode == CoderManager.SELECT_MORE_IMAGE) {
                ArrayList<String> paths = data.getStringArrayListExtra("select_result");
                // Newly picked paths are appended after the existing ones, and the row is redrawn
                // in full.
                hasPicPaths.addAll(paths);
                drawHasPicture(true, 0);
            } else if (requestCode == CoderManager.CHOOSE_SITE_IN_COM_REQUEST) {
                city = data.getStringExtra("city");
                province = data.getStringExtra("province");
                district = data.getStringExtra("district");
                // Missing coordinates fall back to 0.0.
                lon = data.getDoubleExtra("lon", 0.0);
                lat = data.getDoubleExtra("lat", 0.0);
                des = data.getStringExtra("name");
                tvAddress.setText(des);
            } else if (requestCode == CoderManager.CHOOSE_MINE_FRIEND_RESULT) {

                // The chosen target user's id is stored; contactName below is stored the same way
                // from the address picker.
                targetUid = data.getStringExtra("targetUid");

            } else if (requestCode == CoderManager.CHOOSE_ADDRESS_RESULT) {
                contactName = data.getStringExtra("name");
            }


        }

    }


    /**
     * 选择支付方式之后回调
     */
    @Override
    public void sendPayType(int payType) {
        this.payType = payType;

        // Pay type 3 defers submission until onrResultPassword receives the password. Every other
        // type submits straight away. createTask shows the loading dialog when it sends the order.
        if (payType == 3) {

            // The dialog is shown with the tag "payOrder", which is the only tag onrResultPassword
            // acts on.
            payDialogFragment = new PayDialogFragment();
            payDialogFragment.setOnEditResuleListener(this);
            payDialogFragment.show(getSupportFragmentManager(), "payOrder");
        } else {
            // Same compress-or-send path as the submit button.
            if (hasPicPaths.size() > 0) {
                compressPicture = new CompressPicture();
                compressPicture.execute();
            } else {
                createTask(new ArrayList<String>());
            }
        }
    }
}
