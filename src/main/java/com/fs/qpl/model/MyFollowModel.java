/*
 * Follow model forwarding a paged list query and a follow request to the shared Retrofit API. The
 * follow call matches TeacherModel.follow in signature and target.
 */
package com.fs.qpl.model;

import com.fs.qpl.bean.BaseEntity;
import com.fs.qpl.bean.MyFollowResponseEntity;
import com.fs.qpl.contract.MyFollowContract;
import com.fs.qpl.net.RetrofitClient;

import io.reactivex.Flowable;
import io.reactivex.Observable;

public class MyFollowModel implements MyFollowContract.Model {
    @Override
    public Observable<MyFollowResponseEntity> getMyFollows(int page, String token) {
        return RetrofitClient.getInstance().getApi().getMyFollows(page,token);
    }

    /**
     * The teacher id is boxed, so a null tid is sent through unchecked.
     */
    @Override
    public Flowable<BaseEntity> follow(Long tid, String token) {
        return  RetrofitClient.getInstance().getApi().follow(tid,token);
    }
}
