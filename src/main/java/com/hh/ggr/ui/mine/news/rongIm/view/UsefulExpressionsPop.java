/*
 * Full-screen popup listing saved phrases for a chat. In normal mode, tapping a row sends its
 * title through EditUseFulCallBack and closes the popup. The settings entry switches to edit mode,
 * where each row shows edit and delete controls and row taps do nothing, until the finish button
 * switches back. The isEdit flag is shared by the item listener and the adapter's convert, so each
 * toggle re-binds every row. The list is filled through setData, and adding, editing and deleting
 * are reported to the callback.
 */
package com.hh.ggr.ui.mine.news.rongIm.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hh.ggr.R;
import com.hh.ggr.ui.mine.bean.UseFulExpressions;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;

import java.util.List;

/**
 * 常用语选择
 */

public class UsefulExpressionsPop extends PopupWindow implements View.OnClickListener {

    /**
     * Read when rows are bound and when they are tapped; it is changed only in onClick.
     */
    private boolean isEdit;//true---编辑
    private RelativeLayout mRelativeLayout;
    private TextView btnFinish;
    private LinearLayout liUsefulMenu;
    private FrameLayout flAddMore;
    private FrameLayout flSetting;
    private RecyclerView recyclerView;
    private UseFulExpressionsAdapter adapter;
    private EditUseFulCallBack callBack;

    public void setCallBack(EditUseFulCallBack callBack) {
        this.callBack = callBack;
    }

    public UsefulExpressionsPop(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        mRelativeLayout = (RelativeLayout) inflater
                .inflate(R.layout.pop_userful_expressions_chat, null);
        liUsefulMenu = (LinearLayout) mRelativeLayout.findViewById(R.id.li_useful_menu);
        flAddMore = (FrameLayout) mRelativeLayout.findViewById(R.id.fl_add_more);
        flSetting = (FrameLayout) mRelativeLayout.findViewById(R.id.fl_useful_set);

        btnFinish = (TextView) mRelativeLayout.findViewById(R.id.btn_finish_set);
        recyclerView = (RecyclerView) mRelativeLayout.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        if (adapter == null)
            adapter = new UseFulExpressionsAdapter(R.layout.news_pop_recycler_item);
        recyclerView.setAdapter(adapter);

        flSetting.setOnClickListener(this);
        flAddMore.setOnClickListener(this);
        btnFinish.setOnClickListener(this);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getData().get(position) maps the tapped row to its phrase. In edit mode the tap
                // is ignored so that the row's own controls are used instead.
                if (!isEdit) {
                    UseFulExpressions useFulExpressions = (UseFulExpressions) adapter.getData().get(position);
                    if (callBack != null)
                        callBack.sendMessage(useFulExpressions.title);
                    dismiss();
                }

            }
        });

        this.setContentView(mRelativeLayout);

        // Match-parent size makes the popup cover the window, so taps outside the panel reach the
        // root touch listener below.
        this.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);

        this.setAnimationStyle(R.style.PopupAnimation);
        ColorDrawable cd = new ColorDrawable(Color.TRANSPARENT);
        this.setBackgroundDrawable(cd);

        mRelativeLayout.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                // Only a finger lift above the top edge of pop_layout dismisses the popup. With
                // the panel top at 600px, lifting at y=400 closes it and lifting at y=700 does
                // not. Returning true consumes every touch on the root.
                int height = mRelativeLayout.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });
    }

    /**
     * Replaces the whole list. A null list is ignored, so the current rows stay.
     */
    public void setData(List<UseFulExpressions> data) {
        if (data != null && adapter != null) {
            adapter.setNewData(data);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_useful_set:
                // The full refresh is needed because convert reads isEdit to decide whether the
                // row controls show.
                isEdit = true;
                liUsefulMenu.setVisibility(View.GONE);
                btnFinish.setVisibility(View.VISIBLE);
                if (adapter != null)
                    adapter.notifyDataSetChanged();
                break;
            case R.id.fl_add_more:
                // Adding is left to the callback, and the popup stays open.
                if (callBack != null)
                    callBack.initUseful();
                break;
            case R.id.btn_finish_set:
                isEdit = false;
                liUsefulMenu.setVisibility(View.VISIBLE);
                btnFinish.setVisibility(View.GONE);
                if (adapter != null)
                    adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    /**
     * initUseful asks for a new phrase, sendMessage receives a chosen title, updateUseful receives
     * an item to edit, and deleteUseful receives the id of a removed row.
     */
    public interface EditUseFulCallBack {
        void initUseful();

        void sendMessage(String content);

        void updateUseful(UseFulExpressions useFulExpressions);

        void deleteUseful(int id);
    }

    /**
     * An inner class, so convert and its listeners read the popup's current isEdit and callBack.
     */
    public class UseFulExpressionsAdapter extends BaseQuickAdapter<UseFulExpressions, BaseViewHolder> {

        public UseFulExpressionsAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final UseFulExpressions item) {
            // The edit and delete controls are visible only in edit mode.
            helper.setText(R.id.useful_title, item.title).setVisible(R.id.useful_setting, isEdit).setVisible(R.id.useful_delete, isEdit);
            helper.setOnClickListener(R.id.useful_setting, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Passes the bound item itself so the receiver can edit it.
                    if (callBack != null)
                        callBack.updateUseful(item);
                }
            });
            helper.setOnClickListener(R.id.useful_delete, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row is removed locally before the callback is told, using the item.id
                    // captured at bind time. After removal, the holder's layout position is
                    // checked against the new count. With 3 rows, deleting at 1 leaves 2 and row 1
                    // is re-bound; deleting at 2 leaves 2 and nothing is re-bound.
                    remove(helper.getLayoutPosition());
                    if (helper.getLayoutPosition() < getItemCount())
                        notifyItemChanged(helper.getLayoutPosition());
                    if (callBack != null) {
                        callBack.deleteUseful(item.id);
                    }
                }
            });
        }
    }


}
