/*
 * Package-detail model with one query, passed to the shared Retrofit API.
 */
package com.fs.qpl.model;

import com.fs.qpl.bean.PackagesResponse;
import com.fs.qpl.contract.PackagesDetailsContract;
import com.fs.qpl.net.RetrofitClient;

import io.reactivex.Observable;

public class PackagesDetailsModel implements PackagesDetailsContract.Model {
    /**
     * packageId is an int here, whereas the order calls take a Long packageId.
     */
    @Override
    public Observable<PackagesResponse> getPackages(int packageId) {
        return RetrofitClient.getInstance().getApi().getPackages(packageId);
    }
}
