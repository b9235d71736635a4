/*
 * Robolectric tests that sign in a fresh phone number, open the home screen and follow three of
 * its buttons to a company search, a category list and a worker ranking. Each test reads the list
 * through names(), which takes the loaded rows from the adapter's data. Each test polls with
 * awaitWithTimers, because the rows arrive with server answers. The state st is the one those
 * answers come from, so orders added to it before home() is called are already counted in the
 * first ranking.
 */
package com.hh.ggr.home;

import static com.hh.ggr.Screens.click;
import static com.hh.ggr.Screens.item;
import static com.hh.ggr.Screens.next;
import static com.hh.ggr.Screens.open;
import static com.hh.ggr.Screens.type;
import static com.hh.ggr.TestHost.awaitWithTimers;
import static com.hh.ggr.TestHost.preference;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;

import com.hh.ggr.R;
import com.hh.ggr.TestHost;
import com.hh.ggr.ui.MainActivity;
import com.hh.ggr.ui.home.adapter.HomeNewsAdPagerAdapter;
import com.hh.ggr.ui.home.bean.GoldCompanyListBean;
import com.hh.ggr.ui.home.bean.GoldWorkerListBean;
import com.hh.ggr.ui.home.bean.SearchCompanyBean;
import com.hh.ggr.ui.mine.activity.UserCenterActivity;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.OrderEndpoints;
import stub.server.State;

/** Searching companies, companies by category and the online workers ranking, reached from home. */
@RunWith(RobolectricTestRunner.class)
public class CompaniesTest {

    /**
     * The state the server answers from; tests read its seeded companies and users and add orders
     * to it directly.
     */
    private final State st = TestHost.server().state;

    /** The names the list holds (read from its adapter: laying rows out here would start its load-more). */
    private static List<String> names(RecyclerView rv) {
        List<String> names = new ArrayList<>();
        // The adapter's data counts loaded rows whether or not any row has been laid out.
        for (Object item : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) {
            if (item instanceof SearchCompanyBean.ListBean) {
                names.add(((SearchCompanyBean.ListBean) item).getItem().getName());
            } else if (item instanceof GoldCompanyListBean.ListBean) {
                names.add(((GoldCompanyListBean.ListBean) item).getName());
            } else {
                // Any item that is neither company bean is read as a worker bean, so a list of
                // another bean type fails here with a ClassCastException.
                names.add(((GoldWorkerListBean.ListBean) item).getNickname());
            }
        }
        return names;
    }

    private static MainActivity home() {
        MainActivity main = Home.main();
        // Waits until a city preference has been saved, so the screens opened from home start
        // after it exists.
        awaitWithTimers(() -> preference("city") != null);
        return main;
    }

    private Map<String, Object> company(String name) {
        // Throws NoSuchElementException when no seeded company has the name.
        return st.companies.stream().filter(c -> name.equals(c.get("name"))).findFirst().get();
    }

    @Test
    public void companiesAreSearchedByKeywordWithTheirAdsAndOpenTheirPage() {
        TestHost.signIn("13700000201");
        MainActivity main = home();
        click(main, R.id.btn_near_company);
        android.app.Activity search = open(next(main));
        RecyclerView rv = search.findViewById(R.id.recycler_view);
        // Waits for at least four rows before checking which one comes first.
        awaitWithTimers(() -> names(rv).size() >= 4);
        assertEquals("北京安居装饰工程有限公司", names(rv).get(0)); // the nearest first

        type(search, R.id.search_edt, "装修");
        click(search, R.id.save_textview);
        // The save button runs the keyword search, and the wait is for the list to shrink to
        // exactly two matches.
        awaitWithTimers(() -> names(rv).size() == 2);
        assertEquals(Arrays.asList("北京安居装饰工程有限公司", "朝阳宏达建筑装饰公司"), names(rv));
        ViewPager ads = search.findViewById(R.id.find_group_vp_adv);
        // The pager's data stays null until the ads answer arrives, hence the null check before
        // counting the two ads.
        awaitWithTimers(() -> ((HomeNewsAdPagerAdapter<?>) ads.getAdapter()).getData() != null
                && ((HomeNewsAdPagerAdapter<?>) ads.getAdapter()).getData().size() == 2);

        click(item(rv, 0));
        Intent page = next(search);
        assertEquals(UserCenterActivity.class.getName(), page.getComponent().getClassName());
        // The started intent must target the user centre, with the tapped company's uid as the
        // other_id extra.
        assertEquals(company("北京安居装饰工程有限公司").get("uid"), page.getStringExtra("other_id"));
    }

    @Test
    public void companiesAreListedByCategory() {
        TestHost.signIn("13700000202");
        MainActivity main = home();
        click(main, R.id.btn_gold_company);
        android.app.Activity list = open(next(main));
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        awaitWithTimers(() -> names(rv).size() >= 4);
        ViewPager labels = list.findViewById(R.id.viewPager);
        awaitWithTimers(() -> labels.getChildCount() > 0); // the labels come with their own answer
        // The first page of the labels pager is a grid of categories.
        GridView grid = (GridView) labels.getChildAt(0);
        int moving = -1;
        // Keeps the index of the last label carrying that name.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            moving = "搬家公司".equals(((com.hh.ggr.ui.home.bean.GoldCompanyTypes.ListBean) grid.getAdapter().getItem(i))
                    .getName()) ? i : moving;
        }
        // Clicks the view the grid's adapter builds for that position, rather than a laid-out
        // child.
        click(grid.getAdapter().getView(moving, null, grid));
        awaitWithTimers(() -> names(rv).size() == 1);
        assertEquals("西城快捷搬家有限公司", names(rv).get(0));
    }

    @Test
    public void theOnlineWorkersRankingPutsTheBusiestWorkerFirst() {
        TestHost.signIn("13700000203");
        State.User cleaner = st.users.values().stream().filter(u -> "13920000003".equals(u.phone)).findFirst().get();
        // Three new users, with phones 13700000210 to 13700000212, each get an order of type "4".
        // Each order is taken by the seeded worker and set to status "7", giving that worker three
        // finished orders.
        for (int i = 0; i < 3; i++) {
            Map<String, Object> done = OrderEndpoints.addOrder(st, st.addUser("1370000021" + i).id, "4");
            done.put("takerUid", cleaner.id);
            done.put("status", "7");
        }
        MainActivity main = home();
        click(main, R.id.btn_gold_worker);
        android.app.Activity ranking = open(next(main));
        RecyclerView rv = ranking.findViewById(R.id.recycler_view);
        awaitWithTimers(() -> names(rv).size() >= 4);
        // The worker given the three finished orders heads the ranking.
        assertEquals("王秀兰", names(rv).get(0));
        assertTrue(names(rv).contains("张建国"));
    }
}
