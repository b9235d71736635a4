/*
 * Lets the user pick one of three identity cards and then routes them onward based on that choice.
 * Clicks reach onViewClicked through the view binding. Each card click highlights that card, greys
 * the other two and stores a code in the shared type field, which the next button reads. Type "0"
 * (the first card) asks the presenter to record the choice and opens the certificate or guarantee
 * screen, while type "1" (the second or third card) opens MyBusinessActivity with the type as an
 * extra. The presenter's success callback then marks is_choice in shared preferences.
 */
package com.hh.ggr.ui.mine.identity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.ggr.R;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.manager.AppManager;
import com.hh.ggr.presenter.user.identity.IdentityPresenter;
import com.hh.ggr.ui.mine.activity.CertificateActivity;
import com.hh.ggr.ui.mine.guarantee.GuaranteeActivity;
import com.hh.ggr.util.SharedPreferencesUtil;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.ToastShow;

public class IdentityActivity extends BaseActivity<IdentityPresenter, BaseBean> {


    @BindView(R.id.title)
    FrameLayout title;
    @BindView(R.id.next_btn)
    TextView nextBtn;
    @BindView(R.id.image_find_someone)
    ImageView imageFindSomeone;
    @BindView(R.id.text_check1)
    TextView textCheck1;
    @BindView(R.id.find_someone)
    LinearLayout findSomeone;
    @BindView(R.id.image_pick_up_live)
    ImageView imagePickUpLive;
    @BindView(R.id.text_check2)
    TextView textCheck2;
    @BindView(R.id.pick_up_live)
    LinearLayout pickUpLive;
    @BindView(R.id.image_find_all)
    ImageView imageFindAll;
    @BindView(R.id.text_check3)
    TextView textCheck3;
    @BindView(R.id.find_all)
    LinearLayout findAll;

    @BindView(R.id.identity_text1)
    TextView identityText1;
    @BindView(R.id.identity_text2)
    TextView identityText2;
    @BindView(R.id.identity_text3)
    TextView identityText3;


    /**
     * Selection code written by the card clicks: empty until a card is tapped, "0" for the first
     * card and "1" for either of the other two. The next button refuses to continue while it is
     * empty.
     */
    String type = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_identity;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        AppManager.addActivity(this);
        TitleBarColorUtils.setStatusColor(this, R.color.background_color);
        title.setVisibility(View.INVISIBLE);

        mPresenter = getPresenter();
        mPresenter.attachView(this, getApplicationContext());
        /*清空验证的缓存*/
        SharedPreferencesUtil.remove(this, "CERISFIRST");
    }


    @OnClick({R.id.find_someone, R.id.pick_up_live, R.id.find_all, R.id.next_btn})
    public void onViewClicked(View view) {
        // Each card case sets all three cards explicitly, so only the tapped card shows as
        // selected, with white text and the "已选" marker, whatever was picked before. The next
        // button also switches to its active background.
        switch (view.getId()) {
            case R.id.find_someone:
                findSomeone.setSelected(true);
                imageFindSomeone.setSelected(true);
                textCheck1.setText("已选");
                identityText1.setTextColor(getResources().getColor(R.color.white));

                pickUpLive.setSelected(false);
                imagePickUpLive.setSelected(false);
                textCheck2.setText("");
                identityText2.setTextColor(getResources().getColor(R.color.color_666666));

                findAll.setSelected(false);
                imageFindAll.setSelected(false);
                textCheck3.setText("");
                identityText3.setTextColor(getResources().getColor(R.color.color_666666));

                nextBtn.setBackground(getResources().getDrawable(R.drawable.bt_identity_poin));

                type = "0";
                break;
            case R.id.pick_up_live:
                findSomeone.setSelected(false);
                imageFindSomeone.setSelected(false);
                textCheck1.setText("");
                identityText1.setTextColor(getResources().getColor(R.color.color_666666));

                pickUpLive.setSelected(true);
                imagePickUpLive.setSelected(true);
                textCheck2.setText("已选");
                identityText2.setTextColor(getResources().getColor(R.color.white));

                findAll.setSelected(false);
                imageFindAll.setSelected(false);
                textCheck3.setText("");
                identityText3.setTextColor(getResources().getColor(R.color.color_666666));

                nextBtn.setBackground(getResources().getDrawable(R.drawable.bt_identity_poin));

                type = "1";
                break;
            case R.id.find_all:
                findSomeone.setSelected(false);
                imageFindSomeone.setSelected(false);
                textCheck1.setText("");
                identityText1.setTextColor(getResources().getColor(R.color.color_666666));


                pickUpLive.setSelected(false);
                imagePickUpLive.setSelected(false);
                textCheck2.setText("");
                identityText2.setTextColor(getResources().getColor(R.color.color_666666));

                findAll.setSelected(true);
                imageFindAll.setSelected(true);
                textCheck3.setText("已选");
                identityText3.setTextColor(getResources().getColor(R.color.white));

                nextBtn.setBackground(getResources().getDrawable(R.drawable.bt_identity_poin));

                type = "1";
                break;

            // Example: tapping the third card sets type to "1", so this branch opens
            // MyBusinessActivity with extra type="1" instead of calling the presenter.
            case R.id.next_btn:
                if ("".equals(type)) {
                    ToastShow.show(this, "请选择你的身份");
                } else {
                    if ("1".equals(type)) {
                        Intent it = new Intent(this, MyBusinessActivity.class);
                        it.putExtra("type", type);
                        startActivity(it);

                    } else {
                        // The choice is sent to the presenter and the next screen opens at once,
                        // without waiting for the reply. A null CERISFIRST leads to
                        // CertificateActivity with the type extra; any stored value leads to
                        // GuaranteeActivity.
                        mPresenter.updateChoice();
                        if (SharedPreferencesUtil.getString(this, "CERISFIRST", null) == null) {
                            Intent it = new Intent(this, CertificateActivity.class);
                            it.putExtra("type", type);
                            startActivity(it);
                        } else {
                            startActivity(new Intent(this, GuaranteeActivity.class));
                        }


                    }


                }
                break;
        }
    }

    @Override
    public void showDataSuccess(BaseBean datas) {
        super.showDataSuccess(datas);
        SharedPreferencesUtil.put(this, "is_choice", "1");
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return true;
    }


}
