/*
 * Adds a plain list of YuepuItemEntity to BaseEntity; getYuepuItems returns the stored list
 * itself, not a copy.
 */
package com.fs.qpl.bean;

import java.util.List;

public class YuepuItemResponse extends BaseEntity {
    List<YuepuItemEntity> yuepuItems;

    public List<YuepuItemEntity> getYuepuItems() {
        return yuepuItems;
    }

    public void setYuepuItems(List<YuepuItemEntity> yuepuItems) {
        this.yuepuItems = yuepuItems;
    }
}
