/*
 * Shows an upgrade prompt with the new version number from a JSON push extra beside the installed
 * version. Confirming starts UpdateService with the download URL and a fixed file name, then
 * closes the prompt. Cancelling just closes it.
 */
package com.hh.ggr.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.ggr.R;
import com.hh.ggr.service.UpdateService;
import com.hh.ggr.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class VerUpgradeActivity extends Activity {
	@BindView(R.id.new_ver_text) TextView newVerText;
	@BindView(R.id.ole_ver_text) TextView oleVerText;
	@BindView(R.id.cancel_item) TextView cancelItem;
	@BindView(R.id.confilm_item) TextView confilmItem;
	private  String downurl;
	private  int msgid;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ver_upgrade);
		ButterKnife.bind(this);

		if (getIntent()!=null){
			  Bundle bundle=getIntent().getExtras();
			  // Read from the "msgid" extra, 0 when absent.
			  msgid=getIntent().getIntExtra("msgid",0);
			if (bundle!=null){
				// The extra is expected to be a JSON object with "downurl" and "vernumber" keys.
				String str=bundle.getString("cn.jpush.android.EXTRA");
				Log.e("zl", "onCreate: "+str );
				if(str!=null && !"".equals(str)){
					try{
						JSONObject json=new JSONObject(str);
						// getString throws when a key is missing, so without "downurl" neither
						// text is set, and without "vernumber" only downurl is set.
						downurl=json.getString("downurl");
						newVerText.setText("最新版本号："+json.getString("vernumber"));
						oleVerText.setText("当前版本号："+AppUtils.getAppVersion(getApplicationContext()));
					}catch (JSONException e){
						e.printStackTrace();
					}
				}
			}
		}

		cancelItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				     finish();
			}
		});

		confilmItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// downurl stays null when the extras or the JSON were missing. The service gets it
				// together with the file name "ggr.apk".
				Intent intent =new Intent(getApplicationContext(),UpdateService.class);
				intent.putExtra("downloadUrl",downurl);
				intent.putExtra("apkName","ggr.apk");
				startService(intent);
				finish();
			}
		});
	}
}
