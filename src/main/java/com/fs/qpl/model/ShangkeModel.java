/*
 * Lesson model that forwards order queries, yuepu browsing and attachment, instrument lookups,
 * file upload, session state changes and rating calls to the singleton Retrofit API, each method
 * fetching the API at call time. Reads return Observable and writes Flowable, and no call is
 * subscribed here, so presenters control threading. Arguments pass through unchanged, so boxed
 * parameters may reach the API as null and each method's order id type (Long or String) must be
 * matched by the caller.
 */
package com.fs.qpl.model;

import com.fs.qpl.bean.BaseEntity;
import com.fs.qpl.bean.InstrumentCateResponse;
import com.fs.qpl.bean.InstrumentResponse;
import com.fs.qpl.bean.OrderDetailsResponse;
import com.fs.qpl.bean.OrderListResponse;
import com.fs.qpl.bean.OrderYuepuResponse;
import com.fs.qpl.bean.PingTagsResponse;
import com.fs.qpl.bean.UploadResponseEntity;
import com.fs.qpl.bean.YuepuItemResponse;
import com.fs.qpl.bean.YuepuResponse;
import com.fs.qpl.contract.ShangkeContract;
import com.fs.qpl.net.RetrofitClient;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import okhttp3.MultipartBody;

public class ShangkeModel implements ShangkeContract.Model {
    /**
     * type and page are primitive ints, so both must be given; the filter value is forwarded
     * uninterpreted.
     */
    @Override
    public Observable<OrderListResponse> getOrderList(int type, int page, String token) {
        return RetrofitClient.getInstance().getApi().getOrderList(type,page,token);
    }

    @Override
    public Observable<OrderDetailsResponse> getOrderDetails(Long orderId) {
        return RetrofitClient.getInstance().getApi().getOrderDetails(orderId);
    }

    @Override
    public Observable<OrderYuepuResponse> getOrderYuepu(Long orderId) {
        return RetrofitClient.getInstance().getApi().getOrderYuepu(orderId);
    }

    /**
     * All three parameters are boxed, so any of them may be passed as null and is forwarded
     * unchanged.
     */
    @Override
    public Observable<YuepuResponse> getYuepuList(String yuepuName, Long instrumentId, Integer page) {
        return RetrofitClient.getInstance().getApi().getYuepuList(yuepuName,instrumentId,page);
    }

    @Override
    public Observable<YuepuItemResponse> getYuepuItemList(String yuepuItemName, Long yuepuId) {
        return RetrofitClient.getInstance().getApi().getYuepuItemList(yuepuItemName,yuepuId);
    }

    /**
     * Several item ids travel as one String, unlike addYuepu which takes one Long item id, so the
     * caller builds that string.
     */
    @Override
    public Flowable<BaseEntity> addYusepus(Long orderId, Long yuepuId, String  yuepuItemIds, String token) {
        return RetrofitClient.getInstance().getApi().addYusepus(orderId,yuepuId,yuepuItemIds,token);
    }

    /**
     * Sends seven values in this fixed order; photos, title and type are plain Strings assembled
     * by the caller.
     */
    @Override
    public Flowable<BaseEntity> addYuepu(Long orderId, Long yuepuId, Long yuepuItemId, String photos, String title, String type, String token) {
        return RetrofitClient.getInstance().getApi().addYuepu(orderId,yuepuId,yuepuItemId,photos,title,type,token);
    }

    /**
     * Needs both the order id and the id of the attached entry to delete.
     */
    @Override
    public Flowable<BaseEntity> delYuepu(Long orderId, Long orderYuepuId, String token) {
        return RetrofitClient.getInstance().getApi().delYuepu(orderId,orderYuepuId,token);
    }

    @Override
    public Observable<InstrumentResponse> getInstrument() {
        return RetrofitClient.getInstance().getApi().getInstrument();
    }

    /**
     * The caller builds the MultipartBody.Part; this method only adds the token and forwards it.
     * UserInfoModel has the same call.
     */
    @Override
    public Observable<UploadResponseEntity> uploadFile(MultipartBody.Part file, String token) {
        return RetrofitClient.getInstance().getApi().uploadFile(file,token);
    }

    /**
     * Takes a Long order id, as does finishShange, while cancelShange takes a String.
     */
    @Override
    public Flowable<BaseEntity> doShange(Long orderId, String token) {
        return RetrofitClient.getInstance().getApi().doShange(orderId,token);
    }

    @Override
    public Flowable<BaseEntity> finishShange(Long orderId, String token) {
        return RetrofitClient.getInstance().getApi().finishShange(orderId,token);
    }

    /**
     * star is boxed and tags is one String, both forwarded without range or format checks.
     */
    @Override
    public Flowable<BaseEntity> ping(Long orderId, String content, String tags, Integer star, String token) {
        return RetrofitClient.getInstance().getApi().ping(orderId,content,tags,star,token);
    }

    @Override
    public Observable<PingTagsResponse> getPingTags(String token) {
        return RetrofitClient.getInstance().getApi().getPingTags(token);
    }

    @Override
    public Observable<InstrumentCateResponse> getInstrumentCate() {
        return RetrofitClient.getInstance().getApi().getInstrumentCate();
    }

    /**
     * Order id is a String here, unlike doShange and finishShange, so numeric ids must be
     * converted.
     */
    @Override
    public Flowable<BaseEntity> cancelShange(String orderId, String token) {
        return RetrofitClient.getInstance().getApi().cancelShange(orderId,token);
    }
}
