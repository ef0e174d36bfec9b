/*
 * Defines the contract for the Shangke screens: instrument categories and instruments, a typed and
 * paged order list, order details and their Yuepu entries, adding and deleting Yuepu, starting and
 * finishing Shange, tags and a rating post, file upload, and Yuepu and Yuepu item search.
 * Form-field calls return Flowable, and query, header-only and multipart calls return Observable.
 * Each Presenter method mirrors a Model method with the same arguments and returns void, and the
 * result reaches the View through the callback of matching type.
 */
package com.fs.qpl.contract;

import com.fs.qpl.base.BaseView;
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

import io.reactivex.Flowable;
import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.Header;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ShangkeContract {
    interface Model {
        Observable<InstrumentCateResponse> getInstrumentCate();
        Observable<InstrumentResponse> getInstrument();
        /**
         * type and page are primitive ints, so both are sent on every call, together with the
         * AppToken header.
         */
        Observable<OrderListResponse> getOrderList(@Query("type") int type,@Query("page") int page, @Header("AppToken") String appToken);
        /**
         * cancelShange takes orderId as a String, while the other order calls in this contract
         * take a Long.
         */
        Flowable<BaseEntity> cancelShange(@Field("orderId") String orderId, @Header("AppToken") String appToken);
        /**
         * getOrderDetails and getOrderYuepu send no AppToken, unlike the other order calls here.
         */
        Observable<OrderDetailsResponse> getOrderDetails(@Query("orderId") Long orderId);
        Observable<OrderYuepuResponse> getOrderYuepu(@Query("orderId") Long orderId);
        /**
         * delYuepu needs both the orderId and the orderYuepuId, the id of the entry within that
         * order.
         */
        Flowable<BaseEntity> delYuepu(@Field("orderId") Long orderId, @Field("orderYuepuId") Long orderYuepuId, @Header("AppToken") String appToken);
        Flowable<BaseEntity> doShange(@Field("orderId") Long orderId, @Header("AppToken") String appToken);
        /**
         * addYuepu posts one yuepuItemId together with photos, title and type as strings.
         * addYusepus below posts a yuepuItemIds string instead. Both report through the single
         * onAddYuepu View callback.
         */
        Flowable<BaseEntity> addYuepu(@Field("orderId") Long orderId, @Field("yuepuId") Long yuepuId, @Field("yuepuItemId") Long yuepuItemId, @Field("photos") String photos, @Field("title") String title, @Field("type") String type,@Header("AppToken") String appToken);
        /**
         * yuepuItemIds is a single String form field, so a caller with several ids must join them
         * into one value before the call.
         */
        Flowable<BaseEntity> addYusepus(@Field("orderId") Long orderId, @Field("yuepuId") Long yuepuId,@Field("yuepuItemIds") String yuepuItemIds, @Header("AppToken") String appToken);
        Flowable<BaseEntity> finishShange(@Field("orderId") Long orderId, @Header("AppToken") String appToken);
        Observable<PingTagsResponse> getPingTags(@Header("AppToken") String appToken);
        /**
         * ping posts content, tags and star as form fields. tags is one String, and star is a
         * boxed Integer that may be null.
         */
        Flowable<BaseEntity> ping(@Field("orderId") Long orderId,@Field("content") String content,@Field("tags") String tags,@Field("star") Integer star, @Header("AppToken") String appToken);
        /**
         * uploadFile sends one multipart part and returns an UploadResponseEntity through the
         * View's uploadFile callback. The same signature appears in UserInfoContract.
         */
        Observable<UploadResponseEntity> uploadFile(@Part MultipartBody.Part file, @Header("AppToken") String appToken);
        /**
         * The search filters and page are boxed and may be null. Where Retrofit binds these
         * annotations, a null value leaves that query parameter out, so the list can be queried
         * without a name or instrument.
         */
        Observable<YuepuResponse> getYuepuList(@Query("yuepuName") String yuepuName,@Query("instrumentId") Long instrumentId,@Query("page") Integer page);
        Observable<YuepuItemResponse> getYuepuItemList(@Query("yuepuItemName") String yuepuItemName,@Query("yuepuId") Long yuepuId);
    }

    interface View extends BaseView {
        /**
         * Only some callbacks use the on prefix. The others reuse the Presenter method names, such
         * as getInstrumentCate, doShange and ping, as overloads that take the response.
         */
        void getInstrumentCate(InstrumentCateResponse response);
        void onGetInstrument(InstrumentResponse response);
        void onGetOrderList(OrderListResponse response);
        void cancelShange(BaseEntity response);
        void onGetOrderDetails(OrderDetailsResponse response);
        void onGetOrderYuepu(OrderYuepuResponse response);
        void onDelYuepu(BaseEntity response);
        void doShange(BaseEntity response);
        void onAddYuepu(BaseEntity response);
        void finishShange(BaseEntity response);
        void getPingTags(PingTagsResponse response);
        void ping(BaseEntity response);
        void uploadFile(UploadResponseEntity response);
        void onGetYuepuList(YuepuResponse response);
        void onGetYuepuItemList(YuepuItemResponse response);
    }

    interface Presenter {
        void getInstrumentCate();
        void getInstrument();
        void getOrderList(@Query("type") int type, @Query("page") int page, @Header("AppToken") String appToken);
        void cancelShange(@Field("orderId") String orderId, @Header("AppToken") String appToken);
        void getOrderDetails(@Query("orderId") Long orderId);
        void getOrderYuepu(@Query("orderId") Long orderId);
        void delYuepu(@Field("orderId") Long orderId, @Field("orderYuepuId") Long orderYuepuId, @Header("AppToken") String appToken);
        void doShange(@Field("orderId") Long orderId, @Header("AppToken") String appToken);
        void addYuepu(@Field("orderId") Long orderId, @Field("yuepuId") Long yuepuId, @Field("yuepuItemId") Long yuepuItemId, @Field("photos") String photos, @Field("title") String title,@Field("type") String type, @Header("AppToken") String appToken);
        void addYusepus(@Field("orderId") Long orderId, @Field("yuepuId") Long yuepuId, @Field("yuepuItemIds") String yuepuItemIds, @Header("AppToken") String appToken);
        void finishShange(@Field("orderId") Long orderId, @Header("AppToken") String appToken);
        void getPingTags(@Header("AppToken") String appToken);
        void ping(@Field("orderId") Long orderId, @Field("content") String content, @Field("tags") String tags, @Field("star") Integer star,@Header("AppToken") String appToken);
        void uploadFile(@Part MultipartBody.Part file, @Header("AppToken") String appToken);
        void getYuepuList(@Query("yuepuName") String yuepuName, @Query("instrumentId") Long instrumentId,@Query("page") Integer page);
        void getYuepuItemList(@Query("yuepuItemName") String yuepuItemName, @Query("yuepuId") Long yuepuId);
    }
}
