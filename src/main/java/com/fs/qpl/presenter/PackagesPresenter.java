/*
 * Loads one page of packages for the view. getPackagesList shows loading, asks the model for that
 * page and delivers either the response or the error to the view, clearing loading in both cases.
 * The model is created once in the constructor and reused across calls.
 */
package com.fs.qpl.presenter;

import com.fs.qpl.base.BasePresenter;
import com.fs.qpl.bean.PackagesListResponse;
import com.fs.qpl.contract.PackagesContract;
import com.fs.qpl.model.PackagesModel;
import com.fs.qpl.net.RxScheduler;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class PackagesPresenter extends BasePresenter<PackagesContract.View>
        implements PackagesContract.Presenter {
    private PackagesContract.Model model;

    @Inject
    public PackagesPresenter() {
        model = new PackagesModel();
    }

    @Override
    public void getPackagesList(int page) {
        // Calls made with no attached view are dropped, with no request and no callback.
        if (isViewAttached()) {
            mView.showLoading();
            // Unlike the order requests, no token is sent; only the page number reaches the model.
            model.getPackagesList(page)
                    .compose(RxScheduler.Obs_io_main())
                    .as(mView.bindAutoDispose())
                    .subscribe(new Consumer<PackagesListResponse>() {
                        @Override
                        public void accept(PackagesListResponse bean) throws Exception {
                            mView.onGetPackagesList(bean);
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
