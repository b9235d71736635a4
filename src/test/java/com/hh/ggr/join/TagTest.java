/*
 * Exercises the tag screens against the stub server. It covers the category picker in single and
 * multi pick, managing own tags for a person and for a company, joining skill and item tags, and
 * suggesting a new tag type. Picker results are caught from the default EventBus by a Picked
 * subscriber that is registered only around the step that posts. Server-side effects are read from
 * st.specialities through joined, and from JoinEndpoints. Seeded specialities are built from
 * mutable maps and lists so the endpoints can add to and change them.
 */
package com.hh.ggr.join;

import static com.hh.ggr.Screens.click;
import static com.hh.ggr.Screens.follow;
import static com.hh.ggr.Screens.intentFor;
import static com.hh.ggr.Screens.next;
import static com.hh.ggr.Screens.open;
import static com.hh.ggr.Screens.picture;
import static com.hh.ggr.Screens.tapText;
import static com.hh.ggr.Screens.textView;
import static com.hh.ggr.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.google.gson.Gson;
import com.hh.ggr.R;
import com.hh.ggr.Screens;
import com.hh.ggr.TestHost;
import com.hh.ggr.ui.mine.bean.MineAuthComBean;
import com.hh.ggr.ui.mine.company.EditCompanyInfoActivity;
import com.hh.ggr.ui.tag.activity.AddMineTagActivity;
import com.hh.ggr.ui.tag.activity.CategoriesActivity;
import com.hh.ggr.ui.tag.activity.JoinPersonActivity;
import com.hh.ggr.ui.tag.activity.JoinThingActivity;
import com.hh.ggr.ui.tag.activity.ManageTagActivity;
import com.hh.ggr.ui.tag.bean.AddobjBean;
import com.hh.ggr.ui.tag.bean.MyHaveTagsBean;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.JoinEndpoints;
import stub.server.State;

/** The category picker, managing own tags, joining tags and suggesting a tag type. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TagTest {

    /**
     * Shared stub server state, read to check which tags a user has joined.
     */
    private final State st = TestHost.server().state;

    /**
     * Collects the obj of each Message posted on the default EventBus; the picker sends its choice
     * as a List of AddobjBean.
     */
    public static class Picked {
        final List<Object> got = new ArrayList<>();

        /**
         * EventBus finds this method by the annotation and delivers by its Message parameter type.
         */
        @Subscribe
        public void on(Message m) {
            got.add(m.obj);
        }
    }

    /** The user's joined tag ids of a type, as the server keeps them. */
    private List<Object> joined(State.User u, int type) {
        List<Object> ids = new ArrayList<>();
        // getOrDefault gives an empty list for a user with no specialities, so the result is empty
        // instead of throwing.
        for (Map<String, Object> sp : st.specialities.getOrDefault(u.id, new ArrayList<>())) {
            // type is compared with equals on the boxed Integer; an entry without a type would
            // throw here.
            if (sp.get("type").equals(type)) {
                ids.add(sp.get("id"));
            }
        }
        return ids;
    }

    @Test
    public void aSinglePickHandsBackTheTappedTagWithItsMenu() {
        TestHost.signIn("13922220001");
        Picked picked = new Picked();
        EventBus.getDefault().register(picked);
        CategoriesActivity picker = open(CategoriesActivity.class, intentFor(CategoriesActivity.class)
                .putExtra("tid", 1).putExtra("from_type", 0));
        tapText(picker.findViewById(R.id.recycler_menus), "搬运");
        tapText(picker.findViewById(R.id.recycler_menus_detail), "装卸工");
        // EventBus.getDefault is process-wide, so unregistering right away keeps later posts out
        // of this collector.
        EventBus.getDefault().unregister(picked);

        // The posted obj is a list even for one pick; its item carries the tid, the row id and the
        // title of the menu it came from.
        AddobjBean tag = ((List<AddobjBean>) picked.got.get(0)).get(0);
        assertEquals(1005, tag.tid);
        assertEquals(102, tag.id);
        assertEquals("搬运", tag.work_type_cagt);
        assertTrue(picker.isFinishing());
    }

    @Test
    public void theMultiPickTakesSearchedAndTappedTags() {
        TestHost.signIn("13922220002");
        CategoriesActivity picker = open(CategoriesActivity.class, intentFor(CategoriesActivity.class)
                .putExtra("tid", 1).putExtra("from_type", 1));
        // A one-character query fills recycler_search; a tag tapped there joins those tapped in
        // the detail list.
        type(picker, R.id.search_edt, "工");
        tapText(picker.findViewById(R.id.recycler_search), "油漆工");
        tapText(picker.findViewById(R.id.recycler_menus_detail), "电工");
        Picked picked = new Picked();
        EventBus.getDefault().register(picked);
        click(picker, R.id.save_textview);
        EventBus.getDefault().unregister(picked);

        List<Integer> ids = new ArrayList<>();
        ((List<AddobjBean>) picked.got.get(0)).forEach(t -> ids.add(t.tid));
        // Sorted so the check does not depend on the order in which the picks were posted.
        ids.sort(null);
        assertEquals(List.of(1002, 1003), ids);
    }

    @Test
    public void managingSkillTagsSavesTheChosenOnes() {
        State.User u = TestHost.signIn("13922220003");
        ManageTagActivity manage = open(ManageTagActivity.class, intentFor(ManageTagActivity.class)
                .putExtra("tags", new MyHaveTagsBean()).putExtra("type", 1).putExtra("isCom", 0));
        tapText(manage.findViewById(R.id.recycler_view), "木工");
        type(manage, R.id.search_edt, "电");
        tapText(manage.findViewById(R.id.recycler_search), "电工");
        click(manage, R.id.save_textview);

        TestHost.await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server now holds both chosen skills, in this order.
        assertEquals(List.of(1001, 1002), joined(u, 1));
        // The screen finishes after a delay, so the looper is advanced 300 ms before checking.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(manage.isFinishing());
    }

    @Test
    public void theCompanyModeHandsTheChosenScopeOnToTheCompanyForm() {
        TestHost.signIn("13922220004");
        // The company already has one scope entry, so the result lists it followed by the newly
        // tapped one.
        MineAuthComBean company = new Gson().fromJson(
                "{\"company\":\"东单家装\",\"type\":[{\"id\":3003,\"pid\":\"302\",\"title\":\"家电维修\"}]}",
                MineAuthComBean.class);
        ManageTagActivity manage = open(ManageTagActivity.class, intentFor(ManageTagActivity.class)
                .putExtra("tags", company).putExtra("type", 3).putExtra("isCom", 1));
        tapText(manage.findViewById(R.id.recycler_view), "保洁");
        click(manage, R.id.save_textview);

        // In company mode saving starts the edit form, carrying the company and the merged scope
        // as JSON.
        Intent next = next(manage, EditCompanyInfoActivity.class);
        assertEquals("东单家装", ((MineAuthComBean) next.getSerializableExtra("authComBean")).getCompany());
        // Existing entries come first, then the new ones.
        assertEquals("[{\"id\":3003,\"pid\":\"302\",\"title\":\"家电维修\"},{\"id\":3001,\"pid\":\"301\",\"title\":\"保洁\"}]",
                next.getStringExtra("msg_json"));
    }

    @Test
    public void joiningASkillSendsItWithTheCertificatePicture() {
        State.User u = TestHost.signIn("13922220005");
        Screens.grantCamera();
        // One joined skill is seeded, built from mutable collections so the endpoints can append
        // to the list and change the entry.
        st.specialities.put(u.id, new ArrayList<>(List.of(new HashMap<>(Map.of("id", 1001, "pid", "101", "title", "木工",
                "type", 1, "imgs", new ArrayList<>(), "status", 0)))));
        JoinPersonActivity join = open(JoinPersonActivity.class, intentFor(JoinPersonActivity.class));
        TestHost.await(() -> textView(join.findViewById(R.id.joined_list), "木工") != null);
        // Once the joined list has loaded, the latest dialog is no longer showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        click(join, R.id.push_to_category);
        CategoriesActivity picker = follow(join, CategoriesActivity.class);
        tapText(picker.findViewById(R.id.recycler_menus_detail), "电工");
        click(picker, R.id.save_textview);
        TestHost.await(() -> textView(join.findViewById(R.id.listView), "电工") != null);
        // Reuses the settle-in helper because this screen has the same pic_layout row ending in an
        // add tile.
        SettleInTest.addPhotos(join, picture());
        click(join, R.id.submit_btn);

        TestHost.await(join::isFinishing);
        // The new skill is appended after the seeded one, so it sits at index 1.
        Map<String, Object> skill = st.specialities.get(u.id).get(1);
        assertEquals(1002, skill.get("id"));
        assertEquals(3, skill.get("status"));
        assertEquals(1, ((List<?>) skill.get("imgs")).size());
    }

    @Test
    public void anItemTagIsDeletedAndAnotherJoined() {
        State.User u = TestHost.signIn("13922220006");
        st.specialities.put(u.id, new ArrayList<>(List.of(new HashMap<>(Map.of("id", 3001, "pid", "301", "title", "保洁",
                "type", 3, "imgs", new ArrayList<>(), "status", 0)))));
        JoinThingActivity join = open(JoinThingActivity.class, intentFor(JoinThingActivity.class));
        View joinedList = join.findViewById(R.id.joined_list);
        TestHost.await(() -> textView(joinedList, "保洁") != null);
        // The delete icon shares a row with the title, so it is found through the text view's
        // parent.
        click(((View) textView(joinedList, "保洁").getParent()).findViewById(R.id.img_delete));
        // Deletion goes ahead only after the confirmation dialog's positive button is tapped.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        TestHost.await(() -> textView(joinedList, "保洁") == null);
        // The server has dropped the item as soon as it disappears from the list.
        assertTrue(joined(u, 3).isEmpty());

        click(join, R.id.btn_to_category);
        CategoriesActivity picker = follow(join, CategoriesActivity.class);
        tapText(picker.findViewById(R.id.recycler_menus_detail), "月嫂");
        click(picker, R.id.save_textview);
        click(join, R.id.submit_btn);

        // Submitting is asynchronous, so the server's list is polled until the new item arrives.
        TestHost.await(() -> !joined(u, 3).isEmpty());
        assertEquals(List.of(3002), joined(u, 3));
    }

    @Test
    public void anOwnTagTypeIsSentForReview() {
        State.User u = TestHost.signIn("13922220007");
        CategoriesActivity picker = open(CategoriesActivity.class, intentFor(CategoriesActivity.class)
                .putExtra("tid", 3).putExtra("from_type", 0));
        click(picker, R.id.btn_add_tags); // 添加标签 of the items' picker
        AddMineTagActivity add = follow(picker, AddMineTagActivity.class);
        type(add, R.id.write_comment, "二手家电");
        click(add, R.id.btn_submit);

        // Success is shown as a toast; the suggestion is then looked up by user, text and type 3.
        TestHost.await(() -> "成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(JoinEndpoints.suggestedTypes().stream()
                .anyMatch(m -> u.id.equals(m.get("uid")) && "二手家电".equals(m.get("content")) && m.get("type").equals(3)));
        // The screen finishes about a second after success, so the looper is advanced 1100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(add.isFinishing());
    }

    @Test
    public void aTagTypeThatExistsIsRefused() {
        State.User u = TestHost.signIn("13922220008");
        AddMineTagActivity add = open(AddMineTagActivity.class,
                intentFor(AddMineTagActivity.class).putExtra("type", "1"));
        type(add, R.id.write_comment, "木工");
        click(add, R.id.btn_submit);

        // A name that already exists is refused with a toast and the screen stays open.
        TestHost.await(() -> "该分类已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
        // No suggestion from this user reached the server.
        assertTrue(JoinEndpoints.suggestedTypes().stream().noneMatch(m -> u.id.equals(m.get("uid"))));
    }
}
