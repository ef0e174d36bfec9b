/*
 * Holds an id, a name, an image, an author and a publisher as plain fields with getters and
 * setters. Gson fills each field from the key of the same name.
 */
package com.fs.qpl.bean;

import java.io.Serializable;

/**
 * A sheet-music book; Serializable because it travels in the "yuepu" extra.
 */
public class YuepuEntity implements Serializable {
    /**
     * Every field is a Long or a String, both Serializable, so the object can be written into the
     * extra. A field of a non-Serializable type would make that throw NotSerializableException.
     * yuepuId is null when its key is absent.
     */
    private Long yuepuId;
    private String yuepuName;
    private String yuepuImg;
    private String author;
    private String publisher;

    public Long getYuepuId() {
        return yuepuId;
    }

    public void setYuepuId(Long yuepuId) {
        this.yuepuId = yuepuId;
    }

    public String getYuepuName() {
        return yuepuName;
    }

    public void setYuepuName(String yuepuName) {
        this.yuepuName = yuepuName;
    }

    public String getYuepuImg() {
        return yuepuImg;
    }

    public void setYuepuImg(String yuepuImg) {
        this.yuepuImg = yuepuImg;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }
}
