/*
 * Robolectric tests for the settings screen and the screens it leads to: order distance,
 * notification sound, feedback, the version check and APK download, the service phone line, the
 * agreement and guide pages, and signing out. The download helpers runDownload and forgetFileRoots
 * run the UpdateService the app started and return the file it wrote, and withNewerVersion raises
 * the server's advertised version code only while its body runs. Sounds and the APK are compared
 * byte for byte with what fetch reads straight from the stub server.
 */
package com.hh.ggr.account;

import static com.hh.ggr.Screens.click;
import static com.hh.ggr.Screens.follow;
import static com.hh.ggr.Screens.item;
import static com.hh.ggr.Screens.next;
import static com.hh.ggr.Screens.open;
import static com.hh.ggr.Screens.text;
import static com.hh.ggr.Screens.type;
import static com.hh.ggr.TestHost.preference;
import static com.hh.ggr.TestHost.signedIn;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.hh.ggr.R;
import com.hh.ggr.TestHost;
import com.hh.ggr.app.MyApplication;
import com.hh.ggr.service.UpdateService;
import com.hh.ggr.ui.mine.adapter.VoiceListAdapter;
import com.hh.ggr.ui.mine.bean.UserMusicBean;
import com.hh.ggr.ui.MainActivity;
import com.hh.ggr.ui.mine.activity.ContactUsActivity;
import com.hh.ggr.ui.mine.activity.LoginActivity;
import com.hh.ggr.ui.mine.activity.ProtocolActivity;
import com.hh.ggr.ui.mine.setting.AboutActivity;
import com.hh.ggr.ui.mine.setting.AdviseActivity;
import com.hh.ggr.ui.mine.setting.DistanceSettingActivity;
import com.hh.ggr.ui.mine.setting.SelectVoiceActivity;
import com.hh.ggr.ui.mine.setting.UserSettingActivity;
import com.hh.ggr.ui.mine.web.GuideActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import stub.server.AccountEndpoints;
import stub.server.State;
import stub.server.StubServer;

/** The settings screen and what it leads to, the update check and download, and signing out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * The stub backend; its config and user state steer and record what the settings screens do.
     */
    private final StubServer server = TestHost.server();

    @Test
    public void theOrderDistanceIsSetFromTheSettings() {
        State.User u = signedIn("13800005001");
        // The controller is kept so the screen can be paused and resumed after returning from the
        // distance screen.
        ActivityController<UserSettingActivity> shown = Robolectric.buildActivity(UserSettingActivity.class).setup();
        UserSettingActivity settings = shown.get();
        // The distance the settings show before anything is changed.
        assertEquals("50", text(settings, R.id.tv_distance_number));
        assertEquals("v" + MyApplication.appVersion, text(settings, R.id.tv_version_code_number));
        click(settings, R.id.btn_order_distance);
        DistanceSettingActivity distance = follow(settings, DistanceSettingActivity.class);
        type(distance, R.id.distance, "30");
        click(distance, R.id.save_textview);
        TestHost.await(distance::isFinishing);
        assertEquals("30", u.distance);
        // The new distance shows only after the resume, so the screen rereads it there.
        shown.pause().resume(); // back on the settings
        assertEquals("30", text(settings, R.id.tv_distance_number));
    }

    @Test
    public void aNotificationSoundIsChosenFromTheServersList() throws Exception {
        signedIn("13800005002");
        SelectVoiceActivity voices = open(SelectVoiceActivity.class);
        RecyclerView list = voices.findViewById(R.id.voice_list);
        TestHost.await(() -> list.getAdapter().getItemCount() == 3); // the built-in sound and the server's two
        // Playback in Robolectric needs media info registered for a source: a 500 ms sound with no
        // preparation delay, at the path the app writes the first server sound to.
        File sound = new File(MyApplication.getInstance().getCacheDir(), "voice/Music1"); // where the app keeps it
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(sound.getPath()), new ShadowMediaPlayer.MediaInfo(500, 0));
        // Row 1 is the first of the server's sounds; row 0 is the built-in one.
        click(item(list, 1));
        // Save is tapped again on each poll because it does nothing until the sound is downloaded;
        // the loop ends when the choice is stored.
        TestHost.await(() -> {
            click(voices, R.id.save_textview); // saves once the sound has been fetched
            return preference("MUSIC_TYPE") != null;
        });
        String url = ((VoiceListAdapter) list.getAdapter()).getData().get(1).getMusicUrl();
        // The stored path must hold the same bytes the server serves for that row's URL.
        assertArrayEquals(fetch(url), Files.readAllBytes(new File(preference("MUSIC_TYPE")).toPath()));
    }

    @Test
    public void aSoundTappedAfterAnotherNeverSavesTheOneBefore() {
        signedIn("13800005007");
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Each player created gets its shadow appended, so index 0 is the first sound's player.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        File dir = new File(MyApplication.getInstance().getCacheDir(), "voice");
        DataSource first = DataSource.toDataSource(new File(dir, "Music1").getPath());
        ShadowMediaPlayer.addMediaInfo(first, new ShadowMediaPlayer.MediaInfo(500, 0));
        // Both server sounds get media info, so either can play if the second download completes.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(new File(dir, "Music2").getPath()),
                new ShadowMediaPlayer.MediaInfo(500, 0));
        SelectVoiceActivity voices = open(SelectVoiceActivity.class);
        RecyclerView list = voices.findViewById(R.id.voice_list);
        TestHost.await(() -> list.getAdapter().getItemCount() == 3);
        click(item(list, 1));
        TestHost.await(() -> first.equals(players.get(0).getDataSource())); // fetched and playing
        click(item(list, 2));
        click(voices, R.id.save_textview); // before the second sound is fetched
        String saved = preference("MUSIC_TYPE");
        // Whatever is saved, it is never the first sound; saving nothing is accepted too.
        assertTrue(saved, saved == null || saved.endsWith("Music2"));

        click(item(list, 0)); // the built-in sound
        List<UserMusicBean.ListBean> rows = ((VoiceListAdapter) list.getAdapter()).getData();
        assertTrue(rows.get(0).isSelect());
        assertFalse(rows.get(2).isSelect());
        // Moving to another sound releases the first player, leaving it in END.
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState()); // the player before it let go
    }

    @Test
    public void feedbackOfFiveCharactersOrMoreIsSent() {
        State.User u = signedIn("13800005003");
        AdviseActivity advise = open(AdviseActivity.class);
        // "太慢了" is three characters, under the five-character minimum, so nothing is sent.
        type(advise, R.id.advise_text, "太慢了");
        click(advise, R.id.save_textview);
        assertEquals("最少输入五个字符", ShadowToast.getTextOfLatestToast());
        type(advise, R.id.advise_text, "接单提醒的声音太小了");
        click(advise, R.id.save_textview);
        TestHost.await(advise::isFinishing);
        // FEEDBACK is the stub's store of received feedback, matched here by user id and text.
        assertTrue(AccountEndpoints.FEEDBACK.stream().anyMatch(f -> u.id.equals(f.get("uid"))
                && "接单提醒的声音太小了".equals(f.get("idea"))));
    }

    /**
     * Reads a URL straight from the stub server, bypassing the app, to give the expected bytes.
     */
    private static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // Stops when read reports end of stream, -1; with a non-empty buffer read never
            // returns 0.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** Runs the download service the app started; returns the downloaded file after the install prompt. */
    private static File runDownload(Intent service) {
        // The intent the app started must name UpdateService, otherwise the wrong service would be
        // run here.
        assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());
        // Cleared before the service runs, so any file root it needs is built for this test's data
        // folder.
        forgetFileRoots();
        // Creates the service and delivers the app's intent as start id 1.
        Robolectric.buildService(UpdateService.class, service).create().startCommand(0, 1);
        List<Intent> install = new ArrayList<>();
        // Started activities are drained until an ACTION_VIEW intent shows up; any others started
        // meanwhile are skipped.
        TestHost.await(() -> {
            Intent i = shadowOf(MyApplication.getInstance()).getNextStartedActivity();
            if (i != null && Intent.ACTION_VIEW.equals(i.getAction())) {
                install.add(i);
            }
            return !install.isEmpty();
        });
        // The install prompt must be typed as an Android package archive.
        assertEquals("application/vnd.android.package-archive", install.get(0).getType());
        // The service writes the APK under this cache folder, named by its apkName extra.
        return new File(MyApplication.getInstance().getCacheDir(), "ggx/Cache/download/"
                + service.getStringExtra("apkName"));
    }

    /** FileProvider keeps the file roots of the first test that used it; each test has its own data folder. */
    private static void forgetFileRoots() {
        try {
            // sCache is a private static map inside FileProvider, reached by reflection.
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            // A failed reflective lookup fails the test instead of running with stale roots.
            throw new AssertionError(e);
        }
    }

    /** The server offers a version above the installed one while the body runs. */
    private void withNewerVersion(Runnable body) {
        JsonObject config = server.state.config.getAsJsonObject();
        // The old code is kept so the finally block can put it back.
        int was = config.get("androidVersionCode").getAsInt();
        // One above the installed code, e.g. 12 installed means 13 is offered, enough for the app
        // to see an update.
        config.addProperty("androidVersionCode", MyApplication.appVersionCode + 1);
        try {
            body.run();
        } finally {
            // Restored even when the body throws, so later checks see the original version.
            config.addProperty("androidVersionCode", was);
        }
    }

    @Test
    public void theSettingsFindANewerVersionAndDownloadIt() {
        signedIn("13800005004");
        UserSettingActivity settings = open(UserSettingActivity.class);
        click(settings, R.id.btn_check_version_code);
        // Before the config change the same button reports the app is up to date.
        TestHost.await(() -> "您已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        withNewerVersion(() -> {
            click(settings, R.id.btn_check_version_code);
            // The update dialog appears only after the server's answer.
            TestHost.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_update));
            // Tapping btn_update starts the download service; its intent carries downloadUrl and
            // apkName.
            Intent service = shadowOf(MyApplication.getInstance()).getNextStartedService();
            File apk = runDownload(service);
            try {
                assertArrayEquals(fetch(service.getStringExtra("downloadUrl")), Files.readAllBytes(apk.toPath()));
            } catch (Exception e) {
                // Runnable cannot throw checked exceptions, so fetch's failure is rethrown as an
                // AssertionError.
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void theHomeScreenOffersTheUpdateAFewSecondsAfterTheStart() {
        signedIn("13800005005");
        withNewerVersion(() -> {
            open(MainActivity.class);
            // Moves the main looper's clock five seconds so the home screen's delayed version
            // check runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            TestHost.await(() -> {
                Dialog d = ShadowDialog.getLatestDialog();
                return d != null && d.isShowing() && d.findViewById(R.id.btn_update) != null;
            });
            click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_update));
            assertTrue(runDownload(shadowOf(MyApplication.getInstance()).getNextStartedService()).length() > 0);
        });
    }

    @Test
    public void aboutCallsTheServiceLineAndContactShowsIt() {
        // CALL_PHONE is granted so the call intent is started at once after confirming.
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.CALL_PHONE);
        AboutActivity about = open(AboutActivity.class);
        click(about, R.id.call_btn);
        // The call goes out only after the confirm dialog's button.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confilm_item));
        Intent call = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000-123-456", call.getDataString());

        ContactUsActivity contact = open(ContactUsActivity.class);
        assertEquals("4000-123-456", text(contact, R.id.tv_tel));
        click(contact, R.id.tv_tel);
        assertEquals("tel:4000-123-456", shadowOf(contact).getNextStartedActivity().getDataString());
    }

    @Test
    public void theAgreementsAndTheGuideOpenTheBackendsPages() {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.btn_user_agreement);
        // The login screen opens the ProtocolActivity in the vip package: type "1" for the user
        // agreement, "3" for privacy.
        assertEquals("1", next(login, com.hh.ggr.ui.mine.vip.ProtocolActivity.class).getStringExtra("type"));
        click(login, R.id.btn_privacy_agreement);
        assertEquals("3", next(login, com.hh.ggr.ui.mine.vip.ProtocolActivity.class).getStringExtra("type"));

        UserSettingActivity settings = open(UserSettingActivity.class);
        click(settings, R.id.btn_user_agreement);
        // The settings screen opens a different ProtocolActivity, the one in mine.activity.
        ProtocolActivity agreement = follow(settings, ProtocolActivity.class);
        // The page URL is checked only for the stub server's base; the path may vary.
        String page = shadowOf((WebView) agreement.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(page, page.startsWith(server.url()));

        GuideActivity guide = open(GuideActivity.class);
        assertEquals(server.url() + "Home/protocol#/operatingGuide",
                shadowOf((WebView) guide.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    /**
     * Collects every String posted on the default EventBus while registered.
     */
    public static class Events {
        /**
         * Filled on each String event, in the order posted.
         */
        final List<String> posted = new ArrayList<>();

        @Subscribe
        public void on(String event) {
            posted.add(event);
        }
    }

    @Test
    public void signingOutEndsTheSessionAndReturnsToLogin() {
        State.User u = signedIn("13800005006");
        // The token is kept before signing out because the user record may no longer carry it.
        String token = u.token;
        Events events = new Events();
        // Registered before the main screen opens so no event during sign-out is missed.
        EventBus.getDefault().register(events);
        MainActivity main = open(MainActivity.class);
        UserSettingActivity settings = open(UserSettingActivity.class);
        click(settings, R.id.btn_logout);
        // Signing out only goes ahead after the confirm dialog.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confilm_item));
        next(settings, LoginActivity.class);
        // Signing out also closes the main screen opened before settings.
        assertTrue(main.isFinishing());
        // Unregistered before the asserts, so a failing check does not leave it on the shared
        // default bus.
        EventBus.getDefault().unregister(events);
        // The server no longer accepts the old token.
        assertFalse(server.state.tokens.containsKey(token));
        assertNull(preference("token"));
        assertNull(preference("user_id"));
        assertNull(MyApplication.getInstance().getUserBean());
        assertTrue(JPushInterface.isPushStopped(MyApplication.getInstance()));
        // logoutSuccess is the event other screens receive when the session ends.
        assertTrue(events.posted.contains("logoutSuccess"));
    }
}
