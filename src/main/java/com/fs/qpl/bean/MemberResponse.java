/*
 * Carries the member profile and the lesson counts beside the inherited code and msg; either part
 * may be null on its own, so each needs its own check.
 */
package com.fs.qpl.bean;

/**
 * The logged-in member and the member's lesson totals.
 */
public class MemberResponse extends BaseEntity {
    MemberEntity member;
    MemberCourseEntity memberCourse;

    public MemberEntity getMember() {
        return member;
    }

    public void setMember(MemberEntity member) {
        this.member = member;
    }

    public MemberCourseEntity getMemberCourse() {
        return memberCourse;
    }

    public void setMemberCourse(MemberCourseEntity memberCourse) {
        this.memberCourse = memberCourse;
    }
}
