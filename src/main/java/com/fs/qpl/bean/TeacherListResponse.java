package com.fs.qpl.bean;

/**
 * One PageEntity of TeacherEntity; teachers stays null until setTeachers runs.
 */
public class TeacherListResponse extends BaseEntity{
    PageEntity<TeacherEntity> teachers;

    public PageEntity<TeacherEntity> getTeachers() {
        return teachers;
    }

    public void setTeachers(PageEntity<TeacherEntity> teachers) {
        this.teachers = teachers;
    }
}
