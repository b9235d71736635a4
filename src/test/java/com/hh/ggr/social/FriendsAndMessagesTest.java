/*
 * Robolectric tests that drive the friend list, the message centre, private chat and the app's web
 * pages against a stub server shared through TestHost. Each test signs in a user and seeds the
 * server's in-memory state, either directly or through server calls made with another user's
 * credentials. It then opens activities and acts on their views, and checks the intents they
 * start, their rendered rows and the server state afterwards. Seeding has to come before the
 * screen that loads it is opened. Screens that load asynchronously are polled with awaitWithTimers
 * before any assertion.
 */
package com.hh.ggr.social;

import static com.hh.ggr.Screens.click;
import static com.hh.ggr.Screens.follow;
import static com.hh.ggr.Screens.main;
import static com.hh.ggr.Screens.next;
import static com.hh.ggr.Screens.open;
import static com.hh.ggr.Screens.row;
import static com.hh.ggr.Screens.text;
import static com.hh.ggr.Screens.textView;
import static com.hh.ggr.Screens.texts;
import static com.hh.ggr.Screens.type;
import static com.hh.ggr.TestHost.awaitWithTimers;
import static com.hh.ggr.TestHost.call;
import static com.hh.ggr.TestHost.page;
import static com.hh.ggr.TestHost.signedIn;
import static com.hh.ggr.social.Social.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;

import com.hh.ggr.R;
import com.hh.ggr.TestHost;
import com.hh.ggr.app.MyApplication;
import com.hh.ggr.service.MyReceiver;
import com.hh.ggr.ui.discovery.activity.DiscoveryDetailActivity;
import com.hh.ggr.ui.discovery.fragment.NewsWebViewActivity;
import com.hh.ggr.ui.home.pop.Mydialog;
import com.hh.ggr.ui.map.SearcMapAddActivity;
import com.hh.ggr.ui.mine.activity.LoginActivity;
import com.hh.ggr.ui.mine.activity.UserCenterActivity;
import com.hh.ggr.ui.mine.friend.AddressBookActivity;
import com.hh.ggr.ui.mine.friend.MyFriendListActivity;
import com.hh.ggr.ui.mine.friend.NewsFriendsActivity;
import com.hh.ggr.ui.mine.friend.SearchNewFriendActivity;
import com.hh.ggr.ui.mine.news.DianzanCommentListActivity;
import com.hh.ggr.ui.mine.news.NewsActivityActivity;
import com.hh.ggr.ui.mine.news.NewsListActivity;
import com.hh.ggr.ui.mine.news.rongIm.ConversationActivity;
import com.hh.ggr.ui.mine.web.AgencyActivity;
import com.hh.ggr.ui.mine.web.WebTextActivity;
import com.hh.ggr.ui.mine.web.WelcomeActivity;
import com.hh.ggr.util.SharedPreferencesUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stub.server.State;
import stub.server.StubServer;

/** Friends, the message centre, private chat, and the app's web pages (viewer, agent back office, welcome, news). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class FriendsAndMessagesTest {

    /**
     * The shared stub server; tests read and write its state object directly, so anything a screen
     * must show has to be added before that screen is opened.
     */
    private final StubServer server = TestHost.server();

    /**
     * Adds a user under the given phone and sets its nickname. It returns the same object it
     * changed, so a test can later set further fields on it, such as the agent flag.
     */
    private State.User user(String phone, String nickname) {
        State.User u = server.state.addUser(phone);
        u.nickname = nickname;
        return u;
    }

    /**
     * Falls back to an empty set when the user has no friendship entry yet, so contains checks
     * work before any friend exists.
     */
    private Set<String> friendsOf(State.User u) {
        return server.state.friends.getOrDefault(u.id, Collections.emptySet());
    }

    /**
     * Grants runtime permissions on the application's shadow, so screens that check READ_CONTACTS,
     * SEND_SMS or CALL_PHONE find them already held.
     */
    private static void grant(String... permissions) {
        shadowOf(MyApplication.getInstance()).grantPermissions(permissions);
    }

    @Test
    public void friendsListByLetterWithChatAndProfile() {
        State.User me = signedIn("13600000001");
        for (State.User f : Arrays.asList(user("13600000002", "张师傅"), user("13600000003", "李工"),
                user("13600000004", "阿强"))) {
            // computeIfAbsent creates the ordered set on the first friend; the three friends are
            // inserted with initials Z, L, A in that order.
            server.state.friends.computeIfAbsent(me.id, k -> new LinkedHashSet<>()).add(f.id);
        }
        MyFriendListActivity friends = open(MyFriendListActivity.class, new Intent());
        RecyclerView list = friends.findViewById(R.id.recyclerView);
        // The list fills asynchronously from the server, so the test waits until all three names
        // are present before reading the order.
        awaitWithTimers(() -> texts(list).containsAll(Arrays.asList("阿强", "李工", "张师傅")));
        List<String> names = texts(list);
        // The expected order A, L, Z is the reverse of the insertion order Z, L, A, so this proves
        // the list is sorted by initial rather than shown as stored.
        assertTrue(names.indexOf("阿强") < names.indexOf("李工") && names.indexOf("李工") < names.indexOf("张师傅"));
        // the index: the side bar holds A, L and Z; touching its last letter goes to 张师傅's row
        View bar = friends.findViewById(R.id.quickSideBarView);
        // A down event at x 1 and y height minus one lands inside the bar at its bottom edge,
        // where the last letter sits.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, bar.getHeight() - 1, 0));
        // The tips view becoming visible shows the touch was handled by the side bar.
        assertEquals(View.VISIBLE, friends.findViewById(R.id.quickSideBarTipsView).getVisibility());
        click(row(list, "张师傅").findViewById(R.id.btn_send_message));
        // getNextStartedActivity removes the intent from the shadow's queue, so the next check
        // sees only later launches.
        Intent chat = shadowOf(friends).getNextStartedActivity();
        assertEquals("张师傅", chat.getData().getQueryParameter("title"));
        click(row(list, "李工"));
        // The expected id is looked up by nickname in the server state, because a row click must
        // pass that user's id as other_id to the profile screen.
        assertEquals(server.state.users.values().stream().filter(u -> "李工".equals(u.nickname)).findFirst().get().id,
                next(friends, UserCenterActivity.class).getStringExtra("other_id"));
    }

    @Test
    public void newFriendsAddedBack() {
        State.User me = signedIn("13600000011");
        State.User other = user("13600000012", "王木工");
        // The other user sends the request with their own id and token, naming the signed-in user
        // as fid, so it shows up in the signed-in user's new-friends list.
        call("v3/friend/addFriend", "uid", other.id, "token", other.token, "fid", me.id);
        MyFriendListActivity friends = open(MyFriendListActivity.class, new Intent());
        click(friends, R.id.btn_new_friend);
        NewsFriendsActivity news = follow(friends, NewsFriendsActivity.class);
        RecyclerView list = news.findViewById(R.id.recycler_new_friends);
        View add = row(list, "王木工").findViewById(R.id.btn_add_friend);
        assertEquals(View.VISIBLE, add.getVisibility());
        click(add);
        // The server-side friendship is awaited first; the row only changes after the list
        // refreshes, which the next wait covers.
        awaitWithTimers(() -> friendsOf(me).contains(other.id));
        awaitWithTimers(() -> row(list, "王木工").findViewById(R.id.tv_is_friend).getVisibility() == View.VISIBLE);
        // Once accepted, the row shows the already-friend marker and hides the add button.
        assertEquals(View.GONE, row(list, "王木工").findViewById(R.id.btn_add_friend).getVisibility());
    }

    @Test
    public void searchByPhoneAndAdd() {
        State.User me = signedIn("13600000021");
        State.User other = user("13600000022", "赵电工");
        MyFriendListActivity friends = open(MyFriendListActivity.class, new Intent());
        click(friends, R.id.menu_img);
        SearchNewFriendActivity search = follow(friends, SearchNewFriendActivity.class);
        // The search takes the exact phone number of the seeded user.
        type(search, R.id.search_edt, "13600000022");
        click(search, R.id.save_textview);
        awaitWithTimers(() -> search.findViewById(R.id.li_user_info).getVisibility() == View.VISIBLE);
        assertEquals("赵电工", text(search, R.id.tv_user_name));
        assertEquals("添加", text(search, R.id.btn_add_friend));
        click(search, R.id.btn_add_friend);
        // The button label changes only after the server answers, so the friendship is checked
        // after this wait.
        awaitWithTimers(() -> "已添加".equals(text(search, R.id.btn_add_friend)));
        assertTrue(friendsOf(me).contains(other.id));
        // a number nobody uses
        type(search, R.id.search_edt, "13600000029");
        click(search, R.id.save_textview);
        // For an unknown number the user panel is not filled; a hint view appears instead.
        awaitWithTimers(() -> search.findViewById(R.id.tv_user_hint).getVisibility() == View.VISIBLE);
    }

    /** The phone's address book: two contacts. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Ignores the URI, projection, selection and sort order and always returns the same two
         * rows. The numbers are written with dashes in one row and with a country prefix and
         * spaces in the other. The test expects "136-0000-0032" to become smsto:13600000032 and
         * "+86 136 0000 0039" to become smsto:13600000039.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[] {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER});
            c.addRow(new Object[] {"老钱", "136-0000-0032"});
            c.addRow(new Object[] {"小孙", "+86 136 0000 0039"});
            return c;
        }

        /**
         * The write methods and getType are not used by the read path, so they return null or 0.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void addressBookAddsAndInvitesBySms() {
        State.User me = signedIn("13600000031");
        State.User qian = user("13600000032", "钱老板");
        // Registers the fake provider under the contacts authority before the address book opens,
        // so its query reaches these two rows.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        grant(Manifest.permission.READ_CONTACTS, Manifest.permission.SEND_SMS);
        MyFriendListActivity friends = open(MyFriendListActivity.class, new Intent());
        click(friends, R.id.btn_add_friend);
        AddressBookActivity book = follow(friends, AddressBookActivity.class);
        RecyclerView list = book.findViewById(R.id.recycler_view);
        awaitWithTimers(() -> texts(list).containsAll(Arrays.asList("老钱", "小孙")));
        click(row(list, "老钱").findViewById(R.id.btn_add_friend));
        // next with null accepts any started activity; here it is the SMS invitation.
        Intent sms = next(book, null);
        assertEquals("smsto:13600000032", sms.getDataString());
        // The invitation text must carry the server's address.
        assertTrue(sms.getStringExtra("sms_body").contains(server.url()));
        // The first contact's number belongs to a registered user, so that contact is both invited
        // and added as a friend.
        assertTrue(friendsOf(me).contains(qian.id));
        awaitWithTimers(() -> row(list, "老钱").findViewById(R.id.tv_is_friend).getVisibility() == View.VISIBLE);
        // someone not on the app: only invited
        click(row(list, "小孙").findViewById(R.id.btn_add_friend));
        // The second contact has no account, so only an SMS is sent and no friendship is checked.
        assertEquals("smsto:13600000039", next(book, null).getDataString());
    }

    @Test
    public void messageCentreLikesCommentsAndActivities() {
        State.User me = signedIn("13600000041");
        State.User fan = user("13600000042", "粉丝甲");
        // post returns the new post's id, which the like, the comment and the detail check all
        // use.
        int id = post(me, "我家的装修完工了", "2024-05-09 08:00");
        call("v3/discover/support", "uid", fan.id, "token", fan.token, "info_id", String.valueOf(id), "type", "0");
        call("v3/discover/comment", "uid", fan.id, "token", fan.token, "info_id", String.valueOf(id), "content", "真漂亮");
        State.User agent = user("13600000043", "代理乙");
        // The agent flag is set on the user before the close call, which is made with that user's
        // id and token.
        agent.agent = true;
        call("v3/discover/closeInfo", "uid", agent.id, "token", agent.token, "id",
                String.valueOf(post(me, "出售二手工具", "2024-05-09 09:00")));
        NewsListActivity centre = open(NewsListActivity.class, new Intent());
        // the system notices: the agent closed one of my posts
        assertTrue(texts(row(centre.findViewById(R.id.recycler_system), "圈子已被关闭"))
                .contains("您发布的圈子“出售二手工具”因违反发布规则已被关闭。"));

        click(centre, R.id.btn_news_dianzan);
        DianzanCommentListActivity received = follow(centre, DianzanCommentListActivity.class);
        RecyclerView likes = received.findViewById(R.id.recycler_view);
        awaitWithTimers(() -> texts(likes).contains("真漂亮"));
        // Two received entries carry the fan's name: one for the like and one for the comment.
        assertEquals(2, texts(likes).stream().filter("粉丝甲"::equals).count());
        click(row(likes, "真漂亮"));
        Intent detail = next(received, DiscoveryDetailActivity.class);
        assertEquals(id, detail.getIntExtra("id", 0));
        // The detail screen gets the post id both as an extra and inside a web route on the
        // server's address.
        assertTrue(detail.getStringExtra("url").startsWith(server.url() + "Home/protocol#/discover/particulars?id=" + id));

        click(centre, R.id.btn_news_friend);
        // next consumes the new-friends launch without opening that screen, so it does not
        // interfere with the following launches.
        next(centre, NewsFriendsActivity.class);

        click(centre, R.id.btn_news_activity);
        NewsActivityActivity activities = follow(centre, NewsActivityActivity.class);
        RecyclerView notices = activities.findViewById(R.id.recycler_view);
        click(row(notices, "新用户发单立减").findViewById(R.id.li_btn_detail));
        // the in-app page viewer shows the announcement's page
        WebTextActivity viewer = follow(activities, WebTextActivity.class);
        // The viewer's last loaded URL is fetched from the stub server through page to check the
        // announcement text.
        String url = shadowOf((WebView) viewer.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(page(url).contains("新注册用户首次发布需求并完成付款"));
        click(viewer, R.id.back_btn);
        // The back button finishes the viewer rather than starting another screen.
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void privateChatPhrasesLocationCallAndProfile() {
        State.User me = signedIn("13600000051");
        State.User peer = user("13600000052", "孙师傅");
        server.state.friends.computeIfAbsent(me.id, k -> new LinkedHashSet<>()).add(peer.id);
        main(); // the start connects the chat
        // A stored chat token in preferences is the sign that the chat connection set up at start
        // has finished.
        awaitWithTimers(() -> SharedPreferencesUtil.getString(MyApplication.getAppContext(), "rc_token", null) != null);
        grant(Manifest.permission.CALL_PHONE);
        MyFriendListActivity friends = open(MyFriendListActivity.class, new Intent());
        click(row(friends.findViewById(R.id.recyclerView), "孙师傅").findViewById(R.id.btn_send_message));
        // The conversation is opened with the exact intent the friend row started, so its data URI
        // carries the peer as target.
        ConversationActivity chat = open(ConversationActivity.class, shadowOf(friends).getNextStartedActivity());
        View conversation = chat.findViewById(R.id.conversation);

        click(textView(conversation, "常用语"));
        // The phrase picker is a popup window, found as the latest one on the application's
        // shadow.
        PopupWindow phrases = shadowOf(MyApplication.getInstance()).getLatestPopupWindow();
        RecyclerView list = phrases.getContentView().findViewById(R.id.recycler_view);
        click(row(list, "你好，你的施工地点准确吗？"));
        awaitWithTimers(() -> texts(conversation).contains("你好，你的施工地点准确吗？"));

        click(textView(conversation, "位置"));
        Intent pick = next(chat, SearcMapAddActivity.class);
        // receiveResult plays back the map picker's answer; the name is what the chat shows after
        // the location prefix.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("lat", 39.91).putExtra("lon", 116.40)
                .putExtra("name", "天安门广场"));
        awaitWithTimers(() -> texts(conversation).contains("[位置] 天安门广场"));

        click(textView(conversation, "打电话"));
        Intent dial = next(chat, null);
        // A direct ACTION_CALL is expected, which the CALL_PHONE grant above allows.
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:13600000052", dial.getDataString());

        click(textView(conversation, me.nickname)); // the sender of the messages above
        assertEquals(me.id, next(chat, UserCenterActivity.class).getStringExtra("other_id"));
        // The menu icon opens the peer's profile, while the nickname above opened the sender's
        // own.
        click(chat, R.id.menu_img);
        assertEquals(peer.id, next(chat, UserCenterActivity.class).getStringExtra("other_id"));

        // the message centre lists the conversation; its row opens the chat again
        NewsListActivity centre = open(NewsListActivity.class, new Intent());
        click(row(centre.findViewById(R.id.recycler_view), "孙师傅"));
        // The conversation row starts the chat with the peer's id as the targetId query parameter.
        assertEquals(peer.id, next(centre, null).getData().getQueryParameter("targetId"));
    }

    @Test
    public void agentBackOfficeClosesReportedPostsAndEntersMerchants() {
        State.User me = TestHost.signIn("13600000061");
        me.agent = true;
        State.User author = user("13600000062", "发帖人");
        int id = post(author, "违规广告内容", "2024-05-10 08:00");
        // The agent's report of the post is what lists it in the back office page.
        call("v3/discover/complainInfo", "uid", me.id, "token", me.token, "id", String.valueOf(id));
        grant(Manifest.permission.CALL_PHONE);
        main(); // the start locates the phone
        // The test waits until the app holds a location before opening the back office.
        awaitWithTimers(() -> MyApplication.getInstance().getLatLng() != null);
        AgencyActivity agency = open(AgencyActivity.class, new Intent());
        WebView web = agency.findViewById(R.id.webview);
        String url = shadowOf(web).getLastLoadedUrl();
        // The loaded URL is a hash route on the server with the agent's uid and token in its
        // query.
        assertTrue(url, url.startsWith(server.url() + "h5/#/showAgencyActivity?uid=" + me.id + "&token=" + me.token));
        // The stub renders the same view at a plain path. Splitting at the first question mark
        // with limit 2 keeps the whole query, so ".../h5/#/showAgencyActivity?uid=a&token=b"
        // becomes ".../h5/showAgencyActivity?uid=a&token=b".
        String route = server.url() + "h5/showAgencyActivity?" + url.split("\\?", 2)[1];
        String html = page(route);
        assertTrue(html.contains("违规广告内容") && html.contains("webAgency.callTel('13600000062')"));
        // The bridge object is fetched under the name the page's script calls, webAgency.
        Object bridge = shadowOf(web).getJavascriptInterface("webAgency");

        // call the author: the app asks first
        DiscoveryTest.onBridgeThread(() -> DiscoveryTest.invoke(bridge, "callTel", "13600000062"));
        // The bridge call runs on another thread, so the test waits for the confirmation dialog
        // before pressing confirm.
        awaitWithTimers(() -> ShadowDialog.getLatestDialog() instanceof Mydialog);
        Mydialog ask = (Mydialog) ShadowDialog.getLatestDialog();
        click(textView(ask.getWindow().getDecorView(), "确认"));
        // The dial intent is only expected after confirmation.
        assertEquals("tel:13600000062", next(agency, null).getDataString());

        // a merchant's address from the map picker goes back to the page
        DiscoveryTest.onBridgeThread(() -> DiscoveryTest.invoke(bridge, "getAddress"));
        Intent pick = next(agency, SearcMapAddActivity.class);
        shadowOf(agency).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("province", "北京市")
                .putExtra("city", "北京市"));
        // Province and city are joined without a separator and handed back to the page through a
        // javascript: URL.
        assertEquals("javascript:setAddress('北京市北京市')", shadowOf(web).getLastLoadedUrl());
        // what the page's script then sends
        call("v3/discover/closeInfo", "uid", me.id, "token", me.token, "id", String.valueOf(id));
        call("v3/agent/addMerchant", "uid", me.id, "token", me.token, "name", "好再来饭店", "phone", "13600000069",
                "address", "北京市北京市", "tags", "", "img", "");
        // Reloading the same route shows the closed post gone and the new merchant listed.
        html = page(route);
        assertFalse(html.contains("违规广告内容"));
        assertTrue(html.contains("好再来饭店"));
    }

    @Test
    public void welcomePageLeadsToLogin() {
        WelcomeActivity welcome = open(WelcomeActivity.class, new Intent());
        WebView web = welcome.findViewById(R.id.web_view);
        // The welcome screen loads a bundled asset page, not a server page.
        assertEquals("file:///android_asset/index.html", shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();
        // The client's URL override is called directly with the goToMain address, as the page
        // would trigger it.
        client.shouldOverrideUrlLoading(web, "file:///android_asset/goToMain");
        next(welcome, LoginActivity.class);
        // Leaving for login also finishes the welcome screen.
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void aNewsPushOpensTheArticle() {
        // The push extra is JSON with a type and an article URL on the stub server.
        Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA,
                "{\"type\":\"ggx_redirect_uc_news\",\"url\":\"" + server.url() + "Home/article?id=3\"}");
        // The receiver is called directly with the application as context, as the push library
        // would do when a notification is opened.
        new MyReceiver().onReceive(MyApplication.getInstance(), push);
        // With no activity involved, the launch is read from the application's shadow.
        Intent open = shadowOf(MyApplication.getInstance()).getNextStartedActivity();
        NewsWebViewActivity news = open(NewsWebViewActivity.class, open);
        String url = shadowOf((WebView) news.findViewById(R.id.web)).getLastLoadedUrl();
        // The article page that the news screen loaded is fetched to check its text.
        assertTrue(page(url).contains("装修旺季将至"));
    }
}
