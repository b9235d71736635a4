/*
 * Collects a feedback text, checks it on the device and sends it through AdvisePresenter while a
 * loading dialog is shown. initView binds the views, attaches the presenter and wires the
 * title-bar action to loadData. The presenter answers through showDataSuccess or showDataError,
 * and both close the dialog created in initView. On success the server's message is shown and the
 * screen closes.
 */
package com.hh.ggr.ui.mine.setting;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.ggr.R;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.presenter.user.setting.AdvisePresenter;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.view.LoadingDialogBuilder;

public class AdviseActivity extends BaseActivity<AdvisePresenter, BaseBean> {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.save_textview)
    TextView saveTextview;
    @BindView(R.id.advise_text)
    EditText adviseText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_advise;
    }

    /**
     * Created in initView and used by loadData and both result callbacks, so none of those may run
     * before initView.
     */
    private LoadingDialogBuilder builder;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        TitleBarColorUtils.setStatusColor(AdviseActivity.this,R.color.white);
        titleText.setText("意见反馈");
        saveTextview.setText("提交");
        saveTextview.setTextColor(getResources().getColor(R.color.color_FF7E22));
        builder = new LoadingDialogBuilder(this,getString(R.string.loading));

        mPresenter = getPresenter();
        mPresenter.attachView(this, getApplicationContext());

        saveTextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    /**
     * The text is trimmed, then an empty text and a text shorter than five characters each get
     * their own toast. For example "abcd" (4) is rejected and "abcde" is sent. Only a text that
     * passes both checks opens the dialog and calls feedback.
     */
    private void loadData(){
        String idea = adviseText.getText().toString().trim();
        if(TextUtils.isEmpty(idea)){
            ToastShow.show(getApplicationContext(),"请输入反馈内容");
        }else {
            if(idea.length()<5){
                ToastShow.show(getApplicationContext(),"最少输入五个字符");
            }else {
                builder.showLoadingDialog();
                mPresenter.feedback(idea);
            }
        }
    }

    @Override
    public void showDataSuccess(BaseBean datas) {
        super.showDataSuccess(datas);
        // The message is shown before onBackPressed closes the screen.
        ToastShow.show(getApplicationContext(),datas.getMessage());
        builder.dismissDialog();
        onBackPressed();
    }

    @Override
    public void showDataError(String message) {
        super.showDataError(message);
        builder.dismissDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        fixInputMethodManagerLeak(this);
    }
}
