/*
 * Holds four values with a getter and a setter each and no logic. Gson fills the private fields by
 * name, so each field name is also its JSON key.
 */
package com.fs.qpl.bean;

import java.util.Date;

/**
 * A row of the member's lesson ledger.
 */
public class MyCourseRecordEntity {
    private String content;
    /**
     * courseTime and number are boxed, so they stay null when their key is missing, and unboxing
     * them then throws NullPointerException.
     */
    private Integer courseTime;
    private Long number;
    private Date createTime;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getCourseTime() {
        return courseTime;
    }

    public void setCourseTime(Integer courseTime) {
        this.courseTime = courseTime;
    }

    public Long getNumber() {
        return number;
    }

    public void setNumber(Long number) {
        this.number = number;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
