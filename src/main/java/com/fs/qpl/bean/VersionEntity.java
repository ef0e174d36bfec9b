/*
 * Four plain fields with getters and setters and no logic, filled by Gson from keys of the same
 * name.
 */
package com.fs.qpl.bean;

/**
 * The newest app version.
 */
public class VersionEntity {
    /**
     * Boxed, so it is null when its key was missing. Unboxing it, for example to compare it with
     * an int, then throws NullPointerException.
     */
    private Integer versionCode;
    private String versionName;
    private String note;
    private String url;

    public Integer getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(Integer versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
