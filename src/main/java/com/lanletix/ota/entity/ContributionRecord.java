/*
 * Read-only holder for a record's note, amount and time, all kept as the server's strings; callers
 * parse the amount and the time.
 */
package com.lanletix.ota.entity;

/**
 * One contribution record: what it was for, the amount and when (epoch seconds).
 */
public class ContributionRecord {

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
