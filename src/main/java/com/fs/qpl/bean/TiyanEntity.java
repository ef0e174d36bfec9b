package com.fs.qpl.bean;

/**
 * A chip of the trial-lesson form; enable false marks a slot that cannot be picked.
 */
public class TiyanEntity {
    private String text;
    private boolean checked;
    private boolean enable;

    public TiyanEntity(String text) {
        this(text, true);
    }

    public TiyanEntity(String text, boolean enable) {
        this.text = text;
        this.enable = enable;
    }

    public String getText() {
        return text;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean getEnable() {
        return enable;
    }
}
