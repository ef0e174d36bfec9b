/*
 * Holds one order as plain fields with getters and setters: two ids, a status, two counts, a name,
 * an image, a time, an amount and three timestamps. Gson fills each field from the JSON key of the
 * same name. Dates read through RetrofitClient's Gson must match its DATE_FORMAT, yyyy-MM-dd
 * HH:mm:ss.
 */
package com.fs.qpl.bean;

import java.math.BigDecimal;
import java.util.Date;

/**
 * A bought package. status: 0 unpaid, 1 paid, -1 refunded, -2 cancelled, -3 expired.
 */
public class PackagesOrderEntity {
    private Long orderId;
    private String orderSn;
    /**
     * Boxed, so a missing key leaves it null. A null status matches none of the codes, and a
     * switch on it throws NullPointerException.
     */
    private Integer status;
    /**
     * number and useNumber are both boxed Longs, so any arithmetic between them needs both to be
     * non-null first.
     */
    private Long number;
    private Long useNumber;
    private String packageItemName;
    private String packageImgUrl;
    private Integer courseTime;
    /**
     * Format it with toPlainString to avoid exponent notation: new BigDecimal("1E+2").toString()
     * prints 1E+2, while toPlainString prints 100.
     */
    private BigDecimal money;
    private Date startTime;
    private Date endTime;
    private Date createTime;

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Long getNumber() {
        return number;
    }

    public void setNumber(Long number) {
        this.number = number;
    }

    public Long getUseNumber() {
        return useNumber;
    }

    public void setUseNumber(Long useNumber) {
        this.useNumber = useNumber;
    }

    public String getPackageItemName() {
        return packageItemName;
    }

    public void setPackageItemName(String packageItemName) {
        this.packageItemName = packageItemName;
    }

    public String getPackageImgUrl() {
        return packageImgUrl;
    }

    public void setPackageImgUrl(String packageImgUrl) {
        this.packageImgUrl = packageImgUrl;
    }

    public Integer getCourseTime() {
        return courseTime;
    }

    public void setCourseTime(Integer courseTime) {
        this.courseTime = courseTime;
    }

    public BigDecimal getMoney() {
        return money;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
