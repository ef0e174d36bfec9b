/*
 * Wraps one NoticeEntity, which Gson reads from the JSON key notice. It is null when that key is
 * absent.
 */
package com.fs.qpl.bean;

/**
 * The pinned notice under notice.
 */
public class NoticeResponseEntity extends BaseEntity {
    NoticeEntity notice;

    public NoticeEntity getNotice() {
        return notice;
    }

    public void setNotice(NoticeEntity notice) {
        this.notice = notice;
    }
}
