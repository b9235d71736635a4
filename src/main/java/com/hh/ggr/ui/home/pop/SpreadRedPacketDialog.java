/*
 * Shows a full-screen promotional dialog whose background image and action button are sized and
 * loaded from a HomeDialogBean. The constructor records the screen width, onCreate inflates the
 * layout, and setBean then resizes the views and loads images with Glide. setBean applies layout
 * only once the views exist, so it must be called after the dialog is shown. Tapping the button
 * routes to login or a web page, and the close button dismisses.
 */
package com.hh.ggr.ui.home.pop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hh.ggr.R;
import com.hh.ggr.ui.home.bean.HomeDialogBean;
import com.hh.ggr.ui.mine.activity.LoginActivity;
import com.hh.ggr.ui.mine.web.WebTextActivity;
import com.hh.ggr.util.ScreenUtil;
import com.hh.ggr.util.SharedPreferencesUtil;

/*
 * 类描述：推广员红包弹框
 */
public class SpreadRedPacketDialog extends Dialog implements View.OnClickListener{

	private ImageView btnToGet;
	private FrameLayout bg;
	/**
	 * Taken from the first element of ScreenUtil.getResolution in the constructor and used as the
	 * base for every width computed in setBean.
	 */
	private int mScreenWidth;
	private ImageView imgBg;
	private Context context;
	private HomeDialogBean bean;

	/**
	 * Before onCreate the views are null, so only the bean is stored and no sizing or image
	 * loading happens later. Example: width 1080, margin 40px, slogan 600x800 gives 1000 wide and
	 * 1000*800/600 = 1333 high (integer division). Any exception, such as a zero slogan width, is
	 * caught and printed.
	 */
	public void setBean(Context context,HomeDialogBean bean){
		this.bean = bean;
		if(btnToGet!=null&&bg!=null){
			try {
				bg.getLayoutParams().width=mScreenWidth-ScreenUtil.dip2px(context,bean.getMargin())*2;
				bg.getLayoutParams().height=(mScreenWidth-ScreenUtil.dip2px(context,bean.getMargin())*2)*bean.getSlogan_height()/bean.getSlogan_width();
				imgBg.getLayoutParams().width=mScreenWidth-ScreenUtil.dip2px(context,bean.getMargin())*2;
				imgBg.getLayoutParams().height=(mScreenWidth-ScreenUtil.dip2px(context,bean.getMargin())*2)*bean.getSlogan_height()/bean.getSlogan_width();
				btnToGet.getLayoutParams().width=ScreenUtil.dip2px(context,bean.getButton_width());
				btnToGet.getLayoutParams().height=ScreenUtil.dip2px(context,bean.getButton_height());
				Glide.with(context).load(bean.getSlogan()).into(imgBg);
				Glide.with(context).load(bean.getButton()).into(btnToGet);
			}catch (Exception e){
				e.printStackTrace();
			}
		}
	}

	public SpreadRedPacketDialog(@NonNull Context context) {
		super(context,R.style.redPacketDialog);
		this.context=context;
		// The context is cast to Activity, so passing any other Context throws ClassCastException.
		mScreenWidth = ScreenUtil.getResolution((Activity) context)[0];
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        //以下代码设置可以让dialog充满全屏
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        applyCompat();
        init();
    }

    private void init(){
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_red_packet_spread,null);
		setContentView(view);
		btnToGet = view.findViewById(R.id.btn_get_red_packet);
		ImageButton cancel =  view.findViewById(R.id.btn_close_card);
		bg =  view.findViewById(R.id.fl_bg);
		imgBg = view.findViewById(R.id.img_bg);
		btnToGet.setOnClickListener(this);
		cancel.setOnClickListener(this);
    }

    private void applyCompat(){
		// The fullscreen flag is applied only on API 19 and above.
		if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.btn_get_red_packet:
				// A missing user_id sends the user to LoginActivity; when the bean is null, the
				// break skips cancel() and the dialog stays open.
				if (SharedPreferencesUtil.getString(context,"user_id",null) == null) {
					context.startActivity(new Intent(context, LoginActivity.class));
				}else {
					if(bean==null){
						break;
					}
					// A null or empty redirect URL opens nothing, but the dialog still closes
					// below.
					if(bean.getRedirect_url()!=null&&!bean.getRedirect_url().equals("")){
						Intent intent = new Intent(context, WebTextActivity.class);
						intent.putExtra("url",bean.getRedirect_url());
						intent.putExtra("title","");
						context.startActivity(intent);
					}
				}
				cancel();
				break;

			case R.id.btn_close_card:
				cancel();
				break;
			default:
				break;
		}
	}
}
