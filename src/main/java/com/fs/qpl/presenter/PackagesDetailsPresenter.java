/*
 * Loads one package's details from a PackagesDetailsModel and forwards them to the attached view.
 * Loading is shown first and hidden after either the response or the error has been delivered.
 * Nothing happens while no view is attached.
 */
package com.fs.qpl.presenter;

import com.fs.qpl.base.BasePresenter;
import com.fs.qpl.bean.PackagesResponse;
import com.fs.qpl.contract.PackagesDetailsContract;
import com.fs.qpl.model.PackagesDetailsModel;
import com.fs.qpl.net.RxScheduler;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class PackagesDetailsPresenter extends BasePresenter<PackagesDetailsContract.View> implements PackagesDetailsContract.Presenter {

    /**
     * Created once in the constructor; the single request method reuses it for every package id.
     */
    private PackagesDetailsContract.Model model;

    @Inject
    public PackagesDetailsPresenter() {
        model = new PackagesDetailsModel();
    }

    @Override
    public void getPackages(int packageId) {
        // Returns without requesting or showing loading when no view is attached, so no error
        // callback fires either.
        if (isViewAttached()) {
            mView.showLoading();
            // packageId is a primitive int passed through without validation, so zero or negative
            // ids still reach the model.
            model.getPackages(packageId).compose(RxScheduler.Obs_io_main())
                    .as(mView.bindAutoDispose())
                    .subscribe(new Consumer<PackagesResponse>() {
                        @Override
                        public void accept(PackagesResponse bean) throws Exception {
                            mView.onGetPackages(bean);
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
