/*
 * Adds one paged PackagesOrderEntity collection to BaseEntity's members, stored and returned by
 * reference with no checks.
 */
package com.fs.qpl.bean;

public class PackagesOrderListResponse extends BaseEntity {
    PageEntity<PackagesOrderEntity> orders;

    public PageEntity<PackagesOrderEntity> getOrders() {
        return orders;
    }

    public void setOrders(PageEntity<PackagesOrderEntity> orders) {
        this.orders = orders;
    }
}
