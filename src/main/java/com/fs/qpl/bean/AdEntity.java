/*
 * Plain holder for one ad's title, picture address and target page address, with one getter and
 * setter per field; any of them may be null.
 */
package com.fs.qpl.bean;

/**
 * An ad: its picture and the page it opens.
 */
public class AdEntity {
    private String title;
    private String imgUrl;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
