/*
 * Shows the password-entry layout in a dialog and watches its PasswordInputView for the sixth
 * character. On that change the dialog closes and the listener receives the fragment's tag with
 * the entered text. The tag given at show time is how one listener can tell several password
 * requests apart.
 */
package com.hh.ggr.ui.home.push.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hh.ggr.R;
import com.hh.ggr.view.PasswordInputView;

/**
 * Collects the six-digit pay password for a balance payment (the same input as PasswordActivity).
 * The sixth digit closes it and hands tag and password to the listener; closing it without a
 * password tells the listener nothing.
 */
public class PayDialogFragment extends DialogFragment {

    public interface OnEditResuleListener {
        void onrResultPassword(String tag, String password);
    }

    /**
     * May stay null; the dialog still closes on the sixth digit, but the password goes nowhere.
     */
    private OnEditResuleListener listener;

    public void setOnEditResuleListener(OnEditResuleListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the password activity's layout, so the two ids looked up below must exist in it.
        View view = inflater.inflate(R.layout.activity_password, container, false);
        final PasswordInputView input = (PasswordInputView) view.findViewById(R.id.again_paypswd_pet);
        view.findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Acts only on the change that makes the length exactly 6: typing "12345" does
                // nothing, and the sixth digit triggers it.
                if (s.length() == 6) {
                    // Dismissed before the callback runs, so the listener can start payment or
                    // open another dialog without this one on top.
                    dismiss();
                    if (listener != null) {
                        // getTag returns the tag passed to show, or null if none was given.
                        listener.onrResultPassword(getTag(), s.toString());
                    }
                }
            }
        });
        return view;
    }
}
