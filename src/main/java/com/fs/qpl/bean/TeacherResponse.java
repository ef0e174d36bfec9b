/*
 * Bundles one TeacherEntity, a list of InstrumentEntity and an isFollow value on top of
 * BaseEntity's members; each is set on its own and stays null until set.
 */
package com.fs.qpl.bean;

import java.util.List;

public class TeacherResponse extends BaseEntity {
    TeacherEntity teacher;
    List<InstrumentEntity> instruments;
    /**
     * isFollow is a boxed Integer, so unboxing it before setIsFollow runs throws a
     * NullPointerException.
     */
    Integer isFollow;

    public Integer getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(Integer isFollow) {
        this.isFollow = isFollow;
    }

    public List<InstrumentEntity> getInstruments() {
        return instruments;
    }

    public void setInstruments(List<InstrumentEntity> instruments) {
        this.instruments = instruments;
    }

    public TeacherEntity getTeacher() {
        return teacher;
    }

    public void setTeacher(TeacherEntity teacher) {
        this.teacher = teacher;
    }
}
