/*
 * Carries a title, an HTML body and a creation time as plain fields with getters and setters.
 */
package com.fs.qpl.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * A notice; Serializable because it travels in the "item" extra. noticeContent is HTML.
 */
public class NoticeEntity implements Serializable {
    /**
     * Every field must stay Serializable, as String and Date are. A field of any other type makes
     * writing the extra throw NotSerializableException.
     */
    private String noticeTitle;
    private String noticeContent;
    private Date createTime;

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public void setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public void setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
