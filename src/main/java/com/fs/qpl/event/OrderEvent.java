/*
 * Field-free event; a receiver learns everything from the class itself.
 */
package com.fs.qpl.event;

public class OrderEvent {
    /**
     * 更新订单
     */
    public OrderEvent(){

    }
}
