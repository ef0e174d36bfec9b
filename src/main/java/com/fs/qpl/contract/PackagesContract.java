/*
 * Defines a paged list lookup: the Model takes a primitive page number with no token and returns
 * an Observable, which the View receives in onGetPackagesList.
 */
package com.fs.qpl.contract;

import com.fs.qpl.base.BaseView;
import com.fs.qpl.bean.PackagesListResponse;

import io.reactivex.Observable;

import retrofit2.http.Query;

public interface PackagesContract {
    interface Model {
        Observable<PackagesListResponse> getPackagesList(@Query("page") int page);
    }

    interface View extends BaseView {
        void onGetPackagesList(PackagesListResponse entity);
    }

    interface Presenter {
        void getPackagesList(@Query("page") int page);
    }
}
