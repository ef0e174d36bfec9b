/*
 * Describes one package with an id, a name, text, images, a validity count and a price, as plain
 * fields with getters and setters and no logic. Gson maps each field from the JSON key of the same
 * name.
 */
package com.fs.qpl.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A lesson package; Serializable because it travels in the "package" extra. photos is
 * comma-separated.
 */
public class PackagesEntity implements Serializable {
    private Long packageId;
    private String packageName;
    private String descs;
    private String imgUrl;
    /**
     * Split it on commas to get the images: "a.jpg,b.jpg".split(",") gives two names, and "a.jpg,"
     * gives only one, because split drops trailing empty strings.
     */
    private String photos;
    private Integer validityDays;
    /**
     * The value is exact. Compare prices with compareTo, because equals also compares scale: new
     * BigDecimal("1.0").equals(new BigDecimal("1.00")) is false.
     */
    private BigDecimal price;

    public Long getPackageId() {
        return packageId;
    }

    public void setPackageId(Long packageId) {
        this.packageId = packageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getDescs() {
        return descs;
    }

    public void setDescs(String descs) {
        this.descs = descs;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getPhotos() {
        return photos;
    }

    public void setPhotos(String photos) {
        this.photos = photos;
    }

    public Integer getValidityDays() {
        return validityDays;
    }

    public void setValidityDays(Integer validityDays) {
        this.validityDays = validityDays;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }
}
