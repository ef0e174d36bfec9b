/*
 * Plain holder for one lesson or open slot: ids, status, course and instrument names, length,
 * date, weekday, time area, teacher details, a video address and a selection flag, each with a
 * getter and setter.
 */
package com.fs.qpl.bean;

import java.util.Date;

/**
 * A lesson (course order) or a free lesson slot. week indexes Constants.WEEKS; checked is local
 * selection state, never null.
 */
public class CourseOrderEntity {
    private Long orderId;
    private Long uid;
    /**
     * status, courseTime and week are Integer wrappers: absent values stay null, and unboxing one,
     * for a switch or an array index, throws NullPointerException.
     */
    private Integer status;
    private String courseName;
    private String instrumentName;
    private Integer courseTime;
    /**
     * getCourseDate returns the stored Date itself, so a caller that changes it changes this
     * lesson.
     */
    private Date courseDate;
    /**
     * Split WEEKS on commas and index by week: 0 gives the first label, Sunday, and Wednesday
     * (Calendar.WEDNESDAY 4 minus 1) gives index 3; values outside 0 to 6 throw
     * ArrayIndexOutOfBoundsException.
     */
    private Integer week;
    private String courseTimeArea;
    private String teacherHeadImg;
    private String teacherNickName;
    private String videoUrl;
    /**
     * A primitive, so a new entity starts unselected (false) and can never be null.
     */
    private boolean checked;

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getInstrumentName() {
        return instrumentName;
    }

    public void setInstrumentName(String instrumentName) {
        this.instrumentName = instrumentName;
    }

    public Integer getCourseTime() {
        return courseTime;
    }

    public void setCourseTime(Integer courseTime) {
        this.courseTime = courseTime;
    }

    public Date getCourseDate() {
        return courseDate;
    }

    public void setCourseDate(Date courseDate) {
        this.courseDate = courseDate;
    }

    public Integer getWeek() {
        return week;
    }

    public void setWeek(Integer week) {
        this.week = week;
    }

    public String getCourseTimeArea() {
        return courseTimeArea;
    }

    public void setCourseTimeArea(String courseTimeArea) {
        this.courseTimeArea = courseTimeArea;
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

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
