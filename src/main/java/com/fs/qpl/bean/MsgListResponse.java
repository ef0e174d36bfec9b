package com.fs.qpl.bean;

/**
 * One page of MsgEntity under msgs.
 */
public class MsgListResponse extends BaseEntity {
    PageEntity<MsgEntity> msgs;

    public PageEntity<MsgEntity> getMsgs() {
        return msgs;
    }

    public void setMsgs(PageEntity<MsgEntity> msgs) {
        this.msgs = msgs;
    }
}
