/*
 * Read-only holder of the signed-in user's fields, all as text. After login, LoginPresenter copies
 * uid (as both token and UID), area and username into MMKVTools, and after registration
 * RegisterPresenter copies area; the other fields are only read through the getters.
 */
package com.lanletix.ota.entity;

/**
 * Signed-in user; regtime holds an epoch number as text.
 */
public class User {

    private String uid;
    private String area;
    private String yaoqingma;
    private String regtime;
    private String groupid;
    private String groupname;
    private String username;
    private String name;
    private String avatar;

    public String getUid() {
        return uid;
    }

    public String getArea() {
        return area;
    }

    public String getYaoqingma() {
        return yaoqingma;
    }

    public String getRegtime() {
        return regtime;
    }

    public String getGroupid() {
        return groupid;
    }

    public String getGroupname() {
        return groupname;
    }

    public String getUsername() {
        return username;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }
}
