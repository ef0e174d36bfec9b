/*
 * Runs the second password-recovery step. The mobile number and code arrive as intent extras, and
 * the user types a new password of 8 to 20 characters with an eye icon that shows or hides it.
 * Pressing OK shows a wait dialog and calls the presenter's forgetPwd; onForgetPwd then shows the
 * server message, closes the dialog and finishes the screen whatever the result code, while
 * onError closes the dialog and shows a network error.
 */
package com.fs.qpl.ui;

import android.content.Context;
import android.content.Intent;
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

import com.bumptech.glide.Glide;
import com.fs.qpl.R;
import com.fs.qpl.base.BaseMvpActivity;
import com.fs.qpl.bean.BaseEntity;
import com.fs.qpl.contract.ChangePwdContract;
import com.fs.qpl.di.component.ActivityComponent;
import com.fs.qpl.net.RetrofitClient;
import com.fs.qpl.presenter.ChangePwdPresenter;
import com.fs.qpl.ui.mine.H5Activity;
import com.fs.qpl.util.ToastUtil;
import com.fs.qpl.util.Utils;
import com.gyf.barlibrary.ImmersionBar;
import com.kongzue.dialog.v2.WaitDialog;

public class ForgetPwdSetActivity extends BaseMvpActivity<ChangePwdPresenter> implements ChangePwdContract.View {
    @BindView(R.id.btn_ok)
    Button btn_ok;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.iv_pwd)
    ImageView iv_pwd;
    /**
     * Holds the activity so Glide can be given a Context inside the anonymous click listener,
     * where this refers to the listener.
     */
    Context ctx;
    /**
     * False means the password is masked; each icon tap flips it.
     */
    Boolean pwdFlag = false;
    String mobile;
    String code;

    public int getLayoutId() {
        return R.layout.activity_forget_pwd_set;
    }

    public void initView() {
        ctx = this;
        tv_title.setText("设置新密码");
        ImmersionBar.with(this)
                .keyboardEnable(false).statusBarDarkFont(false).init();
        // Both are null unless the activity was started with the "mobile" and "code" extras that
        // ForgetPwdActivity.next puts on the intent.
        mobile = getIntent().getStringExtra("mobile");
        code = getIntent().getStringExtra("code");

        et_password.addTextChangedListener(new TextWatcher() {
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
                // Bounds are inclusive: 7 characters keep OK disabled, 8 or 20 enable it, and 21
                // disables it again.
                if (temp.length() >= 8 && temp.length() <= 20) {
                    btn_ok.setEnabled(true);
                } else {
                    btn_ok.setEnabled(false);
                }
            }
        });

        iv_pwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!pwdFlag) {
                    // VISIBLE_PASSWORD shows the typed characters, and the open-eye icon is loaded
                    // to match.
                    et_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    Glide.with(ctx).load(R.mipmap.password_eye_open16).into(iv_pwd);
                    pwdFlag = true;
                } else {
                    pwdFlag = false;
                    et_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    Glide.with(ctx).load(R.mipmap.password_eye_close16).into(iv_pwd);
                }
            }
        });
    }


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    protected void initInject(ActivityComponent activityComponent) {
        activityComponent.inject(ForgetPwdSetActivity.this);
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
        WaitDialog.dismiss();
        ToastUtil.toast(this, "网络异常，请稍后再试");
    }

    @OnClick(R.id.btn_ok)
    public void openOk() {
        String password = et_password.getText().toString();
        // Only emptiness is checked here; the 8 to 20 character bound is enforced only by the
        // watcher that enables btn_ok.
        if (Utils.isEmpty(password)) {
            ToastUtil.toast(this, "请输入密码");
            return;
        }
        // The dialog is dismissed in onForgetPwd, or in onError when the request fails.
        WaitDialog.show(this, "正在处理...");
        mPresenter.forgetPwd(mobile,code,password);
    }

    @Override
    public void onSetPwd(BaseEntity baseEntity) {

    }

    @Override
    public void onForgetPwd(BaseEntity baseEntity) {
        // The screen closes after any server reply, showing the server's message whether the reset
        // succeeded or not.
        ToastUtil.toast(this, baseEntity.getMsg());
        WaitDialog.dismiss();
        finish();
    }

    @Override
    public void onSendCodebByMobil(BaseEntity baseEntity) {

    }

    @OnClick(R.id.tv_userAgreement)
    public void userAgreement() {
        Intent intent = new Intent(this, H5Activity.class);
        intent.putExtra("url", RetrofitClient.baseUrl + "h5/userAgreement");
        intent.putExtra("title", "用户协议");
        startActivity(intent);
    }

    @OnClick(R.id.tv_privacyPolicy)
    public void privacyPolicy() {
        Intent intent = new Intent(this, H5Activity.class);
        intent.putExtra("url", RetrofitClient.baseUrl + "h5/privacyPolicy");
        intent.putExtra("title", "隐私政策");
        startActivity(intent);
    }
}
