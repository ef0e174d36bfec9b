/*
 * A mutable record of one teacher's account, profile, binding flags, counters and instrument data,
 * with one getter and one setter per field and no logic, checks or copying between them. Every
 * field is a boxed or reference type and starts as null, so callers that unbox the Integer or Long
 * values must test for null first or get a NullPointerException.
 */
package com.fs.qpl.bean;

import java.util.Date;

public class TeacherEntity {
    private Long tid;

    private String account;

    private String password;

    /**
     * status is a Long, while mobileBind, wxBind, sex, isAudit and isDel are Integer; equals
     * across the two boxed types is always false, so compare each with a value of the matching
     * type.
     */
    private Long status;

    private String headImg;

    private String mobile;

    private Integer mobileBind;

    /**
     * wxOpenid and wxBind, like mobile and mobileBind, are set independently; nothing here keeps a
     * binding flag in step with its value.
     */
    private String wxOpenid;

    private Integer wxBind;

    private Integer sex;

    private String location;

    private String nickName;

    /**
     * The Date fields are mutable, and the getters and setters hand out and keep the same Date
     * object, so changing a returned Date changes this teacher.
     */
    private Date regTime;

    private Date loginTime;

    private String jpushId;

    private Date birthday;

    /**
     * instrumentIds and instrumentNames hold text, separate from the single Long instrumentId
     * below; nothing here keeps the three consistent with each other.
     */
    private String instrumentIds;

    private String instrumentNames;

    private Integer isAudit;

    /**
     * fans and courseNumber are stored as given; no code here increments, bounds or derives them.
     */
    private Long fans;

    private Long courseNumber;

    /**
     * isDel and isAudit are plain Integers with no allowed range enforced; whatever the setter
     * receives is kept, null included.
     */
    private Integer isDel;

    private Long auditId;

    /**
     * teacherAge and star are Strings, so any numeric use needs parsing by the caller and may fail
     * on non-numeric text.
     */
    private String teacherAge;

    private String star;

    private String eduName;

    /**
     * pingTag is a single String, while TeacherPingEntity keeps its tags in pingTags and
     * replyTags.
     */
    private String pingTag;

    /**
     * courseName and instrumentId have no access modifier, so other classes in com.fs.qpl.bean can
     * read and write them directly, bypassing the setters.
     */
    String courseName;

    Long instrumentId;

    public String getInstrumentNames() {
        return instrumentNames;
    }

    public void setInstrumentNames(String instrumentNames) {
        this.instrumentNames = instrumentNames;
    }

    public Long getTid() {
        return tid;
    }

    public void setTid(Long tid) {
        this.tid = tid;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public Long getStatus() {
        return status;
    }

    public void setStatus(Long status) {
        this.status = status;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Integer getMobileBind() {
        return mobileBind;
    }

    public void setMobileBind(Integer mobileBind) {
        this.mobileBind = mobileBind;
    }

    public String getWxOpenid() {
        return wxOpenid;
    }

    public void setWxOpenid(String wxOpenid) {
        this.wxOpenid = wxOpenid;
    }

    public Integer getWxBind() {
        return wxBind;
    }

    public void setWxBind(Integer wxBind) {
        this.wxBind = wxBind;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public Date getRegTime() {
        return regTime;
    }

    public void setRegTime(Date regTime) {
        this.regTime = regTime;
    }

    public Date getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(Date loginTime) {
        this.loginTime = loginTime;
    }

    public String getJpushId() {
        return jpushId;
    }

    public void setJpushId(String jpushId) {
        this.jpushId = jpushId;
    }

    public Date getBirthday() {
        return birthday;
    }

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public String getInstrumentIds() {
        return instrumentIds;
    }

    public void setInstrumentIds(String instrumentIds) {
        this.instrumentIds = instrumentIds;
    }

    public Integer getIsAudit() {
        return isAudit;
    }

    public void setIsAudit(Integer isAudit) {
        this.isAudit = isAudit;
    }

    public Long getFans() {
        return fans;
    }

    public void setFans(Long fans) {
        this.fans = fans;
    }

    public Long getCourseNumber() {
        return courseNumber;
    }

    public void setCourseNumber(Long courseNumber) {
        this.courseNumber = courseNumber;
    }

    public Integer getIsDel() {
        return isDel;
    }

    public void setIsDel(Integer isDel) {
        this.isDel = isDel;
    }

    public Long getAuditId() {
        return auditId;
    }

    public void setAuditId(Long auditId) {
        this.auditId = auditId;
    }

    public String getTeacherAge() {
        return teacherAge;
    }

    public void setTeacherAge(String teacherAge) {
        this.teacherAge = teacherAge;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getEduName() {
        return eduName;
    }

    public void setEduName(String eduName) {
        this.eduName = eduName;
    }

    public String getPingTag() {
        return pingTag;
    }

    public void setPingTag(String pingTag) {
        this.pingTag = pingTag;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public Long getInstrumentId() {
        return instrumentId;
    }

    public void setInstrumentId(Long instrumentId) {
        this.instrumentId = instrumentId;
    }
}
