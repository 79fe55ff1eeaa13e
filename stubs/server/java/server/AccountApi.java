// Part of the server stand-in (stands in for the app's real server): SMS codes, register and login.
package server;

/** Routes of BaseURLConfig.URL_SEND_SMS, URL_REGISTER and URL_LOGIN. */
public final class AccountApi implements Module {

    private Store store;

    @Override
    public void register(StubServer server) {
        store = server.store();
        server.route("sms", "api", "send", this::sendSms);
        server.route("member", "register", "index", this::register);
        server.route("appapi", "api", "login", this::login);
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

    /** POST form data[area], data[username], data[code], data[password](2), data[deal_psw](2), data[invite]. */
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
        ApiError.require(inviter != null, "邀请码不存在");

        User u = new User();
        u.area = area;
        u.username = phone;
        u.password = password;
        u.deal_psw = dealPsw;
        u.inviter = inviter.uid;
        store.addUser(u);
        store.consumeSmsCode(area, phone);
        return u.view();
    }

    /** GET username, password. */
    private Object login(Request req) {
        User u = store.userByPhone(req.get("username").trim());
        ApiError.require(u != null, "账号不存在");
        ApiError.require(u.password.equals(req.get("password")), "密码错误");
        return u.view();
    }

    static boolean validPassword(String p) {
        return p.length() >= 6 && p.length() <= 16;
    }
}
