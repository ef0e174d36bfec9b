/*
 * Connects a MyFollowContract view to a MyFollowModel for listing the user's follows page by page
 * and for following by tid. Both calls do nothing while no view is attached. Otherwise they show
 * loading, subscribe to the model's stream, forward the response or throwable to the view, and
 * hide loading.
 */
package com.fs.qpl.presenter;

import com.fs.qpl.base.BasePresenter;
import com.fs.qpl.bean.BaseEntity;
import com.fs.qpl.bean.MyFollowResponseEntity;
import com.fs.qpl.contract.MyFollowContract;
import com.fs.qpl.model.MyFollowModel;
import com.fs.qpl.net.RxScheduler;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class MyFollowPresenter extends BasePresenter<MyFollowContract.View> implements MyFollowContract.Presenter {

    /**
     * Single MyFollowModel made in the constructor and shared by both requests.
     */
    private MyFollowContract.Model model;

    @Inject
    public MyFollowPresenter() {
        model = new MyFollowModel();
    }

    @Override
    public void getMyFollows(int page, String token) {
        if (isViewAttached()) {
            mView.showLoading();
            // The page number goes to the model unchanged; any lower bound or paging rule is left
            // to the model and server.
            model.getMyFollows(page, token).compose(RxScheduler.Obs_io_main())
                    .as(mView.bindAutoDispose()).subscribe(new Consumer<MyFollowResponseEntity>() {
                @Override
                public void accept(MyFollowResponseEntity bean) throws Exception {
                    mView.getMyFollows(bean);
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
            // Composed with Flo_io_main, unlike getMyFollows, because the model's follow stream is
            // a different reactive type; both must change together.
            model.follow(tid, token).compose(RxScheduler.Flo_io_main())
                    .as(mView.bindAutoDispose()).subscribe(new Consumer<BaseEntity>() {
                @Override
                public void accept(BaseEntity bean) throws Exception {
                    // The view gets the BaseEntity as is, so any success check on it is the view's
                    // job.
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
}
