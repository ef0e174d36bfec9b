/*
 * Defines the contract for listing followed teachers page by page and for sending a follow request
 * for one tid. Both calls send the AppToken header.
 */
package com.fs.qpl.contract;

import com.fs.qpl.base.BaseView;
import com.fs.qpl.bean.BaseEntity;
import com.fs.qpl.bean.MyFollowResponseEntity;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface MyFollowContract {
    interface Model {
        Observable<MyFollowResponseEntity> getMyFollows(@Query("page") int page, @Header("AppToken") String appToken);

        /**
         * follow posts tid as a boxed Long form field and returns a Flowable. The same signature
         * appears in TeacherContract, so both screens send the same request shape.
         */
        Flowable<BaseEntity> follow(@Field("tid") Long tid, @Header("AppToken") String appToken);
    }

    interface View extends BaseView {
        void getMyFollows(MyFollowResponseEntity response);

        void follow(BaseEntity entity);
    }

    interface Presenter {
        void getMyFollows(@Query("page") int page, @Header("AppToken") String appToken);

        void follow(@Field("tid") Long tid, @Header("AppToken") String appToken);
    }
}
