package com.hh.ggr.social;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hh.ggr.TestHost;
import com.hh.ggr.app.MyApplication;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.UserModel;
import com.hh.ggr.ui.MainActivity;
import com.hh.ggr.ui.mine.bean.UserBean;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.robolectric.Robolectric;

import stub.server.State;

/** Steps the social tests share: screens, waiting with timers running, texts, the backend as another device. */
final class Social {

    private static final OkHttpClient HTTP = new OkHttpClient();

    private Social() {
    }

    /** Signs the user in and loads the profile into the app, as the start does. */
    static State.User signedIn(String phone) {
        State.User u = TestHost.signIn(phone);
        profile();
        return u;
    }

    /** Loads the signed-in user's profile into the app. */
    static void profile() {
        List<UserBean> got = new ArrayList<>();
        new UserModel().getUserInfo().subscribe(new MySubscriber<UserBean>() {
            @Override
            protected void onFailed(String msg) {
                throw new AssertionError(msg);
            }

            @Override
            protected void onSuccess(BaseBean<UserBean> bean) {
                got.add(bean.getData());
            }
        });
        TestHost.await(() -> !got.isEmpty());
        MyApplication.getInstance().setUserBean(got.get(0));
    }

    /** A discovery post of the user's, published at the given time, shown in every province. */
    static int post(State.User author, String text, String time) {
        State st = TestHost.server().state;
        int id = st.nextId();
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("id", id);
        p.put("uid", author.id);
        p.put("information", text);
        p.put("img", "[]");
        p.put("time", time);
        p.put("stick", 0);
        p.put("views", 0);
        p.put("zanUids", new LinkedHashSet<String>());
        st.posts.add(p);
        return id;
    }

    static Map<String, Object> postById(int id) {
        for (Map<String, Object> p : TestHost.server().state.posts) {
            if (p.get("id").equals(id)) {
                return p;
            }
        }
        return null;
    }

    /** The main screen as the splash starts it, with the permissions the splash asks for granted. */
    static MainActivity main() {
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static <T extends Activity> T start(Class<T> c, Intent intent) {
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /** Waits for the activity to start another one, then starts that one with its intent. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = next(from, expected);
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** Waits for the activity to start the expected one (null: an intent for another app) and returns it. */
    static Intent next(Activity from, Class<?> expected) {
        List<Intent> others = new ArrayList<>();
        Intent[] found = new Intent[1];
        await(() -> {
            for (Intent i; found[0] == null && (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (expected == null ? i.getComponent() == null
                        : i.getComponent() != null && expected.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                } else {
                    others.add(i);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Runs the main looper's timers 100 ms at a time (answers arrive in real time) until cond holds; 10 s. */
    static void await(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10_000;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> c) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (c.isInstance(f)) {
                return c.cast(f);
            }
        }
        throw new AssertionError("no " + c.getSimpleName());
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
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

    /** The app's own call through its model and MySubscriber: the failure message, or null on success. */
    static <T> String failure(rx.Observable<BaseBean<T>> call) {
        List<String> got = new ArrayList<>();
        call.subscribe(new MySubscriber<T>() {
            @Override
            protected void onFailed(String msg) {
                got.add(msg);
            }

            @Override
            protected void onSuccess(BaseBean<T> bean) {
                got.add("");
            }
        });
        TestHost.await(() -> !got.isEmpty());
        return got.get(0).isEmpty() ? null : got.get(0);
    }

    /** The text of a page of the stub server, as a WebView would load it. */
    static String page(String url) {
        try (Response r = HTTP.newCall(new Request.Builder().url(url).build()).execute()) {
            return r.body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A backend call as another device (or a page's script) makes it: the reply's JSON text. */
    static String call(String path, String... fields) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        Request req = new Request.Builder().url(TestHost.server().url() + path).post(form.build()).build();
        try (Response r = HTTP.newCall(req).execute()) {
            return r.body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
