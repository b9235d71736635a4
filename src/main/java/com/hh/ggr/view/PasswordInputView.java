package com.hh.ggr.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * A 6-digit payment password field: six boxes showing a dot for each digit typed.
 */
public class PasswordInputView extends VerCodeInputView {

    public PasswordInputView(Context context) {
        this(context, null);
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    }

    @Override
    protected boolean hideText() {
        return true;
    }
}
