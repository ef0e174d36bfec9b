/*
 * Adds one paged CourseOrderEntity collection to BaseEntity's members, read and written without
 * checks or copies.
 */
package com.fs.qpl.bean;

public class OrderListResponse extends BaseEntity{
    PageEntity<CourseOrderEntity> orders;

    public PageEntity<CourseOrderEntity> getOrders() {
        return orders;
    }

    public void setOrders(PageEntity<CourseOrderEntity> orders) {
        this.orders = orders;
    }
}
