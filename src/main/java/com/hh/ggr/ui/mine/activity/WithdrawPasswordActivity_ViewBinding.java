/*
 * Wires WithdrawPasswordActivity's annotated fields and its close-button click for ButterKnife.
 * The constructor looks each view up by id under the given root and assigns it to the activity.
 * unbind clears those fields and the click listener, and may run only once: a second call throws
 * IllegalStateException.
 */
package com.hh.ggr.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.ggr.R;
import com.hh.ggr.view.PasswordInputView;

public class WithdrawPasswordActivity_ViewBinding implements Unbinder {
    private WithdrawPasswordActivity target;
    private View btnClose;

    @UiThread
    public WithdrawPasswordActivity_ViewBinding(WithdrawPasswordActivity target) {
        // Using the window's decor view as the root lets the lookups reach every view in the
        // activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithdrawPasswordActivity_ViewBinding(final WithdrawPasswordActivity target, View source) {
        this.target = target;
        // The lookup fails if the id is missing or the view has a different type; the quoted text
        // names the field in that error.
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvMoneyDeduct = Utils.findRequiredViewAsType(source, R.id.tv_money_deduct, "field 'tvMoneyDeduct'", TextView.class);
        target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tvPassword'", PasswordInputView.class);
        View view = Utils.findRequiredView(source, R.id.btn_close, "method 'doClick'");
        btnClose = view;
        // DebouncingOnClickListener drops clicks that follow another in quick succession before
        // passing one on to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.doClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawPasswordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled before the fields are cleared, which makes a second unbind throw.
        this.target = null;

        target.tvMoney = null;
        target.tvMoneyDeduct = null;
        target.tvPassword = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        btnClose.setOnClickListener(null);
        btnClose = null;
    }
}
