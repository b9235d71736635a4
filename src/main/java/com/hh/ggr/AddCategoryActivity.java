/*
 * Lets the user type a category name and send it to the server with the signed-in user's id, token
 * and a type taken from the launching intent. The screen closes when the server accepts it.
 * onCreate binds the views and reads the type and user, doClick checks the input and sends the
 * request, and the shared callback reads "code" and "msg" from the reply to decide whether to
 * finish.
 */
package com.hh.ggr;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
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

public class AddCategoryActivity extends BaseActivity {

    @BindView(R.id.title_text)
    TextView title;

    @BindView(R.id.back_btn)
    LinearLayout back;

    @BindView(R.id.save_textview)
    TextView action;

    @BindView(R.id.submit_btn)
    ImageButton submit;
    @BindView(R.id.input_text)
    EditText infoText;

    private UserBean userBean;

    /**
     * Comes from the intent extra "type", or -1 when the extra is absent, and is sent to the
     * server unchanged.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_category);

        TitleBarColorUtils.setStatusColor(this, R.color.white);
        ButterKnife.bind(this);

        type = getIntent().getIntExtra("type", -1);

        initView();

        // Read after the views are set up; if no user is available, submit clicks are silently
        // ignored.
        userBean = DhApplication.getApp().getUserBean();
    }

    private void initView() {
        title.setText("添加分类");
        action.setVisibility(View.GONE);
    }


    @OnClick({R.id.back_btn, R.id.submit_btn})
    public void doClick(View v) {
        // Comparing the clicked view against the bound fields works because the binding routes
        // both the back and submit listeners to this one method.
        if (v == back) {
            finish();
        } else if (v == submit) {
            if (userBean == null) {
                return;
            }
            String categoryName = infoText.getText().toString();
            // Only an exactly empty input is rejected here; a name made only of spaces is still
            // sent.
            if (categoryName.equals("")) {
                ToastShow.show(AddCategoryActivity.this, "请输入需要增加的分类", 1000);
                return;
            }
            GetServer.AddCategory(userBean.getId(), userBean.getToken(), type, categoryName, callback);

        }
    }

    /**
     * Shared by every submit. On code 0 it shows the server message and finishes; on any other
     * code it shows the message and keeps the screen open so the user can edit and retry. Parse
     * errors are caught and only printed.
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
                int successTag = FastJsonUtil.getNoteInteger(response, "code");
                String msg = FastJsonUtil.getNoteString(response, "msg");
                if (successTag == 0) {
                    ToastShow.show(AddCategoryActivity.this, msg, 1000);
                    finish();
                } else {
                    ToastShow.show(AddCategoryActivity.this, msg, 1000);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
}
