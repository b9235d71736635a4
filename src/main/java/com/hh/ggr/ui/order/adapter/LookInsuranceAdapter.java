/*
 * Shows the insured people of an order as list rows with name, phone and ID number. The phone and
 * ID number are masked unless isPush is "1". A value that is null or the wrong length shows only
 * its label.
 */
package com.hh.ggr.ui.order.adapter;

import android.widget.TextView;

import com.hh.ggr.R;
import com.hh.ggr.ui.order.bean.LookInsuranceInfo;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;

public class LookInsuranceAdapter extends BaseQuickAdapter<LookInsuranceInfo.ListBean, BaseViewHolder> {

    /**
     * When this is "1", phone and ID numbers show in full; any other value, including null, masks
     * them.
     */
    private String isPush;

    public LookInsuranceAdapter(String isPush, int layoutResId) {
        super(layoutResId);
        this.isPush = isPush;
    }

    @Override
    protected void convert(BaseViewHolder helper, LookInsuranceInfo.ListBean item) {
        TextView userName = helper.getView(R.id.user_name);
        TextView userPhone = helper.getView(R.id.user_phone);
        TextView userID = helper.getView(R.id.user_ID);

        // A null name shows as empty text, so the recycled view never keeps an earlier row's name.
        userName.setText(item.getName() != null ? item.getName() : "");

        if (item.getPhone() != null) {
            // Only 11-character phones are masked: "12345678901" becomes "123****8901", keeping
            // the first 3 and last 4 characters.
            if (item.getPhone().length() == 11) {
                //隐藏中间四位数字
                try {
                    if ("1".equals(isPush)) {
                        userPhone.setText("电话 " + item.getPhone());
                    } else {
                        userPhone.setText("电话 " + item.getPhone().substring(0, 3) + "****" + item.getPhone().substring(7, item.getPhone().length()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                userPhone.setText("电话 ");
            }

        } else {
            userPhone.setText("电话 ");
        }

        if (item.getCertNo() != null) {
            // Only 18-character ID numbers are masked: "123456789012345678" becomes
            // "1234************5678", keeping the first 4 and last 4 characters.
            if (item.getCertNo().length() == 18) {
                //隐藏身份证中间数字
                try {
                    if ("1".equals(isPush)) {
                        userID.setText("身份证 " + item.getCertNo());
                    } else {
                        userID.setText("身份证 " + item.getCertNo().substring(0, 4) + "************" + item.getCertNo().substring(14, item.getCertNo().length()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                userID.setText("身份证 ");
            }

        } else {
            userID.setText("身份证 ");
        }

    }
}
