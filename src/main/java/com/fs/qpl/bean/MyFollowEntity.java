/*
 * Plain data holder with four values and a getter and a setter each. Gson sets each private field
 * from the JSON key of the same name.
 */
package com.fs.qpl.bean;

/**
 * A followed teacher.
 */
public class MyFollowEntity {
    /**
     * tid is a boxed Long and is null when its key is absent. Compare two tids with equals: ==
     * compares references, Long.valueOf caches only -128 to 127, and two Long 200 values can be
     * distinct objects.
     */
    private Long tid;
    private String teacherHeadImg;
    private String teacherNickName;
    private String teacherEdu;

    public Long getTid() {
        return tid;
    }

    public void setTid(Long tid) {
        this.tid = tid;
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

    public String getTeacherEdu() {
        return teacherEdu;
    }

    public void setTeacherEdu(String teacherEdu) {
        this.teacherEdu = teacherEdu;
    }
}
