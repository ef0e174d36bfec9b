/*
 * Adds a plain list of CourseOrderYuepuEntity to BaseEntity; the getter returns the stored list
 * itself, not a copy.
 */
package com.fs.qpl.bean;

import java.util.List;

public class OrderYuepuResponse extends BaseEntity {
    List<CourseOrderYuepuEntity> yuepus;

    public List<CourseOrderYuepuEntity> getYuepus() {
        return yuepus;
    }

    public void setYuepus(List<CourseOrderYuepuEntity> yuepus) {
        this.yuepus = yuepus;
    }
}
