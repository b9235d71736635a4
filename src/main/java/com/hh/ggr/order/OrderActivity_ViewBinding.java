/*
 * Connects OrderActivity's annotated fields to views found by id under a root view. Clicks on the
 * back view are forwarded to onViewClicked. unbind clears every bound field and removes the back
 * button's click listener. It can run only once per binding, because a second call throws.
 */
package com.hh.ggr.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.ggr.R;

import com.hh.ggr.view.magicindicator.MagicIndicator;

public class OrderActivity_ViewBinding implements Unbinder {
    private OrderActivity target;

    /**
     * Holds the back view so unbind can still reach it and remove its listener after target.back
     * is nulled.
     */
    private View view2131296338;

    @UiThread
    public OrderActivity_ViewBinding(OrderActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderActivity_ViewBinding(final OrderActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back_btn, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back_btn, "field 'back'", LinearLayout.class);
        view2131296338 = view;
        // The debouncing listener ignores rapid repeat taps until the first click has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each lookup throws if its id is absent from the layout or has the wrong view type.
        target.mainIndicator = Utils.findRequiredViewAsType(source, R.id.indicator1, "field 'mainIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.action = Utils.findRequiredViewAsType(source, R.id.save_textview, "field 'action'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing anything makes a repeated unbind throw instead of running
        // twice.
        this.target = null;

        target.back = null;
        target.mainIndicator = null;
        target.viewPager = null;
        target.action = null;
        target.title = null;

        view2131296338.setOnClickListener(null);
        view2131296338 = null;
    }
}
