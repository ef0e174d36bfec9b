/*
 * Plain holder for one sheet-music item: its id, an order id, a title and a photo list, each with
 * a getter and setter.
 */
package com.fs.qpl.bean;

/**
 * A sheet-music item attached to a lesson; photos is comma-separated.
 */
public class CourseOrderYuepuEntity {
    private Long orderYuepuId;
    private Long orderId;
    private String yuepuItemTitle;
    /**
     * Split on commas for the photo list: "a.jpg,b.jpg" gives two entries, while "" gives one
     * empty entry and null throws NullPointerException on split.
     */
    private String photos;

    public Long getOrderYuepuId() {
        return orderYuepuId;
    }

    public void setOrderYuepuId(Long orderYuepuId) {
        this.orderYuepuId = orderYuepuId;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getYuepuItemTitle() {
        return yuepuItemTitle;
    }

    public void setYuepuItemTitle(String yuepuItemTitle) {
        this.yuepuItemTitle = yuepuItemTitle;
    }

    public String getPhotos() {
        return photos;
    }

    public void setPhotos(String photos) {
        this.photos = photos;
    }
}
