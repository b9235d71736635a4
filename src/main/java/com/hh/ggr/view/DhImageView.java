/*
 * An image view whose setonClick wraps an ICoallBack in a click listener, so each click reaches
 * onClickButton with this view.
 */
package com.hh.ggr.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

/**
 * An ImageView that reports its clicks to an ICoallBack.
 */
public class DhImageView extends AppCompatImageView {

    public interface ICoallBack {
        void onClickButton(View v);
    }

    public DhImageView(Context context) {
        super(context);
    }

    public DhImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call replaces any click listener set before, including one set through
     * setOnClickListener.
     */
    public void setonClick(final ICoallBack callBack) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onClickButton(v);
            }
        });
    }
}
