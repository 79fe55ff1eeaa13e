// Part of the server stand-in (stands in for the app's real server): one user account.
package server;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A user as the store keeps it; field names are the seed file's keys. */
public class User {

    public String uid;
    public String area;
    public String username;
    public String password;
    public String deal_psw;
    public String name = "";
    public String avatar = "";
    public String yaoqingma;
    public String inviter = "";
    public String regtime;
    public String groupid;
    public String groupname;
    /** Mnemonic word list and private key of the user's wallet. */
    public List<String> word;
    public String pkey;

    /** The JSON the app reads as its User entity (no passwords). */
    public Map<String, Object> view() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", uid);
        m.put("area", area);
        m.put("username", username);
        m.put("name", name);
        m.put("avatar", avatar);
        m.put("yaoqingma", yaoqingma);
        m.put("regtime", regtime);
        m.put("groupid", groupid);
        m.put("groupname", groupname);
        return m;
    }
}
