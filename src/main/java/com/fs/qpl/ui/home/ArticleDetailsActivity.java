/*
 * Shows a single article. It first reads the ArticleEntity passed in the intent extra "item" and
 * fills the title, source-and-date and view-count views from it straight away. It then asks the
 * presenter for the full article by id. When the presenter calls back getArticle, the same views
 * are rewritten from the returned copy and its HTML content is loaded into the WebView. The views
 * are bound by ButterKnife and mPresenter is set by the members injector; every other
 * IndexContract.View callback is left empty here.
 */
package com.fs.qpl.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fs.qpl.R;
import com.fs.qpl.base.BaseMvpActivity;
import com.fs.qpl.bean.AdResponse;
import com.fs.qpl.bean.ArticleEntity;
import com.fs.qpl.bean.ArticleListResponse;
import com.fs.qpl.bean.ArticleResponse;
import com.fs.qpl.bean.BaseConfigResponseEntity;
import com.fs.qpl.bean.NoticeResponseEntity;
import com.fs.qpl.bean.TopTeacherListResponse;
import com.fs.qpl.contract.IndexContract;
import com.fs.qpl.di.component.ActivityComponent;
import com.fs.qpl.presenter.IndexPresenter;
import com.fs.qpl.widget.ArticleWebViewClient;

import java.text.SimpleDateFormat;

public class ArticleDetailsActivity extends BaseMvpActivity<IndexPresenter> implements IndexContract.View {
    Context ctx;

    @BindView(R.id.web_view)
    WebView webView;

    @BindView(R.id.tv_article_title)
    TextView tv_article_title;
    @BindView(R.id.tv_souce)
    TextView tv_souce;
    @BindView(R.id.tv_views)
    TextView tv_views;

    @Override
    public int getLayoutId() {
        return R.layout.activity_article_details;
    }

    @Override
    public void initView() {
        ctx = this;

        // The extra must be an ArticleEntity stored under the key "item", which is how
        // ArticleListActivity starts this screen; if the extra is absent, item is null and
        // getTitle throws NullPointerException.
        ArticleEntity item = (ArticleEntity)(this.getIntent().getSerializableExtra("item"));

        tv_article_title.setText(item.getTitle());
        // Day-level date, so the line reads the source, three spaces, then the date as
        // year-month-day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        tv_souce.setText(item.getSouce() + "   " + sdf.format(item.getCreateTime()));
        // The count is followed by a Chinese suffix meaning "reads".
        tv_views.setText(item.getViews() + "次阅读");

        // Only the id is sent; the answer arrives asynchronously in getArticle below.
        mPresenter.getArticle(item.getArticleId());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void initInject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void getArticleList(ArticleListResponse articleListResponse) {

    }

    @Override
    public void getArticle(ArticleResponse response) {
        tv_article_title.setText(response.getArticle().getTitle());

        // The client is installed before loadDataWithBaseURL so that it governs this load.
        webView.setWebViewClient(new ArticleWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setHorizontalScrollBarEnabled(false);//水平不显示滚动条
        webView.setVerticalScrollBarEnabled(false); //垂直不显示滚动条
        // The content is an HTML string, not a URL; with a null base URL, relative links in it
        // have no base to resolve against.
        webView.loadDataWithBaseURL(null, response.getArticle().getContent(), "text/html", "utf-8", null);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Overwrites the values shown from the intent extra with the fetched article's source,
        // date and views.
        tv_souce.setText(response.getArticle().getSouce() + "   " + sdf.format(response.getArticle().getCreateTime()));
        tv_views.setText(response.getArticle().getViews() + "次阅读");
    }

    @Override
    public void getTopTeacher(TopTeacherListResponse topTeacherListResponse) {

    }

    @Override
    public void getTopNotice(NoticeResponseEntity noticeResponseEntity) {

    }

    @Override
    public void onGetAdList(AdResponse response) {

    }

    @Override
    public void getBaseConfig(BaseConfigResponseEntity responseEntity) {

    }
}
