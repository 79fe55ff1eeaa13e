/*
 * Read-only balance of one coin in the mine pool: total and frozen amounts, coin id, name and
 * icon. Every value is text and must be parsed before any arithmetic.
 */
package com.lanletix.ota.entity.minepool;

/**
 * Mine pool balance of one coin.
 */
public class MinePoolBalanceEntity {

    private String coin_id;
    private String total;
    private String frozen;
    private String icon;
    private String coinname;

    public String getCoin_id() {
        return coin_id;
    }

    public String getTotal() {
        return total;
    }

    public String getFrozen() {
        return frozen;
    }

    public String getIcon() {
        return icon;
    }

    public String getCoinname() {
        return coinname;
    }
}
