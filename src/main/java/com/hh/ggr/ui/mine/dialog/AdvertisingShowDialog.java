package com.hh.ggr.ui.mine.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hh.ggr.R;
import com.hh.ggr.util.ScreenUtil;
import com.hh.ggr.util.Utils;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AdvertisingShowDialog extends Dialog {

    private Context context;
    private int mScreenWidth;
    private LinearLayout linearLayout;
    private RecyclerView recyclerView;
    private TextView btnCancel;
    private List<ShowDataBean> mData;
    private AdvertisingShowDialogAdapter adapter;

    public AdvertisingShowDialog(@NonNull Context context) {
        super(context, R.style.DhDialogStyle);
        this.context = context;
        // The context must be an Activity because of this cast.
        mScreenWidth = ScreenUtil.getResolution((Activity) context)[0];
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back key and outside touches do not close the dialog, so btnCancel is its only exit.
        setCancelable(false);
        setContentView(R.layout.item_advertising_dialog);
        recyclerView = findViewById(R.id.recycler_show_content);
        linearLayout = findViewById(R.id.li_content);
        // The container is the screen width minus 40dp converted to pixels, using Utils.dip2px
        // rather than ScreenUtil.dip2px.
        linearLayout.getLayoutParams().width = mScreenWidth - Utils.dip2px(context , 40);
        btnCancel = findViewById(R.id.btn_cancel);
        // With three columns, the eight entries fill rows of 3, 3 and 2.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new AdvertisingShowDialogAdapter(context, R.layout.item_advertising_dialog_recycler);
        adapter.setNewData(getData());
        recyclerView.setAdapter(adapter);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdvertisingShowDialog.this.cancel();
            }
        });
    }

    private List<ShowDataBean> getData() {
        // Each call replaces mData with a new list. Entry order is the grid order, left to right
        // and then top to bottom.
        mData = new ArrayList<>();
        mData.add(new ShowDataBean("每日使用","","+5",R.mipmap.ic_advertising_user_everday));
        mData.add(new ShowDataBean("每日接单","时长一小时","+10",R.mipmap.ic_advertising_one_day_one_hour));
        mData.add(new ShowDataBean("完成","实名认证","+100",R.mipmap.ic_advertising_finish_user_info));
        mData.add(new ShowDataBean("分享到","微信","+10",R.mipmap.ic_advertising_share_wx));
        mData.add(new ShowDataBean("分享到","qq","+10",R.mipmap.ic_advertising_share_qq));
        mData.add(new ShowDataBean("分享到","朋友圈","+20",R.mipmap.ic_advertising_share_wx_space));
        mData.add(new ShowDataBean("分享到","qq空间","+20",R.mipmap.ic_advertising_share_qq_space));
        mData.add(new ShowDataBean("发布并完","成一个订单","+50",R.mipmap.ic_advertising_one_order));
        return mData;
    }

    /**
     * Row model: the three strings go to tv_name, tv_use and tv_num, and imgRes is a drawable
     * resource id passed to setImageResource.
     */
    class ShowDataBean {
        String name;
        String use;
        String num;
        int imgRes;

        public ShowDataBean(String name, String use, String num, int imgRes) {
            this.name = name;
            this.use = use;
            this.num = num;
            this.imgRes = imgRes;
        }
    }

    /**
     * Inner non-static class, so each adapter holds a reference to its dialog.
     */
    class AdvertisingShowDialogAdapter extends BaseQuickAdapter<ShowDataBean, BaseViewHolder> {
        private int width;
        private int height;

        public AdvertisingShowDialogAdapter(Context context, int layoutResId) {
            super(layoutResId);
            // Three cells share the screen width minus 80dp. With 1080 pixels and dip2px returning
            // 240, width = 840 / 3 = 280 and height = 280 * 7 / 6 = 326 after integer division.
            width = (ScreenUtil.getResolution((Activity) context)[0] - Utils.dip2px(context, 80)) / 3;
            height = width * 7 / 6;
        }

        @Override
        protected void convert(BaseViewHolder helper, ShowDataBean item) {
            LinearLayout liRecycler = helper.getView(R.id.li_recycler);

            // The size is written on every bind, so recycled cells get the same fixed width and
            // height as new ones.
            ViewGroup.LayoutParams layoutParams = liRecycler.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            liRecycler.setLayoutParams(layoutParams);

            // An entry with an empty use string leaves tv_use blank, as in the first entry.
            helper.setText(R.id.tv_name, item.name)
                    .setText(R.id.tv_use, item.use)
                    .setText(R.id.tv_num, item.num)
                    .setImageResource(R.id.img_logo, item.imgRes);
        }
    }

}
