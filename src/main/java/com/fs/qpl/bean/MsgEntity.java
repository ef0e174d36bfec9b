/*
 * Plain holder for one message: id, type code, title, summary, body, a business id and creation
 * time, each with a getter and setter.
 */
package com.fs.qpl.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * A message; msgType 1 lesson, 2 activity, 3 system. For type 1, businessId is the lesson's orderId.
 * Serializable because it travels in the "item" extra.
 */
public class MsgEntity implements Serializable {
    private Long msgId;
    /**
     * An Integer, so test it with Integer.valueOf(1).equals(msgType) or check for null first;
     * unboxing a null type throws NullPointerException.
     */
    private Integer msgType;
    private String title;
    private String descs;
    private String content;
    /**
     * A String, while CourseOrderEntity.orderId is a Long: Long.valueOf("42") gives 42, and a
     * non-numeric or null value throws NumberFormatException.
     */
    private String businessId;
    /**
     * getCreateTime returns the stored Date itself, so changing it changes this message.
     */
    private Date createTime;

    public Long getMsgId() {
        return msgId;
    }

    public void setMsgId(Long msgId) {
        this.msgId = msgId;
    }

    public Integer getMsgType() {
        return msgType;
    }

    public void setMsgType(Integer msgType) {
        this.msgType = msgType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescs() {
        return descs;
    }

    public void setDescs(String descs) {
        this.descs = descs;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
