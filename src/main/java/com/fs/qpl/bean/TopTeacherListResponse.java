package com.fs.qpl.bean;

import java.util.List;

/**
 * A plain list of recommended teachers under teachers.
 */
public class TopTeacherListResponse extends BaseEntity {
    List<TeacherEntity> teachers;

    public List<TeacherEntity> getTeachers() {
        return teachers;
    }

    public void setTeachers(List<TeacherEntity> teachers) {
        this.teachers = teachers;
    }
}
