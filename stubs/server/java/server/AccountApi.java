// Part of the server stand-in (stands in for the app's real server): SMS codes, register, login,
// phone areas and the two ways to reset the login password.
package server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

/** Routes of BaseURLConfig.URL_SEND_SMS, URL_REGISTER, URL_LOGIN, URL_PHONE_AREA and URL_FORGET_PASSWORD. */
public final class AccountApi implements Module {

    private final SecureRandom random = new SecureRandom();
    private Store store;

    @Override
    public void register(StubServer server) {
        store = server.store();
        server.route("sms", "api", "send", this::sendSms);
        server.route("member", "register", "index", this::register);
        server.route("appapi", "api", "login", this::login);
        server.route("appapi", "api", "getPhoneArea", req -> store.seed("phone_areas"));
        server.route("appapi", "api", "forgetPassword", this::forgetPassword);
    }

    /** GET area, to. Stands in for the SMS gateway: the code goes to stdout. */
    private Object sendSms(Request req) {
        String area = Store.area(req.get("area"));
        String phone = req.get("to").trim();
        ApiError.require(!phone.isEmpty(), "请输入手机号");
        String code = store.issueSmsCode(area, phone);
        System.out.println("[SMS] +" + area + " " + phone + " code " + code);
        return null;
    }

    /**
     * POST form data[area], data[username], data[code], data[password](2), data[deal_psw](2), data[invite].
     * The invite code must be a user's, unless no user exists yet.
     */
    private Object register(Request req) {
        String area = Store.area(req.get("data[area]"));
        String phone = req.get("data[username]").trim();
        String password = req.get("data[password]");
        String dealPsw = req.get("data[deal_psw]");
        ApiError.require(!phone.isEmpty(), "请输入手机号");
        ApiError.require(store.userByPhone(phone) == null, "该手机号已注册");
        ApiError.require(store.checkSmsCode(area, phone, req.get("data[code]")), "验证码错误");
        ApiError.require(validPassword(password), "登录密码需为6-16位");
        ApiError.require(password.equals(req.get("data[password2]")), "两次输入的登录密码不一致");
        ApiError.require(validPassword(dealPsw), "安全密码需为6-16位");
        ApiError.require(dealPsw.equals(req.get("data[deal_psw2]")), "两次输入的安全密码不一致");
        User inviter = store.userByInviteCode(req.get("data[invite]").trim());
        ApiError.require(inviter != null || store.users().isEmpty(), "邀请码不存在");

        User u = new User();
        u.area = area;
        u.username = phone;
        u.password = password;
        u.deal_psw = dealPsw;
        u.inviter = inviter == null ? "" : inviter.uid;
        u.word = newWords();
        u.pkey = newPrivateKey();
        store.addUser(u);
        store.consumeSmsCode(area, phone);
        return u.view();
    }

    /** POST form username, password. */
    private Object login(Request req) {
        User u = store.userByPhone(req.get("username").trim());
        ApiError.require(u != null, "账号不存在");
        ApiError.require(u.password.equals(req.get("password")), "密码错误");
        return u.view();
    }

    /**
     * POST form data[area], data[phone], data[password](2), data[code], data[private_key], data[type]:
     * type "1" checks the phone's SMS code, "2" finds the user by the private key.
     */
    private Object forgetPassword(Request req) {
        String type = req.get("data[type]");
        String area = Store.area(req.get("data[area]"));
        String phone = req.get("data[phone]").trim();
        User u;
        if ("1".equals(type)) {
            u = store.userByPhone(phone);
            ApiError.require(u != null, "账号不存在");
            ApiError.require(store.checkSmsCode(area, phone, req.get("data[code]")), "验证码错误");
        } else if ("2".equals(type)) {
            u = userByPrivateKey(req.get("data[private_key]").trim());
            ApiError.require(u != null, "私钥错误");
        } else {
            throw ApiError.bad("类型错误");
        }
        String password = req.get("data[password]");
        ApiError.require(validPassword(password), "登录密码需为6-16位");
        ApiError.require(password.equals(req.get("data[password2]")), "两次输入的登录密码不一致");
        u.password = password;
        if ("1".equals(type)) {
            store.consumeSmsCode(area, phone);
        }
        return null;
    }

    private User userByPrivateKey(String key) {
        for (User u : store.users()) {
            if (!key.isEmpty() && key.equalsIgnoreCase(u.pkey)) {
                return u;
            }
        }
        return null;
    }

    /** Twelve words drawn from the seed's mnemonic_words. */
    private List<String> newWords() {
        List<String> dictionary = store.seedList("mnemonic_words", String.class);
        List<String> words = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            words.add(dictionary.get(random.nextInt(dictionary.size())));
        }
        return words;
    }

    /** 32 random bytes in hex. */
    private String newPrivateKey() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            sb.append(String.format("%02x", random.nextInt(256)));
        }
        return sb.toString();
    }

    static boolean validPassword(String p) {
        return p.length() >= 6 && p.length() <= 16;
    }
}
