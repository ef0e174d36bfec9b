/*
 * Carries one page of articles beside the code and msg inherited from BaseEntity; articles may be
 * null.
 */
package com.fs.qpl.bean;

/**
 * One page of ArticleEntity under articles.
 */
public class ArticleListResponse extends BaseEntity {
    PageEntity<ArticleEntity> articles;

    public PageEntity<ArticleEntity> getArticles() {
        return articles;
    }

    public void setArticles(PageEntity<ArticleEntity> articles) {
        this.articles = articles;
    }
}
