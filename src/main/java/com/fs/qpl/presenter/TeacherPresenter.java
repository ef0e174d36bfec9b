/*
 * Loads teacher data and sends the teacher actions through TeacherContract.Model, reporting each
 * outcome to the attached view. Every public method follows one path: return at once if no view is
 * attached; otherwise show loading, call the model, apply an RxScheduler transformer and bind
 * through the view's bindAutoDispose converter. On success the response goes to a view callback
 * specific to that method, on failure to onError, and loading is hidden either way. The model is
 * the only field here; mView comes from BasePresenter.
 */
package com.fs.qpl.presenter;

import com.fs.qpl.base.BasePresenter;
import com.fs.qpl.bean.BaseEntity;
import com.fs.qpl.bean.TeacherCertsResponse;
import com.fs.qpl.bean.TeacherCourseResponse;
import com.fs.qpl.bean.TeacherPingsResponse;
import com.fs.qpl.bean.TeacherResponse;
import com.fs.qpl.contract.TeacherContract;
import com.fs.qpl.model.TeacherModel;
import com.fs.qpl.net.RxScheduler;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

/**
 * A teacher's profile, certificates, reviews and free times, following and booking; each result
 * goes to its TeacherContract.View callback.
 */
public class TeacherPresenter extends BasePresenter<TeacherContract.View> implements TeacherContract.Presenter {

    /**
     * Built in the constructor rather than injected, so each presenter holds its own TeacherModel.
     */
    private TeacherContract.Model model;

    @Inject
    public TeacherPresenter() {
        model = new TeacherModel();
    }

    @Override
    public void getTeacherDetails(Long tid, String token) {
        // With no view attached the method does nothing: no request is made and no loading
        // indicator appears.
        if (isViewAttached()) {
            mView.showLoading();
            // The view callback runs before hideLoading, so the view gets the data while the
            // loading indicator is still up.
            model.getTeacherDetails(tid, token).compose(RxScheduler.Obs_io_main()).as(mView.bindAutoDispose())
                    .subscribe(new Consumer<TeacherResponse>() {
                        @Override
                        public void accept(TeacherResponse bean) throws Exception {
                            mView.onGetTeacherDetails(bean);
                            mView.hideLoading();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Errors leave the same way as success: onError first, then
                            // hideLoading, so a shown indicator is closed whether the stream emits
                            // an item or an error.
                            mView.onError(throwable);
                            mView.hideLoading();
                        }
                    });
        }
    }

    @Override
    public void getTeacherPings(Long tid, int page, String token) {
        if (isViewAttached()) {
            mView.showLoading();
            // page is passed to the model unchanged. This presenter keeps no paging state, so the
            // caller tracks which page to ask for next.
            model.getTeacherPings(tid, page, token).compose(RxScheduler.Obs_io_main()).as(mView.bindAutoDispose())
                    .subscribe(new Consumer<TeacherPingsResponse>() {
                        @Override
                        public void accept(TeacherPingsResponse bean) throws Exception {
                            mView.getTeacherPings(bean);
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
    public void getTeacherCert(Long tid) {
        if (isViewAttached()) {
            mView.showLoading();
            // Unlike the other teacher queries here, this call sends no token.
            model.getTeacherCert(tid).compose(RxScheduler.Obs_io_main()).as(mView.bindAutoDispose())
                    .subscribe(new Consumer<TeacherCertsResponse>() {
                        @Override
                        public void accept(TeacherCertsResponse bean) throws Exception {
                            mView.getTeacherCert(bean);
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
    public void follow(Long tid, String token) {
        if (isViewAttached()) {
            mView.showLoading();
            // follow and yueke compose Flo_io_main, while the queries compose Obs_io_main. The
            // transformer must fit the type the model method returns, so changing a model
            // signature means changing the transformer here too.
            model.follow(tid, token).compose(RxScheduler.Flo_io_main()).as(mView.bindAutoDispose())
                    .subscribe(new Consumer<BaseEntity>() {
                        @Override
                        public void accept(BaseEntity bean) throws Exception {
                            mView.follow(bean);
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
    public void getTeacherCourse(Long tid, Long instrumentId, String courseDate) {
        if (isViewAttached()) {
            mView.showLoading();
            // tid, instrumentId and courseDate go to the model as given; boxed ids are not checked
            // for null here.
            model.getTeacherCourse(tid, instrumentId, courseDate).compose(RxScheduler.Obs_io_main()).as(mView.bindAutoDispose())
                    .subscribe(new Consumer<TeacherCourseResponse>() {
                        @Override
                        public void accept(TeacherCourseResponse bean) throws Exception {
                            mView.onGetTeacherCourse(bean);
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
    public void yueke(String orderId, String token) {
        if (isViewAttached()) {
            mView.showLoading();
            // Sends orderId with the token; the BaseEntity result goes to onYueke and errors go to
            // onError.
            model.yueke(orderId, token).compose(RxScheduler.Flo_io_main()).as(mView.bindAutoDispose())
                    .subscribe(new Consumer<BaseEntity>() {
                        @Override
                        public void accept(BaseEntity bean) throws Exception {
                            mView.onYueke(bean);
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
