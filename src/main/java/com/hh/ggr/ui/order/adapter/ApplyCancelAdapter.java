/*
 * Shows cancel reasons as single-choice CheckBox rows. Tapping a row stores its layout position,
 * reports its text through AppluCancelListener and redraws every row. Each bind then checks only
 * the row whose position matches. The initial -1 leaves every row unchecked until the first tap.
 */
package com.hh.ggr.ui.order.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.hh.ggr.R;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;

public class ApplyCancelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Selected layout position; -1 means nothing is selected yet.
     */
    private int position = -1;
    private AppluCancelListener listener;

    public ApplyCancelAdapter(AppluCancelListener listener, int layoutResId) {
        super(layoutResId);
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, String item) {
        final CheckBox checkBox = helper.getView(R.id.reason_check_box);
        checkBox.setText(item);
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                position = helper.getLayoutPosition();
                listener.appluCancelCallBack(checkBox.getText().toString());
                // A full redraw is needed so that the previously checked row is unchecked in its
                // next bind.
                notifyDataSetChanged();
            }
        });

        if (position == helper.getLayoutPosition()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
    }

    public interface AppluCancelListener {
        void appluCancelCallBack(String reason);
    }

}
