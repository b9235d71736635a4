/*
 * Cycles through a list of strings with a Handler of the thread that creates the view. The
 * runnable next advances a wrapping index, sets the text, which plays the animations from
 * setAnimTime, and posts itself again after stillTime; startAutoScroll restarts that loop and
 * stopAutoScroll removes it. The index current is shared with the click listener, and setTextList
 * resets it to -1 so the next tick shows the first text. setText with size, padding and colour
 * installs the view factory, so it must run before any text is shown.
 */
package com.hh.ggr.ui.mine.vip;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A one-line ticker: shows each text of setTextList for the still time, then scrolls the next one
 * up into place. A tap reports the index of the text shown.
 */
public class MyTextSwitcher extends TextSwitcher {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final Handler handler = new Handler();
    private ArrayList<String> texts = new ArrayList<>();
    /**
     * -1 means nothing has been shown yet; the click listener ignores taps while it is -1.
     */
    private int current = -1;
    private long stillTime = 3000;
    private float textSize = 12;
    private int padding;
    private int textColor;
    private OnItemClickListener listener;

    /**
     * Example with three texts: current goes -1, 0, 1, 2, 0; with an empty list nothing changes,
     * but the loop keeps rescheduling itself.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!texts.isEmpty()) {
                current = (current + 1) % texts.size();
                setText(texts.get(current));
            }
            // Reposts even when the list is empty, so texts given later by setTextList appear
            // without another start call.
            handler.postDelayed(this, stillTime);
        }
    };

    public MyTextSwitcher(Context context) {
        this(context, null);
    }

    public MyTextSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && current >= 0) {
                    listener.onItemClick(current);
                }
            }
        });
    }

    /**
     * Text size in sp, padding in px and colour of the lines; call before the first text.
     */
    public void setText(int textSize, int padding, int textColor) {
        this.textSize = textSize;
        this.padding = padding;
        this.textColor = textColor;
        // A second setFactory would add more children than a ViewSwitcher allows, so later calls
        // only store the values and do not restyle the two views already made.
        if (getChildCount() == 0) {
            setFactory(new ViewFactory() {
                @Override
                public View makeView() {
                    TextView view = new TextView(getContext());
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                    view.setPadding(padding, padding, padding, padding);
                    view.setTextColor(textColor);
                    view.setSingleLine();
                    return view;
                }
            });
        }
    }

    public void setTextStillTime(long time) {
        this.stillTime = time;
    }

    /**
     * Duration of the scroll from one text to the next.
     */
    public void setAnimTime(long time) {
        // The incoming text starts one own height below and slides up to rest while the outgoing
        // one moves from rest to one height above, so both scroll up together.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        in.setDuration(time);
        out.setDuration(time);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setTextList(ArrayList<String> texts) {
        // A null list becomes an empty one, and current goes back to -1 so the next tick shows the
        // first text.
        this.texts = texts == null ? new ArrayList<String>() : texts;
        current = -1;
    }

    public void startAutoScroll() {
        // Removing the pending post first keeps a second start from running two loops; the first
        // text then shows at once instead of after stillTime.
        handler.removeCallbacks(next);
        next.run();
    }

    public void stopAutoScroll() {
        handler.removeCallbacks(next);
    }
}
