/*
 * Package-list model forwarding one paged query to the shared Retrofit API.
 */
package com.fs.qpl.model;

import com.fs.qpl.bean.PackagesListResponse;
import com.fs.qpl.contract.PackagesContract;
import com.fs.qpl.net.RetrofitClient;

import io.reactivex.Observable;

public class PackagesModel implements PackagesContract.Model {
    @Override
    public Observable<PackagesListResponse> getPackagesList(int page) {
        return RetrofitClient.getInstance().getApi().getPackagesList(page);
    }
}
