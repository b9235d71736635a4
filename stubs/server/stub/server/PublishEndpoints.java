/*
 * Stands in for the app's backend, which can't be had: publishing orders. The price and insurance of a job type
 * (categories.json leaves, config.json insuSchemes), a find-workers order (v3/order/publish: the server works out
 * the total from the level's price, the insurance scheme, the tip and the urgent fee, and takes it from the balance
 * with the payment password, or makes an unpaid WeChat/Alipay payment whose markPaid opens the order, or takes
 * nothing for an offline order), a needs order, a goods order and the form of an earlier order to publish again, and
 * the new-order pushes to the users around the order who take orders (v3/order/notifyUsers; kept in State.pushes;
 * OrderEndpoints sends the order's later events in the same form).
 * Orders go in State.orders with its keys, plus typeId, insuScheme, contactName, contactPhone, endTime and goods
 * (the goods order's items: name, id, amount).
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stub.server.StubServer.Fail;
import stub.server.StubServer.Req;

import static stub.server.HomeEndpoints.map;
import static stub.server.HomeEndpoints.num;

final class PublishEndpoints {

    /** Price of the levels 1 diamond .. 4 bronze, as times the job type's price. */
    private static final double[] LEVEL_RATE = {1.6, 1.4, 1.2, 1.0};
    /** Users within this distance of an order hear of it. */
    private static final double NOTIFY_KM = 50;

    private PublishEndpoints() {
    }

    static void register(StubServer s, State st) {
        s.route("v3/tag/typeInfo", r -> {
            JsonObject leaf = leaf(st, r.need("typeId"));
            r.need("province");
            r.need("city");
            r.need("district");
            double price = leaf.get("price").getAsDouble();
            JsonArray schemes = schemes(st, leaf);
            List<Map<String, Object>> list = new ArrayList<>();
            schemes.forEach(e -> list.add(map("title", e.getAsJsonObject().get("title").getAsString(),
                    "ins_price", e.getAsJsonObject().get("ins_price").getAsInt(),
                    "code", e.getAsJsonObject().get("code").getAsString())));
            return map("prices", map("diamond", levelPrice(price, 1), "gold", levelPrice(price, 2),
                    "silver", levelPrice(price, 3), "bronze", levelPrice(price, 4)),
                    "insurance", map("insuScheme", list, "careerCode", leaf.get("career_code").getAsString(),
                            "typeCatg", leaf.get("type").getAsString()));
        });

        s.route("v3/order/publish", r -> {
            State.User me = st.userByToken(r);
            JsonObject leaf = leaf(st, r.need("typeId"));
            int level = r.intField("workerLevel", 4);
            int quantity = r.intField("quantity", 0), days = r.intField("workDays", 0);
            if (level < 1 || level > 4 || quantity < 1 || days < 1) {
                throw new Fail(20000, "人数、天数或师傅等级不正确");
            }
            String price = levelPrice(leaf.get("price").getAsDouble(), level);
            if (Math.abs(money(r, "typePrice") - Double.parseDouble(price)) > 0.001) {
                throw new Fail(20000, "工价已变动，请重新选择");
            }
            JsonObject scheme = null;
            for (JsonElement e : schemes(st, leaf)) {
                if (e.getAsJsonObject().get("code").getAsString().equals(r.field("solutionCode"))) {
                    scheme = e.getAsJsonObject();
                }
            }
            if (scheme == null) {
                throw new Fail(20000, "请选择保险方案");
            }
            String target = r.field("targetUid");
            if (target != null && (!st.users.containsKey(target) || target.equals(me.id))) {
                throw new Fail(20000, "指定的接单人不存在");
            }
            double tip = money(r, "tipMoney"), urgent = money(r, "emergency");
            double insu = scheme.get("ins_price").getAsDouble();
            double total = State.round(quantity * days * (Double.parseDouble(price) + insu) + tip + urgent);
            Map<String, Object> o = place(st, me, r, 1);
            o.put("type", r.need("type"));
            o.put("typeId", leaf.get("id").getAsInt());
            o.put("amount", quantity);
            o.put("days", days);
            o.put("workerLevel", level);
            o.put("typePrice", price);
            o.put("insuScheme", scheme.get("code").getAsString());
            o.put("insuUnitPrice", State.money(insu));
            o.put("tipMoney", State.money(tip));
            o.put("emergency", urgent);
            o.put("totalMoney", State.money(total));
            o.put("targetUid", target);
            o.put("contactName", r.field("contactName"));
            o.put("contactPhone", r.field("contactPhone"));
            String payType = r.need("payType");
            o.put("payType", payType);
            Map<String, Object> reply = map("oid", o.get("id"), "signature", null);
            if (payType.equals("1") || payType.equals("2")) {
                o.put("paid", false);
                reply.put("signature", st.createPayment(me, "发布订单", total, payType, () -> {
                    o.put("paid", true);
                    o.put("held", total);
                }));
            } else if (payType.equals("3")) {
                st.payFromBalance(me, r.field("password"), total, "发布订单");
                o.put("held", total);
            } else if (payType.equals("4")) {
                o.put("held", 0.0);
            } else {
                throw new Fail(20000, "支付方式不正确");
            }
            st.orders.add(o);
            return reply;
        });

        s.route("v3/order/publishNeeds", r -> {
            State.User me = st.userByToken(r);
            Map<String, Object> o = place(st, me, r, 3);
            o.put("type", r.need("needs").trim());
            o.put("payType", "");
            o.put("totalMoney", "0.00");
            st.orders.add(o);
            return map("oid", o.get("id"));
        });

        s.route("v3/order/addGoodsOrder", r -> {
            State.User me = st.userByToken(r);
            JsonObject b;
            try {
                b = JsonParser.parseString(r.need("bundle")).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new Fail(20000, "参数错误 bundle");
            }
            List<Map<String, Object>> goods = new ArrayList<>();
            if (b.has("task")) {
                for (JsonElement e : b.getAsJsonArray("task")) {
                    JsonObject t = e.getAsJsonObject();
                    if (t.get("amount").getAsInt() > 0) {
                        goods.add(map("name", t.get("tname").getAsString(), "id", t.get("tid").getAsInt(),
                                "amount", t.get("amount").getAsInt()));
                    }
                }
            }
            if (goods.isEmpty()) {
                throw new Fail(20000, "请选择物品");
            }
            Map<String, Object> f = new LinkedHashMap<>();
            for (String k : new String[]{"startTime", "locationLon", "locationLat", "locationdesc", "province", "city",
                    "district"}) {
                if (!b.has(k) || b.get(k).isJsonNull() || b.get(k).getAsString().trim().isEmpty()) {
                    throw new Fail(20000, "缺少参数 " + k);
                }
                f.put(k, b.get(k).getAsString());
            }
            Map<String, Object> o = order(st, me, 2, date((String) f.get("startTime")),
                    Double.parseDouble((String) f.get("locationLat")), Double.parseDouble((String) f.get("locationLon")),
                    (String) f.get("province"), (String) f.get("city"), (String) f.get("district"),
                    (String) f.get("locationdesc"));
            String end = text(b, "endTime");
            if (end != null && !end.isEmpty() && !date(end).after(date((String) f.get("startTime")))) {
                throw new Fail(20000, "结束时间必须晚于开始时间");
            }
            o.put("endTime", end);
            List<String> names = new ArrayList<>();
            goods.forEach(g -> names.add(g.get("name") + "×" + g.get("amount")));
            o.put("type", String.join("、", names));
            o.put("goods", goods);
            o.put("desc", text(b, "memo"));
            o.put("audio", text(b, "audio"));
            o.put("audioDuration", text(b, "audioDuration"));
            o.put("img", images(s, r.field("img")));
            o.put("payType", "");
            o.put("totalMoney", "0.00");
            st.orders.add(o);
            return map("oid", o.get("id"));
        });

        s.route("v3/order/originOrder", r -> {
            State.User me = st.userByToken(r);
            Map<String, Object> o = OrderEndpoints.find(st, r.need("oid").trim());
            if (o == null || !me.id.equals(o.get("uid"))) {
                throw new Fail(20000, "订单不存在");
            }
            List<Map<String, Object>> task = new ArrayList<>();
            if (o.get("goods") != null) {
                for (Object g : (List<?>) o.get("goods")) {
                    Map<?, ?> m = (Map<?, ?>) g;
                    task.add(map("name", m.get("name"), "amount", String.valueOf(m.get("amount")),
                            "id", String.valueOf(m.get("id"))));
                }
            } else {
                task.add(map("name", o.get("type"), "amount", String.valueOf(o.get("amount") == null ? 1 : o.get("amount")),
                        "id", String.valueOf(o.get("typeId") == null ? 0 : o.get("typeId"))));
            }
            return map("originOrder", map("task", task, "img", o.get("img") == null ? new ArrayList<>() : o.get("img"),
                    "city", o.get("city"), "province", o.get("province"), "district", o.get("district"),
                    "locationdesc", o.get("location"), "locationLat", String.valueOf(o.get("lat")),
                    "locationLon", String.valueOf(o.get("lng")), "memo", o.get("desc"), "audio", o.get("audio"),
                    "audioDuration", o.get("audioDuration") == null ? "0" : String.valueOf(o.get("audioDuration"))));
        });

        s.route("v3/order/notifyUsers", r -> {
            State.User me = st.userByToken(r);
            Map<String, Object> o = OrderEndpoints.find(st, r.need("oid").trim());
            if (o == null || !me.id.equals(o.get("uid"))) {
                throw new Fail(20000, "订单不存在");
            }
            if (!"0".equals(o.get("status")) || Boolean.FALSE.equals(o.get("paid"))) {
                throw new Fail(20000, "订单未支付或已被接单");
            }
            String message = orderMessage(st, "ggx_new_order", o, me);
            int pushed = 0;
            for (State.User u : st.users.values()) {
                boolean near = u.lat != null && State.km(u.lat, u.lng, (Double) o.get("lat"), (Double) o.get("lng"))
                        <= NOTIFY_KM;
                boolean aimed = o.get("targetUid") == null ? near : u.id.equals(o.get("targetUid"));
                if (!u.id.equals(me.id) && u.orderTaking && u.registrationId != null && aimed) {
                    st.push(u, message);
                    pushed++;
                }
            }
            st.push(me, new Gson().toJson(map("type", "ggx_new_order_pushed", "oid", o.get("id"), "pushed", pushed)));
            return map("pushed", pushed);
        });
    }

    /** The custom message of an order's event (a new order, ggx_order_snatch ...) as service.MyReceiver reads it
     *  (NotifcationOrderBean, and oid): the order and the card of the user who published or acted. */
    static String orderMessage(State st, String type, Map<String, Object> o, State.User pub) {
        Map<String, Object> order = map("id", o.get("id"), "insuSolution", o.get("insuUnitPrice"),
                "money", o.get("totalMoney"), "pay_type", o.get("payType"), "startTime", o.get("startTime"),
                "street", o.get("location"), "task", o.get("type"), "tipMoney", o.get("tipMoney"),
                "workerLevel", o.get("workerLevel") == null ? 0 : o.get("workerLevel"));
        State.Figures f = st.figures(pub);
        Map<String, Object> user = map("phone", pub.phone, "avatar", pub.avatar, "nickname", pub.nickname,
                "companyName", null, "star", f.star, "credit", f.credit, "isGoodFaith", f.goodFaith,
                "isTenBest", f.tenBest, "sendAmount", String.valueOf(f.sent), "receiveAmount", String.valueOf(f.taken));
        return new Gson().toJson(map("type", type, "oid", o.get("id"), "order", order, "user", user));
    }

    /** An order of the kind with the start time, place, description, pictures and voice note of the form. */
    private static Map<String, Object> place(State st, State.User me, Req r, int orderType) throws Fail {
        Map<String, Object> o = order(st, me, orderType, date(r.need("startTime")), num(r, "lat"), num(r, "lon"),
                r.need("province"), r.need("city"), r.need("district"), r.need("street"));
        o.put("desc", r.field("desc") == null ? "" : r.field("desc").trim());
        o.put("img", urls(r.field("img")));
        o.put("audio", r.field("audio") == null ? "" : r.field("audio"));
        o.put("audioDuration", r.field("audioDuration") == null ? "0" : r.field("audioDuration"));
        return o;
    }

    private static Map<String, Object> order(State st, State.User me, int orderType, Date start, double lat, double lng,
                                             String province, String city, String district, String street) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", st.nextId());
        o.put("uid", me.id);
        o.put("orderType", orderType);
        o.put("status", "0");
        o.put("paid", true);
        o.put("startTime", f.format(start));
        o.put("publishTime", f.format(new Date()));
        o.put("location", street);
        o.put("street", street);
        o.put("province", province);
        o.put("city", city);
        o.put("district", district);
        o.put("targetUid", null);
        o.put("takerUid", null);
        o.put("lat", lat);
        o.put("lng", lng);
        return o;
    }

    /** The category leaf (a job type) of the id. */
    private static JsonObject leaf(State st, String id) throws Fail {
        for (JsonElement t : st.categories.getAsJsonObject().getAsJsonArray("types")) {
            for (JsonElement c : t.getAsJsonObject().getAsJsonArray("child")) {
                for (JsonElement e : c.getAsJsonObject().getAsJsonArray("children")) {
                    if (e.getAsJsonObject().get("id").getAsString().equals(id.trim())) {
                        return e.getAsJsonObject();
                    }
                }
            }
        }
        throw new Fail(20000, "工种不存在");
    }

    /** The insurance schemes of the job type's kind (high-altitude ones for a high type); at least one. */
    private static JsonArray schemes(State st, JsonObject leaf) throws Fail {
        JsonObject all = st.config.getAsJsonObject().getAsJsonObject("insuSchemes");
        JsonObject kind = all.getAsJsonObject(leaf.get("type").getAsString());
        if (kind == null) {
            throw new Fail(20000, "该工种暂不能发布找人订单");
        }
        JsonArray high = kind.getAsJsonArray("highInsuScheme");
        return "1".equals(leaf.get("high").getAsString()) && high.size() > 0 ? high : kind.getAsJsonArray("insuScheme");
    }

    private static String levelPrice(double price, int level) {
        return State.money(price * LEVEL_RATE[level - 1]);
    }

    /** An optional amount of money (0 when absent); negative or unreadable amounts are refused. */
    private static double money(Req r, String name) throws Fail {
        String v = r.field(name);
        try {
            double d = v == null || v.trim().isEmpty() ? 0 : Double.parseDouble(v.trim());
            if (d < 0) {
                throw new NumberFormatException();
            }
            return State.round(d);
        } catch (NumberFormatException e) {
            throw new Fail(20000, "金额不正确");
        }
    }

    private static Date date(String text) throws Fail {
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"}) {
            try {
                return new SimpleDateFormat(pattern).parse(text.trim());
            } catch (ParseException e) {
                // try the next pattern
            }
        }
        throw new Fail(20000, "时间格式不正确");
    }

    private static String text(JsonObject b, String k) {
        return b.has(k) && !b.get(k).isJsonNull() ? b.get(k).getAsString() : null;
    }

    /** A JSON array text of picture URLs (null or "" for none). */
    private static List<String> urls(String json) throws Fail {
        List<String> list = new ArrayList<>();
        if (json != null && !json.trim().isEmpty()) {
            try {
                JsonParser.parseString(json).getAsJsonArray().forEach(e -> list.add(e.getAsString()));
            } catch (RuntimeException e) {
                throw new Fail(20000, "参数错误 img");
            }
        }
        return list;
    }

    /** Pictures as URLs or base64 JPEG text (stored and served back); returns their URLs. */
    private static List<String> images(StubServer s, String json) throws Fail {
        List<String> list = new ArrayList<>();
        for (String p : urls(json)) {
            if (p.startsWith("http")) {
                list.add(p);
            } else {
                try {
                    list.add(s.store("goods.jpg", Base64.getMimeDecoder().decode(p)).url);
                } catch (IllegalArgumentException e) {
                    throw new Fail(20000, "图片格式不正确");
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
        return list;
    }
}
