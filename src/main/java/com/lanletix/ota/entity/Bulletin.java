/*
 * Read-only holder for two server fields. The time stays as text, and formatting it is left to
 * callers.
 */
package com.lanletix.ota.entity;

/**
 * A bulletin row: its title and publish time (epoch seconds as text).
 */
public class Bulletin {

    private String title;
    private String inputtime;

    public String getTitle() {
        return title;
    }

    public String getInputtime() {
        return inputtime;
    }
}
