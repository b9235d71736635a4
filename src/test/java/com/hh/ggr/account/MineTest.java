/*
 * Checks the Mine tab and the screens it leads to, with users, orders and posts placed straight
 * into the stub server's state before the screens load them. mineTab switches the main screen to
 * the tab and waits for the fragment's view. shareToWeChat taps the share sheet and waits for its
 * result toast. evaluated and map build order and evaluation records in the map shape the stub
 * stores. Each test then compares the displayed text with what was put on the server, and where
 * the screen acts, with what the server recorded.
 */
package com.hh.ggr.account;

import static com.hh.ggr.Screens.click;
import static com.hh.ggr.Screens.follow;
import static com.hh.ggr.Screens.item;
import static com.hh.ggr.Screens.open;
import static com.hh.ggr.Screens.text;
import static com.hh.ggr.TestHost.signedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.hh.ggr.R;
import com.hh.ggr.TestHost;
import com.hh.ggr.ui.MainActivity;
import com.hh.ggr.ui.mine.MineFragment;
import com.hh.ggr.ui.mine.activity.BusinessCardIntroductionActivity;
import com.hh.ggr.ui.mine.activity.EvaluateListActivity;
import com.hh.ggr.ui.mine.activity.MineReputationActivity;
import com.hh.ggr.ui.mine.activity.UserCenterActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.State;
import stub.server.StubServer;

/** The Mine tab, sharing, the business card, a user's page, evaluations and the credit score. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /**
     * Runs TestHost.server() before any screen opens, so the app talks to the stub.
     */
    private final StubServer server = TestHost.server();

    /** The main screen on its Mine tab; returns the tab's view. */
    private View mineTab(MainActivity main) {
        // The fragment is attached after the click settles, so its view is looked for inside await
        // until a MineFragment has one.
        click(main, R.id.home_04);
        List<View> tab = new ArrayList<>();
        TestHost.await(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof MineFragment && f.getView() != null) {
                    tab.add(f.getView());
                }
            }
            return !tab.isEmpty();
        });
        return tab.get(0);
    }

    /** Taps "微信好友" in the share sheet once it shows; waits for the share to be reported done. */
    private static void shareToWeChat() {
        ArrayList<View> found = new ArrayList<>();
        TestHost.await(() -> {
            Dialog sheet = ShadowDialog.getLatestDialog();
            // found is emptied on every poll, because findViewsWithText appends; a sheet not yet
            // showing adds nothing.
            found.clear();
            if (sheet != null && sheet.isShowing()) {
                sheet.getWindow().getDecorView().findViewsWithText(found, "微信好友", View.FIND_VIEWS_WITH_TEXT);
            }
            return !found.isEmpty();
        });
        // The count is taken before the tap, so the wait below ends only on a toast the share
        // produced, not on an earlier one.
        int toasts = ShadowToast.shownToastCount();
        click(found.get(0));
        TestHost.await(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theMineTabShowsProfileBalancesBadgesAndMenu() {
        State.User u = TestHost.signIn("13800003001");
        // Set on the server after sign-in but before the screen opens, so the tab shows these
        // values on its first load.
        u.nickname = "李师傅";
        u.balance = 12.5;
        u.deposit = 200;
        View mine = mineTab(open(MainActivity.class));
        TestHost.await(() -> "李师傅".equals(((TextView) mine.findViewById(R.id.nick_name)).getText().toString()));
        // The balance of 12.5 is shown with two decimals, as "12.50".
        assertEquals("12.50", ((TextView) mine.findViewById(R.id.mine_wallet)).getText().toString());
        assertEquals("信用分: 100", ((TextView) mine.findViewById(R.id.tv_user_crd)).getText().toString());
        // With a deposit of 200 on the server, the deposit badge shows.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.img_baozhengjin).getVisibility());
        RecyclerView menu = mine.findViewById(R.id.recycler_view);
        assertEquals(7, menu.getAdapter().getItemCount());
        assertEquals("分享好友", ((TextView) item(menu, 1).findViewById(R.id.type_title)).getText().toString());
    }

    @Test
    public void theAppIsSharedFromTheMenu() {
        State.User u = signedIn("13800003002");
        View mine = mineTab(open(MainActivity.class));
        RecyclerView menu = mine.findViewById(R.id.recycler_view);
        // Waiting for the nickname makes sure the profile has loaded before the menu is tapped.
        TestHost.await(() -> u.nickname.equals(((TextView) mine.findViewById(R.id.nick_name)).getText().toString()));
        click(item(menu, 1));
        shareToWeChat();
    }

    @Test
    public void theBusinessCardPageAndThePromotionPage() {
        signedIn("13800003003");
        MainActivity main = open(MainActivity.class);
        click(mineTab(main).findViewById(R.id.btn_wechat_business));
        BusinessCardIntroductionActivity card = follow(main, BusinessCardIntroductionActivity.class);
        // Without a "type" extra the screen is the business card; with type 1, below, it is the
        // promotion page, with four items.
        assertEquals("广告侠", text(card, R.id.title_text));
        RecyclerView pictures = card.findViewById(R.id.recycler_view);
        assertEquals(5 + 1, pictures.getAdapter().getItemCount()); // five pictures and the mini-program footer
        click(item(pictures, 5)); // opens the mini program: no WeChat app here, so nothing opens

        Intent promotion = new Intent(main, BusinessCardIntroductionActivity.class).putExtra("type", 1);
        BusinessCardIntroductionActivity ads = open(BusinessCardIntroductionActivity.class, promotion);
        assertEquals("广告推广", text(ads, R.id.title_text));
        assertEquals(4, ((RecyclerView) ads.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    /**
     * Builds an insertion-ordered map from alternating keys and values; an odd count fails with
     * ArrayIndexOutOfBoundsException and a non-String key fails with ClassCastException.
     */
    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** A finished order of the user with one evaluation another user gave them. */
    private void evaluated(State.User u, State.User by, String text) {
        // by is the poster (uid) and u the taker who did the work, so the evaluation goes from by
        // to u.
        Map<String, Object> o = map("id", server.state.nextId(), "uid", by.id, "takerUid", u.id, "status", "8");
        // One four-star evaluation with a single tag and no images, not anonymous, so the
        // evaluator's name can show.
        o.put("evaluations", new ArrayList<>(Arrays.asList(map("from", by.id, "to", u.id, "star", 4,
                "tags", Arrays.asList("准时守约"), "text", text, "anonymous", false, "img", new ArrayList<>()))));
        server.state.orders.add(o);
    }

    @Test
    public void myPageShowsMyPostsAndLeadsToMyEvaluations() {
        State.User u = signedIn("13800003004");
        State.User boss = server.state.addUser("13800003005");
        evaluated(u, boss, "干活利索");
        // img is a JSON text of an empty list, and zanUids is a mutable set so that a like can add
        // the liker's id to it.
        Map<String, Object> post = map("id", server.state.nextId(), "uid", u.id, "information", "承接水电安装",
                "img", "[]", "time", "2024-05-01 10:00", "province", null, "stick", 0, "views", 3,
                "zanUids", new HashSet<String>());
        server.state.posts.add(post);
        MainActivity main = open(MainActivity.class);
        click(mineTab(main).findViewById(R.id.mine_title));
        UserCenterActivity page = follow(main, UserCenterActivity.class);
        RecyclerView list = page.findViewById(R.id.recycler_view);
        TestHost.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3); // the headers, the post, "load more"
        View header = item(list, 0);
        // The count of one comes from the single evaluation added by evaluated.
        assertEquals("评价  1", ((TextView) header.findViewById(R.id.btn_user_evaluate)).getText().toString());
        assertEquals("信用分: 100", ((TextView) header.findViewById(R.id.tv_user_crd)).getText().toString());
        assertEquals("承接水电安装", ((TextView) item(list, 1).findViewById(R.id.dis_content)).getText().toString());
        click(item(list, 1).findViewById(R.id.dis_item_zan)); // likes the post
        // The like raises the shown count to "1", and the stub records the liker in the post's
        // zanUids set.
        TestHost.await(() -> "1".equals(((TextView) item(list, 1).findViewById(R.id.dis_item_zan)).getText().toString()));
        assertTrue(((Set<?>) post.get("zanUids")).contains(u.id));

        click(header.findViewById(R.id.btn_user_evaluate));
        EvaluateListActivity evaluations = follow(page, EvaluateListActivity.class);
        RecyclerView rows = evaluations.findViewById(R.id.recycler_view);
        TestHost.await(() -> rows.getAdapter().getItemCount() > 0);
        assertEquals("干活利索", ((TextView) item(rows, 0).findViewById(R.id.tv_evaluate)).getText().toString());
        // The row shows the evaluator's nickname from the stub, here boss's.
        assertEquals(boss.nickname, ((TextView) item(rows, 0).findViewById(R.id.nick_name)).getText().toString());
    }

    @Test
    public void theDailyShareRaisesTheCreditScoreOnce() {
        State.User u = signedIn("13800003006");
        MineReputationActivity credit = open(MineReputationActivity.class);
        // A new user's credit of 100 is shown as "100.0" on this screen.
        TestHost.await(() -> "100.0".equals(text(credit, R.id.tv_reputation_number)));
        assertEquals(View.VISIBLE, credit.findViewById(R.id.btn_id_card_finish).getVisibility());
        click(credit, R.id.btn_share_finish);
        shareToWeChat();
        // Counted after shareToWeChat's own toast, so this wait catches the answer to the share
        // report before the second share starts.
        int shared = ShadowToast.shownToastCount();
        TestHost.await(() -> ShadowToast.shownToastCount() > shared); // the report's answer, before the next share
        // One reported share raises the credit from 100 to 101.
        assertEquals(101, u.credit);
        click(credit, R.id.btn_share_finish);
        shareToWeChat();
        int again = ShadowToast.shownToastCount();
        TestHost.await(() -> ShadowToast.shownToastCount() > again);
        // A second share on the same day leaves the credit at 101, and the stub has marked the day
        // of the share in sharedOn.
        assertEquals(101, u.credit);
        assertTrue(u.sharedOn != null);
    }
}
