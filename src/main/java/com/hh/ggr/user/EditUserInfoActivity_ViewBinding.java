/*
 * Connects EditUserInfoActivity to its layout. Fields are looked up by id under a root view and
 * cast to their declared types, and the back, avatar-selection and submit views get listeners that
 * forward to the activity's doClick. A required view that is missing or of the wrong type throws
 * with a message naming the field. unbind clears every bound field, detaches the three listeners
 * and throws if called a second time.
 */
package com.hh.ggr.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.ggr.R;
import com.hh.ggr.view.RoundImageView;

public class EditUserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the bindings were already cleared.
     */
    private EditUserInfoActivity target;

    /**
     * Kept only so unbind can detach the listeners set on these views.
     */
    private View view2131296338;
    private View view2131296852;
    private View view2131296892;

    @UiThread
    public EditUserInfoActivity_ViewBinding(EditUserInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditUserInfoActivity_ViewBinding(final EditUserInfoActivity target, View source) {
        this.target = target;

        View view;
        // Finds the view once, casts it for the field and attaches the click listener to the same
        // instance.
        view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'doClick'");
        target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", LinearLayout.class);
        view2131296338 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // doClick tells backBtn, select_user_icon and submit_btn apart by identity, so
                // those fields must be set here before any click.
                target.doClick(p0);
            }
        });
        target.action_layout = Utils.findRequiredViewAsType(source, R.id.action_layout, "field 'action_layout'", LinearLayout.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.userPhotoView = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'userPhotoView'", RoundImageView.class);
        target.nick_name = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nick_name'", EditText.class);
        view = Utils.findRequiredView(source, R.id.select_user_icon, "field 'select_user_icon' and method 'doClick'");
        target.select_user_icon = Utils.castView(view, R.id.select_user_icon, "field 'select_user_icon'", RelativeLayout.class);
        view2131296852 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submit_btn' and method 'doClick'");
        target.submit_btn = Utils.castView(view, R.id.submit_btn, "field 'submit_btn'", ImageButton.class);
        view2131296892 = view;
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
        EditUserInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backBtn = null;
        target.action_layout = null;
        target.titleText = null;
        target.userPhotoView = null;
        target.nick_name = null;
        target.select_user_icon = null;
        target.submit_btn = null;

        // Removing the listeners drops the references these views hold to the activity.
        view2131296338.setOnClickListener(null);
        view2131296338 = null;
        view2131296852.setOnClickListener(null);
        view2131296852 = null;
        view2131296892.setOnClickListener(null);
        view2131296892 = null;
    }
}
