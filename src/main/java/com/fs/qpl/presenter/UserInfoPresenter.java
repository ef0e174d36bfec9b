/*
 * Drives profile editing through UserInfoContract.Model: fetching instruments, saving the profile
 * and uploading a file each run as a separate request. Each method returns without effect when no
 * view is attached. Otherwise it shows loading, calls the model, applies an RxScheduler
 * transformer and binds via the view's bindAutoDispose. The result then goes to the method's own
 * view callback or to onError, and loading is hidden on either path. The three methods share only
 * the model and need no particular call order.
 */
package com.fs.qpl.presenter;

import com.fs.qpl.base.BasePresenter;
import com.fs.qpl.bean.BaseEntity;
import com.fs.qpl.bean.InstrumentResponse;
import com.fs.qpl.bean.UploadResponseEntity;
import com.fs.qpl.contract.UserInfoContract;
import com.fs.qpl.model.UserInfoModel;
import com.fs.qpl.net.RxScheduler;

import io.reactivex.functions.Consumer;

import okhttp3.MultipartBody;

import javax.inject.Inject;

/**
 * Profile editing: instruments to choose from, saving the profile and uploading the avatar.
 */
public class UserInfoPresenter extends BasePresenter<UserInfoContract.View> implements UserInfoContract.Presenter {

    /**
     * One UserInfoModel per presenter, created in the constructor.
     */
    private UserInfoContract.Model model;

    @Inject
    public UserInfoPresenter() {
        model = new UserInfoModel();
    }

    @Override
    public void getInstrument() {
        if (isViewAttached()) {
            mView.showLoading();
            model.getInstrument().compose(RxScheduler.Obs_io_main()).as(mView.bindAutoDispose())
                    .subscribe(new Consumer<InstrumentResponse>() {
                        @Override
                        public void accept(InstrumentResponse bean) throws Exception {
                            // The view receives the instruments before the loading indicator is
                            // hidden.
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
    public void setUserInfo(String headImg, String nickName, Integer sex, String birthday, String location, Long instrumentId, String token) {
        if (isViewAttached()) {
            mView.showLoading();
            // All seven arguments go to the model unchanged; sex and instrumentId are boxed, so
            // null values pass through unchecked. This save composes Flo_io_main to match its
            // model method's return type, while the other two methods use Obs_io_main.
            model.setUserInfo(headImg, nickName, sex, birthday, location, instrumentId, token).compose(RxScheduler.Flo_io_main()).as(mView.bindAutoDispose())
                    .subscribe(new Consumer<BaseEntity>() {
                        @Override
                        public void accept(BaseEntity bean) throws Exception {
                            mView.setUserInfo(bean);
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
    public void uploadFile(MultipartBody.Part file, String token) {
        if (isViewAttached()) {
            mView.showLoading();
            // The multipart part is forwarded as the caller built it, together with the token. The
            // UploadResponseEntity goes to the view's uploadFile callback.
            model.uploadFile(file, token).compose(RxScheduler.Obs_io_main()).as(mView.bindAutoDispose())
                    .subscribe(new Consumer<UploadResponseEntity>() {
                        @Override
                        public void accept(UploadResponseEntity bean) throws Exception {
                            mView.uploadFile(bean);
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
