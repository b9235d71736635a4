/*
 * Shows a vertical list of images, picked by the intent's int "type" extra, under a matching
 * title. initView reads type, sets the title and fills BusinessCardIntroductionAdapter from
 * imgList. Only for type 0 it also adds a clickable footer that calls PayWecaht.initMini(null).
 */
package com.hh.ggr.ui.mine.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.ggr.R;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.util.StatusBarUtil;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;
import com.hh.ggr.wxapi.PayWecaht;

import java.util.ArrayList;
import java.util.List;

public class BusinessCardIntroductionActivity extends BaseActivity {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private BusinessCardIntroductionAdapter adapter;
    /**
     * Read from the "type" extra; stays 0 when the intent is null or has no such extra.
     */
    private int type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_business_card_introduction;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // 设置布局到状态栏位置
        StatusBarUtil.setPaddingSmart(getApplicationContext(), findViewById(R.id.title));
        // Inflated with no parent; it is attached to the list only when type is 0.
        final View footView =  View.inflate(this, R.layout.include_b_card_submit, null);
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", 0);
        }
        // Type 0 and any unknown value share the first title, type 1 has its own, and types 2 and
        // 3 share one; for example, type 7 gets the same title as type 0.
        titleText.setText(type == 0 ? "广告侠" : type == 1 ? "广告推广" : type == 2 || type == 3 ? "排行规则" : "广告侠");


        adapter = new BusinessCardIntroductionAdapter(R.layout.item_business_card);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.setNewData(imgList(type));
        recyclerView.setAdapter(adapter);




        // Only type 0 gets the footer and its click action; the other types show images alone.
        if(type == 0) {
            adapter.addFooterView(footView);
            footView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PayWecaht.initMini(null);
                }
            });
        }
    }

    /**
     * Type 1 yields four images, types 2 and 3 one each, and any other value five; so an unknown
     * type, say 7, shows the same five images as type 0, matching its title.
     */
    private List<Integer> imgList(int type){
        List<Integer> list = new ArrayList<>();
        if(type == 1){
            list.add(R.drawable.pic_ggx_push_1);
            list.add(R.drawable.pic_ggx_push_2);
            list.add(R.drawable.pic_ggx_push_3);
            list.add(R.drawable.pic_ggx_push_4);
        }else if(type == 2){
            list.add(R.drawable.pic_paihang_worker);
        }else if(type == 3){
            list.add(R.drawable.pic_paihang_company);
        }
        else{
            list.add(R.drawable.pic_b_card_1);
            list.add(R.drawable.pic_b_card_2);
            list.add(R.drawable.pic_b_card_3);
            list.add(R.drawable.pic_b_card_4);
            list.add(R.drawable.pic_b_card_5);
        }
        return list;
    }

    /**
     * Each list item is a drawable resource id; convert sets it on the card_img view of the row
     * being bound.
     */
    public class BusinessCardIntroductionAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

        public BusinessCardIntroductionAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, Integer item) {
            ImageView cardImg = helper.getView(R.id.card_img);
            cardImg.setImageResource(item);
        }

    }

}
