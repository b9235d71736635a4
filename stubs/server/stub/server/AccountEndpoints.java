/*
 * Stands in for the app's backend, which can't be had: the account. WeChat sign-in and binding a phone to a WeChat
 * account, the first-login role choice, certificate pictures of skill tags, real-name and company certification
 * (reviewed only by test code), the account fields of the profile, a user's public page and the evaluations they
 * received, the credit score and the daily share, editing the profile, changing the phone, unbinding WeChat and
 * Alipay (MoneyEndpoints binds them), the payment password, order-taking distance, feedback and the notification
 * sounds.
 */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import stub.server.StubServer.Fail;

import static stub.server.HomeEndpoints.map;

public final class AccountEndpoints {

    /** Feedback users sent (v3/user/opinion), oldest first: uid, idea, time. */
    public static final List<Map<String, Object>> FEEDBACK = new ArrayList<>();

    private AccountEndpoints() {
    }

    static void register(StubServer s, State st) {
        List<Map<String, Object>> sounds = new ArrayList<>();
        String[] names = {"叮咚", "清脆铃声"};
        for (int i = 0; i < names.length; i++) {
            sounds.add(map("id", i + 1, "title", names[i], "musicUrl", store(s, "sound" + (i + 1) + ".wav",
                    tone(660 + 220 * i))));
        }

        // ---------- WeChat sign-in ----------
        s.route("v3/user/authLogin", r -> {
            State.User u = byUnionid(st, r.need("unionid"));
            // no account bound to this WeChat yet: the app asks for a phone to bind (uid null)
            return u == null ? map("uid", null, "token", null, "is_choice", null) : UserEndpoints.login(st, u);
        });
        s.route("v3/user/bindingPhone", r -> {
            String phone = r.need("phone");
            String unionid = r.need("unionid");
            checkCode(st, phone, r.need("code"));
            State.User u = byPhone(st, phone);
            if (u != null && u.wechatUnionid != null && !u.wechatUnionid.equals(unionid)) {
                throw new Fail(20000, "该手机号已绑定其他微信");
            }
            if (byUnionid(st, unionid) != null && byUnionid(st, unionid) != u) {
                throw new Fail(20000, "该微信已绑定其他手机号");
            }
            st.smsCodes.remove(phone);
            if (u == null) {
                u = st.addUser(phone);
                u.nickname = r.field("nickname") != null ? r.field("nickname") : u.nickname;
                u.avatar = r.field("headimgurl") == null || r.field("headimgurl").isEmpty() ? null : r.field("headimgurl");
            }
            u.wechatUnionid = unionid;
            return UserEndpoints.login(st, u);
        });
        s.route("v3/user/updateChoice", r -> {
            State.User u = st.userByToken(r);
            u.role = u.role == null ? "chosen" : u.role;
            return null;
        });

        // ---------- certification ----------
        s.route("v3/tag/certificate", r -> {
            State.User u = st.userByToken(r);
            JsonElement imgs = parse(r.need("imgs"));
            if (!imgs.isJsonArray() || imgs.getAsJsonArray().size() == 0) {
                throw new Fail(20000, "请上传证书");
            }
            for (JsonElement e : imgs.getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                Map<String, Object> tag = null;
                for (Map<String, Object> sp : st.specialities.getOrDefault(u.id, Collections.emptyList())) {
                    tag = sp.get("id").equals(o.get("id").getAsInt()) && (Integer) sp.get("type") == 1 ? sp : tag;
                }
                if (tag == null) {
                    throw new Fail(20000, "没有该技能标签");
                }
                tag.put("imgs", new ArrayList<>(Collections.singletonList(image(s, o.get("img").getAsString()))));
                tag.put("status", 3);
            }
            return null;
        });
        s.route("v3/user/certification", r -> {
            State.User u = st.userByToken(r);
            if ("1".equals(u.certification) || "2".equals(u.certification)) {
                throw new Fail(20000, "1".equals(u.certification) ? "您已通过实名认证" : "实名认证审核中");
            }
            String name = r.need("real_name").trim();
            String card = r.need("identity_card").trim().toUpperCase();
            if (!card.matches("\\d{15}|\\d{17}[\\dX]")) {
                throw new Fail(20000, "身份证号码格式不正确");
            }
            u.idFront = image(s, r.need("take_one"));
            u.idBack = image(s, r.need("take_four"));
            u.realName = name;
            u.idCard = card;
            u.certification = "2";
            return null;
        });
        s.route("v3/discover/getCompany", r -> {
            Map<String, Object> c = company(st, st.userByToken(r));
            if (c == null) {
                return map(); // no company yet: the app offers to start certification
            }
            Map<String, Object> m = map("id", String.valueOf(c.get("id")), "company", c.get("name"),
                    "nickname", c.get("nickname"), "linkman", c.get("contact"), "phone", c.get("phone"),
                    "tel", c.get("tel"), "qq", c.get("qq"), "location1", c.get("location1"),
                    "location2", c.get("location2"), "locationLon", str(c.get("lng")),
                    "locationLat", str(c.get("lat")), "idcard", c.get("idcard"), "licence", c.get("licence"));
            m.put("type", c.get("tags") == null ? new ArrayList<>() : c.get("tags"));
            return m;
        });
        s.route("v3/discover/attestCompany", r -> {
            State.User u = st.userByToken(r);
            String name = r.need("name").trim();
            String contact = r.need("linkman").trim();
            String location1 = r.need("location1"), location2 = r.need("location2");
            JsonElement type = parse(r.need("type"));
            if (!type.isJsonArray() || type.getAsJsonArray().size() == 0) {
                throw new Fail(20000, "请选择企业业务");
            }
            if (r.field("licence") == null || r.field("licence").isEmpty()) {
                throw new Fail(20000, "请上传营业执照");
            }
            if (r.field("idcard") == null || r.field("idcard").isEmpty()) {
                throw new Fail(20000, "请上传法人身份证");
            }
            Map<String, Object> c = company(st, u);
            if (c == null) {
                c = map("id", st.nextId(), "uid", u.id, "labels", new ArrayList<>());
                st.companies.add(c);
            }
            List<Map<String, Object>> tags = new ArrayList<>();
            List<String> titles = new ArrayList<>();
            for (JsonElement e : type.getAsJsonArray()) {
                JsonObject t = e.getAsJsonObject();
                tags.add(map("id", t.get("id").getAsInt(), "pid", t.has("pid") ? t.get("pid").getAsString() : "",
                        "title", t.get("title").getAsString()));
                titles.add(t.get("title").getAsString());
            }
            c.put("name", name);
            c.put("contact", contact);
            c.put("phone", r.field("phone") == null || r.field("phone").isEmpty() ? u.phone : r.field("phone"));
            c.put("nickname", r.field("nickname"));
            c.put("tel", r.field("tel"));
            c.put("qq", r.field("qq"));
            c.put("location1", location1);
            c.put("location2", location2);
            c.put("address", location1 + location2);
            c.put("lat", HomeEndpoints.num(r, "locationLat"));
            c.put("lng", HomeEndpoints.num(r, "locationLon"));
            c.put("tags", tags);
            c.put("business", String.join("、", titles));
            c.put("licence", image(s, r.field("licence")));
            c.put("idcard", image(s, r.field("idcard")));
            c.put("attest", "2"); // under review
            return null;
        });

        // ---------- a user's page, evaluations, credit ----------
        s.route("v4/user/newInfo", r -> {
            State.User me = r.field("token") == null ? null : st.userByToken(r);
            State.User u = st.users.get(r.need("targetUid"));
            if (u == null) {
                throw new Fail(20000, "用户不存在");
            }
            State.Figures f = st.figures(u);
            List<Map<String, Object>> business = new ArrayList<>();
            if (u.majorBusiness != null && tagTitle(st, u.majorBusiness) != null) {
                business.add(map("title", tagTitle(st, u.majorBusiness)));
            }
            List<String> imgs = new ArrayList<>();
            for (Map<String, Object> sp : st.specialities.getOrDefault(u.id, Collections.emptyList())) {
                if ((Integer) sp.get("type") == 1) {
                    business.add(map("title", sp.get("title")));
                    if (Integer.valueOf(2).equals(sp.get("status"))) {
                        imgs.addAll(strings(sp.get("imgs")));
                    }
                }
            }
            boolean friend = me != null && st.friends.getOrDefault(me.id, Collections.emptySet()).contains(u.id);
            Map<String, Object> user = map("nickname", u.nickname, "userphoto", u.avatar, "phone", u.phone,
                    "medal_level", String.valueOf(f.level), "star", f.star, "credit", f.credit,
                    "sendOrder", String.valueOf(f.sent), "alternative", String.valueOf(f.taken),
                    "locationdesc", u.address, "evaluate_num", String.valueOf(evaluations(st, u.id).size()),
                    "friend", friend ? 1 : 0, "card", null, "major_business", business, "imgs", imgs);
            Map<String, Object> c = company(st, u);
            Map<String, Object> company = c == null ? null : map("com_name", c.get("name"), "com_logo", c.get("logo"),
                    "credit_com", 0, "sj_label", 0, "com_address", c.get("address"), "com_linkman", c.get("contact"),
                    "com_business", c.get("business"), "com_phone", c.get("phone"),
                    "com_imgs", strings(c.get("img")));
            return map("user", user, "company", company);
        });
        s.route("v4/user/evallist", r -> {
            State.User me = r.field("token") == null ? null : st.userByToken(r);
            String target = r.field("targetUid") != null ? r.field("targetUid") : me == null ? null : me.id;
            int page = Math.max(1, r.intField("page", 1)), size = Math.max(1, r.intField("size", 10));
            List<Map<String, Object>> all = evaluations(st, target);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> e : all.subList(Math.min(all.size(), (page - 1) * size),
                    Math.min(all.size(), page * size))) {
                State.User from = st.users.get((String) e.get("from"));
                Map<String, Object> c = from == null ? null : company(st, from);
                State.Figures f = from == null ? new State.Figures() : st.figures(from);
                List<Map<String, Object>> tags = new ArrayList<>();
                for (String t : strings(e.get("tags"))) {
                    tags.add(map("tag", t));
                }
                Map<String, Object> m = map("anonymous", Boolean.TRUE.equals(e.get("anonymous")) ? 1 : 0,
                        "nickname", from == null ? null : from.nickname, "userphoto", from == null ? null : from.avatar,
                        "company", c == null ? null : c.get("name"), "com_logo", c == null ? null : c.get("logo"),
                        "credit_com", 0, "sj_label", 0, "medal_level", f.level, "sendOrder", String.valueOf(f.sent),
                        "alternative", String.valueOf(f.taken),
                        "star", String.valueOf(e.get("star")), "text", e.get("text") == null ? "" : e.get("text"),
                        "created_at", e.get("time") != null ? e.get("time") : "", "tag", tags);
                m.put("img", strings(e.get("img")));
                list.add(m);
            }
            return list;
        });
        s.route("v3/user/myCredit", r -> {
            State.User u = st.userByToken(r);
            Map<String, Object> c = company(st, u);
            boolean ordered = st.orders.stream().anyMatch(o -> u.id.equals(o.get("uid")) || u.id.equals(o.get("takerUid")));
            Map<String, Object> m = map("remark", u.credit >= 100 ? "信用良好" : "信用一般", "credit", (double) u.credit,
                    "percent", Math.min(99, u.credit - 40) + "%", "Certification", u.certification,
                    "company", c == null || c.get("attest") == null ? "0" : c.get("attest"),
                    "isvip", u.isVip() ? "1" : "0", "firstOrder", ordered ? "1" : "0");
            m.put("share", today().equals(u.sharedOn) ? "1" : "0");
            return m;
        });
        s.route("v3/home/getShare", r -> map("storyurl", s.url() + "share/app.html", "title", "邀请你一起来接单",
                "introduce", "广告人都在用的日常工具及业务系统"));
        s.route("v3/user/share", r -> {
            State.User u = st.userByToken(r);
            if (!today().equals(u.sharedOn)) {
                u.sharedOn = today();
                u.credit++;
            }
            return null;
        });

        // ---------- profile, phone, bindings, payment password ----------
        s.route("v3/user/updateUserInfo", r -> {
            State.User u = st.userByToken(r);
            String nickname = r.need("nickname").trim();
            String sex = r.need("sex");
            if (!sex.equals("男") && !sex.equals("女")) {
                throw new Fail(20000, "性别不正确");
            }
            if (!r.need("birthday").matches("\\d{4}-\\d{1,2}")) {
                throw new Fail(20000, "出生年月不正确");
            }
            if (r.field("major_business") != null && tagTitle(st, r.field("major_business")) == null) {
                throw new Fail(20000, "主营业务不存在");
            }
            u.nickname = nickname;
            u.sex = sex;
            u.birthday = r.field("birthday");
            u.workAge = r.need("work_age");
            u.averagePayment = r.need("average_payment");
            u.majorBusiness = r.field("major_business");
            if (r.field("userphoto") != null && !r.field("userphoto").isEmpty()) {
                u.avatar = image(s, r.field("userphoto"));
            }
            return map("nickname", u.nickname, "userphoto", u.avatar, "birthday", u.birthday, "workAge", u.workAge,
                    "sex", u.sex, "averagePayment", u.averagePayment, "majorBusiness", u.majorBusiness);
        });
        s.route("v3/user/editUserPhone", r -> {
            State.User u = st.userByToken(r);
            String phone = r.need("phone");
            if (phone.equals(u.phone)) {
                throw new Fail(20000, "新手机号与原手机号相同");
            }
            if (byPhone(st, phone) != null) {
                throw new Fail(20000, "该手机号已注册");
            }
            checkCode(st, phone, r.need("code"));
            st.smsCodes.remove(phone);
            u.phone = phone;
            return null;
        });
        s.route("v3/user/unbindWechat", r -> {
            State.User u = st.userByToken(r);
            if (u.wechatUnionid == null) {
                throw new Fail(20000, "未绑定微信");
            }
            u.wechatUnionid = null;
            return null;
        });
        s.route("v3/user/unbindAlipay", r -> {
            State.User u = st.userByToken(r);
            if (u.alipayUserId == null) {
                throw new Fail(20000, "未绑定支付宝");
            }
            u.alipayUserId = null;
            return null;
        });
        s.route("v3/user/paymentCode", r -> {
            State.User u = st.userByToken(r);
            String password = r.need("password");
            if (!password.matches("\\d{6}")) {
                throw new Fail(20000, "支付密码为6位数字");
            }
            checkCode(st, u.phone, r.need("code"));
            st.smsCodes.remove(u.phone);
            u.payPassword = password;
            return null;
        });

        // ---------- settings ----------
        s.route("v3/user/editDistance", r -> {
            State.User u = st.userByToken(r);
            int km = r.intField("distance", -1);
            if (km < 1 || km > 500) {
                throw new Fail(20000, "接单距离需在1到500公里之间");
            }
            u.distance = String.valueOf(km);
            return null;
        });
        s.route("v3/user/opinion", r -> {
            State.User u = st.userByToken(r);
            String idea = r.need("idea").trim();
            if (idea.length() < 5) {
                throw new Fail(20000, "最少输入五个字符");
            }
            FEEDBACK.add(map("uid", u.id, "idea", idea, "time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())));
            return null;
        });
        s.route("v3/user/appMusic", r -> map("list", new ArrayList<>(sounds)));
    }

    /** The account fields of v3/user/userInfo (UserEndpoints.profile). */
    static void profile(State st, State.User u, Map<String, Object> m) {
        m.put("sex", u.sex);
        m.put("birthday", u.birthday);
        m.put("work_age", u.workAge);
        m.put("average_payment", u.averagePayment);
        m.put("major_business", u.majorBusiness);
        m.put("distance", u.distance);
        m.put("userid", u.wechatUnionid);
        m.put("alipay_user_id", u.alipayUserId);
        State.Figures f = st.figures(u);
        m.put("star", f.star);
        Map<String, Object> c = company(st, u);
        m.put("companyInfo", c == null ? null : map("name", c.get("name"), "logo", c.get("logo"),
                "isGoodFaith", f.goodFaith, "isTenBest", f.tenBest));
    }

    private static State.User byPhone(State st, String phone) {
        return st.users.values().stream().filter(x -> phone.equals(x.phone)).findFirst().orElse(null);
    }

    private static State.User byUnionid(State st, String unionid) {
        return st.users.values().stream().filter(x -> unionid.equals(x.wechatUnionid)).findFirst().orElse(null);
    }

    private static void checkCode(State st, String phone, String code) throws Fail {
        if (!code.equals(st.smsCodes.get(phone))) {
            throw new Fail(20000, "验证码错误");
        }
    }

    /** The company the user owns, or null. */
    private static Map<String, Object> company(State st, State.User u) {
        return st.companies.stream().filter(c -> u.id.equals(c.get("uid"))).findFirst().orElse(null);
    }

    /** The evaluations other users gave the user in finished orders (OrderEndpoints), newest first. */
    private static List<Map<String, Object>> evaluations(State st, String uid) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> o : st.orders) {
            for (Map<String, Object> e : OrderEndpoints.peek(o, "evaluations")) {
                if (uid != null && uid.equals(e.get("to"))) {
                    list.add(0, e);
                }
            }
        }
        return list;
    }

    /** The title of a skill or item tag of categories.json by its id, or null. */
    private static String tagTitle(State st, String id) {
        for (JsonElement t : st.categories.getAsJsonObject().getAsJsonArray("types")) {
            for (JsonElement c : t.getAsJsonObject().getAsJsonArray("child")) {
                for (JsonElement e : c.getAsJsonObject().getAsJsonArray("children")) {
                    if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                        return e.getAsJsonObject().get("title").getAsString();
                    }
                }
            }
        }
        return null;
    }

    /** A picture the app sent: a URL stays as it is, Base64 text is stored and served back; its URL. */
    private static String image(StubServer s, String data) throws Fail {
        if (data.startsWith("http")) {
            return data;
        }
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(data.replaceFirst("^data:[^,]*,", ""));
        } catch (IllegalArgumentException e) {
            throw new Fail(20000, "图片格式不正确");
        }
        if (bytes.length == 0) {
            throw new Fail(20000, "图片格式不正确");
        }
        return store(s, "img.jpg", bytes);
    }

    private static String store(StubServer s, String name, byte[] bytes) {
        try {
            return s.store(name, bytes).url;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Half a second of a sine tone as a 16-bit mono WAV file. */
    private static byte[] tone(int hz) {
        int rate = 8000, n = rate / 2;
        ByteBuffer b = ByteBuffer.allocate(44 + n * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + n * 2).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(n * 2);
        for (int i = 0; i < n; i++) {
            b.putShort((short) (Math.sin(2 * Math.PI * hz * i / rate) * 8000));
        }
        return b.array();
    }

    private static JsonElement parse(String json) throws Fail {
        try {
            return JsonParser.parseString(json);
        } catch (RuntimeException e) {
            throw new Fail(20000, "参数格式不正确");
        }
    }

    @SuppressWarnings("unchecked")
    private static List<String> strings(Object o) {
        return o instanceof List ? new ArrayList<>((List<String>) o) : new ArrayList<>();
    }

    private static String str(Object o) {
        return o == null ? null : String.valueOf(o);
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
