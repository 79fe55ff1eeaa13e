// Part of the server stand-in (stands in for the app's real server): the mining pool.
package server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

/**
 * Routes of MineUrlConfig. Per user and coin the pool holds a total and, for the platform coin,
 * the income not yet taken out (frozen). Pool records: type 1 transfer in/out, 2 interest (lx),
 * 3 community (sq), 4 referral (tj), 5 income transferred out; 1 and 5 are the trading orders.
 * Wallet records written here: 10 into the pool, 20 out of the pool, 21 income out.
 */
public final class PoolApi implements Module {

    static final String PLATFORM_COIN = "6";
    static final List<String> TRADING_ORDERS = Arrays.asList("1", "5");

    /** One pool record, value signed; the seed gives days_ago instead of inputtime. */
    public static final class Record {
        public String uid;
        public String coin_id;
        public String type;
        public BigDecimal value;
        public String note;
        public String inputtime;
        int days_ago;
    }

    private StubServer server;
    private Store store;
    /** Pool balances by "uid coin_id", in the order they were made. */
    public final Map<String, Store.Balance> balances = new LinkedHashMap<>();
    public final List<Record> records = new ArrayList<>();

    @Override
    public void register(StubServer server) {
        this.server = server;
        store = server.store();
        for (Store.Balance b : store.seedList("pool_balances", Store.Balance.class)) {
            balances.put(b.uid + " " + b.coin_id, b);
        }
        long now = Long.parseLong(Store.now());
        for (Record r : store.seedList("pool_records", Record.class)) {
            r.inputtime = String.valueOf(now - r.days_ago * 86400L);
            records.add(r);
        }
        server.route("wallet", "financial", "getFinancialTotals", this::totals);
        server.route("wallet", "financial", "getWalletBlance", this::balance);
        server.route("wallet", "financial", "getTransactionDetails", req ->
                page(user(req.get("uid")).uid, req.get("coin_id"), TRADING_ORDERS, false, req));
        server.route("wallet", "financial", "getProductRecord", req ->
                page(user(req.get("uid")).uid, req.get("coin_id"), Arrays.asList(req.get("type").split("\\s*,\\s*")), true, req));
        server.route("wallet", "oTA", "getKsqxsxf", req -> rate("pool_fee").toPlainString());
        server.route("wallet", "oTA", "getSyqxsxf", req -> rate("income_fee").toPlainString());
        server.route("wallet", "financial", "exchangeToFinancial", req -> transfer(req, this::transferIn));
        server.route("wallet", "financial", "exchangeToWallet", req -> transfer(req, this::transferOut));
        server.route("wallet", "financial", "frozenToWallet", req -> transfer(req, this::incomeOut));
    }

    /** What uid holds of coinId in the pool (a zero balance is made when there is none yet). */
    public Store.Balance pool(String uid, String coinId) {
        Store.Balance b = balances.get(uid + " " + coinId);
        if (b == null) {
            b = new Store.Balance();
            b.uid = uid;
            b.coin_id = coinId;
            balances.put(uid + " " + coinId, b);
        }
        return b;
    }

    /** GET uid: the pool's worth in the platform coin, and today's and all income per kind. */
    private Object totals(Request req) {
        User u = user(req.get("uid"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("total", worth(u.uid).toPlainString());
        String[] kinds = {"lx", "sq", "tj"};
        for (int i = 0; i < kinds.length; i++) {
            BigDecimal today = BigDecimal.ZERO;
            BigDecimal all = BigDecimal.ZERO;
            for (Record r : records) {
                if (r.uid.equals(u.uid) && r.type.equals(String.valueOf(i + 2))) {
                    all = all.add(r.value);
                    today = isToday(r) ? today.add(r.value) : today;
                }
            }
            m.put("tday" + kinds[i], today.toPlainString());
            m.put("total_" + kinds[i], all.toPlainString());
        }
        return m;
    }

    /** GET uid and coin_id: that coin's pool balance; without coin_id: every coin in the pool. */
    private Object balance(Request req) {
        User u = user(req.get("uid"));
        if (req.get("coin_id").isEmpty()) {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.Coin c : store.coins()) {
                if (balances.containsKey(u.uid + " " + c.id)) {
                    rows.add(row(u.uid, c));
                }
            }
            return rows;
        }
        return row(u.uid, store.requireCoin(req.get("coin_id")));
    }

    /**
     * POST data[uid], data[coin_id], data[exchange_num], data[deal_psw]: checks them, then moves the
     * amount with the user's pool balance of the coin.
     */
    private Object transfer(Request req, BiConsumer<Store.Balance, BigDecimal> move) {
        User u = user(req.get("data[uid]"));
        Store.Coin c = store.requireCoin(req.get("data[coin_id]"));
        BigDecimal amount = WalletApi.amount(req.get("data[exchange_num]"));
        WalletApi.checkPayPassword(u, req.get("data[deal_psw]"));
        move.accept(pool(u.uid, c.id), amount);
        return null;
    }

    /** Wallet to pool. */
    private void transferIn(Store.Balance b, BigDecimal amount) {
        store.move(b.uid, b.coin_id, amount.negate(), "10", "转入矿池");
        b.total = b.total.add(amount);
        record(b.uid, b.coin_id, "1", amount, "转入矿池");
    }

    /** Pool to wallet less the pool fee. */
    private void transferOut(Store.Balance b, BigDecimal amount) {
        ApiError.require(b.total.compareTo(amount) >= 0, "余额不足");
        b.total = b.total.subtract(amount);
        store.move(b.uid, b.coin_id, afterFee(amount, "pool_fee"), "20", "矿池转出");
        record(b.uid, b.coin_id, "1", amount.negate(), "转出矿池");
    }

    /** Platform-coin income to wallet less the income fee. */
    private void incomeOut(Store.Balance b, BigDecimal amount) {
        ApiError.require(b.frozen.compareTo(amount) >= 0, "余额不足");
        b.frozen = b.frozen.subtract(amount);
        store.move(b.uid, b.coin_id, afterFee(amount, "income_fee"), "21", "收益转出");
        record(b.uid, b.coin_id, "5", amount.negate(), "收益转出");
    }

    /** The user; first adds today's interest on the pool's worth when today has none yet. */
    private User user(String uid) {
        User u = store.requireUser(uid);
        for (Record r : records) {
            if (r.uid.equals(u.uid) && r.type.equals("2") && isToday(r)) {
                return u;
            }
        }
        BigDecimal interest = worth(u.uid).multiply(rate("pool_daily_rate")).setScale(4, RoundingMode.DOWN);
        if (interest.signum() > 0) {
            Store.Balance b = pool(u.uid, PLATFORM_COIN);
            b.frozen = b.frozen.add(interest);
            record(u.uid, PLATFORM_COIN, "2", interest, "利息收益");
        }
        return u;
    }

    /** Every coin of uid's pool at its dollar price, in the platform coin, cut to 4 decimals. */
    private BigDecimal worth(String uid) {
        BigDecimal dollars = BigDecimal.ZERO;
        for (Store.Balance b : balances.values()) {
            if (b.uid.equals(uid)) {
                dollars = dollars.add(b.total.multiply(new BigDecimal(store.requireCoin(b.coin_id).dollar)));
            }
        }
        return dollars.divide(new BigDecimal(store.requireCoin(PLATFORM_COIN).dollar), 4, RoundingMode.DOWN);
    }

    /**
     * uid's records of coinId and types, newest first, one page ("page" from 1); times in seconds,
     * or as date-time text when asText.
     */
    private Object page(String uid, String coinId, List<String> types, boolean asText, Request req) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Record r : records) {
            if (r.uid.equals(uid) && r.coin_id.equals(coinId) && types.contains(r.type)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("type", r.type);
                m.put("note", r.note);
                m.put("value", r.value.toPlainString());
                m.put("inputtime", asText ? C2CApi.time(r.inputtime) : r.inputtime);
                all.add(0, m);
            }
        }
        return req.page(all);
    }

    private Map<String, Object> row(String uid, Store.Coin c) {
        Store.Balance b = balances.getOrDefault(uid + " " + c.id, new Store.Balance());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("coin_id", c.id);
        m.put("coinname", c.coinname);
        m.put("icon", server.fileUrl(WalletApi.icon(c)));
        m.put("total", b.total.toPlainString());
        m.put("frozen", b.frozen.toPlainString());
        return m;
    }

    private void record(String uid, String coinId, String type, BigDecimal value, String note) {
        Record r = new Record();
        r.uid = uid;
        r.coin_id = coinId;
        r.type = type;
        r.value = value;
        r.note = note;
        r.inputtime = Store.now();
        records.add(r);
    }

    private BigDecimal afterFee(BigDecimal amount, String fee) {
        return amount.subtract(amount.multiply(rate(fee)));
    }

    private BigDecimal rate(String name) {
        return new BigDecimal(store.seed(name).getAsString());
    }

    private static boolean isToday(Record r) {
        return Instant.ofEpochSecond(Long.parseLong(r.inputtime)).atZone(ZoneId.systemDefault()).toLocalDate()
                .equals(LocalDate.now());
    }
}
