/*
 * An activity shown as a dialog that displays one task, read from the serialized TaskDatabean in
 * the "data" extra: its title, its creation time and its distance. All five image buttons share
 * one callback. The call, message and navigation buttons open a bottom sheet through
 * showTipPopupWindow, which offers dialing, SMS or the installed map apps, and it starts an intent
 * only when some app can resolve it. A touch that no view consumes closes the activity. onCreate
 * must set the content view before binding fields and adjusting the immersive layout, because both
 * look up views in it.
 */
package com.hh.ggr.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.ggr.R;
import com.hh.ggr.bean.NaviBean;
import com.hh.ggr.bean.TaskDatabean;
import com.hh.ggr.util.Utils;
import com.hh.ggr.view.DhImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ShowTaskDialog extends Activity {
	@BindView(R.id.task_title) TextView taskTitle;
	@BindView(R.id.task_time) TextView taskTime;
	@BindView(R.id.task_timememo) TextView taskTimememo;
	@BindView(R.id.task_qd_view) DhImageView taskQdView;
	@BindView(R.id.task_jl) TextView taskJl;
	@BindView(R.id.task_call_view) DhImageView taskCallView;
	@BindView(R.id.task_msg_view) DhImageView taskMsgView;
	@BindView(R.id.task_close_view) DhImageView taskCloseView;
	@BindView(R.id.task_dh_view) DhImageView taskDhView;
	
	/**
	 * Index from the "pos" extra, 0 when the extra is absent.
	 */
	int pos=0;
	 /**
	  * The task whose fields fill the views and the popup; it is assigned in onCreate before any
	  * click can reach the callback.
	  */
	 TaskDatabean databean;
	@Override
	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_task);
		// Binding reads views from the content view, so it must follow setContentView, and the
		// listeners below need these fields to be non-null.
		ButterKnife.bind(this);
		ssetImmerseLayout(findViewById(R.id.common_back));
		
		
		
		// Every button gets the same callback, which tells them apart by comparing view identity.
		taskQdView.setonClick(callback);
		taskCallView.setonClick(callback);
		taskCloseView.setonClick(callback);
		taskMsgView.setonClick(callback);
		taskDhView.setonClick(callback);
		
		getIntent().getBundleExtra("data");
		pos=getIntent().getIntExtra("pos",0);
		// The extra must hold a TaskDatabean; its getters are called at once with no null check.
		databean=(TaskDatabean) getIntent().getSerializableExtra("data");
		taskTitle.setText(databean.getTtitle());
		// An empty creation time leaves both time views as the layout defines them.
		if (!databean.getCretime().equals("")){
			SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:m:s");
			try {
				Date date= simpleDateFormat.parse(databean.getCretime());
				taskTimememo.setText(Utils.format(date));
				SimpleDateFormat simpleDateFormat1=new SimpleDateFormat("yyyy-MM-dd");
				// parse(String) reads only the leading year-month-day and ignores the rest, so
				// task_time shows just the day while task_timememo gets the full timestamp.
				Date date1= simpleDateFormat1.parse(databean.getCretime());
				taskTime.setText(simpleDateFormat1.format(date1));
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		
		taskJl.setText(Utils.Formatdist(databean.getDist()));
		
		
	}

	/**
	 * The checks are independent ifs; navigation joins longitude and latitude as "lon,lat", which
	 * showTipPopupWindow splits apart again.
	 */
	private DhImageView.ICoallBack callback=new DhImageView.ICoallBack() {
		@Override
		public void onClickButton(View v) {
			if (v==taskCloseView){
				finish();
			}
			if (v==taskCallView){
				showTipPopupWindow(0,databean.getCreusertel());
			}
			if (v==taskMsgView){
				showTipPopupWindow(1,databean.getCreusertel());
			}
			if (v==taskDhView){
				showTipPopupWindow(2,databean.getLocationLon()+","+databean.getLocationLat());
			}
		}
	};

	/**
	 * Activity.onTouchEvent gets only touches that no view handled, so tapping outside the content
	 * closes the dialog.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		finish();
		return true;
	}

	/**
	 * Shows a bottom-anchored dialog: type 0 dials the number, type 1 texts it, and any other type
	 * treats the number as "lon,lat" and lists map apps.
	 */
	public void showTipPopupWindow(int type,String number) {


		//使用自定义dialog的样式
		final Dialog dialog =new Dialog(this,R.style.dialog_style);
		//获取bottom_dialog布局文件
		LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.bottom_dialog, null);
		//将bottom_dialog布局文件设置给dialog
		dialog.setContentView(root);
		//获取dialog所在的窗体
		Window dialogWindow = dialog.getWindow();
		//设置Dialog从窗体底部弹出
		dialogWindow.setGravity(Gravity.BOTTOM);
		TextView numberView=(TextView) root.findViewById(R.id.dialog_number_view);

		final  TextView navi1View=(TextView) root.findViewById(R.id.dialog_navi1_view);
		final  TextView navi2View=(TextView) root.findViewById(R.id.dialog_navi2_view);

		if (type==0){
			numberView.setText("呼叫："+number);
		}
		if (type==1){
			numberView.setText("短信："+number);
		}

		List<NaviBean> alist=  new ArrayList<NaviBean>();

		// For example "a,b" gives two parts, while "a" or "a,b,c" gives a different count, shows
		// the error toast and returns before the dialog appears.
		if (type==2){
			String[]  da=number.split(",");
			if (da.length!=2){
				Toast.makeText(getApplicationContext(), "经纬度 错误", Toast.LENGTH_SHORT).show();
				return;
			}
			alist= Utils.Getnavilist(getApplicationContext(),da[0],da[1]);
			// With no map app found, the toast is shown and no dialog opens.
			if (alist.size() <=0) {
				Toast.makeText(getApplicationContext(), "手机没有安装地图软件不能导航", Toast.LENGTH_SHORT).show();
				return;
			}
			// Only the first three entries are shown: the first labels the main row, and the
			// second and third reveal the rows that start hidden; extra entries get no row.
			for (int i = 0; i < alist.size(); i++) {
				if (i == 0) {
					numberView.setText( "使用" + alist.get(i).getNaviname() + "地图导航");
				}
				if (i == 1) {
					root.findViewById(R.id.navi1_layout).setVisibility(View.VISIBLE);
					navi1View.setText( "使用" + alist.get(i).getNaviname() + "地图导航");
				}
				if (i == 2) {
					root.findViewById(R.id.navi2_layout).setVisibility(View.VISIBLE);
					navi2View.setText("使用" + alist.get(i).getNaviname() + "地图导航");
				}
			}
		}

		// alist is reassigned above, so a final copy is needed for the anonymous listeners to
		// capture.
		final  List<NaviBean> alist2=alist;

		// ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
		// resolveActivity returning null means no app can handle the intent, so nothing starts,
		// but the dialog is dismissed either way.
		root.findViewById(R.id.dialog_call_layout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = null;
				if (type == 0) {
					Uri data = Uri.parse("tel:" + number);
					intent = new Intent(Intent.ACTION_DIAL, data);
				} else if (type == 1) {
					Uri uri = Uri.parse("smsto:" + number);
					intent = new Intent(Intent.ACTION_VIEW, uri);
				} else {
					intent = alist2.get(0).getIntent();
				}

				if (intent.resolveActivity(getApplicationContext().getPackageManager()) != null) {//可以接收
					startActivity(intent);
				}
				dialog.dismiss();
			}
		});

	        root.findViewById(R.id.dialog_cenel_layout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

	    root.findViewById(R.id.dialog_navi1_layout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A tap on this row when there are fewer than two entries does nothing and keeps
				// the dialog open.
				if (alist2.size() < 2){
					return;
				}
				Intent intent=alist2.get(1).getIntent();
				if (intent.resolveActivity(getApplicationContext().getPackageManager()) != null) {//可以接收
					startActivity(intent);
				}
				dialog.dismiss();
			}
		});
		root.findViewById(R.id.dialog_navi2_layout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same guard for the third entry.
				if (alist2.size() < 3){
					return;
				}
				Intent intent=alist2.get(2).getIntent();
				if (intent.resolveActivity(getApplicationContext().getPackageManager()) != null) {//可以接收
					startActivity(intent);
				}
				dialog.dismiss();
			}
		});

		//点击Dialog以外区域可以关闭
		dialog.setCanceledOnTouchOutside(true);
		//将屏幕底部拉起的样式设置给该dialog
		dialog.getWindow().setWindowAnimations(R.style.Dialog_anim);

		// measure(0,0) uses an UNSPECIFIED spec, so the height is the layout's natural height. It
		// is taken after the navigation rows were made visible, so those rows are counted.
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		//设置dialog的 X区坐标
		lp.x = 0;
		//设置dialog的 Y区坐标
		lp.y = -80;
		//设置dialog的显示的宽度
		lp.width = getResources().getDisplayMetrics().widthPixels-20;
		//测量xml文件中dialog的高度
		root.measure(0,0);
		//并将高度设置给dialog
		lp.height= root.getMeasuredHeight();
		//透明度
		lp.alpha = 9.0f;
		//设置窗体显示样式
		dialogWindow.setAttributes(lp);
		//显示该dialog
		dialog.show();
	}

	/**
	 * Only on KitKat and later: the status and navigation bars become translucent, the given view
	 * is padded down by the status bar height, and dial_layout gets new LinearLayout params with
	 * 10 px side margins and a top margin of 50 px plus that height.
	 */
	private void ssetImmerseLayout(View view) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow()
					.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow()
					.addFlags(
							WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
			

			// 状态栏的高度
			int statusBarHeight = getStatusBarHeight(getBaseContext());
			
			// 作用是设置状态栏的高度，不留一片空白（状态栏透明 为了沉浸式状态栏效果），
			view.setPadding(0, statusBarHeight, 0, 0);

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

			params.setMargins(10, 50+statusBarHeight, 10, 0);
			findViewById(R.id.dial_layout).setLayoutParams(params);       
			
		}
	}
	/**
	 * Divides by the display density and adds 0.5 before truncating, so the result rounds: 45 px
	 * at density 2.0 gives 22.5 + 0.5, which is 23.
	 */
	public static int px2dip( Context context,float pxValue){  
	        final float scale = context.getResources().getDisplayMetrics().density;   
	        return (int )(pxValue / scale + 0.5f);   
	}   
	  
	    
	/**
	 * Multiplies by the density and rounds the same way: 11 dp at density 1.5 gives 16.5 + 0.5,
	 * which is 17.
	 */
	public static int dip2px(Context  context,float dipValue){   
		    final   float scale = context.getResources().getDisplayMetrics().density;   
		         return (int )(dipValue * scale + 0.5f);   
	}

	/**
	 * Looks up the platform dimen "status_bar_height". The identifier is 0 when it is not found,
	 * and the result then stays 0, so callers add no padding.
	 */
	public static int getStatusBarHeight(Context context) {
		int result = 0;
		int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			result = context.getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}
}
