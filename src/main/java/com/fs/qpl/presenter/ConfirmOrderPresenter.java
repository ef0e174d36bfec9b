/*
 * Presenter for order confirmation: it creates a package order, creates a payment for an order,
 * and fetches app payment data for two pay channels, sending each result to
 * ConfirmOrderContract.View. Every method checks that a view is attached, shows loading, and runs
 * the model stream through an RxScheduler transformer and the view's bindAutoDispose converter.
 * Each one ends in one view callback plus hideLoading, on success and on error alike. The
 * presenter keeps no order state between calls; each id and the token arrive as arguments.
 */
package com.fs.qpl.presenter;

import com.fs.qpl.base.BasePresenter;
import com.fs.qpl.bean.AlipayResponseEntity;
import com.fs.qpl.bean.CreatePackageResponse;
import com.fs.qpl.bean.PaymentPacketageResponse;
import com.fs.qpl.bean.WxPayResponseEntity;
import com.fs.qpl.contract.ConfirmOrderContract;
import com.fs.qpl.model.ConfirmOrderModel;
import com.fs.qpl.net.RxScheduler;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class ConfirmOrderPresenter extends BasePresenter<ConfirmOrderContract.View> implements ConfirmOrderContract.Presenter  {

    /**
     * Created with new in the constructor, which takes no arguments, so the factory needs no
     * providers.
     */
    private ConfirmOrderContract.Model model;

    @Inject
    public ConfirmOrderPresenter() {
        model = new ConfirmOrderModel();
    }


    @Override
    public void createPackagesOrder(Long packageId,Long packageItemId,String token) {
        // When no view is attached nothing happens: no loading is shown and no request is made.
        if (isViewAttached()) {
            mView.showLoading();
            // packageId and packageItemId are boxed Longs passed to the model as given; this
            // presenter does no null check on them.
            model.createPackagesOrder(packageId,packageItemId, token).compose(RxScheduler.Flo_io_main())
                    .as(mView.bindAutoDispose())
                    .subscribe(new Consumer<CreatePackageResponse>() {
                        @Override
                        public void accept(CreatePackageResponse bean) throws Exception {
                            mView.onCreatePackagesOrder(bean);
                            mView.hideLoading();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.onError(throwable);
                            mView.hideLoading();
                        }
                    });
        }
    }

    @Override
    public void createPaymentPackageOrder(Long orderId, Integer payType, String token) {
        if (isViewAttached()) {
            mView.showLoading();
            // payType is a boxed Integer passed straight through; the presenter neither checks its
            // value nor maps it to a channel.
            model.createPaymentPackageOrder(orderId, payType, token).compose(RxScheduler.Flo_io_main())
                    .as(mView.bindAutoDispose())
                    .subscribe(new Consumer<PaymentPacketageResponse>() {
                        @Override
                        public void accept(PaymentPacketageResponse bean) throws Exception {
                            mView.onCreatePaymentPackageOrder(bean);
                            mView.hideLoading();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.onError(throwable);
                            mView.hideLoading();
                        }
                    });
        }
    }

    @Override
    public void wxAppPay(String orderId, String token) {
        if (isViewAttached()) {
            mView.showLoading();
            // wxAppPay and createPackagesOrder use Flo_io_main, while aliAppPay uses Obs_io_main.
            // compose only accepts a transformer of the model stream's type, so a model method and
            // its transformer must change together.
            model.wxAppPay(orderId, token).compose(RxScheduler.Flo_io_main()).as(mView.bindAutoDispose())
                    .subscribe(new Consumer<WxPayResponseEntity>() {
                        @Override
                        public void accept(WxPayResponseEntity bean) throws Exception {
                            // hideLoading comes after the view callback, so loading stays visible
                            // while onWxAppPay runs. An exception thrown there goes to the error
                            // consumer, which hides loading.
                            mView.onWxAppPay(bean);
                            mView.hideLoading();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.onError(throwable);
                            mView.hideLoading();
                        }
                    });
        }
    }

    @Override
    public void aliAppPay(String orderId, String token) {
        if (isViewAttached()) {
            mView.showLoading();
            model.aliAppPay(orderId, token).compose(RxScheduler.Obs_io_main()).as(mView.bindAutoDispose())
                    .subscribe(new Consumer<AlipayResponseEntity>() {
                        @Override
                        public void accept(AlipayResponseEntity bean) throws Exception {
                            mView.onAliAppPay(bean);
                            mView.hideLoading();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.onError(throwable);
                            mView.hideLoading();
                        }
                    });
        }
    }
}
