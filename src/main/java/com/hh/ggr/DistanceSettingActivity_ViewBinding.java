/*
 * Connects DistanceSettingActivity's annotated fields to the views in its layout and routes clicks
 * on the back and save views to its doClick. The one-argument constructor uses the activity's
 * window decor view as the search root. The two-argument constructor looks up each id, casts it to
 * the field's type and keeps the two clickable views so unbind can detach their listeners. unbind
 * reverses all of this and may run only once.
 */
package com.hh.ggr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DistanceSettingActivity_ViewBinding implements Unbinder {
    private DistanceSettingActivity target;

    private View view2131296338;

    private View view2131296809;

    @UiThread
    public DistanceSettingActivity_ViewBinding(DistanceSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DistanceSettingActivity_ViewBinding(final DistanceSettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException naming the field when the layout lacks the
        // id, so a missing view fails when binding rather than on first use.
        view = Utils.findRequiredView(source, R.id.back_btn, "field 'back' and method 'doClick'");
        target.back = Utils.castView(view, R.id.back_btn, "field 'back'", LinearLayout.class);
        view2131296338 = view;
        // DebouncingOnClickListener drops a click that arrives before its reset has been posted to
        // and run on the main thread, so a quick double tap calls doClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.save_textview, "field 'action' and method 'doClick'");
        target.action = Utils.castView(view, R.id.save_textview, "field 'action'", TextView.class);
        view2131296809 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
        target.clear = Utils.findRequiredViewAsType(source, R.id.clear_edit, "field 'clear'", ImageView.class);
        target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call finds target already null and throws. Otherwise the fields and both click
        // listeners are cleared, so the views no longer reach the activity.
        DistanceSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.action = null;
        target.title = null;
        target.clear = null;
        target.distance = null;

        view2131296338.setOnClickListener(null);
        view2131296338 = null;
        view2131296809.setOnClickListener(null);
        view2131296809 = null;
    }
}
