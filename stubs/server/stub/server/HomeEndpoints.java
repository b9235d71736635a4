/*
 * Stands in for the app's backend, which can't be had: the start and home screen (splash picture, push id and
 * position of the user, hot job types, the order feed and the user's ongoing orders around the position the app
 * sends, notices, companies and workers on the map by real distance, and the Android version with its download);
 * cities and city search (cities.json), the ads, banners and pop-up of config.json, company search, companies by
 * label, the workers ranking, the map's user and company cards and recommended companies, the paid worker
 * contact (config contactFee), the order-taking switch, and the chat and shop tokens of the signed-in user.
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
                // goods orders (orderType 2) have no row in the feed
                if ("0".equals(o.get("status")) && !Boolean.FALSE.equals(o.get("paid")) && !Integer.valueOf(2).equals(o.get("orderType"))
                        && (d <= 50 || city != null && city.equals(o.get("city")))) {
                    open.add(o);
                    dist.put(o, d);
                }
            }
            // nearest first (to 100 m), the newest first among orders as near
            open.sort(Comparator.comparingLong((Map<String, Object> o) -> Math.round(dist.get(o) * 10))
                    .thenComparingInt(o -> -((Number) o.get("id")).intValue()));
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
                for (Map<String, Object> c : placed(st)) {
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
        cities(s, st);
        places(s, st, config);
        people(s, st, config);
    }

    /** Cities (type 0) or provinces by first letter with the hot ones; city search by name or spelling. */
    private static void cities(StubServer s, State st) {
        JsonObject data = st.cities.getAsJsonObject();
        s.route("v3/home/citySort", r -> {
            boolean cities = r.intField("type", 0) == 0;
            Map<String, List<String>> byLetter = new java.util.TreeMap<>();
            List<String> hot = new ArrayList<>();
            for (JsonElement pe : data.getAsJsonArray("provinces")) {
                JsonObject p = pe.getAsJsonObject();
                List<JsonObject> named = new ArrayList<>();
                if (cities) {
                    p.getAsJsonArray("cities").forEach(c -> named.add(c.getAsJsonObject()));
                } else {
                    named.add(p);
                }
                for (JsonObject n : named) {
                    String name = n.get("name").getAsString();
                    byLetter.computeIfAbsent(n.get("spell").getAsString().substring(0, 1).toUpperCase(),
                            k -> new ArrayList<>()).add(name);
                    for (JsonElement h : data.getAsJsonArray("hot")) {
                        boolean hit = cities ? h.getAsString().equals(name)
                                : p.toString().contains("\"" + h.getAsString() + "\"");
                        if (hit && !hot.contains(name)) {
                            hot.add(name);
                        }
                    }
                }
            }
            List<Map<String, Object>> cityList = new ArrayList<>();
            byLetter.forEach((letter, names) -> cityList.add(map("namecn", String.join(",", names), "spell", letter)));
            return map("cityList", cityList, "hotCity", map("namecn", String.join(",", hot)));
        });
        s.route("v3/home/seekCity", r -> {
            String q = r.need("city").trim().toLowerCase();
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement pe : data.getAsJsonArray("provinces")) {
                for (JsonElement ce : pe.getAsJsonObject().getAsJsonArray("cities")) {
                    JsonObject c = ce.getAsJsonObject();
                    if (c.get("name").getAsString().contains(q) || c.get("spell").getAsString().startsWith(q)) {
                        list.add(map("namecn", c.get("name").getAsString()));
                    }
                }
            }
            return map("list", list);
        });
    }

    /** Pictures of config.json by province ("" everywhere) and, for the search ads, by keyword in the label. */
    private static List<Map<String, Object>> pictures(StubServer s, JsonObject config, String key, String province,
                                                      String keyword) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : config.getAsJsonArray(key)) {
            JsonObject a = e.getAsJsonObject();
            String p = a.get("province").getAsString();
            String label = a.has("label") ? a.get("label").getAsString() : "";
            boolean labelOk = keyword == null || label.isEmpty() || !keyword.isEmpty() && keyword.contains(label);
            if ((p.isEmpty() || p.equals(province)) && labelOk) {
                list.add(map("img_url", abs(s, a.get("img_url").getAsString()),
                        "redirect_url", a.get("redirect_url").getAsString()));
            }
        }
        return list;
    }

    /** The ads and banners of the home, notice and search screens, and the promotion pop-up. */
    private static void places(StubServer s, State st, JsonObject config) {
        s.route("v4/agent/advertbanner", r -> pictures(s, config, "newsAds", r.field("province"), null));
        s.route("v4/agent/advertsele", r -> pictures(s, config, "searchAds", r.field("province"),
                r.field("label") == null ? "" : r.field("label").trim()));
        s.route("v3/home/banner", r -> pictures(s, config, "homeBanners", r.field("province"), null));
        s.route("v3/generalize/popover", r -> {
            r.need("os");
            JsonObject p = config.getAsJsonObject("popover");
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : p.entrySet()) {
                JsonElement v = e.getValue();
                m.put(e.getKey(), v.getAsJsonPrimitive().isNumber() ? (Object) v.getAsInt()
                        : e.getKey().equals("slogan") || e.getKey().equals("button") ? abs(s, v.getAsString())
                        : v.getAsString());
            }
            return m;
        });
        s.route("v4/youzan/token", r -> {
            State.User me = st.userByToken(r);
            return map("access_token", "yz" + Integer.toHexString((me.id + me.token).hashCode()),
                    "cookie_key", "open_cookie_" + me.id, "cookie_value", "yz_" + me.id);
        });
        s.route("v3/rongcloud/getToken", r -> {
            State.User me = st.userByToken(r);
            return map("token", me.id + ":" + Integer.toHexString(me.token.hashCode()));
        });
        s.route("v3/user/setOrderTaking", r -> {
            State.User me = st.userByToken(r);
            String status = r.need("status");
            if (!status.equals("0") && !status.equals("1")) {
                throw new Fail(20000, "参数错误 status");
            }
            me.orderTaking = status.equals("1");
            return null;
        });
    }

    /** The companies with a name and a place on the map (companies still being certified may lack them). */
    private static List<Map<String, Object>> placed(State st) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> c : st.companies) {
            if (c.get("name") != null && c.get("lat") instanceof Number && c.get("lng") instanceof Number) {
                list.add(c);
            }
        }
        return list;
    }

    /** Names of the company label ids (categories.json companyLabels items). */
    private static List<String> labelNames(State st, Object ids) {
        List<String> names = new ArrayList<>();
        for (JsonElement g : st.categories.getAsJsonObject().getAsJsonArray("companyLabels")) {
            for (JsonElement i : g.getAsJsonObject().getAsJsonArray("items")) {
                if (ids != null && ((List<?>) ids).contains(i.getAsJsonObject().get("id").getAsInt())) {
                    names.add(i.getAsJsonObject().get("name").getAsString());
                }
            }
        }
        return names;
    }

    /** A page of a list (page from 1). */
    private static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.min(all.size(), (Math.max(1, page) - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** Companies and workers: search, by label, the ranking, the map's cards and the paid worker contact. */
    private static void people(StubServer s, State st, JsonObject config) {
        s.route("v3/home/searchCompanies", r -> {
            double lat = num(r, "lat"), lon = num(r, "lon");
            String kw = r.field("keyword") == null ? "" : r.field("keyword").trim();
            String city = r.field("city");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> c : placed(st)) {
                String labels = String.join(",", labelNames(st, c.get("labels")));
                boolean hit = kw.isEmpty() || ((String) c.get("name")).contains(kw)
                        || String.valueOf(c.get("business")).contains(kw) || labels.contains(kw);
                if (hit && (city == null || city.equals(c.get("city")))) {
                    double d = State.km(lat, lon, dbl(c.get("lat")), dbl(c.get("lng")));
                    State.Figures f = st.figures(st.users.get((String) c.get("uid")));
                    found.add(map("type", 1, "item", map("uid", Integer.parseInt((String) c.get("uid")),
                            "name", c.get("name"), "phone", c.get("phone"), "logo", abs(s, "img/logo.png"),
                            "distance", String.format("%.2f", d), "label", labels, "isGoodFaith", f.goodFaith,
                            "isTenBest", f.tenBest,
                            "card", null, "imgUrl", null, "redirectUrl", null), "d", d));
                }
            }
            found.sort(Comparator.comparingDouble(m -> (Double) m.get("d")));
            found.forEach(m -> m.remove("d"));
            return map("list", page(found, r.intField("page", 1), 8));
        });
        s.route("v3/home/companyLabels", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement g : st.categories.getAsJsonObject().getAsJsonArray("companyLabels")) {
                for (JsonElement i : g.getAsJsonObject().getAsJsonArray("items")) {
                    JsonObject l = i.getAsJsonObject();
                    list.add(map("id", l.get("id").getAsInt(), "name", l.get("name").getAsString(),
                            "icon", abs(s, "img/label_" + l.get("id").getAsInt() + ".png")));
                }
            }
            return map("list", list);
        });
        s.route("v3/home/companies", r -> {
            double lat = num(r, "lat"), lon = num(r, "lon");
            String label = r.field("labelId");
            List<Map<String, Object>> all = placed(st);
            all.removeIf(c -> label != null && (c.get("labels") == null
                    || !((List<?>) c.get("labels")).contains(Integer.parseInt(label.trim()))));
            all.sort(Comparator.comparingDouble(c -> State.km(lat, lon, dbl(c.get("lat")), dbl(c.get("lng")))));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> c : page(all, r.intField("page", 1), Math.max(1, r.intField("size", 10)))) {
                State.Figures f = st.figures(st.users.get((String) c.get("uid")));
                list.add(map("uid", Integer.parseInt((String) c.get("uid")), "name", c.get("name"),
                        "business", c.get("business"), "phone", c.get("phone"), "logo", abs(s, "img/logo.png"),
                        "isGoodFaith", f.goodFaith, "isTenBest", f.tenBest, "card", null));
            }
            return map("list", list);
        });
        s.route("v3/home/workerRanking", r -> {
            double lat = num(r, "lat"), lon = num(r, "lon");
            List<State.User> all = new ArrayList<>();
            for (String id : st.workers.keySet()) {
                State.User u = st.users.get(id);
                if (u != null && u.lat != null && State.km(lat, lon, u.lat, u.lng) <= 50) {
                    all.add(u);
                }
            }
            // most orders taken first, then the nearest
            all.sort(Comparator.comparingInt((State.User u) -> -st.figures(u).taken)
                    .thenComparingDouble(u -> State.km(lat, lon, u.lat, u.lng)));
            List<Map<String, Object>> list = new ArrayList<>();
            for (State.User u : page(all, r.intField("page", 1), Math.max(1, r.intField("size", 10)))) {
                State.Figures f = st.figures(u);
                list.add(map("id", Integer.parseInt(u.id), "nickname", u.nickname,
                        "typeStr", st.workers.get(u.id).get("typeStr"), "credit", f.credit, "phone", u.phone,
                        "star", f.star, "avatar", u.avatar, "card", null));
            }
            return map("list", list);
        });
        s.route("v3/user/briefInfo", r -> {
            State.User u = st.users.get(r.need("uid").trim());
            if (u == null) {
                throw new Fail(20000, "用户不存在");
            }
            Map<String, Object> w = st.workers.get(u.id);
            List<String> tags = new ArrayList<>();
            st.specialities.getOrDefault(u.id, Collections.emptyList()).forEach(t -> tags.add((String) t.get("title")));
            State.Figures f = st.figures(u);
            Map<String, Object> info = map("uid", Integer.parseInt(u.id), "gid", 0, "phone", u.phone,
                    "nickname", u.nickname, "alternative", String.valueOf(f.taken),
                    "sendOrder", String.valueOf(f.sent), "credit", f.credit, "age", null, "workAge", null,
                    "averagePayment", null, "certification", "0",
                    "majorBusiness", w == null ? null : w.get("typeStr"), "userphoto", u.avatar, "sex", null);
            info.put("tags", tags);
            return map("userInfo", info);
        });
        s.route("v3/user/companyInfo", r -> {
            int id = r.intField("id", 0);
            for (Map<String, Object> c : st.companies) {
                if (((Integer) c.get("id")) == id) {
                    State.User owner = st.users.get((String) c.get("uid"));
                    return map("companyInfo", map("uid", Integer.parseInt((String) c.get("uid")), "gid", 0,
                            "tel", c.get("phone"), "company", c.get("name"),
                            "userphoto", owner == null ? null : owner.avatar,
                            "credit", owner == null ? null : st.figures(owner).credit, "attest", "0",
                            "content", c.get("business"), "business", c.get("business"),
                            "locationdesc", c.get("address")));
                }
            }
            throw new Fail(20000, "企业不存在");
        });
        s.route("v3/user/getAdvCompany", r -> {
            double lat1 = num(r, "left_top_lat"), lng1 = num(r, "left_top_lng");
            double lat2 = num(r, "right_bottom_lat"), lng2 = num(r, "right_bottom_lng");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> c : placed(st)) {
                double lat = dbl(c.get("lat")), lng = dbl(c.get("lng"));
                if (lat <= Math.max(lat1, lat2) && lat >= Math.min(lat1, lat2)
                        && lng >= Math.min(lng1, lng2) && lng <= Math.max(lng1, lng2)) {
                    List<Map<String, Object>> types = new ArrayList<>();
                    labelNames(st, c.get("labels")).forEach(n -> types.add(map("title", n)));
                    list.add(map("company", c.get("name"), "locationdesc", c.get("address"), "tel", c.get("phone"),
                            "type", new com.google.gson.Gson().toJson(types),
                            "uid", Integer.parseInt((String) c.get("uid"))));
                }
            }
            return map("list", list);
        });
        double fee = config.get("contactFee").getAsDouble();
        s.route("v3/user/workerContactRousePay", r -> {
            State.User worker = st.users.get(r.need("uid").trim());
            if (worker == null || !st.workers.containsKey(worker.id)) {
                throw new Fail(20000, "师傅不存在");
            }
            String paytype = r.need("paytype");
            if (!paytype.equals("1") && !paytype.equals("2")) {
                throw new Fail(20000, "支付方式不正确");
            }
            if (Double.parseDouble(r.need("money")) != fee) {
                throw new Fail(20000, "金额不正确");
            }
            // the request names no payer, so the payment is kept under the worker whose contact it buys
            return st.createPayment(worker, "师傅联系方式", fee, paytype, () -> { });
        });
        s.route("v3/user/workerContactBalancePay", r -> {
            State.User me = st.userByToken(r);
            State.User worker = st.users.get(r.need("targetUid").trim());
            if (worker == null || !st.workers.containsKey(worker.id)) {
                throw new Fail(20000, "师傅不存在");
            }
            st.payFromBalance(me, r.field("password"), fee, "师傅联系方式");
            return map("phone", worker.phone);
        });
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
