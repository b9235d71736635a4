/*
 * Tests that fetch data with HomeModel calls and unwrap it with TestHost.data. The data is fed to
 * home dialogs and an info window adapter built directly on MainActivity, which serves as host.
 * Each test signs in and starts home to get that host. It then checks the shown texts, the started
 * intents and, for the paid contact, the balance on the server.
 */
package com.hh.ggr.home;

import static com.hh.ggr.Screens.click;
import static com.hh.ggr.Screens.next;
import static com.hh.ggr.Screens.texts;
import static com.hh.ggr.TestHost.data;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.hh.ggr.R;
import com.hh.ggr.TestHost;
import com.hh.ggr.model.HomeModel;
import com.hh.ggr.ui.MainActivity;
import com.hh.ggr.ui.home.adapter.CustomInfoWindowAdapter;
import com.hh.ggr.ui.home.bean.CompanyDialogInfo;
import com.hh.ggr.ui.home.bean.HomeBannerBean;
import com.hh.ggr.ui.home.bean.HomeDialogBean;
import com.hh.ggr.ui.home.bean.HomeMapDialogBean;
import com.hh.ggr.ui.home.bean.HomePushComBean;
import com.hh.ggr.ui.home.pop.MapComInfoDialog;
import com.hh.ggr.ui.home.pop.MapUserInfoDialog;
import com.hh.ggr.ui.home.pop.SpreadRedPacketDialog;
import com.hh.ggr.ui.mine.activity.UserCenterActivity;
import com.hh.ggr.ui.mine.web.WebTextActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.State;

/**
 * The home pieces nothing in the program reaches: the map's user and company cards with
 * the paid worker contact, the recommended companies' info windows, the promotion pop-up and the home banner. Each
 * is driven with the model call and the view the code has for it.
 */
@RunWith(RobolectricTestRunner.class)
public class MapCardsAndPromosTest {

    /**
     * Shared with the server, so balances and passwords set here apply to the model's calls.
     */
    private final State st = TestHost.server().state;
    /**
     * One model per test instance; its calls go to the same server.
     */
    private final HomeModel model = new HomeModel();

    private State.User seed(String phone) {
        // Throws NoSuchElementException if no seeded user has the phone.
        return st.users.values().stream().filter(u -> phone.equals(u.phone)).findFirst().get();
    }

    @Test
    public void theMapCardsShowTheWorkerAndTheCompanyAndTheWorkersContactIsPaidFromTheBalance() throws Exception {
        State.User me = TestHost.signIn("13700000401");
        me.payPassword = "123456";
        // 10 is topped up so the contact can be paid from the balance.
        st.moveBalance(me, 10, "充值");
        MainActivity main = Home.main();
        State.User worker = seed("13920000001");
        // The model takes the worker id as an int.
        HomeMapDialogBean user = data(model.getHomeMapUserData(Integer.parseInt(worker.id)));
        MapUserInfoDialog card = new MapUserInfoDialog(main);
        // An array lets the lambda record both the uid and the payment result.
        Object[] paid = new Object[2];
        card.setListener((uid, tel) -> {
            paid[0] = uid;
            // The listener pays through the model with the password set above.
            paid[1] = data(model.workerBalancePay("123456", String.valueOf(uid)));
        });
        card.show();
        card.setUserData(user.getUserInfo());
        assertTrue(texts(card.getWindow().getDecorView()).contains("张建国"));
        assertTrue(texts(card.getWindow().getDecorView()).contains("木工"));
        click(card.findViewById(R.id.btn_pay_worker));
        assertEquals(Integer.parseInt(worker.id), paid[0]);
        // The assert expects 2 taken from the 10 top-up, which leaves 8.
        assertEquals(8, me.balance, 0.001);

        Map<String, Object> c = st.companies.get(0);
        // The company id is held as an Integer in the seeded map.
        CompanyDialogInfo company = data(model.getCompanyInfo((Integer) c.get("id")));
        MapComInfoDialog comCard = new MapComInfoDialog(main);
        comCard.show();
        comCard.setComData(company.getCompanyInfo());
        assertTrue(texts(comCard.getWindow().getDecorView()).contains(c.get("name")));
        assertTrue(texts(comCard.getWindow().getDecorView()).contains(c.get("address")));
    }

    @Test
    public void aRecommendedCompanyOnTheMapShowsItsWindowAndOpensItsPage() {
        TestHost.signIn("13700000402");
        MainActivity main = Home.main();
        // Two corners of a box around a point in Beijing, plus the city; exactly one seeded
        // company falls inside.
        HomePushComBean near = data(model.getHomePushData(39.915, 116.39, 39.905, 116.40, "北京市"));
        assertEquals(1, near.getList().size());
        // The marker is built directly with empty options; setObject carries the bean the adapter
        // reads.
        Marker marker = new Marker(new MarkerOptions(), new ArrayList<>());
        marker.setObject(near.getList().get(0));
        View window = new CustomInfoWindowAdapter(main).getInfoWindow(marker);
        assertTrue(texts(window).contains("北京安居装饰工程有限公司"));
        // Matched within the joined texts rather than as one whole text.
        assertTrue(texts(window).toString().contains("室内装修"));
        click(window.findViewById(R.id.btn_user_center));
        Intent page = next(main);
        assertEquals(UserCenterActivity.class.getName(), page.getComponent().getClassName());
        // other_id is the company's uid as a string.
        assertEquals(String.valueOf(near.getList().get(0).getUid()), page.getStringExtra("other_id"));
    }

    @Test
    public void thePromotionPopUpOpensItsPageAndTheHomeBannerIsOfTheProvince() {
        TestHost.signIn("13700000403");
        MainActivity main = Home.main();
        HomeDialogBean promo = data(model.getDialogData());
        SpreadRedPacketDialog popUp = new SpreadRedPacketDialog(main);
        popUp.show();
        popUp.setBean(main, promo);
        // The pop-up's button opens its page in the web screen.
        click(popUp.findViewById(R.id.btn_get_red_packet));
        Intent page = next(main);
        assertEquals(WebTextActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://h5.app.example/red-packet", page.getStringExtra("url"));

        List<?> banners = data(model.getHomeBanner("北京市"));
        assertEquals(1, banners.size());
        // The banner for the province is a single HomeBannerBean.
        assertTrue(banners.get(0) instanceof HomeBannerBean);
    }
}
