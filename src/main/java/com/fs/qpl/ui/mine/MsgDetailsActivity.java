/*
 * Draws a message in two passes. initView draws the entity from the intent right away and asks
 * MsgPresenter for the message by id; getMsg redraws with the server's copy when the reply
 * succeeds. showMsg is the shared drawing step for both passes, and the list callbacks of
 * MsgContract are empty here.
 */
package com.fs.qpl.ui.mine;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fs.qpl.R;
import com.fs.qpl.app.Constants;
import com.fs.qpl.base.BaseMvpActivity;
import com.fs.qpl.bean.MsgEntity;
import com.fs.qpl.bean.MsgListResponse;
import com.fs.qpl.bean.MsgListsResponse;
import com.fs.qpl.bean.MsgResponse;
import com.fs.qpl.contract.MsgContract;
import com.fs.qpl.di.component.ActivityComponent;
import com.fs.qpl.presenter.MsgPresenter;
import com.fs.qpl.util.Utils;
import com.fs.qpl.widget.ArticleWebViewClient;

import java.text.SimpleDateFormat;

/**
 * One activity or system message: shows the MsgEntity passed as extra "item" at once, then the
 * full message fetched by its msgId. Uses the notice page's layout (title, time, HTML body).
 */
public class MsgDetailsActivity extends BaseMvpActivity<MsgPresenter> implements MsgContract.View {
    @BindView(R.id.tv_notice_title)
    TextView tv_msg_title;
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
        tv_title.setText("消息详情");
        // The WebView is set up before the first showMsg call, so both loads use these settings.
        webView.setWebViewClient(new ArticleWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);

        // getSerializableExtra returns a Serializable, hence the cast; the extra must be a
        // MsgEntity.
        MsgEntity msgEntity = (MsgEntity) getIntent().getSerializableExtra("item");
        showMsg(msgEntity);
        mPresenter.getMsg(msgEntity.getMsgId());
    }

    private void showMsg(MsgEntity msgEntity) {
        tv_msg_title.setText(msgEntity.getTitle());
        // With no create time, the time view keeps what it had, so a time drawn from the intent
        // stays if the server copy lacks one.
        if (msgEntity.getCreateTime() != null) {
            // The pattern gives year-month-day and 24-hour hours:minutes, formatted in the
            // device's default time zone and locale.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            tv_time.setText(sdf.format(msgEntity.getCreateTime()));
        }
        // The list only carries the summary; the body comes with the full message.
        String body = Utils.isEmpty(msgEntity.getContent()) ? msgEntity.getDescs() : msgEntity.getContent();
        // The body is loaded as HTML data with utf-8 declared, so non-ASCII text renders as is.
        webView.loadDataWithBaseURL(null, body, "text/html", "utf-8", null);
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
    public void onError(Throwable throwable) {

    }

    @Override
    public void getMsg(MsgResponse response) {
        // Only a success code with data redraws; any other reply leaves the intent's version on
        // screen.
        if (response.getCode() == Constants.SUCCESS_CODE && response.getData() != null) {
            showMsg(response.getData());
        }
    }

    @Override
    public void getMsgList(MsgListResponse response) {

    }

    @Override
    public void getTopMsgList(MsgListsResponse response) {

    }
}
