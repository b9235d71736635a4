/*
 * Fills one list row per item: name, content and time as text, an icon instead of content for type
 * "6", a tappable avatar that opens the user's profile, and either a picture or an information
 * text in the news area. Each call sets every view it touches because rows are reused.
 */
package com.hh.ggr.ui.mine.news.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hh.ggr.R;
import com.hh.ggr.ui.mine.activity.UserCenterActivity;
import com.hh.ggr.ui.mine.bean.DianzanListBean;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;

public class DianzanAdapter extends BaseQuickAdapter<DianzanListBean.ListBean, BaseViewHolder> {

    private Context context;

    public DianzanAdapter(Context context, int mLayoutResId) {
        super(mLayoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final DianzanListBean.ListBean item) {
        // Null fields become empty strings, so a reused row never keeps the previous item's text.
        helper.setText(R.id.tv_user_name, item.getNickname() != null ? item.getNickname() : "")
                .setText(R.id.tv_content, item.getContent() != null ? item.getContent() : "")
                .setText(R.id.tv_time, item.getCreated_at() != null ? item.getCreated_at() : "")

                .setVisible(R.id.tv_content, item.getType() != null ? !item.getType().equals("6") : true)
                .setVisible(R.id.img_zan, item.getType() != null ? item.getType().equals("6") : false)
                .setOnClickListener(R.id.img_user_head, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent it = new Intent(context, UserCenterActivity.class);
                        // The uid is passed as a string under "other_id", the same key
                        // ConversationActivity uses to open UserCenterActivity.
                        it.putExtra("other_id",String.valueOf(item.getUid()));
                        context.startActivity(it);
                    }
                });
        TextView tv = helper.getView(R.id.tv_news_content);

        ImageView img_content = helper.getView(R.id.news_img);
        Glide.with(context).load(item.getUserphoto()).error(R.drawable.icon_tx).into((ImageView)helper.getView(R.id.img_user_head));
        // A non-empty img shows the picture and hides the text. A null or empty img shows the
        // information text and removes the picture. Both branches set both views' visibility.
        if(item.getImg() != null && !item.getImg().equals("")){
            tv.setVisibility(View.GONE);
            img_content.setVisibility(View.VISIBLE);
            Glide.with(context).load(item.getImg()).error(R.drawable.pic_load_default).into(img_content);
        }else {
            tv.setVisibility(View.VISIBLE);
            img_content.setVisibility(View.GONE);
            tv.setText(item.getInformation() != null ? item.getInformation() : "");
        }

    }
}
