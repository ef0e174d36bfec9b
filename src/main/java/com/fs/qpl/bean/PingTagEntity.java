package com.fs.qpl.bean;

/**
 * One tag of a review, split locally from TeacherPingEntity.pingTags.
 */
public class PingTagEntity {
    private String tag;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
