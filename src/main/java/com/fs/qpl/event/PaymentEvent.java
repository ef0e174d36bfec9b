/*
 * No payload; receivers react to the arrival of this type.
 */
package com.fs.qpl.event;

public class PaymentEvent {
    /**
     * 支付
     */
    public PaymentEvent(){

    }
}
