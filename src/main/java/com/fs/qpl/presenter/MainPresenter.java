/*
 * Presenter that requests version info from MainModel and passes the response, or any error, to
 * the main view, showing loading while the request runs.
 */
package com.fs.qpl.presenter;

import com.fs.qpl.base.BasePresenter;
import com.fs.qpl.bean.VersionResponseEntity;
import com.fs.qpl.contract.MainContract;
import com.fs.qpl.model.MainModel;
import com.fs.qpl.net.RxScheduler;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {

    private MainContract.Model model;

    @Inject
    public MainPresenter() {
        model = new MainModel();
    }

    @Override
    public void getVersion() {
        // Without an attached view the call is dropped: no loading is shown and no request is
        // made.
        if (isViewAttached()) {
            mView.showLoading();
            model.getVersion().compose(RxScheduler.Obs_io_main()).as(mView.bindAutoDispose())
                    .subscribe(new Consumer<VersionResponseEntity>() {
                        @Override
                        public void accept(VersionResponseEntity bean) throws Exception {
                            // The view gets the entity before loading is hidden. An exception
                            // thrown in getVersion goes to the error consumer, which hides loading
                            // too.
                            mView.getVersion(bean);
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
