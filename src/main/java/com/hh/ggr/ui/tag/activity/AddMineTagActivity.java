/*
 * Lets the user type a tag name and submit it, together with a type, through AddMineTagPresenter.
 * A loading dialog covers the request. On success the screen shows the server message as a toast
 * and closes one second later; on error it only hides the dialog. The type is "0" unless the
 * starting intent supplies one.
 */
package com.hh.ggr.ui.tag.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.ggr.R;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.presenter.tag.AddMineTagPresenter;
import com.hh.ggr.util.NetUtils;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.view.LoadingDialogBuilder;

/**
 * 添加自己的标签
 */

public class AddMineTagActivity extends BaseActivity<AddMineTagPresenter, BaseBean> {


    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.write_comment)
    EditText writeComment;
    private String type="0";
    private LoadingDialogBuilder builder;
    /**
     * This handler posts the delayed close after a success. onDestroy clears it, so the close
     * never runs on a destroyed activity.
     */
    private final Handler handler = new Handler();
    @Override
    public int getLayoutId() {
        return R.layout.activity_add_mine_tag;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        titleText.setText("添加分类");
        mPresenter = getPresenter();
        // The view must be attached before the submit button can reach addType.
        mPresenter.attachView(this, getApplicationContext());
        if(getIntent()!=null && getIntent().getStringExtra("type")!=null){
            // getStringExtra returns null when the intent has no "type" extra; the "0"
            // default is kept then.
            type=getIntent().getStringExtra("type");
        }
        builder = new LoadingDialogBuilder(this, getString(R.string.loading));
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a network the request is not sent and only an error toast is shown.
                if (!NetUtils.checkNetWork(getApplicationContext())) {
                    ToastShow.show(getApplicationContext(), getString(R.string.net_err));

                } else {
                    commit();
                }
            }
        });
    }

    private void commit() {
        // The text is trimmed, so input made only of spaces is rejected. The same trimmed text is
        // what gets sent.
        if(TextUtils.isEmpty(writeComment.getText().toString().trim())){
            ToastShow.show(getApplicationContext(),"请填写标签内容");
        }else{
            builder.showLoadingDialog();
            mPresenter.addType(writeComment.getText().toString().trim(),type);
        }
    }

    @Override
    public void showDataSuccess(BaseBean datas) {
        super.showDataSuccess(datas);
        builder.dismissDialog();
        ToastShow.show(getApplicationContext(), datas.getMessage());
        // onBackPressed is called 1000 ms after the toast appears, which closes the screen.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
               onBackPressed();
            }
        },1000);
    }

    @Override
    public void showDataError(String errMsg) {
        super.showDataError(errMsg);
        // On failure the dialog is closed and the screen stays open with the text kept, so the
        // user can submit again.
        builder.dismissDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback, including a close that has not yet run.
        handler.removeCallbacksAndMessages(null);
    }
}
