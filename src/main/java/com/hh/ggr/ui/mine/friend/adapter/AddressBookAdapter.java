/*
 * Binds address-book contacts to list rows. Each row shows the name, the phone number after a
 * fixed prefix, and either an add button or a friend label. The isFriend value picks between them:
 * only "0" counts as not a friend, and those rows also get darker text. The add button's id is
 * registered through addOnClickListener. The from value given to the constructor can hide that
 * button afterwards.
 */
package com.hh.ggr.ui.mine.friend.adapter;

import android.content.Context;
import android.view.View;

import com.hh.ggr.R;
import com.hh.ggr.ui.mine.bean.AddressBookBean;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;

/**
 * 通讯录
 */
public class AddressBookAdapter extends BaseQuickAdapter<AddressBookBean.ListBean, BaseViewHolder> {

    private Context context;
    /**
     * Left at 0 by the two-argument constructor; only the value 1 changes how a row is bound.
     */
    private int from;

    public AddressBookAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    public AddressBookAdapter(Context context, int layoutResId, int from) {
        super(layoutResId);
        this.context = context;
        this.from = from;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBookBean.ListBean item) {
        // Any exception while binding is caught and printed, and the
        // row keeps whatever setters already ran.
        try {
            // A null name shows as empty and a null phone leaves only the prefix. A null isFriend
            // is treated as a friend, because "0".equals(null) is false.
            helper.setText(R.id.user_name, item.getName() != null ? item.getName() : "")
                    .setText(R.id.user_phone, item.getPhone() != null ? "手机号: " + item.getPhone() : "手机号: ")
                    .setVisible(R.id.btn_add_friend, "0".equals(item.getIsFriend()))
                    .setVisible(R.id.tv_is_friend, !"0".equals(item.getIsFriend()))
                    .setTextColor(R.id.user_name, "0".equals(item.getIsFriend()) ? context.getResources().getColor(R.color.color_333333) : context.getResources().getColor(R.color.color_999999))
                    .setTextColor(R.id.user_phone, "0".equals(item.getIsFriend()) ? context.getResources().getColor(R.color.color_666666) : context.getResources().getColor(R.color.color_999999))
                    .addOnClickListener(R.id.btn_add_friend);
            // Runs after setVisible, so from == 1 hides the add button even on rows whose isFriend
            // is "0".
            if (from == 1) helper.getView(R.id.btn_add_friend).setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
