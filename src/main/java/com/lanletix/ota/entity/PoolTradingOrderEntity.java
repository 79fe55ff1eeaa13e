/*
 * One mine pool transaction row: a note, an input time and a value, all kept as text and set only
 * by reflection.
 */
package com.lanletix.ota.entity;

/**
 * One mine pool transaction.
 */
public class PoolTradingOrderEntity {

    private String note;
    private String inputtime;
    private String value;

    public String getNote() {
        return note;
    }

    public String getInputtime() {
        return inputtime;
    }

    public String getValue() {
        return value;
    }
}
