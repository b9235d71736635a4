/*
 * Shows each contact's name and ID number, writing empty text for null fields. Taps on the close
 * button are registered for the adapter's child-click listener. A choose icon appears only when
 * the mode string passed in is "1", and its image follows the item's isChoose flag.
 */
package com.hh.ggr.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;

import com.hh.ggr.R;
import com.hh.ggr.ui.mine.bean.TopContactsListInfo;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;

public class TopContactsListAdapter extends BaseQuickAdapter<TopContactsListInfo.ListBean, BaseViewHolder> {

    private String isVisChoose;

    public TopContactsListAdapter(int layoutResId, String isVisChoose) {
        super(layoutResId);
        this.isVisChoose = isVisChoose;
    }

    @Override
    protected void convert(BaseViewHolder helper, TopContactsListInfo.ListBean item) {
        helper.setText(R.id.tv_name, item.getName() != null ? item.getName() : "");
        helper.setText(R.id.tv_ID, item.getCertNo() != null ? item.getCertNo() : "");
        helper.addOnClickListener(R.id.btn_close);
        ImageView imgChoose = (ImageView) helper.getView(R.id.img_choose);
        // isVisChoose must be non-null, since equals is called on it.
        imgChoose.setVisibility(isVisChoose.equals("1") ? View.VISIBLE : View.GONE);
        imgChoose.setImageResource(item.isChoose() ? R.drawable.icon_choose_ins : R.drawable.icon_choose_ins_no);

    }
}
