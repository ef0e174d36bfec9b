/*
 * Profile-screen model forwarding the user-info query and feedback submission to the shared
 * Retrofit API. The query returns Observable while feedback returns Flowable.
 */
package com.fs.qpl.model;

import com.fs.qpl.bean.BaseEntity;
import com.fs.qpl.bean.MemberResponse;
import com.fs.qpl.contract.MineContract;
import com.fs.qpl.net.RetrofitClient;

import io.reactivex.Flowable;
import io.reactivex.Observable;

public class MineModel implements MineContract.Model {
    @Override
    public Observable<MemberResponse> getUserInfo(String token) {
        return RetrofitClient.getInstance().getApi().getUserInfo(token);
    }

    /**
     * The mobile value is taken from the caller, not from the token, so both are sent separately.
     */
    @Override
    public Flowable<BaseEntity> feedback(String mobile, String content, String token) {
        return RetrofitClient.getInstance().getApi().feedback(mobile,content,token);
    }

}
