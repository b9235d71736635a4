/*
 * Connects EvaluationActivity's annotated fields to views found by id under a root view. It also
 * routes clicks on the submit and back views to the activity's doClick. unbind undoes all of this:
 * it clears the fields and removes both click listeners. It works only once per binding, because a
 * second call throws.
 */
package com.hh.ggr.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.ggr.R;
import com.hh.ggr.view.RoundImageView;
import com.hh.ggr.view.StarRatingBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public class EvaluationActivity_ViewBinding implements Unbinder {
    private EvaluationActivity target;

    /**
     * These keep the two clickable views so unbind can remove their listeners after the target's
     * fields are cleared.
     */
    private View view2131296892;
    private View view2131296338;

    @UiThread
    public EvaluationActivity_ViewBinding(EvaluationActivity target) {
        // With no explicit root, views are looked up under the activity window's decor view, so
        // setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EvaluationActivity_ViewBinding(final EvaluationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view is not
        // the stated type; the text names the field in that error.
        target.bad_evaluation = Utils.findRequiredViewAsType(source, R.id.id_flowlayout_bad, "field 'bad_evaluation'", TagFlowLayout.class);
        target.good_evaluation = Utils.findRequiredViewAsType(source, R.id.id_flowlayout_good, "field 'good_evaluation'", TagFlowLayout.class);
        view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submit_btn' and method 'doClick'");
        target.submit_btn = Utils.castView(view, R.id.submit_btn, "field 'submit_btn'", ImageButton.class);
        view2131296892 = view;
        // A debouncing listener drops repeat taps that arrive before the earlier click has been
        // handled, so a quick double tap submits once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
        target.action_layout = Utils.findRequiredViewAsType(source, R.id.action_layout, "field 'action_layout'", LinearLayout.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.crb_main_estimate, "field 'ratingBar'", StarRatingBar.class);
        target.photo_img = Utils.findRequiredViewAsType(source, R.id.photo_img, "field 'photo_img'", RoundImageView.class);
        target.accept_name = Utils.findRequiredViewAsType(source, R.id.accept_name, "field 'accept_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back_btn, "field 'back' and method 'doClick'");
        target.back = Utils.castView(view, R.id.back_btn, "field 'back'", LinearLayout.class);
        view2131296338 = view;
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
        EvaluationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail with "Bindings already cleared."
        this.target = null;

        target.bad_evaluation = null;
        target.good_evaluation = null;
        target.submit_btn = null;
        target.title = null;
        target.action_layout = null;
        target.ratingBar = null;
        target.photo_img = null;
        target.accept_name = null;
        target.back = null;

        // Removing the listeners stops the anonymous classes from keeping the activity reachable
        // through these views.
        view2131296892.setOnClickListener(null);
        view2131296892 = null;
        view2131296338.setOnClickListener(null);
        view2131296338 = null;
    }
}
