/*
 * Stands in for the app's backend, which can't be had: the backend's state, kept in memory. Endpoint classes
 * fill the public maps; seed data comes from stubs/server/data/*.json (system property ggr.stub.data overrides
 * the folder). Handlers run one at a time (StubServer locks this object), so plain collections are enough.
 */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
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

    private int seq = 1000;
    private final Random random = new Random();

    State() throws IOException {
        File dir = new File(System.getProperty("ggr.stub.data", "stubs/server/data"));
        cities = load(dir, "cities.json");
        categories = load(dir, "categories.json");
        config = load(dir, "config.json");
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
