/*
 * Builds and submits a request for items, collecting chosen items, pictures, a voice note, a time
 * window, an address and a memo, and sending them through the presenter. Item counts live in map,
 * keyed by item name, and list is rebuilt from it by setNewMapData for the adapter. Items arrive
 * as an EventBus Message handled by onEvent, and an "oid" extra makes the presenter reload an old
 * order that showRePushOrderSuccess copies into the form. createTask validates the form and
 * serializes taskBean into taskJson. It then submits either directly or after CompressPicture
 * encodes the pictures in the background, and showDataSuccess opens the order detail and closes
 * this screen.
 */
package com.hh.ggr.ui.home.push;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.PermissionChecker;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.hh.ggr.presenter.order.RequestGoodsPresenter;
import com.hh.ggr.ui.home.listener.SelectTimeListener;
import com.hh.ggr.ui.home.listener.SendVocieCallBack;
import com.hh.ggr.ui.home.pop.DataPickPopWindow;
import com.hh.ggr.ui.home.pop.SendVoicePop;
import com.hh.ggr.ui.map.SearcMapAddActivity;
import com.hh.ggr.ui.mine.activity.ProtocolActivity;
import com.hh.ggr.ui.order.activity.OrderDetailActivity;
import com.hh.ggr.ui.order.bean.AddTaskBean;
import com.hh.ggr.ui.order.bean.AudioBean;
import com.hh.ggr.ui.order.bean.RepushOrderBean;
import com.hh.ggr.ui.order.bean.RequestGoodsBean;
import com.hh.ggr.ui.tag.activity.CategoriesActivity;
import com.hh.ggr.ui.tag.bean.AddobjBean;
import com.hh.ggr.util.Engine;
import com.hh.ggr.util.ImageUtils;
import com.hh.ggr.util.PermissionUtil;
import com.hh.ggr.util.SharedPreferencesUtil;
import com.hh.ggr.util.SoundHelp;
import com.hh.ggr.util.TimeUtils;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.util.Utils;
import com.hh.ggr.view.LoadingDialogBuilder;
import com.hh.ggr.view.adapter.LinearLayoutManager.CustomLinearLayoutManager;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;
import com.hh.ggr.view.multi_image_selector.MultiImageSelectorActivity;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RequestThingsActivity extends BaseActivity<RequestGoodsPresenter, BaseBean> implements SelectTimeListener, SendVocieCallBack, UserContract.RequestThingView {

    /**
     * Recreated on each tap of either time row; it reports back through getTime with type 0 for
     * start and 1 for end.
     */
    private DataPickPopWindow pickPopWindow;
    private SendVoicePop sendVoicePop;

    /**
     * True while playback started from this screen runs. It is toggled in doClick and reset by the
     * completion listener, the delete button and onPause.
     */
    private boolean isPlay;
    /**
     * Taken from the application's last known location in initView and left null when there is
     * none; both are passed as extras to the map search screen.
     */
    private Double lat, lng;
    /**
     * Holds the chosen items, keyed by tname, and is what setNewMapData rebuilds list from. A
     * repeated name merges into the existing entry, whose amount is the count.
     */
    private HashMap<String, AddobjBean> map = new HashMap<>();
    /**
     * Derived from map by setNewMapData; the adapter shows it and createTask sends it as the task
     * list.
     */
    private List<AddobjBean> list = new ArrayList<>();
    /**
     * Entries starting with "https" are remote picture URLs; the others are local file paths.
     * Their order matches the picture tiles in picLayout, which end with the add tile.
     */
    private List<String> hasPicPaths;
    /**
     * voice is the local path of the latest recording, and mStartTime and mEndTime are the raw
     * time strings from getTime that createTask parses.
     */
    private String voice, mStartTime, mEndTime, city;
    /**
     * Recording length in seconds; it is sent as the audio duration.
     */
    private int voiceTime;
    private LoadingDialogBuilder builder;

    /**
     * Filled with address fields by onActivityResult or showRePushOrderSuccess; createTask adds
     * the rest of the form just before serializing it.
     */
    private AddTaskBean taskBean;
    private LayoutInflater inflater;
    private AnimationDrawable anim;
    private SoundHelp soundHelp;
    /**
     * Whether the item list shows at full height; setNewMapData reads it whenever the items
     * change.
     */
    private boolean isexpanded = false;
    private boolean isOpenImg = false;
    /**
     * URL of the uploaded audio, empty when there is none. createTask accepts it in place of a
     * memo, so a local recording counts only after its upload returns.
     */
    private String voiveUrl = "";
    /**
     * Scrolling is disabled on it in initView, so the item list moves with the outer scroll view
     * instead of scrolling on its own.
     */
    private CustomLinearLayoutManager linearLayoutManager;

    @BindView(R.id.title_text)
    TextView title;

    @BindView(R.id.start_time_text)
    TextView startTime;

    @BindView(R.id.end_time_text)
    TextView end_time_text;

    @BindView(R.id.listView)
    RecyclerView listView;

    @BindView(R.id.memo_editText)
    EditText memoText;

    @BindView(R.id.pic_layout)
    LinearLayout picLayout;

    @BindView(R.id.choose_start_time)
    RelativeLayout chooseStarttime;
    @BindView(R.id.choose_end_time)
    RelativeLayout choose_end_time;

    @BindView(R.id.address_text)
    TextView addressText;

    @BindView(R.id.choose_address_layout)
    LinearLayout chooseAddress;

    @BindView(R.id.save_textview)
    TextView actionText;
    @BindView(R.id.btn_open_choose_img)
    ImageView btnOpenChooseImg;
    @BindView(R.id.li_photo_grid)
    LinearLayout liPhotoGrid;

    @BindView(R.id.fl_get_voice)
    FrameLayout flGetVoice;

    @BindView(R.id.fl_play_voice)
    FrameLayout flPlayVoice;

    @BindView(R.id.img_voice_play)
    ImageView imgVoicePlay;

    @BindView(R.id.tv_voice_time)
    TextView tvVoiceTime;

    @BindView(R.id.tv_voice_hint)
    TextView tvVoiceHint;

    @BindView(R.id.li_play_voice)
    LinearLayout liPlayVoice;

    @BindView(R.id.btn_delete)
    TextView btnDeleteVoice;

    @BindView(R.id.submit_btn)
    TextView submit;

    @BindView(R.id.nested_scrollview)
    NestedScrollView nestedScrollView;

    @BindView(R.id.rl_person_request)
    LinearLayout rlPersonRequest;

    @BindView(R.id.push_to_category)
    RelativeLayout pushToCategory;

    @BindView(R.id.action_layout)
    LinearLayout actionlayout;

    @BindView(R.id.expand_img)
    ImageView expandimg;

    @BindView(R.id.to_expand_listview)
    LinearLayout expandlayout;

    @BindView(R.id.btn_user_agreement)
    TextView btnUserAgreement;
    @BindView(R.id.btn_privacy_agreement)
    TextView btnPrivacyAgreement;
    private BaseQuickAdapter<AddobjBean, BaseViewHolder> adapter;

    @BindView(R.id.pic_scrollview)
    HorizontalScrollView picScrollView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_things_request;
    }

    @Override
    protected void initView() {
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        ButterKnife.bind(this);
        // Registration is needed for onEvent to receive item selections; onDestroy unregisters.
        EventBus.getDefault().register(this);
      // The presenter must be attached before repushOrder below uses it.
      mPresenter = getPresenter();
        mPresenter.attachView(this, getApplicationContext());
        builder = new LoadingDialogBuilder(this, getString(R.string.loading));
        title.setText("找物");
        soundHelp = new SoundHelp(this);
        // Must exist before drawHasPicture, which iterates it. With no pictures, only the add tile
        // is drawn.
        hasPicPaths = new ArrayList<String>();
        inflater = LayoutInflater.from(this);
        drawHasPicture(true, 0);
        taskBean = new AddTaskBean();
        nestedScrollView.setNestedScrollingEnabled(false);
        linearLayoutManager = new CustomLinearLayoutManager(this);
        linearLayoutManager.setScrollEnabled(false);
        // Without a known location, lat, lng and city stay null.
        if (MyApplication.getInstance().getLatLng() != null) {
            lat = MyApplication.getInstance().getLatLng().latitude;
            lng = MyApplication.getInstance().getLatLng().longitude;
            city = SharedPreferencesUtil.getString(RequestThingsActivity.this, "city", null);
        }
        if (getIntent() != null) {
            // An oid above 0 means an existing order is being published again. The presenter's
            // answer fills the form in showRePushOrderSuccess, and the default 0 starts an empty
            // form.
            int oid = getIntent().getIntExtra("oid",0);
            if (oid>0){
                mPresenter.repushOrder(String.valueOf(oid));
            }
        }
        listView.setLayoutManager(linearLayoutManager);
        // Each row shows one item's name and count. Its buttons change that item in map and then
        // call setNewMapData, so list and the adapter are rebuilt from map.
        adapter = new BaseQuickAdapter<AddobjBean, BaseViewHolder>(R.layout.item_thing_add) {
            @Override
            protected void convert(BaseViewHolder helper, final AddobjBean item) {
                helper.setText(R.id.pro_name, item.tname);
                helper.setText(R.id.pro_amount, String.valueOf(item.amount));
                helper.setOnClickListener(R.id.add_one, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The item in the row is the same object stored in map, so the put just
                        // keeps the entry keyed by its name.
                        item.amount = item.amount + 1;
                        map.put(item.tname, item);
                        setNewMapData(map);

                    }
                });

                helper.setOnClickListener(R.id.reduce_one, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reaching zero drops the entry, so the row disappears; for example, an
                        // amount of 1 becomes 0 and the item leaves map.
                        item.amount = item.amount - 1;
                        if (item.amount == 0) {
                            map.remove(item.tname);
                        } else {
                            map.put(item.tname, item);
                        }
                        setNewMapData(map);
                    }
                });
                helper.setOnClickListener(R.id.btn_item_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sets the count to 0 on the object itself before dropping it from map.
                        item.amount = 0;
                        map.remove(item.tname);
                        setNewMapData(map);
                    }
                });
            }
        };
        listView.setAdapter(adapter);
        // The list is empty at this point; rows appear once items come in through setTypeData.
        adapter.setNewData(list);
    }

    /**
     * drawHasPicture(展示选择的图片)
     *
     * @param isAll    是否删除全部
     * @param position 要删除的某个图片的位置
     */
    private void drawHasPicture(boolean isAll, int position) {
        // Full rebuild: clears the strip and inflates one tile per entry, tagging each delete
        // button with its index.
        if (isAll) {
            picLayout.removeAllViews();
            for (int i = 0; i < hasPicPaths.size(); i++) {
                View view = inflater.inflate(R.layout.image_item_layout, picLayout, false);
                ImageView showIV = (ImageView) view.findViewById(R.id.show_iv);
                    // The first five characters decide the source: "https" is loaded by Picasso as
                    // a URL, and anything else as a local file.
                    if (hasPicPaths.get(i).substring(0,5).equals("https")){
                        Picasso.with(this).load(hasPicPaths.get(i)).resize(200,150).centerCrop().into(showIV);
                    }else {
                        Picasso.with(this).load(Uri.fromFile(new File(hasPicPaths.get(i)))).resize(200,150).centerCrop().into(showIV);
                    }
                ImageView deleteIV = (ImageView) view.findViewById(R.id.delete_iv);
                deleteIV.setTag(i);
                deleteIV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the entry by its tagged index first, then asks for a partial
                        // redraw at that same index.
                        hasPicPaths.remove(Integer.parseInt(String.valueOf(v.getTag())));
                        RequestThingsActivity.this.drawHasPicture(false, Integer.parseInt(String.valueOf(v.getTag())));
                    }
                });
                picLayout.addView(view);
            }
        } else {
            // Partial path: removes the deleted tile and then the trailing add tile, which is
            // appended again below. The size is 8 only when 9 pictures were shown, and then no add
            // tile existed. Example: with 3 pictures there are 4 children, and deleting index 1
            // leaves 2 pictures, so the add tile at the end is removed too.
            picLayout.removeViewAt(position);
            if (hasPicPaths.size() != 8) {
                picLayout.removeViewAt(picLayout.getChildCount() - 1);
            }
            // Indexes shift after a removal, so the remaining tiles are tagged again; the tile
            // tagged 2 becomes 1.
            for (int i = 0; i < hasPicPaths.size(); i++) {
                View view = picLayout.getChildAt(i);
                ImageView deleteIV = (ImageView) view.findViewById(R.id.delete_iv);
                deleteIV.setTag(i);
                deleteIV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hasPicPaths.remove(Integer.parseInt(String.valueOf(v.getTag())));
                        RequestThingsActivity.this.drawHasPicture(false, Integer.parseInt(String.valueOf(v.getTag())));
                    }
                });
            }
        }
        // The add tile is left out when exactly 9 pictures are shown. Its click also checks for 9
        // or more and only shows a toast in that case.
        if (hasPicPaths.size() != 9) {
            View addPicView = inflater.inflate(R.layout.add_picture_item_layout, picLayout, false);
            picLayout.addView(addPicView);
            addPicView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (hasPicPaths.size() >= 9) {
                        Toast.makeText(getApplicationContext(), "最多选择9张图片", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(RequestThingsActivity.this, MultiImageSelectorActivity.class);
                        //显示拍照按钮
                        intent.putExtra("show_camera", true);
                        // Limits the selector to the free slots, so 4 pictures allow 5 more.
                        intent.putExtra("max_select_count", 9 - hasPicPaths.size());
                        intent.putExtra("select_count_mode", MultiImageSelectorActivity.MODE_MULTI);
                        // Request code SELECT_MORE_IMAGE is matched in onActivityResult, where the chosen
                        // paths are appended.
                        startActivityForResult(intent, CoderManager.SELECT_MORE_IMAGE);
                    }
                }
            });
        }
        // Scrolls after 50 ms, once the new tiles are laid out, so the strip shows its right end,
        // where the add tile sits.
        new android.os.Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        picScrollView.scrollTo(2000,0);
                    }
                }, 50);
    }

    /**
     * Called by SendVoicePop with the recording path and its length. It switches to the playback
     * row and uploads the file, and the upload's answer reaches showAudioSuccess.
     */
    @Override
    public void sendVoice(String voice, int time) {
        this.voice = voice;
        voiceTime = time;
        tvVoiceTime.setText(time + "s");
        flGetVoice.setVisibility(View.GONE);
        liPlayVoice.setVisibility(View.VISIBLE);
        mPresenter.pushVoice(new File(voice));
    }

    @Override
    public void showAudioSuccess(AudioBean bean) {
        // The URL is kept only while a local recording still exists. If the recording was deleted
        // before the upload answered, voice is empty and voiveUrl stays empty.
        if (bean != null && !TextUtils.isEmpty(voice)) {
            if (bean.getUrl() != null) {
                voiveUrl = bean.getUrl();
            }
        }

    }

    @Override
    public void showRePushOrderSuccess(RepushOrderBean bean) {
        // Copies the original order into the form. The address, memo and audio are set directly,
        // while items go through setTypeData.
        if (bean.getOriginOrder()!=null){
            RepushOrderBean.OriginOrderBean originOrder = bean.getOriginOrder();
            if (originOrder.getTask()!=null){
                // Drops any rows already built so only the order's tasks are collected.
                if (list.size()>0){
                    list.clear();
                }
                for (int   k = 0;k<originOrder.getTask().size();k++){
                    // A null task entry returns from the whole method, so pictures, address, memo
                    // and audio are not filled either.
                    if ( originOrder.getTask().get(k)==null){
                        return;
                    }
                    // Amount and id arrive as strings and are parsed to int here.
                    list.add(new AddobjBean(originOrder.getTask().get(k).getName(),Integer.parseInt(originOrder.getTask().get(k).getAmount()),Integer.parseInt(originOrder.getTask().get(k).getId())));
                }
                // setTypeData merges these into map, with its limit of ten names; a name already
                // in map has its count raised by one.
                setTypeData(list);
            }
            if (originOrder.getImg()!=null){
                // Replaces the picture list with the order's own list, whose remote entries start
                // with "https", and redraws all tiles.
                hasPicPaths = originOrder.getImg();
                drawHasPicture(true,0);
            }
            // Setting the address here lets createTask's address check pass without opening the
            // map picker.
            taskBean.setCity(originOrder.getCity());
            taskBean.setProvince(originOrder.getProvince());
            taskBean.setDistrict(originOrder.getDistrict());
            taskBean.setLocationdesc(originOrder.getLocationdesc());
            taskBean.setLocationLat(originOrder.getLocationLat());
            taskBean.setLocationLon(originOrder.getLocationLon());
            addressText.setText(originOrder.getLocationdesc());
            memoText.setText(originOrder.getMemo());
            // voice stays unset, so playback uses this URL. The recorder and playback rows are
            // shown according to whether it is empty.
            voiveUrl = originOrder.getAudio();
            flGetVoice.setVisibility(TextUtils.isEmpty(voiveUrl) ? View.VISIBLE : View.GONE);
            liPlayVoice.setVisibility(TextUtils.isEmpty(voiveUrl) ? View.GONE : View.VISIBLE);
            // A null duration becomes 0 seconds.
            voiceTime=originOrder.getAudioDuration()!=null ? Integer.valueOf(originOrder.getAudioDuration()) :0;
            tvVoiceTime.setText(originOrder.getAudioDuration() != null ? originOrder.getAudioDuration() + "s" : "0s");
        }
    }
    /**
     * Set by createTask before loading starts and read by CompressPicture when it submits.
     */
    private   String taskJson ;
    @Override
    public void showDataSuccess(BaseBean datas) {
        super.showDataSuccess(datas);
        // The loading dialog opened by createTask is closed on every answer.
        builder.dismissDialog();
        if (datas.getData() != null) {
          // The answer holds the new order id. The detail screen receives it as a string, and this
          // screen finishes so it is not returned to.
          RequestGoodsBean bean =(RequestGoodsBean) datas.getData();
            Intent i = new Intent(this, OrderDetailActivity.class);
            i.putExtra("oid", String.valueOf(bean.getOid()));
            startActivity(i);
            finish();
        }

    }

    @Override
    public void showDataError(String message) {
        super.showDataError(message);
        // Closes the loading dialog so the form can be submitted again after an error.
        builder.dismissDialog();
    }

    public void setNewMapData(HashMap map) {
        // Rebuilds list from map and hands it to the adapter.
        list = (ArrayList<AddobjBean>) Utils.setToList(map);
        adapter.setNewData(list);
        ViewGroup.LayoutParams lp = listView.getLayoutParams();
        // With more than 2 items the list is collapsed to 70 dp unless expanded, and the expand
        // toggle is shown. For example, 3 items while collapsed give a 70 dp list. With 2 or
        // fewer, the list wraps its rows and the toggle is hidden.
        if (list.size() > 2) {
            if (isexpanded) {
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                expandlayout.setVisibility(View.VISIBLE);
            } else {
                lp.height = Utils.dip2px(RequestThingsActivity.this, 70);
                expandlayout.setVisibility(View.VISIBLE);
            }

        } else {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            expandlayout.setVisibility(View.GONE);
        }
        listView.setLayoutParams(lp);

    }

    @OnClick({2131297122, 2131296331, 2131296509, 2131296505, 2131297497, 2131297561, 2131296302, 2131296506,
            2131296426, 2131296468, 2131296434, 2131296704, 2131296374, 2131296711})
    public void doClick(View view) {
        if (view == pushToCategory) {
            Intent i = new Intent(RequestThingsActivity.this,CategoriesActivity.class);
            // Started without a result; selected items arrive only through onEvent.
            i.putExtra("tid", 3);
            i.putExtra("from_type", 1);
            startActivity(i);
        } else if (view == flGetVoice) {
            // REQUEST_AUDIO is the request code matched in onRequestPermissionsResult, which opens
            // the same recorder once access is granted.
            if (PermissionUtil.getAudioPermissions(this, CoderManager.REQUEST_AUDIO)) {
                // Opened here only when the permission helper reports access; otherwise the
                // permission answer in onRequestPermissionsResult opens it.
                sendVoicePop = new SendVoicePop(this);
                sendVoicePop.setCallBack(this);
                sendVoicePop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                sendVoicePop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }

        } else if (view == flPlayVoice) {
            // Playback uses the local recording in voice when present, otherwise voiveUrl.
            final String playSource = !TextUtils.isEmpty(voice) ? voice : voiveUrl;
            if (!TextUtils.isEmpty(playSource)) {

                // Toggles playback. Starting switches the icon to the frame animation and plays
                // the source.
                if (!isPlay) {
                    isPlay = true;
                    imgVoicePlay.setImageResource(R.drawable.paly_voice_frame_anim);
                    anim = (AnimationDrawable) imgVoicePlay.getDrawable();
                    anim.start();
                    tvVoiceHint.setText("点击停止");
                    soundHelp.play(playSource, new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // Resets the icon and hint when playback ends. It checks anim because
                            // stopping by hand has already nulled it.
                            if (anim != null) {
                                isPlay = false;
                                anim.stop();
                                tvVoiceHint.setText("点击播放");
                                anim = null;
                                imgVoicePlay.setImageResource(R.drawable.pic_yuyin_03);
                            }
                        }
                    });
                } else {
                    // Stops playback and puts back the static icon if the animation is still
                    // running.
                    isPlay = false;
                    soundHelp.stopVoice();
                    if (anim != null) {
                        anim.stop();
                        tvVoiceHint.setText("点击播放");
                        anim = null;
                        imgVoicePlay.setImageResource(R.drawable.pic_yuyin_03);
                    }
                }
            }
        } else if (view == btnDeleteVoice) {
            // Stops any playback and clears both the local and the uploaded audio, so createTask
            // will again require a memo.
            soundHelp.stopVoice();
            if (anim != null) {
                isPlay = false;
                anim.stop();
                tvVoiceHint.setText("点击播放");
                anim = null;
                imgVoicePlay.setImageResource(R.drawable.pic_yuyin_03);
            }
            voice = "";
            voiveUrl = "";
            flGetVoice.setVisibility(View.VISIBLE);
            liPlayVoice.setVisibility(View.GONE);

        } else if (view == submit) {
            createTask();
        } else if (view == btnOpenChooseImg) {
            ViewGroup.LayoutParams lp = memoText.getLayoutParams();
            if (!isOpenImg) {
                // Flips isOpenImg; this branch and the one below show or hide the photo grid and
                // swap the arrow image.
                isOpenImg = isOpenImg ? false : true;
                btnOpenChooseImg.setImageResource(R.drawable.btn_arrow_takeup);
                liPhotoGrid.setVisibility(View.VISIBLE);

            } else {
                isOpenImg = isOpenImg ? false : true;
                btnOpenChooseImg.setImageResource(R.drawable.btn_arrow_open);
                liPhotoGrid.setVisibility(View.GONE);
            }
            memoText.setLayoutParams(lp);
        } else if (view == chooseStarttime || view == choose_end_time) {
            // The title index tells the picker which time it sets: 0 for start, 1 for end.
            pickPopWindow = new DataPickPopWindow(this, this, true);
            pickPopWindow.setTitle(view == chooseStarttime ? "开始时间" : "结束时间", view == chooseStarttime ? 0 : 1);
            pickPopWindow.show();

        } else if (view == chooseAddress) {
            Intent in = new Intent(RequestThingsActivity.this, SearcMapAddActivity.class);
            in.putExtra("lng", lng).putExtra("lat", lat).putExtra("city", city);
            // The location extras may be null when no location was known. The chosen place comes
            // back in onActivityResult under CHOOSE_SITE_IN_COM_REQUEST.
            startActivityForResult(in, CoderManager.CHOOSE_SITE_IN_COM_REQUEST);

        } else if (view == expandlayout) {
            // Switches between full height and a fixed 64 dp, then flips isexpanded and the
            // arrow's selected state.
            ViewGroup.LayoutParams lp = listView.getLayoutParams();
            if (!isexpanded) {
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                listView.setLayoutParams(lp);
            } else {
                lp.height = Utils.dip2px(RequestThingsActivity.this, 64);
                listView.setLayoutParams(lp);

            }
            isexpanded = isexpanded ? false : true;
            expandimg.setSelected(isexpanded);
        } else if (view == btnUserAgreement) {
            // Both agreement buttons open ProtocolActivity with no extras.
            startActivity(new Intent(RequestThingsActivity.this, ProtocolActivity.class));

        } else if (view == btnPrivacyAgreement) {
            startActivity(new Intent(RequestThingsActivity.this, ProtocolActivity.class));

        } else if (view == actionlayout) {

        } else if (view.getId() == R.id.back_btn) {
            finish();
        }
    }

    private void createTask() {

        // Each check shows a toast and stops at the first failure, in this order: items, memo or
        // audio, memo length, start time, time window, address.
        if (list == null || list.size() == 0) {
            ToastShow.show(getApplicationContext(), "请选择物品");
            return;
        }
        // Only an uploaded recording counts, because voiveUrl is set only after the upload
        // answers.
        if (TextUtils.isEmpty(memoText.getText().toString()) && TextUtils.isEmpty(voiveUrl)) {
            ToastShow.show(getApplicationContext(), "请输入工作描述或录音", 1000);
            return;
        }
        // A memo of 1 to 4 characters is rejected, such as "abcd"; an empty memo passes when audio
        // exists.
        if (!TextUtils.isEmpty(memoText.getText().toString()) && memoText.getText().toString().length() <5 ){
            ToastShow.show(getApplicationContext(), "工作描述最少输入五个字符", 1000);
            return;
        }
        if (TextUtils.isEmpty(mStartTime)) {
            ToastShow.show(getApplicationContext(), "请选择开始时间");
            return;
        }
        try {
            // The end time is optional, but when set it must be at least 30*60*1000 = 1,800,000 ms
            // after the start. A start at 10:00 and an end at 10:20 differ by 1,200,000 ms and are
            // rejected.
            if (!TextUtils.isEmpty(mEndTime) && (TimeUtils.dateToStamp(mEndTime)-TimeUtils.dateToStamp(mStartTime) < 30*60*1000)) {
                ToastShow.show(getApplicationContext(), "结束时间必须在开始时间30分钟后");
                return;
            }
        } catch (ParseException e) {
            // A parse failure is only printed, and the submit goes on.
            e.printStackTrace();
        }
        // The address is set by the map picker or by a reloaded order.
        if (TextUtils.isEmpty(taskBean.getLocationdesc())) {

            ToastShow.show(getApplicationContext(), "请选择地址");
            return;
        }
        // 其他填入信息
        taskBean.setStartTime(mStartTime);
        taskBean.setEndTime(mEndTime);
        taskBean.setMemo(memoText.getText().toString());
        taskBean.setAudio(voiveUrl);
        taskBean.setAudioDuration(String.valueOf(voiceTime));
        taskBean.setTask(list);
        // taskJson is serialized before any pictures are encoded. CompressPicture reads it in
        // onPostExecute, so it must be assigned first.
        taskJson = new Gson().toJson(taskBean);
        // The dialog is closed by showDataSuccess, by showDataError or by a failed compression.
        builder.showLoadingDialog();
        if (hasPicPaths.size() > 0) {
            new CompressPicture().execute();
        } else {
            // Without pictures, an empty string is passed as the picture argument.
            mPresenter.requestGoods("", taskJson);
        }


    }

    /**
     * Compresses local pictures to Base64 (remote ones are kept as URLs) and then submits the request.
     */
    class CompressPicture extends AsyncTask<Object, Object, List<String>> {
        /**
         * Holds one entry per picture, in the same order as hasPicPaths: either the URL or a
         * Base64 string.
         */
        private List<String> imaglist;
        /**
         * Set when any picture fails. It is written in the background and read in onPostExecute,
         * where it stops the submit.
         */
        private boolean failed;

        @Override
        protected List<String> doInBackground(Object... params) {
            imaglist = new ArrayList<>();
            // A picture that throws IOException marks the run as failed, and nothing is submitted.
            for (int i = 0; i < hasPicPaths.size(); i++) {
                synchronized (this) {
                    try {
                        // Remote pictures are passed on as their URLs, and local ones are
                        // compressed by Engine and then Base64-encoded.
                        if (hasPicPaths.get(i).substring(0, 5).equals("https")) {
                            imaglist.add(hasPicPaths.get(i));
                        } else {
                            Bitmap bm = new Engine().compress(hasPicPaths.get(i));
                            String imgStr = ImageUtils.bitmapToBase64(bm);
                            imaglist.add(imgStr);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        failed = true;
                    }
                }
            }
            return imaglist;
        }

        @Override
        protected void onPostExecute(List<String> imaglist) {
            super.onPostExecute(imaglist);
            if (failed) {
                builder.dismissDialog();
                ToastShow.show(getApplicationContext(), "图片处理失败，请重试");
                return;
            }
            if (taskJson != null) {
                // The pictures go out as a JSON array string together with the task JSON built
                // before loading began.
                mPresenter.requestGoods(new Gson().toJson(imaglist),taskJson);

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Message msg) {
        // Any Message other than CHOOSE_CATEGORY_RESULT is ignored.
        if (msg == null) {
            return;
        }

        if (msg.what == CoderManager.CHOOSE_CATEGORY_RESULT) {
            // obj is cast to a list of AddobjBean and merged into map.
            List<AddobjBean> addData = (List<AddobjBean>) msg.obj;
            setTypeData(addData);


        }
    }

    private void setTypeData(List<AddobjBean> addData) {
        if (addData != null) {
            for (int i = 0; i < addData.size(); i++) {
                // The limit is checked before the name lookup. Once map holds 10 names, every
                // further entry, even a known name, is skipped with a toast. With 9 names and 3
                // new ones, the first is added and the next two each show the toast.
                if (map.size() >= 10) {
                    ToastShow.show(getApplicationContext(), "最多只能发布十个物品");
                } else {
                    if (map.containsKey(addData.get(i).tname)) {
                        // A known name has its count raised by exactly one, whatever amount the
                        // incoming entry carries.
                        AddobjBean temp = map.get(addData.get(i).tname);
                        temp.amount++;
                        map.put(addData.get(i).tname, temp);
                    } else {
                        // Stores the incoming object itself, so the row buttons later change this
                        // same object.
                        map.put(addData.get(i).tname, addData.get(i));
                    }
                }

            }
            // Rebuilds the list once after the merge; a null list changes nothing.
            setNewMapData(map);

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent, as from a cancelled screen, changes nothing.
        if (data != null) {
            if (requestCode == CoderManager.CHOOSE_SITE_IN_COM_REQUEST) {
                String city = data.getStringExtra("city");
                String province = data.getStringExtra("province");
                String district = data.getStringExtra("district");
                // Missing coordinates default to 0 and are stored as the strings "0.0".
                double locationLng = data.getDoubleExtra("lon", 0);
                double locationLat = data.getDoubleExtra("lat", 0);
                String name = data.getStringExtra("name");
                taskBean.setCity(city);
                taskBean.setProvince(province);
                taskBean.setDistrict(district);
                taskBean.setLocationdesc(name);
                taskBean.setLocationLat(String.valueOf(locationLat));
                taskBean.setLocationLon(String.valueOf(locationLng));
                addressText.setText(name);

            } else if (requestCode == CoderManager.SELECT_MORE_IMAGE) {
                ArrayList<String> paths = data.getStringArrayListExtra("select_result");
                // New paths are appended after the existing ones, and the strip is fully redrawn.
                hasPicPaths.addAll(paths);
                drawHasPicture(true, 0);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback when the screen leaves the foreground and puts the idle icon and hint
        // back.
        isPlay = false;
        soundHelp.stopVoice();
        if (anim != null) {
            anim.stop();
            tvVoiceHint.setText("点击播放");
            anim = null;
            imgVoicePlay.setImageResource(R.drawable.pic_yuyin_03);
        }
    }

    @Override
    public void getTime(String time, String formatTime, int type) {
        // time is the raw value that createTask parses, and formatTime is only for display.
        if (type == 0) {
            startTime.setText(formatTime);
            mStartTime = time;
        } else if (type == 1) {
            end_time_text.setText(formatTime);
            mEndTime = time;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CoderManager.REQUEST_AUDIO) {
            // Reads the current permission state instead of grantResults and opens the same
            // recorder as doClick when access is granted.
            if (PermissionChecker.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
                    ) {
                sendVoicePop = new SendVoicePop(this);
                sendVoicePop.setCallBack(this);
                sendVoicePop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                sendVoicePop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }


        }
    }
}
