/*
 * Stands in for the app's backend, which can't be had: the order lifecycle after publishing:
 * my order lists, the detail by role, grab, accept or republish, cancel (also the taker's cancel with a reason),
 * complete with the money moved to the taker, thank-you fees (WeChat/Alipay unpaid, balance with the payment
 * password, offline), insured workers (also of the insurance orders bought in the Mine tab) and frequent insured
 * people, evaluation and its subsidy red packet, complaints, and the paid "find people" list around an order. Each
 * change of an order is pushed to the other party as MyReceiver's ggx_order_* message. Orders live in
 * State.orders (keys as State's comment; this file adds held, emergency, employees, evaluations, subsidies,
 * complaints, cancelReasons, callPaid). Settings come from stubs/server/data/orders.json.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import stub.server.StubServer.Fail;
import stub.server.StubServer.Req;

public final class OrderEndpoints {

    private static final Random RANDOM = new Random();
    /** Frequent insured people per user id: id (int), name, phone, certNo. */
    private static final Map<String, List<Map<String, Object>>> CONTACTS = new LinkedHashMap<>();

    private OrderEndpoints() {
    }

    static void register(StubServer s, State st) {
        JsonObject cfg = load();

        s.route("v3/order/list", r -> {
            State.User me = st.userByToken(r);
            int type = r.intField("type", 1);
            int page = Math.max(1, r.intField("page", 1));
            int size = Math.max(1, r.intField("size", 10));
            List<Map<String, Object>> mine = new ArrayList<>();
            for (int i = st.orders.size() - 1; i >= 0; i--) {
                Map<String, Object> o = st.orders.get(i);
                if (type == 1 ? me.id.equals(o.get("uid")) && !Boolean.FALSE.equals(o.get("paid"))
                        : me.id.equals(o.get("takerUid"))) {
                    mine.add(o);
                }
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> o : mine.subList(Math.min(mine.size(), (page - 1) * size),
                    Math.min(mine.size(), page * size))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", o.get("id"));
                m.put("status", o.get("status"));
                m.put("type", str(o.get("type")));
                m.put("amount", intOf(o.get("amount")));
                m.put("days", intOf(o.get("days")));
                m.put("startTime", str(o.get("startTime")));
                m.put("publishTime", str(o.get("publishTime")));
                m.put("location", str(o.get("location")));
                m.put("totalMoney", str(o.get("totalMoney")));
                m.put("workerLevel", intOf(o.get("workerLevel")));
                m.put("insuEnter", employees(o).isEmpty() ? 0 : 1);
                m.put("payType", str(o.get("payType")));
                m.put("tipMoney", str(o.get("tipMoney")));
                m.put("img", o.get("img") == null ? Collections.emptyList() : o.get("img"));
                list.add(m);
            }
            return HomeEndpoints.map("list", list);
        });

        s.route("v3/order/detail", r -> {
            State.User me = st.userByToken(r);
            Map<String, Object> o = order(st, r);
            boolean pub = me.id.equals(o.get("uid"));
            if (!pub && !me.id.equals(o.get("takerUid")) && !"0".equals(o.get("status"))) {
                throw new Fail(20000, "订单已被接走");
            }
            String other = pub && o.get("takerUid") != null ? (String) o.get("takerUid") : (String) o.get("uid");
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("status", o.get("status"));
            order.put("pay_type", str(o.get("payType")));
            order.put("workerLevel", intOf(o.get("workerLevel")));
            order.put("task", HomeEndpoints.map("type", str(o.get("type")), "amount", intOf(o.get("amount")),
                    "days", intOf(o.get("days"))));
            order.put("startTime", str(o.get("startTime")));
            order.put("totalMoney", str(o.get("totalMoney")));
            order.put("insuEnter", employees(o).isEmpty() ? 0 : 1);
            order.put("typePrice", str(o.get("typePrice")));
            order.put("insuUnitPrice", str(o.get("insuUnitPrice")));
            order.put("tipMoney", str(o.get("tipMoney")));
            order.put("emergency", State.money(num(o.get("emergency"))));
            order.put("street", str(o.get("street") != null ? o.get("street") : o.get("location")));
            order.put("desc", str(o.get("desc")));
            order.put("audio", str(o.get("audio")));
            order.put("audioDuration", str(o.get("audioDuration")));
            order.put("img", o.get("img") == null ? Collections.emptyList() : o.get("img"));
            order.put("lat", str(o.get("lat")));
            order.put("lon", str(o.get("lng")));
            return HomeEndpoints.map("role", pub ? 1 : 2, "user", card(st, st.users.get(other)), "order", order);
        });

        s.route("v3/order/snatch", r -> {
            State.User me = st.userByToken(r);
            Map<String, Object> o = order(st, r);
            if (me.id.equals(o.get("uid"))) {
                throw new Fail(20000, "不能抢自己发布的订单");
            }
            if (!"0".equals(o.get("status")) || Boolean.FALSE.equals(o.get("paid"))) {
                throw new Fail(20000, "订单已被抢走");
            }
            if (o.get("targetUid") != null && !me.id.equals(o.get("targetUid"))) {
                throw new Fail(20000, "该订单已指定接单人");
            }
            o.put("takerUid", me.id);
            o.put("status", "2");
            push(st, o, "ggx_order_snatch", me, (String) o.get("uid"));
            return null;
        });

        s.route("v3/order/cooperate", r -> {
            Map<String, Object> o = publisherOrder(st, r, "2");
            o.put("status", "4");
            // the taker now enters the insured workers (none for an offline order)
            push(st, o, "4".equals(o.get("payType")) ? "ggx_order_refresh" : "ggx_order_insurance",
                    st.userByToken(r), (String) o.get("takerUid"));
            return null;
        });

        s.route("v3/order/republish", r -> {
            Map<String, Object> o = publisherOrder(st, r, "2");
            push(st, o, "ggx_order_cancel", st.userByToken(r), (String) o.get("takerUid"));
            o.put("takerUid", null);
            o.put("targetUid", null);
            o.put("status", "0");
            return null;
        });

        s.route("v3/order/cancel", r -> {
            Map<String, Object> o = publisherOrder(st, r, "0", "4");
            double held = held(o);
            if (held > 0) {
                st.moveBalance(st.users.get((String) o.get("uid")), held, "订单取消退款");
                o.put("held", 0.0);
            }
            o.put("status", "8");
            push(st, o, "ggx_order_cancel", st.userByToken(r), (String) o.get("takerUid"));
            return null;
        });

        s.route("v3/order/applyCancel", r -> {
            State.User me = st.userByToken(r);
            Map<String, Object> o = order(st, r);
            if (!me.id.equals(o.get("takerUid"))) {
                throw new Fail(20000, "只有接单人可以申请取消");
            }
            if (!Arrays.asList("2", "4").contains(o.get("status"))) {
                throw new Fail(20000, "当前订单状态不能取消");
            }
            list(o, "cancelReasons").add(HomeEndpoints.map("uid", me.id,
                    "reason", r.field("reason") == null ? "" : r.field("reason")));
            o.put("takerUid", null);
            o.put("status", "0");
            push(st, o, "ggx_order_cancel", me, (String) o.get("uid"));
            return null;
        });

        StubServer.Handler complete = r -> {
            State.User me = st.userByToken(r);
            Map<String, Object> o = order(st, r);
            boolean pub = me.id.equals(o.get("uid"));
            if (!pub && !me.id.equals(o.get("takerUid"))) {
                throw new Fail(20000, "无权操作该订单");
            }
            if (!Arrays.asList("4", "6").contains(o.get("status"))) {
                throw new Fail(20000, "当前订单状态不能完成");
            }
            if (!pub) {
                // the taker asks the publisher to complete ("6"); asking again is a reminder
                o.put("status", "6");
                push(st, o, "ggx_order_apply_complete", me, (String) o.get("uid"));
                return null;
            }
            double pay = State.round(held(o) - num(o.get("insuUnitPrice")) * intOf(o.get("amount"))
                    * intOf(o.get("days")) * ("4".equals(o.get("payType")) ? 0 : 1));
            if (pay > 0) {
                st.moveBalance(st.users.get((String) o.get("takerUid")), pay, "订单收入");
            }
            o.put("held", 0.0);
            o.put("status", "7");
            push(st, o, "ggx_order_complete", me, (String) o.get("takerUid"));
            return null;
        };
        s.route("v3/order/complete", complete);
        s.route("v3/order/orderComplete", complete);

        s.route("v3/order/addEme", r -> {
            State.User me = st.userByToken(r);
            Map<String, Object> o = order(st, r);
            if (!me.id.equals(o.get("uid"))) {
                throw new Fail(20000, "只有发单人可以追加感谢费");
            }
            if (!Arrays.asList("0", "2", "4", "6").contains(o.get("status"))) {
                throw new Fail(20000, "当前订单状态不能追加感谢费");
            }
            double amount;
            try {
                amount = State.round(Double.parseDouble(r.need("emergency")));
            } catch (NumberFormatException e) {
                throw new Fail(20000, "金额不正确");
            }
            if (!(amount > 0)) {
                throw new Fail(20000, "金额不正确");
            }
            String payType = r.need("payType");
            Map<String, Object> reply = HomeEndpoints.map("oid", o.get("id"), "signature", null);
            if ("1".equals(payType) || "2".equals(payType)) {
                reply.put("signature", st.createPayment(me, "感谢费", amount, payType,
                        () -> addFee(o, amount, true)));
            } else if ("3".equals(payType)) {
                st.payFromBalance(me, r.field("password"), amount, "感谢费");
                addFee(o, amount, true);
            } else if ("4".equals(payType)) {
                addFee(o, amount, false);
            } else {
                throw new Fail(20000, "支付方式不正确");
            }
            return reply;
        });

        s.route("v3/order/viewInsuEmployee", r -> {
            State.User me = st.userByToken(r);
            boolean bought = "1".equals(r.field("isInsuOrder"));
            Map<String, Object> o = bought ? boughtInsurance(st, r, me) : insuredOrder(st, r, me);
            return HomeEndpoints.map("total", intOf(o.get(bought ? "quantity" : "amount")), "list", employees(o));
        });

        s.route("v3/order/addInsuEmployee", r -> {
            State.User me = st.userByToken(r);
            boolean bought = "1".equals(r.field("isInsuOrder"));
            Map<String, Object> o = bought ? boughtInsurance(st, r, me) : insuredOrder(st, r, me);
            if (bought && new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())
                    .compareTo((String) o.get("insu_start_at")) >= 0) {
                throw new Fail(20000, "保险已生效，不能修改被保人");
            }
            if (!bought && !me.id.equals(o.get("takerUid"))) {
                throw new Fail(20000, "只有接单人可以录入被保人");
            }
            if (!bought && !Arrays.asList("4", "6").contains(o.get("status"))) {
                throw new Fail(20000, "订单开工后才能录入被保人");
            }
            int total = intOf(o.get(bought ? "quantity" : "amount"));
            List<Map<String, Object>> list = new ArrayList<>();
            Set<String> certs = new HashSet<>();
            for (JsonElement e : jsonArray(r.need("employeeList"))) {
                Map<String, Object> p = person(e.getAsJsonObject());
                if (!certs.add((String) p.get("certNo"))) {
                    throw new Fail(20000, "被保人重复：" + p.get("name"));
                }
                list.add(p);
            }
            if (list.isEmpty() || list.size() > total) {
                throw new Fail(20000, "被保人数量应为1到" + total + "人");
            }
            o.put("employees", list);
            if (!bought) {
                o.put("pickUserName", r.field("pickUserName"));
                o.put("pickUserPhone", r.field("pickUserPhone"));
                push(st, o, "ggx_order_refresh", me, (String) o.get("uid"));
            }
            return null;
        });

        s.route("v3/insuOrder/addMostUseEmployee", r -> {
            State.User me = st.userByToken(r);
            JsonObject in = new JsonObject();
            for (String k : new String[]{"name", "phone", "certNo"}) {
                in.addProperty(k, r.field(k));
            }
            Map<String, Object> p = person(in);
            List<Map<String, Object>> mine = CONTACTS.computeIfAbsent(me.id, k -> new ArrayList<>());
            for (Map<String, Object> c : mine) {
                if (c.get("certNo").equals(p.get("certNo"))) {
                    throw new Fail(20000, "该被保人已存在");
                }
            }
            p.put("id", st.nextId());
            mine.add(p);
            return null;
        });
        s.route("v3/insuOrder/mostUseEmployeeInfo", r -> HomeEndpoints.map("list",
                CONTACTS.getOrDefault(st.userByToken(r).id, new ArrayList<>())));
        s.route("v3/insuOrder/rmMostUseEmployee", r -> {
            State.User me = st.userByToken(r);
            int id = r.intField("id", -1);
            if (!CONTACTS.getOrDefault(me.id, new ArrayList<>()).removeIf(c -> c.get("id").equals(id))) {
                throw new Fail(20000, "被保人不存在");
            }
            return null;
        });

        s.route("v3/order/evaluationInfo", r -> {
            State.User me = st.userByToken(r);
            Map<String, Object> o = finishedOrder(st, r, me);
            boolean pub = me.id.equals(o.get("uid"));
            List<Map<String, Object>> groups = new ArrayList<>();
            for (JsonElement g : cfg.getAsJsonArray("evaluationTags")) {
                List<Map<String, Object>> items = new ArrayList<>();
                for (JsonElement t : g.getAsJsonArray()) {
                    items.add(HomeEndpoints.map("id", t.getAsJsonObject().get("id").getAsInt(),
                            "tag", t.getAsJsonObject().get("tag").getAsString()));
                }
                groups.add(HomeEndpoints.map("items", items));
            }
            String other = (String) o.get(pub ? "takerUid" : "uid");
            return HomeEndpoints.map("role", pub ? 1 : 2, "user", card(st, st.users.get(other)), "tag", groups);
        });

        s.route("v3/order/evaluate", r -> {
            State.User me = st.userByToken(r);
            Map<String, Object> o = finishedOrder(st, r, me);
            for (Map<String, Object> e : peek(o, "evaluations")) {
                if (me.id.equals(e.get("from"))) {
                    throw new Fail(20000, "您已评价过该订单");
                }
            }
            int star = r.intField("star", 0);
            if (star < 1 || star > 5) {
                throw new Fail(20000, "请选择星级");
            }
            JsonArray group = cfg.getAsJsonArray("evaluationTags").get(star - 1).getAsJsonArray();
            List<String> tags = new ArrayList<>();
            for (JsonElement e : jsonArray(r.need("tag"))) {
                int id = e.getAsJsonObject().get("id").getAsInt();
                String tag = null;
                for (JsonElement t : group) {
                    JsonObject item = t.getAsJsonObject();
                    tag = item.get("id").getAsInt() == id ? item.get("tag").getAsString() : tag;
                }
                if (tag == null) {
                    throw new Fail(20000, "评价标签不正确");
                }
                tags.add(tag);
            }
            if (tags.isEmpty()) {
                throw new Fail(20000, "请选择评价内容");
            }
            List<String> img = new ArrayList<>();
            if (r.field("img") != null && !r.field("img").isEmpty()) {
                jsonArray(r.field("img")).forEach(e -> img.add(e.getAsString()));
            }
            boolean pub = me.id.equals(o.get("uid"));
            List<Map<String, Object>> evaluations = new ArrayList<>(peek(o, "evaluations"));
            evaluations.add(HomeEndpoints.map("from", me.id, "to", o.get(pub ? "takerUid" : "uid"),
                    "star", star, "tags", tags, "text", r.field("text") == null ? "" : r.field("text"),
                    "anonymous", r.intField("anoymous", 1) == 1, "img", img));
            o.put("evaluations", evaluations); // put whole, so no reader finds the list made but empty
            return null;
        });

        s.route("v3/order/drawSubsidy", r -> {
            State.User me = st.userByToken(r);
            Map<String, Object> o = finishedOrder(st, r, me);
            int index = r.intField("index", -1);
            if (index < 0 || index > 2) {
                throw new Fail(20000, "参数错误 index");
            }
            if (peek(o, "evaluations").stream().noneMatch(e -> me.id.equals(e.get("from")))) {
                throw new Fail(20000, "评价后才能领取补贴");
            }
            if (peek(o, "subsidies").stream().anyMatch(e -> me.id.equals(e.get("uid")))) {
                throw new Fail(20000, "您已领取过该订单的补贴");
            }
            double min = cfg.get("subsidyMin").getAsDouble(), max = cfg.get("subsidyMax").getAsDouble();
            List<Double> amounts = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                amounts.add(State.round(min + RANDOM.nextDouble() * (max - min)));
            }
            st.moveBalance(me, amounts.get(index), "评价补贴");
            list(o, "subsidies").add(HomeEndpoints.map("uid", me.id, "index", index, "list", amounts));
            return HomeEndpoints.map("list", amounts);
        });

        s.route("v3/order/subsidySharePic", r -> {
            if (st.users.get(r.need("uid")) == null) {
                throw new Fail(20000, "用户不存在");
            }
            return HomeEndpoints.map("url", HomeEndpoints.abs(s, cfg.get("subsidySharePicture").getAsString()));
        });

        s.route("v3/order/complain", r -> {
            State.User me = st.userByToken(r);
            Map<String, Object> o = order(st, r);
            String reason = blank(r.field("reason")), other = blank(r.field("otherReason"));
            String content = blank(r.field("content"));
            if (reason == null && other == null && content == null) {
                throw new Fail(20000, "请填写投诉内容");
            }
            List<String> img = new ArrayList<>();
            if (blank(r.field("img")) != null) {
                for (JsonElement e : jsonArray(r.field("img"))) {
                    try {
                        byte[] bytes = Base64.getMimeDecoder().decode(e.getAsString());
                        img.add(s.store("complaint.jpg", bytes).url);
                    } catch (IllegalArgumentException | IOException x) {
                        throw new Fail(20000, "图片格式不正确");
                    }
                }
            }
            list(o, "complaints").add(HomeEndpoints.map("uid", me.id, "reason", reason, "otherReason", other,
                    "content", content, "img", img,
                    "time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())));
            return null;
        });

        s.route("v3/order/orderCancelReasons", r -> {
            List<String> list = new ArrayList<>();
            cfg.getAsJsonArray("cancelReasons").forEach(e -> list.add(e.getAsString()));
            return HomeEndpoints.map("list", list);
        });

        s.route("order/emergencyList", r -> {
            State.User me = st.userByToken(r);
            Map<String, Object> o = order(st, r);
            if (!me.id.equals(o.get("uid"))) {
                throw new Fail(20000, "只有发单人可以主动找人");
            }
            double lat = HomeEndpoints.num(r, "lat"), lon = HomeEndpoints.num(r, "lon");
            boolean paid = peek(o, "callPaid").stream().anyMatch(e -> me.id.equals(e.get("uid")));
            List<Map<String, Object>> list = new ArrayList<>();
            for (String id : st.workers.keySet()) {
                State.User w = st.users.get(id);
                if (w == null || w.lat == null || w.id.equals(me.id)) {
                    continue;
                }
                double d = State.km(lat, lon, w.lat, w.lng);
                if (d <= cfg.get("nearbyKm").getAsDouble()) {
                    list.add(HomeEndpoints.map("credit", st.figures(w).star, "userPhoto", w.avatar,
                            "distance", Math.round(d * 100) / 100.0, "nickName", w.nickname,
                            "phone", paid ? w.phone : ""));
                }
            }
            list.sort(Comparator.comparingDouble(m -> (Double) m.get("distance")));
            return HomeEndpoints.map("isPaid", paid ? 1 : 0, "list", list);
        });

        s.route("v3/order/emergencyCallSpend", r -> {
            State.User me = st.userByToken(r);
            Map<String, Object> o = order(st, r);
            if (!me.id.equals(o.get("uid"))) {
                throw new Fail(20000, "只有发单人可以主动找人");
            }
            if (peek(o, "callPaid").stream().anyMatch(e -> me.id.equals(e.get("uid")))) {
                throw new Fail(20000, "您已支付过，可以直接拨打电话");
            }
            int coins = cfg.get("callCoins").getAsInt();
            if (me.coins < coins) {
                throw new Fail(20000, "广告币不足");
            }
            me.coins -= coins;
            st.record(me, "1", "主动找人", -coins, 0);
            list(o, "callPaid").add(HomeEndpoints.map("uid", me.id));
            return null;
        });
    }

    /**
     * A published and paid worker order of the user, placed at ggr.location's default point (for tests and the
     * host; publishing proper is v3/order/publish): 2 workers for 3 days at 150 a day with insurance at 5, paid
     * by payType ("1".."3" held by the platform, "4" offline).
     */
    public static Map<String, Object> addOrder(State st, String uid, String payType) {
        synchronized (st) {
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("id", st.nextId());
            o.put("uid", uid);
            o.put("orderType", 1);
            o.put("status", "0");
            o.put("paid", true);
            o.put("type", "水电工");
            o.put("amount", 2);
            o.put("days", 3);
            o.put("workerLevel", 2);
            o.put("typePrice", "150.00");
            o.put("insuUnitPrice", "5.00");
            o.put("totalMoney", "930.00");
            o.put("tipMoney", "0.00");
            o.put("payType", payType);
            o.put("held", "4".equals(payType) ? 0.0 : 930.0);
            o.put("startTime", "2030-05-01 08:00");
            o.put("publishTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            o.put("location", "北京市东城区东长安街1号");
            o.put("street", "北京市东城区东长安街1号");
            o.put("province", "北京市");
            o.put("city", "北京市");
            o.put("district", "东城区");
            o.put("targetUid", null);
            o.put("takerUid", null);
            o.put("lat", 39.908823);
            o.put("lng", 116.39747);
            o.put("img", new ArrayList<String>());
            o.put("desc", "更换厨房水管");
            st.orders.add(o);
            return o;
        }
    }

    /** The order with the id, or null. */
    public static Map<String, Object> find(State st, Object oid) {
        for (Map<String, Object> o : st.orders) {
            if (String.valueOf(o.get("id")).equals(String.valueOf(oid))) {
                return o;
            }
        }
        return null;
    }

    private static Map<String, Object> order(State st, Req r) throws Fail {
        Map<String, Object> o = find(st, r.need("oid").trim());
        if (o == null) {
            throw new Fail(20000, "订单不存在");
        }
        return o;
    }

    /** The order, when the caller published it and it is in one of the states. */
    private static Map<String, Object> publisherOrder(State st, Req r, String... states) throws Fail {
        State.User me = st.userByToken(r);
        Map<String, Object> o = order(st, r);
        if (!me.id.equals(o.get("uid"))) {
            throw new Fail(20000, "只有发单人可以操作");
        }
        if (!Arrays.asList(states).contains(o.get("status"))) {
            throw new Fail(20000, "当前订单状态不能进行此操作");
        }
        return o;
    }

    /** A completed order ("7") of which the user is a party. */
    private static Map<String, Object> finishedOrder(State st, Req r, State.User me) throws Fail {
        Map<String, Object> o = order(st, r);
        if (!me.id.equals(o.get("uid")) && !me.id.equals(o.get("takerUid"))) {
            throw new Fail(20000, "无权操作该订单");
        }
        if (!"7".equals(o.get("status"))) {
            throw new Fail(20000, "订单完成后才能评价");
        }
        return o;
    }

    /** An insured order (isInsuOrder "0": paid online or from the balance) of which the user is a party. */
    private static Map<String, Object> insuredOrder(State st, Req r, State.User me) throws Fail {
        if (!"0".equals(r.field("isInsuOrder"))) {
            throw new Fail(20000, "保险订单不存在");
        }
        Map<String, Object> o = order(st, r);
        if (!me.id.equals(o.get("uid")) && !me.id.equals(o.get("takerUid"))) {
            throw new Fail(20000, "无权查看该订单");
        }
        if ("4".equals(o.get("payType"))) {
            throw new Fail(20000, "线下支付的订单没有保险");
        }
        return o;
    }

    /** An insurance order the user bought and paid for in the Mine tab (isInsuOrder "1"; State.insuOrders). */
    private static Map<String, Object> boughtInsurance(State st, Req r, State.User me) throws Fail {
        for (Map<String, Object> o : st.insuOrders) {
            if (String.valueOf(o.get("id")).equals(r.need("oid").trim()) && me.id.equals(o.get("uid"))
                    && Boolean.TRUE.equals(o.get("paid"))) {
                return o;
            }
        }
        throw new Fail(20000, "保险订单不存在");
    }

    /** A thank-you fee on the order (part of its total); held money when it was paid through the platform. */
    private static void addFee(Map<String, Object> o, double amount, boolean held) {
        o.put("emergency", State.round(num(o.get("emergency")) + amount));
        o.put("totalMoney", State.money(num(o.get("totalMoney")) + amount));
        if (held) {
            o.put("held", State.round(held(o) + amount));
        }
    }

    /** Money the platform holds for the order (publish payment and fees, online or balance). */
    private static double held(Map<String, Object> o) {
        if (o.get("held") != null) {
            return num(o.get("held"));
        }
        boolean platform = Arrays.asList("1", "2", "3").contains(o.get("payType"));
        return platform && !Boolean.FALSE.equals(o.get("paid")) ? num(o.get("totalMoney")) : 0;
    }

    /** One insured person {name, phone, certNo}, checked: a name, an 11-digit mobile, an 18-character ID. */
    private static Map<String, Object> person(JsonObject in) throws Fail {
        String name = in.has("name") && !in.get("name").isJsonNull() ? in.get("name").getAsString().trim() : "";
        String phone = in.has("phone") && !in.get("phone").isJsonNull() ? in.get("phone").getAsString().trim() : "";
        String cert = in.has("certNo") && !in.get("certNo").isJsonNull() ? in.get("certNo").getAsString().trim() : "";
        if (name.isEmpty()) {
            throw new Fail(20000, "请填写被保人姓名");
        }
        if (!phone.matches("1\\d{10}")) {
            throw new Fail(20000, "请填写正确的手机号");
        }
        if (!idNumber(cert)) {
            throw new Fail(20000, "请填写正确的身份证号");
        }
        return HomeEndpoints.map("name", name, "phone", phone, "certNo", cert.toUpperCase());
    }

    /** An 18-character resident ID with a valid check character (GB 11643). */
    static boolean idNumber(String id) {
        if (!id.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * w[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    /** The user as the order screens show the other party (OrderDetailInfo.UserBean). */
    private static Map<String, Object> card(State st, State.User u) {
        if (u == null) {
            return null;
        }
        String company = null;
        for (Map<String, Object> c : st.companies) {
            company = u.id.equals(c.get("uid")) ? (String) c.get("name") : company;
        }
        State.Figures f = st.figures(u);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", Integer.parseInt(u.id));
        m.put("phone", u.phone);
        m.put("avatar", u.avatar);
        m.put("nickname", u.nickname);
        m.put("companyName", company);
        m.put("star", f.star);
        m.put("credit", f.credit);
        m.put("workerLevel", f.level);
        m.put("isGoodFaith", f.goodFaith);
        m.put("isTenBest", f.tenBest);
        m.put("sendAmount", String.valueOf(f.sent));
        m.put("receiveAmount", String.valueOf(f.taken));
        return m;
    }

    /** Tells the other party (to; none when null) what the user did to the order, through JPush as a new order is
     *  told (PublishEndpoints.orderMessage), so service.MyReceiver prompts and refreshes the order screens. */
    private static void push(State st, Map<String, Object> o, String type, State.User from, String to) {
        if (to != null && st.users.get(to) != null) {
            st.push(st.users.get(to), PublishEndpoints.orderMessage(st, type, o, from));
        }
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> employees(Map<String, Object> o) {
        Object l = o.get("employees");
        return l == null ? new ArrayList<>() : (List<Map<String, Object>>) l;
    }

    /** The order's list under the key, or an empty list (not kept) when there is none. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> peek(Map<String, Object> o, String key) {
        Object l = o.get(key);
        return l == null ? new ArrayList<>() : (List<Map<String, Object>>) l;
    }

    /** The order's list under the key, made when missing. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Map<String, Object> o, String key) {
        return (List<Map<String, Object>>) o.computeIfAbsent(key, k -> new ArrayList<Map<String, Object>>());
    }

    private static JsonArray jsonArray(String text) throws Fail {
        try {
            return JsonParser.parseString(text).getAsJsonArray();
        } catch (JsonParseException | IllegalStateException e) {
            throw new Fail(20000, "参数格式错误");
        }
    }

    private static String blank(String s) {
        return s == null || s.trim().isEmpty() ? null : s.trim();
    }

    private static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    private static double num(Object o) {
        if (o instanceof Number) {
            return ((Number) o).doubleValue();
        }
        try {
            return o == null ? 0 : Double.parseDouble(String.valueOf(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int intOf(Object o) {
        return (int) Math.round(num(o));
    }

    private static JsonObject load() {
        File dir = new File(System.getProperty("ggr.stub.data", "stubs/server/data"));
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(new File(dir, "orders.json").toPath()),
                    StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
