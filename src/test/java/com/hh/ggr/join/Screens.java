package com.hh.ggr.join;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hh.ggr.TestHost;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.http.MySubscriber;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import rx.Observable;

/** What the join and tag tests do on screens: find texts, tap rows, follow started screens, make a photo. */
final class Screens {

    private Screens() {
    }

    /** The shown view whose text is exactly text, or null. */
    static TextView text(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = text(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view. The looper runs before and after, as between a user's taps (ButterKnife's debouncing
     *  ignores a second tap until the main looper has run). */
    static void click(View v) {
        ShadowLooper.idleMainLooper();
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Waits for text to show inside the view and taps it (or the list row holding it, which takes the tap). */
    static void tap(View in, String text) {
        TestHost.await(() -> text(in, text) != null);
        View v = text(in, text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        click(v);
    }

    /** The next screen the activity started, which must be of the class. */
    static Intent started(Activity from, Class<?> screen) {
        Intent next;
        while ((next = shadowOf(from).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                return next;
            }
        }
        assertNotNull(screen.getSimpleName() + " not started", next);
        return null;
    }

    /** Starts the screen with the intent, as the system does. */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Subscribes and waits for the one answer: the bean (onSuccess) or the message (onFailed). */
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

    /** A small photo on the phone, as the picture picker returns it. */
    static String photo() throws IOException {
        File f = File.createTempFile("photo", ".png");
        Bitmap b = Bitmap.createBitmap(48, 32, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.rgb(200, 120, 40));
        try (OutputStream os = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return f.getPath();
    }
}
