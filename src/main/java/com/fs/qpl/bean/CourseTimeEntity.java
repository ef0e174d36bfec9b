package com.fs.qpl.bean;

/**
 * A bookable time area; checked is local selection state, never null.
 */
public class CourseTimeEntity {
    private String timeArea;
    private boolean checked;

    public String getTimeArea() {
        return timeArea;
    }

    public void setTimeArea(String timeArea) {
        this.timeArea = timeArea;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
