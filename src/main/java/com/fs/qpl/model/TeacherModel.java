/*
 * Teacher model forwarding detail, schedule, booking, certificate, rating and follow calls to the
 * singleton Retrofit API. Queries return Observable and the booking and follow writes return
 * Flowable; every argument, including boxed ids that may be null, is passed through untouched.
 */
package com.fs.qpl.model;

import com.fs.qpl.bean.BaseEntity;
import com.fs.qpl.bean.TeacherCertsResponse;
import com.fs.qpl.bean.TeacherCourseResponse;
import com.fs.qpl.bean.TeacherPingsResponse;
import com.fs.qpl.bean.TeacherResponse;
import com.fs.qpl.contract.TeacherContract;
import com.fs.qpl.net.RetrofitClient;

import io.reactivex.Flowable;
import io.reactivex.Observable;

public class TeacherModel implements TeacherContract.Model {
    @Override
    public Observable<TeacherResponse> getTeacherDetails(Long tid, String token) {
        return RetrofitClient.getInstance().getApi().getTeacherDetails(tid,token);
    }

    /**
     * courseDate is a String sent as given; its format is decided by the caller, not here, and no
     * token is sent.
     */
    @Override
    public Observable<TeacherCourseResponse> getTeacherCourse(Long tid, Long instrumentId, String courseDate) {
        return RetrofitClient.getInstance().getApi().getTeacherCourse(tid,instrumentId,courseDate);
    }

    /**
     * Booking uses a String order id, not the Long ids used elsewhere in this class.
     */
    @Override
    public Flowable<BaseEntity> yueke(String orderId, String token) {
        return RetrofitClient.getInstance().getApi().yueke(orderId,token);
    }

    @Override
    public Observable<TeacherCertsResponse> getTeacherCert(Long tid) {
        return RetrofitClient.getInstance().getApi().getTeacherCert(tid);
    }

    /**
     * Only page is primitive; tid and token may be null and are forwarded unchanged.
     */
    @Override
    public Observable<TeacherPingsResponse> getTeacherPings(Long tid, int page, String token) {
        return RetrofitClient.getInstance().getApi().getTeacherPings(tid,page,token);
    }

    /**
     * Same call as MyFollowModel.follow, so both screens send identical follow requests.
     */
    @Override
    public Flowable<BaseEntity> follow(Long tid, String token) {
        return RetrofitClient.getInstance().getApi().follow(tid, token);
    }
}
