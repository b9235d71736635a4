/*
 * Connects EditPayPassActivity to its layout. Each bound field is looked up by id under a root
 * view and cast to its declared type, and the back, send-code and submit views get listeners that
 * forward to the activity's doClick. A required view that is missing or of the wrong type throws
 * an exception naming the field. The three clickable views are kept so unbind can detach their
 * listeners; unbind also nulls every bound field and may be called only once.
 */
package com.hh.ggr.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.ggr.R;

public class EditPayPassActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; the check there uses this to reject a second call.
     */
    private EditPayPassActivity target;

    /**
     * Held only so unbind can remove the listeners set on these views.
     */
    private View view2131296338;
    private View view2131296856;
    private View view2131296892;

    @UiThread
    public EditPayPassActivity_ViewBinding(EditPayPassActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditPayPassActivity_ViewBinding(final EditPayPassActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
        target.action = Utils.findRequiredViewAsType(source, R.id.save_textview, "field 'action'", TextView.class);
        // The description names both the field and the click method and appears in the error
        // message if the view is absent.
        view = Utils.findRequiredView(source, R.id.back_btn, "field 'back' and method 'doClick'");
        target.back = Utils.castView(view, R.id.back_btn, "field 'back'", LinearLayout.class);
        view2131296338 = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, before it
        // re-enables itself on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The activity tells callers apart by comparing p0 with its back, send_yzm_btn and
                // submit fields, all of which are assigned in this constructor.
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.send_yzm_btn, "field 'send_yzm_btn' and method 'doClick'");
        target.send_yzm_btn = Utils.castView(view, R.id.send_yzm_btn, "field 'send_yzm_btn'", Button.class);
        view2131296856 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        target.old_pass_layout = Utils.findRequiredViewAsType(source, R.id.old_pass_layout, "field 'old_pass_layout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submit' and method 'doClick'");
        target.submit = Utils.castView(view, R.id.submit_btn, "field 'submit'", Button.class);
        view2131296892 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        target.old_pass = Utils.findRequiredViewAsType(source, R.id.old_pass, "field 'old_pass'", EditText.class);
        target.new_pass = Utils.findRequiredViewAsType(source, R.id.new_pass, "field 'new_pass'", EditText.class);
        target.new_pass_sure = Utils.findRequiredViewAsType(source, R.id.new_pass_sure, "field 'new_pass_sure'", EditText.class);
        target.yzm_text = Utils.findRequiredViewAsType(source, R.id.yzm_text, "field 'yzm_text'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditPayPassActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.action = null;
        target.back = null;
        target.send_yzm_btn = null;
        target.old_pass_layout = null;
        target.submit = null;
        target.old_pass = null;
        target.new_pass = null;
        target.new_pass_sure = null;
        target.yzm_text = null;

        // Detaching the listeners drops their references to the activity.
        view2131296338.setOnClickListener(null);
        view2131296338 = null;
        view2131296856.setOnClickListener(null);
        view2131296856 = null;
        view2131296892.setOnClickListener(null);
        view2131296892 = null;
    }
}
