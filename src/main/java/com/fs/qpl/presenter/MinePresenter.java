/*
 * Connects a MineContract view to a MineModel for two requests: loading the member's info and
 * sending feedback. Each call does nothing while no view is attached. Otherwise it shows loading,
 * subscribes to the model's stream, and hands the response or throwable to the view. It then hides
 * loading.
 */
package com.fs.qpl.presenter;

import com.fs.qpl.base.BasePresenter;
import com.fs.qpl.bean.BaseEntity;
import com.fs.qpl.bean.MemberResponse;
import com.fs.qpl.contract.MineContract;
import com.fs.qpl.model.MineModel;
import com.fs.qpl.net.RxScheduler;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class MinePresenter extends BasePresenter<MineContract.View> implements MineContract.Presenter {

    /**
     * Concrete MineModel built once in the constructor and never reassigned, so both requests
     * share the same instance.
     */
    private MineContract.Model model;

    @Inject
    public MinePresenter() {
        model = new MineModel();
    }

    @Override
    public void getUserInfo(String token) {
        // Without an attached view the method returns silently: no request, no loading, and no
        // error callback.
        if (isViewAttached()) {
            mView.showLoading();
            model.getUserInfo(token).compose(RxScheduler.Obs_io_main())
                    .as(mView.bindAutoDispose()).subscribe(new Consumer<MemberResponse>() {
                @Override
                public void accept(MemberResponse bean) throws Exception {
                    mView.onGetUserInfo(bean);
                    // hideLoading follows delivery of the result, and the error branch repeats it,
                    // so the indicator is cleared on either outcome.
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
    public void feedback(String mobile, String content, String token) {
        if(isViewAttached()){
            mView.showLoading();
            // Uses Flo_io_main rather than Obs_io_main because the model's feedback stream is a
            // different reactive type from getUserInfo's; changing the model's return type means
            // changing this transformer.
            model.feedback(mobile,content,token).compose(RxScheduler.Flo_io_main())
                    .as(mView.bindAutoDispose()).subscribe(new Consumer<BaseEntity>() {
                @Override
                public void accept(BaseEntity bean) throws Exception {
                    mView.feedback(bean);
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
