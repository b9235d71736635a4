/*
 * Stands in for the app's backend, which can't be had: money. The wallet (balance, profits, records), recharge,
 * withdrawals of money or advertising coins to a bound Alipay/WeChat account (and their progress), binding those
 * accounts, the integrity deposit, red-packet promotions, VIP membership, the promotion QR code and record, and
 * worker insurance orders (kept in State.insuOrders; their status is by the dates). WeChat/Alipay payments are
 * made with State.createPayment and stay unpaid (tests may mark them paid); balance payments check the payment
 * password and move State.User.balance.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stub.server.StubServer.Fail;
import stub.server.StubServer.Req;

import static stub.server.HomeEndpoints.map;
import static stub.server.HomeEndpoints.num;

final class MoneyEndpoints {

    private MoneyEndpoints() {
    }

    static void register(StubServer s, State st) {
        JsonObject config = st.config.getAsJsonObject();
        double withdrawMin = config.get("withdrawMin").getAsDouble();
        double depositMin = config.get("depositMin").getAsDouble();
        int coinsPerYuan = config.get("coinsPerYuan").getAsInt();
        // withdrawals: id, uid, kind ("0" money, "1" coins), paytype ("0" Alipay, "1" WeChat), money, fee, status
        // ("0" in progress), created_at, account
        List<Map<String, Object>> withdrawals = new ArrayList<>();
        // deposit records: uid, name, type (1 in, 0 out), amount, created_at
        List<Map<String, Object>> depositRecords = new ArrayList<>();

        // ---------- wallet ----------
        s.route("v3/user/walletBalance", r -> {
            State.User me = st.userByToken(r);
            double yesterday = 0;
            double total = 0;
            String yes = day(-1);
            for (Map<String, Object> rec : records(st, me, "0")) {
                String tname = (String) rec.get("tname");
                if ("1".equals(rec.get("type")) && !tname.equals(RECHARGE) && !tname.contains("退")) {
                    double a = Double.parseDouble((String) rec.get("amount"));
                    total += a;
                    yesterday += ((String) rec.get("created_at")).startsWith(yes) ? a : 0;
                }
            }
            return map("money", State.money(me.balance), "yesProfit", State.money(yesterday),
                    "totalProfit", State.money(total));
        });
        s.route("v3/user/myExpense", r -> {
            State.User me = st.userByToken(r);
            List<Map<String, Object>> list = records(st, me, "1".equals(r.field("kind")) ? "1" : "0");
            Collections.reverse(list);
            return map("list", page(r, list));
        });
        s.route("v3/user/recharge", r -> {
            State.User me = st.userByToken(r);
            double money = amount(r, "money");
            return st.createPayment(me, RECHARGE, money, payType(r), () -> {
                try {
                    st.moveBalance(me, money, RECHARGE);
                } catch (Fail f) {
                    throw new IllegalStateException(f);
                }
            });
        });

        // ---------- withdrawals ----------
        s.route("v4/user/withdraw", r -> {
            State.User me = st.userByToken(r);
            double money = amount(r, "money");
            String kind = "1".equals(r.field("kind")) ? "1" : "0";
            String paytype = payType(r);
            st.checkPayPassword(me, r.field("password"));
            if ("0".equals(paytype) ? me.alipayUserId == null : me.wechatUnionid == null) {
                // the app then offers to bind the account: 0 Alipay, 1 WeChat
                return map("type", Integer.parseInt(paytype));
            }
            withdraw(st, withdrawals, me, kind, paytype, money, amount(r, "fee", 0), withdrawMin, coinsPerYuan);
            return map("type", 2);
        });
        // the older withdraw screen: money to the bound Alipay account, no fee
        s.route("v4/user/withdrawMoney", r -> {
            State.User me = st.userByToken(r);
            double money = amount(r, "money");
            st.checkPayPassword(me, r.field("password"));
            if (me.alipayUserId == null) {
                throw new Fail(20000, "请先绑定支付宝");
            }
            withdraw(st, withdrawals, me, "0", "0", money, 0, withdrawMin, coinsPerYuan);
            return null;
        });
        s.route("v3/user/withdrawList", r -> {
            State.User me = st.userByToken(r);
            String kind = "1".equals(r.field("kind")) ? "1" : "0";
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> w : withdrawals) {
                if (me.id.equals(w.get("uid")) && kind.equals(w.get("kind"))) {
                    list.add(0, map("id", w.get("id"), "money", State.money((double) w.get("money")),
                            "created_at", w.get("created_at"), "static", w.get("status")));
                }
            }
            return map("list", page(r, list));
        });
        s.route("v3/user/withdrawDetail", r -> {
            State.User me = st.userByToken(r);
            int id = r.intField("id", 0);
            for (Map<String, Object> w : withdrawals) {
                if (me.id.equals(w.get("uid")) && w.get("id").equals(id)) {
                    return map("created_at", w.get("created_at"), "money", State.money((double) w.get("money")),
                            "type", w.get("paytype"), "account_nickname", w.get("account"),
                            "status", w.get("status"), "time", w.get("time"), "updated_at", null);
                }
            }
            throw new Fail(20000, "提现记录不存在");
        });

        // ---------- binding the accounts money goes out to ----------
        s.route("v3/user/alipaySign", r -> map("sign", "app_id=stub&method=alipay.open.auth.sdk.code.get&target_id="
                + st.userByToken(r).id + "&scope=kuaijie"));
        s.route("v3/user/bindAlipay", r -> {
            State.User me = st.userByToken(r);
            String code = r.need("auth_code");
            // The Alipay user id here is only a hash of the auth code with "2088" in front, so the
            // same code always gives the same id and any non-empty code is accepted; a real
            // backend gets the id by exchanging the code with Alipay's OAuth token service, which
            // turns down codes it did not issue.
            me.alipayUserId = "2088" + String.format("%012d", Math.abs((long) code.hashCode()) % 1000000000000L);
            return map("user_id", me.alipayUserId);
        });
        s.route("v3/user/bindWechat", r -> {
            State.User me = st.userByToken(r);
            String unionid = r.need("unionid");
            for (State.User other : st.users.values()) {
                if (other != me && unionid.equals(other.wechatUnionid)) {
                    throw new Fail(20000, "该微信已绑定其他账号");
                }
            }
            me.wechatUnionid = unionid;
            return null;
        });
        // the older bind-Alipay screen: the Alipay account typed in
        s.route("v3/user/enteringPay", r -> {
            State.User me = st.userByToken(r);
            String account = r.need("phone").trim();
            if (!account.matches("1\\d{10}") && !account.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw new Fail(20000, "请输入正确的支付宝账号");
            }
            me.alipayUserId = account;
            return null;
        });

        // ---------- advertising coins ----------
        s.route("v3/user/myVirtualCoin", r -> {
            State.User me = st.userByToken(r);
            int gain = 0;
            int cost = 0;
            int total = 0;
            String today = day(0);
            for (Map<String, Object> rec : records(st, me, "1")) {
                int a = (int) Math.round(Double.parseDouble((String) rec.get("amount")));
                boolean isToday = ((String) rec.get("created_at")).startsWith(today);
                if ("1".equals(rec.get("type"))) {
                    total += a;
                    gain += isToday ? a : 0;
                } else {
                    cost += isToday ? a : 0;
                }
            }
            long count = withdrawals.stream().filter(w -> me.id.equals(w.get("uid")) && "1".equals(w.get("kind")))
                    .count();
            return map("coin", String.valueOf(me.coins), "coinRound", State.money(me.coins / (double) coinsPerYuan),
                    "todayGain", String.valueOf(gain), "todayCost", String.valueOf(cost),
                    "totalGain", String.valueOf(total), "withdrawCount", (int) count);
        });

        // ---------- integrity deposit ----------
        s.route("v3/order/ketubbahPay", r -> {
            State.User me = st.userByToken(r);
            double money = amount(r, "money");
            if (money < depositMin) {
                throw new Fail(20000, "保障金最低" + State.money(depositMin) + "元");
            }
            return st.createPayment(me, "诚信保障金", money, payType(r), () -> {
                me.deposit = State.round(me.deposit + money);
                depositRecords.add(map("uid", me.id, "name", "缴纳保障金", "type", 1, "amount", State.money(money),
                        "created_at", now()));
            });
        });
        s.route("v3/order/ketubbahList", r -> {
            State.User me = st.userByToken(r);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> d : depositRecords) {
                if (me.id.equals(d.get("uid"))) {
                    list.add(0, d);
                }
            }
            return map("money", State.money(me.deposit), "list", page(r, list));
        });
        s.route("v3/order/ketubbahRefund", r -> {
            State.User me = st.userByToken(r);
            if (me.deposit <= 0) {
                throw new Fail(20000, "没有可退的保障金");
            }
            if (me.alipayUserId == null && me.wechatUnionid == null) {
                return map("type", 0);
            }
            depositRecords.add(map("uid", me.id, "name", "退还保障金", "type", 0, "amount", State.money(me.deposit),
                    "created_at", now()));
            me.deposit = 0;
            return map("type", 2);
        });

        // ---------- red-packet promotion ----------
        s.route("v3/generalize/index", r -> {
            Map<String, Object> p = redPacket(st, st.userByToken(r));
            return map("id", p.get("id"), "open", p.get("open"), "cost", State.money((double) p.get("cost")),
                    "remain", State.money((double) p.get("remain")), "form", p.get("form"),
                    "quota", State.money((double) p.get("quota")),
                    "rand_min", State.money((double) p.get("rand_min")),
                    "rand_max", State.money((double) p.get("rand_max")), "city", p.get("city"));
        });
        s.route("v3/generalize/switch", r -> {
            Map<String, Object> p = redPacket(st, st.userByToken(r));
            boolean on = "1".equals(r.need("switch"));
            if (on && (double) p.get("remain") <= 0) {
                throw new Fail(20000, "红包余额不足，请先充值");
            }
            p.put("open", on ? "1" : "0");
            return null;
        });
        s.route("v3/generalize/editCity", r -> {
            redPacket(st, st.userByToken(r)).put("city", r.need("city"));
            return null;
        });
        s.route("v3/generalize/refund", r -> {
            State.User me = st.userByToken(r);
            Map<String, Object> p = redPacket(st, me);
            if (!p.get("id").equals(r.intField("id", -1))) {
                throw new Fail(20000, "红包不存在");
            }
            double remain = (double) p.get("remain");
            if (remain <= 0) {
                throw new Fail(20000, "您的剩余金额为0，不能退款");
            }
            st.moveBalance(me, remain, "红包退款");
            p.put("remain", 0.0);
            p.put("open", "0");
            return null;
        });
        s.route("v3/generalize/lotteryRecord", r -> {
            State.User me = st.userByToken(r);
            Map<String, Object> p = redPacket(st, me);
            if (!p.get("id").equals(r.intField("id", -1))) {
                throw new Fail(20000, "红包不存在");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object o : (List<?>) p.get("claims")) {
                Map<?, ?> c = (Map<?, ?>) o;
                State.User u = st.users.get((String) c.get("uid"));
                list.add(0, map("nickname", u == null ? "" : u.nickname, "userphoto", u == null ? null : u.avatar,
                        "money", State.money((double) c.get("money")), "created_at", c.get("created_at")));
            }
            return map("list", page(r, list));
        });
        s.route("v3/generalize/rousePay", r -> {
            State.User me = st.userByToken(r);
            double money = topUp(r);
            Map<String, Object> p = redPacket(st, me);
            return st.createPayment(me, "红包充值", money, payType(r),
                    () -> p.put("remain", State.round((double) p.get("remain") + money)));
        });
        s.route("v3/generalize/balancePay", r -> {
            State.User me = st.userByToken(r);
            double money = topUp(r);
            Map<String, Object> p = redPacket(st, me);
            double remain = State.round((double) p.get("remain") + money);
            Map<String, Object> amounts = amounts(r, remain);
            st.payFromBalance(me, r.field("password"), money, "红包充值");
            p.put("remain", remain);
            p.putAll(amounts);
            return null;
        });
        s.route("v3/generalize/recharge", r -> {
            Map<String, Object> p = redPacket(st, st.userByToken(r));
            p.putAll(amounts(r, (double) p.get("remain")));
            return null;
        });

        // ---------- VIP ----------
        s.route("v3/user/vipPrivilege", r -> {
            State.User me = st.userByToken(r);
            List<Map<String, Object>> vips = new ArrayList<>();
            for (State.User u : st.users.values()) {
                if (u.isVip()) {
                    vips.add(map("nickname", u.nickname));
                }
            }
            List<Map<String, Object>> privileges = new ArrayList<>();
            for (JsonElement e : config.getAsJsonArray("vipPrivileges")) {
                JsonObject o = e.getAsJsonObject();
                privileges.add(map("title", o.get("title").getAsString(),
                        "img", HomeEndpoints.abs(s, o.get("img").getAsString()),
                        "shareUrl", o.get("shareUrl").getAsString()));
            }
            return map("expireDate", me.isVip() ? me.vipUntil + "到期" : "", "vips", vips, "privileges", privileges);
        });
        s.route("v3/user/vipPrice", r -> map("prices", config.get("vipPrices")));
        s.route("v3/user/payVip", r -> {
            State.User me = st.userByToken(r);
            JsonObject price = vipPrice(config, r);
            return st.createPayment(me, "VIP会员", price.get("currentPrice").getAsDouble(), payType(r),
                    () -> extendVip(me, price));
        });
        s.route("v3/user/vipBalancePay", r -> {
            State.User me = st.userByToken(r);
            JsonObject price = vipPrice(config, r);
            st.payFromBalance(me, r.field("password"), price.get("currentPrice").getAsDouble(), "VIP会员");
            extendVip(me, price);
            return null;
        });

        // ---------- promotion ----------
        s.route("v3/user/getQrCode", r -> s.url() + "img/qr_" + st.userByToken(r).id + ".png");
        s.route("v3/user/getGroundPushLog", r -> {
            State.User me = st.userByToken(r);
            List<Map<String, Object>> list = new ArrayList<>();
            int vips = 0;
            for (State.User u : st.users.values()) {
                if (me.id.equals(u.inviterId)) {
                    vips += u.isVip() ? 1 : 0;
                    String phone = u.phone == null ? "" : u.phone.replaceAll("^(\\d{3})\\d{4}(\\d+)$", "$1****$2");
                    list.add(0, map("phone", phone, "created_at", u.invitedAt));
                }
            }
            return map("pushNum", String.valueOf(list.size()), "pushVipNum", String.valueOf(vips),
                    "list", page(r, list));
        });

        // ---------- worker insurance ----------
        s.route("v3/order/orderConfigInfo", r -> {
            st.userByToken(r);
            JsonObject schemes = config.getAsJsonObject("insuSchemes").getAsJsonObject(r.need("type"));
            if (schemes == null) {
                throw new Fail(20000, "该工种暂不在投保范围内");
            }
            return map("insuScheme", schemes.get("insuScheme"),
                    "highInsuScheme", "1".equals(r.field("high")) ? schemes.get("highInsuScheme") : new ArrayList<>());
        });
        s.route("v3/insuOrder/addInsuranceOrder", r -> {
            State.User me = st.userByToken(r);
            JsonObject b;
            try {
                b = new Gson().fromJson(r.need("bundle"), JsonObject.class);
            } catch (RuntimeException e) {
                throw new Fail(20000, "参数错误 bundle");
            }
            String code = text(b, "solutionCode");
            JsonObject scheme = null;
            for (Map.Entry<String, JsonElement> t : config.getAsJsonObject("insuSchemes").entrySet()) {
                for (String list : new String[]{"insuScheme", "highInsuScheme"}) {
                    for (JsonElement e : t.getValue().getAsJsonObject().getAsJsonArray(list)) {
                        scheme = code.equals(e.getAsJsonObject().get("code").getAsString()) ? e.getAsJsonObject()
                                : scheme;
                    }
                }
            }
            if (scheme == null) {
                throw new Fail(20000, "请选择保险方案");
            }
            int quantity = positive(text(b, "quantity"), "投保人数");
            int days = positive(text(b, "workDays"), "投保天数");
            List<?> employees = b.has("employeeList") ? new Gson().fromJson(b.get("employeeList"), List.class)
                    : new ArrayList<>();
            if (employees.isEmpty() || employees.size() > quantity) {
                throw new Fail(20000, "被保人数量应为1到" + quantity + "人");
            }
            String start = text(b, "startTime");
            Date from;
            try {
                from = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(start);
            } catch (ParseException e) {
                throw new Fail(20000, "请选择开始时间");
            }
            Calendar end = Calendar.getInstance();
            end.setTime(from);
            end.add(Calendar.DAY_OF_MONTH, days);
            if (from.before(new Date())) {
                throw new Fail(20000, "开始时间必须当前时间往后半小时");
            }
            int id = st.nextId();
            SimpleDateFormat minutes = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Map<String, Object> o = map("id", id, "uid", me.id, "order_number", "BX" + id,
                    "insu_start_at", minutes.format(from), "insu_end_at", minutes.format(end.getTime()),
                    "work_type", text(b, "workType"), "quantity", String.valueOf(quantity),
                    "insu_solution", scheme.get("title").getAsString().replaceAll("\\D.*$", ""),
                    "insurance", State.money(scheme.get("ins_price").getAsDouble() * quantity * days),
                    "paid", false, "highEnable", text(b, "highEnable"),
                    "highAltitude", text(b, "highAltitude"), "employees", employees);
            st.insuOrders.add(o);
            return map("oid", id);
        });
        s.route("v3/insuOrder/rousePay", r -> {
            State.User me = st.userByToken(r);
            Map<String, Object> o = unpaidInsurance(st.insuOrders, me, r);
            return st.createPayment(me, "意外保险", Double.parseDouble((String) o.get("insurance")), payType(r),
                    () -> o.put("paid", true));
        });
        s.route("v3/insuOrder/balancePay", r -> {
            State.User me = st.userByToken(r);
            Map<String, Object> o = unpaidInsurance(st.insuOrders, me, r);
            st.payFromBalance(me, r.field("password"), Double.parseDouble((String) o.get("insurance")), "意外保险");
            o.put("paid", true);
            return null;
        });
        s.route("v3/insuOrder/insuOrderList", r -> {
            State.User me = st.userByToken(r);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> o : st.insuOrders) {
                if (me.id.equals(o.get("uid")) && Boolean.TRUE.equals(o.get("paid"))) {
                    Map<String, Object> m = new LinkedHashMap<>(o);
                    m.remove("uid");
                    m.remove("paid");
                    m.remove("employees");
                    // 0 not yet in force, 1 in force, 2 over
                    String at = now();
                    m.put("status", at.compareTo((String) o.get("insu_start_at")) < 0 ? 0
                            : at.compareTo((String) o.get("insu_end_at")) < 0 ? 1 : 2);
                    m.put("show", "1");
                    list.add(0, m);
                }
            }
            return map("list", page(r, list));
        });
    }

    /** Tname of wallet recharges (not counted as profit, like anything refunded "退"). */
    private static final String RECHARGE = "余额充值";

    /** A withdrawal of money + fee from the balance (kind "0") or of its worth in coins (kind "1"). */
    private static void withdraw(State st, List<Map<String, Object>> withdrawals, State.User me,
                                                String kind, String paytype, double money, double fee,
                                                double min, int coinsPerYuan) throws Fail {
        if (money < min) {
            throw new Fail(20000, "不足" + State.money(min) + "元不能提现");
        }
        int id = st.nextId();
        if ("0".equals(kind)) {
            if (me.balance < money + fee - 0.001) {
                throw new Fail(20000, "余额不足");
            }
            me.balance = State.round(me.balance - money - fee);
            st.record(me, "0", "提现", -(money + fee), id);
        } else {
            int coins = (int) Math.round((money + fee) * coinsPerYuan);
            if (me.coins < coins) {
                throw new Fail(20000, "广告币不足");
            }
            me.coins -= coins;
            st.record(me, "1", "广告币提现", -coins, id);
        }
        Calendar due = Calendar.getInstance();
        due.add(Calendar.DAY_OF_MONTH, 1);
        Map<String, Object> w = map("id", id, "uid", me.id, "kind", kind, "paytype", paytype,
                "money", State.round(money), "fee", State.round(fee), "status", "0", "created_at", now(),
                "time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(due.getTime()),
                "account", "0".equals(paytype) ? me.alipayUserId : me.nickname);
        withdrawals.add(w);
    }

    /** The user's records of a kind, oldest first (a copy). */
    private static List<Map<String, Object>> records(State st, State.User me, String kind) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> rec : st.records) {
            if (me.id.equals(rec.get("uid")) && kind.equals(rec.get("kind"))) {
                list.add(rec);
            }
        }
        return list;
    }

    /** The page the request asks for (page from 1, size 20 unless sent). */
    private static <T> List<T> page(Req r, List<T> all) throws Fail {
        int page = Math.max(1, r.intField("page", 1));
        int size = Math.max(1, r.intField("size", 20));
        return new ArrayList<>(all.subList(Math.min(all.size(), (page - 1) * size),
                Math.min(all.size(), page * size)));
    }

    /** A required positive amount of money (at most 2 decimals). */
    private static double amount(Req r, String name) throws Fail {
        double v = num(r, name);
        if (!(v > 0) || Math.abs(v * 100 - Math.round(v * 100)) > 1e-6) {
            throw new Fail(20000, "请输入正确的金额");
        }
        return v;
    }

    /** An optional non-negative amount. */
    private static double amount(Req r, String name, double def) throws Fail {
        double v = r.field(name) == null || r.field(name).trim().isEmpty() ? def : num(r, name);
        if (v < 0) {
            throw new Fail(20000, "参数错误 " + name);
        }
        return State.round(v);
    }

    /** "0" Alipay or "1" WeChat. */
    private static String payType(Req r) throws Fail {
        String t = r.need("paytype");
        if (!t.equals("0") && !t.equals("1")) {
            throw new Fail(20000, "请选择支付方式");
        }
        return t;
    }

    /** A red-packet top-up: a whole number of yuan, at least 10. */
    private static double topUp(Req r) throws Fail {
        double money = amount(r, "money");
        if (money != Math.floor(money) || money < 10) {
            throw new Fail(20000, "最低金额为10元");
        }
        return money;
    }

    /** The user's promotion, made (switched off, empty) on first use. */
    private static Map<String, Object> redPacket(State st, State.User me) {
        return st.redPackets.computeIfAbsent(me.id, k -> {
            Map<String, Object> p = map("id", st.nextId(), "open", "0", "cost", 0.0, "remain", 0.0, "form", "1",
                    "quota", 0.0, "rand_min", 0.0, "rand_max", 0.0, "city", "全国");
            p.put("claims", new ArrayList<Map<String, Object>>());
            return p;
        });
    }

    /** The amounts a promotion pays per claim, checked against what it holds. */
    private static Map<String, Object> amounts(Req r, double remain) throws Fail {
        String form = r.need("form");
        if ("1".equals(form)) {
            double quota = amount(r, "quota");
            if (quota < 0.1) {
                throw new Fail(20000, "单个红包金额不能小于0.1元");
            }
            if (quota > remain) {
                throw new Fail(20000, "单个红包金额不能大于红包剩余金额");
            }
            return map("form", form, "quota", quota);
        }
        if (!"2".equals(form)) {
            throw new Fail(20000, "参数错误 form");
        }
        double min = amount(r, "rand_min");
        double max = amount(r, "rand_max");
        if (min < 0.1) {
            throw new Fail(20000, "随机红包金额不能低于0.1元");
        }
        if (max <= min) {
            throw new Fail(20000, "最大金额不能小于最小金额");
        }
        if (max > remain) {
            throw new Fail(20000, "最大金额不能大于红包剩余金额");
        }
        return map("form", form, "rand_min", min, "rand_max", max);
    }

    /** The VIP plan the request names by level, at its listed price. */
    private static JsonObject vipPrice(JsonObject config, Req r) throws Fail {
        String level = r.need("level");
        for (JsonElement e : config.getAsJsonArray("vipPrices")) {
            JsonObject p = e.getAsJsonObject();
            if (level.equals(p.get("level").getAsString())) {
                if (Math.abs(p.get("currentPrice").getAsDouble() - num(r, "price")) > 0.001) {
                    throw new Fail(20000, "价格已变动，请刷新后重试");
                }
                return p;
            }
        }
        throw new Fail(20000, "会员套餐不存在");
    }

    /** Membership extended by the plan's months from its end (or from today when not a member). */
    private static void extendVip(State.User u, JsonObject price) {
        Calendar c = Calendar.getInstance();
        if (u.isVip()) {
            try {
                c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(u.vipUntil));
            } catch (ParseException e) {
                throw new IllegalStateException(e);
            }
        }
        c.add(Calendar.MONTH, price.get("periodNum").getAsInt());
        u.vipUntil = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    private static Map<String, Object> unpaidInsurance(List<Map<String, Object>> orders, State.User me, Req r)
            throws Fail {
        int oid = r.intField("oid", -1);
        for (Map<String, Object> o : orders) {
            if (o.get("id").equals(oid) && me.id.equals(o.get("uid"))) {
                if (Boolean.TRUE.equals(o.get("paid"))) {
                    throw new Fail(20000, "保单已支付");
                }
                return o;
            }
        }
        throw new Fail(20000, "保单不存在");
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static int positive(String v, String what) throws Fail {
        try {
            int n = Integer.parseInt(v.trim());
            if (n > 0) {
                return n;
            }
        } catch (NumberFormatException e) {
            // falls through
        }
        throw new Fail(20000, what + "不正确");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    /** The day offset from today, "yyyy-MM-dd". */
    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }
}
