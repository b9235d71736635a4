/*
 * Connects AddCategoryActivity's annotated fields to views found under a root view, and routes
 * clicks on the back and submit views to the activity's doClick. unbind reverses this: it clears
 * the fields and listeners and drops the activity reference. The constructor must run after the
 * layout is set, because each required lookup fails when its view is missing.
 */
package com.hh.ggr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddCategoryActivity_ViewBinding implements Unbinder {
    private AddCategoryActivity target;

    /**
     * The two clickable views are kept here so unbind can remove their listeners later.
     */
    private View view2131296338;
    private View view2131296892;

    @UiThread
    public AddCategoryActivity_ViewBinding(AddCategoryActivity target) {
        // The single-argument form searches the activity window's decor view, which holds the
        // whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddCategoryActivity_ViewBinding(final AddCategoryActivity target, View source) {
        this.target = target;
        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back_btn, "field 'back' and method 'doClick'");
        target.back = Utils.castView(view, R.id.back_btn, "field 'back'", LinearLayout.class);
        view2131296338 = view;
        // The debouncing listener collapses rapid repeated taps, so doClick sees one click instead
        // of several back-to-back submits.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.doClick(clicked);
            }
        });
        target.action = Utils.findRequiredViewAsType(source, R.id.save_textview, "field 'action'", TextView.class);
        view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submit' and method 'doClick'");
        target.submit = Utils.castView(view, R.id.submit_btn, "field 'submit'", ImageButton.class);
        view2131296892 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.doClick(clicked);
            }
        });
        target.infoText = Utils.findRequiredViewAsType(source, R.id.input_text, "field 'infoText'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddCategoryActivity target = this.target;
        // The target is nulled on the first call, so a second unbind throws instead of clearing
        // the views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.back = null;
        target.action = null;
        target.submit = null;
        target.infoText = null;

        // Removing the listeners stops the views from keeping the activity reachable after
        // unbinding.
        view2131296338.setOnClickListener(null);
        view2131296338 = null;
        view2131296892.setOnClickListener(null);
        view2131296892 = null;
    }
}
