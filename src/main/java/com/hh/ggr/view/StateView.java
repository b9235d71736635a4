/*
 * Overlays a white, clickable cover on a content view, holding a spinner, an optional image and a
 * message. inject places the cover over its target, the show calls make it visible and bring it to
 * the front, and showContent hides it again. The empty flag recorded by show decides whether a tap
 * goes to the empty listener or the retry listener. Taps during loading do nothing. Because the
 * cover is clickable, touches inside it are consumed while it shows.
 */
package com.hh.ggr.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A loading / empty / retry / network-error cover laid over a content view by {@link #inject(View)}.
 * It is hidden (content shown) until one of the show calls; a tap on the empty or retry state
 * calls the matching listener.
 */
public class StateView extends FrameLayout {
    private static final String EMPTY = "暂无数据";
    private static final String RETRY = "加载失败，点击重试";
    private static final String NET_ERR = "网络连接失败，点击重试";

    private final ProgressBar progress;
    private final ImageView image;
    private final TextView text;
    private OnRetryClickListener retryListener;
    private OnEmptyClickListener emptyListener;
    /**
     * True only after an empty state; loading, retry and network-error states clear it.
     */
    private boolean empty;

    public interface OnRetryClickListener {
        void onRetryClick();
    }

    public interface OnEmptyClickListener {
        void onEmptyClick();
    }

    public StateView(Context context) {
        this(context, null);
    }

    public StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        setClickable(true);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        progress = new ProgressBar(context);
        image = new ImageView(context);
        text = new TextView(context);
        text.setTextColor(Color.GRAY);
        text.setGravity(Gravity.CENTER);
        box.addView(progress);
        box.addView(image);
        box.addView(text);
        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (progress.getVisibility() == VISIBLE) {
                    // No listener runs while the spinner is showing.
                    return;
                }
                if (empty) {
                    if (emptyListener != null) {
                        emptyListener.onEmptyClick();
                    }
                } else if (retryListener != null) {
                    retryListener.onRetryClick();
                }
            }
        });
        // Starts hidden, so the content shows until a show call.
        setVisibility(GONE);
    }

    /**
     * Lays a new StateView over the target: inside it when it is a plain FrameLayout or a
     * RelativeLayout, otherwise the target is wrapped in a FrameLayout at its place in its parent.
     */
    public static StateView inject(View target) {
        StateView stateView = new StateView(target.getContext());
        ViewGroup.LayoutParams match = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Exact class check: a FrameLayout subclass is wrapped rather than added to, while any
        // RelativeLayout, subclasses included, takes the cover directly as its last child.
        if (target.getClass() == FrameLayout.class || target instanceof RelativeLayout) {
            ((ViewGroup) target).addView(stateView, match);
            return stateView;
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        // A detached target cannot be wrapped, so this fails at once.
        if (parent == null) {
            throw new IllegalStateException("StateView.inject: the target has no parent to hold the state view");
        }
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        // The target's own layout params move to the wrapper, so the wrapper takes the target's
        // place and size while the target fills the wrapper.
        parent.removeViewAt(index);
        FrameLayout wrapper = new FrameLayout(target.getContext());
        wrapper.setId(View.generateViewId());
        wrapper.addView(target, match);
        wrapper.addView(stateView, match);
        parent.addView(wrapper, index, params);
        return stateView;
    }

    public void showLoading() {
        // Loading shows only the spinner; the message text is hidden.
        show(true, 0, "", false);
    }

    public void showContent() {
        setVisibility(GONE);
    }

    public void showEmpty() {
        showEmpty(EMPTY);
    }

    public void showEmpty(String message) {
        show(false, 0, message, true);
    }

    public void showEmpty(String message, int drawableRes) {
        show(false, drawableRes, message, true);
    }

    public void showRetry() {
        show(false, 0, RETRY, false);
    }

    public void showNetErr() {
        show(false, 0, NET_ERR, false);
    }

    public void setOnRetryClickListener(OnRetryClickListener listener) {
        retryListener = listener;
    }

    public void setOnEmptyClickListener(OnEmptyClickListener listener) {
        emptyListener = listener;
    }

    /**
     * Every state passes through here, so each call resets the spinner, image and text visibility
     * together.
     */
    private void show(boolean loading, int drawableRes, String message, boolean isEmpty) {
        empty = isEmpty;
        progress.setVisibility(loading ? VISIBLE : GONE);
        // 0 means no image, so a stale image from an earlier empty state is hidden.
        image.setVisibility(drawableRes != 0 ? VISIBLE : GONE);
        if (drawableRes != 0) {
            image.setImageResource(drawableRes);
        }
        text.setText(message);
        text.setVisibility(loading ? GONE : VISIBLE);
        setVisibility(VISIBLE);
        // Raises the cover above siblings added after it, so it stays on top of the content.
        bringToFront();
    }
}
