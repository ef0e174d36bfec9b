/*
 * Defines the contract for creating a package order, creating a payment for that order, and
 * fetching aliAppPay or wxAppPay data. Each step is split into a Model method that returns an
 * RxJava stream, a void Presenter method with the same arguments, and a View callback typed to
 * that step's response. All four Model methods send the AppToken header.
 */
package com.fs.qpl.contract;

import com.fs.qpl.base.BaseView;
import com.fs.qpl.bean.AlipayResponseEntity;
import com.fs.qpl.bean.CreatePackageResponse;
import com.fs.qpl.bean.PaymentPacketageResponse;
import com.fs.qpl.bean.WxPayResponseEntity;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface ConfirmOrderContract {
    interface Model {
        /**
         * aliAppPay sends orderId as a URL query parameter and returns an Observable, while
         * wxAppPay sends it as a form field and returns a Flowable.
         */
        Observable<AlipayResponseEntity> aliAppPay(@Query("orderId") String orderId, @Header("AppToken") String appToken);
        Flowable<WxPayResponseEntity> wxAppPay(@Field("orderId") String orderId, @Header("AppToken") String appToken);

        Flowable<CreatePackageResponse> createPackagesOrder(@Field("packageId") Long packageId, @Field("packageItemId") Long packageItemId, @Header("AppToken") String appToken);
        /**
         * orderId is a Long here but a String in aliAppPay and wxAppPay, so a caller passing the
         * same order along must convert it. payType is a boxed Integer and may be null, unlike a
         * primitive.
         */
        Flowable<PaymentPacketageResponse> createPaymentPackageOrder(@Field("orderId") Long orderId, @Field("payType") Integer payType, @Header("AppToken") String appToken);
    }

    interface View extends BaseView {
        void onAliAppPay(AlipayResponseEntity entity);
        void onWxAppPay(WxPayResponseEntity entity);

        void onCreatePackagesOrder(CreatePackageResponse entity);
        void onCreatePaymentPackageOrder(PaymentPacketageResponse entity);
    }

    interface Presenter {
        void aliAppPay(@Query("orderId") String orderId, @Header("AppToken") String appToken);
        void wxAppPay(@Field("orderId") String orderId, @Header("AppToken") String appToken);

        void createPackagesOrder(@Field("packageId") Long packageId, @Field("packageItemId") Long packageItemId, @Header("AppToken") String appToken);
        void createPaymentPackageOrder(@Field("orderId") Long orderId, @Field("payType") Integer payType, @Header("AppToken") String appToken);
    }
}
