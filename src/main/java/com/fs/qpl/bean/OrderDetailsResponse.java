/*
 * Groups the three objects of one reply, each filled by Gson from the JSON key that matches its
 * field name. Nothing here links order and teacher beyond their arrival in the same reply.
 */
package com.fs.qpl.bean;

/**
 * One lesson with its teacher; pings stays null until the lesson is reviewed.
 */
public class OrderDetailsResponse extends BaseEntity {
    CourseOrderEntity order;
    TeacherEntity teacher;
    /**
     * Test for null before reading from this field.
     */
    TeacherPingEntity pings;

    public CourseOrderEntity getOrder() {
        return order;
    }

    public void setOrder(CourseOrderEntity order) {
        this.order = order;
    }

    public TeacherEntity getTeacher() {
        return teacher;
    }

    public void setTeacher(TeacherEntity teacher) {
        this.teacher = teacher;
    }

    public TeacherPingEntity getPings() {
        return pings;
    }

    public void setPings(TeacherPingEntity pings) {
        this.pings = pings;
    }
}
