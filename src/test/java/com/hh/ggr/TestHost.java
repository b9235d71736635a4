package com.hh.ggr;

import java.util.function.BooleanSupplier;

import com.hh.ggr.app.MyApplication;
import com.hh.ggr.util.SharedPreferencesUtil;

import org.robolectric.shadows.ShadowLooper;

import stub.server.State;
import stub.server.StubServer;

/** The shared test helper: starts the backend stand-in and waits for asynchronous answers. */
public final class TestHost {

    private TestHost() {
    }

    /** Starts the stub server once and points the app at it (ggr.api.url, ggr.location). */
    public static StubServer server() {
        StubServer s = StubServer.get();
        System.setProperty("ggr.api.url", s.url());
        if (System.getProperty("ggr.location") == null) {
            System.setProperty("ggr.location", "39.908823,116.397470");
        }
        return s;
    }

    /** A new user on the stub server, saved as signed in the way the login screens save it. */
    public static State.User signIn(String phone) {
        State.User u = server().state.addUser(phone);
        SharedPreferencesUtil.put(MyApplication.getAppContext(), "user_id", u.id);
        SharedPreferencesUtil.put(MyApplication.getAppContext(), "token", u.token);
        return u;
    }

    /** Idles the main looper until cond holds; fails after 30 s. */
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
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
