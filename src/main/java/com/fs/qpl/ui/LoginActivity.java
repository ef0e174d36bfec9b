/*
 * Runs the SMS-code login screen. The user enters an 11-character phone number and taps the code
 * link, which has LoginPresenter send a code and starts a 60-second countdown. The user then
 * submits the number with a 4-character code, and two text watchers keep the login button enabled
 * only while both lengths match. The presenter answers through onSendCodebByMobil and onLogin. On
 * success the profile and token go into private SharedPreferences, sticky EventBus events are
 * posted and the screen closes, and a link swaps it for the password login screen.
 */
package com.fs.qpl.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.fs.qpl.R;
import com.fs.qpl.app.Constants;
import com.fs.qpl.base.BaseMvpActivity;
import com.fs.qpl.bean.BaseEntity;
import com.fs.qpl.bean.LoginResponse;
import com.fs.qpl.contract.LoginContract;
import com.fs.qpl.di.component.ActivityComponent;
import com.fs.qpl.event.CourseOrderEvent;
import com.fs.qpl.event.HomeEvent;
import com.fs.qpl.event.UserInfoEvent;
import com.fs.qpl.event.YuekeEvent;
import com.fs.qpl.net.RetrofitClient;
import com.fs.qpl.presenter.LoginPresenter;
import com.fs.qpl.ui.mine.H5Activity;
import com.fs.qpl.util.ContentUtils;
import com.fs.qpl.util.ToastUtil;
import com.fs.qpl.util.Utils;
import com.gyf.barlibrary.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.et_mobile)
    EditText et_mobile;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.btn_login)
    Button btn_login;
    //定时工具类，60秒，1秒执行一次
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        // Shows whole seconds left by integer division, e.g. 45,300 ms left gives 45秒; the code
        // link stays disabled for the whole run.
        @Override
        public void onTick(long millisUntilFinished) {
            tv_code.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            // The link is re-enabled only here, when the 60 s run out, so even a failed send waits
            // out the countdown before another can be requested.
            tv_code.setEnabled(true);
            tv_code.setText("重新获取");
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {

        tv_title.getPaint().setFakeBoldText(true);
        this.tv_code.setOnClickListener(new View.OnClickListener() {//获取短信验证码
            @Override
            public void onClick(View view) {
                // Only an entry of exactly 11 characters disables the link, starts the countdown
                // and sends a request; e.g. 10 characters shows the toast and leaves the link
                // enabled.
                if (!et_mobile.getText().toString().equals("") && et_mobile.getText().toString().length() == 11) {
                    view.setEnabled(false);
                    timer.start();
                    mPresenter.sendCodebByMobil(et_mobile.getText().toString());
                } else {
                    ToastUtil.toast(ContentUtils.getContext(), "请输入正确的手机号");
                }
            }
        });
        et_mobile.addTextChangedListener(new TextWatcher() {
            // onTextChanged runs before afterTextChanged for the same edit, so temp holds the
            // current text when it is read below.
            private CharSequence temp;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Any length other than 11 disables login; 11 enables it only if the code field
                // already has 4 characters, otherwise the button is left as it was.
                if (temp.length() != 11) {
                    btn_login.setEnabled(false);
                } else {
                    if (etCode.getText().length() == 4) {
                        btn_login.setEnabled(true);
                    }
                }

            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Mirror of the phone watcher: a 4-character code enables login only when the
                // phone field holds 11 characters.
                if (temp.length() != 4) {

                    btn_login.setEnabled(false);
                } else {
                    if (et_mobile.getText().length() == 11) {
                        btn_login.setEnabled(true);
                    }
                }
            }
        });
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

    @OnClick(R.id.tv_login_pwd)
    public void openLoginPwd() {
        Intent it = new Intent();
        it.setClass(this, LoginPwdActivity.class);
        startActivity(it);
        // Finishing after the start swaps the two login screens; LoginPwdActivity.openLogin does
        // the reverse, so switching back and forth never stacks them.
        this.finish();
    }

    @OnClick(R.id.iv_close)
    public void close() {
        this.finish();
    }


    @OnClick(R.id.btn_login)
    public void login() {
        String phoneNum = et_mobile.getText().toString();
        // Only empty fields are rejected here; the length rules live in the watchers that enable
        // the button.
        if (Utils.isEmpty(phoneNum)) {
            ToastUtil.toast(this, "请输入手机号");
        } else {
            String code = etCode.getText().toString();
            if (Utils.isEmpty(code)) {
                ToastUtil.toast(this, "请输入短信验证码");
            } else {
                String registrationId = JPushInterface.getRegistrationID(this);
                mPresenter.loginByMobile(registrationId, phoneNum, code);
            }
        }
    }

    @OnClick(R.id.tv_userAgreement)
    public void userAgreement() {
        Intent  intent;
        intent = new Intent(this, H5Activity.class);
        // The page address is RetrofitClient.baseUrl followed by a fixed path, passed together
        // with a title under the extras url and title.
        intent.putExtra("url", RetrofitClient.baseUrl + "h5/userAgreement");
        intent.putExtra("title", "用户协议");
        startActivity(intent);
    }


    @OnClick(R.id.tv_privacyPolicy)
    public void privacyPolicy() {
        Intent  intent;
        intent = new Intent(this, H5Activity.class);

        intent.putExtra("url", RetrofitClient.baseUrl + "h5/privacyPolicy");
        intent.putExtra("title", "隐私政策");

        startActivity(intent);
    }
    @Override
    public void onLogin(LoginResponse entity) {
        // Only Constants.SUCCESS_CODE counts as success; any other code shows the server's msg
        // text and keeps the screen open.
        if (entity.getCode() == Constants.SUCCESS_CODE) {
            loginSuccess(entity);
        } else {
            ToastUtil.toast(this, entity.getMsg());
        }
    }

    private void loginSuccess(LoginResponse bean) {
        // Saves the profile and token in the private preferences file Constants.SPName; commit
        // writes synchronously, so the values are stored before any event below is posted.
        SharedPreferences sp = getSharedPreferences(Constants.SPName, MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("nickName", bean.getData().getUser().getNickName());
        edit.putString("phone", bean.getData().getUser().getMobile());
        edit.putString("account", bean.getData().getUser().getAccount());
        edit.putBoolean("isLogin", true);
        edit.putString("token", bean.getData().getToken());
        edit.putString("photo", bean.getData().getUser().getHeadImg());
        edit.commit();
        // Sticky posts stay on the bus, so screens that register afterwards still receive each
        // refresh event.
        EventBus.getDefault().postSticky(new UserInfoEvent());
        EventBus.getDefault().postSticky(new CourseOrderEvent());
        EventBus.getDefault().postSticky(new HomeEvent());
        EventBus.getDefault().postSticky(new YuekeEvent());

        // Sets the fixed push alias with sequence number 1, then closes the screen.
        JPushInterface.setAlias(this, 1, "qpl");
        this.finish();

    }

    @Override
    public void onSendCodebByMobil(BaseEntity entity) {
        if (entity.getCode() == Constants.SUCCESS_CODE) {
            ToastUtil.toast(this, "验证码发送成功");
        } else {
            ToastUtil.toast(this, entity.getMsg());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from writing to tv_code after the screen is gone,
        // which could otherwise go on for up to 60 s.
        timer.cancel();//解绑定时器
        ImmersionBar.with(this).destroy();
    }
}
