package com.hh.ggr.money;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.hh.ggr.R;
import com.hh.ggr.TestHost;
import com.hh.ggr.app.MyApplication;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.UserModel;
import com.hh.ggr.ui.mine.bean.UserBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import rx.Observable;
import stub.server.State;

/** What the money tests do: a signed-in user, screens, the pay sheet, the password screen, a paid payment. */
final class Money {

    /** The payment password the test users set. */
    static final String PASSWORD = "123456";

    private Money() {
    }

    static State state() {
        return TestHost.server().state;
    }

    /** A signed-in user holding the balance, with a payment password, whose profile the app has loaded. */
    static State.User user(String phone, double balance) {
        clicksEnabled();
        State.User u = TestHost.signIn(phone);
        u.balance = balance;
        u.payPassword = PASSWORD;
        loadProfile();
        return u;
    }

    /**
     * ButterKnife takes one click per frame: a click disables clicks and posts their re-enabling on the main
     * looper. The looper is reset between tests, which can drop that post, so each test starts enabled.
     */
    private static void clicksEnabled() {
        try {
            java.lang.reflect.Field f = Class.forName("butterknife.internal.DebouncingOnClickListener")
                    .getDeclaredField("enabled");
            f.setAccessible(true);
            f.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the view as a user does, one tap a frame. */
    static void tap(View v) {
        TestHost.await(() -> true);
        v.performClick();
        TestHost.await(() -> true);
    }

    static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /** Loads the profile as the mine tab does, so the screens see the user's flags. */
    static void loadProfile() {
        Object reply = answer(new UserModel().getUserInfo());
        MyApplication.getInstance().setUserBean(((BaseBean<UserBean>) reply).getData());
    }

    /** Subscribes and waits for the BaseBean (success) or the message (failure). */
    static <T> Object answer(Observable<BaseBean<T>> call) {
        List<Object> got = new ArrayList<>();
        call.subscribe(new MySubscriber<T>() {
            @Override
            protected void onFailed(String msg) {
                got.add(msg);
            }

            @Override
            protected void onSuccess(BaseBean<T> bean) {
                got.add(bean);
            }
        });
        TestHost.await(() -> !got.isEmpty());
        return got.get(0);
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(MyApplication.getInstance(), screen));
    }

    /** The next screen the app started (for a result or not) of the class, skipping others. */
    static ShadowActivity.IntentForResult started(Activity from, Class<?> screen) {
        ShadowActivity.IntentForResult next;
        while ((next = shadowOf(from).getNextStartedActivityForResult()) != null) {
            if (screen.getName().equals(next.intent.getComponent().getClassName())) {
                return next;
            }
        }
        throw new AssertionError(screen.getSimpleName() + " not started");
    }

    /** Opens the next screen of the class that the app started. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        return open(screen, started(from, screen).intent);
    }

    /** Types the payment password into the password screen the host started and hands its answer back. */
    static void typePassword(Activity host, Class<? extends Activity> screen, String password) {
        ShadowActivity.IntentForResult asked = started(host, screen);
        Activity pwd = open(screen, asked.intent);
        EditText field = pwd.findViewById(pwd.findViewById(R.id.tv_password) != null ? R.id.tv_password
                : R.id.again_paypswd_pet);
        shadowOf(pwd).setCurrentFocus(field); // the screen focused it; the host's activity shadow keeps its own focus
        field.setText(password);
        assertEquals(true, pwd.isFinishing());
        shadowOf(host).receiveResult(asked.intent, shadowOf(pwd).getResultCode(), shadowOf(pwd).getResultIntent());
    }

    /** On the pay sheet now shown: picks the way (R.id.pay_ali, pay_wx, pay_wallet) and pays. */
    static void pay(int way) {
        Dialog sheet = dialogWith(R.id.pay_submit);
        ((RadioButton) sheet.findViewById(way)).setChecked(true);
        tap(sheet.findViewById(R.id.pay_submit));
    }

    /** Waits for a shown dialog holding the view id (the newest such), and returns it. */
    static Dialog dialogWith(int id) {
        TestHost.await(() -> shownDialog(id) != null);
        return shownDialog(id);
    }

    /** Taps the view id in the shown dialog that holds it. */
    static void tapInDialog(int id) {
        tap(dialogWith(id).findViewById(id));
    }

    /** The newest shown dialog holding the view id, or null. */
    static Dialog shownDialog(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** Test code in the place of the pay SDK: the user's last payment is paid and the app told so. */
    static void paid(State.User u) {
        State.Payment p = state().lastPayment(u);
        assertEquals(false, p.paid);
        state().markPaid(p.tradeNo);
        EventBus.getDefault().post("paysucced");
        TestHost.await(() -> true);
    }

    static String toast() {
        TestHost.await(() -> true);
        return ShadowToast.getTextOfLatestToast();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Waits until the screen shows a view whose text is exactly text, and returns it. */
    static TextView shown(Activity a, String text) {
        TestHost.await(() -> find(a.getWindow().getDecorView(), text) != null);
        return find(a.getWindow().getDecorView(), text);
    }

    /** Waits for the row of the list showing text and taps it. */
    static void tapRow(Activity a, int listId, String text) {
        ViewGroup list = a.findViewById(listId);
        TestHost.await(() -> find(list, text) != null);
        View v = find(list, text);
        while (v.getParent() != list) {
            v = (View) v.getParent();
        }
        tap(v);
    }

    private static TextView find(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
