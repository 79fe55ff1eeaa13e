/*
 * A feedback question type's id and display name, both text, with getters only.
 */
package com.lanletix.ota.entity;

/**
 * A feedback question type.
 */
public class QuestionTypeEntity {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
