/*
 * Binds friend entries to rows with a nickname, a Glide-loaded avatar, a call button and a message
 * button, and also supplies sticky section headers. The header id is the first character of each
 * item's first-letter string. The header view shows that string, so neighbouring items with the
 * same leading character share one header. The from value given to the constructor decides whether
 * the call button is shown.
 */
package com.hh.ggr.ui.mine.friend.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hh.ggr.R;
import com.hh.ggr.app.MyApplication;
import com.hh.ggr.ui.mine.bean.FriendBean;
import com.hh.ggr.ui.mine.news.rongIm.view.ConnectRc;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.util.Utils;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

/**
 * 好友列表
 */
public class FriendAdapter extends BaseQuickAdapter<FriendBean.ListBean, BaseViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Set only by the three-argument constructor. The value 1 hides the call button; any other
     * value, including the default 0, shows it.
     */
    private int from;

    public FriendAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    public FriendAdapter(Context context, int layoutResId, int from) {
        super(layoutResId);
        this.context = context;
        this.from = from;
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendBean.ListBean item) {

        // Visibility is set on every bind, in both directions, so a recycled holder never keeps a
        // state left by another row.
        helper.getView(R.id.btn_call).setVisibility(from == 1 ? View.GONE : View.VISIBLE);
        helper.setText(R.id.user_name, item.getNickname())
                .setOnClickListener(R.id.btn_call, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A null phone shows a toast instead of dialling. Any other value,
                        // including an empty string, is passed to callTel.
                        if (item.getPhone() == null) {
                            ToastShow.show(MyApplication.getAppContext(), context.getString(R.string.call_null_phone_text));
                        } else {
                            Utils.callTel(context, item.getPhone());
                        }
                    }
                }).setOnClickListener(R.id.btn_send_message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a chat using the item's uid, nickname and photo, with an empty string as
                // the last argument.
                ConnectRc.startChat(context, item.getUid(), item.getNickname(), item.getUserphoto(), "");
            }
        });
        // Glide binds the request to the ImageView, so a recycled row's earlier load is replaced
        // by this one.
        Glide.with(context).load(item.getUserphoto()).into((ImageView) helper.getView(R.id.user_img));
    }

    @Override
    public long getHeaderId(int position) {
        // The char is widened to a long, so "A" gives the id 65. An empty first-letter string
        // throws StringIndexOutOfBoundsException, and a null one throws NullPointerException.
        return getItem(position).getFirstLetter().charAt(0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // Inflated without attaching to parent. The anonymous subclass is needed because
        // RecyclerView.ViewHolder is abstract.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_header, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast requires the root of view_header to be a TextView.
        TextView textView = (TextView) holder.itemView;
        // Shows the whole first-letter string, while getHeaderId groups rows by its first
        // character only.
        textView.setText(String.valueOf(getItem(position).getFirstLetter()));
    }

}
