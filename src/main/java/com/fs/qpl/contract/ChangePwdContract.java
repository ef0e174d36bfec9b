/*
 * Declares the contract for sending a code to a mobile number and for setting or resetting a
 * password, split into Model, View and Presenter. Model methods return RxJava streams, Presenter
 * methods take the same arguments and return void, and each View callback receives the BaseEntity
 * for one request.
 */
package com.fs.qpl.contract;

import com.fs.qpl.base.BaseView;
import com.fs.qpl.bean.BaseEntity;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface ChangePwdContract {
    interface Model {
        Observable<BaseEntity> sendCodebByMobil(@Query("mobile") String mobile);
        Flowable<BaseEntity> setPwd(@Field("code") String code, @Field("password") String password, @Header("AppToken") String appToken);
        Flowable<BaseEntity> forgetPwd(@Field("mobile") String mobile, @Field("code") String code, @Field("password") String password);
    }

    interface View extends BaseView {
        void onSendCodebByMobil(BaseEntity entity);
        void onSetPwd(BaseEntity entity);
        void onForgetPwd(BaseEntity entity);
    }

    interface Presenter {
        void sendCodebByMobil(@Query("mobile") String mobile);
        void setPwd(@Field("code") String code, @Field("password") String password, @Header("AppToken") String appToken);
        void forgetPwd(@Field("mobile") String mobile, @Field("code") String code, @Field("password") String password);
    }
}
