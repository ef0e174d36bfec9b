/*
 * Home-page model whose six methods each return an Observable straight from the singleton Retrofit
 * API, with no caching, so every call issues a fresh request stream. Nothing is combined here; a
 * presenter wanting articles, teachers, notices, ads and config together must subscribe to each
 * stream separately.
 */
package com.fs.qpl.model;

import com.fs.qpl.bean.AdResponse;
import com.fs.qpl.bean.ArticleListResponse;
import com.fs.qpl.bean.ArticleResponse;
import com.fs.qpl.bean.BaseConfigResponseEntity;
import com.fs.qpl.bean.NoticeResponseEntity;
import com.fs.qpl.bean.TopTeacherListResponse;
import com.fs.qpl.contract.IndexContract;
import com.fs.qpl.net.RetrofitClient;

import io.reactivex.Observable;

public class IndexModel implements IndexContract.Model {

    /**
     * The page number is forwarded as is; this class neither validates it nor tracks the current
     * page.
     */
    @Override
    public Observable<ArticleListResponse> getArticleList(int page) {
        return RetrofitClient.getInstance().getApi().getArticleList(page);
    }

    @Override
    public Observable<ArticleResponse> getArticle(Long articleId) {
        return RetrofitClient.getInstance().getApi().getArticle(articleId);
    }

    @Override
    public Observable<TopTeacherListResponse> getTopTeacher() {
        return RetrofitClient.getInstance().getApi().getTopTeacher();
    }

    @Override
    public Observable<NoticeResponseEntity> getTopNotice() {
        return RetrofitClient.getInstance().getApi().getTopNotice();
    }

    /**
     * positionId is boxed, so null reaches the API call untouched; YuekeModel exposes the same
     * method.
     */
    @Override
    public Observable<AdResponse> getAdList(Long positionId) {
        return RetrofitClient.getInstance().getApi().getAdList(positionId);
    }

    @Override
    public Observable<BaseConfigResponseEntity> getBaseConfig() {
        return RetrofitClient.getInstance().getApi().getBaseConfig();
    }
}
