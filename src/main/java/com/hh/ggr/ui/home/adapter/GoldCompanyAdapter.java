/*
 * Binds rows of the gold-company list for BaseQuickAdapter. convert fills each ListBean's name,
 * business line, badges and logo, then forces the logo into a square whose side the constructor
 * computes once from the screen width. The constructor casts its context to Activity, so the
 * adapter must be created with one. The card button builds a path with bufferPath and hands it to
 * PayWecaht.initMini, but only when card data exists; the call button dials the row's phone.
 */
package com.hh.ggr.ui.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hh.ggr.R;
import com.hh.ggr.ui.home.bean.GoldCompanyListBean;
import com.hh.ggr.util.ScreenUtil;
import com.hh.ggr.util.Utils;
import com.hh.ggr.view.FilletImage;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;
import com.hh.ggr.wxapi.PayWecaht;

/**
 * 金牌公司列表
 */
public class GoldCompanyAdapter extends BaseQuickAdapter<GoldCompanyListBean.ListBean, BaseViewHolder> {

    private int mScreenWidth, mPicWidth, mPicHight;
    private Context context;
    public GoldCompanyAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
        mScreenWidth = ScreenUtil.getResolution((Activity)context)[0];
        //图片宽度
        mPicWidth = Math.round((mScreenWidth - (Math.round(Utils.dip2px(context, 3.f) * (3 + 1)) + Math.round(Utils.dip2px(context, 3.f) * 2))) / 2);
        mPicHight = mPicWidth;
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoldCompanyListBean.ListBean item) {
        ImageButton card = helper.getView(R.id.btn_card);
        // The icon tells whether the company has card data, and the same null check gates the
        // click handler below.
        card.setImageResource(item.getCard() != null ? R.drawable.ic_gold_card : R.drawable.ic_gold_card_2);
        FilletImage view = helper.getView(R.id.img_head);
        ImageView certification = helper.getView(R.id.img_certification);
        ImageView ketubbah = helper.getView(R.id.img_ketubbah);
        // A badge shows only when its flag is exactly 1. Any other value sets it to GONE, which
        // also frees its layout space.
        certification.setVisibility(item.getIsGoodFaith() == 1 ? View.VISIBLE : View.GONE);
        ketubbah.setVisibility(item.getIsTenBest() == 1 ? View.VISIBLE : View.GONE);
        helper.setText(R.id.tv_name, item.getName() != null ? item.getName() : "")
                .setText(R.id.tv_content, item.getBusiness() != null ? "主营业务: " + item.getBusiness() : "")
                .setOnClickListener(R.id.btn_card, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(item.getCard() != null)
                            PayWecaht.initMini(bufferPath(item.getCard()));
                    }
                })
                .setOnClickListener(R.id.btn_call, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.callTel(context, item.getPhone());
                    }
                })
        ;
        Glide.with(context)
                .load(item.getLogo())
                .error(R.drawable.icon_c_tx)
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
    private String bufferPath(GoldCompanyListBean.ListBean.CardBean user) {
        // Returns null for a missing card. The values are concatenated without encoding, so userId
        // 5, cardId 7 and companyId 9 give /pages/card/index/index?uid=5&cid=7&c=9.
        if (user == null)
            return null;
        StringBuffer buffer = new StringBuffer(0);
        buffer.append("/pages/card/index/index?uid=" + user.getUserId() + "&cid=" + user.getCardId() + "&c=" + user.getCompanyId());
        return buffer.toString();
    }
}
