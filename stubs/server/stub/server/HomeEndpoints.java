/*
 * Stands in for the app's backend, which can't be had: the start and home screen (splash picture, push id and
 * position of the user, hot job types, the order feed and the user's ongoing orders around the position the app
 * sends, notices, companies and workers on the map by real distance, and the Android version with its download).
 */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import stub.server.StubServer.Fail;
import stub.server.StubServer.Req;

final class HomeEndpoints {

    /** Orders per page of the home feed. */
    private static final int PAGE = 10;

    private HomeEndpoints() {
    }

    static void register(StubServer s, State st) {
        JsonObject config = st.config.getAsJsonObject();
        String apkUrl = storeApk(s, config.get("androidDownload").getAsString());

        s.route("v3/home/bootPicture", r -> {
            JsonObject b = config.getAsJsonObject("bootPicture");
            if (b == null) {
                return null;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("url", abs(s, b.get("url").getAsString()));
            m.put("contentUrl", b.get("contentUrl").getAsString());
            m.put("type", b.get("type").getAsInt());
            return m;
        });
        s.route("v3/user/bindRegistrationID", r -> {
            State.User u = st.userByToken(r);
            String id = r.need("registrationID");
            // one install, one user: the id leaves whoever held it before
            st.users.values().forEach(x -> x.registrationId = id.equals(x.registrationId) ? null : x.registrationId);
            u.registrationId = id;
            return null;
        });
        s.route("v3/user/updateLocation", r -> {
            State.User u = st.userByToken(r);
            u.lat = num(r, "locationLat");
            u.lng = num(r, "locationLon");
            u.address = r.field("locationdesc");
            u.province = r.field("province");
            u.city = r.field("city");
            u.district = r.field("county");
            return null;
        });
        s.route("v3/home/hotTypes", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement t : st.categories.getAsJsonObject().getAsJsonArray("types")) {
                for (JsonElement c : t.getAsJsonObject().getAsJsonArray("child")) {
                    for (JsonElement e : c.getAsJsonObject().getAsJsonArray("children")) {
                        JsonObject leaf = e.getAsJsonObject();
                        if (leaf.has("hot") && leaf.get("hot").getAsBoolean()) {
                            list.add(map("id", leaf.get("id").getAsInt(), "title", leaf.get("title").getAsString()));
                        }
                    }
                }
            }
            return map("list", list);
        });
        s.route("v3/home/orders", r -> {
            State.User me = r.field("token") == null ? null : st.userByToken(r);
            double lat = num(r, "lat"), lon = num(r, "lon");
            String city = r.field("city");
            int page = Math.max(1, r.intField("page", 1));
            List<Map<String, Object>> open = new ArrayList<>();
            Map<Map<String, Object>, Double> dist = new IdentityHashMap<>();
            for (Map<String, Object> o : st.orders) {
                if (o.get("lat") == null || o.get("lng") == null) {
                    continue;
                }
                double d = State.km(lat, lon, dbl(o.get("lat")), dbl(o.get("lng")));
                if ("0".equals(o.get("status")) && !Boolean.FALSE.equals(o.get("paid"))
                        && (d <= 50 || city != null && city.equals(o.get("city")))) {
                    open.add(o);
                    dist.put(o, d);
                }
            }
            open.sort(Comparator.comparingDouble(dist::get));
            List<Map<String, Object>> list = new ArrayList<>();
            if (page == 1) {
                // the platform's own promotion rows (config homeAds) lead the first page
                for (JsonElement e : config.getAsJsonArray("homeAds")) {
                    JsonObject ad = e.getAsJsonObject();
                    list.add(map("type", 2, "item", map("order", null, "user", null,
                            "imgUrl", abs(s, ad.get("imgUrl").getAsString()),
                            "redirectUrl", ad.get("redirectUrl").getAsString())));
                }
            }
            for (Map<String, Object> o : open.subList(Math.min(open.size(), (page - 1) * PAGE),
                    Math.min(open.size(), page * PAGE))) {
                String target = (String) o.get("targetUid");
                Map<String, Object> order = new LinkedHashMap<>();
                order.put("id", o.get("id"));
                order.put("orderType", o.get("orderType"));
                order.put("snatchType", target == null ? 1 : me != null && target.equals(me.id) ? 2 : 3);
                for (String k : new String[]{"payType", "totalMoney", "type", "amount", "days", "location", "startTime",
                        "workerLevel"}) {
                    order.put(k, o.get(k));
                }
                order.put("distance", Math.round(dist.get(o) * 100) / 100.0);
                order.put("img", o.get("img") == null ? Collections.emptyList() : o.get("img"));
                State.User pub = st.users.get((String) o.get("uid"));
                list.add(map("type", 1, "item", map("order", order,
                        "user", map("id", Integer.parseInt((String) o.get("uid")),
                                "phone", pub == null ? null : pub.phone),
                        "imgUrl", null, "redirectUrl", null)));
            }
            return map("list", list);
        });
        s.route("v3/home/ordersing", r -> {
            State.User me = st.userByToken(r);
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = st.orders.size() - 1; i >= 0; i--) {
                Map<String, Object> o = st.orders.get(i);
                String status = (String) o.get("status");
                boolean mine = me.id.equals(o.get("uid")) && !Boolean.FALSE.equals(o.get("paid"))
                        && Arrays.asList("0", "2", "4", "6").contains(status);
                boolean taken = me.id.equals(o.get("takerUid")) && Arrays.asList("2", "4", "6").contains(status);
                if (mine || taken) {
                    Map<String, Object> m = map("id", o.get("id"), "isME", mine ? "1" : "0", "status", status,
                            "task", o.get("type"), "startTime", o.get("startTime"), "publishTime", o.get("publishTime"),
                            "money", o.get("totalMoney"), "tipMoney", o.get("tipMoney"));
                    m.put("workerLevel", String.valueOf(o.get("workerLevel")));
                    m.put("payType", o.get("payType"));
                    m.put("img", o.get("img") == null ? Collections.emptyList() : o.get("img"));
                    list.add(m);
                }
            }
            return map("list", list);
        });
        s.route("v4/agent/hornhome", r -> {
            String province = r.field("province");
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : config.getAsJsonArray("notices")) {
                JsonObject n = e.getAsJsonObject();
                String p = n.get("province").getAsString();
                if (p.isEmpty() || p.equals(province)) {
                    list.add(map("title", n.get("title").getAsString(), "content", n.get("content").getAsString(),
                            "turn_url", n.get("turn_url").getAsString()));
                }
            }
            return list;
        });
        s.route("v3/user/getCompany", r -> {
            double lat = num(r, "locationLat"), lon = num(r, "locationLon");
            double radius = num(r, "distance");
            int type = r.intField("type", 2);
            List<Map<String, Object>> list = new ArrayList<>();
            if (type != 1) {
                for (Map<String, Object> c : st.companies) {
                    double d = State.km(lat, lon, dbl(c.get("lat")), dbl(c.get("lng")));
                    if (d <= radius) {
                        list.add(map("id", c.get("id"), "uid", Integer.parseInt((String) c.get("uid")),
                                "company", c.get("name"), "phone", c.get("phone"),
                                "locationLat", c.get("lat"), "locationLon", c.get("lng"), "d", d));
                    }
                }
            }
            List<Map<String, Object>> userList = new ArrayList<>();
            if (type != 0) {
                for (Map.Entry<String, Map<String, Object>> w : st.workers.entrySet()) {
                    State.User u = st.users.get(w.getKey());
                    if (u != null && u.lat != null && State.km(lat, lon, u.lat, u.lng) <= radius) {
                        userList.add(map("id", Integer.parseInt(u.id), "major_business", w.getValue().get("typeStr"),
                                "phone", u.phone, "locationLat", u.lat, "locationLon", u.lng,
                                "d", State.km(lat, lon, u.lat, u.lng)));
                    }
                }
            }
            for (List<Map<String, Object>> l : Arrays.asList(list, userList)) {
                l.sort(Comparator.comparingDouble(m -> (Double) m.get("d")));
                l.forEach(m -> m.remove("d"));
            }
            return map("list", list, "userList", userList);
        });
        s.route("v3/home/updateAndroid", r -> map("versionCode", config.get("androidVersionCode").getAsInt(),
                "forced", config.get("androidForced").getAsString(), "url", apkUrl));
    }

    /** Stores a small placeholder package (a zip) under the name of config's download path; returns its URL. */
    private static String storeApk(StubServer s, String path) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zip.putNextEntry(new ZipEntry("README.txt"));
                zip.write("placeholder package of the stub server".getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return s.store(path.substring(path.lastIndexOf('/') + 1), out.toByteArray()).url;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A server-relative path (e.g. "img/boot.png") as a full URL of this server. */
    static String abs(StubServer s, String path) {
        return path.isEmpty() || path.startsWith("http") ? path : s.url() + path;
    }

    /** A required decimal field ("39.9", "1.35"). */
    static double num(Req r, String name) throws Fail {
        try {
            return Double.parseDouble(r.need(name).trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            throw new Fail(20000, "参数错误 " + name);
        }
    }

    private static double dbl(Object o) {
        return ((Number) o).doubleValue();
    }

    /** A map of key, value pairs in order. */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
