/*
 * Password model that forwards each argument unchanged to the API from
 * RetrofitClient.getInstance().getApi(), looked up again on every call. The two password writes
 * return Flowable while the code request returns Observable, so a presenter subscribing to this
 * model handles both stream types.
 */
package com.fs.qpl.model;

import com.fs.qpl.bean.BaseEntity;
import com.fs.qpl.contract.ChangePwdContract;
import com.fs.qpl.net.RetrofitClient;

import io.reactivex.Flowable;
import io.reactivex.Observable;

public class ChangePwdModel implements ChangePwdContract.Model {
    @Override
    public Flowable<BaseEntity> setPwd(String code, String password, String token) {
        return RetrofitClient.getInstance().getApi().setPwd(code,password, token);
    }

    @Override
    public Flowable<BaseEntity> forgetPwd(String mobile, String code, String password) {
        return RetrofitClient.getInstance().getApi().forgetPwd(mobile,code,password);
    }

    /**
     * Same call and signature as LoginModel.sendCodebByMobil; only the mobile number is sent, no
     * token.
     */
    @Override
    public Observable<BaseEntity> sendCodebByMobil(String mobile) {
        return RetrofitClient.getInstance().getApi().sendCodebByMobil(mobile);
    }
}
