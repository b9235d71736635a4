/*
 * Binds one evaluation record per row: avatar, display name, order counts, time, star mark, tag
 * chips, text and a horizontal strip of photos. An anonymous flag of 1 hides identity badges, the
 * medal icon and the push-count row. Otherwise, a record with a non-null company shows badges from
 * its credit_com and sj_label flags, and a record without one shows a medal icon from getDrawables
 * next to the name. Tapping a photo opens PictureDetailsActivity with the whole photo list and the
 * tapped index. The context must be an Activity, because the photo click casts it to set the
 * transition animation.
 */
package com.hh.ggr.ui.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hh.ggr.R;
import com.hh.ggr.ui.mine.activity.PictureDetailsActivity;
import com.hh.ggr.ui.mine.bean.EvaluateListBean;
import com.hh.ggr.view.StarRatingBar;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EvaluateListAdapter extends BaseQuickAdapter<EvaluateListBean, BaseViewHolder> {
    private Context context;

    public EvaluateListAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluateListBean item) {
        // Avatar source: anonymous rows load an empty URL. Other rows use the company logo when it
        // is non-empty, and otherwise the user photo. For example, anonymous=0 with com_logo ""
        // loads userphoto.
        String url = "";
        if (item.getAnonymous() == 1) {
            url = "";
        } else if (!"".equals(item.getCom_logo())) {
            url = item.getCom_logo();
        } else {
            url = item.getUserphoto();
        }
        // The error drawable is chosen only by whether com_logo is empty, not by anonymity. An
        // anonymous record that has a logo still gets icon_c_tx.
        Glide.with(context).load(url).error("".equals(item.getCom_logo()) ? R.drawable.icon_tx : R.drawable.icon_c_tx).into((ImageView) helper.getView(R.id.user_head_img));
        // Name text: the anonymous label when anonymous is 1, otherwise the company when it is
        // non-null, else the nickname. A company of "" still counts as a company here and in the
        // branch below.
        helper.setText(R.id.nick_name, item.getAnonymous() == 1 ? "匿名评价" : (item.getCompany() == null ? item.getNickname() : item.getCompany()))
                .setText(R.id.tv_push_order_num, context.getString(R.string.order_push_order_num_text) + item.getSendOrder())
                .setText(R.id.tv_user_reputation, context.getString(R.string.order_get_order_num_text) + item.getAlternative())
                .setText(R.id.tv_time, item.getCreated_at());

        StarRatingBar ratingBar = (StarRatingBar) helper.getView(R.id.crb_estimate);
        // getStar must hold a decimal number string. For example, "4.5" becomes a mark of 4.5.
        ratingBar.setMark(Float.parseFloat(item.getStar()));

        // Every branch sets the name drawable and both badge visibilities, because a recycled row
        // would otherwise keep the previous record's state.
        if (item.getAnonymous() == 1) {
            //匿名评价
            ((TextView) helper.getView(R.id.nick_name)).setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null
                    , null
                    , null);

            helper.getView(R.id.img_certification).setVisibility(View.GONE);
            helper.getView(R.id.img_ketubbah).setVisibility(View.GONE);

            helper.getView(R.id.li_push_number).setVisibility(View.GONE);

        } else {

            // Restores the push-count row that an earlier anonymous record may have hidden in this
            // recycled view.
            helper.getView(R.id.li_push_number).setVisibility(View.VISIBLE);

            // Company reviewers show each badge only when its flag equals 1, and get no medal
            // drawable.
            if (item.getCompany() != null) {
                //单位人
                helper.getView(R.id.img_certification).setVisibility(item.getCredit_com() == 1 ? View.VISIBLE : View.GONE);
                helper.getView(R.id.img_ketubbah).setVisibility(item.getSj_label() == 1 ? View.VISIBLE : View.GONE);

                ((TextView) helper.getView(R.id.nick_name)).setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null
                        , null
                        , null);
            } else {
                //普通用户
                ((TextView) helper.getView(R.id.nick_name)).setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null
                        , getDrawables(item.getMedal_level())
                        , null);
                ((TextView) helper.getView(R.id.nick_name)).setCompoundDrawablePadding(15);

                // Individual users always hide both company badges. Their medal sits at the end of
                // the name with 15 px padding, and a level outside 1 to 4 leaves no drawable.
                helper.getView(R.id.img_certification).setVisibility(View.GONE);
                helper.getView(R.id.img_ketubbah).setVisibility(View.GONE);

            }

        }
        TagFlowLayout tagFlowLayout = (TagFlowLayout) helper.getView(R.id.list_tag);
        // A null tag list becomes an empty list, so the flow layout always gets an adapter. A new
        // adapter is built on every bind.
        EvalTagAdater eAdapter = new EvalTagAdater(context, item.getTag() != null ? item.getTag() : new ArrayList<EvaluateListBean.TagBean>());
        tagFlowLayout.setAdapter(eAdapter);

        final TextView tv = (TextView) helper.getView(R.id.tv_evaluate);
        tv.setText(item.getText());

        tv.setVisibility(TextUtils.isEmpty(item.getText().toString()) ? View.GONE : View.VISIBLE);

        // Each bind needs its own LayoutManager, because a RecyclerView LayoutManager cannot be
        // attached to two RecyclerViews at once.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        RecyclerView phoneRecyclerView = (RecyclerView) helper.getView(R.id.recycler_phone_view);
        phoneRecyclerView.setLayoutManager(layoutManager);

        PhotoAdapter adapter = new PhotoAdapter(context, R.layout.order_detail_recycler_photo);
        adapter.setNewData(item.getImg() != null ? item.getImg() : new ArrayList<String>());
        phoneRecyclerView.setAdapter(adapter);

        // The strip is hidden when the image list is null or empty, but an adapter with an empty
        // list is still attached.
        phoneRecyclerView.setVisibility(item.getImg() != null && item.getImg().size() > 0 ? View.VISIBLE : View.GONE);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Sends the photo adapter's own list as a Serializable extra, so that list
                // instance must be serializable.
                final List<String> data = adapter.getData();
                Intent intent = new Intent(context, PictureDetailsActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("pic", (Serializable) data);
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.activity_open_in_anim, R.anim.activity_open_out_anim);
            }
        });

    }

    /**
     * Maps a medal level to its icon: 1 diamond, 2 gold, 3 silver, 4 bronze. Any other value, such
     * as 0, returns null so the name shows no end drawable.
     */
    public Drawable getDrawables(int level) {
        if (level == 1) {
            return context.getResources().getDrawable(R.drawable.icon_worker_diamond);
        } else if (level == 2) {
            return context.getResources().getDrawable(R.drawable.icon_worker_gold);
        } else if (level == 3) {
            return context.getResources().getDrawable(R.drawable.icon_worker_silver);
        } else if (level == 4) {
            return context.getResources().getDrawable(R.drawable.icon_worker_bronze);
        } else {
            return null;
        }
    }


    /**
     * Loads each image URL string into the row's img_order view with Glide.
     */
    class PhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        private Context context;

        public PhotoAdapter(Context context, int layoutResId) {
            super(layoutResId);
            this.context = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            Glide.with(context).load(item).into((ImageView) helper.getView(R.id.img_order));
        }
    }
}
