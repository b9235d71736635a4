/*
 * Connects TradeDetailActivity's annotated fields to views found under a root view and routes
 * back-button clicks to doClick. The constructor looks up each required view by id and type and
 * stores it on the target. Only the back button gets a click listener, so only that view is kept
 * here for unbind to detach. unbind clears the target's fields and the listener and may run only
 * once.
 */
package com.hh.ggr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TradeDetailActivity_ViewBinding implements Unbinder {
    private TradeDetailActivity target;

    private View view2131296338;

    @UiThread
    public TradeDetailActivity_ViewBinding(TradeDetailActivity target) {
        // Searches from the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TradeDetailActivity_ViewBinding(final TradeDetailActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another class makes these lookups fail here at bind time, with
        // the field named in the message.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.trade_list = Utils.findRequiredViewAsType(source, R.id.trade_list, "field 'trade_list'", RecyclerView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
        target.action_layout = Utils.findRequiredViewAsType(source, R.id.action_layout, "field 'action_layout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.back_btn, "field 'back' and method 'doClick'");
        target.back = Utils.castView(view, R.id.back_btn, "field 'back'", LinearLayout.class);
        view2131296338 = view;
        // Forwards the clicked view to doClick, which compares it with back.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TradeDetailActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.trade_list = null;
        target.title = null;
        target.action_layout = null;
        target.back = null;

        // Removing the listener drops its captured reference to the activity.
        view2131296338.setOnClickListener(null);
        view2131296338 = null;
    }
}
