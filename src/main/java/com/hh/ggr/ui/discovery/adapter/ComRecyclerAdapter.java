/*
 * Binds each ComListBean.ListBean into one feed row: company name and content text, a tappable
 * header that opens UserCenterActivity for the row's uid, the avatar loaded with Glide, a badge
 * chosen by the tag code, a flow of tag labels parsed from the JSON in the type field, and a
 * picture grid parsed from the JSON in the imgs field. The grid uses one of nine prebuilt layouts,
 * one per picture count. Each picture gets a listener from toPicDetail that opens
 * PictureDetailsActivity at that picture's index with the whole list. The context given to the
 * constructor is used for inflation, image loading and starting activities.
 */
package com.hh.ggr.ui.discovery.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hh.ggr.R;
import com.hh.ggr.ui.discovery.bean.ComListBean;
import com.hh.ggr.ui.discovery.bean.ComTagBean;
import com.hh.ggr.ui.mine.activity.PictureDetailsActivity;
import com.hh.ggr.ui.mine.activity.UserCenterActivity;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.List;

public class ComRecyclerAdapter extends BaseQuickAdapter<ComListBean.ListBean, BaseViewHolder> {

    /**
     * Shared by every row binding and click listener; toPicDetail casts it to Activity, so it must
     * be one by the time a picture is tapped.
     */
    private Context context;

    public ComRecyclerAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    /**
     * Runs for each bind, including rebinding a recycled holder, so every view it touches is reset
     * here rather than assumed to be blank.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final ComListBean.ListBean item) {

        // A null company or content becomes empty text, so a recycled row never keeps the previous
        // item's strings.
        helper.setText(R.id.tv_dis_user_name, item.getCompany() != null ? item.getCompany() : "")
                .setText(R.id.dis_content, item.getContent() != null ? item.getContent() : "")
                .setOnClickListener(R.id.li_to_user_center, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, UserCenterActivity.class);
                        // The uid is passed as a string extra under other_id, e.g. uid 42 becomes
                        // "42".
                        intent.putExtra("other_id", String.valueOf(item.getUid()));
                        context.startActivity(intent);
                    }
                });

        // Glide is tied to the context, and loading into the same ImageView on each bind replaces
        // the request left over from the previous row.
        Glide.with(context).load(item.getAvatar())
                .into((ImageView) helper.getView(R.id.dic_user_head_img));

        ImageView imgVip = helper.getView(R.id.icon_user_dis);

        // Tag 0 hides the badge; 1 shows pic_vip_dle and any other value shows icon_vip, e.g. tag
        // 2 gives icon_vip. Visibility is set on both paths because the holder may be recycled.
        if (item.getTag() == 0) {
            imgVip.setVisibility(View.GONE);
        } else {
            imgVip.setVisibility(View.VISIBLE);
            imgVip.setImageResource(item.getTag() == 1 ? R.drawable.pic_vip_dle : R.drawable.icon_vip);
        }

        final TagFlowLayout flowLayout = helper.getView(R.id.tag_list_com);

        // A null type field is parsed as "[]", which Gson turns into an empty list, so the flow
        // layout then shows no tags.
        final List<ComTagBean> tagList = new Gson().fromJson(item.getType() != null ? item.getType() : "[]",
                new TypeToken<List<ComTagBean>>() {
        }.getType());

        // A new TagAdapter is installed on every bind, replacing the one from whichever row this
        // holder showed before.
        flowLayout.setAdapter(new TagAdapter<ComTagBean>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, ComTagBean o) {
                // Inflating against flowLayout with attachToRoot false gives the tag view layout
                // parameters from the flow layout; the view is only returned here, not attached.
                View view = LayoutInflater.from(context).inflate(R.layout.tag_item_content, flowLayout, false);
                TextView tvTag = view.findViewById(R.id.tv_tag);
                // The label is read from tagList by position, which is the same list the adapter
                // was built on, so it matches the o argument.
                tvTag.setText(tagList.get(position).getTitle());
                return view;
            }
        });

        LinearLayout layoutPic1 = helper.getView(R.id.dis_layout_1);
        LinearLayout layoutPic2 = helper.getView(R.id.dis_layout_2);
        LinearLayout layoutPic3 = helper.getView(R.id.dis_layout_3);
        LinearLayout layoutPic4 = helper.getView(R.id.dis_layout_4);
        LinearLayout layoutPic5 = helper.getView(R.id.dis_layout_5);
        LinearLayout layoutPic6 = helper.getView(R.id.dis_layout_6);
        LinearLayout layoutPic7 = helper.getView(R.id.dis_layout_7);
        LinearLayout layoutPic8 = helper.getView(R.id.dis_layout_8);
        LinearLayout layoutPic9 = helper.getView(R.id.dis_layout_9);

        // All nine grids are hidden first because a recycled holder may still show an earlier
        // item's grid; at most one is made visible again below.
        layoutPic1.setVisibility(View.GONE);
        layoutPic2.setVisibility(View.GONE);
        layoutPic3.setVisibility(View.GONE);
        layoutPic4.setVisibility(View.GONE);
        layoutPic5.setVisibility(View.GONE);
        layoutPic6.setVisibility(View.GONE);
        layoutPic7.setVisibility(View.GONE);
        layoutPic8.setVisibility(View.GONE);
        layoutPic9.setVisibility(View.GONE);

        // As with the tags, a null imgs field parses as an empty list; the null check below covers
        // JSON that parses to null.
        final List<String> imgList = new Gson().fromJson(item.getImgs() != null ? item.getImgs() : "[]", new TypeToken<List<String>>() {
        }.getType());
        if (imgList != null) {
            // The picture count picks the grid: case n shows layout n and fills its n image views
            // in order. A count of 0 or above 9 matches no case, so the row keeps every grid
            // hidden. For example, three URLs show dis_layout_3, and tapping its second picture
            // opens the detail screen at index 1.
            switch (imgList.size()) {
                case 1:
                    layoutPic1.setVisibility(imgList.size() == 1 ? View.VISIBLE : View.GONE);
                    // Each setImageURL call gets the URL, the context and a listener bound to that
                    // picture's index in imgList.
                    helper.setImageURL(R.id.dis_1_picture_1, imgList.get(0), context, toPicDetail(0, imgList));
                    break;
                case 2:
                    layoutPic2.setVisibility(imgList.size() == 2 ? View.VISIBLE : View.GONE);
                    helper.setImageURL(R.id.dis_2_picture_1, imgList.get(0), context, toPicDetail(0, imgList));
                    helper.setImageURL(R.id.dis_2_picture_2, imgList.get(1), context, toPicDetail(1, imgList));
                    break;
                case 3:
                    layoutPic3.setVisibility(imgList.size() == 3 ? View.VISIBLE : View.GONE);
                    helper.setImageURL(R.id.dis_3_picture_1, imgList.get(0), context, toPicDetail(0, imgList));
                    helper.setImageURL(R.id.dis_3_picture_2, imgList.get(1), context, toPicDetail(1, imgList));
                    helper.setImageURL(R.id.dis_3_picture_3, imgList.get(2), context, toPicDetail(2, imgList));
                    break;
                case 4:
                    layoutPic4.setVisibility(imgList.size() == 4 ? View.VISIBLE : View.GONE);
                    helper.setImageURL(R.id.dis_4_picture_1, imgList.get(0), context, toPicDetail(0, imgList));
                    helper.setImageURL(R.id.dis_4_picture_2, imgList.get(1), context, toPicDetail(1, imgList));
                    helper.setImageURL(R.id.dis_4_picture_3, imgList.get(2), context, toPicDetail(2, imgList));
                    helper.setImageURL(R.id.dis_4_picture_4, imgList.get(3), context, toPicDetail(3, imgList));
                    break;
                case 5:
                    layoutPic5.setVisibility(imgList.size() == 5 ? View.VISIBLE : View.GONE);
                    helper.setImageURL(R.id.dis_5_picture_1, imgList.get(0), context, toPicDetail(0, imgList));
                    helper.setImageURL(R.id.dis_5_picture_2, imgList.get(1), context, toPicDetail(1, imgList));
                    helper.setImageURL(R.id.dis_5_picture_3, imgList.get(2), context, toPicDetail(2, imgList));
                    helper.setImageURL(R.id.dis_5_picture_4, imgList.get(3), context, toPicDetail(3, imgList));
                    helper.setImageURL(R.id.dis_5_picture_5, imgList.get(4), context, toPicDetail(4, imgList));
                    break;
                case 6:
                    layoutPic6.setVisibility(imgList.size() == 6 ? View.VISIBLE : View.GONE);
                    helper.setImageURL(R.id.dis_6_picture_1, imgList.get(0), context, toPicDetail(0, imgList));
                    helper.setImageURL(R.id.dis_6_picture_2, imgList.get(1), context, toPicDetail(1, imgList));
                    helper.setImageURL(R.id.dis_6_picture_3, imgList.get(2), context, toPicDetail(2, imgList));
                    helper.setImageURL(R.id.dis_6_picture_4, imgList.get(3), context, toPicDetail(3, imgList));
                    helper.setImageURL(R.id.dis_6_picture_5, imgList.get(4), context, toPicDetail(4, imgList));
                    helper.setImageURL(R.id.dis_6_picture_6, imgList.get(5), context, toPicDetail(5, imgList));
                    break;
                case 7:
                    layoutPic7.setVisibility(imgList.size() == 7 ? View.VISIBLE : View.GONE);
                    helper.setImageURL(R.id.dis_7_picture_1, imgList.get(0), context, toPicDetail(0, imgList));
                    helper.setImageURL(R.id.dis_7_picture_2, imgList.get(1), context, toPicDetail(1, imgList));
                    helper.setImageURL(R.id.dis_7_picture_3, imgList.get(2), context, toPicDetail(2, imgList));
                    helper.setImageURL(R.id.dis_7_picture_4, imgList.get(3), context, toPicDetail(3, imgList));
                    helper.setImageURL(R.id.dis_7_picture_5, imgList.get(4), context, toPicDetail(4, imgList));
                    helper.setImageURL(R.id.dis_7_picture_6, imgList.get(5), context, toPicDetail(5, imgList));
                    helper.setImageURL(R.id.dis_7_picture_7, imgList.get(6), context, toPicDetail(6, imgList));
                    break;
                case 8:
                    layoutPic8.setVisibility(imgList.size() == 8 ? View.VISIBLE : View.GONE);
                    helper.setImageURL(R.id.dis_8_picture_1, imgList.get(0), context, toPicDetail(0, imgList));
                    helper.setImageURL(R.id.dis_8_picture_2, imgList.get(1), context, toPicDetail(1, imgList));
                    helper.setImageURL(R.id.dis_8_picture_3, imgList.get(2), context, toPicDetail(2, imgList));
                    helper.setImageURL(R.id.dis_8_picture_4, imgList.get(3), context, toPicDetail(3, imgList));
                    helper.setImageURL(R.id.dis_8_picture_5, imgList.get(4), context, toPicDetail(4, imgList));
                    helper.setImageURL(R.id.dis_8_picture_6, imgList.get(5), context, toPicDetail(5, imgList));
                    helper.setImageURL(R.id.dis_8_picture_7, imgList.get(6), context, toPicDetail(6, imgList));
                    helper.setImageURL(R.id.dis_8_picture_8, imgList.get(7), context, toPicDetail(7, imgList));
                    break;
                case 9:
                    layoutPic9.setVisibility(imgList.size() == 9 ? View.VISIBLE : View.GONE);
                    helper.setImageURL(R.id.dis_9_picture_1, imgList.get(0), context, toPicDetail(0, imgList));
                    helper.setImageURL(R.id.dis_9_picture_2, imgList.get(1), context, toPicDetail(1, imgList));
                    helper.setImageURL(R.id.dis_9_picture_3, imgList.get(2), context, toPicDetail(2, imgList));
                    helper.setImageURL(R.id.dis_9_picture_4, imgList.get(3), context, toPicDetail(3, imgList));
                    helper.setImageURL(R.id.dis_9_picture_5, imgList.get(4), context, toPicDetail(4, imgList));
                    helper.setImageURL(R.id.dis_9_picture_6, imgList.get(5), context, toPicDetail(5, imgList));
                    helper.setImageURL(R.id.dis_9_picture_7, imgList.get(6), context, toPicDetail(6, imgList));
                    helper.setImageURL(R.id.dis_9_picture_8, imgList.get(7), context, toPicDetail(7, imgList));
                    helper.setImageURL(R.id.dis_9_picture_9, imgList.get(8), context, toPicDetail(8, imgList));
                    break;
            }
        }
    }

    /**
     * Returns a listener that captures the index and the list for one picture. On click it starts
     * PictureDetailsActivity with the index under position and the list under pic, cast to
     * Serializable, so the list object must be serializable; ArrayList, which Gson builds for List
     * by default, is. It then casts context to Activity to set the open animations, which throws
     * ClassCastException for any other context.
     */
    private View.OnClickListener toPicDetail(final int position, final List<String> list) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PictureDetailsActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("pic", (Serializable) list);
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.activity_open_in_anim, R.anim.activity_open_out_anim);
            }
        };
    }
}
