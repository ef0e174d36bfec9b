/*
 * Adds one WxPayEntity, in the field named data, to BaseEntity's members.
 */
package com.fs.qpl.bean;

public class WxPayResponseEntity extends BaseEntity {
    WxPayEntity data;

    public WxPayEntity getData() {
        return data;
    }

    public void setData(WxPayEntity data) {
        this.data = data;
    }
}
