/*
 * Generic web page screen. initView reads the "title" and "url" intent extras, puts the title in
 * the toolbar, and loads the url in a WebView with JavaScript on and an ArticleWebViewClient. A
 * MainPresenter is injected, but the MainContract callbacks are empty, so the page shows only what
 * the WebView loads.
 */
package com.fs.qpl.ui.mine;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fs.qpl.R;
import com.fs.qpl.base.BaseMvpActivity;
import com.fs.qpl.bean.VersionResponseEntity;
import com.fs.qpl.contract.MainContract;
import com.fs.qpl.di.component.ActivityComponent;
import com.fs.qpl.presenter.MainPresenter;
import com.fs.qpl.widget.ArticleWebViewClient;

/**
 * Shows the web page of extra "url" under the title of extra "title" (agreements, rules).
 */
public class H5Activity extends BaseMvpActivity<MainPresenter> implements MainContract.View {
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_h5;
    }

    @Override
    public void initView() {
        // getStringExtra returns null when the extra is absent, and setText(null) leaves the title
        // empty.
        tv_title.setText(getIntent().getStringExtra("title"));

        // The client is set before loadUrl, so the first load already goes through it.
        webView.setWebViewClient(new ArticleWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initInject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void getVersion(VersionResponseEntity responseEntity) {

    }
}
