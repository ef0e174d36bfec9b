package com.fs.qpl.bean;

/**
 * One message under data (the name msg is BaseEntity's text).
 */
public class MsgResponse extends BaseEntity {
    MsgEntity data;

    public MsgEntity getData() {
        return data;
    }

    public void setData(MsgEntity data) {
        this.data = data;
    }
}
