package com.fs.qpl.bean;

/**
 * The id of the package order just created.
 */
public class CreatePackageResponse extends BaseEntity {
    Long orderId;

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }
}
