/*
 * Tests push handling end to end against the stub server. Each test signs a user in and lets the
 * app register. It then makes the server record a push, replays that push into the app as a JPush
 * broadcast, and follows the notification, screen or dialog that results. publishedNearby and
 * pushFor read and change the shared State in st. The tests therefore wait until the user's
 * registrationId, and for nearby orders lat, are on the server before making it act. deliver idles
 * the main looper so the receiver's work is finished before any assertion runs.
 */
package com.hh.ggr.home;

import static com.hh.ggr.Screens.click;
import static com.hh.ggr.Screens.dialog;
import static com.hh.ggr.Screens.fragment;
import static com.hh.ggr.Screens.next;
import static com.hh.ggr.Screens.open;
import static com.hh.ggr.Screens.text;
import static com.hh.ggr.TestHost.awaitWithTimers;
import static com.hh.ggr.TestHost.call;
import static com.hh.ggr.TestHost.preference;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.hh.ggr.R;
import com.hh.ggr.TestHost;
import com.hh.ggr.app.MyApplication;
import com.hh.ggr.db.dao.RedDotDao;
import com.hh.ggr.model.HomeModel;
import com.hh.ggr.ui.HuaweiClickActivity;
import com.hh.ggr.ui.MainActivity;
import com.hh.ggr.ui.discovery.fragment.DiscoveryFragmentDetail;
import com.hh.ggr.ui.home.bean.YouZanBean;
import com.hh.ggr.ui.mine.activity.LoginActivity;
import com.hh.ggr.ui.order.activity.OrderDetailActivity;
import com.hh.ggr.ui.order.activity.OrderTaskActivity;
import com.hh.ggr.ui.shop.activity.YouZanWebActivity;

import cn.jpush.android.api.JPushInterface;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stub.server.OrderEndpoints;
import stub.server.State;

/** Pushes through service.MyReceiver and ui.HuaweiClickActivity, the order-taking switch, and the shop. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Shared stub server state; tests add users and orders to it and read back the pushes it
     * recorded for each user.
     */
    private final State st = TestHost.server().state;
    private final Context app = MyApplication.getAppContext();

    /** Another user publishes an order at the start's point and tells the users around it. */
    private Map<String, Object> publishedNearby() {
        // nextId is zero-padded to eight digits after the 139 prefix, which gives an eleven-digit
        // number for each new publisher.
        State.User pub = st.addUser(String.format("139%08d", st.nextId()));
        Map<String, Object> o = OrderEndpoints.addOrder(st, pub.id, "3");
        // Called as the publisher with its own token; the server picks the users around the order
        // and appends their pushes to st.pushes.
        call("v3/order/notifyUsers", "uid", pub.id, "token", pub.token, "oid", String.valueOf(o.get("id")));
        return o;
    }

    /** The push the server sent to the user about the order, or null. */
    private String pushFor(State.User u, Object oid) {
        for (Map<String, Object> p : st.pushes) {
            // A push matches when it is addressed to the user and its JSON message contains
            // "id":<oid> followed by a comma. The comma keeps id 4 from matching a message about
            // order 42.
            if (u.id.equals(p.get("uid")) && ((String) p.get("message")).contains("\"id\":" + oid + ",")) {
                return (String) p.get("message");
            }
        }
        // Null means the server recorded no push for that order to this user, which the
        // order-taking switch test relies on.
        return null;
    }

    /** Delivers a JPush broadcast to the app as JPush does. */
    private void deliver(String action, String extraKey, String extra) {
        // Setting the package makes the broadcast explicit to this app, and the package name is
        // also added as its category.
        app.sendBroadcast(new Intent(action).addCategory(app.getPackageName()).setPackage(app.getPackageName())
                .putExtra(extraKey, extra));
        // Robolectric queues broadcast delivery on the main looper; idling it runs the receiver
        // before the caller goes on to assert.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aNewOrderPushNotifiesAndItsNotificationOpensTheOrderToGrab() {
        State.User me = TestHost.signIn("13700000311");
        Home.main();
        // Waits for app startup to send the registration id and a location to the server, since
        // publishedNearby depends on both being there.
        awaitWithTimers(() -> me.registrationId != null && me.lat != null);
        Map<String, Object> o = publishedNearby();
        String message = pushFor(me, o.get("id"));
        deliver(JPushInterface.ACTION_MESSAGE_RECEIVED, JPushInterface.EXTRA_MESSAGE, message);

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The receiver's notification is looked up by notification id 0.
        Notification n = shadowOf(nm).getNotification(0);
        assertEquals("您有一个新订单", shadowOf(n).getContentText().toString());
        // The saved intent of the content PendingIntent is what a tap would start; it is opened
        // directly, as a tap would.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(OrderTaskActivity.class.getName(), tap.getComponent().getClassName());
        OrderTaskActivity task = (OrderTaskActivity) open(tap);
        click(task, R.id.btn_submit);
        // Confirming in the grab dialog makes the server set takerUid, which is polled with timers
        // running.
        click(dialog().findViewById(R.id.btn_get_order));
        awaitWithTimers(() -> me.id.equals(o.get("takerUid")));
        // Once the grab succeeds, the task screen starts the order's detail screen.
        assertEquals(OrderDetailActivity.class.getName(), next(task).getComponent().getClassName());
    }

    @Test
    public void whenAWorkerTakesTheOrderThePublisherIsPromptedAndConfirmsTheWorker() {
        State.User me = TestHost.signIn("13700000317");
        Home.main();
        awaitWithTimers(() -> me.registrationId != null);
        // Here the signed-in user is the publisher, so a snatch by a second user makes the server
        // push to this user.
        Map<String, Object> o = OrderEndpoints.addOrder(st, me.id, "3");
        State.User worker = st.addUser(String.format("139%08d", st.nextId()));
        call("v3/order/snatch", "uid", worker.id, "token", worker.token, "oid", String.valueOf(o.get("id")));
        deliver(JPushInterface.ACTION_MESSAGE_RECEIVED, JPushInterface.EXTRA_MESSAGE, pushFor(me, o.get("id")));

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getNotification(0);
        assertEquals("您有一个订单被抢", shadowOf(n).getContentText().toString());
        OrderTaskActivity task = (OrderTaskActivity) open(shadowOf(n.contentIntent).getSavedIntent());
        assertEquals("你的订单已被抢", text(task, R.id.tv_task_title));
        click(task, R.id.btn_submit);
        // Submitting on the task screen confirms the worker; the test passes once the server's
        // order status becomes "4".
        awaitWithTimers(() -> "4".equals(o.get("status")));
    }

    @Test
    public void whoStoppedTakingOrdersHearsOfNoNewOrder() {
        State.User me = TestHost.signIn("13700000312");
        Home.main();
        awaitWithTimers(() -> me.registrationId != null && me.lat != null);
        // A one-element array lets the lambda set a flag, because locals captured by lambdas must
        // be effectively final.
        boolean[] done = new boolean[1];
        // setStatus("0") turns order taking off on the server; errors are swallowed and leave done
        // false.
        new HomeModel().setStatus("0").subscribe(b -> done[0] = true, e -> { });
        awaitWithTimers(() -> done[0]);
        assertFalse(me.orderTaking);
        // The order is published after the switch, and the server records no push to this user
        // about it.
        assertNull(pushFor(me, publishedNearby().get("id")));
    }

    @Test
    public void anOpenedNotificationOrAVendorChannelTapOpensTheOrder() {
        TestHost.signIn("13700000313");
        // Extras of type ggx_redirect_order_info carry the order id as a string.
        String extras = "{\"type\":\"ggx_redirect_order_info\",\"oid\":\"42\"}";
        deliver(JPushInterface.ACTION_NOTIFICATION_OPENED, JPushInterface.EXTRA_EXTRA, extras);
        // The receiver starts the detail screen outside any activity, so the started intent is
        // read from the application's shadow.
        Intent opened = shadowOf((android.app.Application) app).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("42", opened.getStringExtra("oid"));

        Home.grantPermissions();
        // The vendor channel passes the JPush payload as the intent's data: JSON with the extras
        // under n_extras, parsed as a Uri.
        HuaweiClickActivity vendor = open(HuaweiClickActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("{\"n_extras\":" + extras + "}")));
        // The activity forwards the oid to the screen it starts and finishes itself.
        assertEquals("42", next(vendor).getStringExtra("oid"));
        assertTrue(vendor.isFinishing());
        // With empty n_extras there is no type, so the activity falls back to starting
        // MainActivity.
        HuaweiClickActivity untyped = open(HuaweiClickActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("{\"n_extras\":{}}")));
        assertEquals(MainActivity.class.getName(), next(untyped).getComponent().getClassName());
        assertTrue(untyped.isFinishing());
    }

    @Test
    public void aNotificationOfANewFriendCountsItsRedDot() {
        State.User me = TestHost.signIn("13700000314");
        // A received notification of this type, as opposed to an opened one, bumps the friend
        // counter kept by RedDotDao.
        deliver(JPushInterface.ACTION_NOTIFICATION_RECEIVED, JPushInterface.EXTRA_EXTRA,
                "{\"type\":\"ggx_redirect_new_friend\"}");
        // One delivery yields a count of 1 for this user's friend key, because a freshly signed-in
        // user starts from nothing.
        assertEquals(1, new RedDotDao(app).queryNum(me.id, "friend"));
    }

    @Test
    public void signedInElsewhereTheAppSignsOutAndOffersToLogIn() {
        TestHost.signIn("13700000315");
        MainActivity main = Home.main();
        // The offline notice arrives as a custom message rather than a notification, and needs
        // MainActivity open to show its dialog.
        deliver(JPushInterface.ACTION_MESSAGE_RECEIVED, JPushInterface.EXTRA_MESSAGE, "{\"type\":\"ggx_sys_user_offline\"}");
        // Besides showing the dialog, the receiver clears the saved token and stops JPush.
        assertNull(preference("token"));
        assertTrue(JPushInterface.isPushStopped(app));
        android.app.AlertDialog offline = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's positive button leads from the main screen to login.
        click(offline.getButton(android.app.AlertDialog.BUTTON_POSITIVE));
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void theShopOpensFromTheDiscoveryTabSignedInToTheShop() {
        State.User me = TestHost.signIn("13700000316");
        MainActivity main = Home.main();
        // home_02 switches to the discovery tab, so its fragment is attached before it is looked
        // up.
        click(main, R.id.home_02);
        DiscoveryFragmentDetail discovery = fragment(main, DiscoveryFragmentDetail.class);
        click(discovery.getView().findViewById(R.id.btn_market));
        YouZanWebActivity shop = (YouZanWebActivity) open(next(main));
        // The shop token is fetched asynchronously and saved as JSON under yz_token.
        awaitWithTimers(() -> preference("yz_token") != null);
        YouZanBean token = new Gson().fromJson(preference("yz_token"), YouZanBean.class);
        // The stub server builds the cookie value as yz_ plus the user id, so user 5 gets yz_5.
        assertEquals("yz_" + me.id, token.getCookie_value());
        WebView page = shop.findViewById(R.id.view);
        // The WebView with id view is checked only by the host prefix of the page it last loaded.
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("https://h5.youzan.com/"));
    }
}
