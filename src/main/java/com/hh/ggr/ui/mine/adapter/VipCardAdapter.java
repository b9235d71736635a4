/*
 * Shows each privilege as an image loaded with Glide from its URL, plus its title. R.id.item is
 * registered as a child view, so taps on a card reach the hosting screen through the adapter's
 * child-click listener.
 */
package com.hh.ggr.ui.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hh.ggr.R;
import com.hh.ggr.ui.mine.bean.VipPrivilegeBean;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;

public class VipCardAdapter extends BaseQuickAdapter<VipPrivilegeBean.PrivilegesBean, BaseViewHolder> {
    private Context context;

    public VipCardAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VipPrivilegeBean.PrivilegesBean item) {
        helper.addOnClickListener(R.id.item);
        Glide.with(context).load(item.getImg()).into((ImageView) helper.getView(R.id.vip_image));     //展示图片
        helper.setText(R.id.vip_title, item.getTitle());
    }

}
