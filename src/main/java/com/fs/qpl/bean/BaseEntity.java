package com.fs.qpl.bean;

/**
 * Envelope of every server answer: code (200 means success) and msg; a response's payload sits
 * beside them. code is an int, so getCode() == Constants.SUCCESS_CODE compares values.
 */
public class BaseEntity {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
