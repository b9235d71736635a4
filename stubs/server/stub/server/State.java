/*
 * Stands in for the app's backend, which can't be had: the backend's state, kept in memory. Endpoint classes
 * fill the public maps; seed data comes from stubs/server/data/*.json (system property ggr.stub.data overrides
 * the folder; people.json's companies and workers become users). Handlers run one at a time (StubServer locks
 * this object), so plain collections are enough.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public class State {

    public static class User {
        public String id;
        public String phone;
        public String token;
        public String nickname;
        public String avatar;
        /** Money the server holds for the user, in yuan; a new user holds none. */
        public double balance;
        /** The role chosen at the first sign-in; null until then. */
        public String role;
        /** An agent (代理) of the platform: may close discovery posts and use the agent back office. */
        public boolean agent;
        /** Profile (v3/user/updateUserInfo), as UserBean names them; null until set. majorBusiness: a tag id. */
        public String sex, birthday, workAge, averagePayment, majorBusiness;
        /** Order-taking distance in km (v3/user/editDistance). */
        public String distance = "50";
        /** Real-name certification: "0" none, "2" under review, "1" passed, "3" refused (only test code reviews);
         *  the name, ID number and the two ID photo URLs sent with it. */
        public String certification = "0", realName, idCard, idFront, idBack;
        /** Credit score (the first share of a day adds one); the last day shared ("yyyy-MM-dd"). */
        public int credit = 100;
        public String sharedOn;
        /** Last position the app reported (v3/user/updateLocation; seed people: their place); null until then. */
        public Double lat, lng;
        public String province, city, district, address;
        /** JPush registration id of the user's install (v3/user/bindRegistrationID). */
        public String registrationId;
        /** Whether new-order pushes reach the user (v3/user/setOrderTaking); on until turned off. */
        public boolean orderTaking = true;
        /** Payment password (6 digits, v3/user/paymentCode); null until set. Checked by checkPayPassword. */
        public String payPassword;
        /** Advertising coins the user holds (100 coins make 1 yuan). */
        public int coins;
        /** Bound Alipay user id and WeChat unionid (withdrawals go to them); null while unbound. */
        public String alipayUserId, wechatUnionid;
        /** Integrity deposit (保障金) the user has paid in, in yuan. */
        public double deposit;
        /** Last day of the VIP membership ("yyyy-MM-dd"); null when never a member. See isVip(). */
        public String vipUntil;
        /** Who invited the user (sign-up through their promotion QR code) and when; null when nobody. */
        public String inviterId, invitedAt;

        /** A member until the end of vipUntil. */
        public boolean isVip() {
            return vipUntil != null && vipUntil.compareTo(new SimpleDateFormat("yyyy-MM-dd").format(new Date())) >= 0;
        }
    }

    /**
     * A WeChat/Alipay payment the server created. Payments are billing: they stay unpaid, and only test code
     * may call markPaid, which runs the payment's effect once.
     */
    public static class Payment {
        public String tradeNo, uid, title, paytype;
        public double amount;
        public boolean paid;
        Runnable onPaid;
    }

    /* Payment helpers shared by every area (use these, add no others):
     *   createPayment(u, title, amount, paytype, onPaid) -> PayBean map {alipay, wechat}; the payment stays unpaid
     *   markPaid(tradeNo)            test code only: marks it paid and runs onPaid (lastPayment(u) finds it)
     *   checkPayPassword(u, pwd)     Fail 20000 unless the payment password is set and matches
     *   moveBalance(u, amount, tname) adds (negative: takes) money with a wallet record; Fail on too little
     *   payFromBalance(u, pwd, amount, tname) = checkPayPassword + moveBalance(u, -amount, tname)
     *   record(u, kind, tname, signedAmount, wid) a wallet/coin record without moving money */

    /** WeChat/Alipay payments by trade number. */
    public final Map<String, Payment> payments = new LinkedHashMap<>();
    /** Red-packet promotions by owner id: id (int), open ("1"/"0"), cost (double, paid out), remain (double), form
     *  ("1" fixed / "2" random), quota, rand_min, rand_max (double), city (String), claims (List of Map: uid,
     *  money (double), created_at). A claim takes money from remain into cost and adds a claims entry. */
    public final Map<String, Map<String, Object>> redPackets = new LinkedHashMap<>();
    /** Wallet (kind "0") and advertising-coin (kind "1") records, oldest first: uid, kind, tname, type ("1" in,
     *  "0" out), amount (String, 2 decimals), created_at ("yyyy-MM-dd HH:mm"), wid (int withdrawal id, 0 if none). */
    public final List<Map<String, Object>> records = new ArrayList<>();

    /** Users by id. */
    public final Map<String, User> users = new LinkedHashMap<>();
    /** Token → user id. */
    public final Map<String, String> tokens = new HashMap<>();
    /** Phone → the last SMS code made for it. */
    public final Map<String, String> smsCodes = new HashMap<>();

    /** Seed data (stubs/server/data): cities.json, categories.json, config.json. */
    public final JsonElement cities;
    public final JsonElement categories;
    public final JsonElement config;

    /** Orders: id (int), uid (publisher), orderType (int 1 workers, 3 needs), status ("0" open, "2" taken,
     *  "4" under way, "6" completion asked, "7" completed, "8" cancelled), paid (boolean; unpaid ones are not
     *  listed), type (task title), amount, days, workerLevel (int), totalMoney, tipMoney, payType, startTime,
     *  publishTime, location, province, city, district, targetUid, takerUid (String; the last two null when none),
     *  lat, lng (double), img (List of URLs). */
    public final List<Map<String, Object>> orders = new ArrayList<>();
    /** Discovery posts: id (int), uid, information, img (JSON array text), time ("yyyy-MM-dd HH:mm"), province
     *  (String), stick (int, 1 pinned), views (int), zanUids (Set of user ids who liked it); optional: city, type
     *  (String), comments (List of Map: id (int), uid, content, time), complaints (Set of user ids who reported it),
     *  closed (Boolean; an agent closed it, so it is no longer listed). */
    public final List<Map<String, Object>> posts = new ArrayList<>();
    /** Companies: id (int), uid (owner), name, phone, business, address, province, city, district (String), lat, lng
     *  (double), labels (List of companyLabels item ids). Seeded from people.json. Settled in (JoinEndpoints): also
     *  contact, logo (String), pattern (int 1..3), img (List of URLs). */
    public final List<Map<String, Object>> companies = new ArrayList<>();
    /** Settled workers by user id: name, typeStr (trade), address (String); position on the User. Seeded. Settled in
     *  (JoinEndpoints): also sex (int), certNo, phone, avatar (String), types (List of tag ids), img (List of URLs). */
    public final Map<String, Map<String, Object>> workers = new LinkedHashMap<>();
    /** Tags users joined (v3/tag/speciality, addSpeciality): user id → records with id (tag id, int), pid (menu id,
     *  String), title, type (int 1 skill, 3 item), imgs (List of certificate picture URLs), status (int: 0 none sent,
     *  1 refused, 2 passed, 3 under review). */
    public final Map<String, List<Map<String, Object>>> specialities = new HashMap<>();
    /** Pushes the server sent through JPush, oldest first: uid, registrationId (the user's install then), message
     *  (the custom message's JSON text, as service.MyReceiver reads EXTRA_MESSAGE). Tests deliver them. */
    public final List<Map<String, Object>> pushes = new ArrayList<>();
    /** Friends: user id → ids of the users the user added as friends (v3/friend/addFriend; one way: the other
     *  side sees the adder among its new friends until it adds them back). */
    public final Map<String, Set<String>> friends = new HashMap<>();
    /** Insurance orders bought from the Mine tab (MoneyEndpoints): id (int), uid, order_number, insu_start_at,
     *  insu_end_at ("yyyy-MM-dd HH:mm"), work_type, quantity (String), insu_solution, insurance (total), paid
     *  (boolean), highEnable, highAltitude, employees (List of Map: name, phone, certNo). */
    public final List<Map<String, Object>> insuOrders = new ArrayList<>();

    /** A user's figures as every card and profile shows them, all from what happened (see figures()). */
    public static class Figures {
        /** Average of the stars received in evaluations, "5.0" with none; credit as stored. */
        public String star, credit;
        /** Paid orders published, orders taken; medal level 1 diamond .. 4 bronze by orders completed as either
         *  party (config.json medalLevels), 0 none; goodFaith 1 with a deposit paid; tenBest 1 when among the ten
         *  users with the most completed orders. */
        public int sent, taken, level, goodFaith, tenBest;
    }

    private int seq = 1000;
    private final Random random = new Random();

    State() throws IOException {
        File dir = new File(System.getProperty("ggr.stub.data", "stubs/server/data"));
        cities = load(dir, "cities.json");
        categories = load(dir, "categories.json");
        config = load(dir, "config.json");
        JsonObject people = load(dir, "people.json").getAsJsonObject();
        for (JsonElement e : people.getAsJsonArray("companies")) {
            JsonObject o = e.getAsJsonObject();
            User u = seedUser(o);
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("id", nextId());
            c.put("uid", u.id);
            for (String k : new String[]{"name", "phone", "business", "address", "province", "city", "district"}) {
                c.put(k, o.get(k).getAsString());
            }
            c.put("lat", u.lat);
            c.put("lng", u.lng);
            List<Integer> labels = new ArrayList<>();
            o.getAsJsonArray("labels").forEach(l -> labels.add(l.getAsInt()));
            c.put("labels", labels);
            companies.add(c);
        }
        for (JsonElement e : people.getAsJsonArray("workers")) {
            JsonObject o = e.getAsJsonObject();
            User u = seedUser(o);
            Map<String, Object> w = new LinkedHashMap<>();
            w.put("name", u.nickname);
            w.put("typeStr", o.get("typeStr").getAsString());
            w.put("address", u.address);
            workers.put(u.id, w);
        }
    }

    /** A seed person of people.json as a user placed at the record's position. */
    private User seedUser(JsonObject o) {
        User u = addUser(o.get("phone").getAsString());
        u.nickname = o.get("name").getAsString();
        u.lat = o.get("lat").getAsDouble();
        u.lng = o.get("lng").getAsDouble();
        u.province = o.get("province").getAsString();
        u.city = o.get("city").getAsString();
        u.district = o.get("district").getAsString();
        u.address = o.get("address").getAsString();
        return u;
    }

    /** Great-circle (haversine) distance in km. */
    public static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371.0088 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    private static JsonElement load(File dir, String name) throws IOException {
        byte[] bytes = Files.readAllBytes(new File(dir, name).toPath());
        return JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
    }

    /** Next id of a sequence shared by all kinds of records. */
    public synchronized int nextId() {
        return ++seq;
    }

    /** A new user with a fresh id and token. */
    public synchronized User addUser(String phone) {
        User u = new User();
        u.id = String.valueOf(nextId());
        u.phone = phone;
        u.token = UUID.randomUUID().toString().replace("-", "");
        u.nickname = phone == null ? "用户" + u.id : "用户" + phone.substring(Math.max(0, phone.length() - 4));
        users.put(u.id, u);
        tokens.put(u.token, u.id);
        return u;
    }

    /** The user whose token the request carries; code 30004 (session ended) when it is blank or unknown. */
    public synchronized User userByToken(StubServer.Req r) throws StubServer.Fail {
        String token = r.field("token");
        String id = token == null ? null : tokens.get(token);
        User u = id == null ? null : users.get(id);
        if (u == null) {
            throw new StubServer.Fail(30004, "登录已过期，请重新登录");
        }
        return u;
    }

    /** Makes, keeps and logs a random 6-digit SMS code for the phone. */
    public synchronized String makeSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.err.println("stub server: SMS code for " + phone + " is " + code);
        return code;
    }

    /** A pending payment; answers the PayBean the app reads: alipay (order string), wechat (JSON request). */
    public synchronized Map<String, Object> createPayment(User u, String title, double amount, String paytype,
                                                          Runnable onPaid) throws StubServer.Fail {
        if (!(amount > 0)) {
            throw new StubServer.Fail(20000, "金额不正确");
        }
        Payment p = new Payment();
        p.tradeNo = "T" + nextId() + random.nextInt(1000);
        p.uid = u.id;
        p.title = title;
        p.amount = round(amount);
        p.paytype = paytype;
        p.onPaid = onPaid;
        payments.put(p.tradeNo, p);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("alipay", "out_trade_no=" + p.tradeNo + "&total_amount=" + money(p.amount) + "&subject=" + title);
        m.put("wechat", "{\"appid\":\"wx-stub\",\"partnerid\":\"stub\",\"prepayid\":\"" + p.tradeNo
                + "\",\"noncestr\":\"" + UUID.randomUUID().toString().replace("-", "") + "\",\"timestamp\":\""
                + System.currentTimeMillis() / 1000 + "\",\"sign\":\"stub\"}");
        return m;
    }

    /** Test code only: the payment is paid and its effect runs (once). */
    public synchronized void markPaid(String tradeNo) {
        Payment p = payments.get(tradeNo);
        if (p != null && !p.paid) {
            p.paid = true;
            p.onPaid.run();
        }
    }

    /** The user's newest payment, or null. */
    public synchronized Payment lastPayment(User u) {
        Payment last = null;
        for (Payment p : payments.values()) {
            last = u.id.equals(p.uid) ? p : last;
        }
        return last;
    }

    public void checkPayPassword(User u, String password) throws StubServer.Fail {
        if (u.payPassword == null) {
            throw new StubServer.Fail(20000, "请先设置支付密码");
        }
        if (!u.payPassword.equals(password)) {
            throw new StubServer.Fail(20000, "支付密码错误");
        }
    }

    public synchronized void moveBalance(User u, double amount, String tname) throws StubServer.Fail {
        amount = round(amount);
        if (u.balance + amount < -0.001) {
            throw new StubServer.Fail(20000, "余额不足");
        }
        u.balance = round(u.balance + amount);
        record(u, "0", tname, amount, 0);
    }

    public void payFromBalance(User u, String password, double amount, String tname) throws StubServer.Fail {
        checkPayPassword(u, password);
        moveBalance(u, -amount, tname);
    }

    /** Adds a wallet ("0") or coin ("1") record of a signed amount; returns it. */
    public synchronized Map<String, Object> record(User u, String kind, String tname, double amount, int wid) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", u.id);
        m.put("kind", kind);
        m.put("tname", tname);
        m.put("type", amount < 0 ? "0" : "1");
        m.put("amount", money(Math.abs(amount)));
        m.put("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        m.put("wid", wid);
        records.add(m);
        return m;
    }

    public static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** Money as the app shows it: "12.50". */
    public static String money(double v) {
        return String.format("%.2f", v);
    }

    /** Sends a JPush custom message to the user's install (kept in pushes); none when no install is bound. */
    public synchronized void push(User to, String messageJson) {
        if (to.registrationId != null) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("uid", to.id);
            m.put("registrationId", to.registrationId);
            m.put("message", messageJson);
            pushes.add(m);
        }
    }

    /** The one place the user's star, credit, order counts, medal level and badges are computed. */
    public synchronized Figures figures(User u) {
        Figures f = new Figures();
        double stars = 0;
        int rated = 0;
        Map<String, Integer> done = new HashMap<>();
        for (Map<String, Object> o : orders) {
            f.sent += u.id.equals(o.get("uid")) && !Boolean.FALSE.equals(o.get("paid")) ? 1 : 0;
            f.taken += u.id.equals(o.get("takerUid")) ? 1 : 0;
            if ("7".equals(o.get("status"))) {
                done.merge((String) o.get("uid"), 1, Integer::sum);
                done.merge((String) o.get("takerUid"), 1, Integer::sum);
            }
            Object evaluations = o.get("evaluations");
            for (Object e : evaluations == null ? new ArrayList<>() : (List<?>) evaluations) {
                if (u.id.equals(((Map<?, ?>) e).get("to"))) {
                    stars += ((Number) ((Map<?, ?>) e).get("star")).doubleValue();
                    rated++;
                }
            }
        }
        f.star = String.format("%.1f", rated == 0 ? 5.0 : stars / rated);
        f.credit = String.valueOf(u.credit);
        int mine = done.getOrDefault(u.id, 0);
        JsonArray levels = config.getAsJsonObject().getAsJsonArray("medalLevels");
        for (int i = levels.size() - 1; i >= 0; i--) {
            f.level = mine >= levels.get(i).getAsInt() ? i + 1 : f.level;
        }
        f.goodFaith = u.deposit > 0 ? 1 : 0;
        f.tenBest = mine > 0 && done.values().stream().filter(n -> n > mine).count() < 10 ? 1 : 0;
        return f;
    }

    /** The last code the server made for the phone (null if none). */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }
}
