/*
 * Plain holder for one article's id, title, view count, creation time, picture and body, with one
 * getter and setter per field.
 */
package com.fs.qpl.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * A news article; Serializable because it travels in the "item" extra.
 */
public class ArticleEntity implements Serializable {
    /**
     * No serialVersionUID is declared, so Java derives one from the class shape, and adding or
     * removing a field makes older serialized copies unreadable.
     */
    private Long articleId;
    private String title;
    private String souce;
    /**
     * Wrapper types stay null when absent; unboxing a null views into a long throws
     * NullPointerException.
     */
    private Long views;
    /**
     * getCreateTime hands out the stored Date itself, so changing it changes this article.
     */
    private Date createTime;
    private String imgUrl;
    private String content;

    public Long getArticleId() {
        return articleId;
    }

    public void setArticleId(Long articleId) {
        this.articleId = articleId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSouce() {
        return souce;
    }

    public void setSouce(String souce) {
        this.souce = souce;
    }

    public Long getViews() {
        return views;
    }

    public void setViews(Long views) {
        this.views = views;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
