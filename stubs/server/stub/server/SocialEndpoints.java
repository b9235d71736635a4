/*
 * Stands in for the app's backend, which can't be had: the social side. Discovery posts (like and unlike, one
 * post a day with its pictures, deleting one's own, reporting, closing by an agent, comments) and the post's page
 * the app shows in its WebView (Home/protocol#/discover/particulars, working through the webDiscovery bridge; the
 * share page); friends (adding is one way, the list with its A–Z letters, new friends, search by phone, the
 * address book and the SMS invitation); messages (likes and comments received, activity announcements and their
 * article pages, system messages); a chat peer's phone (HomeEndpoints gives the chat token); the agent back
 * office page (h5#/showAgencyActivity, working through the webAgency bridge). Hash-routed pages
 * ("Home/protocol#/x?q", "h5/#/x?q") are served by a shell that goes on to "Home/protocol/x?q" ("h5/x?q"), so
 * other areas add their routes as pages at those paths; the user agreement and user guide (#/userAgreement,
 * #/operatingGuide) are such pages, from config.json protocolPages.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stub.server.StubServer.Fail;
import stub.server.StubServer.Req;

import static stub.server.HomeEndpoints.abs;
import static stub.server.HomeEndpoints.map;

final class SocialEndpoints {

    /** GB2312 codes where each pinyin initial's first-level characters start (the last one ends them). */
    private static final int[] GB_BOUNDS = {45217, 45253, 45761, 46318, 46826, 47010, 47297, 47614, 48119, 49062,
            49324, 49896, 50371, 50614, 50622, 50906, 51387, 51446, 52218, 52698, 52980, 53689, 54481, 55290};
    private static final String GB_LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";
    /** Pictures a post may carry. */
    private static final int MAX_PICTURES = 9;

    private final StubServer s;
    private final State st;
    /** Friend additions, oldest first: {adder id, added id}. */
    private final List<String[]> adds = new ArrayList<>();
    /** Likes (type "6") and comments ("7") on posts, oldest first: owner, uid (who), info_id, content, created_at. */
    private final List<Map<String, Object>> received = new ArrayList<>();
    /** System messages by user id, oldest first: title, content, created_at. */
    private final Map<String, List<Map<String, Object>>> system = new HashMap<>();
    /** Merchants agents entered in the back office, by agent id: name, phone, address, tags, img, created_at. */
    private final Map<String, List<Map<String, Object>>> merchants = new HashMap<>();

    private SocialEndpoints(StubServer s, State st) {
        this.s = s;
        this.st = st;
    }

    static void register(StubServer s, State st) {
        new SocialEndpoints(s, st).routes();
    }

    private void routes() {
        // ---------- discovery posts ----------
        s.route("v3/discover/support", r -> like(r, true));
        s.route("v3/discover/cancelSupport", r -> like(r, false));
        s.route("v3/discover/checkInfo", r -> map("count", postsToday(r.need("uid"))));
        s.route("v3/discover/infoType", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : config().getAsJsonArray("discoverTypes")) {
                list.add(map("id", e.getAsJsonObject().get("id").getAsInt(),
                        "title", e.getAsJsonObject().get("title").getAsString()));
            }
            return list;
        });
        s.route("v3/discover/addInfo", this::publish);
        s.route("v3/discover/delInfo", r -> {
            State.User me = st.userByToken(r);
            Map<String, Object> p = post(r.intField("id", 0));
            if (!me.id.equals(p.get("uid"))) {
                throw new Fail(20000, "只能删除自己发布的圈子");
            }
            st.posts.remove(p);
            return null;
        });
        s.route("v3/discover/complainInfo", r -> {
            State.User me = st.userByToken(r);
            Map<String, Object> p = post(r.intField("id", 0));
            if (me.id.equals(p.get("uid"))) {
                throw new Fail(20000, "不能举报自己发布的圈子");
            }
            if (!set(p, "complaints").add(me.id)) {
                throw new Fail(20000, "您已举报过该圈子");
            }
            return null;
        });
        s.route("v3/discover/closeInfo", r -> {
            State.User me = st.userByToken(r);
            if (!me.agent) {
                throw new Fail(20000, "只有代理可以关闭圈子");
            }
            Map<String, Object> p = post(r.intField("id", 0));
            p.put("closed", Boolean.TRUE);
            systemMessage((String) p.get("uid"), "圈子已被关闭",
                    "您发布的圈子“" + brief((String) p.get("information")) + "”因违反发布规则已被关闭。");
            return null;
        });
        s.route("v3/discover/comment", r -> {
            State.User me = st.userByToken(r);
            Map<String, Object> p = post(r.intField("info_id", 0));
            String content = r.need("content").trim();
            List<Map<String, Object>> comments = list(p, "comments");
            comments.add(map("id", st.nextId(), "uid", me.id, "content", content, "time", now()));
            note((String) p.get("uid"), me.id, p, "7", content);
            return map("count", comments.size());
        });
        s.page("Home/protocol", r -> shell());
        // the shell's #/userAgreement and #/operatingGuide (settings, Mine tab) as plain pages
        for (Map.Entry<String, JsonElement> e : config().getAsJsonObject("protocolPages").entrySet()) {
            JsonObject p = e.getValue().getAsJsonObject();
            String title = p.get("title").getAsString();
            s.page("Home/protocol/" + e.getKey(), r -> head(title) + "<h3>" + esc(title) + "</h3><p>"
                    + esc(p.get("content").getAsString()) + "</p></body></html>");
        }
        s.page("Home/protocol/discover/particulars", r -> postPage(r, false));
        s.page("Home/protocol/discover/shareDetailPage", r -> postPage(r, true));

        // ---------- friends ----------
        s.route("v3/friend/addFriend", r -> {
            State.User me = st.userByToken(r);
            State.User other = user(r.need("fid"));
            if (other.id.equals(me.id)) {
                throw new Fail(20000, "不能添加自己为好友");
            }
            add(me, other);
            return map("fid", other.id, "friend", "1");
        });
        s.route("v3/friend/friendList", r -> {
            State.User me = st.userByToken(r);
            List<Map<String, Object>> list = new ArrayList<>();
            for (String id : friendsOf(me.id)) {
                State.User u = st.users.get(id);
                list.add(map("firstLetter", firstLetter(u.nickname), "uid", u.id, "nickname", u.nickname,
                        "userphoto", u.avatar, "phone", u.phone));
            }
            // grouped by letter, "#" (names that start with no first-level character) last
            list.sort(Comparator.comparing((Map<String, Object> m) -> "#".equals(m.get("firstLetter")) ? "[" : (String) m.get("firstLetter"))
                    .thenComparing(m -> (String) m.get("nickname")));
            return map("list", list);
        });
        s.route("v3/friend/newFriendList", r -> {
            State.User me = st.userByToken(r);
            Set<String> adders = new LinkedHashSet<>();
            for (int i = adds.size() - 1; i >= 0; i--) {
                if (adds.get(i)[1].equals(me.id)) {
                    adders.add(adds.get(i)[0]);
                }
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (String id : adders) {
                State.User u = st.users.get(id);
                list.add(map("uid", u.id, "nickname", u.nickname, "userphoto", u.avatar, "phone", u.phone,
                        "added", friendsOf(me.id).contains(u.id) ? 1 : 0));
            }
            return map("list", page(list, r));
        });
        s.route("v3/friend/searchFriend", r -> {
            State.User me = st.userByToken(r);
            String key = r.need("keyword").trim();
            List<Map<String, Object>> list = new ArrayList<>();
            for (State.User u : st.users.values()) {
                if (key.equals(u.phone)) {
                    list.add(map("uid", u.id, "nickname", u.nickname, "userphoto", u.avatar,
                            "add", friendsOf(me.id).contains(u.id) ? "1" : "0"));
                }
            }
            return map("list", list);
        });
        s.route("v3/friend/addressList", r -> {
            State.User me = st.userByToken(r);
            List<Map<String, Object>> contacts = new Gson().fromJson(r.need("friends"),
                    new TypeToken<List<Map<String, Object>>>() { }.getType());
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> c : contacts == null ? Collections.<Map<String, Object>>emptyList() : contacts) {
                State.User u = byPhone((String) c.get("phone"));
                list.add(map("name", c.get("name"), "phone", c.get("phone"),
                        "isFriend", u != null && friendsOf(me.id).contains(u.id) ? "1" : "0"));
            }
            return map("list", list);
        });
        s.route("v3/friend/friendSMSAndroid", r -> {
            State.User me = st.userByToken(r);
            State.User u = byPhone(r.need("phone"));
            if (u != null && !u.id.equals(me.id)) {
                add(me, u);
            }
            String download = abs(s, config().get("androidDownload").getAsString());
            return map("sms", me.nickname + "邀请你一起用APP找师傅、接活儿，附近的师傅和企业为你服务。下载：" + download,
                    "isFriend", u != null && friendsOf(me.id).contains(u.id) ? 1 : 0);
        });

        // ---------- messages ----------
        s.route("v3/message/messageList", r -> {
            State.User me = st.userByToken(r);
            int support = 0;
            for (Map<String, Object> n : received) {
                support += me.id.equals(n.get("owner")) ? 1 : 0;
            }
            return map("support", support, "system", system.getOrDefault(me.id, Collections.emptyList()).size());
        });
        s.route("v3/message/supportList", r -> {
            State.User me = st.userByToken(r);
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = received.size() - 1; i >= 0; i--) {
                Map<String, Object> n = received.get(i);
                if (!me.id.equals(n.get("owner"))) {
                    continue;
                }
                Map<String, Object> p = find((Integer) n.get("info_id"));
                State.User u = st.users.get(n.get("uid"));
                List<String> imgs = p == null ? Collections.<String>emptyList() : pictures(p);
                list.add(map("info_id", p == null ? 0 : n.get("info_id"), "uid", u.id, "nickname", u.nickname,
                        "userphoto", u.avatar, "content", n.get("content"), "created_at", n.get("created_at"),
                        "type", n.get("type"), "img", imgs.isEmpty() ? "" : imgs.get(0),
                        "information", p == null ? "" : p.get("information")));
            }
            return map("list", page(list, r));
        });
        s.route("v3/message/noticeMessage", r -> {
            st.userByToken(r);
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : config().getAsJsonArray("articles")) {
                JsonObject a = e.getAsJsonObject();
                if ("activity".equals(a.get("kind").getAsString())) {
                    list.add(map("title", a.get("title").getAsString(),
                            "content_brief", a.get("content_brief").getAsString(),
                            "cover", abs(s, a.get("cover").getAsString()), "url", articleUrl(a.get("id").getAsInt()),
                            "created_at", a.get("created_at").getAsString()));
                }
            }
            list.sort(Comparator.comparing((Map<String, Object> m) -> (String) m.get("created_at")).reversed());
            return map("list", page(list, r));
        });
        s.route("v3/message/systemMessage", r -> {
            State.User me = st.userByToken(r);
            List<Map<String, Object>> list = new ArrayList<>(system.getOrDefault(me.id, Collections.emptyList()));
            Collections.reverse(list);
            return map("list", page(list, r));
        });
        s.page("Home/article", r -> {
            for (JsonElement e : config().getAsJsonArray("articles")) {
                JsonObject a = e.getAsJsonObject();
                if (String.valueOf(a.get("id").getAsInt()).equals(r.field("id"))) {
                    String cover = a.get("cover").getAsString();
                    return head(a.get("title").getAsString()) + "<h3>" + esc(a.get("title").getAsString()) + "</h3>"
                            + "<p class=\"time\">" + esc(a.get("created_at").getAsString()) + "</p>"
                            + (cover.isEmpty() ? "" : "<img class=\"cover\" src=\"" + esc(abs(s, cover)) + "\">")
                            + "<p>" + esc(a.get("content").getAsString()) + "</p></body></html>";
                }
            }
            throw new Fail(20000, "文章不存在");
        });

        // ---------- chat ----------
        s.route("v3/user/userPhone", r -> {
            st.userByToken(r);
            return map("phone", user(r.need("targetUid")).phone);
        });

        // ---------- agent back office ----------
        s.page("h5/", r -> shell());
        s.page("h5/showAgencyActivity", this::agencyPage);
        s.route("v3/agent/addMerchant", r -> {
            State.User me = agent(r);
            merchants.computeIfAbsent(me.id, k -> new ArrayList<>()).add(map("name", r.need("name"),
                    "phone", r.need("phone"), "address", r.need("address"), "tags", r.field("tags"),
                    "img", r.field("img"), "created_at", now()));
            return null;
        });
    }

    // ---------- discovery ----------

    private Object like(Req r, boolean like) throws Fail {
        State.User me = st.userByToken(r);
        Map<String, Object> p = post(r.intField("info_id", 0));
        Set<String> zans = set(p, "zanUids");
        if (like && zans.add(me.id)) {
            note((String) p.get("uid"), me.id, p, "6", "");
        } else if (!like) {
            zans.remove(me.id);
        }
        return map("count", zans.size());
    }

    private Object publish(Req r) throws Fail {
        State.User me = st.userByToken(r);
        String content = r.need("content").trim();
        if (content.length() < 5) {
            throw new Fail(20000, "最少输入五个字符");
        }
        if (postsToday(me.id) > 0) {
            throw new Fail(20000, "一天只能发一篇资讯哦~");
        }
        String imgs = r.field("imgs");
        List<String> pictures = imgs == null || imgs.trim().isEmpty() ? Collections.<String>emptyList()
                : new Gson().<List<String>>fromJson(imgs, new TypeToken<List<String>>() { }.getType());
        if (pictures.size() > MAX_PICTURES) {
            throw new Fail(20000, "最多上传9张图片");
        }
        List<String> urls = new ArrayList<>();
        for (String b64 : pictures) {
            try {
                urls.add(s.store("post.jpg", Base64.getMimeDecoder().decode(b64)).url);
            } catch (IllegalArgumentException e) {
                throw new Fail(20000, "图片格式不正确");
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        String city = r.field("city");
        String province = provinceOf(city);
        Map<String, Object> p = map("id", st.nextId(), "uid", me.id, "information", content,
                "img", new Gson().toJson(urls), "time", now(), "province", province != null ? province : me.province,
                "stick", 0, "views", 0, "zanUids", new LinkedHashSet<String>());
        p.put("city", city);
        p.put("type", r.field("type"));
        st.posts.add(p);
        return null;
    }

    /** Posts the user published today. */
    private int postsToday(String uid) {
        String today = now().substring(0, 10);
        int n = 0;
        for (Map<String, Object> p : st.posts) {
            n += uid.equals(p.get("uid")) && String.valueOf(p.get("time")).startsWith(today) ? 1 : 0;
        }
        return n;
    }

    /** A post that is still up (not deleted or closed). */
    private Map<String, Object> post(int id) throws Fail {
        Map<String, Object> p = find(id);
        if (p == null || Boolean.TRUE.equals(p.get("closed"))) {
            throw new Fail(20000, "该圈子已被删除");
        }
        return p;
    }

    private Map<String, Object> find(Integer id) {
        for (Map<String, Object> p : st.posts) {
            if (id != null && id.equals(p.get("id"))) {
                return p;
            }
        }
        return null;
    }

    private List<String> pictures(Map<String, Object> p) {
        List<String> imgs = new Gson().fromJson(p.get("img") == null ? "[]" : (String) p.get("img"),
                new TypeToken<List<String>>() { }.getType());
        return imgs == null ? Collections.<String>emptyList() : imgs;
    }

    /** A like or comment the owner receives (not for one's own posts). */
    private void note(String owner, String from, Map<String, Object> p, String type, String content) {
        if (!owner.equals(from)) {
            received.add(map("owner", owner, "uid", from, "info_id", p.get("id"), "content", content,
                    "created_at", now(), "type", type));
        }
    }

    private void systemMessage(String uid, String title, String content) {
        system.computeIfAbsent(uid, k -> new ArrayList<>()).add(map("title", title, "content", content,
                "created_at", now()));
    }

    /** The post's page: the post, its pictures and comments; the actions go through the webDiscovery bridge. */
    private String postPage(Req r, boolean share) throws Fail {
        Map<String, Object> p = post(r.intField("id", 0));
        String viewer = r.field("uid") == null || "null".equals(r.field("uid")) ? null : r.field("uid");
        p.put("views", (p.get("views") == null ? 0 : ((Number) p.get("views")).intValue()) + (share ? 0 : 1));
        State.User author = st.users.get(p.get("uid"));
        Set<String> zans = set(p, "zanUids");
        List<String> imgs = pictures(p);
        StringBuilder h = new StringBuilder(head("详情"));
        h.append("<div class=\"author\" onclick=\"webDiscovery.intentUserCenter(post.uid)\">")
                .append("<img class=\"avatar\" src=\"").append(esc(author.avatar == null ? "" : author.avatar))
                .append("\"> <b>").append(esc(author.nickname)).append("</b> <span class=\"time\">")
                .append(esc(String.valueOf(p.get("time")))).append("</span></div>")
                .append("<p class=\"text\">").append(esc((String) p.get("information"))).append("</p><div class=\"pics\">");
        for (int i = 0; i < imgs.size(); i++) {
            h.append("<img src=\"").append(esc(imgs.get(i))).append("\" onclick=\"pic(").append(i).append(")\">");
        }
        h.append("</div><p class=\"bar\">浏览 ").append(p.get("views")).append(" · 赞 ").append(zans.size()).append("</p>");
        if (!share) {
            boolean liked = viewer != null && zans.contains(viewer);
            boolean friend = viewer != null && friendsOf(viewer).contains(p.get("uid"));
            boolean mine = p.get("uid").equals(viewer);
            h.append("<p class=\"bar\"><button onclick=\"zan()\">").append(liked ? "取消赞" : "赞").append("</button> ")
                    .append(mine ? "" : "<button onclick=\"friend()\">" + (friend ? "已添加" : "加好友") + "</button> ")
                    .append("<button onclick=\"webDiscovery.commit()\">评论</button> ")
                    .append("<button onclick=\"share()\">分享</button></p>");
        }
        List<Map<String, Object>> comments = list(p, "comments");
        h.append("<h4>评论 ").append(comments.size()).append("</h4><ul>");
        for (Map<String, Object> c : comments) {
            State.User u = st.users.get(c.get("uid"));
            h.append("<li><b>").append(esc(u.nickname)).append("</b>：").append(esc((String) c.get("content")))
                    .append(" <span class=\"time\">").append(esc((String) c.get("time"))).append("</span></li>");
        }
        h.append("</ul>");
        if (!share) {
            Gson gson = new Gson(); // escapes < and > so no text ends the script
            h.append("<script>\nvar post = ").append(gson.toJson(map("id", p.get("id"), "uid", p.get("uid"),
                    "text", p.get("information"), "imgs", imgs,
                    "isZan", viewer != null && zans.contains(viewer) ? 1 : 0, "zanCount", zans.size(),
                    "isAddFriends", viewer != null && friendsOf(viewer).contains(p.get("uid")) ? 1 : 0)))
                    .append(";\n").append(POST_SCRIPT).append("</script>");
        }
        return h.append("</body></html>").toString();
    }

    /** The detail page's script: the webDiscovery bridge (DiscoveryDetailActivity) and the backend calls. */
    private static final String POST_SCRIPT = ""
            + "var api = location.href.split('Home/protocol')[0];\n"
            + "function me() { try { return JSON.parse(webDiscovery.getUserInfo()); } catch (e) { return {}; } }\n"
            + "function call(path, fields, done) {\n"
            + "  var u = me();\n"
            + "  if (!u.id) { webDiscovery.commit(); return; }\n" // the app asks the user to sign in
            + "  fields.uid = u.id; fields.token = u.token;\n"
            + "  var body = []; for (var k in fields) body.push(encodeURIComponent(k) + '=' + encodeURIComponent(fields[k]));\n"
            + "  var x = new XMLHttpRequest(); x.open('POST', api + path);\n"
            + "  x.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded');\n"
            + "  x.onload = function () { var r = JSON.parse(x.responseText); if (r.code == 10000) done(r.data); else alert(r.message); };\n"
            + "  x.send(body.join('&'));\n"
            + "}\n"
            + "function state() { webDiscovery.setDisState(JSON.stringify({isZan: post.isZan, zanCount: post.zanCount, isAddFriends: post.isAddFriends})); }\n"
            + "function zan() { call(post.isZan ? 'v3/discover/cancelSupport' : 'v3/discover/support', {info_id: post.id, type: 0},\n"
            + "  function (d) { post.isZan = 1 - post.isZan; post.zanCount = d.count; state(); location.reload(); }); }\n"
            + "function friend() { if (!post.isAddFriends) call('v3/friend/addFriend', {fid: post.uid},\n"
            + "  function () { post.isAddFriends = 1; state(); location.reload(); }); }\n"
            + "function getComment(text) { call('v3/discover/comment', {info_id: post.id, content: text}, function () { location.reload(); }); }\n"
            + "function share() { webDiscovery.shareUrl(JSON.stringify({url: api + 'Home/protocol#/discover/shareDetailPage?id=' + post.id,\n"
            + "  title: '分享一条圈子', text: post.text})); }\n"
            + "function pic(i) { webDiscovery.intentPicDetail(i, JSON.stringify(post.imgs)); }\n"
            + "state();\n";

    // ---------- friends ----------

    private Set<String> friendsOf(String uid) {
        return st.friends.computeIfAbsent(uid, k -> new LinkedHashSet<>());
    }

    private void add(State.User me, State.User other) {
        if (friendsOf(me.id).add(other.id)) {
            adds.add(new String[] {me.id, other.id});
        }
    }

    private State.User user(String id) throws Fail {
        State.User u = st.users.get(id);
        if (u == null) {
            throw new Fail(20000, "用户不存在");
        }
        return u;
    }

    private State.User byPhone(String phone) {
        for (State.User u : st.users.values()) {
            if (phone != null && phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    /** The index letter of a name: its first Latin letter, or the pinyin initial of a first-level GB2312
     *  character (those are ordered by pinyin); "#" for anything else. */
    static String firstLetter(String name) {
        if (name == null || name.isEmpty()) {
            return "#";
        }
        char c = Character.toUpperCase(name.charAt(0));
        if (c >= 'A' && c <= 'Z') {
            return String.valueOf(c);
        }
        byte[] b = String.valueOf(c).getBytes(Charset.forName("GB2312"));
        if (b.length == 2) {
            int code = (b[0] & 0xff) << 8 | (b[1] & 0xff);
            for (int i = 0; i < GB_LETTERS.length(); i++) {
                if (code >= GB_BOUNDS[i] && code < GB_BOUNDS[i + 1]) {
                    return String.valueOf(GB_LETTERS.charAt(i));
                }
            }
        }
        return "#";
    }

    // ---------- agent back office ----------

    private State.User agent(Req r) throws Fail {
        State.User me = st.userByToken(r);
        if (!me.agent) {
            throw new Fail(20000, "只有代理可以使用代理后台");
        }
        return me;
    }

    /** The back office: reported posts of the agent's province (close one, call its author) and the merchants
     *  the agent entered, with the form for a new one (address, category and picture through webAgency). */
    private String agencyPage(Req r) throws Fail {
        State.User me = agent(r);
        StringBuilder h = new StringBuilder(head("代理后台"));
        h.append("<p><button onclick=\"webAgency.backWeb()\">返回</button> 代理区域：").append(esc(me.province == null ? "全国" : me.province))
                .append("</p><h4>被举报的圈子</h4><ul>");
        for (Map<String, Object> p : st.posts) {
            Collection<?> complaints = (Collection<?>) p.get("complaints");
            if (complaints == null || complaints.isEmpty() || Boolean.TRUE.equals(p.get("closed"))
                    || (me.province != null && p.get("province") != null && !me.province.equals(p.get("province")))) {
                continue;
            }
            State.User author = st.users.get(p.get("uid"));
            h.append("<li>").append(esc((String) p.get("information"))).append("（举报").append(complaints.size())
                    .append("次） <button onclick=\"closePost(").append(p.get("id")).append(")\">关闭</button> ")
                    .append("<button onclick=\"webAgency.callTel('").append(esc(author.phone)).append("')\">联系发布人</button></li>");
        }
        h.append("</ul><h4>推广商家</h4><ul>");
        for (Map<String, Object> m : merchants.getOrDefault(me.id, Collections.emptyList())) {
            h.append("<li>").append(esc((String) m.get("name"))).append(" ").append(esc((String) m.get("address")))
                    .append(" <button onclick=\"webAgency.callPhone('").append(esc((String) m.get("phone")))
                    .append("')\">拨打</button></li>");
        }
        h.append("</ul><button onclick=\"openForm()\">添加商家</button>")
                .append("<div id=\"form\" style=\"display:none\">名称 <input id=\"name\"><br>电话 <input id=\"phone\"><br>")
                .append("地址 <span id=\"address\" onclick=\"webAgency.getAddress()\">选择地址</span><br>")
                .append("类别 <span id=\"tags\" onclick=\"webAgency.chooseTags(1)\">选择类别</span><br>")
                .append("图片 <span id=\"imgHint\" onclick=\"webAgency.chooseImgs(2)\">选择图片</span><img id=\"img\"><br>")
                .append("<button onclick=\"addMerchant()\">提交</button></div>")
                .append("<script>\n").append(AGENCY_SCRIPT).append("</script></body></html>");
        return h.toString();
    }

    /** The back office's script: the webAgency bridge (AgencyActivity) and the backend calls. */
    private static final String AGENCY_SCRIPT = ""
            + "var api = location.href.split('h5/')[0];\n"
            + "var q = {}; location.search.substring(1).split('&').forEach(function (kv) { var p = kv.split('='); q[p[0]] = decodeURIComponent(p[1] || ''); });\n"
            + "var merchant = {};\n"
            + "function call(path, fields) {\n"
            + "  fields.uid = q.uid; fields.token = q.token;\n"
            + "  var body = []; for (var k in fields) body.push(encodeURIComponent(k) + '=' + encodeURIComponent(fields[k]));\n"
            + "  var x = new XMLHttpRequest(); x.open('POST', api + path);\n"
            + "  x.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded');\n"
            + "  x.onload = function () { var r = JSON.parse(x.responseText); if (r.code == 10000) location.reload(); else alert(r.message); };\n"
            + "  x.send(body.join('&'));\n"
            + "}\n"
            + "function closePost(id) { call('v3/discover/closeInfo', {id: id}); }\n"
            + "function openForm() { document.getElementById('form').style.display = 'block'; webAgency.setBack(false); }\n"
            + "function agencyBack() { document.getElementById('form').style.display = 'none'; webAgency.setBack(true); }\n"
            + "function setAddress(a) { merchant.address = a; document.getElementById('address').innerText = a; }\n"
            + "function setKey(json) { var t = JSON.parse(json).map(function (o) { return o.tname; });\n"
            + "  merchant.tags = t.join(','); document.getElementById('tags').innerText = merchant.tags; }\n"
            + "function setImg(url) { merchant.img = url; document.getElementById('img').src = url; }\n"
            + "function addMerchant() { call('v3/agent/addMerchant', {name: document.getElementById('name').value,\n"
            + "  phone: document.getElementById('phone').value, address: merchant.address || '', tags: merchant.tags || '',\n"
            + "  img: merchant.img || ''}); }\n";

    // ---------- shared ----------

    /** A hash-routed page's shell: goes on to the route's own page ("…/protocol#/a/b?q" → "…/protocol/a/b?q"). */
    private static String shell() {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><script>\n"
                + "var route = location.hash.replace(/^#\\/?/, '');\n"
                + "location.replace(location.pathname.replace(/\\/$/, '') + '/' + route);\n"
                + "</script></head><body></body></html>";
    }

    private static String head(String title) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>" + esc(title) + "</title>"
                + "<style>body{font-family:sans-serif;margin:12px;color:#333}.time{color:#999;font-size:12px}"
                + ".avatar{width:32px;height:32px;border-radius:16px}.pics img,.cover{max-width:30%;margin:2px}"
                + "button{color:#ff7e00;background:#fff;border:1px solid #ff7e00;border-radius:4px}</style></head><body>";
    }

    static String esc(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&#39;");
    }

    private String articleUrl(int id) {
        return s.url() + "Home/article?id=" + id;
    }

    private JsonObject config() {
        return st.config.getAsJsonObject();
    }

    private String provinceOf(String city) {
        for (JsonElement p : st.cities.getAsJsonObject().getAsJsonArray("provinces")) {
            for (JsonElement c : p.getAsJsonObject().getAsJsonArray("cities")) {
                if (c.getAsJsonObject().get("name").getAsString().equals(city)) {
                    return p.getAsJsonObject().get("name").getAsString();
                }
            }
        }
        return null;
    }

    /** One page of a list by the request's page (from 1) and size (default 20). */
    private static <T> List<T> page(List<T> all, Req r) throws Fail {
        int page = Math.max(1, r.intField("page", 1));
        int size = Math.max(1, r.intField("size", 20));
        return new ArrayList<>(all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size)));
    }

    @SuppressWarnings("unchecked")
    private static Set<String> set(Map<String, Object> p, String key) {
        Object v = p.get(key);
        if (v == null) {
            v = new LinkedHashSet<String>();
            p.put(key, v);
        }
        return (Set<String>) v;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Map<String, Object> p, String key) {
        Object v = p.get(key);
        if (v == null) {
            v = new ArrayList<Map<String, Object>>();
            p.put(key, v);
        }
        return (List<Map<String, Object>>) v;
    }

    private static String brief(String text) {
        return text == null ? "" : text.length() > 12 ? text.substring(0, 12) + "…" : text;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
