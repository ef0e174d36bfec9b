/*
 * Runs the settings screen. On start it shows the cache size and the app version. Its rows open
 * the version page, open password change (or start login first), clear the cache, and log out
 * after a confirm dialog. Logging out erases the whole preferences file named by Constants.SPName,
 * posts four sticky events, which EventBus also delivers to subscribers that register later, and
 * closes the screen. The presenter arrives through initInject, and the MainContract.View callbacks
 * here do nothing.
 */
package com.fs.qpl.ui.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fs.qpl.R;
import com.fs.qpl.app.Constants;
import com.fs.qpl.base.BaseMvpActivity;
import com.fs.qpl.bean.VersionResponseEntity;
import com.fs.qpl.contract.MainContract;
import com.fs.qpl.di.component.ActivityComponent;
import com.fs.qpl.event.CourseOrderClearEvent;
import com.fs.qpl.event.HomeEvent;
import com.fs.qpl.event.LogoutEvent;
import com.fs.qpl.event.YuekeEvent;
import com.fs.qpl.presenter.MainPresenter;
import com.fs.qpl.util.CommonUtil;
import com.fs.qpl.util.DataCleanManager;
import com.fs.qpl.util.ToastUtil;
import com.kongzue.dialog.v2.SelectDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置
 */
public class SettingActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View {


    @BindView(R.id.tv_clean)
    TextView tv_clean;

    @BindView(R.id.tv_version)
    TextView tv_version;


    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        tv_title.setText("系统设置");
        // Reading the cache size may throw. In that case the label keeps its layout text and the
        // screen still opens.
        try {
            String totalCacheSize = DataCleanManager.getTotalCacheSize(this);
            tv_clean.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Adds a leading v, so a version name of 1.2 is shown as v1.2.
        tv_version.setText("v" + CommonUtil.getVersionName(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick methods to this activity's layout.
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
    public void openVersion() {
        Intent intent = new Intent(this, VersionActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.rl_pwd)
    public void openPwd() {
        // Password change needs a logged-in user. Otherwise the login flow starts instead and the
        // password screen is not opened.
        if (CommonUtil.isLogin(this)) {
            Intent intent = new Intent(this, ChangePwdActivity.class);
            startActivity(intent);
        } else {
            CommonUtil.doUserLogin(this);
        }

    }

    @OnClick(R.id.rl_clean)
    public void clean() {
        DataCleanManager.clearAllCache(this);
        ToastUtil.toast(this, "清除数据完成");
        // Refreshes the label after clearing. A failure here is ignored, so the old size stays on
        // screen.
        try {
            tv_clean.setText(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {

        }
    }

    @OnClick(R.id.ll_logout)
    public void goLogout() {
        // Only the confirm button leads to loginOut. The cancel listener does nothing.
        SelectDialog.show(this, "提示", "确定退出吗", "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface v, int which) {
                loginOut();
            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface v, int which) {

            }
        });
    }

    private void loginOut() {
        SharedPreferences sp = getSharedPreferences(Constants.SPName, MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        // commit writes synchronously, so the cleared preferences are saved before the events
        // below are posted.
        edit.clear().commit();

        EventBus.getDefault().postSticky(new CourseOrderClearEvent());
        EventBus.getDefault().postSticky(new LogoutEvent());
        EventBus.getDefault().postSticky(new HomeEvent());
        EventBus.getDefault().postSticky(new YuekeEvent());
        finish();
    }


    @Override
    public void getVersion(VersionResponseEntity responseEntity) {

    }
}
