/*
 * Fills each list row with one person's credit rating, photo, nickname and distance. It also wires
 * the row's call button to pass that person's phone number to the SendCallPhone callback supplied
 * from outside. The Context given at construction is what Glide loads images with.
 */
package com.hh.ggr.ui.order.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.hh.ggr.R;
import com.hh.ggr.ui.order.bean.UrgencyLinkInfo;
import com.hh.ggr.ui.order.callBack.SendCallPhone;
import com.hh.ggr.view.RoundImageView;
import com.hh.ggr.view.StarRatingBar;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;

import java.text.DecimalFormat;

/**
 * 紧急联系人
 */

public class UrgencyLinkAdapter extends BaseQuickAdapter<UrgencyLinkInfo.ListBean, BaseViewHolder> {
    private Context context;

    private SendCallPhone sendCallPhone;

    /**
     * Must be set before any call button is tapped, since the click handler calls this callback
     * directly.
     */
    public void setSendCallPhone(SendCallPhone sendCallPhone) {
        this.sendCallPhone = sendCallPhone;
    }

    public UrgencyLinkAdapter(Context context,int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert( BaseViewHolder helper, UrgencyLinkInfo.ListBean item) {
        StarRatingBar crb_main_estimate;
        RoundImageView user_image;
        try {
            // Any other exception in this block skips the rest of the binding for this row.
            crb_main_estimate = (StarRatingBar) helper.getView(R.id.crb_main_estimate);
            user_image = (RoundImageView) helper.getView(R.id.user_image);
            try {
                // A credit that is not a number only logs a trace here, so the photo, name and
                // distance are still bound.
                crb_main_estimate.setMark(Float.parseFloat(item.getCredit()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            Glide.with(context).load(item.getUserPhoto()).into(user_image);
            String distance;
           // Anything under one kilometre shows the fixed text instead of a number; otherwise two
           // decimals are kept, e.g. 12.5 becomes 12.50 and the label reads 距您12.50公里.
           if(item.getDistance()<1){

               distance = "不足1";
           }else {
               DecimalFormat df=new DecimalFormat("######0.00");
               distance = df.format(item.getDistance());
           }

            helper.setText(R.id.user_name, item.getNickName() != null ? item.getNickName() : "")
                    .setText(R.id.distance,"距您"+ distance+"公里")
                    .setOnClickListener(R.id.btn_call, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            sendCallPhone.sendCallPhoneCallBack(item.getPhone());
                        }
                    });


        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
