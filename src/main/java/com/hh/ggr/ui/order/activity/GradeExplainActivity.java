/*
 * Shows a tag explanation screen whose title, texts, image and second card depend on an integer
 * "type" intent extra. initView binds the fields with ButterKnife, then fills them from that one
 * value. The close button finishes the activity.
 */
package com.hh.ggr.ui.order.activity;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.ggr.R;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.util.StatusBarUtil;

public class GradeExplainActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.tv_title_1)
    TextView tvTitle1;
    @BindView(R.id.tv_content_1)
    TextView tvContent1;
    @BindView(R.id.card_content_2)
    CardView cardContent2;
    @BindView(R.id.tv_grade_hint)
    TextView tvGradeHint;
    @BindView(R.id.btn_close)
    Button btnClose;
    /**
     * Read from the "type" extra and 0 when it is absent. 0 selects the worker texts and image;
     * any other value selects the other set.
     */
    private int type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_grade_explain;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, not only on creation, so it is reapplied when the user returns from
        // another screen.
        setAndroidNativeLightStatusBar(this,false);
    }

    @Override
    protected void initView() {
        // Must come before any field is used, because the bound fields are null until this call.
        ButterKnife.bind(this);
        StatusBarUtil.setPaddingSmart(getApplicationContext(),findViewById(R.id.title));
        tvTitle.setText("关于标签");
        type = getIntent().getIntExtra("type",0);
        tvTitle1.setText(type == 0?"师傅标签规范":"标签说明");
        tvContent1.setText(type == 0?getString(R.string.tv_grade_worker_content):getString(R.string.tv_grade_content_1));
        tvGradeHint.setText(type == 0?getString(R.string.tv_grade_worker_hint):getString(R.string.tv_grade_company_hint));
        // Only type 1 shows the second card. For example, type 2 gets the non-worker texts from
        // the ternaries above but keeps this card GONE.
        cardContent2.setVisibility(type == 1?View.VISIBLE:View.GONE);
        imgBg.setImageResource(type == 0?R.drawable.pic_grade_worker:R.drawable.pic_grade_company);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
