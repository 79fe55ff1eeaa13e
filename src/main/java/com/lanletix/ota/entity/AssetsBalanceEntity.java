/*
 * Holds the total parsed from the server and exposes it read-only.
 */
package com.lanletix.ota.entity;

/**
 * Wallet balance of one coin.
 */
public class AssetsBalanceEntity {

    private String total;

    public String getTotal() {
        return total;
    }
}
