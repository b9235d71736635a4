/*
 * Full-screen popup over a translucent backdrop that offers find-people and find-thing choices.
 * Both tiles forward clicks to the caller's listener, while the close icon and a tap above the
 * content panel dismiss it.
 */
package com.hh.ggr.ui.home.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.hh.ggr.R;

public class HomeFindPopWindow extends PopupWindow {

    private RelativeLayout mRelativeLayout;
    private FrameLayout flFindPeople, flFindThing;
    private ImageView btnClose;

    public HomeFindPopWindow(Context context, View.OnClickListener onClickListener) {
        super(context);
        mRelativeLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.pop_home_find, null);
        flFindPeople = (FrameLayout) mRelativeLayout.findViewById(R.id.fl_find_people);
        flFindThing = (FrameLayout) mRelativeLayout.findViewById(R.id.fl_find_thing);
        btnClose = (ImageView) mRelativeLayout.findViewById(R.id.btn_close);

        // The popup does not dismiss itself on these clicks, so the caller's listener decides what
        // follows.
        flFindPeople.setOnClickListener(onClickListener);
        flFindThing.setOnClickListener(onClickListener);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeFindPopWindow.this.dismiss();
            }
        });

        setContentView(mRelativeLayout);

        //设置弹出窗口的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗口的高h
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable lets the popup receive key events, including back.
        this.setFocusable(true);
        this.setAnimationStyle(R.style.PopupAnimation);
        //半透明黑色
        ColorDrawable cd = new ColorDrawable(0x33000000);
        //设置背景颜色
        this.setBackgroundDrawable(cd);

        mRelativeLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Dismisses only on ACTION_UP when the touch's y in the root lies above the
                // panel's top: with the top at 600, a release at y 400 closes the popup and one at
                // 700 does not.
                int height = mRelativeLayout.findViewById(R.id.li_pop_home_find).getTop();
                int y = (int) event.getY();
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    if (y < height) {
                        HomeFindPopWindow.this.dismiss();
                    }
                }
                // Returning true claims the whole gesture, which is what lets the later ACTION_UP
                // reach this listener.
                return true;
            }
        });
    }
}
