/*
 * Booking-screen model whose eight methods forward teacher search, history, instruments, home
 * dictionary, ads, base config, course times and trial requests to the singleton Retrofit API.
 * getInstrument, getAdList and getBaseConfig match the same-named calls in other models, so
 * several screens fetch this data independently and nothing is shared or cached between them.
 */
package com.fs.qpl.model;

import com.fs.qpl.bean.AdResponse;
import com.fs.qpl.bean.BaseConfigResponseEntity;
import com.fs.qpl.bean.BaseEntity;
import com.fs.qpl.bean.CourseTimeResponseEntity;
import com.fs.qpl.bean.DictResponse;
import com.fs.qpl.bean.InstrumentResponse;
import com.fs.qpl.bean.TeacherListResponse;
import com.fs.qpl.contract.YuekeContract;
import com.fs.qpl.net.RetrofitClient;

import io.reactivex.Flowable;
import io.reactivex.Observable;

public class YuekeModel implements YuekeContract.Model {


    /**
     * Search filters go through unchanged; only page is primitive, so courseDate, courseTimeArea,
     * instrumentId and teacherName may each be null.
     */
    @Override
    public Observable<TeacherListResponse> getTeacherList(int page, String courseDate, String courseTimeArea, Long instrumentId, String teacherName) {
        return RetrofitClient.getInstance().getApi().getTeacherList(page,courseDate,courseTimeArea,instrumentId,teacherName);
    }

    @Override
    public Observable<InstrumentResponse> getInstrument() {
        return RetrofitClient.getInstance().getApi().getInstrument();
    }

    @Override
    public Observable<DictResponse> getHomeDict() {
        return RetrofitClient.getInstance().getApi().getHomeDict();
    }

    @Override
    public Observable<AdResponse> getAdList(Long positionId) {
        return RetrofitClient.getInstance().getApi().getAdList(positionId);
    }

    @Override
    public Observable<BaseConfigResponseEntity> getBaseConfig() {
        return RetrofitClient.getInstance().getApi().getBaseConfig();
    }

    /**
     * Returns the same response type as getTeacherList, so one list adapter can show both, but
     * this call is keyed only by page and token.
     */
    @Override
    public Observable<TeacherListResponse> getHistoryTeacherList(int page, String token) {
        return RetrofitClient.getInstance().getApi().getHistoryTeacherList(page,token);
    }

    @Override
    public Observable<CourseTimeResponseEntity> getCourseTimes() {
        return RetrofitClient.getInstance().getApi().getCourseTimes();
    }

    /**
     * Every field is a String, so age and time values are formatted by the caller before this
     * call.
     */
    @Override
    public Flowable<BaseEntity> doTiyan(String age, String study, String yuyueTime, String instrumentName, String token) {
        return RetrofitClient.getInstance().getApi().doTiyan(age,study,yuyueTime,instrumentName,token);
    }
}
