/*
 * Profile-editing model forwarding the profile update, file upload and instrument list to the
 * shared Retrofit API. The update returns Flowable, the other two Observable, and none of the
 * values is checked before sending.
 */
package com.fs.qpl.model;

import com.fs.qpl.bean.BaseEntity;
import com.fs.qpl.bean.InstrumentResponse;
import com.fs.qpl.bean.UploadResponseEntity;
import com.fs.qpl.contract.UserInfoContract;
import com.fs.qpl.net.RetrofitClient;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import okhttp3.MultipartBody;

public class UserInfoModel implements UserInfoContract.Model {
    /**
     * All seven values go out in this order; boxed sex and instrumentId may be null and are
     * forwarded as null.
     */
    @Override
    public Flowable<BaseEntity> setUserInfo(String headImg, String nickName, Integer sex, String birthday, String location, Long instrumentId, String token) {
        return RetrofitClient.getInstance().getApi().setUserInfo(headImg,nickName,sex,birthday,location,instrumentId,token);
    }

    /**
     * Identical to ShangkeModel.uploadFile; the caller prepares the multipart part.
     */
    @Override
    public Observable<UploadResponseEntity> uploadFile(MultipartBody.Part file, String token) {
        return RetrofitClient.getInstance().getApi().uploadFile(file,token);
    }

    @Override
    public Observable<InstrumentResponse> getInstrument() {
        return RetrofitClient.getInstance().getApi().getInstrument();
    }
}
