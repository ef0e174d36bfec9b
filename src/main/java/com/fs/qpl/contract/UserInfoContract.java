/*
 * Defines the contract for editing the user's profile: loading instruments, uploading a file, and
 * posting profile fields. The setUserInfo and uploadFile calls send the AppToken header. Each
 * result reaches the View through its own callback.
 */
package com.fs.qpl.contract;

import com.fs.qpl.base.BaseView;
import com.fs.qpl.bean.BaseEntity;
import com.fs.qpl.bean.InstrumentResponse;
import com.fs.qpl.bean.UploadResponseEntity;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.Header;
import retrofit2.http.Part;

public interface UserInfoContract {
    interface Model {
        Observable<InstrumentResponse> getInstrument();

        /**
         * All profile fields are objects or boxed values, so any of them may be null. Where
         * Retrofit binds these annotations, a null field is left out of the form. headImg is a
         * String, so it can carry a value taken from an uploadFile response.
         */
        Flowable<BaseEntity> setUserInfo(@Field("headImg") String headImg, @Field("nickName") String nickName, @Field("sex") Integer sex, @Field("birthday") String birthday, @Field("location") String location, @Field("instrumentId") Long instrumentId, @Header("AppToken") String appToken);

        /**
         * uploadFile sends a single multipart part and returns an Observable, while the profile
         * post returns a Flowable.
         */
        Observable<UploadResponseEntity> uploadFile(@Part MultipartBody.Part file, @Header("AppToken") String appToken);
    }

    interface View extends BaseView {
        void onGetInstrument(InstrumentResponse response);

        void setUserInfo(BaseEntity entity);

        void uploadFile(UploadResponseEntity entity);
    }

    interface Presenter {
        void getInstrument();

        void setUserInfo(@Field("headImg") String headImg, @Field("nickName") String nickName, @Field("sex") Integer sex, @Field("birthday") String birthday, @Field("location") String location, @Field("instrumentId") Long instrumentId, @Header("AppToken") String appToken);

        void uploadFile(@Part MultipartBody.Part file, @Header("AppToken") String appToken);
    }
}
