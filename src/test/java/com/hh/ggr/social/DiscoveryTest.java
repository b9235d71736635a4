/*
 * Exercises the discovery feed on the main screen under Robolectric, against the stub server whose
 * state the tests both seed and inspect. Each test signs in, seeds posts through Social.post,
 * opens the feed with feed() and acts on rows found by their text. feed() also keeps the
 * MainActivity in the main field, so later steps can read the activities it started. Results are
 * checked both in server.state's posts, friends and config and in the texts the list shows after
 * reloading. The post page test calls the WebView's JavaScript bridge directly through invoke and
 * onBridgeThread, and the chat test reads the author's side through RongIM.
 */
package com.hh.ggr.social;

import static com.hh.ggr.Screens.click;
import static com.hh.ggr.Screens.follow;
import static com.hh.ggr.Screens.fragment;
import static com.hh.ggr.Screens.main;
import static com.hh.ggr.Screens.next;
import static com.hh.ggr.Screens.open;
import static com.hh.ggr.Screens.pickPictures;
import static com.hh.ggr.Screens.picture;
import static com.hh.ggr.Screens.row;
import static com.hh.ggr.Screens.textView;
import static com.hh.ggr.Screens.texts;
import static com.hh.ggr.Screens.type;
import static com.hh.ggr.TestHost.awaitWithTimers;
import static com.hh.ggr.TestHost.call;
import static com.hh.ggr.TestHost.loadProfile;
import static com.hh.ggr.TestHost.page;
import static com.hh.ggr.TestHost.signedIn;
import static com.hh.ggr.social.Social.post;
import static com.hh.ggr.social.Social.postById;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hh.ggr.R;
import com.hh.ggr.TestHost;
import com.hh.ggr.app.MyApplication;
import com.hh.ggr.ui.MainActivity;
import com.hh.ggr.ui.discovery.activity.ConsultPushActivity;
import com.hh.ggr.ui.discovery.activity.DiscoveryDetailActivity;
import com.hh.ggr.ui.discovery.fragment.DiscoveryFragmentDetail;
import com.hh.ggr.ui.mine.news.rongIm.ConversationActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;
import stub.server.State;
import stub.server.StubServer;

/** The discovery feed: browsing, liking, friends and chat from a row, the row menu, publishing, the post page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp") // tall enough for the feed's banner and several rows
public class DiscoveryTest {

    /**
     * These steps share one stub server through TestHost. Tests seed users and posts into its
     * state and read results from it.
     */
    private final StubServer server = TestHost.server();
    /**
     * Set by feed(). Tests that open the feed read the activities it started from this field.
     */
    private MainActivity main;

    /** The discovery tab of the main screen, its list loaded. */
    private RecyclerView feed() {
        main = main();
        click(main, R.id.home_02);
        // The fragment is attached only after the tab click and its view may come later, so the
        // wait checks both before the list is looked up.
        awaitWithTimers(() -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof DiscoveryFragmentDetail && f.getView() != null));
        View root = fragment(main, DiscoveryFragmentDetail.class).getView();
        RecyclerView list = root.findViewById(R.id.recycler_view);
        awaitWithTimers(() -> list.getAdapter().getItemCount() > 1); // the header row and the rows or the empty view
        return list;
    }

    /** Opens the row's menu and picks the item with the title. */
    private static void menu(RecyclerView list, String text, String item) {
        // The menu is the latest dialog shown after tapping the row's menu icon, and its items are
        // matched by their string value.
        click(row(list, text).findViewById(R.id.dis_item_menu));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = dialog.getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (item.equals(String.valueOf(items.getAdapter().getItem(i)))) {
                // performItemClick fires the list's item listener as a tap would. A title no item
                // has fails the test with that title.
                shadowOf(items).performItemClick(i);
                return;
            }
        }
        throw new AssertionError("no menu item " + item);
    }

    @Test
    public void browseLikeAndUnlikeTheRightPost() {
        State.User me = signedIn("13700000001");
        State.User author = server.state.addUser("13700000002");
        // Both posts have one author, so the test can check that liking one leaves the other's
        // zanUids empty.
        int first = post(author, "招聘水电工两名，工资日结", "2024-05-01 08:00");
        int second = post(author, "承接室内装修，价格实惠", "2024-05-02 08:00");
        RecyclerView list = feed();
        click(row(list, "招聘水电工两名，工资日结").findViewById(R.id.dis_item_zan));
        // zanUids in the stored post holds the ids of those who liked it. The second tap below
        // removes the user's id again.
        awaitWithTimers(() -> ((Collection<?>) postById(first).get("zanUids")).contains(me.id));
        assertTrue(((Collection<?>) postById(second).get("zanUids")).isEmpty());
        // The row's count reaches 1 only after the list refreshes from the server.
        awaitWithTimers(() -> texts(row(list, "招聘水电工两名，工资日结")).contains("1"));
        click(row(list, "招聘水电工两名，工资日结").findViewById(R.id.dis_item_zan));
        awaitWithTimers(() -> ((Collection<?>) postById(first).get("zanUids")).isEmpty());
    }

    @Test
    public void aBannerWithoutAPictureLeavesTheFeedShowing() {
        State.User me = signedIn("13700000071");
        post(me, "新到一批瓷砖，欢迎选购", "2024-05-09 08:00");
        // A banner with empty cover and url is added to the served config, and the feed must still
        // show the post.
        JsonArray banners = server.state.config.getAsJsonObject().getAsJsonArray("discoverBanners");
        JsonObject blank = new JsonObject();
        blank.addProperty("cover", "");
        blank.addProperty("url", "");
        banners.add(blank);
        try {
            RecyclerView list = feed();
            awaitWithTimers(() -> texts(list).contains("新到一批瓷砖，欢迎选购"));
        } finally {
            // Removing the banner in finally restores the server's config even when the wait
            // fails.
            banners.remove(blank);
        }
    }

    @Test
    public void addTheAuthorAsFriendThenChatWithThem() {
        State.User me = signedIn("13700000011");
        State.User author = server.state.addUser("13700000012");
        post(author, "周末招两名小工，包午饭", "2024-05-03 08:00");
        RecyclerView list = feed();
        // fl_friend adds the author. The server's friends map then holds the author under the
        // user's id, and the row reads 已添加.
        click(row(list, "周末招两名小工，包午饭").findViewById(R.id.fl_friend));
        awaitWithTimers(() -> server.state.friends.getOrDefault(me.id, Collections.emptySet()).contains(author.id));
        awaitWithTimers(() -> texts(row(list, "周末招两名小工，包午饭")).contains("已添加"));

        click(row(list, "周末招两名小工，包午饭").findViewById(R.id.btn_dis_item_chat));
        // The chat button starts a conversation intent whose targetId query is the author's id.
        // The test opens that intent itself.
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(author.id, chat.getData().getQueryParameter("targetId"));
        ConversationActivity conversation = open(ConversationActivity.class, chat);
        View bar = conversation.findViewById(R.id.conversation);
        // The first EditText inside the conversation bar is its text input, found by a depth-first
        // walk.
        EditText input = first(bar, EditText.class);
        input.setText("你好，明天能来吗？");
        click(textView(bar, "发送"));
        awaitWithTimers(() -> texts(bar).contains("你好，明天能来吗？"));
        // the author's side: the message arrived unread
        List<Conversation> got = new ArrayList<>();
        // Connects with a token built from the author's id. On success the callbacks only collect
        // the author's conversation list into got.
        RongIM.connect(author.id + ":t", new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
            }

            @Override
            public void onSuccess(String id) {
                RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
                    @Override
                    public void onSuccess(List<Conversation> list) {
                        got.addAll(list);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                    }
                });
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        });
        // The list fills in a callback, so the test waits for it. The single conversation is with
        // the sender, its latest message is the sent text, and it counts one unread.
        awaitWithTimers(() -> !got.isEmpty());
        assertEquals(me.id, got.get(0).getTargetId());
        assertEquals("你好，明天能来吗？", ((TextMessage) got.get(0).getLatestMessage()).getContent());
        assertEquals(1, got.get(0).getUnreadMessageCount());
    }

    @Test
    public void deleteMyOwnPostFromItsRow() {
        State.User me = signedIn("13700000021");
        int older = post(me, "我的第一条圈子内容", "2024-05-04 08:00");
        int newer = post(me, "我的第二条圈子内容", "2024-05-05 08:00");
        RecyclerView list = feed();
        // Deleting the older of two own posts removes only that post from the server and from the
        // list.
        menu(list, "我的第一条圈子内容", "删除");
        awaitWithTimers(() -> postById(older) == null);
        assertTrue(postById(newer) != null);
        awaitWithTimers(() -> !texts(list).contains("我的第一条圈子内容"));
        assertTrue(texts(list).contains("我的第二条圈子内容"));
    }

    @Test
    public void reportAPostAndAnAgentClosesIt() {
        State.User me = TestHost.signIn("13700000031");
        // The agent flag is set before loadProfile so the loaded profile carries it. The row menu
        // then has 关闭 as well as 举报.
        me.agent = true;
        loadProfile();
        State.User author = server.state.addUser("13700000032");
        int id = post(author, "高价回收旧手机，私聊", "2024-05-06 08:00");
        post(author, "另一条正常的圈子", "2024-05-07 08:00");
        RecyclerView list = feed();
        menu(list, "高价回收旧手机，私聊", "举报");
        // Reporting adds the user's id to the post's complaints. Closing sets closed and drops the
        // post from the list, while the other post stays.
        awaitWithTimers(() -> postById(id).get("complaints") != null);
        assertTrue(((Collection<?>) postById(id).get("complaints")).contains(me.id));
        menu(list, "高价回收旧手机，私聊", "关闭");
        awaitWithTimers(() -> Boolean.TRUE.equals(postById(id).get("closed")));
        awaitWithTimers(() -> !texts(list).contains("高价回收旧手机，私聊"));
        assertTrue(texts(list).contains("另一条正常的圈子"));
    }

    @Test
    public void publishAPostWithAPicture() {
        State.User me = signedIn("13700000041");
        post(me, "昨天发布的圈子内容", "2024-05-01 08:00");
        RecyclerView list = feed();
        click(fragment(main, DiscoveryFragmentDetail.class).getView().findViewById(R.id.publish_iv));
        ConsultPushActivity push = follow(main, ConsultPushActivity.class);
        type(push, R.id.write_comment, "今天新开张，欢迎来电咨询");
        // The first child of pic_layout is the add-picture tile. Tapping it opens the picker,
        // which pickPictures answers with one picture.
        View add = ((ViewGroup) push.findViewById(R.id.pic_layout)).getChildAt(0);
        click(add);
        pickPictures(push, picture());
        click(push, R.id.save_textview);
        awaitWithTimers(() -> server.state.posts.stream()
                .anyMatch(p -> "今天新开张，欢迎来电咨询".equals(p.get("information"))));
        Map<String, Object> p = server.state.posts.stream()
                .filter(x -> "今天新开张，欢迎来电咨询".equals(x.get("information"))).findFirst().get();
        // The post's img is a JSON array string of picture URLs, and its one URL must serve a
        // non-empty page.
        List<?> imgs = new Gson().fromJson((String) p.get("img"), List.class);
        assertEquals(1, imgs.size());
        assertFalse(page((String) imgs.get(0)).isEmpty());
        awaitWithTimers(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        awaitWithTimers(() -> texts(list).contains("今天新开张，欢迎来电咨询"));
    }

    @Test
    public void aPostWithoutPicturesIsPublishedAndOnlyOneADay() {
        State.User me = signedIn("13700000051");
        RecyclerView list = feed();
        View publish = fragment(main, DiscoveryFragmentDetail.class).getView().findViewById(R.id.publish_iv);
        click(publish);
        ConsultPushActivity push = follow(main, ConsultPushActivity.class);
        type(push, R.id.write_comment, "只有文字的一条圈子");
        click(push, R.id.save_textview);
        awaitWithTimers(() -> texts(list).contains("只有文字的一条圈子"));
        // The newest post is last in the server's list. With no pictures, its img is the empty
        // array string.
        Map<String, Object> p = server.state.posts.get(server.state.posts.size() - 1);
        assertEquals(me.id, p.get("uid"));
        assertEquals("[]", p.get("img"));
        // A second publish on the same day is refused with a toast and starts no activity.
        click(publish);
        awaitWithTimers(() -> "一天只能发一篇资讯哦~".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void thePostPageCommentsSharesAndReports() {
        State.User me = signedIn("13700000061");
        State.User author = server.state.addUser("13700000062");
        int id = post(author, "求购二手电焊机一台", "2024-05-08 08:00");
        RecyclerView list = feed();
        click(row(list, "求购二手电焊机一台"));
        // Tapping the row starts DiscoveryDetailActivity. next returns the intent it was started
        // with, which the test then opens.
        Intent open = next(main, DiscoveryDetailActivity.class);
        DiscoveryDetailActivity detail = open(DiscoveryDetailActivity.class, open);
        WebView web = detail.findViewById(R.id.web_view);
        String url = shadowOf(web).getLastLoadedUrl();
        // The WebView loads a shell whose route follows the #. The shell only redirects, so the
        // route is fetched directly.
        assertTrue(url, url.startsWith(server.url() + "Home/protocol#/discover/particulars?id=" + id));
        // the page: its shell goes on to the route, whose script uses the webDiscovery bridge
        assertTrue(page(url).contains("location.replace"));
        // Splitting at the first ? keeps the query, id included, for the route's path form.
        String route = server.url() + "Home/protocol/discover/particulars?" + url.split("\\?", 2)[1];
        String html = page(route);
        assertTrue(html.contains("求购二手电焊机一台"));
        assertTrue(html.contains("webDiscovery.commit()") && html.contains("function getComment("));
        // webDiscovery is the bridge object the page script calls. Its getUserInfo JSON carries
        // the signed-in user's token.
        Object bridge = shadowOf(web).getJavascriptInterface("webDiscovery");
        JsonObject user = new Gson().fromJson((String) invoke(bridge, "getUserInfo"), JsonObject.class);
        assertEquals(me.token, user.get("token").getAsString());

        // comment: the page asks for the comment box (from the bridge's thread), the app hands the text back
        onBridgeThread(() -> invoke(bridge, "commit"));
        // The comment box is a popup window, found as the application's latest one.
        awaitWithTimers(() -> shadowOf(MyApplication.getInstance()).getLatestPopupWindow() != null);
        View box = shadowOf(MyApplication.getInstance()).getLatestPopupWindow().getContentView();
        ((EditText) box.findViewById(R.id.edtText)).setText("多少钱？我有一台");
        click(box.findViewById(R.id.btn_submit));
        // The app hands the text back by loading a javascript: URL that calls getComment with the
        // text quoted.
        awaitWithTimers(() -> shadowOf(web).getLastLoadedUrl().startsWith("javascript:getComment("));
        assertEquals("javascript:getComment(\"多少钱？我有一台\")", shadowOf(web).getLastLoadedUrl());
        // what the page's getComment does with it
        call("v3/discover/comment", "uid", me.id, "token", me.token, "info_id", String.valueOf(id), "content", "多少钱？我有一台");
        // After the comment call, the route's HTML lists the new comment.
        assertTrue(page(route).contains("多少钱？我有一台"));

        // share: the share sheet, sent to WeChat friends
        onBridgeThread(() -> invoke(bridge, "shareUrl", "{\"url\":\"" + server.url()
                + "Home/protocol#/discover/shareDetailPage?id=" + id + "\",\"title\":\"分享\",\"text\":\"求购\"}"));
        // The share sheet counts as up once the latest dialog has its WeChat friends entry.
        awaitWithTimers(() -> ShadowDialog.getLatestDialog() != null
                && textView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信好友") != null);
        click(textView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信好友"));
        awaitWithTimers(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        // The shared page's route serves the post's text.
        assertTrue(page(server.url() + "Home/protocol/discover/shareDetailPage?id=" + id).contains("求购二手电焊机一台"));

        // report
        click(detail, R.id.save_textview);
        awaitWithTimers(() -> postById(id).get("complaints") != null);
        assertTrue(((Collection<?>) postById(id).get("complaints")).contains(me.id));
    }

    // ---------- small helpers ----------

    /** Calls a method of a WebView's JavaScript bridge object, as the page's script does. */
    static Object invoke(Object bridge, String method, Object... args) {
        // Picks the first declared method that matches by name and argument count only, making it
        // accessible. A reflection failure, or no matching method, fails the test.
        try {
            for (Method m : bridge.getClass().getDeclaredMethods()) {
                if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                    m.setAccessible(true);
                    return m.invoke(bridge, args);
                }
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no bridge method " + method);
    }

    /** Runs r as the WebView runs bridge calls: on its own thread, not the UI thread. */
    static void onBridgeThread(Runnable r) {
        // join makes the call finish before the test goes on, so whatever it posts is queued
        // before the next wait.
        Thread t = new Thread(r, "JavaBridge");
        t.start();
        try {
            t.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Walks depth-first, children in order, and returns v itself when it has the type. Returns
     * null when no view in the tree matches.
     */
    static <T extends View> T first(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = first(((ViewGroup) v).getChildAt(i), type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
