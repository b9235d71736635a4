package com.hh.ggr.ui.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hh.ggr.R;
import com.hh.ggr.ui.mine.bean.GetDetailsBean;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;

public class GetDetailsAadpter extends BaseQuickAdapter<GetDetailsBean.ListBean, BaseViewHolder> {

    private Context context;

    public GetDetailsAadpter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GetDetailsBean.ListBean item) {

        helper.setText(R.id.nickname, item.getNickname());
        helper.setText(R.id.created_at, item.getCreated_at());

        // A null amount shows "0". A positive amount is shown as given. Zero or negative shows
        // "0", and an unparseable value shows "0" and is logged. The avatar is always loaded.
        helper.setText(R.id.money, "0");
        try {
            if (item.getMoney() != null && Float.parseFloat(item.getMoney().trim()) > 0) {
                helper.setText(R.id.money, item.getMoney());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Glide.with(context).load(item.getUserphoto()).into((ImageView) helper.getView(R.id.userphoto));     //展示图片
    }
}
