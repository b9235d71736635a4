package com.hh.ggr.home;

import static com.hh.ggr.Screens.click;
import static com.hh.ggr.Screens.item;
import static com.hh.ggr.TestHost.awaitWithTimers;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hh.ggr.R;
import com.hh.ggr.Screens;
import com.hh.ggr.app.MyApplication;
import com.hh.ggr.ui.MainActivity;
import com.hh.ggr.ui.home.adapter.HomeOrderListAdapter;
import com.hh.ggr.ui.home.bean.HomeOrderList;

import java.time.Duration;
import java.util.List;

/** Steps of the home area: its permissions, the main screen, its timers' first run and the order feed. */
final class Home {

    private Home() {
    }

    /** The permissions the start and the publish forms ask for, granted as a user would. */
    static void grantPermissions() {
        Screens.grantStartPermissions();
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
    }

    /** MainActivity as the splash starts it (signed in beforehand by the caller), home tab showing. */
    static MainActivity main() {
        grantPermissions();
        return Screens.main();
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
        awaitWithTimers(() -> inRows(rv, R.id.ll_more_orders) != null);
        click(inRows(rv, R.id.ll_more_orders));
        awaitWithTimers(() -> feedRow(main, oid) >= 0);
        return item(rv, feedRow(main, oid));
    }

    /** The view of the id in the list's rows (headers and footers too), or null. */
    static View inRows(RecyclerView rv, int id) {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View v = item(rv, i).findViewById(id);
            if (v != null) {
                return v;
            }
        }
        return null;
    }
}
