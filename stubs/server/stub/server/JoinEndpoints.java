/*
 * Stands in for the app's backend, which can't be had: settling in as a worker or a company (with the company's
 * business labels, its own custom labels included), the category tags (menus, tags, search, the whole tree), the
 * user's joined skill and item tags with their certificate pictures, suggested tag types, and the two picture
 * upload paths (v3/common/fileUpload, multiFileUpload). Tags come from data/categories.json: "types" (1 skill
 * tags, 3 item tags) → menus ("child") → tags ("children"); "companyLabels" → groups → labels, the last group
 * holding the labels users add themselves.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stub.server.StubServer.Fail;
import stub.server.StubServer.Req;
import stub.server.StubServer.Upload;

import static stub.server.HomeEndpoints.map;

public final class JoinEndpoints {

    /** One tag of categories.json with its menu and type. */
    private static final class Tag {
        int id, menuId, type;
        String title, menuTitle, kind, careerCode, high;
    }

    private static final Gson GSON = new Gson();

    /** Tags by id, in file order. */
    private final Map<Integer, Tag> tags = new LinkedHashMap<>();
    /** Company labels: id → {id, name, pid, uid (owner; null for the platform's)}. */
    private final Map<Integer, Map<String, Object>> labels = new LinkedHashMap<>();
    /** Tag types users suggested (v3/tag/addType): uid, content, type (int). */
    private static final List<Map<String, Object>> SUGGESTED = Collections.synchronizedList(new ArrayList<>());
    /** URLs of the pictures uploaded through v3/common/fileUpload and multiFileUpload, in order. */
    private static final List<String> UPLOADED = Collections.synchronizedList(new ArrayList<>());
    private final JsonArray types;
    private final JsonArray labelGroups;
    private final int customGroup;

    private JoinEndpoints(State st) {
        JsonObject cats = st.categories.getAsJsonObject();
        types = cats.getAsJsonArray("types");
        for (JsonElement t : types) {
            for (JsonElement m : t.getAsJsonObject().getAsJsonArray("child")) {
                for (JsonElement e : m.getAsJsonObject().getAsJsonArray("children")) {
                    JsonObject o = e.getAsJsonObject();
                    Tag tag = new Tag();
                    tag.id = o.get("id").getAsInt();
                    tag.title = o.get("title").getAsString();
                    tag.kind = o.get("type").getAsString();
                    tag.careerCode = o.get("career_code").getAsString();
                    tag.high = o.get("high").getAsString();
                    tag.menuId = m.getAsJsonObject().get("id").getAsInt();
                    tag.menuTitle = m.getAsJsonObject().get("title").getAsString();
                    tag.type = t.getAsJsonObject().get("id").getAsInt();
                    tags.put(tag.id, tag);
                }
            }
        }
        labelGroups = cats.getAsJsonArray("companyLabels");
        for (JsonElement g : labelGroups) {
            for (JsonElement e : g.getAsJsonObject().getAsJsonArray("items")) {
                JsonObject o = e.getAsJsonObject();
                labels.put(o.get("id").getAsInt(), map("id", o.get("id").getAsInt(), "name", o.get("name").getAsString(),
                        "pid", o.get("pid").getAsInt(), "uid", null));
            }
        }
        customGroup = labelGroups.get(labelGroups.size() - 1).getAsJsonObject().get("id").getAsInt();
    }

    static void register(StubServer s, State st) {
        new JoinEndpoints(st).routes(s, st);
    }

    /** The URLs of the uploaded pictures, for tests. */
    public static List<String> uploaded() {
        return UPLOADED;
    }

    /** The tag types users suggested, for tests: maps of uid, content and type (int). */
    public static List<Map<String, Object>> suggestedTypes() {
        return SUGGESTED;
    }

    private void routes(StubServer s, State st) {
        // ---------- uploads: no session needed; any file part is taken, in part-name order ----------
        s.route("v3/common/fileUpload", r -> {
            if (r.files.isEmpty()) {
                throw new Fail(20000, "请选择文件");
            }
            String url = r.files.values().iterator().next().url;
            UPLOADED.add(url);
            return map("url", url);
        });
        s.route("v3/common/multiFileUpload", r -> {
            if (r.files.isEmpty()) {
                throw new Fail(20000, "请选择文件");
            }
            List<String> names = new ArrayList<>(r.files.keySet());
            names.sort(Comparator.comparingInt((String n) -> n.replaceAll("\\D", "").length())
                    .thenComparing(Comparator.naturalOrder()));
            List<String> urls = new ArrayList<>();
            names.forEach(n -> urls.add(r.files.get(n).url));
            UPLOADED.addAll(urls);
            return map("urls", urls);
        });

        // ---------- worker ----------
        s.route("v3/user/workerInfo", r -> {
            State.User u = st.userByToken(r);
            Map<String, Object> w = st.workers.get(u.id);
            if (w == null) {
                return null;
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object id : (List<?>) w.getOrDefault("types", new ArrayList<>())) {
                Tag t = tags.get((Integer) id);
                list.add(map("id", t.id, "title", t.title, "pid", t.menuId));
            }
            return map("name", w.get("name"), "sex", String.valueOf(w.getOrDefault("sex", 1)),
                    "certNo", w.get("certNo"), "address", w.get("address"), "avatar", w.get("avatar"),
                    "img", new ArrayList<>((List<?>) w.getOrDefault("img", new ArrayList<>())), "types", list);
        });
        s.route("v3/user/workerSettleIn", r -> {
            State.User u = st.userByToken(r);
            String name = r.need("name").trim();
            int sex = r.intField("sex", 0);
            if (sex != 1 && sex != 2) {
                throw new Fail(20000, "请选择性别");
            }
            String certNo = r.need("certNo").trim();
            if (!certNo.matches("\\d{17}[\\dXx]|\\d{15}")) {
                throw new Fail(20000, "身份证号格式不正确");
            }
            String phone = phone(r, "phone");
            List<Integer> ids = new ArrayList<>();
            List<String> titles = new ArrayList<>();
            for (String id : r.need("typeStr").split(",")) {
                Tag t = tag(id, 1);
                ids.add(t.id);
                titles.add(t.title);
            }
            Map<String, Object> w = st.workers.computeIfAbsent(u.id, k -> new LinkedHashMap<>());
            w.put("name", name);
            w.put("typeStr", String.join("、", titles));
            w.put("address", r.need("address"));
            w.put("sex", sex);
            w.put("certNo", certNo);
            w.put("phone", phone);
            w.put("types", ids);
            w.put("img", urls(r.field("img")));
            if (r.field("avatar") != null) {
                w.put("avatar", r.field("avatar"));
            }
            return null;
        });

        // ---------- company ----------
        s.route("v3/user/companyInformation", r -> {
            State.User u = st.userByToken(r);
            Map<String, Object> c = company(st, u.id);
            if (c == null) {
                return null;
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object id : (List<?>) c.get("labels")) {
                Map<String, Object> l = labels.get((Integer) id);
                if (l != null) {
                    list.add(map("id", l.get("id"), "name", l.get("name"), "pid", l.get("pid")));
                }
            }
            return map("lon", String.valueOf(c.get("lng")), "lat", String.valueOf(c.get("lat")), "city", c.get("city"),
                    "name", c.get("name"), "address", c.get("address"), "contact", c.get("contact"),
                    "contactPhone", c.get("phone"), "logo", c.get("logo"),
                    "img", new ArrayList<>((List<?>) c.getOrDefault("img", new ArrayList<>())), "labels", list);
        });
        s.route("v3/tag/companyLabels", r -> {
            State.User u = st.userByToken(r);
            List<Map<String, Object>> groups = new ArrayList<>();
            for (JsonElement g : labelGroups) {
                int gid = g.getAsJsonObject().get("id").getAsInt();
                List<Map<String, Object>> items = new ArrayList<>();
                for (Map<String, Object> l : labels.values()) {
                    if (gid == (Integer) l.get("pid") && (l.get("uid") == null || u.id.equals(l.get("uid")))) {
                        items.add(map("id", l.get("id"), "name", l.get("name"), "pid", gid));
                    }
                }
                // a group with no labels comes without its items, as the screen's null checks expect
                groups.add(map("id", gid, "name", g.getAsJsonObject().get("name").getAsString(),
                        "items", items.isEmpty() ? null : items));
            }
            return map("list", groups);
        });
        s.route("v3/tag/companyCustomLabel", r -> {
            State.User u = st.userByToken(r);
            String name = r.need("name").trim();
            for (Map<String, Object> l : labels.values()) {
                if (name.equals(l.get("name")) && (l.get("uid") == null || u.id.equals(l.get("uid")))) {
                    throw new Fail(20000, "标签已存在");
                }
            }
            int id = st.nextId();
            labels.put(id, map("id", id, "name", name, "pid", customGroup, "uid", u.id));
            return map("id", id, "name", name, "pid", customGroup);
        });
        s.route("v3/tag/rmCompanyCustomLabel", r -> {
            State.User u = st.userByToken(r);
            Map<String, Object> l = labels.get(r.intField("id", 0));
            if (l == null || !u.id.equals(l.get("uid"))) {
                throw new Fail(20000, "只能删除自己添加的标签");
            }
            labels.remove(l.get("id"));
            return map();
        });
        s.route("v3/user/companySettleIn", r -> {
            State.User u = st.userByToken(r);
            String name = r.need("name").trim();
            String contact = r.need("contact").trim();
            String phone = phone(r, "contact_phone");
            int pattern = r.intField("pattern", 0);
            if (pattern < 1 || pattern > 3) {
                throw new Fail(20000, "请选择入驻方式");
            }
            double lat = HomeEndpoints.num(r, "lat"), lng = HomeEndpoints.num(r, "lon");
            List<Integer> ids = new ArrayList<>();
            List<String> names = new ArrayList<>();
            for (String id : r.need("labelStr").split(",")) {
                Map<String, Object> l = labels.get(parse(id));
                if (l == null || l.get("uid") != null && !u.id.equals(l.get("uid"))) {
                    throw new Fail(20000, "经营范围不存在");
                }
                ids.add((Integer) l.get("id"));
                names.add((String) l.get("name"));
            }
            Map<String, Object> c = company(st, u.id);
            if (c == null) {
                c = map("id", st.nextId(), "uid", u.id);
                st.companies.add(c);
            }
            c.put("name", name);
            c.put("contact", contact);
            c.put("phone", phone);
            c.put("business", String.join("、", names));
            c.put("labels", ids);
            c.put("address", r.need("address"));
            c.put("city", r.field("city"));
            c.put("lat", lat);
            c.put("lng", lng);
            c.put("pattern", pattern);
            c.put("img", urls(r.field("img")));
            if (r.field("logo") != null) {
                c.put("logo", r.field("logo"));
            }
            return null;
        });

        // ---------- category tags ----------
        s.route("v3/tag/typeSecond", r -> {
            List<Map<String, Object>> menus = new ArrayList<>();
            for (JsonElement m : menus(r.intField("tid", 0))) {
                JsonObject o = m.getAsJsonObject();
                menus.add(map("id", o.get("id").getAsInt(), "title", o.get("title").getAsString()));
            }
            return map("info", map("child", menus));
        });
        s.route("v3/tag/typeThird", r -> {
            int menu = r.intField("tid", 0);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Tag t : tags.values()) {
                if (t.menuId == menu) {
                    list.add(map("id", t.id, "title", t.title, "type", t.kind, "career_code", t.careerCode,
                            "high", t.high));
                }
            }
            return map("info", map("children", list));
        });
        s.route("v3/tag/searchType", r -> {
            String q = r.need("title").trim();
            int type = r.intField("type", 1);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Tag t : tags.values()) {
                if (t.type == type && !q.isEmpty() && t.title.contains(q)) {
                    list.add(map("id", t.id, "pid", String.valueOf(t.menuId), "title", t.title, "type", t.kind,
                            "career_code", t.careerCode, "high", parse(t.high)));
                }
            }
            return list;
        });
        // the whole tree of a type: skill tags (1) as the menus' children, item tags (3) one level lower, as the
        // grandsons of one child per menu (ManageTagAdapter lists children for 1 and grandsons for 3)
        s.route("v3/tag/typeList", r -> {
            int type = r.intField("type", 1);
            List<Map<String, Object>> child = new ArrayList<>();
            for (JsonElement m : menus(type)) {
                int menu = m.getAsJsonObject().get("id").getAsInt();
                String title = m.getAsJsonObject().get("title").getAsString();
                List<Map<String, Object>> leaves = new ArrayList<>();
                for (Tag t : tags.values()) {
                    if (t.menuId == menu) {
                        leaves.add(map("id", t.id, "title", t.title, "grandson", new ArrayList<>()));
                    }
                }
                List<Map<String, Object>> children = leaves;
                if (type == 3) {
                    children = new ArrayList<>();
                    children.add(map("id", menu, "title", title, "grandson", leaves));
                }
                child.add(map("id", menu, "title", title, "children", children));
            }
            return map("child", child);
        });

        // ---------- the user's own tags ----------
        s.route("v3/tag/getSpeciality", r -> {
            State.User u = st.userByToken(r);
            List<Map<String, Object>> man = new ArrayList<>(), matter = new ArrayList<>(), img = new ArrayList<>();
            for (Map<String, Object> sp : st.specialities.getOrDefault(u.id, new ArrayList<>())) {
                Map<String, Object> m = map("id", sp.get("id"), "pid", sp.get("pid"), "title", sp.get("title"));
                if ((Integer) sp.get("type") == 1) {
                    man.add(m);
                    List<?> imgs = (List<?>) sp.get("imgs");
                    img.add(map("id", sp.get("id"), "title", sp.get("title"), "img", imgs.isEmpty() ? null : imgs.get(0),
                            "status", sp.get("status")));
                } else {
                    matter.add(m);
                }
            }
            return map("man", man, "matter", matter, "img", img);
        });
        // replaces the user's tags of one type by the chosen list (task: [{"id","pid","title"}])
        s.route("v3/tag/addSpeciality", r -> {
            State.User u = st.userByToken(r);
            int type = type(r);
            List<Map<String, Object>> task = json(r.need("task"), new TypeToken<List<Map<String, Object>>>() {
            });
            if (task.isEmpty()) {
                throw new Fail(20000, "请选择标签");
            }
            if (task.size() > 25) {
                throw new Fail(20000, "最多选择25个标签");
            }
            List<Map<String, Object>> mine = st.specialities.computeIfAbsent(u.id, k -> new ArrayList<>());
            List<Map<String, Object>> kept = new ArrayList<>();
            for (Map<String, Object> x : task) {
                Tag t = tag(x.get("id"), type);
                Map<String, Object> old = find(mine, t.id);
                kept.add(old != null ? old : speciality(t, new ArrayList<>()));
            }
            mine.removeIf(sp -> (Integer) sp.get("type") == type);
            mine.addAll(kept);
            return null;
        });
        // joins tags (matter: [{"tid","tname"}]) with certificate pictures (imgs: "" or a JSON array of base64)
        s.route("v3/tag/speciality", r -> {
            State.User u = st.userByToken(r);
            int type = type(r);
            List<Map<String, Object>> matter = json(r.need("matter"), new TypeToken<List<Map<String, Object>>>() {
            });
            if (matter.isEmpty()) {
                throw new Fail(20000, "标签不能为空");
            }
            List<Tag> chosen = new ArrayList<>();
            for (Map<String, Object> x : matter) {
                chosen.add(tag(x.get("tid"), type));
            }
            List<String> imgs = new ArrayList<>();
            String sent = r.field("imgs");
            if (sent != null && !sent.trim().isEmpty()) {
                for (String b64 : json(sent, new TypeToken<List<String>>() {
                })) {
                    imgs.add(picture(s, b64));
                }
            }
            List<Map<String, Object>> mine = st.specialities.computeIfAbsent(u.id, k -> new ArrayList<>());
            for (Tag t : chosen) {
                Map<String, Object> old = find(mine, t.id);
                if (old == null) {
                    mine.add(speciality(t, imgs));
                } else if (!imgs.isEmpty()) {
                    old.put("imgs", imgs);
                    old.put("status", 3);
                }
            }
            return null;
        });
        s.route("v3/tag/removeSpeciality", r -> {
            State.User u = st.userByToken(r);
            List<Map<String, Object>> mine = st.specialities.getOrDefault(u.id, new ArrayList<>());
            Map<String, Object> sp = find(mine, parse(r.need("sid")));
            if (sp == null) {
                throw new Fail(20000, "标签不存在");
            }
            mine.remove(sp);
            return null;
        });
        // a tag type the user asks the platform to add; it waits for review, so the lists don't change
        s.route("v3/tag/addType", r -> {
            State.User u = st.userByToken(r);
            String content = r.need("content").trim();
            int type = type(r);
            for (Tag t : tags.values()) {
                if (t.type == type && t.title.equals(content)) {
                    throw new Fail(20000, "该分类已存在");
                }
            }
            SUGGESTED.add(map("uid", u.id, "content", content, "type", type));
            return null;
        });
    }

    /** The menus of a tag type (empty for an unknown type). */
    private JsonArray menus(int type) {
        for (JsonElement t : types) {
            if (t.getAsJsonObject().get("id").getAsInt() == type) {
                return t.getAsJsonObject().getAsJsonArray("child");
            }
        }
        return new JsonArray();
    }

    /** The tag with this id (a number or its text), which must be of the type. */
    private Tag tag(Object id, int type) throws Fail {
        Tag t = id instanceof Number ? tags.get(((Number) id).intValue()) : tags.get(parse(String.valueOf(id)));
        if (t == null || t.type != type) {
            throw new Fail(20000, "标签不存在");
        }
        return t;
    }

    private static Map<String, Object> speciality(Tag t, List<String> imgs) {
        return map("id", t.id, "pid", String.valueOf(t.menuId), "title", t.title, "type", t.type,
                "imgs", imgs, "status", imgs.isEmpty() ? 0 : 3);
    }

    private static Map<String, Object> find(List<Map<String, Object>> mine, int id) {
        return mine.stream().filter(sp -> (Integer) sp.get("id") == id).findFirst().orElse(null);
    }

    private static Map<String, Object> company(State st, String uid) {
        return st.companies.stream().filter(c -> uid.equals(c.get("uid"))).findFirst().orElse(null);
    }

    /** "1" skill tags or "3" item tags. */
    private static int type(Req r) throws Fail {
        int type = r.intField("type", 0);
        if (type != 1 && type != 3) {
            throw new Fail(20000, "标签类型错误");
        }
        return type;
    }

    private static String phone(Req r, String field) throws Fail {
        String phone = r.need(field).trim();
        if (!phone.matches("1\\d{10}")) {
            throw new Fail(20000, "手机号格式不正确");
        }
        return phone;
    }

    private static int parse(String n) throws Fail {
        try {
            return Integer.parseInt(n.trim());
        } catch (NumberFormatException e) {
            throw new Fail(20000, "参数错误");
        }
    }

    private static <T> T json(String text, TypeToken<T> type) throws Fail {
        try {
            T v = GSON.fromJson(text, type.getType());
            if (v == null) {
                throw new Fail(20000, "参数错误");
            }
            return v;
        } catch (JsonParseException e) {
            throw new Fail(20000, "参数错误");
        }
    }

    /** A JSON array of picture URLs (e.g. the settle forms' "img"); absent or blank is none. */
    private static List<String> urls(String text) throws Fail {
        return text == null || text.trim().isEmpty() ? new ArrayList<>() : json(text, new TypeToken<List<String>>() {
        });
    }

    /** Stores a base64 picture (JPEG or PNG) and returns its URL. */
    private static String picture(StubServer s, String b64) throws Fail {
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(b64);
        } catch (IllegalArgumentException e) {
            throw new Fail(20000, "图片格式错误");
        }
        boolean jpeg = bytes.length > 2 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8;
        boolean png = bytes.length > 3 && bytes[0] == (byte) 0x89 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G';
        if (!jpeg && !png) {
            throw new Fail(20000, "图片格式错误");
        }
        try {
            Upload up = s.store(jpeg ? "certificate.jpg" : "certificate.png", bytes);
            return up.url;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
