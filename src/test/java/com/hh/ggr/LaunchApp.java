/*
 * Robolectric tests that drive the app's start as a device would, advancing the main looper by
 * hand. launch() grants the start permissions and opens the splash screen. It then advances
 * simulated and real time in turns, opening and recording each activity that the current one
 * starts, and returns the last one opened. The tests check where the start ends with and without a
 * signed-in user, and that leaving the splash keeps it from opening another screen.
 */
package com.hh.ggr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.hh.ggr.social.Social;
import com.hh.ggr.ui.MainActivity;
import com.hh.ggr.ui.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stub.server.State;

/**
 * The host's part of the start: the backend stand-in, the settings, the permissions a user grants, then
 * SplashActivity through MyApplication; its timers run and each activity started is followed, its visible
 * texts printed and a PNG of it saved under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    /** Starts the app and follows the started activities; returns the last one. */
    static Activity launch() {
        // Called first so the app's first requests are answered.
        TestHost.server();
        Screens.grantStartPermissions();
        Activity activity = Screens.open(SplashActivity.class);
        // Recorded before any timer runs, so the splash's first frame is also saved.
        show(activity);
        // 40 rounds of 500 ms looper time give the app 20 seconds of simulated time, with about 4
        // seconds of real sleep in total, to reach its last screen.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            sleep(100); // answers from the stub server arrive in real time
            // Only the activity opened last is asked for its next start, so a screen started from
            // an earlier one is not followed.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                activity = Screens.open(next);
                show(activity);
            }
        }
        TestHost.await(() -> true);
        return activity;
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // An interrupt fails the test at once instead of silently cutting the wait short.
            throw new AssertionError(e);
        }
    }

    /** Prints the screen's visible texts and saves a PNG of it. */
    static List<String> show(Activity activity) {
        View root = activity.getWindow().getDecorView().getRootView();
        List<String> texts = Screens.texts(root);
        String name = activity.getClass().getSimpleName();
        System.out.println("== " + name + ": " + texts);
        // A view not yet laid out has zero size, so 720 by 1280 is used instead, which is 360 by
        // 640 dp at the xhdpi density set on the class.
        int w = root.getWidth() > 0 ? root.getWidth() : 720;
        int h = root.getHeight() > 0 ? root.getHeight() : 1280;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Files are named by the activity's simple name, so a later screen of the same class
        // overwrites the earlier picture.
        File out = new File("target/screens/" + name + ".png");
        // If the folder cannot be made, opening the stream below throws and the test fails.
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return texts;
    }

    @Test
    public void withNoSavedUserTheStartEndsOnLogin() {
        Activity last = launch();
        assertEquals("LoginActivity", last.getClass().getSimpleName());
    }

    @Test
    public void withASavedUserEachTabShowsItsFirstData() {
        // Set up before launch so the screens reached by the start can show this user and this
        // post.
        State.User me = TestHost.signIn("13900000009");
        Social.post(me, "周末招两名小工，包午饭", "2024-05-03 08:00");
        Activity main = launch();
        assertTrue(main instanceof MainActivity);
        // The first tab must show server data before any other tab is tapped.
        TestHost.await(() -> Screens.texts(main).contains("木工")); // a category the server sent
        tab(main, R.id.home_02, () -> Screens.texts(main).contains("周末招两名小工，包午饭"));
        // The third tab counts as loaded once both of its entry views are shown, with no text
        // check.
        tab(main, R.id.home_03, () -> main.findViewById(R.id.settled_worker).isShown()
                && main.findViewById(R.id.settled_company).isShown());
        tab(main, R.id.home_04, () -> Screens.texts(main).contains(me.nickname));
        // Returning to the first tab checks that its data still shows after the other tabs were
        // opened.
        tab(main, R.id.home_01, () -> Screens.texts(main).contains("木工"));
    }

    @Test
    public void leavingTheSplashDuringItsCountdownOpensNoOtherScreen() {
        TestHost.server();
        Screens.grantStartPermissions();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Unlike a plain wait, this runs timers, so the splash can reach the point where btn_next
        // is shown.
        TestHost.awaitWithTimers(() -> splash.get().findViewById(R.id.btn_next).isShown()); // the countdown runs
        splash.get().onBackPressed();
        // The splash goes through its full teardown before the looper advances, so any step still
        // pending runs against a destroyed screen.
        splash.pause().stop().destroy();
        // Four seconds of looper time lets any remaining splash timers fire before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    private static void tab(Activity main, int tab, BooleanSupplier firstData) {
        // Screens.click also runs what the tap posts before the wait starts.
        Screens.click(main.findViewById(tab));
        TestHost.await(firstData);
        show(main);
    }
}
