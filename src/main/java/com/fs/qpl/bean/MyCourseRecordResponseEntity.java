/*
 * Adds one page field to the fields of BaseEntity. Gson fills it only from the JSON key records,
 * and leaves it null when that key is absent.
 */
package com.fs.qpl.bean;

/**
 * One page of MyCourseRecordEntity under records.
 */
public class MyCourseRecordResponseEntity extends BaseEntity {
    PageEntity<MyCourseRecordEntity> records;

    public PageEntity<MyCourseRecordEntity> getRecords() {
        return records;
    }

    public void setRecords(PageEntity<MyCourseRecordEntity> records) {
        this.records = records;
    }
}
