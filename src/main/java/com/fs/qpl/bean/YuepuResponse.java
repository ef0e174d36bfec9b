/*
 * Adds one paged YuepuEntity collection to BaseEntity, unlike the plain list in
 * OrderYuepuResponse.
 */
package com.fs.qpl.bean;

public class YuepuResponse extends BaseEntity{
    PageEntity<YuepuEntity>  yuepus;

   public PageEntity<YuepuEntity> getYuepus() {
        return yuepus;
    }

    public void setYuepus(PageEntity<YuepuEntity> yuepus) {
        this.yuepus = yuepus;
    }

}
