package com.fs.qpl.bean;

import java.util.List;

/**
 * A plain list of bookable time areas under list.
 */
public class CourseTimeResponseEntity extends BaseEntity {
    List<CourseTimeEntity> list;

    public List<CourseTimeEntity> getList() {
        return list;
    }

    public void setList(List<CourseTimeEntity> list) {
        this.list = list;
    }
}
