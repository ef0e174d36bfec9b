/*
 * Order-confirmation model that hands package-order creation, payment-order creation and the two
 * app-pay requests to the shared Retrofit API without touching the arguments. Each method fetches
 * the singleton API at call time and returns the stream without subscribing, so the presenter
 * decides threading and when the request runs; PacketsOrderModel repeats these four calls with
 * identical signatures.
 */
package com.fs.qpl.model;

import com.fs.qpl.bean.AlipayResponseEntity;
import com.fs.qpl.bean.CreatePackageResponse;
import com.fs.qpl.bean.PaymentPacketageResponse;
import com.fs.qpl.bean.WxPayResponseEntity;
import com.fs.qpl.contract.ConfirmOrderContract;
import com.fs.qpl.net.RetrofitClient;

import io.reactivex.Flowable;
import io.reactivex.Observable;

public class ConfirmOrderModel implements ConfirmOrderContract.Model {
    @Override
    public Flowable<CreatePackageResponse> createPackagesOrder(Long packageId, Long packageItemId, String token) {
        return RetrofitClient.getInstance().getApi().createPackagesOrder(packageId,packageItemId,token);
    }

    /**
     * Takes the order id as Long and a boxed pay type, both passed through as given, including
     * null.
     */
    @Override
    public Flowable<PaymentPacketageResponse> createPaymentPackageOrder(Long orderId, Integer payType, String token) {
        return RetrofitClient.getInstance().getApi().createPaymentPackageOrder(orderId,payType,token);
    }

    /**
     * The order id is a String here, unlike the Long in createPaymentPackageOrder, so a caller
     * holding a numeric id converts it first.
     */
    @Override
    public Flowable<WxPayResponseEntity> wxAppPay(String orderId, String token) {
        return RetrofitClient.getInstance().getApi().wxAppPay(orderId,token);
    }

    @Override
    public Observable<AlipayResponseEntity> aliAppPay(String orderId, String token) {
        return RetrofitClient.getInstance().getApi().aliAppPay(orderId,token);
    }
}
