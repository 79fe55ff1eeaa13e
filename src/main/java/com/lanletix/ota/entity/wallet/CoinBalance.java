/*
 * Read-only balance of one wallet coin: its name, icon and total, each kept as text.
 */
package com.lanletix.ota.entity.wallet;

/**
 * Balance of one wallet coin.
 */
public class CoinBalance {

    private String coinname;
    private String icon;
    private String total;

    public String getCoinname() {
        return coinname;
    }

    public String getIcon() {
        return icon;
    }

    public String getTotal() {
        return total;
    }
}
