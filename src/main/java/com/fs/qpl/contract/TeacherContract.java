/*
 * Defines the contract for a teacher's details, paged ratings, certificates and course schedule,
 * plus follow and yueke requests. Read calls return Observable and form posts return Flowable.
 * Each Presenter method mirrors a Model method and returns void, with results typed per View
 * callback.
 */
package com.fs.qpl.contract;

import com.fs.qpl.base.BaseView;
import com.fs.qpl.bean.BaseEntity;
import com.fs.qpl.bean.TeacherCertsResponse;
import com.fs.qpl.bean.TeacherCourseResponse;
import com.fs.qpl.bean.TeacherPingsResponse;
import com.fs.qpl.bean.TeacherResponse;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface TeacherContract {
    interface Model {
        /**
         * Details and ratings send the AppToken header along with tid, while getTeacherCert and
         * getTeacherCourse send no token.
         */
        Observable<TeacherResponse> getTeacherDetails(@Query("tid") Long tid, @Header("AppToken") String appToken);
        Observable<TeacherPingsResponse> getTeacherPings(@Query("tid") Long tid, @Query("page") int page, @Header("AppToken") String appToken);
        Observable<TeacherCertsResponse> getTeacherCert(@Query("tid") Long tid);
        Flowable<BaseEntity> follow(@Field("tid") Long tid, @Header("AppToken") String appToken);
        /**
         * instrumentId is a boxed Long and may be null, and courseDate is passed as a String, so
         * the caller decides its format.
         */
        Observable<TeacherCourseResponse> getTeacherCourse(@Query("tid") Long tid,@Query("instrumentId") Long instrumentId,@Query("courseDate") String courseDate);

        /**
         * yueke takes orderId as a String form field and reports a BaseEntity through onYueke.
         */
        Flowable<BaseEntity> yueke(@Field("orderId") String orderId, @Header("AppToken") String appToken);
    }

    interface View extends BaseView {
        void onGetTeacherDetails(TeacherResponse response);
        void getTeacherPings(TeacherPingsResponse response);
        void getTeacherCert(TeacherCertsResponse response);
        void follow(BaseEntity response);
        void onGetTeacherCourse(TeacherCourseResponse response);

        void onYueke(BaseEntity response);
    }

    interface Presenter {
        void getTeacherDetails(@Query("tid") Long tid, @Header("AppToken") String appToken);
        void getTeacherPings(@Query("tid") Long tid, @Query("page") int page, @Header("AppToken") String appToken);
        void getTeacherCert(@Query("tid") Long tid);
        void follow(@Field("tid") Long tid, @Header("AppToken") String appToken);
        void getTeacherCourse(@Query("tid") Long tid,@Query("instrumentId") Long instrumentId,@Query("courseDate") String courseDate);

        void yueke(@Field("orderId") String orderId, @Header("AppToken") String appToken);
    }
}
