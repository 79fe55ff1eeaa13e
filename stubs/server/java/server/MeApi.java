// Part of the server stand-in (stands in for the app's real server): the "Me" tab's routes.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Routes of BaseURLConfig.URL_UPDATE_PASSWORD, URL_UPDATE_SAFE_PASSWORD, URL_FORGET_SAFE_PASSWORD,
 * URL_PAY_PASSWORD_STATUS, URL_WALLET_INFO, URL_BACKUP_WORD, URL_REAL_NAME_STATUS/SUBMIT, URL_INCOME,
 * URL_CONTRIBUTION_RECORD, URL_USER_INFO, URL_UPDATE_NICK/AVATAR, URL_TOTAL_POWER, URL_GROUP_MEMBER,
 * URL_BULLETIN_LIST, URL_QUESTION_TYPE, URL_FEEDBACK and URL_CUSTOM_SERVICE. Contributions, contract
 * and power figures, bulletins, question types and the customer-service contacts come from the seed.
 */
public final class MeApi implements Module {

    /** A real-name submission; status "0" under review, "2" rejected, "3" passed. */
    public static final class RealName {
        String uid;
        public String name;
        public String idcard;
        public String img1;
        public String img2;
        public String status;
    }

    /** One contribution record of the seed. */
    static final class Contribution {
        String uid;
        String note;
        BigDecimal value;
        String inputtime;
    }

    /** A feedback as sent. */
    public static final class Feedback {
        public String uid;
        public String type;
        public String content;
    }

    private Store store;
    private List<Contribution> contributions;
    public final List<Feedback> feedbacks = new ArrayList<>();
    /** Real-name submissions by uid. */
    public final Map<String, RealName> realNames = new HashMap<>();

    @Override
    public void register(StubServer server) {
        store = server.store();
        contributions = store.seedList("contributions", Contribution.class);
        for (RealName r : store.seedList("real_names", RealName.class)) {
            realNames.put(r.uid, r);
        }
        server.route("appapi", "api", "editpassword", this::updatePassword);
        server.route("wallet", "api", "editdealpsw", this::updatePayPassword);
        server.route("wallet", "api", "forgetDealPsw", this::forgetPayPassword);
        server.route("wallet", "api", "getDealPswStatus", req -> {
            User u = store.requireUser(req.get("uid"));
            return u.deal_psw != null && !u.deal_psw.isEmpty();
        });
        server.route("wallet", "api", "mywalletinfo", this::walletInfo);
        server.route("wallet", "api", "checkword", this::checkWords);
        server.route("appapi", "api", "getRealNameStatus", req -> {
            RealName r = realNames.get(store.requireUser(req.get("uid")).uid);
            return r == null ? null : Collections.singletonMap("status", r.status);
        });
        server.route("appapi", "api", "realName", this::submitRealName);
        server.route("wallet", "api", "getIncome", this::income);
        server.route("wallet", "tTK", "getContribution", this::contributions);
        server.route("appapi", "api", "memberInfo", req -> store.requireUser(req.get("uid")).view());
        server.route("appapi", "api", "editName", this::editName);
        server.route("appapi", "api", "update_avatar", this::updateAvatar);
        server.route("wallet", "api", "getTotalPower", req -> figure("power", store.requireUser(req.get("uid")).uid));
        server.route("wallet", "invite", "getMyzt", this::team);
        server.route("news", "api", "news", req -> req.page(store.seedList("bulletins", JsonElement.class)));
        server.route("appapi", "api", "getFeedBackType", req -> store.seed("question_types"));
        server.route("appapi", "api", "feedback", this::feedback);
        server.route("wallet", "tTK", "getLxwm", req -> store.seed("custom_service"));
    }

    /** GET uid, name. */
    private Object editName(Request req) {
        User u = store.requireUser(req.get("uid"));
        String name = req.get("name").trim();
        ApiError.require(!name.isEmpty(), "请输入昵称");
        u.name = name;
        return null;
    }

    /** POST uid, avatar: the URL of an upload. */
    private Object updateAvatar(Request req) {
        User u = store.requireUser(req.get("uid"));
        ApiError.require(!req.get("avatar").isEmpty(), "请上传头像");
        u.avatar = req.get("avatar");
        return null;
    }

    /** The value of uid's entry in the seed's figures list name, "0" when none. */
    private String figure(String name, String uid) {
        for (JsonElement e : store.seed(name).getAsJsonArray()) {
            if (e.getAsJsonObject().get("uid").getAsString().equals(uid)) {
                return e.getAsJsonObject().get("value").getAsString();
            }
        }
        return "0";
    }

    /** GET puid, page: the users registered with puid's invite code (regtime as a date), and their count. */
    private Object team(Request req) {
        String puid = store.requireUser(req.get("puid")).uid;
        List<Map<String, Object>> members = new ArrayList<>();
        for (User u : store.users()) {
            if (u.inviter.equals(puid)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("username", u.username);
                m.put("name", u.name);
                m.put("regtime", new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(u.regtime) * 1000)));
                members.add(m);
            }
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("invitenums", String.valueOf(members.size()));
        info.put("list", req.page(members));
        return info;
    }

    /** POST uid, type (a question type id), content of more than 10 characters. */
    private Object feedback(Request req) {
        Feedback f = new Feedback();
        f.uid = store.requireUser(req.get("uid")).uid;
        f.type = req.get("type");
        f.content = req.get("content").trim();
        boolean known = false;
        for (JsonElement t : store.seed("question_types").getAsJsonArray()) {
            known |= t.getAsJsonObject().get("id").getAsString().equals(f.type);
        }
        ApiError.require(known, "请选择问题类型");
        ApiError.require(f.content.length() > 10, "反馈内容需多于10个字");
        feedbacks.add(f);
        return null;
    }

    /** POST data[uid], data[old_password], data[password](2). */
    private Object updatePassword(Request req) {
        User u = store.requireUser(req.get("data[uid]"));
        ApiError.require(u.password.equals(req.get("data[old_password]")), "原密码错误");
        u.password = newPassword(req, "登录密码");
        return null;
    }

    /** POST data[uid], data[old_password], data[password](2): the pay password. */
    private Object updatePayPassword(Request req) {
        User u = store.requireUser(req.get("data[uid]"));
        ApiError.require(u.deal_psw != null && u.deal_psw.equals(req.get("data[old_password]")), "原安全密码错误");
        u.deal_psw = newPassword(req, "安全密码");
        return null;
    }

    /**
     * POST data[uid], data[password](2), data[type], data[code]: type "1" checks the SMS code sent
     * to the user's phone, "2" takes data[code] as the private key.
     */
    private Object forgetPayPassword(Request req) {
        User u = store.requireUser(req.get("data[uid]"));
        String type = req.get("data[type]");
        String code = req.get("data[code]").trim();
        if ("1".equals(type)) {
            ApiError.require(store.checkSmsCode(u.area, u.username, code), "验证码错误");
        } else if ("2".equals(type)) {
            ApiError.require(!code.isEmpty() && code.equalsIgnoreCase(u.pkey), "私钥错误");
        } else {
            throw ApiError.bad("类型错误");
        }
        u.deal_psw = newPassword(req, "安全密码");
        if ("1".equals(type)) {
            store.consumeSmsCode(u.area, u.username);
        }
        return null;
    }

    private static String newPassword(Request req, String what) {
        String password = req.get("data[password]");
        ApiError.require(AccountApi.validPassword(password), what + "需为6-16位");
        ApiError.require(password.equals(req.get("data[password2]")), "两次输入的" + what + "不一致");
        return password;
    }

    /** GET uid: contribution (the sum of the user's records), word, pkey. */
    private Object walletInfo(Request req) {
        User u = store.requireUser(req.get("uid"));
        BigDecimal sum = BigDecimal.ZERO;
        for (Contribution c : contributions(u.uid)) {
            sum = sum.add(c.value);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("contribution", sum.toPlainString());
        m.put("word", u.word);
        m.put("pkey", u.pkey);
        return m;
    }

    /** POST form uid, word (the words in order, blank-separated), type "1" (the wallet holding the words). */
    private Object checkWords(Request req) {
        User u = store.requireUser(req.get("uid"));
        ApiError.require("1".equals(req.get("type")), "类型错误");
        ApiError.require(Arrays.asList(req.get("word").trim().split("\\s+")).equals(u.word), "助记词顺序不正确");
        return null;
    }

    /** POST data[uid], data[name], data[idcard], data[img1], data[img2]; again only after a rejection. */
    private Object submitRealName(Request req) {
        User u = store.requireUser(req.get("data[uid]"));
        RealName old = realNames.get(u.uid);
        ApiError.require(old == null || "2".equals(old.status), "实名认证已提交");
        RealName r = new RealName();
        r.name = req.get("data[name]").trim();
        r.idcard = req.get("data[idcard]").trim();
        r.img1 = req.get("data[img1]");
        r.img2 = req.get("data[img2]");
        ApiError.require(!r.name.isEmpty(), "请输入真实姓名");
        ApiError.require(r.idcard.matches("\\d{17}[\\dXx]"), "身份证号格式不正确");
        ApiError.require(!r.img1.isEmpty() && !r.img2.isEmpty(), "请上传身份证正反面照片");
        r.status = "0";
        realNames.put(u.uid, r);
        return null;
    }

    /** GET uid: the user's entry of the seed's income ({"itest": "0"} when none). */
    private Object income(Request req) {
        User u = store.requireUser(req.get("uid"));
        for (JsonElement e : store.seed("income").getAsJsonArray()) {
            if (e.getAsJsonObject().get("uid").getAsString().equals(u.uid)) {
                return e;
            }
        }
        JsonObject none = new JsonObject();
        none.addProperty("itest", "0");
        return none;
    }

    /** GET uid, page from 1: the user's records, newest first. */
    private Object contributions(Request req) {
        return req.page(contributions(store.requireUser(req.get("uid")).uid));
    }

    private List<Contribution> contributions(String uid) {
        List<Contribution> list = new ArrayList<>();
        for (Contribution c : contributions) {
            if (c.uid.equals(uid)) {
                list.add(0, c);
            }
        }
        return list;
    }
}
