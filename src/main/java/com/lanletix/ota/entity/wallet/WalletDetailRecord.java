/*
 * One wallet record: note, coin name and input time are text, while value is a double that can be
 * compared or summed without parsing.
 */
package com.lanletix.ota.entity.wallet;

/**
 * One wallet record.
 */
public class WalletDetailRecord {

    private String note;
    private String coin_name;
    private double value;
    private String inputtime;

    public String getNote() {
        return note;
    }

    public String getCoin_name() {
        return coin_name;
    }

    public double getValue() {
        return value;
    }

    public String getInputtime() {
        return inputtime;
    }
}
