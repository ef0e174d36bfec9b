/*
 * Extends BaseEntity with one page field, which Gson fills from the JSON key follows. The field
 * stays null when that key is absent.
 */
package com.fs.qpl.bean;

/**
 * One page of MyFollowEntity under follows.
 */
public class MyFollowResponseEntity extends BaseEntity {
    PageEntity<MyFollowEntity> follows;

    public PageEntity<MyFollowEntity> getFollows() {
        return follows;
    }

    public void setFollows(PageEntity<MyFollowEntity> follows) {
        this.follows = follows;
    }
}
