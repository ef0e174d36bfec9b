/*
 * Fetches ad lists, the home dictionary, instruments, base config, course times and two teacher
 * lists, and submits doTiyan, all through YuekeContract.Model. Each method skips everything when
 * no view is attached. Otherwise it shows loading, calls the model, applies an RxScheduler
 * transformer, binds via bindAutoDispose, then passes the result to its own view callback or to
 * onError, hiding loading on both paths. Loading is not counted: when several requests run at
 * once, each shows and hides the indicator on its own, so the first to finish hides it while the
 * others are still pending. Nothing here orders the calls; any sequencing is left to the caller.
 */
package com.fs.qpl.presenter;

import com.fs.qpl.base.BasePresenter;
import com.fs.qpl.bean.AdResponse;
import com.fs.qpl.bean.BaseConfigResponseEntity;
import com.fs.qpl.bean.BaseEntity;
import com.fs.qpl.bean.CourseTimeResponseEntity;
import com.fs.qpl.bean.DictResponse;
import com.fs.qpl.bean.InstrumentResponse;
import com.fs.qpl.bean.TeacherListResponse;
import com.fs.qpl.contract.YuekeContract;
import com.fs.qpl.model.YuekeModel;
import com.fs.qpl.net.RxScheduler;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

/**
 * Teacher lists, filters, base config and the free trial booking; each result goes to its
 * YuekeContract.View callback.
 */
public class YuekePresenter extends BasePresenter<YuekeContract.View> implements YuekeContract.Presenter {

    /**
     * Created in the constructor, so each presenter owns one YuekeModel.
     */
    private YuekeContract.Model model;

    @Inject
    public YuekePresenter() {
        model = new YuekeModel();
    }

    @Override
    public void getAdList(Long positionId) {
        // No view attached means no request and no loading indicator.
        if (isViewAttached()) {
            mView.showLoading();
            // positionId is forwarded as given; a null id reaches the model unchecked.
            model.getAdList(positionId).compose(RxScheduler.Obs_io_main()).as(mView.bindAutoDispose())
                    .subscribe(new Consumer<AdResponse>() {
                        @Override
                        public void accept(AdResponse bean) throws Exception {
                            // The view gets the ads before hideLoading runs.
                            mView.onGetAdList(bean);
                            mView.hideLoading();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // On failure onError runs first, then hideLoading, so the indicator
                            // shown above is closed on this path too.
                            mView.onError(throwable);
                            mView.hideLoading();
                        }
                    });
        }
    }

    @Override
    public void getHomeDict() {
        if (isViewAttached()) {
            mView.showLoading();
            // Like getInstrument, getBaseConfig and getCourseTimes, this takes no arguments and no
            // token.
            model.getHomeDict().compose(RxScheduler.Obs_io_main()).as(mView.bindAutoDispose())
                    .subscribe(new Consumer<DictResponse>() {
                        @Override
                        public void accept(DictResponse bean) throws Exception {
                            mView.onGetHomeDict(bean);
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
    public void getInstrument() {
        if (isViewAttached()) {
            mView.showLoading();
            // Same shape as UserInfoPresenter.getInstrument, but it goes through YuekeModel and
            // reports to this contract's view.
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

    @Override
    public void getTeacherList(int page, String courseDate, String courseTimeArea, Long instrumentId, String teacherName) {
        if (isViewAttached()) {
            mView.showLoading();
            // All five filters are forwarded unchanged. This presenter applies no defaults, so
            // null or empty values reach the model as they are.
            model.getTeacherList(page, courseDate, courseTimeArea, instrumentId, teacherName).compose(RxScheduler.Obs_io_main()).as(mView.bindAutoDispose())
                    .subscribe(new Consumer<TeacherListResponse>() {
                        @Override
                        public void accept(TeacherListResponse bean) throws Exception {
                            // Both teacher-list queries yield TeacherListResponse. The separate
                            // callbacks, onGetTeacherList here and getHistoryTeacherList below,
                            // let the view tell the two results apart.
                            mView.onGetTeacherList(bean);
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
    public void getBaseConfig() {
        if (isViewAttached()) {
            mView.showLoading();
            model.getBaseConfig().compose(RxScheduler.Obs_io_main()).as(mView.bindAutoDispose())
                    .subscribe(new Consumer<BaseConfigResponseEntity>() {
                        @Override
                        public void accept(BaseConfigResponseEntity bean) throws Exception {
                            // The view callback shares this method's name; it receives the
                            // BaseConfigResponseEntity.
                            mView.getBaseConfig(bean);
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
    public void getCourseTimes() {
        if (isViewAttached()) {
            mView.showLoading();
            // Takes no arguments; the CourseTimeResponseEntity goes to the view's getCourseTimes.
            model.getCourseTimes().compose(RxScheduler.Obs_io_main()).as(mView.bindAutoDispose())
                    .subscribe(new Consumer<CourseTimeResponseEntity>() {
                        @Override
                        public void accept(CourseTimeResponseEntity bean) throws Exception {
                            mView.getCourseTimes(bean);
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
    public void getHistoryTeacherList(int page, String token) {
        if (isViewAttached()) {
            mView.showLoading();
            // Unlike getTeacherList, this needs the token. page is forwarded, and no paging state
            // is kept here.
            model.getHistoryTeacherList(page, token).compose(RxScheduler.Obs_io_main()).as(mView.bindAutoDispose())
                    .subscribe(new Consumer<TeacherListResponse>() {
                        @Override
                        public void accept(TeacherListResponse bean) throws Exception {
                            mView.getHistoryTeacherList(bean);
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
    public void doTiyan(String age, String study, String yuyueTime, String instrumentName, String token) {
        if (isViewAttached()) {
            mView.showLoading();
            // The only method in this class that composes Flo_io_main, matching the type
            // model.doTiyan returns. age is a String, and the instrument is sent by name rather
            // than the Long id getTeacherList uses.
            model.doTiyan(age, study, yuyueTime, instrumentName, token).compose(RxScheduler.Flo_io_main()).as(mView.bindAutoDispose())
                    .subscribe(new Consumer<BaseEntity>() {
                        @Override
                        public void accept(BaseEntity bean) throws Exception {
                            // Both outcomes end in hideLoading, after doTiyan on success or
                            // onError on failure.
                            mView.doTiyan(bean);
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
