package com.fs.qpl.bean;

/**
 * A classroom socket message, as JSON: cmd heartbeat (sent with userId), updateYuepu with the
 * page index, finish (both received).
 */
public class WebsocketMsgEntity {
    private String cmd;
    private String userId;
    private int index;

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
