// Part of the server stand-in (stands in for the app's real server): C2C ads, orders and pay accounts.
package server;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Routes of C2CService (s=trans&c=api). Ads: type 1 buy / 2 sell; status 1 publishing, 4 completed,
 * 5 cancelled, 6 deleted; a sell ad keeps its number frozen in the owner's balance. Orders: status
 * 1 unpaid, 2 paid, 3 appealed, 4 completed, 5 cancelled; the seller's number stays frozen until the
 * order completes (it goes to the buyer) or is cancelled.
 */
public final class C2CApi implements Module {

    /** The single pay methods (1 bank, 2 alipay, 3 wechat) of each pay_type 1-7. */
    static final String[] METHODS = {"", "1", "2", "3", "12", "13", "23", "123"};

    public static final class Ad {
        public String id, uid, coin_id, coinname, type, pay_type, status = "1", inputtime;
        public BigDecimal price, totalnums, nums, min, max;
    }

    public static final class Order {
        public String id, cid, type, coin_id, coinname, pay_type, paycode, buyer, seller, status = "1", payvoucher = "", reason = "", inputtime;
        public BigDecimal price, nums;
        public final Set<String> hiddenFor = new HashSet<>();
    }

    public static final class Account {
        public String uid, truename, bank, alipay, wxpay;
    }

    private Store store;
    public final List<Ad> ads = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final Map<String, Account> accounts = new LinkedHashMap<>();
    private long lastAdId;

    @Override
    public void register(StubServer server) {
        store = server.store();
        for (Ad a : store.seedList("c2c_ads", Ad.class)) {
            ads.add(a);
            lastAdId = Math.max(lastAdId, Long.parseLong(a.id));
        }
        for (Account a : store.seedList("c2c_accounts", Account.class)) {
            accounts.put(a.uid, a);
        }
        server.route("trans", "api", "getTrans", this::adList);
        server.route("trans", "api", "creatTrans", this::release);
        server.route("trans", "api", "updateTrans", this::updateAd);
        server.route("trans", "api", "transaction", this::take);
        server.route("trans", "api", "getOrder", this::orderList);
        server.route("trans", "api", "updateOrder", this::updateOrder);
        server.route("trans", "api", "getUserinfo", this::account);
        server.route("trans", "api", "updateUserinfo", this::updateAccount);
    }

    /** GET uid ("": the market, publishing ads with some left), coin_id, id, type ("" any), page; newest first. */
    private Object adList(Request req) {
        String uid = req.get("uid").trim();
        if (!uid.isEmpty()) store.requireUser(uid);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = ads.size() - 1; i >= 0; i--) {
            Ad a = ads.get(i);
            boolean shown = uid.isEmpty() ? a.status.equals("1") && a.nums.signum() > 0
                    : a.uid.equals(uid) && !a.status.equals("6");
            if (shown && match(req, "coin_id", a.coin_id) && match(req, "id", a.id) && match(req, "type", a.type)) {
                list.add(view(a));
            }
        }
        return req.page(list);
    }

    /** GET uid, coin_id, coinname, price, nums, min, max, pay_type (1-7), type, deal_psw; answers the ad id. */
    private Object release(Request req) {
        User u = store.requireUser(req.get("uid"));
        Store.Coin c = store.requireCoin(req.get("coin_id"));
        Ad a = new Ad();
        a.type = req.get("type");
        ApiError.require(a.type.equals("1") || a.type.equals("2"), "广告类型错误");
        a.price = number(req.get("price"), "请输入正确的单价");
        a.nums = number(req.get("nums"), "请输入正确的数量");
        a.min = number(req.get("min"), "请输入正确的限额");
        a.max = number(req.get("max"), "请输入正确的限额");
        ApiError.require(a.min.compareTo(a.max) <= 0, "最小限额不能大于最大限额");
        a.pay_type = req.get("pay_type");
        ApiError.require(a.pay_type.matches("[1-7]"), "请选择付款方式");
        WalletApi.checkPayPassword(u, req.get("deal_psw"));
        if (a.type.equals("2")) freeze(u.uid, c.id, a.nums);
        a.id = String.valueOf(++lastAdId);
        a.uid = u.uid;
        a.coin_id = c.id;
        a.coinname = c.coinname;
        a.totalnums = a.nums;
        a.inputtime = Store.now();
        ads.add(a);
        return a.id;
    }

    /** GET uid, id, status: 5 cancels a publishing ad (a sell ad's rest is unfrozen), 6 deletes one no longer publishing. */
    private Object updateAd(Request req) {
        User u = store.requireUser(req.get("uid"));
        Ad a = ad(req.get("id"));
        ApiError.require(a.uid.equals(u.uid), "广告不存在");
        String status = req.get("status");
        if (status.equals("5")) {
            ApiError.require(a.status.equals("1"), "只能撤销发布中的广告");
            if (a.type.equals("2")) unfreeze(a.uid, a.coin_id, a.nums);
        } else {
            ApiError.require(status.equals("6"), "状态错误");
            ApiError.require(!a.status.equals("1"), "发布中的广告不能删除");
        }
        a.status = status;
        return null;
    }

    /** GET uid, cid (ad id), nums, type (the ad's), pay_type (one method the ad offers), deal_psw; answers the order id. */
    private Object take(Request req) {
        User u = store.requireUser(req.get("uid"));
        Ad a = ad(req.get("cid"));
        ApiError.require(a.status.equals("1") && a.type.equals(req.get("type")), "广告已下架");
        ApiError.require(!a.uid.equals(u.uid), "不能与自己交易");
        BigDecimal nums = number(req.get("nums"), "请输入正确的数量");
        ApiError.require(nums.compareTo(a.min) >= 0 && nums.compareTo(a.max) <= 0,
                "数量需在" + a.min.toPlainString() + "-" + a.max.toPlainString() + "之间");
        ApiError.require(nums.compareTo(a.nums) <= 0, "超过剩余数量");
        String pay = req.get("pay_type");
        ApiError.require(pay.matches("[1-3]") && METHODS[Integer.parseInt(a.pay_type)].contains(pay), "不支持该付款方式");
        WalletApi.checkPayPassword(u, req.get("deal_psw"));
        if (a.type.equals("1")) freeze(u.uid, a.coin_id, nums);
        Order o = new Order();
        o.id = String.valueOf(orders.size() + 1);
        o.cid = a.id;
        o.type = a.type;
        o.coin_id = a.coin_id;
        o.coinname = a.coinname;
        o.pay_type = pay;
        o.paycode = String.valueOf(100000 + orders.size() + 1);
        o.buyer = a.type.equals("1") ? a.uid : u.uid;
        o.seller = a.type.equals("1") ? u.uid : a.uid;
        o.price = a.price;
        o.nums = nums;
        o.inputtime = Store.now();
        a.nums = a.nums.subtract(nums);
        orders.add(o);
        return o.id;
    }

    /** GET uid; id, cid (ad id), type, coin_id ("" any); page: the user's orders not deleted, newest first. */
    private Object orderList(Request req) {
        String uid = store.requireUser(req.get("uid")).uid;
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if ((o.buyer.equals(uid) || o.seller.equals(uid)) && !o.hiddenFor.contains(uid) && match(req, "id", o.id)
                    && match(req, "cid", o.cid) && match(req, "type", o.type) && match(req, "coin_id", o.coin_id)) {
                list.add(view(o));
            }
        }
        return req.page(list);
    }

    /**
     * GET uid, id, pay_type, reason, payvoucher, status: 2 the buyer has paid (voucher needed), 3 an
     * appeal (reason needed), 4 the seller confirms (the coin goes to the buyer), 5 the buyer cancels
     * an unpaid one, 6 deletes a finished one for this user.
     */
    private Object updateOrder(Request req) {
        String uid = store.requireUser(req.get("uid")).uid;
        Order o = null;
        for (Order x : orders) {
            if (x.id.equals(req.get("id"))) o = x;
        }
        ApiError.require(o != null && (o.buyer.equals(uid) || o.seller.equals(uid)), "订单不存在");
        boolean buyer = o.buyer.equals(uid);
        String status = req.get("status");
        Ad a = ad(o.cid);
        switch (status) {
            case "2":
                allowed(buyer && o.status.equals("1"));
                o.payvoucher = req.get("payvoucher").trim();
                ApiError.require(!o.payvoucher.isEmpty(), "请上传付款凭证");
                break;
            case "3":
                allowed(o.status.equals("1") || o.status.equals("2"));
                o.reason = req.get("reason").trim();
                ApiError.require(!o.reason.isEmpty(), "请输入申诉理由");
                break;
            case "4":
                allowed(!buyer && (o.status.equals("2") || o.status.equals("3")));
                Store.Balance b = store.balance(o.seller, o.coin_id);
                b.frozen = b.frozen.subtract(o.nums);
                store.move(o.buyer, o.coin_id, o.nums, "5", "C2C买入");
                break;
            case "5":
                allowed(buyer && o.status.equals("1"));
                boolean publishing = a.status.equals("1");
                if (publishing) a.nums = a.nums.add(o.nums);
                if (!publishing || a.type.equals("1")) unfreeze(o.seller, o.coin_id, o.nums);
                break;
            case "6":
                allowed(o.status.equals("4") || o.status.equals("5"));
                o.hiddenFor.add(uid);
                return null;
            default:
                throw ApiError.bad("状态错误");
        }
        o.status = status;
        boolean open = false;
        for (Order x : orders) {
            open |= x.cid.equals(a.id) && "123".contains(x.status);
        }
        if (a.status.equals("1") && a.nums.signum() == 0 && !open) a.status = "4";
        return null;
    }

    /** GET uid: the user's pay accounts; code 201 when none were saved. */
    private Object account(Request req) {
        Account a = accounts.get(store.requireUser(req.get("uid")).uid);
        if (a == null) throw new ApiError(201, "未设置收款账户");
        return a;
    }

    /** GET uid, truename, bank, alipay, wxpay (at least one), deal_psw. */
    private Object updateAccount(Request req) {
        User u = store.requireUser(req.get("uid"));
        Account a = new Account();
        a.uid = u.uid;
        a.truename = text(req, "truename");
        a.bank = text(req, "bank");
        a.alipay = text(req, "alipay");
        a.wxpay = text(req, "wxpay");
        ApiError.require(a.truename != null, "请输入真实姓名");
        ApiError.require(a.bank != null || a.alipay != null || a.wxpay != null, "请至少填写一种收款方式");
        WalletApi.checkPayPassword(u, req.get("deal_psw"));
        accounts.put(u.uid, a);
        return null;
    }

    private Ad ad(String id) {
        for (Ad a : ads) {
            if (a.id.equals(id)) return a;
        }
        throw ApiError.bad("广告不存在");
    }

    private void freeze(String uid, String coinId, BigDecimal n) {
        store.move(uid, coinId, n.negate(), "5", "C2C冻结");
        Store.Balance b = store.balance(uid, coinId);
        b.frozen = b.frozen.add(n);
    }

    private void unfreeze(String uid, String coinId, BigDecimal n) {
        Store.Balance b = store.balance(uid, coinId);
        b.frozen = b.frozen.subtract(n);
        store.move(uid, coinId, n, "5", "C2C解冻");
    }

    private Map<String, Object> view(Ad a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", a.id);
        m.put("coinname", a.coinname);
        m.put("type", a.type);
        m.put("status", a.status);
        m.put("pay_type", a.pay_type);
        m.put("username", name(a.uid));
        m.put("price", a.price.toPlainString());
        m.put("totalnums", a.totalnums);
        m.put("nums", a.nums);
        m.put("min", a.min.toPlainString());
        m.put("max", a.max.toPlainString());
        m.put("inputtime", time(a.inputtime));
        return m;
    }

    /** An order, with the names of both sides and the seller's pay accounts. */
    private Map<String, Object> view(Order o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", o.id);
        m.put("type", o.type);
        m.put("coinname", o.coinname);
        m.put("price", o.price);
        m.put("nums", o.nums);
        m.put("pay_type", o.pay_type);
        m.put("paycode", o.paycode);
        m.put("status", o.status);
        m.put("payvoucher", o.payvoucher);
        m.put("reason", o.reason);
        m.put("inputtime", time(o.inputtime));
        m.put("buyer_uid", o.buyer);
        m.put("buyer", name(o.buyer));
        m.put("seller", name(o.seller));
        Account a = accounts.get(o.seller);
        if (a != null) {
            m.put("truename", a.truename);
            m.put("bank", a.bank);
            m.put("alipay", a.alipay);
            m.put("wxpay", a.wxpay);
        }
        return m;
    }

    private String name(String uid) {
        User u = store.user(uid);
        return u.name.isEmpty() ? u.username : u.name;
    }

    static String time(String seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(seconds) * 1000));
    }

    private static boolean match(Request req, String key, String value) {
        String wanted = req.get(key).trim();
        return wanted.isEmpty() || wanted.equals(value);
    }

    private static String text(Request req, String key) {
        String value = req.get(key).trim();
        return value.isEmpty() ? null : value;
    }

    /** A positive number, else the error message. */
    static BigDecimal number(String text, String message) {
        try {
            BigDecimal v = new BigDecimal(text.trim());
            ApiError.require(v.signum() > 0, message);
            return v;
        } catch (NumberFormatException e) {
            throw ApiError.bad(message);
        }
    }

    private static void allowed(boolean ok) {
        ApiError.require(ok, "订单当前状态不能进行此操作");
    }

}
