/*
 * Defines the contract for the content feeds: ads by position, a single article, a paged article
 * list, the top notice, top teachers and the base config. Every Model method returns an Observable
 * and takes at most one query parameter, with no AppToken header. The View receives one callback
 * per request, typed to that request's response.
 */
package com.fs.qpl.contract;

import com.fs.qpl.base.BaseView;
import com.fs.qpl.bean.AdResponse;
import com.fs.qpl.bean.ArticleListResponse;
import com.fs.qpl.bean.ArticleResponse;
import com.fs.qpl.bean.BaseConfigResponseEntity;
import com.fs.qpl.bean.NoticeResponseEntity;
import com.fs.qpl.bean.TopTeacherListResponse;

import io.reactivex.Observable;

import retrofit2.http.Query;

public interface IndexContract {
    interface Model {
        Observable<AdResponse> getAdList(@Query("positionId") Long positionId);
        
        Observable<ArticleResponse> getArticle(@Query("articleId") Long articleId);

        Observable<ArticleListResponse> getArticleList(@Query("page") int page);

        Observable<NoticeResponseEntity> getTopNotice();

        Observable<TopTeacherListResponse> getTopTeacher();

        Observable<BaseConfigResponseEntity> getBaseConfig();
    }

    interface View extends BaseView {
        void onGetAdList(AdResponse response);
        
        /**
         * Only onGetAdList uses the on prefix. The other View callbacks reuse the Presenter method
         * names, so one class can hold both getArticle(Long) and getArticle(ArticleResponse) as
         * overloads.
         */
        void getArticle(ArticleResponse response);

        void getArticleList(ArticleListResponse response);

        void getTopNotice(NoticeResponseEntity response);

        void getTopTeacher(TopTeacherListResponse response);

        void getBaseConfig(BaseConfigResponseEntity response);
    }

    interface Presenter {
        void getAdList(@Query("positionId") Long positionId);

        void getArticle(@Query("articleId") Long articleId);

        void getArticleList(@Query("page") int page);
        
        void getTopNotice();
        
        void getTopTeacher();
        
        void getBaseConfig();
    }
}
