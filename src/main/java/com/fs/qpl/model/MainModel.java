/*
 * Main-screen model with a single version query forwarded to the shared Retrofit API on each call.
 */
package com.fs.qpl.model;

import com.fs.qpl.bean.VersionResponseEntity;
import com.fs.qpl.contract.MainContract;
import com.fs.qpl.net.RetrofitClient;

import io.reactivex.Observable;

public class MainModel implements MainContract.Model {
    @Override
    public Observable<VersionResponseEntity> getVersion() {
        return RetrofitClient.getInstance().getApi().getVersion();
    }
}
