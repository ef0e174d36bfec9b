/*
 * Defines a paged lookup of the user's course records: the Model takes a primitive page number and
 * the AppToken header and returns an Observable, which the View receives in getMyCourseRecord.
 */
package com.fs.qpl.contract;

import com.fs.qpl.base.BaseView;
import com.fs.qpl.bean.MyCourseRecordResponseEntity;

import io.reactivex.Observable;

import retrofit2.http.Header;
import retrofit2.http.Query;

public interface MyCourseRecordContract {
    interface Model {
        Observable<MyCourseRecordResponseEntity> getMyCourseRecord(@Query("page") int page, @Header("AppToken") String appToken);
    }

    interface View extends BaseView {
        void getMyCourseRecord(MyCourseRecordResponseEntity response);
    }

    interface Presenter {
        void getMyCourseRecord(@Query("page") int page, @Header("AppToken") String appToken);
    }
}
