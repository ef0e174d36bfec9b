/*
 * Fetches one page of the user's course records from a MyCourseRecordModel and passes it to the
 * attached view, showing loading before the request. Loading is hidden after either the result or
 * the error reaches the view.
 */
package com.fs.qpl.presenter;

import com.fs.qpl.base.BasePresenter;
import com.fs.qpl.bean.MyCourseRecordResponseEntity;
import com.fs.qpl.contract.MyCourseRecordContract;
import com.fs.qpl.model.MyCourseRecordModel;
import com.fs.qpl.net.RxScheduler;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class MyCourseRecordPresenter extends BasePresenter<MyCourseRecordContract.View> implements MyCourseRecordContract.Presenter {

    private MyCourseRecordContract.Model model;

    @Inject
    public MyCourseRecordPresenter() {
        model = new MyCourseRecordModel();
    }

    @Override
    public void getMyCourseRecord(int page, String token) {
        // With no attached view nothing is requested and no callback fires.
        if (isViewAttached()) {
            mView.showLoading();
            model.getMyCourseRecord(page, token).compose(RxScheduler.Obs_io_main())
                    .as(mView.bindAutoDispose()).subscribe(new Consumer<MyCourseRecordResponseEntity>() {
                @Override
                public void accept(MyCourseRecordResponseEntity bean) throws Exception {
                    // The view receives the entity before hideLoading, so it can render the data
                    // while the indicator is still shown.
                    mView.getMyCourseRecord(bean);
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
