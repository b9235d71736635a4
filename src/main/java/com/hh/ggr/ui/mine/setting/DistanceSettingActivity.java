/*
 * Lets the user set the order-taking distance, as the screen title says, and saves it on the
 * server and on the device. initView takes the app-wide UserBean, or a new one if there is none,
 * and fills the field with its distance or "50". setDis checks the text and sends it through the
 * presenter. On success the sent value is written into the UserBean, stored in application state
 * and SharedPreferences, and the screen closes.
 */
package com.hh.ggr.ui.mine.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.ggr.R;
import com.hh.ggr.app.MyApplication;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.presenter.user.setting.DistanceSettingPresenter;
import com.hh.ggr.ui.mine.bean.UserBean;
import com.hh.ggr.util.SharedPreferencesUtil;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.view.LoadingDialogBuilder;

/**
 * 接单距离
 */
public class DistanceSettingActivity extends BaseActivity<DistanceSettingPresenter,BaseBean> {

    @BindView(R.id.title_text)
    TextView title;

    @BindView(R.id.save_textview)
    TextView action;


    @BindView(R.id.distance)
    EditText distance;

    @BindView(R.id.clear_edit)
    ImageView clear;

    private LoadingDialogBuilder builder;
    private UserBean userBean;
    /**
     * Set by setDis before each request; showDataSuccess writes this text into the user, so it
     * holds the value that was last sent.
     */
    private String dis = "50";

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_distance;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title.setText("接单距离");
        action.setText("保存");//保存
        TitleBarColorUtils.setStatusColor(this,R.color.white);
        action.setTextColor(getResources().getColor(R.color.color_FF7E22));
        mPresenter = getPresenter();
        mPresenter.attachView(this,getApplicationContext());
        builder = new LoadingDialogBuilder(this,getString(R.string.loading));
        // The new UserBean fallback gives getDistance and the later setDistance an object to work
        // on when no user is loaded.
        userBean = MyApplication.getInstance().getUserBean()!=null?MyApplication.getInstance().getUserBean():new UserBean();
        distance.setText(userBean.getDistance()!=null?userBean.getDistance():"50");

        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDis();
            }
        });
    }

    @Override
    public void showDataSuccess(BaseBean datas) {
        super.showDataSuccess(datas);
        builder.dismissDialog();
        ToastShow.show(getApplicationContext(),datas.getMessage()!=null?datas.getMessage():"设置成功");
        if(userBean != null){
            // The distance stored is the trimmed text that was sent, not the parsed number.
            userBean.setDistance(dis);
            MyApplication.getInstance().setUserBean(userBean);
            //更新用户信息
            SharedPreferencesUtil.putBean(DistanceSettingActivity.this, SharedPreferencesUtil.USER_LOGIN_INFO,userBean);
        }
       onBackPressed();
    }

    @Override
    public void showDataError(String message) {
        super.showDataError(message);
        builder.dismissDialog();
    }

    private void setDis(){
        // The trimmed text is parsed only to check it. For example "1.5" or an empty field makes
        // Integer.valueOf throw, which is caught and answered with the "integer only" toast. "-3"
        // gets the "not below 0" toast. "20" is sent as "20", and "007" is sent unchanged as
        // "007".
        dis = distance.getText().toString().trim();
        try {
            int num = Integer.valueOf(dis);
            if(num < 0){
                ToastShow.show(getApplicationContext(),"接单距离不能小于0");
            }else {
                builder.showLoadingDialog();
                mPresenter.setDistance(dis);
            }
        }catch (Exception e){
            ToastShow.show(getApplicationContext(),"接单距离只能成整数");
            e.printStackTrace();
        }

    }
}
