/*
 * Drives the package-order screens. Each public method checks that a view is attached, shows
 * loading, runs one request on the shared model and hands the result or the failure back to the
 * view. Listing, detail, cancel, refund, order creation, payment-order creation and the two
 * app-pay requests all use the same pipeline. They differ only in the model call, the RxScheduler
 * transformer and the view callback. Apart from the model and the attached view, no state is kept
 * between calls, so any sequencing, such as creating an order before paying for it, is left to the
 * caller.
 */
package com.fs.qpl.presenter;

import com.fs.qpl.base.BasePresenter;
import com.fs.qpl.bean.AlipayResponseEntity;
import com.fs.qpl.bean.BaseEntity;
import com.fs.qpl.bean.CreatePackageResponse;
import com.fs.qpl.bean.PackagesOrderListResponse;
import com.fs.qpl.bean.PackagesOrderResponse;
import com.fs.qpl.bean.PaymentPacketageResponse;
import com.fs.qpl.bean.WxPayResponseEntity;
import com.fs.qpl.contract.PackagesOrderContract;
import com.fs.qpl.model.PacketsOrderModel;
import com.fs.qpl.net.RxScheduler;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class PackagesOrderPresenter extends BasePresenter<PackagesOrderContract.View>
        implements PackagesOrderContract.Presenter {

    /**
     * Created once in the constructor and used by every request method; it is always a
     * PacketsOrderModel rather than an injected instance.
     */
    private PackagesOrderContract.Model model;

    @Inject
    public PackagesOrderPresenter() {
        model = new PacketsOrderModel();
    }

    @Override
    public void getPackagesOrderList(Integer status, int page, String token) {
        // With no attached view nothing happens: no loading state, no request and no callback, so
        // a call made after the view detaches is silently dropped.
        if (isViewAttached()) {
            mView.showLoading();
            // compose needs a transformer that fits the stream type the model returns, so the Obs
            // variant here cannot be swapped without changing the model side too. The stream is
            // then converted through the view's auto-dispose binding before subscribing.
            model.getPackagesOrderList(status, page, token)
                    .compose(RxScheduler.Obs_io_main())
                    .as(mView.bindAutoDispose())
                    .subscribe(new Consumer<PackagesOrderListResponse>() {
                        @Override
                        public void accept(PackagesOrderListResponse bean) throws Exception {
                            // The view gets the data before loading is cleared, and the error path
                            // keeps the same order, so both outcomes end with hideLoading.
                            mView.onGetPackagesOrderList(bean);
                            mView.hideLoading();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Every method in this class reports failures through the same
                            // onError, so the view cannot tell from the callback which request
                            // failed.
                            mView.onError(throwable);
                            mView.hideLoading();
                        }
                    });
        }
    }

    @Override
    public void getPackagesOrder(Long orderId, String token) {
        if (isViewAttached()) {
            mView.showLoading();
            model.getPackagesOrder(orderId, token)
                    .compose(RxScheduler.Obs_io_main())
                    .as(mView.bindAutoDispose())
                    .subscribe(new Consumer<PackagesOrderResponse>() {
                        @Override
                        public void accept(PackagesOrderResponse bean) throws Exception {
                            mView.onGetPackagesOrder(bean);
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
    public void cancelPackagesOrder(String orderId, String token) {
        if (isViewAttached()) {
            mView.showLoading();
            // Cancel, refund, create, payment-order and wxAppPay requests use the Flo transformer
            // rather than Obs, matching a different stream type from the model.
            model.cancelPackagesOrder(orderId, token)
                    .compose(RxScheduler.Flo_io_main())
                    .as(mView.bindAutoDispose())
                    .subscribe(new Consumer<BaseEntity>() {
                        @Override
                        public void accept(BaseEntity bean) throws Exception {
                            // The BaseEntity reply is passed on as received; the view must read
                            // the outcome from it.
                            mView.onCancelPackagesOrder(bean);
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
    public void refundPackagesOrder(String orderId, String token) {
        if (isViewAttached()) {
            mView.showLoading();
            model.refundPackagesOrder(orderId, token)
                    .compose(RxScheduler.Flo_io_main())
                    .as(mView.bindAutoDispose())
                    .subscribe(new Consumer<BaseEntity>() {
                        @Override
                        public void accept(BaseEntity bean) throws Exception {
                            mView.onRefundPackagesOrder(bean);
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
    public void createPackagesOrder(Long packageId, Long packageItemId, String token) {
        if (isViewAttached()) {
            mView.showLoading();
            model.createPackagesOrder(packageId, packageItemId, token)
                    .compose(RxScheduler.Flo_io_main())
                    .as(mView.bindAutoDispose())
                    .subscribe(new Consumer<CreatePackageResponse>() {
                        @Override
                        public void accept(CreatePackageResponse bean) throws Exception {
                            // The response only goes to the view; nothing here chains into
                            // createPaymentPackageOrder, so the view must start that step itself.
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
            model.createPaymentPackageOrder(orderId, payType, token)
                    .compose(RxScheduler.Flo_io_main())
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
            model.wxAppPay(orderId, token)
                    .compose(RxScheduler.Flo_io_main())
                    .as(mView.bindAutoDispose())
                    .subscribe(new Consumer<WxPayResponseEntity>() {
                        @Override
                        public void accept(WxPayResponseEntity bean) throws Exception {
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
            // aliAppPay uses the Obs transformer while wxAppPay uses Flo, so the two pay methods
            // are not interchangeable copies.
            model.aliAppPay(orderId, token)
                    .compose(RxScheduler.Obs_io_main())
                    .as(mView.bindAutoDispose())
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
