/*
 * Read-only holder of a contribution value, a list of word strings and pkey; the fields are set
 * only by reflection.
 */
package com.lanletix.ota.entity.wallet;

import java.util.List;

/**
 * Wallet info: contribution, mnemonic words and private key.
 */
public class WalletInfo {

    private String contribution;
    private List<String> word;
    private String pkey;

    public String getContribution() {
        return contribution;
    }

    public List<String> getWord() {
        return word;
    }

    public String getPkey() {
        return pkey;
    }
}
