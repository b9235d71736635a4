package com.hh.ggr;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.hh.ggr.app.MyApplication;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.UserModel;
import com.hh.ggr.ui.mine.bean.UserBean;
import com.hh.ggr.util.SharedPreferencesUtil;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import rx.Observable;
import stub.server.State;
import stub.server.StubServer;

/**
 * The shared test helper of the app and its backend: starts the backend stand-in, signs users in, waits for
 * asynchronous answers and makes the app's calls. Steps on screens are in {@link Screens}.
 */
public final class TestHost {

    private static final OkHttpClient HTTP = new OkHttpClient();
    private static Application lastApplication;

    private TestHost() {
    }

    /**
     * Starts the stub server once and points the app at it (ggr.api.url, ggr.location). Every test calls it first;
     * the first call of a test (a new Application) also gives the app a new EventBus, as a new process has: the
     * default bus is JVM-wide, and the screens of earlier tests (which Robolectric never destroys, so they never
     * unregister) would otherwise answer this test's events, e.g. save their own amounts on its "paysucced".
     */
    public static StubServer server() {
        if (lastApplication != RuntimeEnvironment.getApplication()) {
            lastApplication = RuntimeEnvironment.getApplication();
            try {
                Field bus = EventBus.class.getDeclaredField("defaultInstance");
                bus.setAccessible(true);
                bus.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        StubServer s = StubServer.get();
        System.setProperty("ggr.api.url", s.url());
        if (System.getProperty("ggr.location") == null) {
            System.setProperty("ggr.location", "39.908823,116.397470");
        }
        return s;
    }

    public static State state() {
        return server().state;
    }

    /** A new user on the stub server, saved as signed in the way the login screens save it. */
    public static State.User signIn(String phone) {
        State.User u = state().addUser(phone);
        signInAs(u);
        return u;
    }

    /** Saves the user as the signed-in one, the way the login screens do. */
    public static void signInAs(State.User u) {
        SharedPreferencesUtil.put(MyApplication.getAppContext(), "user_id", u.id);
        SharedPreferencesUtil.put(MyApplication.getAppContext(), "token", u.token);
    }

    /** A signed-in user whose profile the app has loaded, as the Mine tab loads it on every start. */
    public static State.User signedIn(String phone) {
        State.User u = signIn(phone);
        loadProfile();
        return u;
    }

    /** Loads the signed-in user's profile into MyApplication, as the Mine tab does when it starts. */
    public static UserBean loadProfile() {
        UserBean profile = data(new UserModel().getUserInfo());
        MyApplication.getInstance().setUserBean(profile);
        return profile;
    }

    /** A saved setting of the app (SharedPreferencesUtil), or null. */
    public static String preference(String key) {
        return SharedPreferencesUtil.getString(MyApplication.getAppContext(), key, null);
    }

    /** Idles the main looper until cond holds; fails after 30 s. The app's timers do not run. */
    public static void await(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 30 s");
            }
            sleep();
        }
    }

    /** Runs the main looper's timers 100 ms at a time (answers arrive in real time) until cond holds; 10 s. */
    public static void awaitWithTimers(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10_000;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The app's own call through its model and MySubscriber: the BaseBean on success, else the failure message. */
    public static <T> Object answer(Observable<BaseBean<T>> call) {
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
        await(() -> !got.isEmpty());
        return got.get(0);
    }

    /** The data of the call's answer, which must succeed. */
    @SuppressWarnings("unchecked")
    public static <T> T data(Observable<BaseBean<T>> call) {
        Object reply = answer(call);
        if (reply instanceof String) {
            throw new AssertionError(reply);
        }
        return ((BaseBean<T>) reply).getData();
    }

    /** A backend call as another device (or a page's script) makes it, form fields as pairs: the reply's JSON. */
    public static String call(String path, String... fields) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        return fetch(new Request.Builder().url(server().url() + path).post(form.build()).build());
    }

    /** The text of a page of the stub server, as a WebView would load it. */
    public static String page(String url) {
        return fetch(new Request.Builder().url(url).build());
    }

    private static String fetch(Request request) {
        try (Response r = HTTP.newCall(request).execute()) {
            return r.body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
