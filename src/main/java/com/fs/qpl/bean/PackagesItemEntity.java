/*
 * Holds one item of a package as plain fields with getters and setters: two ids, a name, text, two
 * amounts, a count, a time and an image. Each field is a Serializable type, which the extra needs.
 * A field of any other type would make writing the extra throw NotSerializableException.
 */
package com.fs.qpl.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * An item of a package; Serializable because it travels in the "item" extra. money is what
 * is paid; imgUrl is copied from the package by the app.
 */
public class PackagesItemEntity implements Serializable {
    private Long itemId;
    private Long packageId;
    private String itemName;
    private String descs;
    private BigDecimal price;
    /**
     * Keep sums of money in BigDecimal. Going through double loses exactness: new BigDecimal(0.1)
     * holds 0.1000000000000000055511151231257827...
     */
    private BigDecimal money;
    /**
     * courseNumber and courseTime are boxed and null when their keys are absent, so unbox them
     * only after a null check.
     */
    private Long courseNumber;
    private Integer courseTime;
    /**
     * Stays null until something sets it, so readers get null for an item that was never given an
     * image.
     */
    private String imgUrl;

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public Long getPackageId() {
        return packageId;
    }

    public void setPackageId(Long packageId) {
        this.packageId = packageId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getDescs() {
        return descs;
    }

    public void setDescs(String descs) {
        this.descs = descs;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getMoney() {
        return money;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
    }

    public Long getCourseNumber() {
        return courseNumber;
    }

    public void setCourseNumber(Long courseNumber) {
        this.courseNumber = courseNumber;
    }

    public Integer getCourseTime() {
        return courseTime;
    }

    public void setCourseTime(Integer courseTime) {
        this.courseTime = courseTime;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
