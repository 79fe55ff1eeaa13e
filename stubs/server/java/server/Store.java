// Part of the server stand-in (stands in for the app's real server): its state, kept in memory.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Users, SMS codes, coins, balances, wallet records and the seed. Requests are handled one at a time under this object's lock,
 * so handlers need no locking of their own; a test that reads the store while the server runs
 * should synchronize on it too.
 */
public final class Store {

    public static final String DEFAULT_AREA = "86";
    public static final String SEED_RESOURCE = "/stub-seed.json";

    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    private final JsonObject seed;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final String defaultGroupId;
    private final String defaultGroupName;
    private long lastUid;
    private final List<Coin> coins;
    private final Map<String, Balance> balances = new HashMap<>();
    private final List<Record> records = new ArrayList<>();

    public Store(JsonObject seed) {
        this.seed = seed;
        JsonObject group = defaultGroup(seed.getAsJsonArray("groups"));
        defaultGroupId = group.get("id").getAsString();
        defaultGroupName = group.get("name").getAsString();
        for (User u : seedList("users", User.class)) {
            if (u.groupid == null) {
                u.groupid = defaultGroupId;
            }
            if (u.groupname == null) {
                u.groupname = groupName(u.groupid);
            }
            users.put(u.uid, u);
            lastUid = Math.max(lastUid, Long.parseLong(u.uid));
        }
        if (lastUid == 0) {
            lastUid = 10000;
        }
        coins = seedList("coins", Coin.class);
        for (Balance b : seedList("balances", Balance.class)) {
            balances.put(b.uid + " " + b.coin_id, b);
        }
        records.addAll(seedList("records", Record.class));
    }

    /** A fresh store from the seed file on the class path. */
    public static Store fromSeed() {
        try (InputStream in = Store.class.getResourceAsStream(SEED_RESOURCE)) {
            if (in == null) {
                throw new IllegalStateException(SEED_RESOURCE + " is not on the class path");
            }
            Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            return new Store(new JsonParser().parse(reader).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + SEED_RESOURCE, e);
        }
    }

    // ---- seed ----

    /** A copy of the seed's top-level entry name, or null when the seed has none. */
    public JsonElement seed(String name) {
        JsonElement e = seed.get(name);
        return e == null ? null : e.deepCopy();
    }

    /** The seed's array name read as a list of type (empty when absent). */
    public <T> List<T> seedList(String name, Class<T> type) {
        List<T> list = new ArrayList<>();
        JsonElement e = seed.get(name);
        if (e != null) {
            for (JsonElement item : e.getAsJsonArray()) {
                list.add(StubServer.GSON.fromJson(item, type));
            }
        }
        return list;
    }

    public String defaultGroupId() {
        return defaultGroupId;
    }

    public String defaultGroupName() {
        return defaultGroupName;
    }

    /** The name of group id, or "" when unknown. */
    public String groupName(String id) {
        for (JsonElement g : seed.getAsJsonArray("groups")) {
            if (g.getAsJsonObject().get("id").getAsString().equals(id)) {
                return g.getAsJsonObject().get("name").getAsString();
            }
        }
        return "";
    }

    private static JsonObject defaultGroup(JsonArray groups) {
        for (JsonElement g : groups) {
            JsonElement flag = g.getAsJsonObject().get("default");
            if (flag != null && flag.getAsBoolean()) {
                return g.getAsJsonObject();
            }
        }
        return groups.get(0).getAsJsonObject();
    }

    // ---- users ----

    public List<User> users() {
        return new ArrayList<>(users.values());
    }

    /** The user with uid, or null. */
    public User user(String uid) {
        return users.get(uid);
    }

    /** The user with uid; fails with "用户不存在" (400) when there is none. */
    public User requireUser(String uid) {
        User u = users.get(uid == null ? "" : uid.trim());
        ApiError.require(u != null, "用户不存在");
        return u;
    }

    /** The user whose user name (phone) is username, or null. */
    public User userByPhone(String username) {
        for (User u : users.values()) {
            if (u.username.equals(username)) {
                return u;
            }
        }
        return null;
    }

    /** The user whose own invite code is code (case ignored), or null. */
    public User userByInviteCode(String code) {
        for (User u : users.values()) {
            if (u.yaoqingma.equalsIgnoreCase(code)) {
                return u;
            }
        }
        return null;
    }

    /** Gives u a fresh uid, invite code, registration time and the default group, and keeps it. */
    public User addUser(User u) {
        u.uid = String.valueOf(++lastUid);
        u.yaoqingma = newInviteCode();
        u.regtime = now();
        u.groupid = defaultGroupId;
        u.groupname = defaultGroupName;
        users.put(u.uid, u);
        return u;
    }

    private String newInviteCode() {
        while (true) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                sb.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
            }
            if (userByInviteCode(sb.toString()) == null) {
                return sb.toString();
            }
        }
    }

    // ---- SMS codes ----

    /** A new 6-digit code for (area, phone); it replaces the one sent before. */
    public String issueSmsCode(String area, String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(area(area) + " " + phone, code);
        return code;
    }

    /** The code last sent to (area, phone), or null. */
    public String smsCode(String area, String phone) {
        return smsCodes.get(area(area) + " " + phone);
    }

    /** Whether code is the one last sent to (area, phone). */
    public boolean checkSmsCode(String area, String phone, String code) {
        String sent = smsCode(area, phone);
        return sent != null && sent.equals(code == null ? "" : code.trim());
    }

    public void consumeSmsCode(String area, String phone) {
        smsCodes.remove(area(area) + " " + phone);
    }

    // ---- coins, balances and wallet records ----

    /** A coin of the seed; dollar is its price in dollars, the cash fields its fee rule. */
    public static final class Coin {
        public String id;
        public String coinname;
        public String dollar;
        public String cash_fee;
        public String cashfee_status;
        public String cashfee_min;
    }

    /** What one user holds of one coin: total (usable) and frozen. */
    public static final class Balance {
        public String uid;
        public String coin_id;
        public BigDecimal total = BigDecimal.ZERO;
        public BigDecimal frozen = BigDecimal.ZERO;
    }

    /**
     * One line of a user's wallet records, value signed. Types: 1 recharge, 2 withdrawal,
     * 3 exchange, 90 platform-coin release.
     */
    public static final class Record {
        public String uid;
        public String coin_id;
        public String type;
        public BigDecimal value;
        public String note;
        public String inputtime;
    }

    public List<Coin> coins() {
        return coins;
    }

    /** The coin with id; fails with "币种不存在" when there is none. */
    public Coin requireCoin(String id) {
        for (Coin c : coins) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        throw ApiError.bad("币种不存在");
    }

    /** What uid holds of coinId (a zero balance is made when there is none yet). */
    public Balance balance(String uid, String coinId) {
        Balance b = balances.get(uid + " " + coinId);
        if (b == null) {
            b = new Balance();
            b.uid = uid;
            b.coin_id = coinId;
            balances.put(uid + " " + coinId, b);
        }
        return b;
    }

    /**
     * Adds delta (negative to take) to uid's total of coinId and writes a record; fails with
     * "余额不足" when the total would go below zero.
     */
    public void move(String uid, String coinId, BigDecimal delta, String type, String note) {
        Balance b = balance(uid, coinId);
        ApiError.require(b.total.add(delta).signum() >= 0, "余额不足");
        b.total = b.total.add(delta);
        Record r = new Record();
        r.uid = uid;
        r.coin_id = coinId;
        r.type = type;
        r.value = delta;
        r.note = note;
        r.inputtime = now();
        records.add(r);
    }

    /** uid's records, newest first, of coinId ("" for all) and of the given types (empty for all). */
    public List<Record> records(String uid, String coinId, Collection<String> types) {
        List<Record> list = new ArrayList<>();
        for (Record r : records) {
            if (r.uid.equals(uid) && (coinId.isEmpty() || r.coin_id.equals(coinId))
                    && (types.isEmpty() || types.contains(r.type))) {
                list.add(0, r);
            }
        }
        return list;
    }

    // ---- helpers ----

    /** An area code without "+" or blanks; empty means DEFAULT_AREA. */
    public static String area(String raw) {
        String a = raw == null ? "" : raw.trim();
        if (a.startsWith("+")) {
            a = a.substring(1).trim();
        }
        return a.isEmpty() ? DEFAULT_AREA : a;
    }

    /** Now, in seconds since the epoch, as a String of digits. */
    public static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }
}
