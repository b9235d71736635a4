/*
 * Lays out a vertical column of TextView buttons built from ButtonData. Folded, it shows only the
 * main button; unfolded, it shows every other entry above it. setButtonDatas replaces the list and
 * rebuilds in the folded state. Each click recomputes the expanded flag, rebuilds all views from
 * scratch and only then notifies the listener. Views are never reused, so build must run after any
 * change to the list or the flag.
 */
package com.hh.ggr.sectionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A menu button: it shows the main button (icon and text); a tap on it unfolds the other buttons
 * above it, or folds them again. A tap on one of those reports its index (its place in the order
 * given, counted from 1; 0 stands for the main button) and folds the menu.
 */
public class SectorMenuButton extends LinearLayout {

    private final List<ButtonData> buttonDatas = new ArrayList<>();
    private ButtonEventListener listener;
    private boolean expanded;

    public SectorMenuButton(Context context) {
        this(context, null);
    }

    public SectorMenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public void setButtonDatas(List<ButtonData> datas) {
        buttonDatas.clear();
        buttonDatas.addAll(datas);
        expanded = false;
        build();
    }

    public void setButtonEventListener(ButtonEventListener listener) {
        this.listener = listener;
    }

    /**
     * Entries marked main are skipped in the unfolded part, but their positions still count, so
     * with [main, a, b] the others get 2 and 3. The main view is added last, at the bottom: the
     * first entry marked main, else entry 0 when none is marked. Nothing is added for an empty
     * list.
     */
    private void build() {
        removeAllViews();
        if (expanded) {
            for (int i = 0; i < buttonDatas.size(); i++) {
                if (buttonDatas.get(i).isMainButton()) {
                    continue;
                }
                addView(buttonView(buttonDatas.get(i), i + 1));
            }
        }
        for (ButtonData data : buttonDatas) {
            if (data.isMainButton()) {
                addView(buttonView(data, 0));
                return;
            }
        }
        if (!buttonDatas.isEmpty()) {
            addView(buttonView(buttonDatas.get(0), 0));
        }
    }

    private View buttonView(ButtonData data, final int index) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setText(data.getText());
        if (data.isIconButton()) {
            view.setCompoundDrawablesWithIntrinsicBounds(0, data.getIconResId(), 0, 0);
        }
        view.setPadding(data.getPadding(), data.getPadding(), data.getPadding(), data.getPadding());
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A disabled menu ignores taps entirely: it does not rebuild and sends no
                // callbacks.
                if (!isEnabled()) {
                    return;
                }
                // Only a tap on the main view (index 0) while folded unfolds; any other tap folds.
                // For example, a tap on index 2 sets false, then reports onButtonClicked(2) and
                // onCollapse.
                expanded = index == 0 && !expanded;
                build();
                if (listener == null) {
                    return;
                }
                if (index > 0) {
                    listener.onButtonClicked(index);
                }
                if (expanded) {
                    listener.onExpand();
                } else {
                    listener.onCollapse();
                }
            }
        });
        return view;
    }
}
