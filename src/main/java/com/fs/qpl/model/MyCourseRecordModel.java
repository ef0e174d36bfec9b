/*
 * Course-record model exposing a single paged query, forwarded with page and token to the shared
 * Retrofit API.
 */
package com.fs.qpl.model;

import com.fs.qpl.bean.MyCourseRecordResponseEntity;
import com.fs.qpl.contract.MyCourseRecordContract;
import com.fs.qpl.net.RetrofitClient;

import io.reactivex.Observable;

public class MyCourseRecordModel implements  MyCourseRecordContract.Model{
    @Override
    public Observable<MyCourseRecordResponseEntity> getMyCourseRecord(int page, String token) {
        return RetrofitClient.getInstance().getApi().getMyCourseRecord(page,token);
    }
}
