/*
 * Shows a feedback form and sends its text to the server for the signed-in user. onCreate binds
 * the views, sets the title and action labels, and reads the user once from the application.
 * Tapping the action area sends the text through GetServer.advise. The shared callback then shows
 * a toast and closes the screen when the reply's code is 0, or shows the reply's message
 * otherwise.
 */
package com.hh.ggr;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class AdviseActivity extends BaseActivity {

    @BindView(R.id.title_text)
    TextView title;
    @BindView(R.id.save_textview)
    TextView action;
    @BindView(R.id.action_layout)
    LinearLayout action_layout;
    @BindView(R.id.advise_text)
    EditText advise_text;
    private UserBean userBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advise);
        ButterKnife.bind(this);
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        action.setText("提交");
        title.setText("意见反馈");
        // The user is read only here, so if it is null at creation every later submit does
        // nothing.
        userBean= DhApplication.getApp().getUserBean();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.action_layout})
    public void doClick(View v) {
        if (v == action_layout) {
            String text = advise_text.getText().toString();
            // Empty input is dropped without feedback. Text made only of spaces is not empty and
            // is sent.
            if (text.equals("")) {
                return;
            }
            if (userBean != null) {
                GetServer.advise(userBean.getId(),userBean.getToken(),text,callback);
            }
        }
    }

    /**
     * One callback instance serves every submit. Transport errors are only logged.
     */
    private StringCallback callback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Logger.e(e.getMessage());
        }

        @Override
        public void onResponse(String response, int id) {
            Logger.e(response);
            try {
                Integer code = FastJsonUtil.getNoteInteger(response, "code");
                String mag = FastJsonUtil.getNoteString(response, "mag");
                // Comparing the Integer with 0 unboxes it, so a null code throws
                // NullPointerException, which the catch below prints instead of crashing.
                if (code == 0) {
                    ToastShow.show(AdviseActivity.this, "您的意见已经提交，谢谢", 1000);
                    finish();
                } else {
                    ToastShow.show(AdviseActivity.this, mag, 1000);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
}
