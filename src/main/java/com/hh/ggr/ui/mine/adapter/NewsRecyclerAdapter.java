/*
 * Renders chat conversation rows. Each bind queries ChatListDao with the stored user_id and the
 * conversation's target id. When a saved entry exists, its title and portrait overwrite the
 * conversation's own values before display. The row then shows a preview text from getTvContent,
 * the formatted received time, and an unread badge capped by unReadNews. Tapping the avatar opens
 * UserCenterActivity with the target id.
 */
package com.hh.ggr.ui.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hh.ggr.R;
import com.hh.ggr.db.dao.ChatListDao;
import com.hh.ggr.ui.mine.activity.UserCenterActivity;
import com.hh.ggr.ui.mine.bean.ChatListBean;
import com.hh.ggr.util.FastJsonUtil;
import com.hh.ggr.util.SharedPreferencesUtil;
import com.hh.ggr.util.TimeUtils;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;

import io.rong.imlib.model.Conversation;

public class NewsRecyclerAdapter extends BaseQuickAdapter<Conversation, BaseViewHolder> {

    private Context context;
    private ChatListDao dao;

    public NewsRecyclerAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
        dao = new ChatListDao(context);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Conversation item) {

        if (item != null) {

            // A database lookup runs on every bind. If no user_id is stored, null is passed as the
            // user key.
            ChatListBean chatListBean = dao.queryChatData(SharedPreferencesUtil.getString(context, "user_id", null), item.getTargetId());
            if (chatListBean != null) {
                // Writes into the Conversation object itself, so later reads of its title and
                // portrait in this bind return the stored values.
                item.setConversationTitle(chatListBean.title);
                item.setPortraitUrl(chatListBean.photoHead);
            }

            // The unread badge is hidden when the count is zero, so "0" is never shown.
            helper.setText(R.id.tv_content, getTvContent(item))
                    .setText(R.id.tv_title, item.getConversationTitle())
                    .setText(R.id.tv_news_time, TimeUtils.formatData(item.getReceivedTime()))
                    .setText(R.id.tv_news_number, unReadNews(item.getUnreadMessageCount()))                         // 显示未读消息数量
                    .setVisible(R.id.tv_news_number, item.getUnreadMessageCount() > 0 ? true : false)                      // 隐藏未读消息数量
                    .setOnClickListener(R.id.user_head_img, new View.OnClickListener() {           // 查看用户信息
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, UserCenterActivity.class);
                            intent.putExtra("other_id", item.getTargetId());
                            context.startActivity(intent);
                        }
                    });
            // icon_tx is used when the portrait cannot be loaded.
            Glide.with(context).load(item.getPortraitUrl()).error(R.drawable.icon_tx).into((ImageView) helper.getView(R.id.user_head_img));

        }
    }

    /**
     * For text messages, converts the latest message to JSON with Gson and reads its "content"
     * field. Image, location, file and voice messages map to bracketed labels. Any other object
     * name, a null latest message, or a parse failure returns "". The object name must be
     * non-null.
     */
    private String getTvContent(Conversation item) {
        String content = "";
        item.getLatestMessage();
        if (item.getObjectName().equals("RC:TxtMsg")) {
            if (item.getLatestMessage() != null) {
                try {
                    Gson gson = new Gson();
                    String json = gson.toJson(item.getLatestMessage());
                    content = FastJsonUtil.getNoteString(json, "content");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (item.getObjectName().equals("RC:ImgMsg")) {
            content = "[图片]";
        } else if (item.getObjectName().equals("RC:LBSMsg")) {
            content = "[位置]";
        } else if (item.getObjectName().equals("RC:FileMsg")) {
            content = "[文件]";
        } else if (item.getObjectName().equals("RC:VcMsg")) {
            content = "[语音]";
        }

        return content;

    }

    /**
     * Caps the badge text: 5 gives "5", 100 gives "99+".
     */
    private String unReadNews(int num) {
        String str = "";
        if (num > 99) {
            str = "99+";
        } else {
            str = String.valueOf(num);
        }
        return str;
    }
}
