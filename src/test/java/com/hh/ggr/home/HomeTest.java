package com.hh.ggr.home;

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

    private final State st = TestHost.server().state;

    @Test
    public void inTheBackgroundHomeCachesTheProfileBindsThePushIdReportsThePositionAndConnectsTheChat() {
        State.User me = TestHost.signIn("13700000001");
        Home.main();
        Home.await(() -> me.registrationId != null && me.lat != null && Home.sp("rc_token") != null
                && MyApplication.getInstance().getUserBean() != null);
        assertEquals(JPushInterface.getRegistrationID(MyApplication.getAppContext()), me.registrationId);
        assertEquals(39.908823, me.lat, 1e-6);
        assertEquals("东城区", me.district);
        assertEquals(me.phone, MyApplication.getInstance().getUserBean().getPhone());
        assertTrue(Home.sp("rc_token").startsWith(me.id + ":"));
    }

    /** Taps the map where the point is (the stand-in map's Web Mercator maths). */
    private static void tap(MyMapView mv, double lat, double lng) {
        CameraPosition c = mv.getMap().getCameraPosition();
        float d = mv.getResources().getDisplayMetrics().density;
        double w = mv.getWidth() > 0 ? mv.getWidth() / d : 360, h = mv.getHeight() > 0 ? mv.getHeight() / d : 640;
        double world = 256 * Math.pow(2, c.zoom);
        float x = (float) (((lng - c.target.longitude) / 360 * world + w / 2) * d);
        float y = (float) ((merc(lat, world) - merc(c.target.latitude, world) + h / 2) * d);
        long t = SystemClock.uptimeMillis();
        mv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        mv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static double merc(double lat, double world) {
        double s = Math.sin(Math.toRadians(lat));
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * world;
    }

    /** The user centre a tap on the point opens, or null; taps again while the map's points may still come. */
    private static String tappedUser(MainActivity main, double lat, double lng, int tries) {
        MyMapView mv = main.findViewById(R.id.main_mapview);
        for (int i = 0; i < tries; i++) {
            tap(mv, lat, lng);
            Intent next = shadowOf(main).getNextStartedActivity();
            if (next != null) {
                assertEquals(UserCenterActivity.class.getName(), next.getComponent().getClassName());
                return next.getStringExtra("other_id");
            }
            Home.await(() -> true);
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
        assertEquals(worker.id, tappedUser(main, worker.lat, worker.lng, 100));

        Home.click(main.findViewById(R.id.btn_open_person)); // workers off
        assertEquals(company.get("uid"), tappedUser(main, (Double) company.get("lat"), (Double) company.get("lng"), 100));
        assertNull(tappedUser(main, worker.lat, worker.lng, 1));

        Home.click(main.findViewById(R.id.btn_open_com)); // companies off too: an empty map
        assertNull(tappedUser(main, (Double) company.get("lat"), (Double) company.get("lng"), 1));
    }

    @Test
    public void theMapIsCentredAgainOnAPointPickedOnTheMap() {
        TestHost.signIn("13700000019");
        MainActivity main = Home.main();
        Home.await(() -> MyApplication.getInstance().getLatLng() != null);
        Home.click(main.findViewById(R.id.img_user_marker));
        Intent open = Home.next(main);
        Activity picker = Home.start(open);
        Home.settle();
        MyMapView pickerMap = picker.findViewById(R.id.map);
        pickerMap.getMap().moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(39.9142, 116.4113))); // a drag
        Home.settle();
        Home.click(picker.findViewById(R.id.tv_bakcd));
        shadowOf(main).receiveResult(open, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        MyMapView home = main.findViewById(R.id.main_mapview);
        assertEquals(39.9142, home.getMap().getCameraPosition().target.latitude, 1e-6);
        assertEquals(116.4113, home.getMap().getCameraPosition().target.longitude, 1e-6);
    }

    @Test
    public void theCityIsChangedBySearchingForIt() {
        TestHost.signIn("13700000003");
        MainActivity main = Home.main();
        Home.await(() -> "北京市".equals(((TextView) main.findViewById(R.id.tv_user_city)).getText().toString()));
        Home.click(main.findViewById(R.id.tv_user_city));
        Intent pick = shadowOf(main).getNextStartedActivity();
        SelectCityActivity cities = Home.start(SelectCityActivity.class, pick);
        ((EditText) cities.findViewById(R.id.search_edt)).setText("上海");
        RecyclerView found = cities.findViewById(R.id.recycler_search);
        Home.await(() -> found.getAdapter().getItemCount() == 1);
        Home.click(Home.row(found, 0).findViewById(R.id.tv_search));
        assertTrue(cities.isFinishing());

        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, shadowOf(cities).getResultIntent());
        MyMapView mv = main.findViewById(R.id.main_mapview);
        Home.await(() -> mv.getMap().getCameraPosition().target.latitude < 32 && "上海市".equals(Home.sp("province")));
        assertEquals("上海市", ((TextView) main.findViewById(R.id.tv_user_city)).getText().toString());
        assertEquals("上海市", Home.sp("city"));
    }

    @Test
    public void nearbyOrdersAreBrowsedOpenedAndGrabbed() {
        State.User other = st.addUser("13700000004");
        Map<String, Object> order = OrderEndpoints.addOrder(st, other.id, "3");
        int oid = (Integer) order.get("id");
        State.User me = TestHost.signIn("13700000005");
        MainActivity main = Home.main();
        View row = Home.feedOrder(main, oid);
        assertTrue(Home.texts(row).contains("水电工/2人/3天"));

        Home.click(row);
        Intent open = Home.next(main);
        assertEquals(OrderDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(String.valueOf(oid), open.getStringExtra("oid"));

        Home.click(row.findViewById(R.id.btn_get_order));
        Home.click(Home.dialog(null).findViewById(R.id.btn_get_order));
        Intent detail = Home.next(main);
        assertEquals(String.valueOf(oid), detail.getStringExtra("oid"));
        assertEquals(me.id, order.get("takerUid"));
        assertEquals("2", order.get("status"));
    }

    @Test
    public void myOwnOrderIsCancelledFromTheFeed() {
        State.User me = TestHost.signIn("13700000006");
        Map<String, Object> order = OrderEndpoints.addOrder(st, me.id, "3");
        MainActivity main = Home.main();
        View row = Home.feedOrder(main, (Integer) order.get("id"));
        assertEquals(View.GONE, row.findViewById(R.id.btn_get_order).getVisibility());

        Home.click(row.findViewById(R.id.btn_close_order));
        Home.click(Home.dialog(null).findViewById(R.id.confilm_item));
        Home.await(() -> "8".equals(order.get("status")));
        assertEquals(930, me.balance, 0.001);
        Home.await(() -> Home.feedRow(main, (Integer) order.get("id")) < 0);
    }

    @Test
    public void aThankYouFeeIsAddedToMyOrderAndPaidFromTheBalance() throws Exception {
        State.User me = TestHost.signIn("13700000007");
        me.payPassword = "123456";
        st.moveBalance(me, 50, "充值");
        Map<String, Object> order = OrderEndpoints.addOrder(st, me.id, "3");
        MainActivity main = Home.main();
        Home.click(Home.feedOrder(main, (Integer) order.get("id")).findViewById(R.id.tv_fee));
        Dialog fee = Home.dialog(null);
        Home.click(fee.findViewById(R.id.ll_urgent1)); // 20
        Home.click(fee.findViewById(R.id.submit_btn));
        Dialog way = Home.dialog(fee);
        Home.click(Home.row(way.findViewById(R.id.pay_recycler), 2)); // 余额
        Home.click(way.findViewById(R.id.btn_submit));
        Home.await(() -> main.getSupportFragmentManager().findFragmentByTag("payOrder") != null);
        DialogFragment pay = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("payOrder");
        ((EditText) pay.getView().findViewById(R.id.again_paypswd_pet)).setText("123456");
        Home.await(() -> ((Number) order.getOrDefault("emergency", 0)).doubleValue() == 20);
        assertEquals(30, me.balance, 0.001);
        Home.await(() -> "感谢费余额支付成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theOngoingOrderBannerTellsMyOrdersStateAndOpensTheList() {
        State.User me = TestHost.signIn("13700000008");
        Map<String, Object> order = OrderEndpoints.addOrder(st, me.id, "4");
        MainActivity main = Home.main();
        TextView tip = main.findViewById(R.id.tv_order_tip);
        Home.await(() -> tip.getVisibility() == View.VISIBLE);
        Home.settle();
        assertEquals("您已发布订单，还未有师傅承接…", tip.getText().toString());
        order.put("takerUid", st.addUser("13700000018").id); // a worker grabs it
        order.put("status", "2");
        EventBus.getDefault().post("refreshOrderList"); // as the order screens do after an action
        Home.await(() -> "你的发的订单已被师傅承接，请确认是否合作…".equals(tip.getText().toString()));
        Home.click(tip);
        Intent list = Home.next(main);
        assertEquals(NewOrderListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(1, list.getIntExtra("type", 0));
    }

    @Test
    public void announcementsRunOnHomeAndTheirListShowsTheAdBanner() {
        TestHost.signIn("13700000009");
        MainActivity main = Home.main();
        Home.await(() -> main.findViewById(R.id.rl_news_hint).getVisibility() == View.VISIBLE);
        Home.click(main.findViewById(R.id.rl_news_hint));
        HintNewsActivity news = (HintNewsActivity) Home.start(Home.next(main));
        RecyclerView rv = news.findViewById(R.id.recycler_view);
        assertTrue(Home.texts(Home.row(rv, 1)).contains("北京地区新入驻师傅享受三个月免佣金。"));
        ViewPager ads = news.findViewById(R.id.find_group_vp_adv);
        Home.await(() -> ((HomeNewsAdPagerAdapter<?>) ads.getAdapter()).getData() != null);
        assertEquals(1, ((HomeNewsAdPagerAdapter<?>) ads.getAdapter()).getData().size());
        assertEquals(1, ((LinearLayout) news.findViewById(R.id.group_ll_dots)).getChildCount());
    }

    @Test
    public void theHomeShortcutsOpenThePromotionPageInsuranceAndNews() {
        State.User me = TestHost.signIn("13700000010");
        MainActivity main = Home.main();
        Home.await(() -> Home.sp("city") != null);
        Home.click(main.findViewById(R.id.btn_gold_book));
        Intent web = Home.next(main);
        assertEquals(WebTextActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").contains("uid=" + me.id + "&token=" + me.token + "&cityName=北京市"));
        Home.click(main.findViewById(R.id.btn_to_ins));
        assertEquals(BuyInsuranceActivity.class.getName(), Home.next(main).getComponent().getClassName());
        Home.click(main.findViewById(R.id.btn_to_news));
        assertEquals(NewsListActivity.class.getName(), Home.next(main).getComponent().getClassName());
    }

    @Test
    public void signedOutTheShortcutsAskToLogInFirst() {
        MainActivity main = Home.main();
        Home.click(main.findViewById(R.id.btn_to_ins));
        Home.click(Home.dialog(null).findViewById(R.id.confilm_item));
        assertEquals(LoginActivity.class.getName(), Home.next(main).getComponent().getClassName());
        assertFalse(main.isFinishing());
    }
}
