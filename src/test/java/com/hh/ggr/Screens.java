package com.hh.ggr;

import static com.hh.ggr.TestHost.awaitWithTimers;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.hh.ggr.app.MyApplication;
import com.hh.ggr.ui.MainActivity;
import com.hh.ggr.view.multi_image_selector.MultiImageSelectorActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The shared steps on screens: starting and following them, tapping, typing, reading texts, rows and dialogs.
 * Its waits run the app's timers ({@link TestHost#awaitWithTimers}), as time passes for a user who waits.
 */
public final class Screens {

    private Screens() {
    }

    /** The permissions the start (SplashActivity) asks for, granted as a user would. */
    public static void grantStartPermissions() {
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** The camera and storage permissions the picture forms ask for, granted as a user would. */
    public static void grantCamera() {
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** The main screen as the splash starts it (signed in beforehand by the caller), its permissions granted. */
    public static MainActivity main() {
        grantStartPermissions();
        return open(MainActivity.class);
    }

    public static Intent intentFor(Class<? extends Activity> screen) {
        return new Intent(MyApplication.getInstance(), screen);
    }

    public static <T extends Activity> T open(Class<T> screen) {
        return open(screen, intentFor(screen));
    }

    /** Starts the screen with the intent, as the system does. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Starts the screen an intent names (one the app started, or one built like the app's). */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            return open((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The next activity the app starts (of any class), waited for. */
    public static Intent next(Activity from) {
        Intent[] found = new Intent[1];
        awaitWithTimers(() -> (found[0] = shadowOf(from).getNextStartedActivity()) != null);
        return found[0];
    }

    /**
     * Waits for the app to start an activity of the expected class (null: an intent for another app, e.g. a call),
     * skipping others, and returns its intent.
     */
    public static Intent next(Activity from, Class<?> expected) {
        Intent[] found = new Intent[1];
        awaitWithTimers(() -> {
            for (Intent i; found[0] == null && (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (expected == null ? i.getComponent() == null
                        : i.getComponent() != null && expected.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Follows the screen the app starts: waits for it and starts it with its intent. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        return open(expected, next(from, expected));
    }

    /**
     * Taps the view as a user does, then lets the main looper run what the tap posts. ButterKnife takes one click per
     * looper turn through a static flag that a posted runnable sets back; the looper is reset between tests, which
     * drops that runnable, so the last tap of one test would leave the taps of later tests ignored. The flag is set
     * back here, before and after the tap.
     */
    public static void click(View v) {
        enableButterKnifeClicks();
        v.performClick();
        enableButterKnifeClicks();
        ShadowLooper.idleMainLooper();
    }

    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    private static void enableButterKnifeClicks() {
        try {
            Field f = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            f.setAccessible(true);
            f.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Waits for the text to show inside the view and taps it (or the row holding it that takes the tap), once no
     * dialog of its screen (a loading one) covers it: a user can't tap through it, and the answer it waits for
     * could otherwise overwrite what the tap loads.
     */
    public static void tapText(View in, String text) {
        awaitWithTimers(() -> textView(in, text) != null && !covered(in));
        View v = textView(in, text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        click(v);
    }

    /** Whether a dialog of the view's screen shows over the view's window. */
    private static boolean covered(View v) {
        Activity screen = activityOf(v.getContext());
        boolean above = false;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.getWindow().getDecorView() == v.getRootView()) {
                above = false; // only dialogs shown after the view's own one cover it
            } else if (d.isShowing() && activityOf(d.getContext()) == screen) {
                above = true;
            }
        }
        return above;
    }

    private static Activity activityOf(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static boolean visible(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Texts of the visible TextViews of the screen. */
    public static List<String> texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** Texts of the visible TextViews under v. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collectTexts(v, out);
        return out;
    }

    private static void collectTexts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectTexts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The shown TextView under v whose text is exactly text, or null. */
    public static TextView textView(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until the screen shows a view whose text is exactly text, and returns it. */
    public static TextView shown(Activity a, String text) {
        awaitWithTimers(() -> textView(a.getWindow().getDecorView(), text) != null);
        return textView(a.getWindow().getDecorView(), text);
    }

    /** Waits for the row of the list (its child) showing the text, and returns it. */
    public static View row(ViewGroup list, String text) {
        View[] found = new View[1];
        awaitWithTimers(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The item view at the adapter position of a list, scrolled to and laid out after the looper ran. */
    public static View item(RecyclerView list, int position) {
        ShadowLooper.idleMainLooper();
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no item " + position);
        }
        return holder.itemView;
    }

    /** The fragment of the class that the screen shows. */
    public static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The dialog shown last, once it is showing. */
    public static Dialog dialog() {
        return dialogAfter(null);
    }

    /** The dialog shown last, once it is showing and is not the one that showed before. */
    public static Dialog dialogAfter(Dialog before) {
        awaitWithTimers(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Waits for a shown dialog holding the view id (the newest such), and returns it. */
    public static Dialog dialogWith(int id) {
        awaitWithTimers(() -> shownDialog(id) != null);
        return shownDialog(id);
    }

    /** Taps the view id in the newest shown dialog that holds it. */
    public static void clickInDialog(int id) {
        click(dialogWith(id).findViewById(id));
    }

    /** The newest shown dialog holding the view id, or null. */
    public static Dialog shownDialog(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** Answers the picture picker (MultiImageSelectorActivity) that the screen started with the pictures' paths. */
    public static void pickPictures(Activity host, String... paths) {
        Intent picker = next(host, MultiImageSelectorActivity.class);
        shadowOf(host).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(paths))));
    }

    /** A small picture on the phone, as the picture picker returns its path. */
    public static String picture() {
        try {
            File f = File.createTempFile("picture", ".png");
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", f);
            return f.getPath();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
