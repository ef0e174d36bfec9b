/*
 * Carries a single article beside the inherited code and msg; article may be null.
 */
package com.fs.qpl.bean;

/**
 * One article under article.
 */
public class ArticleResponse extends BaseEntity {
    ArticleEntity article;

    public ArticleEntity getArticle() {
        return article;
    }

    public void setArticle(ArticleEntity article) {
        this.article = article;
    }
}
