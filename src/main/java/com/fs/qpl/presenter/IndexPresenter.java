/*
 * Presenter for the index screen. It fetches an article page, a single article, top teachers, the
 * top notice, ads for a position and the base config, and passes each response to a matching
 * IndexContract.View method. All six methods share one shape: return if no view is attached, call
 * showLoading, and run the model stream through RxScheduler.Obs_io_main and the view's
 * bindAutoDispose converter. They then call the view's result method or onError, and finally
 * hideLoading. The presenter does not count outstanding calls, so hideLoading is called once per
 * finished stream, even while other requests are still running.
 */
package com.fs.qpl.presenter;

import com.fs.qpl.base.BasePresenter;
import com.fs.qpl.bean.AdResponse;
import com.fs.qpl.bean.ArticleListResponse;
import com.fs.qpl.bean.ArticleResponse;
import com.fs.qpl.bean.BaseConfigResponseEntity;
import com.fs.qpl.bean.NoticeResponseEntity;
import com.fs.qpl.bean.TopTeacherListResponse;
import com.fs.qpl.contract.IndexContract;
import com.fs.qpl.model.IndexModel;
import com.fs.qpl.net.RxScheduler;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class IndexPresenter extends BasePresenter<IndexContract.View> implements IndexContract.Presenter {

    /**
     * Created with new in the no-argument constructor; the same model serves all six requests.
     */
    private IndexContract.Model model;

    @Inject
    public IndexPresenter() {
        model = new IndexModel();
    }

    @Override
    public void getArticleList(int page) {
        // Without an attached view the call is dropped: no loading is shown and no page is
        // requested.
        if (isViewAttached()) {
            mView.showLoading();
            // page is passed to the model as given. This presenter neither validates it nor
            // remembers the last page, so the caller must track which page to ask for next.
            model.getArticleList(page).compose(RxScheduler.Obs_io_main())
                    .as(mView.bindAutoDispose())
                    .subscribe(new Consumer<ArticleListResponse>() {
                        @Override
                        public void accept(ArticleListResponse bean) throws Exception {
                            // The response reaches the view before hideLoading. An exception
                            // thrown by getArticleList is passed by RxJava's lambda observer to
                            // the error consumer, which also hides loading.
                            mView.getArticleList(bean);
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
    public void getArticle(Long articleId) {
        if (isViewAttached()) {
            mView.showLoading();
            // articleId is a boxed Long handed straight to the model without a null check.
            model.getArticle(articleId).compose(RxScheduler.Obs_io_main())
                    .as(mView.bindAutoDispose())
                    .subscribe(new Consumer<ArticleResponse>() {
                                   @Override
                                   public void accept(ArticleResponse bean) throws Exception {
                                       mView.getArticle(bean);
                                       mView.hideLoading();
                                   }
                               }, new Consumer<Throwable>() {
                                   @Override
                                   public void accept(Throwable throwable) throws Exception {
                                       mView.onError(throwable);
                                       mView.hideLoading();
                                   }
                               }
                    );
        }
    }

    @Override
    public void getTopTeacher() {
        if (isViewAttached()) {
            mView.showLoading();
            // The ChangePwd and ConfirmOrder presenters use Flo_io_main for some calls, but every
            // request here uses Obs_io_main, which must match the stream type the model returns.
            model.getTopTeacher().compose(RxScheduler.Obs_io_main()).as(mView.bindAutoDispose())
                    .subscribe(new Consumer<TopTeacherListResponse>() {
                        @Override
                        public void accept(TopTeacherListResponse bean) throws Exception {
                            mView.getTopTeacher(bean);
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
    public void getTopNotice() {
        if (isViewAttached()) {
            mView.showLoading();
            model.getTopNotice().compose(RxScheduler.Obs_io_main()).as(mView.bindAutoDispose())
                    .subscribe(new Consumer<NoticeResponseEntity>() {
                        @Override
                        public void accept(NoticeResponseEntity bean) throws Exception {
                            mView.getTopNotice(bean);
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
    public void getAdList(Long positionId) {
        if (isViewAttached()) {
            mView.showLoading();
            // positionId selects the ad position. The response goes to onGetAdList, unlike the
            // other methods, whose view callbacks share the presenter method's name.
            model.getAdList(positionId).compose(RxScheduler.Obs_io_main()).as(mView.bindAutoDispose())
                    .subscribe(new Consumer<AdResponse>() {
                        @Override
                        public void accept(AdResponse bean) throws Exception {
                            mView.onGetAdList(bean);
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
    public void getBaseConfig() {
        if (isViewAttached()) {
            mView.showLoading();
            // Same pattern as above; the config entity is delivered as received to getBaseConfig
            // on the view.
            model.getBaseConfig().compose(RxScheduler.Obs_io_main())
                    .as(mView.bindAutoDispose())
                    .subscribe(new Consumer<BaseConfigResponseEntity>() {
                        @Override
                        public void accept(BaseConfigResponseEntity bean) throws Exception {
                            mView.getBaseConfig(bean);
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
