/*
 * Defines the full contract for package orders: creating one, listing by status and page, loading
 * one, cancelling, refunding, creating a payment, and fetching aliAppPay or wxAppPay data. Every
 * Model method sends the AppToken header. Form-field calls return Flowable and query calls return
 * Observable. Each Presenter method mirrors one Model method and returns void, and each View
 * callback receives the matching response type.
 */
package com.fs.qpl.contract;

import com.fs.qpl.base.BaseView;
import com.fs.qpl.bean.AlipayResponseEntity;
import com.fs.qpl.bean.BaseEntity;
import com.fs.qpl.bean.CreatePackageResponse;
import com.fs.qpl.bean.PackagesOrderListResponse;
import com.fs.qpl.bean.PackagesOrderResponse;
import com.fs.qpl.bean.PaymentPacketageResponse;
import com.fs.qpl.bean.WxPayResponseEntity;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface PackagesOrderContract {
    interface Model {
        Flowable<CreatePackageResponse> createPackagesOrder(@Field("packageId") Long packageId, @Field("packageItemId") Long packageItemId, @Header("AppToken") String appToken);
        /**
         * status is a boxed Integer and may be null, while page is a primitive int and always has
         * a value. Where Retrofit binds these annotations, a null status leaves that query
         * parameter out of the request.
         */
        Observable<PackagesOrderListResponse> getPackagesOrderList(@Query("status") Integer status,@Query("page") int page, @Header("AppToken") String appToken);
        Observable<PackagesOrderResponse> getPackagesOrder(@Query("orderId") Long orderId, @Header("AppToken") String appToken);
        /**
         * cancelPackagesOrder and refundPackagesOrder take orderId as a String, but
         * getPackagesOrder and createPaymentPackageOrder take a Long. A caller moving an id
         * between them must convert it.
         */
        Flowable<BaseEntity> cancelPackagesOrder(@Field("orderId") String orderId, @Header("AppToken") String appToken);
        Flowable<BaseEntity> refundPackagesOrder(@Field("orderId") String orderId, @Header("AppToken") String appToken);
        /**
         * payType is a boxed Integer form field, and the response is a PaymentPacketageResponse.
         * aliAppPay and wxAppPay below take that order's id as a String.
         */
        Flowable<PaymentPacketageResponse> createPaymentPackageOrder(@Field("orderId") Long orderId, @Field("payType") Integer payType, @Header("AppToken") String appToken);
        Observable<AlipayResponseEntity> aliAppPay(@Query("orderId") String orderId, @Header("AppToken") String appToken);
        Flowable<WxPayResponseEntity> wxAppPay(@Field("orderId") String orderId, @Header("AppToken") String appToken);
    }

    interface View extends BaseView {
        void onCreatePackagesOrder(CreatePackageResponse entity);

        void onGetPackagesOrderList(PackagesOrderListResponse entity);
        void onGetPackagesOrder(PackagesOrderResponse entity);

        /**
         * Cancel and refund both report a plain BaseEntity, each through its own callback, so the
         * View knows which request finished.
         */
        void onCancelPackagesOrder(BaseEntity entity);
        void onRefundPackagesOrder(BaseEntity entity);

        void onCreatePaymentPackageOrder(PaymentPacketageResponse entity);
        void onAliAppPay(AlipayResponseEntity entity);
        void onWxAppPay(WxPayResponseEntity entity);
    }

    interface Presenter {
        void createPackagesOrder(@Field("packageId") Long packageId, @Field("packageItemId") Long packageItemId, @Header("AppToken") String appToken);
        void getPackagesOrderList(@Query("status") Integer status,@Query("page") int page, @Header("AppToken") String appToken);
        void getPackagesOrder(@Query("orderId") Long orderId, @Header("AppToken") String appToken);
        void cancelPackagesOrder(@Field("orderId") String orderId, @Header("AppToken") String appToken);
        void refundPackagesOrder(@Field("orderId") String orderId, @Header("AppToken") String appToken);

        void createPaymentPackageOrder(@Field("orderId") Long orderId, @Field("payType") Integer payType, @Header("AppToken") String appToken);
        void aliAppPay(@Query("orderId") String orderId, @Header("AppToken") String appToken);
        void wxAppPay(@Field("orderId") String orderId, @Header("AppToken") String appToken);
    }
}
