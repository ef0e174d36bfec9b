package com.fs.qpl.bean;

/**
 * The signed Alipay order string in data, handed to PayTask.payV2.
 */
public class AlipayResponseEntity extends BaseEntity {
    String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
