/*
 * One invited member's user name, display name and registration time, all as text; with no
 * setters, values arrive only by reflection.
 */
package com.lanletix.ota.entity;

/**
 * One invited member.
 */
public class GroupMember {

    private String username;
    private String name;
    private String regtime;

    public String getUsername() {
        return username;
    }

    public String getName() {
        return name;
    }

    public String getRegtime() {
        return regtime;
    }
}
