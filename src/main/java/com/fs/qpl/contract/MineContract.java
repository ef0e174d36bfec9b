/*
 * Defines the contract for loading the current user's member data and for submitting feedback.
 * Both requests send the AppToken header, and each result reaches the View through its own
 * callback.
 */
package com.fs.qpl.contract;

import com.fs.qpl.base.BaseView;
import com.fs.qpl.bean.BaseEntity;
import com.fs.qpl.bean.MemberResponse;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.Header;

public interface MineContract {
    interface Model {
        Observable<MemberResponse> getUserInfo(@Header("AppToken") String appToken);

        /**
         * feedback posts mobile and content as form fields and returns a Flowable, while
         * getUserInfo is a header-only read returning an Observable.
         */
        Flowable<BaseEntity> feedback(@Field("mobile") String mobile, @Field("content") String content, @Header("AppToken") String appToken);
    }

    interface View extends BaseView {
        void onGetUserInfo(MemberResponse response);

        void feedback(BaseEntity entity);
    }

    interface Presenter {
        void getUserInfo(@Header("AppToken") String appToken);

        void feedback(@Field("mobile") String mobile, @Field("content") String content, @Header("AppToken") String appToken);
    }
}
