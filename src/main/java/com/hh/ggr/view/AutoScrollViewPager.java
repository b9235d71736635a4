/*
 * Pages forward on a timer posted to the view's own message queue, with one Runnable rescheduling
 * itself each interval. A touch pauses the timer and lifting restarts it, and a tap within the
 * touch slop goes to the listener. Leaving the window drops the pending post but keeps running
 * set, so attaching again resumes.
 */
package com.hh.ggr.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * A ViewPager that moves to the next page every interval while started. With cycle on it goes
 * from the last page back to the first. A tap (no drag) is reported with the current position.
 */
public class AutoScrollViewPager extends ViewPager {
    private long interval = 3000;
    private boolean cycle = true;
    private boolean stopScrollWhenTouch = true;
    private boolean running;
    private boolean pausedByTouch;
    private float downX, downY;
    private SingleTouchListener singleTouchListener;

    /**
     * Reposts itself even with fewer than two pages, so paging begins once an adapter fills in; at
     * the last page with cycle off it returns without reposting and paging stops there.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            int count = adapter == null ? 0 : adapter.getCount();
            if (count > 1) {
                int item = getCurrentItem() + 1;
                if (item >= count) {
                    if (!cycle) {
                        return;
                    }
                    // Wrapping jumps straight to page 0 without animation instead of scrolling
                    // back through every page.
                    setCurrentItem(0, false);
                } else {
                    setCurrentItem(item, true);
                }
            }
            postDelayed(this, interval);
        }
    };

    public interface SingleTouchListener {
        void onSingleTouch(int position);
    }

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    public void setStopScrollWhenTouch(boolean stop) {
        this.stopScrollWhenTouch = stop;
    }

    public void setOnSingleTouchListener(SingleTouchListener listener) {
        this.singleTouchListener = listener;
    }

    public void startAutoScroll() {
        running = true;
        // Removing first keeps a single pending post, so calling start twice does not double the
        // pace.
        removeCallbacks(next);
        postDelayed(next, interval);
    }

    public void stopAutoScroll() {
        running = false;
        removeCallbacks(next);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            // pausedByTouch records that the touch, not the caller, stopped the timer, so only
            // then is it restarted on lift.
            if (stopScrollWhenTouch && running) {
                pausedByTouch = true;
                stopAutoScroll();
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            // Both moves must be under the slop, e.g. 3 px and 5 px with a slop of 8 counts as a
            // tap; a cancel never does.
            if (action == MotionEvent.ACTION_UP && singleTouchListener != null
                    && Math.abs(ev.getX() - downX) < slop && Math.abs(ev.getY() - downY) < slop) {
                singleTouchListener.onSingleTouch(getCurrentItem());
            }
            if (pausedByTouch) {
                pausedByTouch = false;
                startAutoScroll();
            }
        }
        // Events always reach ViewPager, so dragging still works while the timer is paused.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            startAutoScroll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
