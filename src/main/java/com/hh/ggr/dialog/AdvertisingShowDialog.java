/*
 * Shows a dialog that cannot be cancelled, listing eight fixed reward tasks in a three-column
 * grid, each with a caption, a point value and an icon. onCreate sizes the content panel from the
 * screen width, fills the adapter with the list built by getData, and wires the cancel button as
 * the way to close it. The adapter works out one cell size up front and applies it to every item
 * in convert. The context must be an Activity, since both the dialog and the adapter cast it to
 * read the screen resolution.
 */
package com.hh.ggr.dialog;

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
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;
import com.hh.ggr.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class AdvertisingShowDialog extends Dialog {
    private List<ShowDataBean> mData;
    private Context context;
    private int mScreenWidth;
    private RecyclerView recyclerView;
    private AdvertisingShowDialogAdapter adapter;
    private LinearLayout linearLayout;
    private TextView btnCancel;

    public AdvertisingShowDialog(@NonNull Context context) {
        super(context, R.style.DhDialogStyle);
        this.context = context;
        // Reads element 0 of the resolution array as the width. A context that is not an Activity
        // makes this cast throw ClassCastException.
        mScreenWidth = ScreenUtil.getResolution((Activity) context)[0];
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With cancelable set to false, the back key and outside touches do not close the dialog,
        // leaving btnCancel as the way out.
        setCancelable(false);
        setContentView(R.layout.item_advertising_dialog);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_show_content);
        linearLayout = (LinearLayout) findViewById(R.id.li_content);
        // The panel is 40dp narrower than the screen.
        linearLayout.getLayoutParams().width = mScreenWidth - ScreenUtil.dip2px(context, 40);
        btnCancel = (TextView) findViewById(R.id.btn_cancel);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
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

    /**
     * Builds a new list on each call and stores it in mData. The order here is the grid order,
     * filled three per row.
     */
    private List<ShowDataBean> getData() {
        mData = new ArrayList<>();
        mData.add(new ShowDataBean("每日使用", "", "+5", R.mipmap.ic_advertising_user_everday));
        mData.add(new ShowDataBean("每日接单", "时长一小时", "+10", R.mipmap.ic_advertising_one_day_one_hour));
        mData.add(new ShowDataBean("完成", "实名认证", "+100", R.mipmap.ic_advertising_finish_user_info));
        mData.add(new ShowDataBean("分享到", "微信", "+10", R.mipmap.ic_advertising_share_wx));
        mData.add(new ShowDataBean("分享到", "qq", "+10", R.mipmap.ic_advertising_share_qq));
        mData.add(new ShowDataBean("分享到", "朋友圈", "+20", R.mipmap.ic_advertising_share_wx_space));
        mData.add(new ShowDataBean("分享到", "qq空间", "+20", R.mipmap.ic_advertising_share_qq_space));
        mData.add(new ShowDataBean("发布并完", "成一个订单", "+50", R.mipmap.ic_advertising_one_order));
        return mData;
    }

    class AdvertisingShowDialogAdapter extends BaseQuickAdapter<ShowDataBean, BaseViewHolder> {

        private int width;
        private int height;

        public AdvertisingShowDialogAdapter(Context context, int layoutResId) {
            super(layoutResId);
            int mScreenWidth = ScreenUtil.getResolution((Activity) context)[0];
            // Divides the screen width minus 80dp among three columns. For example, on a 1080px
            // screen where 80dp is 240px, each cell is (1080 - 240) / 3 = 280px wide and 280 * 7 /
            // 6 = 326px tall after integer division.
            width = (mScreenWidth - ScreenUtil.dip2px(context, 80)) / 3;
            height = width * 7 / 6;
        }

        @Override
        protected void convert(BaseViewHolder helper, ShowDataBean item) {
            // The cell's size is set on every bind, so recycled views keep the fixed width and
            // height.
            LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.li_recycler);
            ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            linearLayout.setLayoutParams(layoutParams);
            helper.setText(R.id.tv_name, item.name)
                    .setText(R.id.tv_use, item.use)
                    .setText(R.id.tv_num, item.num)
                    .setImageResource(R.id.img_logo, item.imgRes);
        }
    }

    /**
     * imgRes holds a drawable resource id and is passed to setImageResource.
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

}
