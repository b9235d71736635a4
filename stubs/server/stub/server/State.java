/*
 * Stands in for the app's backend, which can't be had: the backend's state, kept in memory. Endpoint classes
 * fill the public maps; seed data comes from stubs/server/data/*.json (system property ggr.stub.data overrides
 * the folder; people.json's companies and workers become users). Handlers run one at a time (StubServer locks
 * this object), so plain collections are enough.
 */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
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
        /** Last position the app reported (v3/user/updateLocation; seed people: their place); null until then. */
        public Double lat, lng;
        public String province, city, district, address;
        /** JPush registration id of the user's install (v3/user/bindRegistrationID). */
        public String registrationId;
    }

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

    /** Orders: id (int), uid (publisher), orderType (int 1 workers, 3 needs), status ("0" open, "2", "4", "6", "7",
     *  "8" as gaps/orders.md), paid (boolean; unpaid ones are not listed), type (task title), amount, days,
     *  workerLevel (int), totalMoney, tipMoney, payType, startTime, publishTime, location, province, city, district,
     *  targetUid, takerUid (String; the last two null when none), lat, lng (double), img (List of URLs). */
    public final List<Map<String, Object>> orders = new ArrayList<>();
    /** Discovery posts: id (int), uid, information, img (JSON array text), time ("yyyy-MM-dd HH:mm"), province
     *  (String), stick (int, 1 pinned), views (int), zanUids (Set of user ids who liked it). */
    public final List<Map<String, Object>> posts = new ArrayList<>();
    /** Companies: id (int), uid (owner), name, phone, business, address, province, city, district (String), lat, lng
     *  (double), labels (List of companyLabels item ids). Seeded from people.json. */
    public final List<Map<String, Object>> companies = new ArrayList<>();
    /** Settled workers by user id: name, typeStr (trade), address (String); position on the User. Seeded. */
    public final Map<String, Map<String, Object>> workers = new LinkedHashMap<>();
    /** Friends: user id → ids of the user's friends (kept both ways). */
    public final Map<String, Set<String>> friends = new HashMap<>();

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

    /** The last code the server made for the phone (null if none). */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }
}
