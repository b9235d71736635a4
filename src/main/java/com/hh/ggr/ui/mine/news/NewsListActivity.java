package com.hh.ggr.ui.mine.news;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.hh.ggr.R;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.ui.mine.friend.NewsFriendsActivity;
import com.hh.ggr.util.TitleBarColorUtils;

/**
 * 消息中心: one row each for activity notices, likes and comments, and new friends.
 */
public class NewsListActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_list;
    }

    @Override
    protected void initView() {
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        ((TextView) findViewById(R.id.title_text)).setText("消息中心");
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        open(R.id.btn_news_activity, NewsActivityActivity.class);
        open(R.id.btn_news_dianzan, DianzanCommentListActivity.class);
        open(R.id.btn_news_friend, NewsFriendsActivity.class);
    }

    private void open(int rowId, final Class<?> screen) {
        findViewById(rowId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NewsListActivity.this, screen));
            }
        });
    }
}
