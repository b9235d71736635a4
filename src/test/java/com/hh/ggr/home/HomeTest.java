/*
 * Robolectric tests of the home screen: each signs in its own phone number (or none), seeds users
 * and orders into the shared server state, starts MainActivity through Home.main and drives it
 * with the Screens helpers. Results are read from the server state, saved preferences, the next
 * started intent, dialogs and toasts. awaitWithTimers polls for conditions that only hold once
 * server answers have come in. Screens the app starts for a result are opened by hand, and their
 * results handed back with receiveResult. The map tests hit markers by turning a latitude and
 * longitude into touch coordinates with tap and merc, retrying through tappedUser while markers
 * load.
 */
package com.hh.ggr.home;

import static com.hh.ggr.Screens.click;
import static com.hh.ggr.Screens.dialog;
import static com.hh.ggr.Screens.dialogAfter;
import static com.hh.ggr.Screens.item;
import static com.hh.ggr.Screens.next;
import static com.hh.ggr.Screens.open;
import static com.hh.ggr.Screens.row;
import static com.hh.ggr.Screens.text;
import static com.hh.ggr.Screens.texts;
import static com.hh.ggr.Screens.type;
import static com.hh.ggr.TestHost.awaitWithTimers;
import static com.hh.ggr.TestHost.preference;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.hh.ggr.R;
import com.hh.ggr.TestHost;
import com.hh.ggr.app.MyApplication;
import com.hh.ggr.ui.MainActivity;
import com.hh.ggr.ui.home.SelectCityActivity;
import com.hh.ggr.ui.home.acticity.HintNewsActivity;
import com.hh.ggr.ui.home.adapter.HomeNewsAdPagerAdapter;
import com.hh.ggr.ui.mine.activity.BuyInsuranceActivity;
import com.hh.ggr.ui.mine.activity.LoginActivity;
import com.hh.ggr.ui.mine.activity.UserCenterActivity;
import com.hh.ggr.ui.mine.news.NewsListActivity;
import com.hh.ggr.ui.mine.web.WebTextActivity;
import com.hh.ggr.ui.order.activity.NewOrderListActivity;
import com.hh.ggr.ui.order.activity.OrderDetailActivity;
import com.hh.ggr.view.MyMapView;

import android.support.v7.widget.RecyclerView;

import cn.jpush.android.api.JPushInterface;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.OrderEndpoints;
import stub.server.State;

/** The home screen's jobs, from MainActivity (the start's screen for a saved user) to the stub server. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Shared with the server, so users and orders put into it are what the app's calls see.
     */
    private final State st = TestHost.server().state;

    @Test
    public void inTheBackgroundHomeCachesTheProfileBindsThePushIdReportsThePositionAndConnectsTheChat() {
        State.User me = TestHost.signIn("13700000001");
        Home.main();
        // Four background results are awaited together: the push id, the reported position, the
        // chat token preference and the cached profile.
        awaitWithTimers(() -> me.registrationId != null && me.lat != null && preference("rc_token") != null
                && MyApplication.getInstance().getUserBean() != null);
        assertEquals(JPushInterface.getRegistrationID(MyApplication.getAppContext()), me.registrationId);
        assertEquals(39.908823, me.lat, 1e-6);
        assertEquals("东城区", me.district);
        assertEquals(me.phone, MyApplication.getInstance().getUserBean().getPhone());
        // The saved chat token must begin with the user's id followed by a colon.
        assertTrue(preference("rc_token").startsWith(me.id + ":"));
    }

    /** Taps the map where the point is (the stand-in map's Web Mercator maths). */
    private static void tap(MyMapView mv, double lat, double lng) {
        // Converts the point to pixels relative to the camera target, which sits at the middle of
        // the view.
        CameraPosition c = mv.getMap().getCameraPosition();
        float d = mv.getResources().getDisplayMetrics().density;
        // Width and height in dp, falling back to 360 by 640 while the view has no size yet.
        double w = mv.getWidth() > 0 ? mv.getWidth() / d : 360, h = mv.getHeight() > 0 ? mv.getHeight() / d : 640;
        // The world's width in dp at this zoom; at zoom 10 it is 256 × 1024 = 262144.
        double world = 256 * Math.pow(2, c.zoom);
        // The longitude offset as a share of 360° of that width, plus half the view. At zoom 10,
        // with a 360 dp wide view, a point 0.01° east of the target lands 7.28 dp right of 180 dp,
        // and is then scaled by density.
        float x = (float) (((lng - c.target.longitude) / 360 * world + w / 2) * d);
        // The difference of Mercator y values plus half the height, so a point north of the target
        // gets a smaller y.
        float y = (float) ((merc(lat, world) - merc(c.target.latitude, world) + h / 2) * d);
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same place and time make one tap.
        mv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        mv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static double merc(double lat, double world) {
        double s = Math.sin(Math.toRadians(lat));
        // Distance from the top of the world: at the equator s is 0, the log is 0 and the result
        // is half the world.
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * world;
    }

    /** The user centre a tap on the point opens, or null; taps again while the map's points may still come. */
    private static String tappedUser(MainActivity main, double lat, double lng, int tries) {
        MyMapView mv = main.findViewById(R.id.main_mapview);
        // Each try taps once and returns the other_id of the first started activity; once the
        // tries are used up it returns null.
        for (int i = 0; i < tries; i++) {
            tap(mv, lat, lng);
            Intent next = shadowOf(main).getNextStartedActivity();
            if (next != null) {
                // Any activity a marker tap starts must be a user centre.
                assertEquals(UserCenterActivity.class.getName(), next.getComponent().getClassName());
                return next.getStringExtra("other_id");
            }
            // Between tries, timers and the main looper run for 200 ms and the thread sleeps 50
            // ms, so marker answers can land.
            awaitWithTimers(() -> true);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return null;
    }

    @Test
    public void theMapShowsNearbyCompaniesAndWorkersByLayerAndATapOpensTheirPage() {
        TestHost.signIn("13700000002");
        State.User worker = st.users.values().stream().filter(u -> "13920000001".equals(u.phone)).findFirst().get();
        Map<String, Object> company = st.companies.get(0);
        MainActivity main = Home.main();
        // Up to 100 tries, because the markers appear only after the nearby answers arrive.
        assertEquals(worker.id, tappedUser(main, worker.lat, worker.lng, 100));

        click(main, R.id.btn_open_person); // workers off
        assertEquals(company.get("uid"), tappedUser(main, (Double) company.get("lat"), (Double) company.get("lng"), 100));
        // One try is enough here: the markers have already loaded, and the hidden worker layer
        // leaves nothing at that point.
        assertNull(tappedUser(main, worker.lat, worker.lng, 1));

        click(main, R.id.btn_open_com); // companies off too: an empty map
        assertNull(tappedUser(main, (Double) company.get("lat"), (Double) company.get("lng"), 1));
    }

    @Test
    public void theMapIsCentredAgainOnAPointPickedOnTheMap() {
        TestHost.signIn("13700000019");
        MainActivity main = Home.main();
        // The marker picker is opened only after the first position fix.
        awaitWithTimers(() -> MyApplication.getInstance().getLatLng() != null);
        click(main, R.id.img_user_marker);
        Intent open = next(main);
        Activity picker = open(open);
        // Timers run for 5 s once the picker opens, and again after the drag before confirming.
        Home.settle();
        MyMapView pickerMap = picker.findViewById(R.id.map);
        pickerMap.getMap().moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(39.9142, 116.4113))); // a drag
        Home.settle();
        click(picker, R.id.tv_bakcd);
        // The picker's result is handed back to home by hand.
        shadowOf(main).receiveResult(open, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        MyMapView home = main.findViewById(R.id.main_mapview);
        // The home map must now be centred on the point chosen in the picker.
        assertEquals(39.9142, home.getMap().getCameraPosition().target.latitude, 1e-6);
        assertEquals(116.4113, home.getMap().getCameraPosition().target.longitude, 1e-6);
    }

    @Test
    public void theCityIsChangedBySearchingForItAndTheOrdersFollow() {
        State.User me = TestHost.signIn("13700000003");
        // One order stays at the default position; the other is moved to Shanghai coordinates,
        // province and city.
        int here = (Integer) OrderEndpoints.addOrder(st, me.id, "3").get("id");
        Map<String, Object> there = OrderEndpoints.addOrder(st, me.id, "3");
        there.putAll(Map.of("lat", 31.2304, "lng", 121.4737, "province", "上海市", "city", "上海市"));
        MainActivity main = Home.main();
        Home.feedOrder(main, here); // the Beijing feed, opened in full
        awaitWithTimers(() -> "北京市".equals(text(main, R.id.tv_user_city)));
        click(main, R.id.tv_user_city);
        Intent pick = shadowOf(main).getNextStartedActivity();
        SelectCityActivity cities = open(SelectCityActivity.class, pick);
        assertTrue(row(cities.findViewById(R.id.my_city_list), "广州市").isShown()); // the list shows its rows
        type(cities, R.id.search_edt, "上海");
        RecyclerView found = cities.findViewById(R.id.recycler_search);
        // Exactly one search match is expected for the typed city.
        awaitWithTimers(() -> found.getAdapter().getItemCount() == 1);
        click(item(found, 0).findViewById(R.id.tv_search));
        // Choosing the match finishes the picker.
        assertTrue(cities.isFinishing());

        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, shadowOf(cities).getResultIntent());
        MyMapView mv = main.findViewById(R.id.main_mapview);
        // Waits both for the camera to move south below latitude 32 (Beijing sits near 39.9) and
        // for the saved province.
        awaitWithTimers(() -> mv.getMap().getCameraPosition().target.latitude < 32
                && "上海市".equals(preference("province")));
        assertEquals("上海市", text(main, R.id.tv_user_city));
        assertEquals("上海市", preference("city"));
        awaitWithTimers(() -> Home.feedRow(main, here) < 0); // the list is reloaded for Shanghai
        // The Shanghai order then shows in the reloaded feed.
        Home.feedOrder(main, (Integer) there.get("id"));
    }

    @Test
    public void touchingTheLetterBarBeforeTheCitiesComeIsIgnored() {
        TestHost.signIn("13700000020");
        MainActivity main = Home.main();
        awaitWithTimers(() -> "北京市".equals(text(main, R.id.tv_user_city)));
        click(main, R.id.tv_user_city);
        SelectCityActivity cities;
        synchronized (st) { // the server answers each call holding its state: the city list waits for the touch
            cities = open(SelectCityActivity.class, shadowOf(main).getNextStartedActivity());
            long t = SystemClock.uptimeMillis();
            cities.findViewById(R.id.city_loactionbar)
                    .dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0)); // the letter A
        }
        // Once the lock is released the cities load, and the list still shows its rows after the
        // early touch.
        assertTrue(row(cities.findViewById(R.id.my_city_list), "广州市").isShown());
    }

    @Test
    public void nearbyOrdersAreBrowsedOpenedAndGrabbed() {
        // The order belongs to another user, so the signed-in user sees it as one to grab.
        State.User other = st.addUser("13700000004");
        Map<String, Object> order = OrderEndpoints.addOrder(st, other.id, "3");
        int oid = (Integer) order.get("id");
        State.User me = TestHost.signIn("13700000005");
        MainActivity main = Home.main();
        View row = Home.feedOrder(main, oid);
        // The row shows the order's type, worker count and days.
        assertTrue(texts(row).contains("水电工/2人/3天"));

        click(row);
        Intent open = next(main);
        assertEquals(OrderDetailActivity.class.getName(), open.getComponent().getClassName());
        // Tapping the row opens the order detail, with the id as a string extra.
        assertEquals(String.valueOf(oid), open.getStringExtra("oid"));

        // Grabbing goes through a confirm dialog and then opens the detail.
        click(row.findViewById(R.id.btn_get_order));
        click(dialog().findViewById(R.id.btn_get_order));
        Intent detail = next(main);
        assertEquals(String.valueOf(oid), detail.getStringExtra("oid"));
        assertEquals(me.id, order.get("takerUid"));
        // The server now holds the signed-in user as taker, with status "2".
        assertEquals("2", order.get("status"));
    }

    @Test
    public void myOwnOrderIsCancelledFromTheFeed() {
        State.User me = TestHost.signIn("13700000006");
        Map<String, Object> order = OrderEndpoints.addOrder(st, me.id, "3");
        MainActivity main = Home.main();
        View row = Home.feedOrder(main, (Integer) order.get("id"));
        // On the user's own order the grab button is hidden.
        assertEquals(View.GONE, row.findViewById(R.id.btn_get_order).getVisibility());

        click(row.findViewById(R.id.btn_close_order));
        click(dialog().findViewById(R.id.confilm_item));
        // Cancelling through the dialog sets status "8" on the server.
        awaitWithTimers(() -> "8".equals(order.get("status")));
        // The balance after the cancel must be 930.
        assertEquals(930, me.balance, 0.001);
        awaitWithTimers(() -> Home.feedRow(main, (Integer) order.get("id")) < 0);
    }

    @Test
    public void aThankYouFeeIsAddedToMyOrderAndPaidFromTheBalance() throws Exception {
        State.User me = TestHost.signIn("13700000007");
        me.payPassword = "123456";
        st.moveBalance(me, 50, "充值");
        Map<String, Object> order = OrderEndpoints.addOrder(st, me.id, "3");
        MainActivity main = Home.main();
        click(Home.feedOrder(main, (Integer) order.get("id")).findViewById(R.id.tv_fee));
        Dialog fee = dialog();
        click(fee.findViewById(R.id.ll_urgent1)); // 20
        click(fee.findViewById(R.id.submit_btn));
        Dialog way = dialogAfter(fee);
        // Row index 2 of the pay sheet is the balance.
        click(item(way.findViewById(R.id.pay_recycler), 2)); // 余额
        click(way.findViewById(R.id.btn_submit));
        awaitWithTimers(() -> main.getSupportFragmentManager().findFragmentByTag("payOrder") != null);
        // Setting the six digits is the whole entry: no confirm tap follows, and the next wait
        // sees the fee recorded.
        DialogFragment pay = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("payOrder");
        ((EditText) pay.getView().findViewById(R.id.again_paypswd_pet)).setText("123456");
        awaitWithTimers(() -> ((Number) order.getOrDefault("emergency", 0)).doubleValue() == 20);
        // The assert expects the 50 top-up less the 20 fee, which is 30.
        assertEquals(30, me.balance, 0.001);
        awaitWithTimers(() -> "感谢费余额支付成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theOngoingOrderBannerTellsMyOrdersStateAndOpensTheList() {
        State.User me = TestHost.signIn("13700000008");
        Map<String, Object> order = OrderEndpoints.addOrder(st, me.id, "4");
        MainActivity main = Home.main();
        TextView tip = main.findViewById(R.id.tv_order_tip);
        // The banner appears once the ongoing order is known; settle then lets its text reach its
        // final state.
        awaitWithTimers(() -> tip.getVisibility() == View.VISIBLE);
        Home.settle();
        assertEquals("您已发布订单，还未有师傅承接…", tip.getText().toString());
        order.put("takerUid", st.addUser("13700000018").id); // a worker grabs it
        order.put("status", "2");
        // Server changes reach the banner only after this event makes home ask again.
        EventBus.getDefault().post("refreshOrderList"); // as the order screens do after an action
        awaitWithTimers(() -> "你的发的订单已被师傅承接，请确认是否合作…".equals(
                tip.getText().toString()));
        click(tip);
        Intent list = next(main);
        assertEquals(NewOrderListActivity.class.getName(), list.getComponent().getClassName());
        // The order list opens with type 1.
        assertEquals(1, list.getIntExtra("type", 0));
    }

    @Test
    public void announcementsRunOnHomeAndTheirListShowsTheAdBanner() {
        TestHost.signIn("13700000009");
        MainActivity main = Home.main();
        // The hint row shows once announcements arrive.
        awaitWithTimers(() -> main.findViewById(R.id.rl_news_hint).getVisibility() == View.VISIBLE);
        click(main, R.id.rl_news_hint);
        HintNewsActivity news = (HintNewsActivity) open(next(main));
        RecyclerView rv = news.findViewById(R.id.recycler_view);
        // The second row holds the seeded announcement.
        assertTrue(texts(item(rv, 1)).contains("北京地区新入驻师傅享受三个月免佣金。"));
        ViewPager ads = news.findViewById(R.id.find_group_vp_adv);
        awaitWithTimers(() -> ((HomeNewsAdPagerAdapter<?>) ads.getAdapter()).getData() != null);
        assertEquals(1, ((HomeNewsAdPagerAdapter<?>) ads.getAdapter()).getData().size());
        // One ad gives one dot.
        assertEquals(1, ((LinearLayout) news.findViewById(R.id.group_ll_dots)).getChildCount());
    }

    @Test
    public void theHomeShortcutsOpenThePromotionPageInsuranceAndNews() {
        State.User me = TestHost.signIn("13700000010");
        MainActivity main = Home.main();
        // The promotion URL carries the city, so the test first waits for the city preference.
        awaitWithTimers(() -> preference("city") != null);
        click(main, R.id.btn_gold_book);
        Intent web = next(main);
        assertEquals(WebTextActivity.class.getName(), web.getComponent().getClassName());
        // The URL's query passes the uid, the token and the city name.
        assertTrue(web.getStringExtra("url").contains("uid=" + me.id + "&token=" + me.token + "&cityName=北京市"));
        click(main, R.id.btn_to_ins);
        assertEquals(BuyInsuranceActivity.class.getName(), next(main).getComponent().getClassName());
        click(main, R.id.btn_to_news);
        assertEquals(NewsListActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void signedOutTheShortcutsAskToLogInFirst() {
        // No sign-in here, so the shortcut first asks to log in.
        MainActivity main = Home.main();
        click(main, R.id.btn_to_ins);
        click(dialog().findViewById(R.id.confilm_item));
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());
        // Opening the login screen leaves home running.
        assertFalse(main.isFinishing());
    }
}
