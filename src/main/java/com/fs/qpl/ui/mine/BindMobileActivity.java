/*
 * Reads the stored phone number from the app's private shared preferences when initView runs, and
 * writes either a masked number or a not-bound message into tv_mobile. No network call is made,
 * and every MainContract callback is empty.
 */
package com.fs.qpl.ui.mine;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fs.qpl.R;
import com.fs.qpl.app.Constants;
import com.fs.qpl.base.BaseMvpActivity;
import com.fs.qpl.bean.VersionResponseEntity;
import com.fs.qpl.contract.MainContract;
import com.fs.qpl.di.component.ActivityComponent;
import com.fs.qpl.presenter.MainPresenter;

/**
 * Shows the mobile number bound to the account, masked as on the change-password page. The server
 * has no call to bind another number, so the page only shows it.
 */
public class BindMobileActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View {
    @BindView(R.id.tv_mobile)
    TextView tv_mobile;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_mobile;
    }

    @Override
    public void initView() {
        tv_title.setText("绑定手机号");
        SharedPreferences sp = getSharedPreferences(Constants.SPName, Context.MODE_PRIVATE);
        // A missing key yields the empty string, which takes the not-bound branch.
        String mobile = sp.getString("phone", "");
        // Keeps the first three characters and everything from index 7 on, with four stars
        // between: 12345678901 becomes 123****8901. A seven-character value shows only its first
        // three. Shorter values would make substring(7) throw, hence the length check.
        if (mobile != null && mobile.length() >= 7) {
            tv_mobile.setText("已绑定手机号" + mobile.substring(0, 3) + "****" + mobile.substring(7));
        } else {
            tv_mobile.setText("未绑定手机号");
        }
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
