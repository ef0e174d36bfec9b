package com.fs.qpl.bean;

/**
 * A payment record; its orderId is the String id the pay calls take.
 */
public class PaymentEntity {
    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
