/*
 * One revenue record of note, value and input time, all as text; value needs parsing before any
 * sum.
 */
package com.lanletix.ota.entity.mining;

/**
 * One revenue record.
 */
public class ProductRecord {

    private String note;
    private String value;
    private String inputtime;

    public String getNote() {
        return note;
    }

    public String getValue() {
        return value;
    }

    public String getInputtime() {
        return inputtime;
    }
}
