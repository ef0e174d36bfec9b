/*
 * A mutable record of one ping that carries orderId, tid and uid ids, its tags, star value, text
 * and time, the matching reply fields, and display names and images for teacher and member. Every
 * field starts null and each has a plain getter and setter with no checks, so unboxing pingStar,
 * replyStar or isAnonymous needs a null test first.
 */
package com.fs.qpl.bean;

import java.util.Date;

public class TeacherPingEntity {
    private Long pingId;

    private Long orderId;

    /**
     * pingTags is one String, not a list, so any splitting into separate tags is up to the caller.
     */
    private String pingTags;

    /**
     * pingStar and replyStar are Integers with no range check; any value, null included, is
     * stored.
     */
    private Integer pingStar;

    private Long tid;

    private Long uid;

    private String content;

    private String replyContent;

    /**
     * The reply fields mirror the ping fields (tags, star, content, time) and are set
     * independently, so a reply time can be present without reply text and vice versa.
     */
    private String replyTags;

    private Integer replyStar;

    /**
     * pingTime and replyTime share their Date objects with callers through the getters and
     * setters, so mutating one changes this record.
     */
    private Date pingTime;

    private Date replyTime;

    /**
     * isAnonymous is stored as given; nothing here hides memberNickName or memberHeadImg based on
     * it.
     */
    private Integer isAnonymous;

    /**
     * The four display fields below have no access modifier, so classes in com.fs.qpl.bean can set
     * them directly without the setters.
     */
    String teacherHeadImg;//	教师头像

    String teacherNickName;	//教师昵称

    String memberNickName;	//学生昵称

    String memberHeadImg;//	学生头像


    public Long getPingId() {
        return pingId;
    }

    public void setPingId(Long pingId) {
        this.pingId = pingId;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getPingTags() {
        return pingTags;
    }

    public void setPingTags(String pingTags) {
        this.pingTags = pingTags;
    }

    public Integer getPingStar() {
        return pingStar;
    }

    public void setPingStar(Integer pingStar) {
        this.pingStar = pingStar;
    }

    public Long getTid() {
        return tid;
    }

    public void setTid(Long tid) {
        this.tid = tid;
    }

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public String getReplyTags() {
        return replyTags;
    }

    public void setReplyTags(String replyTags) {
        this.replyTags = replyTags;
    }

    public Integer getReplyStar() {
        return replyStar;
    }

    public void setReplyStar(Integer replyStar) {
        this.replyStar = replyStar;
    }

    public Date getPingTime() {
        return pingTime;
    }

    public void setPingTime(Date pingTime) {
        this.pingTime = pingTime;
    }

    public Date getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(Date replyTime) {
        this.replyTime = replyTime;
    }

    public Integer getIsAnonymous() {
        return isAnonymous;
    }

    public void setIsAnonymous(Integer isAnonymous) {
        this.isAnonymous = isAnonymous;
    }

    public String getTeacherHeadImg() {
        return teacherHeadImg;
    }

    public void setTeacherHeadImg(String teacherHeadImg) {
        this.teacherHeadImg = teacherHeadImg;
    }

    public String getTeacherNickName() {
        return teacherNickName;
    }

    public void setTeacherNickName(String teacherNickName) {
        this.teacherNickName = teacherNickName;
    }

    public String getMemberNickName() {
        return memberNickName;
    }

    public void setMemberNickName(String memberNickName) {
        this.memberNickName = memberNickName;
    }

    public String getMemberHeadImg() {
        return memberHeadImg;
    }

    public void setMemberHeadImg(String memberHeadImg) {
        this.memberHeadImg = memberHeadImg;
    }
}
