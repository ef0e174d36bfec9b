/*
 * Presenter for password screens: it turns a request to set a password, reset a forgotten one or
 * send a code to a mobile number into a model call, and passes the result back to the view. Every
 * method takes the same path: check that a view is attached, show loading, run the model stream
 * through an RxScheduler transformer and the view's bindAutoDispose converter, then hand the
 * entity or the Throwable to the view and hide loading. The only state is the model and the
 * inherited mView.
 */
package com.fs.qpl.presenter;

import com.fs.qpl.base.BaseMvpActivity;
import com.fs.qpl.base.BasePresenter;
import com.fs.qpl.bean.BaseEntity;
import com.fs.qpl.contract.ChangePwdContract;
import com.fs.qpl.model.ChangePwdModel;
import com.fs.qpl.net.RxScheduler;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class ChangePwdPresenter extends BasePresenter<ChangePwdContract.View> implements ChangePwdContract.Presenter {

    /**
     * Built in the constructor with new, so each presenter instance owns its own ChangePwdModel.
     */
    private ChangePwdContract.Model model;

    @Inject
    public ChangePwdPresenter(BaseMvpActivity activity) {
        model = new ChangePwdModel();
    }

    @Override
    public void setPwd(String code, String password, String token) {
        // With no view attached the method returns at once: no loading indicator is shown and no
        // request is made.
        if (isViewAttached()) {
            mView.showLoading();
            // This uses Flo_io_main, but sendCodebByMobil uses Obs_io_main. compose only accepts a
            // transformer that matches the stream type the model method returns, so the model
            // method and its transformer must change together.
            model.setPwd(code, password, token).compose(RxScheduler.Flo_io_main())
                    .as(mView.bindAutoDispose())
                    .subscribe(new Consumer<BaseEntity>() {
                        @Override
                        public void accept(BaseEntity bean) throws Exception {
                            // The view gets the result before hideLoading runs. If onSetPwd
                            // throws, RxJava's lambda subscriber passes the exception to the error
                            // consumer below, which still hides loading.
                            mView.onSetPwd(bean);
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
    public void forgetPwd(String mobile, String code, String password) {
        if (isViewAttached()) {
            mView.showLoading();
            model.forgetPwd(mobile, code, password).compose(RxScheduler.Flo_io_main()).as(mView.bindAutoDispose())
                    .subscribe(new Consumer<BaseEntity>() {
                        @Override
                        public void accept(BaseEntity bean) throws Exception {
                            mView.onForgetPwd(bean);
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
    public void sendCodebByMobil(String mobile) {
        if (isViewAttached()) {
            mView.showLoading();
            model.sendCodebByMobil(mobile).compose(RxScheduler.Obs_io_main()).as(mView.bindAutoDispose())
                    .subscribe(new Consumer<BaseEntity>() {
                        @Override
                        public void accept(BaseEntity bean) throws Exception {
                            mView.onSendCodebByMobil(bean);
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
