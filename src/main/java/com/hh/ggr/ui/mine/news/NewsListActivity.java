/*
 * Three rows open their own screens, one list shows system notices fetched by the presenter, and a
 * second list shows the chat conversations held by RongIM. initView sets up both adapters and
 * attaches the presenter; each onResume then asks the presenter for the first page of notices and
 * asks RongIM for the conversations, so both lists refresh whenever the screen comes back. Notices
 * arrive through showDataSuccess, conversations through the RongIM callback.
 */
package com.hh.ggr.ui.mine.news;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.hh.ggr.R;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.presenter.user.news.NewsSystemPresenter;
import com.hh.ggr.ui.mine.adapter.NewsRecyclerAdapter;
import com.hh.ggr.ui.mine.bean.NewsSystemListBean;
import com.hh.ggr.ui.mine.friend.NewsFriendsActivity;
import com.hh.ggr.ui.mine.news.adapter.NewsSystemAdapter;
import com.hh.ggr.ui.mine.news.rongIm.view.ConnectRc;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;

import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * 消息中心: one row each for activity notices, likes and comments, and new friends, then the system
 * notices the server holds for the user and the chat conversations (newest first; a row opens its chat).
 */
public class NewsListActivity extends BaseActivity<NewsSystemPresenter, BaseBean> {

    /**
     * Holds the conversations; its data list is read by position when a row is tapped.
     */
    private NewsRecyclerAdapter adapter;
    /**
     * Filled only by showDataSuccess, with the notice list from the server reply.
     */
    private NewsSystemAdapter systemAdapter;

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
        RecyclerView notices = (RecyclerView) findViewById(R.id.recycler_system);
        notices.setLayoutManager(new LinearLayoutManager(this));
        systemAdapter = new NewsSystemAdapter(R.layout.news_system_recycler_item);
        notices.setAdapter(systemAdapter);
        // onResume calls mPresenter, so it must be set and attached here, before the first resume.
        mPresenter = getPresenter();
        mPresenter.attachView(this, getApplicationContext());
        RecyclerView chats = (RecyclerView) findViewById(R.id.recycler_view);
        chats.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NewsRecyclerAdapter(this, R.layout.news_recycler_item);
        chats.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // The position indexes the adapter's current data, which onSuccess replaced on the
                // last resume.
                Conversation c = adapter.getData().get(position);
                ConnectRc.startChat(NewsListActivity.this, c.getTargetId(), c.getConversationTitle());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page "1" with up to "20" notices, passed as strings; no later page is requested in this
        // class.
        mPresenter.getNewsSystemList("1", "20");
        // Asked on every resume; on error the callback does nothing, so the list keeps what it
        // showed before.
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                // Replaces the whole list with the returned conversations.
                adapter.setNewData(conversations);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    @Override
    public void showDataSuccess(BaseBean datas) {
        // A reply with no data leaves the notices shown before; otherwise the cast expects a
        // NewsSystemListBean, and its list replaces every row.
        if (datas.getData() != null) {
            systemAdapter.setNewData(((NewsSystemListBean) datas.getData()).getList());
        }
    }

    /**
     * Makes the row rowId start the given activity when tapped; screen is final so the listener
     * can use it.
     */
    private void open(int rowId, final Class<?> screen) {
        findViewById(rowId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NewsListActivity.this, screen));
            }
        });
    }
}
