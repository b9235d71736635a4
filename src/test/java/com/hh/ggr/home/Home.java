package com.hh.ggr.home;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hh.ggr.R;
import com.hh.ggr.app.MyApplication;
import com.hh.ggr.ui.MainActivity;
import com.hh.ggr.ui.home.adapter.HomeOrderListAdapter;
import com.hh.ggr.ui.home.bean.HomeOrderList;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Test helpers of the home area: the start's main screen, waiting with the app's timers running, rows, dialogs. */
final class Home {

    private Home() {
    }

    /** The permissions the start asks for, granted as a user would. */
    static void grant() {
        resetClicks();
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * ButterKnife takes one click per main-looper turn (a static flag its posted runnable sets again); a looper
     * reset between tests can leave it off, so each screen start turns it back on.
     */
    private static void resetClicks() {
        try {
            java.lang.reflect.Field f = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            f.setAccessible(true);
            f.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks the view as a user would, then lets the main looper turn (ButterKnife takes the next click then). */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** MainActivity as the splash starts it (signed in beforehand by the caller), home tab showing. */
    static MainActivity main() {
        grant();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Starts the activity with the intent as the program would. */
    static <T extends Activity> T start(Class<T> c, Intent intent) {
        grant();
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /** Starts the activity of an intent the app made (its component). */
    @SuppressWarnings("unchecked")
    static Activity start(Intent intent) {
        try {
            return start((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper's timers 100 ms at a time (answers arrive in real time) until cond holds; 15 s. */
    static void await(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 15_000;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 15 s");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets 5 s of the app's timers run, with their answers (the screen's start-up calls are done after it). */
    static void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next activity started from the activity, waited for. */
    static Intent next(Activity a) {
        Intent[] got = new Intent[1];
        await(() -> (got[0] = shadowOf(a).getNextStartedActivity()) != null);
        return got[0];
    }

    /** The fragment of the class shown by the activity. */
    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> c) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (c.isInstance(f)) {
                return c.cast(f);
            }
        }
        throw new AssertionError("no " + c.getSimpleName());
    }

    /** The latest dialog shown, waited for. */
    static Dialog dialog(Dialog before) {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The row at the adapter position, scrolled to and laid out. */
    static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 1280);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        if (h == null) {
            throw new AssertionError("no row " + position);
        }
        return h.itemView;
    }

    /** The home feed's adapter position of the order, or -1. */
    static int feedRow(MainActivity main, int oid) {
        RecyclerView rv = main.findViewById(R.id.home_recycler);
        List<HomeOrderList.ListBean> data = ((HomeOrderListAdapter) rv.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getType() == 1 && data.get(i).getItem().getOrder().getId() == oid) {
                return i;
            }
        }
        return -1;
    }

    /** Opens the whole first page of the home feed ("查看更多订单") and returns the order's row. */
    static View feedOrder(MainActivity main, int oid) {
        RecyclerView rv = main.findViewById(R.id.home_recycler);
        await(() -> inRows(rv, R.id.ll_more_orders) != null);
        inRows(rv, R.id.ll_more_orders).performClick();
        await(() -> feedRow(main, oid) >= 0);
        return row(rv, feedRow(main, oid));
    }

    /** The view of the id in the list's rows (headers and footers too), or null. */
    static View inRows(RecyclerView rv, int id) {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View v = row(rv, i).findViewById(id);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** A saved setting of the app (SharedPreferencesUtil), or null. */
    static String sp(String key) {
        return com.hh.ggr.util.SharedPreferencesUtil.getString(MyApplication.getAppContext(), key, null);
    }

    /** The TextView under v showing exactly the text. */
    static TextView byText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = byText(((ViewGroup) v).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Texts of the shown TextViews under v. */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
