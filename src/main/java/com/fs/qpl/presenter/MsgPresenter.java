/*
 * Connects a MsgContract view to a MsgModel for three message requests: a paged list filtered by
 * type, one message by id, and the top list. Every call does nothing while no view is attached.
 * Otherwise it shows loading, subscribes to the model's stream, passes the response or throwable
 * to the view, and then hides loading. All three share one model instance and one loading
 * indicator.
 */
package com.fs.qpl.presenter;

import com.fs.qpl.base.BasePresenter;
import com.fs.qpl.bean.MsgListResponse;
import com.fs.qpl.bean.MsgListsResponse;
import com.fs.qpl.bean.MsgResponse;
import com.fs.qpl.contract.MsgContract;
import com.fs.qpl.model.MsgModel;
import com.fs.qpl.net.RxScheduler;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class MsgPresenter extends BasePresenter<MsgContract.View> implements MsgContract.Presenter {

    /**
     * Created in the constructor and never replaced, so every request in this presenter uses the
     * same MsgModel.
     */
    private MsgContract.Model model;

    @Inject
    public MsgPresenter() {
        model = new MsgModel();
    }

    @Override
    public void getMsgList(int msgType, int page, String token) {
        if (isViewAttached()) {
            mView.showLoading();
            // Explicit type arguments on Obs_io_main and bindAutoDispose fix the stream to
            // MsgListResponse so the Consumer below type-checks; msgType and page are forwarded
            // unchanged, with no range check here.
            model.getMsgList(msgType, page, token).compose(RxScheduler.<MsgListResponse>Obs_io_main())
                    .as(mView.<MsgListResponse>bindAutoDispose())
                    .subscribe(new Consumer<MsgListResponse>() {
                        @Override
                        public void accept(MsgListResponse bean) throws Exception {
                            mView.getMsgList(bean);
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
    public void getMsg(Long msgId) {
        if (isViewAttached()) {
            mView.showLoading();
            model.getMsg(msgId).compose(RxScheduler.<MsgResponse>Obs_io_main())
                    .as(mView.<MsgResponse>bindAutoDispose()).subscribe(new Consumer<MsgResponse>() {
                @Override
                public void accept(MsgResponse bean) throws Exception {
                    mView.getMsg(bean);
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
    public void getTopMsgList(String token) {
        // Because the three methods share one indicator, overlapping calls each call hideLoading
        // when they end, so the first to finish clears it while another may still be pending.
        if (isViewAttached()) {
            mView.showLoading();
            model.getTopMsgList(token).compose(RxScheduler.Obs_io_main())
                    .as(mView.<MsgListsResponse>bindAutoDispose()).subscribe(new Consumer<MsgListsResponse>() {
                @Override
                public void accept(MsgListsResponse bean) throws Exception {
                    mView.getTopMsgList(bean);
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
