/*
 * Connects SettingActivity's annotated fields to views found under a root view and routes their
 * clicks to doClick. The constructor looks up each required view by id, casts it to the field's
 * type and stores it on the target. The seven clickable views are also kept in this object's own
 * fields so that unbind can detach their listeners. Each listener is a DebouncingOnClickListener,
 * which ignores further clicks until a posted reset runs. unbind may run only once: it clears the
 * target and every stored view, and a second call throws.
 */
package com.hh.ggr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null marks the bindings as already cleared.
     */
    private SettingActivity target;

    /**
     * Kept only so unbind can remove the click listener from the same view it was set on.
     */
    private View view2131296594;
    private View view2131296338;
    private View view2131296756;
    private View view2131296750;
    private View view2131296752;
    private View view2131296761;
    private View view2131296764;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the description text if the id is absent, and castView
        // checks the class, so a layout mismatch fails here at bind time rather than later.
        view = Utils.findRequiredView(source, R.id.login_out_btn, "field 'login_out_btn' and method 'doClick'");
        target.login_out_btn = Utils.castView(view, R.id.login_out_btn, "field 'login_out_btn'", RelativeLayout.class);
        view2131296594 = view;
        // Forwards the clicked view itself, which doClick compares against the target's fields to
        // choose an action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        // title and save_layout take no clicks, so only the typed lookup is needed and no view is
        // kept for unbind.
        target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
        target.save_layout = Utils.findRequiredViewAsType(source, R.id.action_layout, "field 'save_layout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.back_btn, "field 'back' and method 'doClick'");
        target.back = Utils.castView(view, R.id.back_btn, "field 'back'", LinearLayout.class);
        view2131296338 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        // The remaining rows repeat the same pattern: look up, cast, remember the view for unbind,
        // and forward clicks to doClick.
        view = Utils.findRequiredView(source, R.id.push_to_editphone, "field 'push_to_editphone' and method 'doClick'");
        target.push_to_editphone = Utils.castView(view, R.id.push_to_editphone, "field 'push_to_editphone'", RelativeLayout.class);
        view2131296756 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.push_to_aboutus, "field 'push_to_aboutus' and method 'doClick'");
        target.push_to_aboutus = Utils.castView(view, R.id.push_to_aboutus, "field 'push_to_aboutus'", RelativeLayout.class);
        view2131296750 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.push_to_advise, "field 'push_to_advise' and method 'doClick'");
        target.push_to_advise = Utils.castView(view, R.id.push_to_advise, "field 'push_to_advise'", RelativeLayout.class);
        view2131296752 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.push_to_protocol, "field 'push_to_protocol' and method 'doClick'");
        target.push_to_protocol = Utils.castView(view, R.id.push_to_protocol, "field 'push_to_protocol'", RelativeLayout.class);
        view2131296761 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.push_to_voice, "field 'push_to_voice' and method 'doClick'");
        target.push_to_voice = Utils.castView(view, R.id.push_to_voice, "field 'push_to_voice'", RelativeLayout.class);
        view2131296764 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
    }

    /**
     * Throws on a second call, because the first call leaves target null.
     */
    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's fields are nulled so it no longer holds the views after unbinding.
        target.login_out_btn = null;
        target.title = null;
        target.save_layout = null;
        target.back = null;
        target.push_to_editphone = null;
        target.push_to_aboutus = null;
        target.push_to_advise = null;
        target.push_to_protocol = null;
        target.push_to_voice = null;

        // Removing each listener also drops the listener's captured reference to the target
        // activity.
        view2131296594.setOnClickListener(null);
        view2131296594 = null;
        view2131296338.setOnClickListener(null);
        view2131296338 = null;
        view2131296756.setOnClickListener(null);
        view2131296756 = null;
        view2131296750.setOnClickListener(null);
        view2131296750 = null;
        view2131296752.setOnClickListener(null);
        view2131296752 = null;
        view2131296761.setOnClickListener(null);
        view2131296761 = null;
        view2131296764.setOnClickListener(null);
        view2131296764 = null;
    }
}
