/*
 * Turns each view request into one model call, runs it off the main thread through RxScheduler and
 * hands the reply back on the main thread. Every method follows the same path: check that a view
 * is attached, call showLoading, subscribe through the converter from mView.bindAutoDispose(),
 * then pass a reply to its view callback or a failure to onError, and call hideLoading afterwards
 * in both cases. Model calls whose reply is a bare BaseEntity are Flowable and use Flo_io_main;
 * the rest are Observable and use Obs_io_main.
 */
package com.fs.qpl.presenter;

import com.fs.qpl.base.BasePresenter;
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
import com.fs.qpl.model.ShangkeModel;
import com.fs.qpl.net.RxScheduler;

import io.reactivex.functions.Consumer;

import okhttp3.MultipartBody;

import javax.inject.Inject;

/**
 * Lessons, their sheet music, reviews and uploads; each result goes to the ShangkeContract.View
 * callback of the same name. addYusepus reports through onAddYuepu, as addYuepu does.
 */
public class ShangkePresenter extends BasePresenter<ShangkeContract.View> implements ShangkeContract.Presenter {

    /**
     * Assigned only in the constructor. Every method sends its request through this one model for
     * the presenter's whole life.
     */
    private ShangkeContract.Model model;

    @Inject
    public ShangkePresenter() {
        model = new ShangkeModel();
    }

    @Override
    public void getInstrumentCate() {
        // With no view attached the method does nothing: no loading indicator, no request and no
        // callback. The check runs once, at the start, and the consumers below use mView directly
        // when the reply arrives.
        if (isViewAttached()) {
            // Runs on the caller's thread before the request starts. The matching hideLoading runs
            // in whichever consumer fires.
            mView.showLoading();
            // compose puts the call on the io scheduler and its results on the main thread, and
            // as(...) ties the subscription to the view's converter. If that converter disposes
            // the call before it ends, neither consumer runs and hideLoading is not called here.
            model.getInstrumentCate().compose(RxScheduler.Obs_io_main()).as(mView.bindAutoDispose())
                    .subscribe(new Consumer<InstrumentCateResponse>() {
                        @Override
                        public void accept(InstrumentCateResponse bean) throws Exception {
                            // The reply is passed on unchecked. Only thrown errors, such as a
                            // failed connection or a body that cannot be parsed, reach the error
                            // consumer. The view callback runs before hideLoading, so a request
                            // started inside it calls its showLoading before this hideLoading
                            // runs.
                            mView.getInstrumentCate(bean);
                            mView.hideLoading();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // onError gets the raw Throwable. hideLoading follows it, so the
                            // indicator is cleared on failure as it is on success.
                            mView.onError(throwable);
                            mView.hideLoading();
                        }
                    });
        }
    }

    @Override
    public void getInstrument() {
        // Same guard, loading and thread switch as getInstrumentCate, and this request also
        // carries no token.
        if (isViewAttached()) {
            mView.showLoading();
            model.getInstrument().compose(RxScheduler.Obs_io_main()).as(mView.bindAutoDispose())
                    .subscribe(new Consumer<InstrumentResponse>() {
                        @Override
                        public void accept(InstrumentResponse bean) throws Exception {
                            mView.onGetInstrument(bean);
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

    /**
     * type, page and token go to the model unchanged. The presenter keeps no page counter, so the
     * caller tracks which page it asked for. Two calls in flight at once, such as page 1 and page
     * 2, each show and hide the indicator, and their replies may arrive in either order.
     */
    @Override
    public void getOrderList(int type, int page, String token) {
        if (isViewAttached()) {
            mView.showLoading();
            // Each call subscribes anew, and earlier requests are not cancelled here.
            model.getOrderList(type, page, token).compose(RxScheduler.Obs_io_main()).as(mView.bindAutoDispose())
                    .subscribe(new Consumer<OrderListResponse>() {
                        @Override
                        public void accept(OrderListResponse bean) throws Exception {
                            mView.onGetOrderList(bean);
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

    /**
     * orderId is a String here, while getOrderDetails and doShange take a Long. The value goes to
     * the model as given.
     */
    @Override
    public void cancelShange(String orderId, String token) {
        if (isViewAttached()) {
            mView.showLoading();
            // The model returns a Flowable for this call, so Flo_io_main is needed. Obs_io_main
            // would not fit its type.
            model.cancelShange(orderId, token).compose(RxScheduler.Flo_io_main()).as(mView.bindAutoDispose())
                    .subscribe(new Consumer<BaseEntity>() {
                        @Override
                        public void accept(BaseEntity bean) throws Exception {
                            // The BaseEntity is forwarded as it is, and the presenter does not
                            // reload any order list afterwards.
                            mView.cancelShange(bean);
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

    /**
     * The boxed orderId is not checked, so a null Long reaches the model as null.
     */
    @Override
    public void getOrderDetails(Long orderId) {
        if (isViewAttached()) {
            mView.showLoading();
            model.getOrderDetails(orderId).compose(RxScheduler.Obs_io_main()).as(mView.bindAutoDispose())
                    .subscribe(new Consumer<OrderDetailsResponse>() {
                        @Override
                        public void accept(OrderDetailsResponse bean) throws Exception {
                            mView.onGetOrderDetails(bean);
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

    /**
     * Takes no token, unlike delYuepu, addYuepu and addYusepus, which take the same orderId plus a
     * token.
     */
    @Override
    public void getOrderYuepu(Long orderId) {
        if (isViewAttached()) {
            mView.showLoading();
            model.getOrderYuepu(orderId).compose(RxScheduler.Obs_io_main()).as(mView.bindAutoDispose())
                    .subscribe(new Consumer<OrderYuepuResponse>() {
                        @Override
                        public void accept(OrderYuepuResponse bean) throws Exception {
                            mView.onGetOrderYuepu(bean);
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

    /**
     * The two ids and the token go to the model unchanged. The presenter does not fetch the
     * order's sheet music again after the reply, so a view that wants the new list calls
     * getOrderYuepu itself.
     */
    @Override
    public void delYuepu(Long orderId, Long orderYuepuId, String token) {
        if (isViewAttached()) {
            mView.showLoading();
            model.delYuepu(orderId, orderYuepuId, token).compose(RxScheduler.Flo_io_main()).as(mView.bindAutoDispose())
                    .subscribe(new Consumer<BaseEntity>() {
                        @Override
                        public void accept(BaseEntity bean) throws Exception {
                            mView.onDelYuepu(bean);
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

    /**
     * Takes a Long orderId, while cancelShange takes a String, so callers convert before calling.
     */
    @Override
    public void doShange(Long orderId, String token) {
        if (isViewAttached()) {
            mView.showLoading();
            model.doShange(orderId, token).compose(RxScheduler.Flo_io_main()).as(mView.bindAutoDispose())
                    .subscribe(new Consumer<BaseEntity>() {
                        @Override
                        public void accept(BaseEntity bean) throws Exception {
                            mView.doShange(bean);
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

    /**
     * All seven arguments go to the model in the same order. photos, title and type are not
     * checked, so null or empty values reach the model as given.
     */
    @Override
    public void addYuepu(Long orderId, Long yuepuId, Long yuepuItemId, String photos, String title, String type, String token) {
        if (isViewAttached()) {
            mView.showLoading();
            model.addYuepu(orderId, yuepuId, yuepuItemId, photos, title, type, token).compose(RxScheduler.Flo_io_main()).as(mView.bindAutoDispose())
                    .subscribe(new Consumer<BaseEntity>() {
                        @Override
                        public void accept(BaseEntity bean) throws Exception {
                            mView.onAddYuepu(bean);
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

    /**
     * yuepuItemIds is one String that the caller forms. Because this method and addYuepu share
     * onAddYuepu, the view cannot tell from the callback alone which of the two finished.
     */
    @Override
    public void addYusepus(Long orderId, Long yuepuId, String yuepuItemIds, String token) {
        if (isViewAttached()) {
            mView.showLoading();
            model.addYusepus(orderId, yuepuId, yuepuItemIds, token).compose(RxScheduler.Flo_io_main()).as(mView.bindAutoDispose())
                    .subscribe(new Consumer<BaseEntity>() {
                        @Override
                        public void accept(BaseEntity bean) throws Exception {
                            mView.onAddYuepu(bean);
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

    /**
     * Nothing here blocks a second call for the same order: each call sends its own request and
     * shows its own indicator.
     */
    @Override
    public void finishShange(Long orderId, String token) {
        if (isViewAttached()) {
            mView.showLoading();
            model.finishShange(orderId, token).compose(RxScheduler.Flo_io_main()).as(mView.bindAutoDispose())
                    .subscribe(new Consumer<BaseEntity>() {
                        @Override
                        public void accept(BaseEntity bean) throws Exception {
                            mView.finishShange(bean);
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

    /**
     * Only the token is sent, with no order id.
     */
    @Override
    public void getPingTags(String token) {
        if (isViewAttached()) {
            mView.showLoading();
            model.getPingTags(token).compose(RxScheduler.Obs_io_main()).as(mView.bindAutoDispose())
                    .subscribe(new Consumer<PingTagsResponse>() {
                        @Override
                        public void accept(PingTagsResponse bean) throws Exception {
                            mView.getPingTags(bean);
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

    /**
     * star is a boxed Integer and tags a single String. Both go to the model unchecked, so the
     * range of star and the format of tags are up to the caller.
     */
    @Override
    public void ping(Long orderId, String content, String tags, Integer star, String token) {
        if (isViewAttached()) {
            mView.showLoading();
            model.ping(orderId, content, tags, star, token).compose(RxScheduler.Flo_io_main()).as(mView.bindAutoDispose())
                    .subscribe(new Consumer<BaseEntity>() {
                        @Override
                        public void accept(BaseEntity bean) throws Exception {
                            mView.ping(bean);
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

    /**
     * The caller builds the part, including its file name and content type, and the presenter only
     * forwards it with the token.
     */
    @Override
    public void uploadFile(MultipartBody.Part file, String token) {
        if (isViewAttached()) {
            mView.showLoading();
            model.uploadFile(file, token).compose(RxScheduler.Obs_io_main()).as(mView.bindAutoDispose())
                    .subscribe(new Consumer<UploadResponseEntity>() {
                        @Override
                        public void accept(UploadResponseEntity bean) throws Exception {
                            mView.uploadFile(bean);
                            // The view gets the whole UploadResponseEntity, whose url is null if
                            // the reply had no url key.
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

    /**
     * yuepuName, instrumentId and page are passed unchanged, so null values reach the model as
     * null. No token is sent.
     */
    @Override
    public void getYuepuList(String yuepuName, Long instrumentId, Integer page) {
        if (isViewAttached()) {
            mView.showLoading();
            model.getYuepuList(yuepuName, instrumentId, page).compose(RxScheduler.Obs_io_main()).as(mView.bindAutoDispose())
                    .subscribe(new Consumer<YuepuResponse>() {
                        @Override
                        public void accept(YuepuResponse bean) throws Exception {
                            // Each reply is handed over on its own, and combining it with earlier
                            // pages is left to the view.
                            mView.onGetYuepuList(bean);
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

    /**
     * Unlike getYuepuList, this method takes no page argument.
     */
    @Override
    public void getYuepuItemList(String yuepuItemName, Long yuepuId) {
        if (isViewAttached()) {
            mView.showLoading();
            model.getYuepuItemList(yuepuItemName, yuepuId).compose(RxScheduler.Obs_io_main()).as(mView.bindAutoDispose())
                    .subscribe(new Consumer<YuepuItemResponse>() {
                        @Override
                        public void accept(YuepuItemResponse bean) throws Exception {
                            mView.onGetYuepuItemList(bean);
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
