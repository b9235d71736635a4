/*
 * Binds each activity-news row with brief text, optional cover image, time and title. Tapping the
 * detail button opens WebTextActivity with the item's url and an empty title. Any exception during
 * binding is printed and leaves the row partly filled. A separate substring search helper works
 * only on its two string arguments.
 */
package com.hh.ggr.ui.mine.news.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hh.ggr.R;
import com.hh.ggr.ui.mine.bean.NewsActivityBean;
import com.hh.ggr.ui.mine.web.WebTextActivity;
import com.hh.ggr.view.FilletImage;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;

public class NewsActivityApater extends BaseQuickAdapter<NewsActivityBean.ListBean, BaseViewHolder> {

    private Context context;

    public NewsActivityApater(Context context, int mLayoutResId) {
        super(mLayoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final NewsActivityBean.ListBean item) {
        try {
            FilletImage imageView = (FilletImage) helper.getView(R.id.item_head_img);
            TextView tv_html = (TextView) helper.getView(R.id.tv_content);
            LinearLayout li_btn = (LinearLayout) helper.getView(R.id.li_btn_detail);

            tv_html.setText(item.getContent_brief() != null ? item.getContent_brief() : "");

            // The cover view is shown only for a non-null, non-empty cover and removed otherwise.
            if (item.getCover() != null && !item.getCover().equals("")) {
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }

            Glide.with(context).load(item.getCover()).into(imageView);
            helper.setText(R.id.tv_time, item.getCreated_at() != null ? item.getCreated_at() : "")
                    .setText(R.id.tv_title, item.getTitle() != null ? item.getTitle() : "");
            // The listener is set again on every bind, so it always captures the item now in this
            // row.
            li_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, WebTextActivity.class);
                    intent.putExtra("title", "");
                    intent.putExtra("url", item.getUrl());
                    context.startActivity(intent);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Brute-force substring search. On a mismatch, i moves back to one past where the current
     * attempt started and j resets to 0. Trace for src "abcabd" and match "abd": the first attempt
     * fails at 'c' (i=2, j=2), so i=1. Scanning resumes until 'a' at index 3, then 'b' and 'd'
     * match, ending with i=6, j=3. A null src or match throws NullPointerException.
     */
    public int getFirstMatchingIndex(String src, String match) {
        char[] srcArr = src.toCharArray();
        char[] findArr = match.toCharArray();
        int srcLength = src.length();
        int findLength = match.length();
        int i = 0;
        int j = 0;
        while (i < srcLength && j < findLength) {
            if (srcArr[i] == findArr[j]) {
                j++;
                i++;
            } else {
                i = i - j + 1;
                j = 0;
            }
        }
        if (j == findLength) {
            // 返回匹配模式串的第一个字符的位置
            return findLength > 1 ? i - findLength : i - 1;
        }
        // Reached when the scan runs out of src before all of match is matched.
        return -1;
    }
}
