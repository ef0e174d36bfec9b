/*
 * Package-order model that sends listing, detail, cancel, refund, creation, payment-order and both
 * app-pay calls straight to the singleton Retrofit API. Reads come back as Observable, writes as
 * Flowable, except aliAppPay, which is an Observable like its twin in ConfirmOrderModel. The order
 * id type varies between methods: Long for detail and payment-order creation, String for cancel,
 * refund and the app-pay calls, so callers convert between them. The last four methods duplicate
 * ConfirmOrderModel exactly.
 */
package com.fs.qpl.model;

import com.fs.qpl.bean.AlipayResponseEntity;
import com.fs.qpl.bean.BaseEntity;
import com.fs.qpl.bean.CreatePackageResponse;
import com.fs.qpl.bean.PackagesOrderListResponse;
import com.fs.qpl.bean.PackagesOrderResponse;
import com.fs.qpl.bean.PaymentPacketageResponse;
import com.fs.qpl.bean.WxPayResponseEntity;
import com.fs.qpl.contract.PackagesOrderContract;
import com.fs.qpl.net.RetrofitClient;

import io.reactivex.Flowable;
import io.reactivex.Observable;

public class PacketsOrderModel implements PackagesOrderContract.Model {
    /**
     * status is boxed, so a null status is forwarded as is; page is a primitive int and always
     * supplied.
     */
    @Override
    public Observable<PackagesOrderListResponse> getPackagesOrderList(Integer status, int page, String token) {
        return RetrofitClient.getInstance().getApi().getPackagesOrderList(status,page,token);
    }

    @Override
    public Observable<PackagesOrderResponse> getPackagesOrder(Long orderId, String token) {
        return RetrofitClient.getInstance().getApi().getPackagesOrder(orderId, token);
    }

    /**
     * Order id arrives as a String here, though getPackagesOrder takes a Long.
     */
    @Override
    public Flowable<BaseEntity> cancelPackagesOrder(String orderId, String token) {
        return RetrofitClient.getInstance().getApi().cancelPackagesOrder(orderId, token);
    }

    @Override
    public Flowable<BaseEntity> refundPackagesOrder(String orderId, String token) {
        return RetrofitClient.getInstance().getApi().refundPackagesOrder(orderId, token);
    }

    @Override
    public Flowable<CreatePackageResponse> createPackagesOrder(Long packageId, Long packageItemId, String token) {
        return RetrofitClient.getInstance().getApi().createPackagesOrder(packageId,packageItemId,token);
    }

    /**
     * payType is a boxed Integer passed through untouched; this class gives its values no meaning.
     */
    @Override
    public Flowable<PaymentPacketageResponse> createPaymentPackageOrder(Long orderId, Integer payType, String token) {
        return RetrofitClient.getInstance().getApi().createPaymentPackageOrder(orderId,payType,token);
    }

    @Override
    public Flowable<WxPayResponseEntity> wxAppPay(String orderId, String token) {
        return RetrofitClient.getInstance().getApi().wxAppPay(orderId,token);
    }

    @Override
    public Observable<AlipayResponseEntity> aliAppPay(String orderId, String token) {
        return RetrofitClient.getInstance().getApi().aliAppPay(orderId,token);
    }
}
