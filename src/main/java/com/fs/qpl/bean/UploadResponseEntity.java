package com.fs.qpl.bean;

/**
 * The address of an uploaded file under url.
 */
public class UploadResponseEntity extends BaseEntity {
    String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
