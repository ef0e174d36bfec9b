/*
 * Presenter for the login screen. It logs in by mobile and code or by mobile and password, and
 * requests a code for a mobile number, passing results to LoginContract.View. Each method checks
 * that a view is attached, shows loading, and runs the model stream through an RxScheduler
 * transformer and the view's bindAutoDispose converter. It then calls one view method or onError,
 * followed by hideLoading.
 */
package com.fs.qpl.presenter;

import com.fs.qpl.base.BaseMvpActivity;
import com.fs.qpl.base.BasePresenter;
import com.fs.qpl.bean.BaseEntity;
import com.fs.qpl.bean.LoginResponse;
import com.fs.qpl.contract.LoginContract;
import com.fs.qpl.model.LoginModel;
import com.fs.qpl.net.RxScheduler;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    /**
     * Created with new in the constructor, so each presenter has its own LoginModel.
     */
    private LoginContract.Model model;

    @Inject
    public LoginPresenter(BaseMvpActivity activity) {
        model = new LoginModel();
    }

    @Override
    public void loginByMobile(String regId,String mobile, String code) {
        if (isViewAttached()) {
            mView.showLoading();
            // regId is passed first and unchanged to the model, alongside mobile and code.
            model.loginByMobile(regId,mobile, code).compose(RxScheduler.Flo_io_main())
                    .as(mView.bindAutoDispose())
                    .subscribe(new Consumer<LoginResponse>() {
                        @Override
                        public void accept(LoginResponse bean) throws Exception {
                            // Both login methods report through the same onLogin callback, so the
                            // view cannot tell from the callback which path succeeded.
                            mView.onLogin(bean);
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
    public void loginByPwd(String regId, String mobile, String password) {
        if (isViewAttached()) {
            mView.showLoading();
            model.loginByPwd(regId,mobile, password).compose(RxScheduler.Flo_io_main()).as(mView.bindAutoDispose())
                    .subscribe(new Consumer<LoginResponse>() {
                        @Override
                        public void accept(LoginResponse bean) throws Exception {
                            mView.onLogin(bean);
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
            // This uses Obs_io_main, while both logins use Flo_io_main. compose requires a
            // transformer of the model stream's type, so a model method and its transformer must
            // change together.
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
