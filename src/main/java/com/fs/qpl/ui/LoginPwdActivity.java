/*
 * Runs the password login screen. The user enters an 11-character phone number and an 8 to 20
 * character password, and two text watchers enable the submit button only while both hold.
 * Submitting shows a wait dialog and calls LoginPresenter.loginByPwd with the JPush registration
 * ID; the reply comes back through onLogin or onError. On success the profile and token are saved
 * and the same sticky refresh events as after SMS login are posted before the screen closes. An
 * eye icon toggles the password between hidden and plain text, and links open the
 * forgotten-password screen or swap back to SMS login.
 */
package com.fs.qpl.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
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
import com.fs.qpl.util.ToastUtil;
import com.fs.qpl.util.Utils;
import com.kongzue.dialog.v2.WaitDialog;

import org.greenrobot.eventbus.EventBus;

public class LoginPwdActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.et_mobile)
    EditText et_mobile;
    @BindView(R.id.iv_pwd)
    ImageView iv_pwd;
    /**
     * Holds the activity for Glide inside the eye-icon listener, where this would refer to the
     * listener.
     */
    Context ctx;
    /**
     * False while the password is hidden, so the first tap on the eye icon shows it.
     */
    Boolean pwdFlag = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_pwd;
    }

    @Override
    public void initView() {
        ctx = this;
        et_password.addTextChangedListener(new TextWatcher() {
            // Set in onTextChanged, which runs before afterTextChanged for each edit, so it holds
            // the current text when read.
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
                // E.g. 7 or 21 characters disable submit; 8 enables it only when the phone field
                // already has 11 characters.
                if (temp.length() < 8 || temp.length() > 20) {
                    btn_submit.setEnabled(false);
                } else {
                    if (et_mobile.getText().length() == 11) {
                        btn_submit.setEnabled(true);
                    }
                }
            }
        });
        et_mobile.addTextChangedListener(new TextWatcher() {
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
                if (temp.length() != 11) {
                    btn_submit.setEnabled(false);
                } else {
                    // From the phone field, the same 8 to 20 characters as from the password field.
                    if (et_password.getText().length() >= 8 && et_password.getText().length() <= 20) {
                        btn_submit.setEnabled(true);
                    }
                }
            }
        });
        tv_title.getPaint().setFakeBoldText(true);
        iv_pwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!pwdFlag) {
                    // The visible-password variation shows the characters as typed, and the
                    // open-eye image marks that state.
                    et_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    Glide.with(ctx).load(R.mipmap.password_eye_open16).into(iv_pwd);
                    pwdFlag = true;
                } else {
                    pwdFlag = false;
                    // Back to the masked variation with the closed-eye image.
                    et_password.setInputType(InputType.TYPE_CLASS_TEXT |
                            InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    Glide.with(ctx).load(R.mipmap.password_eye_close16).into(iv_pwd);

                }
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches each @BindView field and @OnClick handler by id from this activity's window.
        ButterKnife.bind(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    protected void initInject(ActivityComponent activityComponent) {
        // Lets the activity component fill mPresenter, which submit uses.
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
        WaitDialog.dismiss();
        // Every failure gets the same fixed message, whatever the Throwable.
        ToastUtil.toast(this, "网络异常，请稍后再试");
    }

    @OnClick(R.id.tv_login_forget)
    public void openForget() {
        // This screen stays open under the forgotten-password screen, so Back returns to it.
        startActivity(new Intent(this, ForgetPwdActivity.class));
    }

    @OnClick(R.id.tv_login)
    public void openLogin() {
        Intent it = new Intent();
        it.setClass(this, LoginActivity.class);
        startActivity(it);
        // Finishing swaps the screens rather than stacking them; LoginActivity.openLoginPwd does
        // the reverse.
        this.finish();
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        String account = et_mobile.getText().toString();
        // Only empty fields are rejected here; the length rules live in the watchers that enable
        // the button.
        if (Utils.isEmpty(account)) {
            ToastUtil.toast(this, "请输入手机号");
        } else {
            String password = et_password.getText().toString();
            if (Utils.isEmpty(password)) {
                ToastUtil.toast(this, "请输入密码");
            } else {
                // The wait dialog is dismissed in onLogin, for both success and a non-200 reply,
                // or in onError when the request fails.
                WaitDialog.show(this, "正在处理...");
                String registrationId = JPushInterface.getRegistrationID(this);
                mPresenter.loginByPwd(registrationId, account, password);
            }
        }
    }

    @Override
    public void onLogin(LoginResponse entity) {
        // Only Constants.SUCCESS_CODE is success; other codes show the server's msg and keep the
        // screen open.
        if (entity.getCode() == Constants.SUCCESS_CODE) {
            loginSuccess(entity);
        } else {
            ToastUtil.toast(this, entity.getMsg());
        }
        // Runs even after loginSuccess has called finish(); finish only schedules the teardown, so
        // the dialog is still dismissed.
        WaitDialog.dismiss();

    }

    /**
     * This screen never requests an SMS code, so this contract callback has nothing to do.
     */
    @Override
    public void onSendCodebByMobil(BaseEntity entity) {

    }

    @OnClick(R.id.iv_close)
    public void close() {
        this.finish();
    }

    private void loginSuccess(LoginResponse bean) {
        // Same keys as LoginActivity's loginSuccess: nickName, phone, account, isLogin, token and
        // photo, committed synchronously so they are stored before any event goes out.
        SharedPreferences sp = getSharedPreferences(Constants.SPName, MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("nickName", bean.getData().getUser().getNickName());
        edit.putString("phone", bean.getData().getUser().getMobile());
        edit.putString("account",bean.getData().getUser().getAccount());
        edit.putBoolean("isLogin", true);
        edit.putString("token", bean.getData().getToken());
        edit.putString("photo", bean.getData().getUser().getHeadImg());
        edit.commit();
        // Sticky posts stay on the bus, so screens that register later still receive each refresh.
        EventBus.getDefault().postSticky(new UserInfoEvent());
        EventBus.getDefault().postSticky(new CourseOrderEvent());
        EventBus.getDefault().postSticky(new HomeEvent());
        EventBus.getDefault().postSticky(new YuekeEvent());
        // Sets the fixed push alias with sequence number 1, then closes the screen.
        JPushInterface.setAlias(this, 1, "qpl");
        this.finish();

    }

    @OnClick(R.id.tv_userAgreement)
    public void userAgreement() {
        Intent  intent;
        intent = new Intent(this, H5Activity.class);
        // The page address is RetrofitClient.baseUrl plus a fixed path, passed with a title under
        // the extras url and title.
        intent.putExtra("url", RetrofitClient.baseUrl + "h5/userAgreement");
        intent.putExtra("title", "用户协议");
        startActivity(intent);
    }


    @OnClick(R.id.tv_privacyPolicy)
    public void privacyPolicy() {
        Intent  intent;
        intent = new Intent(this, H5Activity.class);
        // Same as userAgreement but with the privacy-policy path and title.
        intent.putExtra("url", RetrofitClient.baseUrl + "h5/privacyPolicy");
        intent.putExtra("title", "隐私政策");
        startActivity(intent);
    }
}
