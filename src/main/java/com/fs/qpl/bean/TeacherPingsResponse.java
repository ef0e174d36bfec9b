/*
 * Adds one paged TeacherPingEntity collection to BaseEntity's members, stored and returned by
 * reference without checks.
 */
package com.fs.qpl.bean;

public class TeacherPingsResponse extends BaseEntity {
    PageEntity<TeacherPingEntity> pings;

    public PageEntity<TeacherPingEntity> getPings() {
        return pings;
    }

    public void setPings(PageEntity<TeacherPingEntity> pings) {
        this.pings = pings;
    }
}
