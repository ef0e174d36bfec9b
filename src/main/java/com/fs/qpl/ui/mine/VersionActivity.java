/*
 * Shows the app's version name with a leading v and offers three links: the version row opens
 * RTCEntranceActivity, and the agreement and privacy texts open H5Activity with a url and title
 * extra. It implements MainContract.View but leaves every callback empty, so presenter replies
 * change nothing here.
 */
package com.fs.qpl.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fs.qpl.R;
import com.fs.qpl.base.BaseMvpActivity;
import com.fs.qpl.bean.VersionResponseEntity;
import com.fs.qpl.contract.MainContract;
import com.fs.qpl.di.component.ActivityComponent;
import com.fs.qpl.net.RetrofitClient;
import com.fs.qpl.presenter.MainPresenter;
import com.fs.qpl.ui.RTCEntranceActivity;
import com.fs.qpl.util.CommonUtil;

public class VersionActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View {
    @BindView(R.id.tv_version)
    TextView tv_version;

    @Override
    public int getLayoutId() {
        return R.layout.activity_version;
    }

    @Override
    public void initView() {
        tv_title.setText("软件版本");
        // CommonUtil supplies the version name, e.g. 1.2.0 shows as v1.2.0.
        tv_version.setText("v"+CommonUtil.getVersionName(this));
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
    public void onError(Throwable e) {

    }

    @OnClick(R.id.rl_version)
    public void openRTC() {
        startActivity(new Intent(this, RTCEntranceActivity.class));
    }

    @Override
    public void getVersion(VersionResponseEntity responseEntity) {

    }
    @OnClick(R.id.tv_agreement)
    public void userAgreement(){
        Intent intent = new Intent(this, H5Activity.class);
        // The page path is appended straight to RetrofitClient.baseUrl with no separator added,
        // and the extras are keyed url and title.
        intent.putExtra("url", RetrofitClient.baseUrl + "h5/userAgreement");
        intent.putExtra("title", "用户协议");
        startActivity(intent);
    }

    @OnClick(R.id.tv_privacy)
    public void privacyPolicy(){
        Intent intent = new Intent(this, H5Activity.class);
        intent.putExtra("url", RetrofitClient.baseUrl + "h5/privacyPolicy");
        intent.putExtra("title", "隐私政策");
        startActivity(intent);
    }
}
