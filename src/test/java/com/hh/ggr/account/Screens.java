package com.hh.ggr.account;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hh.ggr.TestHost;
import com.hh.ggr.app.MyApplication;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.UserModel;
import com.hh.ggr.ui.mine.bean.UserBean;
import com.hh.ggr.util.SharedPreferencesUtil;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stub.server.State;

/** Small steps the account tests share: starting screens, following them, typing and reading. */
final class Screens {

    private Screens() {
    }

    static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Waits for an activity of the expected class to be started (from any screen) and returns its intent. */
    static Intent next(Activity from, Class<?> expected) {
        List<Intent> found = new ArrayList<>();
        TestHost.await(() -> {
            for (Intent i; found.isEmpty() && (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && expected.getName().equals(i.getComponent().getClassName())) {
                    found.add(i);
                }
            }
            return !found.isEmpty();
        });
        return found.get(0);
    }

    /** Follows the next started activity: starts it with its intent. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        return Robolectric.buildActivity(expected, next(from, expected)).setup().get();
    }

    /** Taps the view, a moment after any earlier tap: ButterKnife drops a tap that follows another before its
     *  re-enabling runnable ran, and that runnable is lost when a test ends before it. */
    static void click(View v) {
        ShadowLooper.idleMainLooper();
        press(v);
    }

    /** Taps the list's item at position (laid out after the looper ran). */
    static void clickItem(RecyclerView list, int position) {
        press(item(list, position));
    }

    private static void press(View v) {
        debounce(true);
        v.performClick();
        debounce(true); // not left switched off for a later test when this one ends before the looper runs
    }

    private static void debounce(boolean enabled) {
        try {
            Field f = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            f.setAccessible(true);
            f.setBoolean(null, enabled);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the screen's loading dialog is gone. */
    static void loaded() {
        TestHost.await(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The user lets the app use the camera and storage when it asks. */
    static void grantCamera() {
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** In the photo sheet that is showing, chooses the album and picks a picture there. */
    static void pickPicture(Activity a) {
        click(ShadowDialog.getLatestDialog().findViewById(com.hh.ggr.R.id.choose_photo_album_layout));
        ShadowActivity.IntentForResult album = shadowOf(a).getNextStartedActivityForResult();
        Intent picked = new Intent().putStringArrayListExtra("select_result",
                new ArrayList<>(Collections.singletonList(picture())));
        shadowOf(a).receiveResult(album.intent, Activity.RESULT_OK, picked);
    }

    private static String picture() {
        try {
            File f = File.createTempFile("picture", ".png");
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", f);
            return f.getPath();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The item view at position of a list on screen (laid out first). */
    static View item(RecyclerView list, int position) {
        ShadowLooper.idleMainLooper();
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** ManageTagActivity: searches a tag, takes the first hit and saves (or goes on). */
    static void chooseTag(Activity tags, String query) {
        type(tags, com.hh.ggr.R.id.search_edt, query);
        RecyclerView found = tags.findViewById(com.hh.ggr.R.id.recycler_search);
        TestHost.await(() -> found.getAdapter().getItemCount() > 0);
        click(item(found, 0).findViewById(com.hh.ggr.R.id.tv_search));
        click(tags, com.hh.ggr.R.id.save_textview);
    }

    static String pref(String key) {
        return SharedPreferencesUtil.getString(MyApplication.getAppContext(), key, null);
    }

    /** A signed-in user whose profile the app has loaded, as the Mine tab loads it on every start. */
    static State.User signedIn(String phone) {
        State.User u = TestHost.signIn(phone);
        loadProfile();
        return u;
    }

    static UserBean loadProfile() {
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
        return got.get(0);
    }
}
