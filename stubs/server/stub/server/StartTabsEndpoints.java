/*
 * Stands in for the app's backend, which can't be had: the first loads of the start screen's other tabs. The
 * discovery tab's post list (banners from config.json, posts of the province that no agent closed, newest and
 * pinned first, with the viewer's like and friend marks; `info_uid` narrows it to one user's posts). The join tab loads nothing; the mine
 * tab loads v3/user/userInfo (UserEndpoints).
 */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stub.server.HomeEndpoints.abs;
import static stub.server.HomeEndpoints.map;

final class StartTabsEndpoints {

    private StartTabsEndpoints() {
    }

    static void register(StubServer s, State st) {
        s.route("v3/discover/publishList", r -> {
            State.User me = r.field("uid") == null ? null : st.users.get(r.field("uid"));
            String province = r.field("province");
            String of = r.field("info_uid");
            int page = Math.max(1, r.intField("page", 1));
            int size = Math.max(1, r.intField("size", 10));
            List<Map<String, Object>> posts = new ArrayList<>();
            for (Map<String, Object> p : st.posts) {
                if (Boolean.TRUE.equals(p.get("closed"))) {
                    continue; // an agent closed it
                }
                if (of != null ? of.equals(p.get("uid"))
                        : p.get("province") == null || province == null || province.equals(p.get("province"))) {
                    posts.add(p);
                }
            }
            posts.sort(Comparator.comparingInt((Map<String, Object> p) -> -num(p.get("stick")))
                    .thenComparingInt(p -> -num(p.get("id"))));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> p : posts.subList(Math.min(posts.size(), (page - 1) * size),
                    Math.min(posts.size(), page * size))) {
                String uid = (String) p.get("uid");
                State.User u = st.users.get(uid);
                Collection<?> zans = p.get("zanUids") == null ? Collections.emptySet()
                        : (Collection<?>) p.get("zanUids");
                boolean friend = me != null && st.friends.getOrDefault(me.id, Collections.emptySet()).contains(uid);
                Map<String, Object> m = map("id", p.get("id"), "uid", uid,
                        "is_zan", me != null && zans.contains(me.id) ? 1 : 0, "zan", zans.size(),
                        "friend", friend ? "1" : "0", "view", String.valueOf(num(p.get("views"))),
                        "user", map("nickname", u == null ? null : u.nickname,
                                "userphoto", u == null ? null : u.avatar),
                        "information", p.get("information"), "time", p.get("time"));
                m.put("tag", 0);
                m.put("stick", num(p.get("stick")));
                m.put("img", p.get("img") == null ? "[]" : p.get("img"));
                list.add(m);
            }
            // an empty banner list would make the pager divide by zero, so none configured means null
            List<Map<String, Object>> banner = new ArrayList<>();
            for (JsonElement e : st.config.getAsJsonObject().getAsJsonArray("discoverBanners")) {
                JsonObject b = e.getAsJsonObject();
                banner.add(map("cover", abs(s, b.get("cover").getAsString()), "url", b.get("url").getAsString()));
            }
            return map("banner", banner.isEmpty() ? null : banner, "list", list);
        });
    }

    private static int num(Object o) {
        return o == null ? 0 : ((Number) o).intValue();
    }
}
