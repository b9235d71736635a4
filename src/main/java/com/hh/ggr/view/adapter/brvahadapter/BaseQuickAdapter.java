/*
 * Adapts a list to a RecyclerView by placing one header row, then the data rows, then one footer
 * row, then a load-more row. When an empty view is set and the data is empty, the list shows only
 * that empty-view row. getItemCount and getItemViewType work this layout out from the current
 * header, footer, empty and load-more counts, so each mutator ends with a notify call to keep
 * RecyclerView in step. convert fills data rows. Binding the load-more row asks
 * RequestLoadMoreListener for the next page, and loadMoreComplete, loadMoreEnd or loadMoreFail
 * report the result back.
 */
package com.hh.ggr.view.adapter.brvahadapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.hh.ggr.view.adapter.brvahadapter.loadmore.LoadMoreView;
import com.hh.ggr.view.adapter.brvahadapter.loadmore.SimpleLoadMoreView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list: rows from one layout filled by convert(), a header block, a
 * footer block, an empty view, a load-more row, and item / item-child click listeners.
 * Adapter positions: headers, data, footers, load-more row.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    protected static final String TAG = BaseQuickAdapter.class.getSimpleName();
    /**
     * Any nonzero value other than SLIDEIN_LEFT gives the fade in onViewAttachedToWindow. 0, the
     * default, turns animation off.
     */
    public static final int ALPHAIN = 1;
    public static final int SLIDEIN_LEFT = 4;
    /**
     * These types mark rows that are not data. A data item type equal to one of them would be
     * built and bound as that fixed row.
     */
    public static final int HEADER_VIEW = 0x111;
    public static final int LOADING_VIEW = 0x222;
    public static final int FOOTER_VIEW = 0x333;
    public static final int EMPTY_VIEW = 0x555;

    /**
     * This is set only in onCreateViewHolder, so subclasses can rely on it in convert but not
     * before the first holder exists.
     */
    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    protected int mLayoutResId;
    protected List<T> mData;

    /**
     * All header views live in this one vertical LinearLayout, which takes a single adapter
     * position. The footer block works the same way.
     */
    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private FrameLayout mEmptyLayout;
    /**
     * The status kept on this object decides both what the row shows and whether binding it starts
     * a request.
     */
    private LoadMoreView mLoadMoreView = new SimpleLoadMoreView();
    private RequestLoadMoreListener mRequestLoadMoreListener;
    private boolean mLoadMoreEnable;
    /**
     * This is false after loadMoreEnd, which stops further requests until setNewData or
     * setOnLoadMoreListener sets it to true again.
     */
    private boolean mNextLoadEnable;
    /**
     * This is true from the moment a request is posted until a loadMore* call reports back. It
     * prevents duplicate requests while the row is rebound.
     */
    private boolean mLoading;
    private int mAnimationType;
    /**
     * This holds the highest layout position that has already animated. Rows at or above it never
     * animate again, so scrolling back up shows them without animation.
     */
    private int mLastPosition = -1;
    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        // A null list becomes an empty list. A list that is passed in is used directly, so callers
        // who change it must notify the adapter themselves.
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    // ---- data ----

    public void setNewData(List<T> data) {
        // The load-more state resets only when a listener is set. This puts a list that had ended
        // or failed back into the idle state, ready to request the next page.
        mData = data == null ? new ArrayList<T>() : data;
        if (mRequestLoadMoreListener != null) {
            mNextLoadEnable = true;
            mLoadMoreEnable = true;
            mLoading = false;
            mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        }
        // Setting this to -1 lets the rows of the new data animate again.
        mLastPosition = -1;
        notifyDataSetChanged();
    }

    public void addData(List<T> newData) {
        if (newData == null || newData.isEmpty()) {
            return;
        }
        mData.addAll(newData);
        // This does a full refresh rather than a range insert. That also covers the load-more and
        // empty rows appearing or disappearing.
        notifyDataSetChanged();
    }

    public void remove(int position) {
        mData.remove(position);
        // When this removal empties the list and the empty view takes over, positions no longer
        // match, so a full refresh is done instead.
        if (getEmptyViewCount() == 1) {
            notifyDataSetChanged();
            return;
        }
        // The data index is shifted by the header row. For example, with 1 header and 5 items,
        // removing index 1 reports a removal at position 2. It then rebinds 4 rows starting at
        // position 2, so the rows that moved get fresh positions.
        notifyItemRemoved(position + getHeaderLayoutCount());
        notifyItemRangeChanged(position + getHeaderLayoutCount(), mData.size() - position);
    }

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        // Returns null instead of throwing for an index outside the data.
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    // ---- header, footer, empty view ----

    public int getHeaderLayoutCount() {
        // A block that exists but holds no child views counts as absent, so removing the last
        // header or footer view removes the row.
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    public int getFooterLayoutCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    private int getEmptyViewCount() {
        // The empty row needs a set empty view and empty data. While it shows, getItemCount
        // returns 1, which hides the header, footer and load-more rows.
        return mEmptyLayout != null && mEmptyLayout.getChildCount() > 0 && mData.isEmpty() ? 1 : 0;
    }

    /**
     * RecyclerView.LayoutParams are used so the block can serve directly as a row's item view.
     */
    private static LinearLayout block(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    public void addHeaderView(View header) {
        if (mHeaderLayout == null) {
            mHeaderLayout = block(header.getContext());
        }
        // The header block is created lazily with the first view's context. Later views are
        // appended below the earlier ones in the same row.
        mHeaderLayout.addView(header);
        notifyDataSetChanged();
    }

    public void addFooterView(View footer) {
        if (mFooterLayout == null) {
            mFooterLayout = block(footer.getContext());
        }
        mFooterLayout.addView(footer);
        notifyDataSetChanged();
    }

    /** Replaces the first footer view, or adds it when there is none. */
    public void setFooterView(View footer) {
        if (getFooterLayoutCount() == 0) {
            addFooterView(footer);
            return;
        }
        // If the given view is already first, the layout is left unchanged and only a refresh is
        // done.
        if (mFooterLayout.getChildAt(0) != footer) {
            mFooterLayout.removeViewAt(0);
            mFooterLayout.addView(footer, 0);
        }
        notifyDataSetChanged();
    }

    public void removeFooterView(View footer) {
        if (mFooterLayout != null) {
            mFooterLayout.removeView(footer);
            notifyDataSetChanged();
        }
    }

    public void removeAllFooterView() {
        if (mFooterLayout != null) {
            mFooterLayout.removeAllViews();
            notifyDataSetChanged();
        }
    }

    /** Shown in place of the list while the data is empty. */
    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Only one empty view is kept, and it replaces any earlier one.
        mEmptyLayout.removeAllViews();
        mEmptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    public void setEmptyView(int layoutResId, ViewGroup parent) {
        setEmptyView(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    // ---- load more ----

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        // Setting a listener enables load-more and clears any ended or loading state.
        mRequestLoadMoreListener = listener;
        mLoadMoreEnable = true;
        mNextLoadEnable = true;
        mLoading = false;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        setOnLoadMoreListener(listener);
    }

    public void setLoadMoreView(LoadMoreView loadMoreView) {
        mLoadMoreView = loadMoreView;
    }

    public void setEnableLoadMore(boolean enable) {
        if (mLoadMoreEnable != enable) {
            mLoadMoreEnable = enable;
            notifyDataSetChanged();
        }
    }

    public int getLoadMoreViewCount() {
        // The row is hidden when there is no listener, when it is disabled, or when there is no
        // data. It is also hidden after loadMoreEnd(true), while no next page is allowed and the
        // end should be gone.
        if (mRequestLoadMoreListener == null || !mLoadMoreEnable || mData.isEmpty()
                || (!mNextLoadEnable && mLoadMoreView.isLoadEndGone())) {
            return 0;
        }
        return 1;
    }

    public void loadMoreComplete() {
        // loadMoreComplete and loadMoreFail allow the next request, but loadMoreEnd does not.
        // After a failure, though, the FAIL status keeps autoLoadMore from firing until the row is
        // tapped.
        loadMoreDone(true, LoadMoreView.STATUS_DEFAULT);
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /** No more pages: the row says so, or goes away when gone is true. */
    public void loadMoreEnd(boolean gone) {
        mLoadMoreView.setLoadMoreEndGone(gone);
        loadMoreDone(false, LoadMoreView.STATUS_END);
    }

    public void loadMoreFail() {
        loadMoreDone(true, LoadMoreView.STATUS_FAIL);
    }

    /**
     * The refresh rebinds the load-more row so it shows the new status. With STATUS_DEFAULT, that
     * rebind can start the next request straight away if the row is still on screen.
     */
    private void loadMoreDone(boolean nextLoadEnable, int status) {
        mLoading = false;
        mNextLoadEnable = nextLoadEnable;
        mLoadMoreView.setLoadMoreStatus(status);
        notifyDataSetChanged();
    }

    /** Shows the load-more row as idle again so that binding it asks for the next page. */
    public void notifyLoadMoreToLoading() {
        // A request that is already running is left alone. Otherwise, resetting to DEFAULT and
        // refreshing rebinds the row, and the rebind calls autoLoadMore.
        if (mLoadMoreView.getLoadMoreStatus() != LoadMoreView.STATUS_LOADING) {
            mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
            notifyDataSetChanged();
        }
    }

    private void autoLoadMore() {
        // Requests only from an idle, visible row when a next page is allowed. FAIL and END rows
        // can be rebound without asking again.
        if (getLoadMoreViewCount() == 0 || !mNextLoadEnable || mLoading
                || mLoadMoreView.getLoadMoreStatus() != LoadMoreView.STATUS_DEFAULT) {
            return;
        }
        // The status is set before the post so the convert call that follows in onBindViewHolder
        // already shows the loading state.
        mLoading = true;
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_LOADING);
        // Posted: the listener usually changes the data, which RecyclerView forbids during a bind.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mRequestLoadMoreListener != null) {
                    mRequestLoadMoreListener.onLoadMoreRequested();
                }
            }
        });
    }

    // ---- listeners and animation ----

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    /** Rows appear with an animation the first time they scroll in: ALPHAIN fades, SLIDEIN_LEFT slides. */
    public void openLoadAnimation(int animationType) {
        mAnimationType = animationType;
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        // With the empty view showing, the whole list is that single row.
        if (getEmptyViewCount() == 1) {
            return 1;
        }
        // For example, 1 header row, 3 items, 1 footer row and a visible load-more row give 6
        // positions.
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (getEmptyViewCount() == 1) {
            return EMPTY_VIEW;
        }
        // Continuing that example, position 0 is the header and 1 to 3 are data indexes 0 to 2.
        // Position 4 gives index 3, and 3 minus 3 is 0, which is below the footer count, so it is
        // the footer. Position 5 gives a remainder of 1, so it is the load-more row.
        int headers = getHeaderLayoutCount();
        if (position < headers) {
            return HEADER_VIEW;
        }
        int index = position - headers;
        if (index < mData.size()) {
            return getDefItemViewType(index);
        }
        return index - mData.size() < getFooterLayoutCount() ? FOOTER_VIEW : LOADING_VIEW;
    }

    /**
     * Subclasses return their own data row types here. The default 0 means one layout for all
     * rows.
     */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    /**
     * Fixed types take a full grid row, skip the appearance animation and are not passed to
     * convert. Subclasses extend this list.
     */
    protected boolean isFixedViewType(int type) {
        return type == HEADER_VIEW || type == FOOTER_VIEW || type == LOADING_VIEW || type == EMPTY_VIEW;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        final K holder;
        switch (viewType) {
            case HEADER_VIEW:
                // The holder wraps the shared header block itself. The same applies to the footer
                // and empty layouts.
                holder = createBaseViewHolder(mHeaderLayout);
                break;
            case FOOTER_VIEW:
                holder = createBaseViewHolder(mFooterLayout);
                break;
            case EMPTY_VIEW:
                holder = createBaseViewHolder(mEmptyLayout);
                break;
            case LOADING_VIEW:
                holder = createBaseViewHolder(mLoadMoreView.getView(parent));
                // Tapping the row retries only after a failure. In other states the tap does
                // nothing.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mLoadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_FAIL) {
                            notifyLoadMoreToLoading();
                        }
                    }
                });
                break;
            default:
                holder = onCreateDefViewHolder(parent, viewType);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            // Listeners receive the data index, not the adapter position, because
                            // the header row is subtracted.
                            mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v,
                                    holder.getLayoutPosition() - getHeaderLayoutCount());
                        }
                    }
                });
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Returns false when no long-click listener is set, so the long press is
                        // not consumed.
                        return mOnItemLongClickListener != null && mOnItemLongClickListener.onItemLongClick(
                                BaseQuickAdapter.this, v, holder.getLayoutPosition() - getHeaderLayoutCount());
                    }
                });
        }
        // Gives the holder a reference to this adapter, which BaseViewHolder.addOnClickListener
        // needs to reach the child-click listener and the header count.
        holder.setAdapter(this);
        return holder;
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    protected K createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return createBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        // Builds a plain BaseViewHolder and casts it to K. A subclass whose K is a subtype of
        // BaseViewHolder must override this, or the cast fails where the holder is used as K.
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        // Header, footer and empty rows are bound only by their own views, so nothing is done for
        // them here.
        int type = holder.getItemViewType();
        if (type == LOADING_VIEW) {
            // This runs before convert so the row is drawn with the LOADING status it may have
            // just been given.
            autoLoadMore();
            mLoadMoreView.convert(holder);
        } else if (!isFixedViewType(type)) {
            convert(holder, mData.get(position - getHeaderLayoutCount()));
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The layout manager is read once, at attach time. A GridLayoutManager set after the
        // adapter is attached gets no span lookup.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            // Header, footer, empty, load-more rows and section heads take a whole grid row.
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // isFixedViewType may be overridden, so section heads also take a full row.
                    // For example, with span count 3, a header takes 3 spans and each data row
                    // takes 1.
                    return isFixedViewType(getItemViewType(position)) ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(K holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getLayoutPosition();
        // No animation runs when it is off, for fixed rows, or for positions already passed. This
        // way each position animates at most once until setNewData.
        if (mAnimationType == 0 || isFixedViewType(holder.getItemViewType()) || position <= mLastPosition) {
            return;
        }
        mLastPosition = position;
        View view = holder.itemView;
        if (mAnimationType == SLIDEIN_LEFT) {
            // The row starts one root-view width to the left of its place and slides back over 300
            // ms.
            view.setTranslationX(-view.getRootView().getWidth());
            view.animate().translationX(0).setDuration(300).start();
        } else {
            view.setAlpha(0f);
            view.animate().alpha(1f).setDuration(300).start();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
