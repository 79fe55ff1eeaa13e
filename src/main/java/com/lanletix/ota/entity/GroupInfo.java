/*
 * Read-only holder of an invite count, kept as text, and a list of GroupMember rows; with no
 * setters or constructor, the fields get values only by reflection.
 */
package com.lanletix.ota.entity;

import java.util.List;

/**
 * Invite count and the page of invited members.
 */
public class GroupInfo {

    private String invitenums;
    private List<GroupMember> list;

    public String getInvitenums() {
        return invitenums;
    }

    public List<GroupMember> getList() {
        return list;
    }
}
