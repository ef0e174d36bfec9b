/*
 * Plain holder for two lesson counts, number and useNumber, as Long wrappers; either may be null,
 * and unboxing a null one for arithmetic throws NullPointerException.
 */
package com.fs.qpl.bean;

/**
 * The member's lesson totals.
 */
public class MemberCourseEntity {
    private Long number;
    private Long useNumber;

    public Long getNumber() {
        return number;
    }

    public void setNumber(Long number) {
        this.number = number;
    }

    public Long getUseNumber() {
        return useNumber;
    }

    public void setUseNumber(Long useNumber) {
        this.useNumber = useNumber;
    }
}
