/*
 * Plain holder for the member's profile: account, mobile, nickname, avatar address, sex code,
 * birthday, location and instrument names, each with a getter and setter. The token is not part of
 * it; LoginResponse.LoginData carries the token beside this member.
 */
package com.fs.qpl.bean;

import java.util.Date;

/**
 * The logged-in member, also kept as JSON under "member" in the SPName preferences.
 * sex: 0 male, 1 female, 2 unknown.
 */
public class MemberEntity {
    private String account;
    private String mobile;
    private String nickName;
    private String headImg;
    /**
     * An Integer, so null (no value) is distinct from 2, and comparing it with == against an int
     * unboxes it and throws NullPointerException on null.
     */
    private Integer sex;
    /**
     * getBirthday returns the stored Date itself, so changing it changes this member.
     */
    private Date birthday;
    private String location;
    private String instrumentNames;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public Date getBirthday() {
        return birthday;
    }

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getInstrumentNames() {
        return instrumentNames;
    }

    public void setInstrumentNames(String instrumentNames) {
        this.instrumentNames = instrumentNames;
    }
}
