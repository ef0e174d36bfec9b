/*
 * Page that inflates its layout, sets its toolbar title in initView, and binds views with
 * ButterKnife after the base activity's onCreate. It joins the index MVP contract and has an
 * IndexPresenter injected through the activity component. Every contract callback has an empty
 * body, so no result delivered to it changes the screen.
 */
package com.fs.qpl.ui.home;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.fs.qpl.R;
import com.fs.qpl.base.BaseMvpActivity;
import com.fs.qpl.bean.AdResponse;
import com.fs.qpl.bean.ArticleListResponse;
import com.fs.qpl.bean.ArticleResponse;
import com.fs.qpl.bean.BaseConfigResponseEntity;
import com.fs.qpl.bean.NoticeResponseEntity;
import com.fs.qpl.bean.TopTeacherListResponse;
import com.fs.qpl.contract.IndexContract;
import com.fs.qpl.di.component.ActivityComponent;
import com.fs.qpl.presenter.IndexPresenter;

/**
 * "How lessons work", opened from the home tab: the steps from buying a package to reviewing the
 * teacher, as static text in the layout.
 */
public class ShangkeFlowActivity extends BaseMvpActivity<IndexPresenter> implements IndexContract.View {

    @Override
    public int getLayoutId() {
        return R.layout.activity_shangke_flow;
    }

    @Override
    public void initView() {
        tv_title.setText("上课流程");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initInject(ActivityComponent activityComponent) {
        // Dagger component inject methods are type-specific, so the component needs a method
        // taking ShangkeFlowActivity itself.
        activityComponent.inject(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Errors are dropped; nothing is shown on failure.
     */
    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onGetAdList(AdResponse response) {

    }

    @Override
    public void getArticle(ArticleResponse response) {

    }

    @Override
    public void getArticleList(ArticleListResponse response) {

    }

    @Override
    public void getTopNotice(NoticeResponseEntity response) {

    }

    @Override
    public void getTopTeacher(TopTeacherListResponse response) {

    }

    @Override
    public void getBaseConfig(BaseConfigResponseEntity response) {

    }
}
