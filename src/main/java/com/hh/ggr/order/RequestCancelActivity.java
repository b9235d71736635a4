/*
 * Collects a free-text reason and asks the server to cancel the task whose id comes in the
 * "taskId" intent extra, using the id and token of the user held by DhApplication. doClick
 * validates the input and sends it; the callback closes the screen only when the reply's code is
 * 0.
 */
package com.hh.ggr.order;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.ggr.BaseActivity;
import com.hh.ggr.DhApplication;
import com.hh.ggr.R;
import com.hh.ggr.bean.UserBean;
import com.hh.ggr.httpunit.GetServer;
import com.hh.ggr.util.FastJsonUtil;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.ToastShow;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class RequestCancelActivity extends BaseActivity {
    @BindView(R.id.title_text)
    TextView title;
    @BindView(R.id.back_btn)
    LinearLayout back;
    @BindView(R.id.save_textview)
    TextView action;
    @BindView(R.id.submit_btn)
    ImageButton submit;
    @BindView(R.id.cancel_reason)
    EditText cancel_reason;
    private String taskId;
    private UserBean userBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_cancel);
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        ButterKnife.bind(this);
        taskId = getIntent().getStringExtra("taskId");
        title.setText("申请取消");
        action.setVisibility(View.GONE);
        userBean = DhApplication.getApp().getUserBean();
    }

    private StringCallback callback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(String response, int id) {
            Logger.e(response);
            try {
                // A non-zero code, or anything thrown while reading the reply, leaves the screen
                // open with no message.
                int code = FastJsonUtil.getNoteInteger(response, "code");
                if (code == 0) {
                    // 1 equals Activity.RESULT_FIRST_USER, so the caller can tell a completed
                    // request from a back press, which finishes with RESULT_CANCELED (0).
                    setResult(1);
                    RequestCancelActivity.this.finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @OnClick({R.id.submit_btn, R.id.back_btn})
    public void doClick(View v) {
        // Compares the clicked view against the bound view references, matching the two ids listed
        // in @OnClick.
        if (v == back) {
            finish();
            return;
        }
        if (v == submit) {
            // userBean is read only once, in onCreate; if it was null then, submit does nothing.
            if (userBean == null) {
                return;
            }

            // Trimming makes a whitespace-only reason such as "   " count as empty.
            String reason = cancel_reason.getText().toString().trim();
            if (reason.equals("")) {
                ToastShow.show(RequestCancelActivity.this, "请输入申请理由", 1000);
                return;
            }
            GetServer.cancleTask(userBean.getId(), userBean.getToken(), taskId, reason, callback);

        }
    }
}
