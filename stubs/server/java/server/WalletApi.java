// Part of the server stand-in (stands in for the app's real server): the wallet and image upload.
package server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

/**
 * Routes of BaseURLConfig.URL_COIN_LIST, URL_WALLET .. URL_EXCHANGE (s=wallet&c=api) and
 * URL_UPLOAD_IMAGE. Balances and records are the Store's; recharges are approved at once.
 */
public final class WalletApi implements Module {


    private StubServer server;
    private Store store;
    private int uploads;

    @Override
    public void register(StubServer server) {
        this.server = server;
        store = server.store();
        for (Store.Coin c : store.coins()) {
            server.putFile(icon(c), solidPng(c.id.hashCode() * 0x2F4A7B));
        }
        server.route("wallet", "api", "getCoinList", this::coinList);
        server.route("wallet", "api", "myWallet", this::wallet);
        server.route("wallet", "api", "getWalletBlance", this::balance);
        server.route("wallet", "api", "getWalletDetail", this::records);
        server.route("wallet", "api", "getFreedScale", req -> store.seed("freed_scale").getAsString());
        server.route("wallet", "api", "getAddress", req ->
                address(store.requireUser(req.get("uid")).uid, store.requireCoin(req.get("coin_id")).id));
        server.route("wallet", "api", "recharge", this::recharge);
        server.route("wallet", "api", "withdraw", this::withdraw);
        server.route("wallet", "api", "exchange", this::exchange);
        server.route("appapi", "api", "upload", this::upload);
    }

    /** Coins as the app's Coin reads them (usdt_rate = dollar price). */
    private Object coinList(Request req) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Coin c : store.coins()) {
            Map<String, Object> m = coin(c);
            m.put("usdt_rate", c.dollar);
            list.add(m);
        }
        return list;
    }

    /** GET uid: the total in dollars and a row per coin (a row's id is its coin id). */
    private Object wallet(Request req) {
        User u = store.requireUser(req.get("uid"));
        BigDecimal sum = BigDecimal.ZERO;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Coin c : store.coins()) {
            BigDecimal total = store.balance(u.uid, c.id).total;
            BigDecimal dollars = total.multiply(new BigDecimal(c.dollar));
            sum = sum.add(dollars);
            Map<String, Object> m = coin(c);
            m.put("coin_id", c.id);
            m.put("total", total.toPlainString());
            m.put("dollar", c.dollar);
            m.put("dollariteam", dollars.toPlainString());
            m.put("address", address(u.uid, c.id));
            rows.add(m);
        }
        Map<String, Object> wallet = new LinkedHashMap<>();
        wallet.put("total", sum.toPlainString());
        wallet.put("coin_wallet", rows);
        return wallet;
    }

    /** GET uid, coin_id. */
    private Object balance(Request req) {
        User u = store.requireUser(req.get("uid"));
        Store.Coin c = store.requireCoin(req.get("coin_id"));
        Store.Balance b = store.balance(u.uid, c.id);
        Map<String, Object> m = coin(c);
        m.put("coin_id", c.id);
        m.put("total", b.total.toPlainString());
        m.put("frozen", b.frozen.toPlainString());
        return m;
    }

    /** GET uid, coin_id ("" all), type (comma list, "" all), page from 1. */
    private Object records(Request req) {
        User u = store.requireUser(req.get("uid"));
        String type = req.get("type").trim();
        List<Store.Record> all = store.records(u.uid, req.get("coin_id").trim(),
                type.isEmpty() ? Collections.<String>emptyList() : Arrays.asList(type.split("\\s*,\\s*")));
        List<Map<String, Object>> page = new ArrayList<>();
        for (Store.Record r : req.page(all)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("coin_id", r.coin_id);
            m.put("coin_name", store.requireCoin(r.coin_id).coinname);
            m.put("type", r.type);
            m.put("value", r.value);
            m.put("note", r.note);
            m.put("inputtime", r.inputtime);
            page.add(m);
        }
        return page;
    }

    /** POST data[uid], data[coin_id], data[money], data[img] (certificate URL), data[tag]. */
    private Object recharge(Request req) {
        User u = store.requireUser(req.get("data[uid]"));
        Store.Coin c = store.requireCoin(req.get("data[coin_id]"));
        BigDecimal money = amount(req.get("data[money]"));
        ApiError.require(!req.get("data[img]").isEmpty(), "请上传充值凭证");
        store.move(u.uid, c.id, money, "1", "充值");
        return null;
    }

    /** POST data[uid], data[coin_id], data[address], data[money], data[deal_psw]. */
    private Object withdraw(Request req) {
        User u = store.requireUser(req.get("data[uid]"));
        Store.Coin c = store.requireCoin(req.get("data[coin_id]"));
        ApiError.require(!req.get("data[address]").trim().isEmpty(), "请输入提币地址");
        BigDecimal money = amount(req.get("data[money]"));
        checkPayPassword(u, req.get("data[deal_psw]"));
        store.move(u.uid, c.id, money.add(fee(c, money)).negate(), "2", "提币");
        return null;
    }

    /** POST data[uid], data[coin_id], data[to_coin_id], data[money], data[deal_psw]. */
    private Object exchange(Request req) {
        User u = store.requireUser(req.get("data[uid]"));
        Store.Coin from = store.requireCoin(req.get("data[coin_id]"));
        Store.Coin to = store.requireCoin(req.get("data[to_coin_id]"));
        ApiError.require(from != to, "请选择兑换币种");
        BigDecimal money = amount(req.get("data[money]"));
        checkPayPassword(u, req.get("data[deal_psw]"));
        BigDecimal got = money.multiply(new BigDecimal(from.dollar))
                .divide(new BigDecimal(to.dollar), 4, RoundingMode.DOWN);
        store.move(u.uid, from.id, money.add(fee(from, money)).negate(), "3", "兑换");
        store.move(u.uid, to.id, got, "3", "兑换");
        return null;
    }

    /** Multipart part "file" with query uid, ext: kept and served back; answers {"url"}. */
    private Object upload(Request req) {
        store.requireUser(req.get("uid"));
        Request.FilePart file = req.file("file");
        ApiError.require(file != null && file.bytes.length > 0, "请选择图片");
        String name = "upload" + (++uploads) + "." + req.get("ext");
        server.putFile(name, file.bytes);
        return Collections.singletonMap("url", server.fileUrl(name));
    }

    /** With cashfee_status "1": amount × cash_fee, at least cashfee_min; otherwise none. */
    static BigDecimal fee(Store.Coin c, BigDecimal amount) {
        if (!"1".equals(c.cashfee_status)) {
            return BigDecimal.ZERO;
        }
        return amount.multiply(new BigDecimal(c.cash_fee)).max(new BigDecimal(c.cashfee_min));
    }

    /** The user's receive address of a coin: fixed for the pair. */
    public static String address(String uid, String coinId) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-1").digest((uid + ":" + coinId).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder("0x");
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static BigDecimal amount(String text) {
        return C2CApi.number(text, "请输入正确的数量");
    }

    static void checkPayPassword(User u, String password) {
        ApiError.require(u.deal_psw.equals(password), "安全密码错误");
    }

    private Map<String, Object> coin(Store.Coin c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.id);
        m.put("coinname", c.coinname);
        m.put("icon", server.fileUrl(icon(c)));
        m.put("cash_fee", c.cash_fee);
        m.put("cashfee_status", c.cashfee_status);
        m.put("cashfee_min", c.cashfee_min);
        return m;
    }

    static String icon(Store.Coin c) {
        return "coin" + c.id + ".png";
    }

    /** A 48×48 PNG of one colour: the coin's icon. */
    private static byte[] solidPng(int rgb) {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 48; y++) {
            for (int x = 0; x < 48; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
