/*
 * Adds a plain, unpaged list of CourseOrderEntity to BaseEntity, unlike OrderListResponse, which
 * wraps the same type in PageEntity.
 */
package com.fs.qpl.bean;

import java.util.List;

public class TeacherCourseResponse extends BaseEntity{
    List<CourseOrderEntity> courses;

    public List<CourseOrderEntity> getCourses() {
        return courses;
    }

    public void setCourses(List<CourseOrderEntity> courses) {
        this.courses = courses;
    }
}
