/*
 * Binds company search results to two row layouts: company cards and image banners. For a company
 * card, convert() sets the logo, the badges and the text, and a card icon that reflects whether a
 * CardBean exists. Tapping the card icon builds a page path with bufferPath() and passes it to
 * PayWecaht.initMini. Banner rows size their image to the full screen width and open
 * WebTextActivity only when a redirect URL is present.
 */
package com.hh.ggr.ui.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hh.ggr.R;
import com.hh.ggr.ui.home.bean.SearchCompanyBean;
import com.hh.ggr.ui.mine.web.WebTextActivity;
import com.hh.ggr.util.ScreenUtil;
import com.hh.ggr.view.RoundImageView;
import com.hh.ggr.view.adapter.brvahadapter.BaseMultiItemQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;
import com.hh.ggr.wxapi.PayWecaht;

import java.util.List;

public class SearchCompanyAdapter extends BaseMultiItemQuickAdapter<SearchCompanyBean.ListBean, BaseViewHolder> {


    private Context context;
    private final int TYPE_ORDER = 1;
    private final int TYPE_ADT = 2;

    public SearchCompanyAdapter(Context context, List<SearchCompanyBean.ListBean> data) {
        super(data);
        this.context = context;
        addItemType(TYPE_ORDER, R.layout.item_company_search);
        addItemType(TYPE_ADT, R.layout.item_news_order_ad);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchCompanyBean.ListBean listBean) {
        SearchCompanyBean.ListBean.ItemBean item = listBean.getItem();
        if (listBean.getType() == TYPE_ORDER) {
            ImageView imgCard = helper.getView(R.id.img_card);
            // A non-null card selects ic_gold_card, and a null one selects ic_gold_card_2; the
            // click listener below tests the same condition.
            imgCard.setImageResource(item.getCard()  != null? R.drawable.ic_gold_card: R.drawable.ic_gold_card_2);
            Glide.with(context).load(item.getLogo()).error(R.drawable.icon_c_tx).into((RoundImageView)helper.getView(R.id.user_head_img));
            ImageView imgCertification = helper.getView(R.id.img_certification);
            ImageView imgKetubbah = helper.getView(R.id.img_ketubbah);
            // Each badge shows only when its flag equals exactly 1; any other value, such as 0 or
            // 2, hides it.
            imgCertification.setVisibility(item.getIsGoodFaith() == 1? View.VISIBLE: View.GONE);
            imgKetubbah.setVisibility(item.getIsTenBest() == 1? View.VISIBLE: View.GONE);
            // A null name or label becomes an empty string, and a non-null label gets a prefix;
            // distance is appended raw with "km", with no rounding.
            helper.setText(R.id.nick_name, item.getName() != null ?item.getName(): "")
                .setText(R.id.tv_distance, item.getDistance() + "km")
                .setText(R.id.tv_content,item.getLabel() != null ?"主营业务: "+item.getLabel(): "")
                .setOnClickListener(R.id.img_card, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no card the tap does nothing, so bufferPath never receives null
                        // from this listener.
                        if (item.getCard()  != null) {
                            PayWecaht.initMini(bufferPath(item.getCard()));
                        }
                    }
                });
        } else if (listBean.getType() == TYPE_ADT) {
            ImageView imgView = helper.getView(R.id.img_order_ad);
            // The context must be an Activity because of this cast. Element 0 of the result is
            // taken as the screen width.
            int width[] = ScreenUtil.getResolution((Activity) context);
            int screenWidth = width[0];
            imgView.getLayoutParams().width = screenWidth;
            // Full-width banner with a 710:220 ratio and integer division, e.g. a 1080px screen
            // gives 1080 * 220 / 710 = 237600 / 710 = 334px.
            imgView.getLayoutParams().height =  screenWidth * 220 / 710;
            Glide.with(context).load(item.getImgUrl()).error(R.drawable.pic_load_default).into((ImageView)helper.getView(R.id.img_order_ad));
            imgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty or missing redirect URL makes the tap do nothing; there is no
                    // picture-viewer fallback.
                    if (item.getRedirectUrl() != null && !"".equals(item.getRedirectUrl())) {
                        Intent intent2 = new Intent(context, WebTextActivity.class);
                        intent2.putExtra("title", "");
                        intent2.putExtra("url", item.getRedirectUrl());
                        context.startActivity(intent2);
                    }
                }
            });
        }
    }
    /**
     * Builds a query path from the card's user, card and company ids; e.g. ids 7, 12 and 3 give
     * "pages/card/index/index?uid=7&cid=12&c=3". A null card returns null. The buffer starts at
     * capacity 0 and grows as parts are appended.
     */
    private String bufferPath(SearchCompanyBean.ListBean.ItemBean.CardBean user) {
        if (user == null) {
            return null;
        }
        StringBuffer stringBuffer = new StringBuffer(0);
        stringBuffer.append("pages/card/index/index?uid=");
        stringBuffer.append(user.getUserId());
        stringBuffer.append("&cid=");
        stringBuffer.append(user.getCardId());
        stringBuffer.append("&c=");
        stringBuffer.append(user.getCompanyId());
        return stringBuffer.toString();
    }
}
