/*
 * Builds its content in code: three full-width text rows stacked in a white vertical layout, in a
 * window stretched to the screen width and pinned to the bottom. Each row uses the dialog itself
 * as its click listener. onClick closes the dialog, then tells the listener which row was tapped
 * by comparing the clicked view against the two rows it kept. The cancel row is not kept, so
 * tapping it only closes the dialog.
 */
package com.hh.ggr.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The publish chooser: a bottom sheet with "发布需求" (reported as onClickPublishNeeds), "找人"
 * (onClickFindPerson) and "取消". A choice closes the sheet.
 */
public class ChooserDialog extends Dialog implements View.OnClickListener {
    /**
     * Optional; with no listener set, a tap still dismisses the dialog.
     */
    private OnPicChooserListener listner;
    private final TextView needs;
    private final TextView person;

    public ChooserDialog(Context context, int theme) {
        super(context, theme);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        needs = item(root, "发布需求");
        person = item(root, "找人");
        item(root, "取消");
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
        setCanceledOnTouchOutside(true);
    }

    /**
     * Adds a padded, centered row to root and returns it, so the constructor can keep the rows
     * whose taps matter.
     */
    private TextView item(LinearLayout root, String label) {
        TextView text = new TextView(getContext());
        // 14dp of padding, for example 28px at density 2.
        int pad = (int) (14 * getContext().getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        text.setTextColor(0xFF333333);
        text.setText(label);
        text.setOnClickListener(this);
        root.addView(text, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return text;
    }

    @Override
    public void onClick(View v) {
        // Runs before the listener check, so every tap closes the sheet, even with no listener
        // set.
        dismiss();
        if (listner == null) {
            return;
        }
        // An identity comparison with the kept rows; the cancel row matches neither and reaches no
        // callback.
        if (v == needs) {
            listner.onClickPublishNeeds(v);
        } else if (v == person) {
            listner.onClickFindPerson(v);
        }
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public ChooserDialog setListner(OnPicChooserListener listner) {
        this.listner = listner;
        return this;
    }

    public interface OnPicChooserListener {
        void onClickPublishNeeds(View v);

        void onClickFindPerson(View v);
    }
}
