/*
 * Defines a single-item lookup: the Model takes packageId as a primitive int and returns an
 * Observable, which the View receives in onGetPackages.
 */
package com.fs.qpl.contract;

import com.fs.qpl.base.BaseView;
import com.fs.qpl.bean.PackagesResponse;

import io.reactivex.Observable;

import retrofit2.http.Query;

public interface PackagesDetailsContract {
    interface Model {
        Observable<PackagesResponse> getPackages(@Query("packageId") int packageId);
    }

    interface View extends BaseView {
        void onGetPackages(PackagesResponse entity);
    }

    interface Presenter {
        void getPackages(@Query("packageId") int packageId);
    }
}
