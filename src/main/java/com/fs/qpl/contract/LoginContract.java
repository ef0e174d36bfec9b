/*
 * Defines the contract for logging in by mobile code or by password and for sending a code to a
 * mobile number. Login calls are form posts returning Flowable, and the code request is a query
 * returning Observable.
 */
package com.fs.qpl.contract;

import com.fs.qpl.base.BaseView;
import com.fs.qpl.bean.BaseEntity;
import com.fs.qpl.bean.LoginResponse;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.Query;

public interface LoginContract {
    interface Model {
        /**
         * Both login methods send regId with the mobile number, and both deliver a LoginResponse
         * to the single onLogin callback. That callback alone does not tell the View which login
         * ran.
         */
        Flowable<LoginResponse> loginByMobile(@Field("regId") String regId, @Field("mobile") String mobile, @Field("code") String code);
        Flowable<LoginResponse> loginByPwd(@Field("regId") String regId, @Field("mobile") String mobile, @Field("password") String password);
        Observable<BaseEntity> sendCodebByMobil(@Query("mobile") String mobile);
    }

    interface View extends BaseView {
        void onLogin(LoginResponse response);
        void onSendCodebByMobil(BaseEntity entity);
    }

    interface Presenter {
        void loginByMobile(@Field("regId") String regId, @Field("mobile") String mobile, @Field("code") String code);
        void loginByPwd(@Field("regId") String regId,@Field("mobile") String mobile, @Field("password") String password);
        void sendCodebByMobil(@Query("mobile") String mobile);
    }
}
