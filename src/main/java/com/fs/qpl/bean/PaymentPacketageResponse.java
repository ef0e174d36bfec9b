/*
 * Adds one PaymentEntity to BaseEntity's members, null until setPayment stores one.
 */
package com.fs.qpl.bean;

public class PaymentPacketageResponse extends BaseEntity{
    PaymentEntity payment;

    public PaymentEntity getPayment() {
        return payment;
    }

    public void setPayment(PaymentEntity payment) {
        this.payment = payment;
    }

}
