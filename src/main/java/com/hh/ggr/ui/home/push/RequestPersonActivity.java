/*
 * Builds and submits an order to hire workers: the user picks a work type, start time, address,
 * headcount, days, worker level, insurance scheme, optional tip, urgent fee, photos and a voice
 * note, and sees a running total. The work type and the address must both be set before the
 * presenter is asked for pricing and insurance configuration; that reply fills the unit price and
 * insurance rows and recalculates the total. Submitting validates the form, asks for a payment
 * method (and a password for balance payment), compresses and uploads local photos, then sends the
 * order. A reply without a payment signature ends the flow at once; otherwise Alipay or WeChat is
 * launched and completion arrives later as an EventBus string. Both endings ask the presenter to
 * notify users about the order and close the screen.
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
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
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
import com.hh.ggr.presenter.order.RequestPersonPresenter;
import com.hh.ggr.ui.home.bean.ConfigInfo2;
import com.hh.ggr.ui.home.bean.UpLoadInfo;
import com.hh.ggr.ui.home.listener.SelectTimeListener;
import com.hh.ggr.ui.home.listener.SendVocieCallBack;
import com.hh.ggr.ui.home.pop.DataPickPopWindow;
import com.hh.ggr.ui.home.pop.OrderMoneyDetailPop;
import com.hh.ggr.ui.home.pop.SendVoicePop;
import com.hh.ggr.ui.home.push.dialog.ChoosePayOrderDialog;
import com.hh.ggr.ui.home.push.dialog.PayDialogFragment;
import com.hh.ggr.ui.map.SearcMapAddActivity;
import com.hh.ggr.ui.mine.activity.EditPayPassActivity;
import com.hh.ggr.ui.mine.bean.WxInfoBean;
import com.hh.ggr.ui.mine.friend.AddressBookActivity;
import com.hh.ggr.ui.mine.friend.MyFriendListActivity;
import com.hh.ggr.ui.mine.vip.ProtocolActivity;
import com.hh.ggr.ui.order.bean.AudioBean;
import com.hh.ggr.ui.order.bean.RepushOrderBean;
import com.hh.ggr.ui.order.bean.RequestPersonBean;
import com.hh.ggr.ui.order.dialog.UserKnowDialog;
import com.hh.ggr.ui.tag.activity.CategoriesActivity;
import com.hh.ggr.ui.tag.bean.AddobjBean;
import com.hh.ggr.util.Engine;
import com.hh.ggr.util.FileUtil;
import com.hh.ggr.util.PermissionUtil;
import com.hh.ggr.util.SharedPreferencesUtil;
import com.hh.ggr.util.SoundHelp;
import com.hh.ggr.util.StatusBarUtil;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.view.LoadingDialogBuilder;
import com.hh.ggr.view.alipay.PayAli;
import com.hh.ggr.view.multi_image_selector.MultiImageSelectorActivity;
import com.hh.ggr.view.voice.MediaRecorderButton;
import com.hh.ggr.view.widget.UrgentfeeDialog;
import com.hh.ggr.wxapi.PayWecaht;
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
 * Screen that collects the order form and drives it through pricing, upload, order creation and
 * payment; it is the view for RequestPersonPresenter and receives callbacks from the time picker,
 * voice recorder, payment dialogs and urgent-fee dialog.
 */
public class RequestPersonActivity extends BaseActivity<RequestPersonPresenter, BaseBean> implements SelectTimeListener, UserContract.RequestPersonView, SendVocieCallBack, PayDialogFragment.OnEditResuleListener, ChoosePayOrderDialog.SendPayTypeCallBack, UrgentfeeDialog.OnPicChooserListener {
	@BindView(R.id.choose_start_time)
	RelativeLayout chooseStartTime;//选择开始时间
	@BindView(R.id.tv_start_time)
	TextView tvStartTime;
	@BindView(R.id.img_choose)
	ImageView imgChoose;
	@BindView(R.id.submit_btn)
	TextView submitBtn;
	@BindView(R.id.title_text)
	TextView titleText;
	@BindView(R.id.btn_add_person_num)
	TextView btnAddPersonNum;
	@BindView(R.id.btn_minus_person_num)
	TextView btnMinusPersonNum;
	@BindView(R.id.tv_person_num)
	TextView tvPersonNum;
	@BindView(R.id.btn_add_day_num)
	TextView btnAddDayNum;
	@BindView(R.id.btn_minus_day_num)
	TextView btnMinusDayNum;
	@BindView(R.id.tv_day_num)
	TextView tvDayNum;
	@BindView(R.id.btn_select_help_order)
	ImageButton btnSelectHelpOrder;
	@BindView(R.id.tv_choose_address_book)
	TextView tvChooseAddressBook;
	@BindView(R.id.btn_voice)
	MediaRecorderButton btnSendVoice;
	@BindView(R.id.btn_play_voice)
	TextView btnPlayVoice;
	@BindView(R.id.btn_delete_voice)
	TextView btnDeleteVoice;
	@BindView(R.id.tv_voice_time)
	TextView tvVoiceTime;
	@BindView(R.id.send_auto)
	TextView sendAuto;
	@BindView(R.id.img_voice)
	ImageView imgVoice;
	@BindView(R.id.tv_address)
	TextView tvAddress;
	@BindView(R.id.tv_type_work)
	TextView tvTypeWork;
	@BindView(R.id.tv_worker_1)
	TextView tvWorker1;
	@BindView(R.id.tv_worker_2)
	TextView tvWorker2;
	@BindView(R.id.tv_worker_3)
	TextView tvWorker3;
	@BindView(R.id.tv_worker_4)
	TextView tvWorker4;
	@BindView(R.id.memo_editText)
	EditText memoEditText;
	@BindView(R.id.choose_person_layout)
	RelativeLayout choosePersonLayout;//选择人员分类
	@BindView(R.id.edt_phone)
	EditText edtPhone;//联系电话
	@BindView(R.id.edt_memo_money)
	EditText edtMomeMoney;//小费
	@BindView(R.id.pic_layout)
	LinearLayout picLayout;
	@BindView(R.id.pic_scrollview)
	HorizontalScrollView picScrollView;
	@BindView(R.id.btn_li_address)
	LinearLayout btnLiAddress;
	@BindView(R.id.li_baoxian)
	LinearLayout liBaoxian;
	@BindView(R.id.rl_choose_1)
	RelativeLayout rlChoose1; //保险方案1
	@BindView(R.id.rl_choose_2)
	RelativeLayout rlChoose2;//保险方案2
	@BindView(R.id.rl_choose_3)
	RelativeLayout rlChoose3;//保险方案3

	@BindView(R.id.tv_baoxian_1)
	TextView tvBaoxian1;//保险1名称
	@BindView(R.id.tv_baoxian_2)
	TextView tvBaoxian2;//保险2名称
	@BindView(R.id.tv_baoxian_3)
	TextView tvBaoxian3;//保险3名称

	@BindView(R.id.tv_money_1)
	TextView tvMoney1;//保险方案1金额
	@BindView(R.id.tv_money_2)
	TextView tvMoney2;//保险方案2金额
	@BindView(R.id.tv_money_3)
	TextView tvMoney3;//保险方案3金额

	@BindView(R.id.tv_sum_money)
	TextView tvSumMoney;//总金额
	@BindView(R.id.look_detail)
	TextView lookDetail;//查看详情

	@BindView(R.id.btn_user_know)
	TextView btnUserKnow;//用户须知
	@BindView(R.id.btn_choose_look)
	LinearLayout btnChooseLook;//选择已阅读

	@BindView(R.id.tv_unit_money)
	TextView tvUnitMoney;//单价金额

	@BindView(R.id.tv_day_money)
	EditText tvDayMoney;

	@BindView(R.id.btn_show_more)
	TextView btnShowMore;//显示更多
	@BindView(R.id.li_content2)
	LinearLayout liContent2;//需求描述的布局

	@BindView(R.id.tv_ji)
	TextView tv_ji;//加急费

	@BindView(R.id.li_money)
	LinearLayout liMoney;//金额明细

	@BindView(R.id.rl_address_book)
	RelativeLayout rlAddressBook;//通讯录布局
	@BindView(R.id.tv_choose_friend)
	TextView tvChooseFriend;//选择好友

	@BindView(R.id.li_send_voice)
	LinearLayout liSendVoice;//语音布局
	@BindView(R.id.tv_hint_agreement)
	TextView tvHintAgreement; //协议文字
	@BindView(R.id.rl_person_request)
	RelativeLayout rlPersonRequest;

	/**
	 * Null until the configuration reply reaches showInsurance; editInsState reads its scheme
	 * list, so insurance rows are only usable after that.
	 */
	private ConfigInfo2.InsuranceBean info;//用于提交订单判断
	private MyApplication app;
	private LayoutInflater inflater;
	private double momeMoney = 0;//小费
	/**
	 * Holds both local file paths and remote URLs; entries starting with "https" are treated as
	 * already uploaded, and everything else is treated as a local file to compress and upload.
	 */
	private List<String> hasPicPaths;//待上传的图片
	private Double lon;//经度
	private Double lat;//纬度
	private String city;
	private String province;
	private String district;
	private String des;

	private DataPickPopWindow pickPopWindow;
	/**
	 * Set from the launching intent or from a category event; getTypeInfo needs it before it can
	 * ask for configuration.
	 */
	private String workTypeId = null;
	private String workType = "";
	private String targetUid;//选择的好友id
	/**
	 * Server URL of the uploaded recording; it stays empty until showAudioSuccess runs, and it is
	 * cleared when the recording is deleted.
	 */
	private String audio = "";//录音url
	/**
	 * Local path of the recording, used for playback; an empty value also tells showAudioSuccess
	 * that the recording was deleted.
	 */
	private String audioFile = "";//音频路径
	private int personNum = 1;//人数
	private int days = 1;//天数
	private String time;//开工时间

	private CountDownTimer countDownTimer;
	private int audioDuration;
	private SoundHelp soundHelp;
	private boolean isPlay;
	private double insMoney;//保险金额
	private List<AddobjBean> addData;

	private LoadingDialogBuilder builder;
	/**
	 * Unit price as text, parsed on every total; it stays "0" until configuration arrives, so
	 * earlier totals include no labour cost.
	 */
	private String typePrice = "0";//金额
	private boolean isAgreement = true;//已阅读
	/**
	 * Worker level 1 to 4, mapped by getPrices to diamond, gold, silver and bronze prices; the
	 * default 4 selects the bronze price.
	 */
	private int chooseType = 4;//工种等级
	private SendVoicePop sendVoicePop;
	private CompressPicture compressPicture;
	private List<File> files;
	private String contactName;//联系人名称
	/**
	 * 1 Alipay, 2 WeChat, 3 balance; it is set by sendPayType and read both in createTask and when
	 * choosing the payment SDK after the order reply.
	 */
	private int payType = 1;//支付方式
	private PayDialogFragment payDialogFragment;
	private String password;//支付密码
	private double payMoney;
	/**
	 * Parsed as a number in eidtMoney, so it must always hold numeric text; "0" adds nothing to
	 * the total.
	 */
	private String emergency = "0";//金额,无为为0
	/**
	 * Only "1" makes createTask send the emergency field; it is set once a fee is picked in the
	 * urgent-fee dialog.
	 */
	private String isAddEme = "0";//是否需要加急费,否为0  是为 1
	private ConfigInfo2.PricesBean pricesBean;//价格
	private int selectInsuranceMoney;//选中的保险金额
	private boolean isSelect;
	private String selectsolutionCode;
	/**
	 * Starts as the intent's "oid" (0 if absent) and is replaced by the order id from the create
	 * reply, which the notify request later uses.
	 */
	private int oid;
	private String careerCode = "";
	private String workTypeCagt = "";

	/**
	 * Opens the urgent-fee picker; the chosen amount comes back through onClickFromFee because
	 * this activity is the dialog's listener.
	 */
	private void showChooseDialog() {
		UrgentfeeDialog dialog = new UrgentfeeDialog(this, R.style.bottom_dialog);
		dialog.setListner(this);
		dialog.show();
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_request_person;
	}

	@Override
	protected void initView() {

		// Views must be bound before anything below touches them, and EventBus registration here
		// is paired with unregister in onDestroy.
		ButterKnife.bind(this);
		StatusBarUtil.setPaddingSmart(this, findViewById(R.id.title));
		EventBus.getDefault().register(this);
		titleText.setText("找人");
		builder = new LoadingDialogBuilder(this, getString(R.string.loading));
		app = MyApplication.getInstance();
		mPresenter = getPresenter();
		// The presenter reports back through the RequestPersonView callbacks of this class, such
		// as showRequestPersonSuccess and showDataSuccess.
		mPresenter.attachView(this, getApplicationContext());
		hasPicPaths = new ArrayList<>();
		inflater = LayoutInflater.from(this);
		soundHelp = new SoundHelp(this);
		btnSendVoice.setActivity(this);//初始化录音控件
		// The pop-up shares the recorder button and the voice-time views, and it reports a
		// finished recording through sendVoice.
		sendVoicePop = new SendVoicePop(this, liSendVoice, btnSendVoice, tvVoiceTime, sendAuto, imgVoice);//设置弹窗
		sendVoicePop.setCallBack(this);//设置录音监听回调
		// Intent data is read before initData, so a work type passed in is kept even though the
		// config request has to wait for an address.
		getIntentData();
		initData();
		edtMomeMoney.addTextChangedListener(new TextWatcher() { //小费金额输入监听
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Blank input counts as a zero tip. Text that does not parse throws before the
				// assignment, so the previous tip and the shown total both stay as they were.
				try {
					if (TextUtils.isEmpty(s.toString().trim())) {
						momeMoney = 0;
					} else {
						momeMoney = Double.parseDouble(s.toString().trim());
					}
					eidtMoney();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		// The three clickable ranges below are character offsets into the appended sentence, so
		// they must be moved whenever that text changes.
		SpannableStringBuilder style = new SpannableStringBuilder();//用户协议

		style.append("点击立即支付表示您已阅读并同意广告侠app《用户协议》,《保险协议》及《隐私条款》");

		style.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				Intent intent = new Intent(RequestPersonActivity.this, ProtocolActivity.class);
				intent.putExtra("type", "1");
				startActivity(intent);
			}
		}, 21, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		style.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				Intent intent = new Intent(RequestPersonActivity.this, ProtocolActivity.class);
				intent.putExtra("type", "2");
				startActivity(intent);
			}
		}, 28, 34, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		style.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View widget) {
			}
		}, 35, 41, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置部分文字点击事件

		tvHintAgreement.setText(style);
		// The same offsets as the click spans are colored, so each clickable range is also shown
		// as a link.
		ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#2E7BFD"));
		style.setSpan(foregroundColorSpan, 21, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体的颜色
		ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#2E7BFD"));
		style.setSpan(foregroundColorSpan1, 28, 34, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#2E7BFD"));
		style.setSpan(foregroundColorSpan2, 35, 41, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// LinkMovementMethod is what lets a ClickableSpan receive taps; without it the spans are
		// only drawn.
		tvHintAgreement.setMovementMethod(LinkMovementMethod.getInstance());//设置可以点击
		// The text is set again after the color spans are added, so the view shows the colored
		// version.
		tvHintAgreement.setText(style);
	}

	/**
	 * Reads the optional order id and work type from the launching intent; getTypeInfo returns
	 * early here because province and district are only set by the address picker.
	 */
	private void getIntentData() {

		if (getIntent() != null) {
			oid = getIntent().getIntExtra("oid", 0);
			workTypeId = getIntent().getStringExtra("workTypeId");
			workType = getIntent().getStringExtra("workType");
			if (workTypeId != null) {
				getTypeInfo();
				tvTypeWork.setText(workType != null ? workType : "");
			}

		}

	}

	private void initData() {

		// Location comes from the application only when one is known; otherwise lat and lon stay
		// null and the address picker is opened without a position.
		if (app.getLatLng() != null) {
			lat = app.getLatLng().latitude;
			lon = app.getLatLng().longitude;
			// The city falls back to the stored preference or the default string; province and
			// district are not set here, so configuration still waits for an address.
			city = SharedPreferencesUtil.getString(this, "city", "杭州市");

		}

		// Draws the photo strip with no photos, which leaves only the add tile.
		drawHasPicture(true, 0);
	}

	/**
	 * eventBus监听信息并作出响应
	 *
	 * @param msg
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(Message msg) {

		if (msg != null) {
			// The category screen posts its selection as a Message; only the first chosen item is
			// used, so the list is expected to hold at least one element.
			if (msg.what == CoderManager.CHOOSE_CATEGORY_RESULT) {
				addData = (List<AddobjBean>) msg.obj;
				if (addData != null) {
					tvTypeWork.setText(addData.get(0).tname);
					workType = addData.get(0).tname;
					workTypeId = String.valueOf(addData.get(0).tid);
					// Refetches configuration for the new type; if an address is already chosen,
					// prices and insurance are refreshed.
					getTypeInfo();
				}
			}
		}
	}

	/**
	 * Asks for price and insurance configuration only when the work type, province, city and
	 * district are all known; both the address result and the category event call it, so whichever
	 * arrives second triggers the request.
	 */
	public void getTypeInfo() {
		if (workTypeId == null || province == null || city == null || district == null) return;
		mPresenter.getOrderConfigInfo(workTypeId, province, city, district);
	}

	@OnClick({R.id.choose_person_layout, R.id.btn_add_person_num, R.id.btn_minus_person_num,
			R.id.btn_play_voice, R.id.btn_delete_voice, R.id.btn_add_day_num,
			R.id.btn_minus_day_num, R.id.submit_btn, R.id.tv_worker_3, R.id.tv_worker_4, R.id.tv_worker_1, R.id.tv_ji,
			R.id.tv_worker_2, R.id.choose_start_time, R.id.btn_li_address, R.id.tv_choose_address_book,
			R.id.btn_select_help_order, R.id.rl_choose_1, R.id.rl_choose_2, R.id.rl_choose_3, R.id.look_detail,
			R.id.btn_user_know, R.id.btn_choose_look, R.id.btn_show_more, R.id.tv_choose_friend})
	public void onClick(View view) {

		switch (view.getId()) {
			case R.id.choose_start_time:
				// The picker reports back through getTime because this activity is passed as its
				// SelectTimeListener.
				pickPopWindow = new DataPickPopWindow(this, this, true);
				pickPopWindow.setTitle("开始时间", 0);
				pickPopWindow.show();
				break;
			case R.id.choose_person_layout: //选择服务分类
				Intent intent = new Intent(this, CategoriesActivity.class);
				// The category screen answers through an EventBus Message handled by onEvent, not
				// through onActivityResult, so startActivity is enough here.
				intent.putExtra("tid", 1);
				intent.putExtra("from_type", 0);
				startActivity(intent);

				break;
			case R.id.submit_btn: //发布订单
				// The checks run in order and stop at the first failure with a toast, so only one
				// problem is reported per tap.
				if (TextUtils.isEmpty(tvTypeWork.getText().toString().trim())) {//判断是否选择工种
					ToastShow.show(getApplicationContext(), "请选择工种");
					return;

				}
				if (TextUtils.isEmpty(tvStartTime.getText().toString().trim())) {//判断是否选择开工时间
					ToastShow.show(getApplicationContext(), "请选择开工时间");
					return;
				}
				if (TextUtils.isEmpty(tvAddress.getText().toString().trim())) {
					ToastShow.show(getApplicationContext(), "请选择施工地址");
					return;
				}
				if (!isAgreement) { //判断是否已阅读用户协议
					ToastShow.show(getApplicationContext(), "请勾选已阅读协议");
					return;
				}
				// The profile may not have arrived yet; without a payment password the user sets one first.
				if (MyApplication.getInstance().getUserBean() == null || !MyApplication.getInstance().getUserBean().isPaymentCode()) {
					// The user is sent to set a password instead of going on; they must tap submit
					// again afterwards.
					ToastShow.show(MyApplication.getAppContext(), "还没有设置支付密码", 1000);
					Intent intent1 = new Intent(this, EditPayPassActivity.class);
					intent1.setFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
					startActivity(intent1);
					return;
				}
				// The dialog shows the current payMoney and returns the chosen method through
				// sendPayType, where upload and order creation start.
				ChoosePayOrderDialog choosePayWayDialog = new ChoosePayOrderDialog(this, true);
				choosePayWayDialog.setData(payMoney);
				choosePayWayDialog.setCallBack(this);
				choosePayWayDialog.show();

				break;
			case R.id.btn_select_help_order: //选择求助人信息（通信录）

				// Toggles the extra contact section; turning it off only hides it and does not
				// clear a contact or friend already chosen.
				if (!isSelect) {
					isSelect = true;
					btnSelectHelpOrder.setImageResource(R.drawable.icon_receipt_on);
					rlAddressBook.setVisibility(View.VISIBLE);
				} else {
					isSelect = false;
					btnSelectHelpOrder.setImageResource(R.drawable.icon_receipt_off);
					rlAddressBook.setVisibility(View.GONE);
				}

				break;
			case R.id.tv_choose_address_book: //选择通讯录
				Intent intent2 = new Intent(this, AddressBookActivity.class);
				intent2.putExtra("from", 1);
				// The result is handled in onActivityResult, which stores the contact name and
				// fills the phone field.
				startActivityForResult(intent2, CoderManager.CHOOSE_ADDRESS_RESULT);
				break;

			case R.id.tv_choose_friend: //选择好友
				Intent intent1 = new Intent(this, MyFriendListActivity.class);
				intent1.putExtra("from", 1);
				startActivityForResult(intent1, CoderManager.CHOOSE_MINE_FRIEND_RESULT);
				break;
			case R.id.btn_add_day_num:
				days += 1;
				tvDayNum.setText(String.valueOf(days));
				eidtMoney();
				break;
			case R.id.btn_minus_day_num:
				// The day and person counts never drop below 1, so the total always multiplies by
				// at least one.
				if (days > 1) {
					days -= 1;
					tvDayNum.setText(String.valueOf(days));
					eidtMoney();
				}

				break;

			case R.id.btn_add_person_num:
				personNum += 1;
				tvPersonNum.setText(String.valueOf(personNum));
				eidtMoney();
				break;
			case R.id.btn_minus_person_num:
				if (personNum > 1) {
					personNum -= 1;
					tvPersonNum.setText(String.valueOf(personNum));
					eidtMoney();
				}

				break;
			case R.id.btn_play_voice: //播放录音
				// A tap toggles between playing and stopping. Playback starts only after a
				// recording has created the countdown timer, which shows the remaining seconds.
				if (!isPlay) {
					isPlay = true;
					if (countDownTimer != null) {
						countDownTimer.start();
						soundHelp.play(audioFile, new MediaPlayer.OnCompletionListener() {
							@Override
							public void onCompletion(MediaPlayer mp) {
								isPlay = false;
								if (countDownTimer != null) {
									countDownTimer.cancel();
									// After playback ends, the label goes back to the full
									// recording length.
									btnPlayVoice.setText(audioDuration + "”");
								}
							}
						});
					}
				} else {
					isPlay = false;
					soundHelp.stopVoice();
					if (countDownTimer != null) {
						countDownTimer.cancel();
						btnPlayVoice.setText(audioDuration + "”");
					}

				}
				break;

			case R.id.btn_user_know: //查看须知

				// The 1 passed here is handed to UserKnowDialog as is.
				UserKnowDialog dialog = new UserKnowDialog(this, 1);
				dialog.show();

				break;

			case R.id.btn_choose_look: //勾选已仔细阅读
				// Submitting is blocked while this flag is false; it starts true, so the box
				// begins ticked.
				if (isAgreement) {
					isAgreement = false;
					imgChoose.setImageResource(R.drawable.bt_weixuanzhong);
				} else {
					isAgreement = true;
					imgChoose.setImageResource(R.drawable.bt_xuanzhong);
				}
				break;

			case R.id.look_detail: //查看详情

				// The breakdown is built from the same inputs as eidtMoney, and typePrice is
				// parsed again here.
				OrderMoneyDetailPop popWindow = new OrderMoneyDetailPop(this, days, personNum, Double.parseDouble(typePrice), selectInsuranceMoney, momeMoney);
				popWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
				break;

			case R.id.btn_delete_voice: //删除录音

				// Clearing both audioFile and audio means createTask sends no recording, and an
				// upload still in progress is ignored by showAudioSuccess.
				btnDeleteVoice.setVisibility(View.GONE);
				btnPlayVoice.setVisibility(View.GONE);
				btnSendVoice.setVisibility(View.VISIBLE);
				audioDuration = 0;
				audio = "";
				audioFile = "";
				break;

			case R.id.rl_choose_1: //选择保险1
				// The indices 0, 1 and 2 address the configured insurance scheme list, so these
				// rows work only after configuration has arrived.
				editInsState(0);
				break;
			case R.id.rl_choose_2://选择保险2
				editInsState(1);
				break;
			case R.id.rl_choose_3://选择保险3
				editInsState(2);
				break;
			case R.id.tv_worker_3: //银卡
				// For every level, the selection is highlighted first, then the unit price for
				// that level is loaded, then the total is recomputed; the price must be set before
				// eidtMoney runs.
				chooseType = 3;
				editWorkerState(chooseType);
				getPrices(chooseType);
				eidtMoney();
				break;
			case R.id.tv_worker_1:
				chooseType = 1;
				editWorkerState(chooseType);
				getPrices(chooseType);
				eidtMoney();

				break;
			case R.id.tv_worker_2:
				chooseType = 2;
				editWorkerState(chooseType);
				getPrices(chooseType);
				eidtMoney();

				break;
			case R.id.tv_worker_4:
				chooseType = 4;
				editWorkerState(chooseType);
				getPrices(chooseType);
				eidtMoney();
				break;
			case R.id.tv_ji: //加急费
				showChooseDialog();
				break;
			case R.id.btn_show_more:
				// Shows the full description section and removes the button, so it cannot be
				// collapsed again.
				btnShowMore.setVisibility(View.GONE);
				liContent2.setVisibility(View.VISIBLE);
				break;
			case R.id.btn_li_address: { //选择地址
				Intent addressIntent = new Intent(this, SearcMapAddActivity.class);
				// lon, lat and city may still be null when no location was known at start; the
				// picker's result fills province, district and the street.
				addressIntent.putExtra("lng", lon).putExtra("lat", lat).putExtra("city", city);
				startActivityForResult(addressIntent, CoderManager.CHOOSE_SITE_IN_COM_REQUEST);
				break;
			}


		}
	}

	@Override
	public void onClickFromFee(String money, String oid) {
		emergency = money;
		isAddEme = "1";
		tv_ji.setText("感谢费￥" + money);
		eidtMoney();

	}

	/**
	 * Builds the order request from the current form state and the uploaded photo URLs. Optional
	 * fields are added only when they have a value.
	 */
	private void createTask(List<String> hasPicPaths) {
		Map<String, Object> params = new HashMap<>();
		// The user id and token come from preferences; if they are missing, null values are sent
		// as they are.
		params.put("uid", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "user_id", null));
		params.put("token", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "token", null));
		params.put("payType", payType);//支付方式，1支付宝，2微信，3余额
		params.put("typeId", workTypeId);//类型
		params.put("typePrice", typePrice);//单价
		params.put("type", workType);//工种类型
		params.put("quantity", personNum);//人数
		params.put("workDays", days);//天数
		params.put("startTime", time);//开工时间

		params.put("lon", lon);//经度
		params.put("lat", lat);//纬度
		params.put("province", province);//省份
		params.put("city", city);//市
		params.put("district", district);//区
		params.put("street", des);//详细地址

		params.put("workerLevel", chooseType);//工人等级
		params.put("solutionCode", selectsolutionCode);//保险id
		params.put("careerCode", careerCode);//工种类型
		params.put("typeCatg", workTypeCagt);//工种类别
		params.put("insurance", selectInsuranceMoney);//保险费用
		params.put("desc", memoEditText.getText().toString().trim());//需求描述

		// The photo URLs are sent as a JSON array string; an empty list gives "[]".
		params.put("img", new Gson().toJson(hasPicPaths));//图片
		params.put("audio", audio);//录音

		params.put("audioDuration", audioDuration + "");//语音时长
		if ("1".equals(isAddEme)) {
			params.put("emergency", emergency);//加急费
		}

		if (!TextUtils.isEmpty(edtMomeMoney.getText().toString())) {
			try {
				// The tip is parsed again from the field; text that does not parse is left out of
				// the request.
				params.put("tipMoney", Double.parseDouble(edtMomeMoney.getText().toString()));//备注小费
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		if (targetUid != null) {
			params.put("targetUid", targetUid);//指定求助人id
		}
		if (!TextUtils.isEmpty(edtPhone.getText().toString())) {
			params.put("contactPhone", edtPhone.getText().toString());//联系电话
		}
		if (contactName != null) {
			params.put("contactName", contactName);//联系人
		}
		if (password != null) {
			params.put("password", password);//密码
		}
		//日志中不输出密码和token
		Map<String, Object> logParams = new HashMap<>(params);
		logParams.remove("password");
		logParams.remove("token");
		Log.i(TAG, "=========createTask: " + new Gson().toJson(logParams));


		builder.showLoadingDialog();
		// Disabled until showDataSuccess or showDataError re-enables it, which prevents duplicate
		// orders while the request is in flight.
		submitBtn.setEnabled(false);
		mPresenter.requestPerson(params);

	}

	@Override
	public void showDataSuccess(BaseBean datas) {
		super.showDataSuccess(datas);
		builder.dismissDialog();
		submitBtn.setEnabled(true);
		if (datas.getData() instanceof RequestPersonBean) {
			RequestPersonBean bean = (RequestPersonBean) datas.getData();
			oid = bean.getOid();
			// With no signature the order needs no third-party payment (balance payment), so
			// notification and closing happen at once; the same steps run in onPayEnd after an
			// external payment.
			if (bean.getSignature() == null) {//不同支付方式，返回的数据不同

				EventBus.getDefault().post("new_order_pop");
				Map<String, Object> params = new HashMap<>();
				params.put("uid", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "user_id", null));
				params.put("token", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "token", null));
				params.put("oid", oid);
				Map<String, Object> logParams = new HashMap<>(params);
				logParams.remove("token");
				System.out.println("####触发通知业务接口参数=" + logParams.toString());
				mPresenter.requestNotifyUsers(params);//触发通知
				System.out.println("#####触发通知成功");
				finish();

			} else {
				// The payment SDK result arrives later as the "paysucced" EventBus string handled
				// in onPayEnd, which uses the oid stored above.
				if (payType == 1) { //支付宝支付
					PayAli payAli = new PayAli(this);
					payAli.payalipay(bean.getSignature().getAlipay());
				} else if (payType == 2) { //微信支付
					PayWecaht payWecaht = new PayWecaht(this);
					// The WeChat signature is a JSON string that is parsed into the request bean
					// before it is sent.
					WxInfoBean wxInfoBean = new Gson().fromJson(bean.getSignature().getWechat(), WxInfoBean.class);
					payWecaht.sendReq(wxInfoBean);
				}
			}

		}


	}

	@Override
	public void showDataError(String message) {
		super.showDataError(message);
		ToastShow.show(getApplicationContext(), message);
		builder.dismissDialog();
		submitBtn.setEnabled(true);
	}

	/**
	 * Highlights one of the three insurance rows and takes that scheme's price and code for the
	 * order; type must be a valid index into the scheme list.
	 */
	private void editInsState(int type) {
		rlChoose1.setBackgroundResource(type == 0 ? R.drawable.radio_bg_select : R.drawable.radio_bg_no_select);
		rlChoose2.setBackgroundResource(type == 1 ? R.drawable.radio_bg_select : R.drawable.radio_bg_no_select);
		rlChoose3.setBackgroundResource(type == 2 ? R.drawable.radio_bg_select : R.drawable.radio_bg_no_select);
		selectInsuranceMoney = info.getInsuScheme().get(type).getIns_price();
		selectsolutionCode = info.getInsuScheme().get(type).getCode();
		eidtMoney();//重新计算金额

	}

	/**
	 * Highlights the tile for worker level 1 to 4; other values leave all four tiles unselected.
	 */
	private void editWorkerState(int type) {

		tvWorker1.setBackgroundResource(type == 1 ? R.drawable.radio_bg_select : R.drawable.radio_bg_no_select);
		tvWorker2.setBackgroundResource(type == 2 ? R.drawable.radio_bg_select : R.drawable.radio_bg_no_select);
		tvWorker3.setBackgroundResource(type == 3 ? R.drawable.radio_bg_select : R.drawable.radio_bg_no_select);
		tvWorker4.setBackgroundResource(type == 4 ? R.drawable.radio_bg_select : R.drawable.radio_bg_no_select);

	}

	/**
	 * Insurance is charged per person per day; the tip and the urgent fee are added once. Example: 2
	 * days, 3 people, insurance 5, price "100", tip 10 gives insMoney 30 and payMoney 2*3*100+30+10 =
	 * 640, shown as "￥640.0".
	 */
	private void eidtMoney() {
		insMoney = (days * personNum) * selectInsuranceMoney;
		// typePrice and emergency are parsed on each call, so both must hold numeric text whenever
		// any input changes.
		payMoney = days * personNum * Double.parseDouble(typePrice) + insMoney + momeMoney + Double.parseDouble(emergency);

		tvSumMoney.setText("￥" + payMoney);

	}

	/**
	 * EventBus订阅接收消息
	 *
	 * @param msg
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onPayEnd(String msg) {

		if (msg != null) {
			if (msg.equals("paysucced")) {
				// Posts "new_order_pop" on the bus, and this subscriber receives that string too;
				// it does not match "paysucced", so nothing repeats.
				EventBus.getDefault().post("new_order_pop");
				Map<String, Object> params = new HashMap<>();
				params.put("uid", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "user_id", null));
				params.put("token", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "token", null));
				params.put("oid", oid);
				Map<String, Object> logParams = new HashMap<>(params);
				logParams.remove("token");
				System.out.println("####触发通知业务接口参数=" + logParams.toString());
				mPresenter.requestNotifyUsers(params);//触发通知
				System.out.println("#####触发通知成功");
				finish();
			}
		}
	}

	/**
	 * 图片展示
	 *
	 * @param removeAll
	 * @param position
	 */
	private void drawHasPicture(boolean removeAll, int position) {
		if (removeAll) {
			picLayout.removeAllViews();
			View view = null;
			for (int i = 0; i < hasPicPaths.size(); i++) {
				view = inflater.inflate(R.layout.image_item_layout, picLayout, false);
				ImageView showIV = (ImageView) view.findViewById(R.id.show_iv);

				// Photos are loaded by URL when the path starts with "https", and otherwise as a
				// local file.
				if (hasPicPaths.get(i).substring(0, 5).equals("https")) {
					//网络图片
					Picasso.with(this)
							.load(hasPicPaths.get(i))
							.resize(200, 150)
							.centerCrop()
							.into(showIV);
				} else {
					//本地图片
					Picasso.with(this)
							.load(Uri.fromFile(new File(hasPicPaths.get(i))))
							.resize(200, 150)
							.centerCrop()
							.into(showIV);
				}

				ImageView deleteIV = (ImageView) view.findViewById(R.id.delete_iv);
				// The tag holds the list index and is read when the delete button is tapped, so it
				// has to stay in step with the list after deletions.
				deleteIV.setTag(i);
				deleteIV.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						hasPicPaths.remove(Integer.parseInt(String.valueOf(v.getTag())));
						// Passes the same index on to drawHasPicture, which then removes the
						// matching view.
						drawHasPicture(false, Integer.parseInt(String.valueOf(v.getTag())));
					}
				});
				picLayout.addView(view);
			}
		} else {
			picLayout.removeViewAt(position);
			// A list now holding 8 photos held 9 before the delete and so had no add tile; in
			// every other case the old add tile is removed here because a new one is added below.
			// Example: with 3 photos and the tile (4 views), deleting index 1 removes view 1, then
			// the tile, leaving 2 views.
			if (hasPicPaths.size() != 8) {
				picLayout.removeViewAt(picLayout.getChildCount() - 1);
			}
			View view = null;
			// The remaining views are tagged again with indices 0 up to size - 1, so later deletes
			// remove the right entry.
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

		// The add tile is omitted when 9 photos are held; the check inside the click handler
		// guards the same 9-photo limit.
		if (hasPicPaths.size() != 9) {
			View addPicView = inflater.inflate(R.layout.add_picture_item_layout, picLayout, false);
			picLayout.addView(addPicView);
			addPicView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (hasPicPaths.size() >= 9) {
						Toast.makeText(getApplicationContext(), "最多选择9张图片", Toast.LENGTH_SHORT).show();
						return;
					}
					if (PermissionUtil.requestPerssions(RequestPersonActivity.this, CoderManager.MULTIPLE_CODE,
							Manifest.permission.CAMERA,
							Manifest.permission.WRITE_EXTERNAL_STORAGE,
							Manifest.permission.READ_EXTERNAL_STORAGE
					)) {
						Intent intent = new Intent(RequestPersonActivity.this, MultiImageSelectorActivity.class);
						// 是否显示调用相机拍照
						intent.putExtra("show_camera", true);
						// 最大图片选择数量
						intent.putExtra("max_select_count", 9 - hasPicPaths.size());
						// 设置模式（多选）
						intent.putExtra("select_count_mode", MultiImageSelectorActivity.MODE_MULTI);
						// Request code SELECT_MORE_IMAGE must match the image branch in onActivityResult.
						startActivityForResult(intent, CoderManager.SELECT_MORE_IMAGE);
					}

				}
			});
		}
		// The scroll is posted with a delay so it runs after the new views are laid out; 2000 is
		// larger than the strip width needed here, so the view scrolls to its right end and shows
		// the add tile.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				picScrollView.scrollTo(2000, 0);
			}
		}, 50);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A null data Intent, for example after the user backs out, is ignored for every request
		// code.
		if (data != null) {
			if (requestCode == CoderManager.SELECT_MORE_IMAGE) {
				ArrayList<String> paths = data.getStringArrayListExtra("select_result");
				// New selections are appended to existing photos, and the whole strip is then
				// redrawn.
				hasPicPaths.addAll(paths);
				drawHasPicture(true, 0);
			} else if (requestCode == CoderManager.CHOOSE_SITE_IN_COM_REQUEST) {
				city = data.getStringExtra("city");
				province = data.getStringExtra("province");
				district = data.getStringExtra("district");
				// Missing coordinates default to 0.
				lon = data.getDoubleExtra("lon", 0);
				lat = data.getDoubleExtra("lat", 0);
				des = data.getStringExtra("name");
				tvAddress.setText(des);
				// Picking an address can complete the inputs that getTypeInfo needs, which
				// triggers the configuration request.
				getTypeInfo();
			} else if (requestCode == CoderManager.CHOOSE_MINE_FRIEND_RESULT) {
				targetUid = data.getStringExtra("targetUid");//选择的好友id
				tvChooseFriend.setText(data.getStringExtra("name"));//用户名

			} else if (requestCode == CoderManager.CHOOSE_ADDRESS_RESULT) {//选择的联系人
				contactName = data.getStringExtra("name");
				edtPhone.setText(data.getStringExtra("phone"));
			}
		}
	}

	//语音回调监听
	@Override
	public void sendVoice(String voice, int time) {
		btnDeleteVoice.setVisibility(View.VISIBLE);
		btnPlayVoice.setVisibility(View.VISIBLE);
		btnSendVoice.setVisibility(View.GONE);
		btnPlayVoice.setText(time + "”");
		audioDuration = time;
		audioFile = voice;  //传本地音频

		if (voice != null) {
			// The upload result comes back through showAudioSuccess, which stores the URL later
			// sent in createTask.
			mPresenter.pushVoice(new File(voice));
		}
		// Any timer from an earlier recording is cancelled so that only the newest recording's
		// countdown remains.
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
		// The timer is created here but not started; the play button starts it. Example: a 5
		// second recording ticks down from 5 once per second.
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

	@Override
	public void getTime(String time, String formatTime, int type) {
		// The formatted text is only for display, and the raw time value is what createTask sends
		// as startTime.
		tvStartTime.setText(formatTime);
		this.time = time;

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering stops event delivery to a destroyed activity, and cancelling the timer
		// stops ticks that would update its views.
		EventBus.getDefault().unregister(this);
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
	}

	@Override
	public void showRequestPersonSuccess(ConfigInfo2 bean) { //配置信息返回

		pricesBean = bean.getPrices();
		getPrices(chooseType);
		showInsurance(bean.getInsurance());
	}

	/**
	 * Sets typePrice from the configuration for levels 1 to 4; an unknown level or a missing
	 * configuration leaves the previous price unchanged.
	 */
	public void getPrices(int type) { //获取价格

		if (pricesBean != null) {
			switch (type) {
				case 1:
					typePrice = pricesBean.getDiamond();

					break;
				case 2:
					typePrice = pricesBean.getGold();

					break;
				case 3:

					typePrice = pricesBean.getSilver();

					break;
				case 4:
					typePrice = pricesBean.getBronze();
					break;
			}

		}

	}

	/**
	 * Shows the insurance section, selects the first scheme by default and shows up to three
	 * schemes, hiding the rows that have no scheme; the list must hold at least one scheme for the
	 * default.
	 */
	private void showInsurance(ConfigInfo2.InsuranceBean info) { //保险信息
		this.info = info;
		liBaoxian.setVisibility(View.VISIBLE);
		rlChoose1.setVisibility(View.VISIBLE);
		rlChoose2.setVisibility(View.VISIBLE);
		rlChoose3.setVisibility(View.VISIBLE);
		rlChoose1.setBackgroundResource(R.drawable.radio_bg_select);
		rlChoose2.setBackground(getResources().getDrawable(R.drawable.radio_bg_no_select));
		rlChoose3.setBackground(getResources().getDrawable(R.drawable.radio_bg_no_select));
		selectInsuranceMoney = info.getInsuScheme().get(0).getIns_price();//设置第一个选中的费用
		selectsolutionCode = info.getInsuScheme().get(0).getCode();//设置第一个保险id
		// The career code and type category from the configuration are sent with the order in
		// createTask.
		careerCode = info.getCareerCode();
		workTypeCagt = info.getTypeCatg();
		eidtMoney(); //计算金额
		if (info.getInsuScheme().size() == 1) {
			tvBaoxian1.setText(info.getInsuScheme().get(0).getTitle());
			tvMoney1.setText(info.getInsuScheme().get(0).getIns_price() + "");
			rlChoose2.setVisibility(View.GONE);
			rlChoose3.setVisibility(View.GONE);


		} else if (info.getInsuScheme().size() == 2) {
			tvBaoxian1.setText(info.getInsuScheme().get(0).getTitle());
			tvMoney1.setText(info.getInsuScheme().get(0).getIns_price() + "");
			tvBaoxian2.setText(info.getInsuScheme().get(1).getTitle());
			tvMoney2.setText(info.getInsuScheme().get(1).getIns_price() + "");
			rlChoose3.setVisibility(View.GONE);
		} else if (info.getInsuScheme().size() == 3) {

			tvBaoxian1.setText(info.getInsuScheme().get(0).getTitle());
			tvMoney1.setText(info.getInsuScheme().get(0).getIns_price() + "");
			tvBaoxian2.setText(info.getInsuScheme().get(1).getTitle());
			tvMoney2.setText(info.getInsuScheme().get(1).getIns_price() + "");
			tvBaoxian3.setText(info.getInsuScheme().get(2).getTitle());
			tvMoney3.setText(info.getInsuScheme().get(2).getIns_price() + "");
		}
	}

	@Override
	public void showAudioSuccess(AudioBean bean) {
		// The URL is kept only while a local recording still exists, so an upload that finishes
		// after the recording was deleted is discarded.
		if (bean != null && !TextUtils.isEmpty(audioFile)) {
			audio = bean.getUrl();//录音上传成功返回的url
		}
	}

	@Override
	public void showUploadFilesSuccess(UpLoadInfo bean) {
		// A failed upload stops submission and re-enables the button, so the user can try again.
		if (bean == null || bean.getUrls() == null) { //图片上传错误
			ToastShow.show(getApplicationContext(), "发布失败，请稍后重试");
			submitBtn.setEnabled(true);
			return;
		}
		// The uploaded URLs are returned in the order the presenter gives them, and remote photos
		// already held are appended after them.
		List<String> urls = bean.getUrls();
		//用于多次选择图片后共存
		for (String path : hasPicPaths) {
			if (path.substring(0, 5).equals("https")) {
				//网络图片
				urls.add(path);
			}

		}
		createTask(urls);
	}


	@Override
	public void showRePushOrderSuccess(RepushOrderBean bean) {

	}

	@Override
	public void sendPayType(int payType) { //支付方式选择,3余额支付，1支付宝支付，2微信支付
		this.payType = payType;
		if (payType == 3) { //密码输入框
			payDialogFragment = new PayDialogFragment();
			payDialogFragment.setOnEditResuleListener(this);
			payDialogFragment.show(getSupportFragmentManager(), "payOrder");

		} else {
			submitBtn.setEnabled(false);
			if (payType == 4) {
				if (hasPicPaths.size() > 0) {
					compressPicture = new CompressPicture();
					compressPicture.execute();
				} else {
					createTask(new ArrayList<>());
				}
			} else {
				if (hasPicPaths.size() > 0) {
					compressPicture = new CompressPicture();
					compressPicture.execute();
				} else {
					createTask(new ArrayList<>());
				}
			}

		}
	}

	@Override
	public void onrResultPassword(String tag, String password) {
		if (password != null) {
			this.password = password;
			submitBtn.setEnabled(false);
			if (tag.equals("payOrder")) {
				if (hasPicPaths.size() > 0) {
					compressPicture = new CompressPicture();
					compressPicture.execute();
				} else {
					createTask(new ArrayList<>());
				}
			}

		}

	}

	/**
	 * Compresses the local photos off the main thread and then hands them to the presenter for
	 * upload; showUploadFilesSuccess continues the flow.
	 */
	class CompressPicture extends AsyncTask<String, Object, List<File>> {

		@Override
		protected List<File> doInBackground(String... params) {
			synchronized (this) {
				// The result list is the activity's files field, so it is replaced on each run.
				files = new ArrayList<File>();
				for (int i = 0; i < hasPicPaths.size(); i++) {
					// Only local paths are compressed. A file that fails to compress is uploaded as it is.
					if (!hasPicPaths.get(i).substring(0, 5).equals("https")) {
						File file = new File(hasPicPaths.get(i));
						try {
							File result = new Engine(file, FileUtil.getImageCacheFile(getApplicationContext())).compressFile();
							files.add(result);
						} catch (IOException e) {
							e.printStackTrace();
							files.add(file);
						}

					}

				}
			}

			return files;
		}

		@Override
		protected void onPostExecute(List<File> files) {
			super.onPostExecute(files);
			// When every held photo is already a remote URL, no upload is needed and those URLs
			// are sent with the order directly.
			if (files.size() > 0) {
				mPresenter.upLoadFile(files);
			} else {
				createTask(hasPicPaths);
			}

		}
	}


}
