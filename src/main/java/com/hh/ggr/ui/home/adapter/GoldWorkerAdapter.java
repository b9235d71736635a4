/*
 * Binds rows of the gold-worker list for BaseQuickAdapter. convert fills each ListBean's nickname,
 * type text, credit, star rating and avatar, then forces the avatar into a square sized once in
 * the constructor from the screen width. The constructor casts its context to Activity. The card
 * button logs and opens a path from bufferPath through PayWecaht.initMini only when card data
 * exists, and the call button dials the worker's phone.
 */
package com.hh.ggr.ui.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.bumptech.glide.Glide;
import com.hh.ggr.R;
import com.hh.ggr.ui.home.bean.GoldWorkerListBean;
import com.hh.ggr.util.ScreenUtil;
import com.hh.ggr.util.Utils;
import com.hh.ggr.view.FilletImage;
import com.hh.ggr.view.StarRatingBar;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;
import com.hh.ggr.wxapi.PayWecaht;

/**
 * 金牌工人列表
 */
public class GoldWorkerAdapter extends BaseQuickAdapter<GoldWorkerListBean.ListBean, BaseViewHolder> {

    private int mScreenWidth, mPicWidth, mPicHight;

    private Context context;
    public GoldWorkerAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
        mScreenWidth = ScreenUtil.getResolution((Activity)context)[0];
        //图片宽度
        mPicWidth = Math.round((mScreenWidth - (Math.round(Utils.dip2px(context, 3.f) * (3 + 1)) + Math.round(Utils.dip2px(context, 3.f) * 2))) / 2);
        mPicHight = mPicWidth;
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoldWorkerListBean.ListBean item) {
        ImageButton card = helper.getView(R.id.btn_card);
        // The icon reflects whether card data exists, which matches the null check in the card
        // click handler.
        card.setImageResource(item.getCard() != null ? R.drawable.ic_gold_card : R.drawable.ic_gold_card_2);
        FilletImage view = helper.getView(R.id.img_head);
        StarRatingBar star = helper.getView(R.id.crb_main_estimate);
        helper.setText(R.id.tv_name, item.getNickname() != null ? item.getNickname() : "")
                .setText(R.id.tv_content, item.getTypeStr() != null ? item.getTypeStr() : "")
                .setText(R.id.tv_user_crd, item.getCredit() != null ? "信用值: " + item.getCredit() : "信用值: 0")
                .setOnClickListener(R.id.btn_card, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getCard() != null) {
                            // bufferPath is called twice, once for the log and once for the
                            // launch, and both calls build the same string from the same card.
                            Log.i(TAG, "=============bufferPath: " + bufferPath(item.getCard()));
                            PayWecaht.initMini(bufferPath(item.getCard()));
                        }
                    }
                })
                .setOnClickListener(R.id.btn_call, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.callTel(context, item.getPhone());
                    }
                })
        ;
        // A null star becomes "0", so the bar shows no mark. Non-numeric star text makes
        // Float.parseFloat throw NumberFormatException out of convert.
        star.setMark(Float.parseFloat(item.getStar() != null ? item.getStar() : "0"));
        Glide.with(context)
                .load(item.getAvatar())
                .error(R.drawable.icon_tx)
                .into((FilletImage) helper.getView(R.id.img_head));
        //设置头像图片的宽高
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = mPicWidth;
        layoutParams.height = mPicHight;
        view.setLayoutParams(layoutParams);
    }

    /**
     * 组装小程序内跳转路径
     */
    private String bufferPath(GoldWorkerListBean.ListBean.CardBean user) {
        // Returns null for a missing card. Otherwise the values are joined unencoded, so userId 5,
        // cardId 7 and companyId 9 give /pages/card/index/index?uid=5&cid=7&c=9.
        if (user == null)
            return null;
        StringBuffer buffer = new StringBuffer(0);
        buffer.append("/pages/card/index/index?uid=" + user.getUserId() + "&cid=" + user.getCardId() + "&c=" + user.getCompanyId());
        return buffer.toString();
    }
}
