/*
 * Read-only mall order row. status is an int matched against the codes above, while money and
 * addtime stay as text. addtime must be parsed and multiplied by 1000 for java.util.Date, which
 * counts milliseconds; for example, 1000 becomes 1000000.
 */
package com.lanletix.ota.entity.mall;

/**
 * A mall order as its list row shows it. status: 1 pending payment, 2 to ship, 3 shipped,
 * 4 done (0 asks the list for all); addtime is in epoch seconds.
 */
public class Order {

    private String order_sn;
    private String goods_name;
    private String money;
    private int status;
    private String addtime;

    public String getOrder_sn() {
        return order_sn;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getMoney() {
        return money;
    }

    public int getStatus() {
        return status;
    }

    public String getAddtime() {
        return addtime;
    }
}
