/*
 * Login model passing phone-code login, password login and code requests directly to the shared
 * Retrofit API. Both login calls take regId as their first argument and return Flowable, while the
 * code request returns Observable like ChangePwdModel's.
 */
package com.fs.qpl.model;

import com.fs.qpl.bean.BaseEntity;
import com.fs.qpl.bean.LoginResponse;
import com.fs.qpl.contract.LoginContract;
import com.fs.qpl.net.RetrofitClient;

import io.reactivex.Flowable;
import io.reactivex.Observable;

public class LoginModel implements LoginContract.Model{
    @Override
    public Flowable<LoginResponse> loginByMobile(String regId,String mobile, String code) {
        return RetrofitClient.getInstance().getApi().loginByMobile(regId,mobile,code);
    }

    @Override
    public Flowable<LoginResponse> loginByPwd(String regId,String mobile, String password) {
        return RetrofitClient.getInstance().getApi().loginByPwd(regId,mobile,password);
    }

    @Override
    public Observable<BaseEntity> sendCodebByMobil(String mobile) {
        return RetrofitClient.getInstance().getApi().sendCodebByMobil(mobile);
    }
}
