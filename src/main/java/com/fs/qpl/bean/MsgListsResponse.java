package com.fs.qpl.bean;

import java.util.List;

/**
 * A plain list (not a page) of the latest messages under msgs.
 */
public class MsgListsResponse extends BaseEntity {
    List<MsgEntity> msgs;

    public List<MsgEntity> getMsgs() {
        return msgs;
    }

    public void setMsgs(List<MsgEntity> msgs) {
        this.msgs = msgs;
    }
}
