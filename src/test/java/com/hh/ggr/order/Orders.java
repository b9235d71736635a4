package com.hh.ggr.order;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hh.ggr.TestHost;
import com.hh.ggr.app.MyApplication;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.UserModel;
import com.hh.ggr.ui.mine.bean.UserBean;
import com.hh.ggr.util.SharedPreferencesUtil;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stub.server.OrderEndpoints;
import stub.server.State;

/** Test helpers of the order area: users and orders on the stub server, screens, dialogs, waiting. */
final class Orders {

    private Orders() {
    }

    static State state() {
        return TestHost.server().state;
    }

    /** A user on the stub server (not signed in). */
    static State.User user(String phone) {
        return state().addUser(phone);
    }

    /** Saves the user as the signed-in one, the way the login screens do. */
    static void as(State.User u) {
        SharedPreferencesUtil.put(MyApplication.getAppContext(), "user_id", u.id);
        SharedPreferencesUtil.put(MyApplication.getAppContext(), "token", u.token);
    }

    /** A worker order of pub paid from the balance, at the status, taken by taker (null: none). */
    static Map<String, Object> order(State.User pub, String status, State.User taker) {
        Map<String, Object> o = OrderEndpoints.addOrder(state(), pub.id, "3");
        o.put("status", status);
        o.put("takerUid", taker == null ? null : taker.id);
        return o;
    }

    static String oid(Map<String, Object> o) {
        return String.valueOf(o.get("id"));
    }

    /** Starts the activity with string extras (key, value, ...), as the program's screens do. */
    static <T extends Activity> T start(Class<T> c, String... extras) {
        Intent intent = intent(c);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return follow(intent);
    }

    static Intent intent(Class<? extends Activity> c) {
        return new Intent(MyApplication.getAppContext(), c);
    }

    /** Starts the activity of the intent (one another screen started, or one built like the program's). */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Intent intent) {
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.CALL_PHONE,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        try {
            return (T) Robolectric.buildActivity(
                    (Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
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

    /** Texts of the shown TextViews of the activity. */
    static List<String> texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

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

    static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The dialog shown last, once it is showing. */
    static Dialog dialog() {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks the view with the id in the dialog shown last. */
    static void clickInDialog(int id) {
        dialog().findViewById(id).performClick();
    }

    /** Clicks the shown view with exactly the text under root. */
    static void clickText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            root.performClick();
            return;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (texts(((ViewGroup) root).getChildAt(i)).contains(text)) {
                    clickText(((ViewGroup) root).getChildAt(i), text);
                    return;
                }
            }
        }
        throw new AssertionError("no " + text);
    }

    /** Loads the signed-in user's profile into MyApplication, as the Mine tab does when it starts. */
    static void profile() {
        MyApplication.getInstance().setUserBean(null);
        new UserModel().getUserInfo().subscribe(new MySubscriber<UserBean>() {
            @Override
            protected void onSuccess(BaseBean<UserBean> bean) {
                MyApplication.getInstance().setUserBean(bean.getData());
            }

            @Override
            protected void onFailed(String message) {
                throw new AssertionError(message);
            }
        });
        await(() -> MyApplication.getInstance().getUserBean() != null);
    }

    /** The item at the position of a list, laying the list out first if it has not been. */
    static View item(RecyclerView rv, int position) {
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        if (h == null) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 720, 2000);
            h = rv.findViewHolderForAdapterPosition(position);
        }
        if (h == null) {
            throw new AssertionError("no item " + position);
        }
        return h.itemView;
    }
}
