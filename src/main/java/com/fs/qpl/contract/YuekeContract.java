/*
 * Groups three nested interfaces for one screen's data flow. Model declares eight requests that
 * return RxJava streams of response entities. Presenter declares the same eight requests with
 * identical parameters and annotations, but they return void. View extends BaseView and declares
 * one callback per request, whose parameter is that request's response type, so each presenter
 * result has a matching View method to receive it.
 */
package com.fs.qpl.contract;

import com.fs.qpl.base.BaseView;
import com.fs.qpl.bean.AdResponse;
import com.fs.qpl.bean.BaseConfigResponseEntity;
import com.fs.qpl.bean.BaseEntity;
import com.fs.qpl.bean.CourseTimeResponseEntity;
import com.fs.qpl.bean.DictResponse;
import com.fs.qpl.bean.InstrumentResponse;
import com.fs.qpl.bean.TeacherListResponse;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface YuekeContract {

    // 定义View需要实现的方法
    interface View extends BaseView {
        void onGetAdList(AdResponse adResponse);
        void onGetHomeDict(DictResponse dictResponse);
        void onGetInstrument(InstrumentResponse instrumentResponse);
        void onGetTeacherList(TeacherListResponse teacherListResponse);
        /**
         * Despite their get and do names, getBaseConfig, getCourseTimes, getHistoryTeacherList and
         * doTiyan are callbacks: each receives a finished response entity rather than asking for
         * one.
         */
        void getBaseConfig(BaseConfigResponseEntity baseConfigResponseEntity);
        void getCourseTimes(CourseTimeResponseEntity courseTimeResponseEntity);
        /**
         * Takes the same TeacherListResponse type as onGetTeacherList, so a View tells the two
         * teacher lists apart only by which callback is called.
         */
        void getHistoryTeacherList(TeacherListResponse teacherListResponse);
        void doTiyan(BaseEntity baseEntity);
    }

    interface Model {

        /**
         * Parameters carry Retrofit annotations naming the query keys, form fields and header each
         * value corresponds to.
         */
        Observable<AdResponse> getAdList(@Query("positionId") Long positionId);
        Observable<DictResponse> getHomeDict();
        Observable<InstrumentResponse> getInstrument();
        /**
         * instrumentId is a boxed Long and can be passed as null, while page is a primitive int
         * and always has a value.
         */
        Observable<TeacherListResponse> getTeacherList(@Query("page") int page, @Query("courseDate") String courseDate, @Query("courseTimeArea") String courseTimeArea, @Query("instrumentId") Long instrumentId, @Query("teacherName") String teacherName);
        Observable<BaseConfigResponseEntity> getBaseConfig();
        Observable<CourseTimeResponseEntity> getCourseTimes();
        /**
         * Only this method and doTiyan take the token, annotated for the AppToken header; the
         * other six requests carry no token.
         */
        Observable<TeacherListResponse> getHistoryTeacherList(@Query("page") int page, @Header("AppToken") String token);
        /**
         * Only this Model method returns a Flowable; the other seven return Observable, so callers
         * must subscribe with the matching RxJava type.
         */
        Flowable<BaseEntity> doTiyan(@Field("age") String age, @Field("study") String study, @Field("yuyueTime") String yuyueTime, @Field("instrumentName") String instrumentName, @Header("AppToken") String token);
    }

    // 定义Presenter需要实现的方法
    interface Presenter {
        /**
         * Each method repeats the Model method of the same name but returns nothing, so results
         * are not handed back to the caller; the View declares a callback for each response type.
         */
        void getAdList(@Query("positionId") Long positionId);
        void getHomeDict();
        void getInstrument();
        void getTeacherList(@Query("page") int page, @Query("courseDate") String courseDate, @Query("courseTimeArea") String courseTimeArea, @Query("instrumentId") Long instrumentId, @Query("teacherName") String teacherName);
        void getBaseConfig();
        void getCourseTimes();
        void getHistoryTeacherList(@Query("page") int page, @Header("AppToken") String token);
        void doTiyan(@Field("age") String age, @Field("study") String study, @Field("yuyueTime") String yuyueTime, @Field("instrumentName") String instrumentName, @Header("AppToken") String token);
    }
}
