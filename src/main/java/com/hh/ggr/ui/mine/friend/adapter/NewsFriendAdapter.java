/*
 * Binds suggested-people rows with an avatar, a nickname, and call, message and add-friend
 * buttons. An add click is not handled here. It goes to the AddFriendListener set by the host,
 * with the row's layout position and the uid as a string. The item's added flag swaps the add
 * button for the already-friend label. A from value other than 0 then hides the actions.
 */
package com.hh.ggr.ui.mine.friend.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hh.ggr.R;
import com.hh.ggr.app.MyApplication;
import com.hh.ggr.ui.mine.bean.NewFriendsBean;
import com.hh.ggr.ui.mine.news.rongIm.view.ConnectRc;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.util.Utils;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;

/**
 * 可能认识的人
 */
public class NewsFriendAdapter extends BaseQuickAdapter<NewFriendsBean.ListBean, BaseViewHolder> {

    private Context context;
    /**
     * Stays null until setListener is called, and add clicks are dropped while it is null.
     */
    private AddFriendListener listener;
    private int from;

    public NewsFriendAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    public NewsFriendAdapter(Context context, int layoutResId, int from) {
        super(layoutResId);
        this.context = context;
        this.from = from;
    }

    /**
     * pos is the holder's layout position at click time, and uid is the item's uid passed through
     * String.valueOf.
     */
    public interface AddFriendListener {
        void addListener(int pos, String uid);
    }

    public void setListener(AddFriendListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewFriendsBean.ListBean item) {
        Glide.with(context).load(item.getUserphoto()).into((ImageView) helper.getView(R.id.user_img));

        helper.setText(R.id.user_name, item.getNickname())
                .setOnClickListener(R.id.btn_call, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A null phone shows a toast. Any other value, including an empty one, is
                        // dialled through callTel.
                        if (item.getPhone() == null) {
                            ToastShow.show(MyApplication.getAppContext(), context.getString(R.string.call_null_phone_text));
                        } else {
                            Utils.callTel(context, item.getPhone());
                        }
                    }
                }).setOnClickListener(R.id.btn_send_message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The uid goes through String.valueOf because startChat takes it as text here.
                ConnectRc.startChat(context, String.valueOf(item.getUid()), item.getNickname(), item.getUserphoto(), "");
            }
        }).setOnClickListener(R.id.btn_add_friend, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read when the click happens, not when the row was bound.
                    // Rows moved since binding therefore report their current place.
                    listener.addListener(helper.getLayoutPosition(), String.valueOf(item.getUid()));
                }
            }
        });

        // Only added == 1 counts as added; 0 or any other value shows the add button. Both
        // branches set both views, so a recycled holder never keeps the previous row's state.
        if (item.getAdded() == 1) {
            helper.getView(R.id.btn_add_friend).setVisibility(View.GONE);
            helper.getView(R.id.tv_is_friend).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.btn_add_friend).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_is_friend).setVisibility(View.GONE);
        }

        // Any from other than 0 (picking a friend) hides the button, call and label; with from == 0
        // the added state above decides between the add button and the label.
        if (from != 0) {
            helper.getView(R.id.btn_add_friend).setVisibility(View.GONE);
            // from is fixed per adapter instance, so the call button, which nothing else in
            // convert shows again, stays consistent across recycled rows.
            helper.getView(R.id.btn_call).setVisibility(View.GONE);
            helper.getView(R.id.tv_is_friend).setVisibility(View.GONE);
        }

    }

}
