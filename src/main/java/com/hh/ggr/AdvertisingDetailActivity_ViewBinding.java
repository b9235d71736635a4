/*
 * Looks up the five views that AdvertisingDetailActivity annotates and assigns them to its fields.
 * Unlike the add-category binding, it attaches no listeners here, because the activity sets its
 * own back and refresh listeners in onCreate. unbind nulls each field, and a second call throws
 * because the target has already been cleared.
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
import butterknife.internal.Utils;

/**
 * 描述：广告币详细
 */
public class AdvertisingDetailActivity_ViewBinding implements Unbinder {

    private AdvertisingDetailActivity target;

    @UiThread
    public AdvertisingDetailActivity_ViewBinding(AdvertisingDetailActivity target) {
        // Uses the window's decor view as the search root, so it must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AdvertisingDetailActivity_ViewBinding(AdvertisingDetailActivity target, View source) {
        this.target = target;

        target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", LinearLayout.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.saveTextview = Utils.findRequiredViewAsType(source, R.id.save_textview, "field 'saveTextview'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdvertisingDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backBtn = null;
        target.titleText = null;
        target.saveTextview = null;
        target.recyclerView = null;
        target.swipeRefresh = null;
    }
}
