// Part of the server stand-in (stands in for the app's real server): mall orders and delivery addresses.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Routes of MallURLConfig.URL_MALL_ORDER_LIST and the three address calls. */
public final class MallApi implements Module {


    /** An order as the app's Order entity reads it; status 1 pending payment .. 4 done. */
    static final class Order {
        String uid;
        String order_sn;
        String goods_name;
        String money;
        int status;
        String addtime;
    }

    private Store store;
    private final List<Order> orders = new ArrayList<>();
    private final Map<String, List<Map<String, String>>> addresses = new LinkedHashMap<>();
    private long lastAddressId;

    @Override
    public void register(StubServer server) {
        store = server.store();
        orders.addAll(store.seedList("mall_orders", Order.class));
        server.route("order", "api", "getAllOrder", this::orderList);
        server.route("order", "api", "getAddressList", this::addressList);
        server.route("order", "api", "updateAddress", this::updateAddress);
        server.route("order", "api", "deleteAddress", this::deleteAddress);
    }

    /** GET uid, page (from 1), status ("0" or "" = all); newest first. */
    private Object orderList(Request req) {
        String uid = store.requireUser(req.get("uid")).uid;
        int status = req.getInt("status", 0);
        List<Order> mine = new ArrayList<>();
        for (Order o : orders) {
            if (o.uid.equals(uid) && (status == 0 || o.status == status)) {
                mine.add(o);
            }
        }
        mine.sort((a, b) -> Long.compare(Long.parseLong(b.addtime), Long.parseLong(a.addtime)));
        return req.page(mine);
    }

    /** The user's addresses (a live list), each with id, name, phone, province, city, district, address, default. */
    public List<Map<String, String>> addresses(String uid) {
        return addresses.computeIfAbsent(uid, k -> new ArrayList<>());
    }

    /** GET uid. */
    private Object addressList(Request req) {
        return addresses(store.requireUser(req.get("uid")).uid);
    }

    /** POST data[uid], data[id] (always "": each call adds), data[name], data[phone], data[province], data[city], data[district], data[address], data[default]. */
    private Object updateAddress(Request req) {
        List<Map<String, String>> list = addresses(store.requireUser(req.get("data[uid]")).uid);
        Map<String, String> a = new LinkedHashMap<>();
        a.put("id", String.valueOf(++lastAddressId));
        for (String key : new String[]{"name", "phone", "province", "city", "district", "address"}) {
            String value = req.get("data[" + key + "]").trim();
            ApiError.require(!value.isEmpty(), "收货信息不完整");
            a.put(key, value);
        }
        boolean isDefault = req.get("data[default]").equals("1");
        if (isDefault) {
            for (Map<String, String> x : list) x.put("default", "0");
        }
        a.put("default", isDefault ? "1" : "0");
        list.add(a);
        return null;
    }

    /** GET uid, id. */
    private Object deleteAddress(Request req) {
        String id = req.get("id");
        ApiError.require(addresses(store.requireUser(req.get("uid")).uid).removeIf(a -> a.get("id").equals(id)), "地址不存在");
        return null;
    }
}
