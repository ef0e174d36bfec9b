/*
 * Shows one notice that is passed in through the intent: its HTML body in a WebView, its title,
 * and its creation time as a short month-day-time label. All displayed data comes from the
 * Serializable extra named item. The IndexPresenter view callbacks do nothing on this screen.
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
import com.fs.qpl.bean.ArticleListResponse;
import com.fs.qpl.bean.ArticleResponse;
import com.fs.qpl.bean.BaseConfigResponseEntity;
import com.fs.qpl.bean.NoticeEntity;
import com.fs.qpl.bean.NoticeResponseEntity;
import com.fs.qpl.bean.TopTeacherListResponse;
import com.fs.qpl.contract.IndexContract;
import com.fs.qpl.di.component.ActivityComponent;
import com.fs.qpl.presenter.IndexPresenter;
import com.fs.qpl.widget.ArticleWebViewClient;

import java.text.SimpleDateFormat;

public class NoticeDetailsActivity extends BaseMvpActivity<IndexPresenter> implements IndexContract.View{
    Context ctx;
    @BindView(R.id.tv_notice_title)
    TextView tv_notice_title;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.web_view)
    WebView webView;
    @Override
    public int getLayoutId() {
        return R.layout.activity_notice_details;
    }

    @Override
    public void initView() {
        ctx = this;
        tv_title.setText("公告");
        // The extra must hold a NoticeEntity under the key item; the cast throws
        // ClassCastException if it holds any other type.
        NoticeEntity noticeEntity = (NoticeEntity) getIntent().getSerializableExtra("item");

        // The client is set before any content is loaded, so it is already in place for the first
        // page load.
        webView.setWebViewClient(new ArticleWebViewClient());
        // Scripts inside the notice HTML run only because of this flag, since WebView keeps
        // JavaScript off by default.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        // The body is loaded as an HTML string rather than a URL. With a null base URL the WebView
        // uses about:blank, so relative links and images in the content have no site to resolve
        // against.
        webView.loadDataWithBaseURL(null, noticeEntity.getNoticeContent(),  "text/html", "utf-8", null);

        // A notice from March 5 at 14:30 shows "03-05 14:30".
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
        // The pattern has no year and uses the device's default time zone, so the same notice can
        // show a different hour on phones set to other zones.
        tv_time.setText("发布时间 "+sdf.format(noticeEntity.getCreateTime()));
        tv_notice_title.setText(noticeEntity.getNoticeTitle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the title, time and WebView fields after the superclass has set the content view.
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
    public void getArticle(ArticleResponse articleResponse) {

    }

    @Override
    public void getTopTeacher(TopTeacherListResponse response) {

    }

    @Override
    public void onGetAdList(AdResponse adResponse) {

    }

    @Override
    public void getBaseConfig(BaseConfigResponseEntity responseEntity) {

    }

    @Override
    public void getTopNotice(NoticeResponseEntity noticeResponseEntity) {

    }
}
