/*
 * Lets the logged-in user type a distance and save it to the server. onCreate binds the views,
 * sets the title and caches the current UserBean from the application. Save sends the typed text
 * with that user's id and token through GetServer.setDistance, and back just closes the screen.
 * The reply decides the outcome: code 0 shows a success toast and closes, and any other code shows
 * the server's msg.
 */
package com.hh.ggr;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.ggr.bean.UserBean;
import com.hh.ggr.httpunit.GetServer;
import com.hh.ggr.util.FastJsonUtil;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.ToastShow;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class DistanceSettingActivity extends BaseActivity {

    @BindView(R.id.back_btn)
    LinearLayout back;
    @BindView(R.id.save_textview)
    TextView action;
    @BindView(R.id.title_text)
    TextView title;

    @BindView(R.id.clear_edit)
    ImageView clear;

    @BindView(R.id.distance)
    EditText distance;

    private UserBean userBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_distance);
        //修改状态栏
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        ButterKnife.bind(this);
        title.setText("听单距离");
        action.setText("保存");
        // Read once here; setDis uses this cached copy for the id and token of every save.
        userBean = DhApplication.getApp().getUserBean();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * The clicked view is matched against the bound fields, so this relies on the binding having
     * set back and action before any click arrives.
     */
    @OnClick({R.id.back_btn, R.id.save_textview})
    public void doClick(View v) {
        if (v == back) {
            finish();
        } else if (v == action) {
            setDis();
        }
    }


    private void setDis() {
        // The text goes to the server as typed, with no trimming or number check, so the server's
        // code field alone decides whether the value is accepted.
        String sdis = distance.getText().toString();
        GetServer.setDistance(userBean.getId(), userBean.getToken(), sdis, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public void onResponse(String s, int i) {
                // A reply that cannot be parsed for code or msg lands in the catch, which only
                // prints the stack trace and leaves the screen open.
                try {
                    int code = FastJsonUtil.getNoteInteger(s, "code");
                    String msg = FastJsonUtil.getNoteString(s, "msg");
                    if (code == 0) {
                        ToastShow.show(DistanceSettingActivity.this, "设置成功", 1000);
                        finish();
                    } else {
                        ToastShow.show(DistanceSettingActivity.this, msg, 1000);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }



}
