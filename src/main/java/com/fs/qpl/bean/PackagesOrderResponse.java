/*
 * Adds a single PackagesOrderEntity to BaseEntity's members; it stays null until setOrder is
 * called.
 */
package com.fs.qpl.bean;

public class PackagesOrderResponse extends BaseEntity {
    PackagesOrderEntity order;

    public PackagesOrderEntity getOrder() {
        return order;
    }

    public void setOrder(PackagesOrderEntity order) {
        this.order = order;
    }
}
