/*
 * Lets the user set a new password. It reads a verification code from the launching intent,
 * enables submit only while the typed password is 8 to 20 characters long, and lets the eye icon
 * switch the field between hidden and visible text. Submitting shows a wait dialog and asks the
 * presenter to set the password with the code and the stored token. onSetPwd or onError then
 * dismisses the dialog, and only a success code closes the screen.
 */
package com.fs.qpl.ui.mine;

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
import com.fs.qpl.app.Constants;
import com.fs.qpl.base.BaseMvpActivity;
import com.fs.qpl.bean.BaseEntity;
import com.fs.qpl.contract.ChangePwdContract;
import com.fs.qpl.di.component.ActivityComponent;
import com.fs.qpl.presenter.ChangePwdPresenter;
import com.fs.qpl.util.CommonUtil;
import com.fs.qpl.util.ToastUtil;
import com.fs.qpl.util.Utils;
import com.kongzue.dialog.v2.WaitDialog;

public class BindPwdActivity extends BaseMvpActivity<ChangePwdPresenter> implements ChangePwdContract.View {

    @BindView(R.id.et_password)
    EditText et_password;

    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.iv_pwd)
    ImageView iv_pwd;


    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_pwd;
    }

    /**
     * Kept so the anonymous listeners and openOk can pass the activity to Glide and
     * CommonUtil.getToken.
     */
    Context ctx;

    @Override
    public void initView() {
        ctx = this;

        tv_title.setText("设置新密码");
        //获取值
        Intent intent = getIntent();
        // The caller must put these extras in the intent; a missing extra leaves the field null,
        // and code is sent unchanged to setPwd.
        mobile = intent.getStringExtra("mobile");
        code = intent.getStringExtra("code");

        et_password.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Remembers the latest text so afterTextChanged can measure it.
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both bounds are inclusive: 7 characters disable submit, 8 and 20 enable it, and
                // 21 disables it again. Nothing here sets the button state before the first edit.
                if (temp.length() >= 8 && temp.length() <= 20) {
                    btn_submit.setEnabled(true);
                } else {
                    btn_submit.setEnabled(false);
                }
            }
        });

        iv_pwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pwdFlag false means the text is hidden. This branch switches to visible-password
                // input and the open-eye icon, and the else branch reverses both.
                if (!pwdFlag) {
                    // setInputType replaces the whole type, so TYPE_CLASS_TEXT has to be combined
                    // with the variation each time.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This call wires the @BindView fields and the openOk click through
        // BindPwdActivity_ViewBinding, after super.onCreate.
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
        // Closes the dialog opened in openOk, since the request ended in an error and onSetPwd
        // will not close it.
        WaitDialog.dismiss();
        ToastUtil.toast(this, "网络异常，请稍后再试");
    }


    String mobile;
    /**
     * Verification code taken from the intent in initView and sent by openOk to setPwd.
     */
    String code;

    // true 显示密码
    Boolean pwdFlag = false;


    @Override
    public void onSetPwd(BaseEntity entity) {
        // The server message is shown whatever the outcome. Only Constants.SUCCESS_CODE finishes
        // the activity, so on failure the user stays on the screen and can retry.
        ToastUtil.toast(this, entity.getMsg());
        WaitDialog.dismiss();

        if (entity.getCode() == Constants.SUCCESS_CODE) {
            finish();
        }
    }

    @Override
    public void onForgetPwd(BaseEntity entity) {

    }

    @Override
    public void onSendCodebByMobil(BaseEntity entity) {

    }


    @OnClick(R.id.btn_submit)
    public void openOk() {
        String password = et_password.getText().toString();

        // Only emptiness is checked here; the 8 to 20 length rule is applied through the button's
        // enabled state.
        if (Utils.isEmpty(password)) {
            ToastUtil.toast(BindPwdActivity.this, "请输入密码");
        } else {
            // The dialog stays up until onSetPwd or onError dismisses it.
            WaitDialog.show(BindPwdActivity.this, "正在处理...");

            // The result comes back through onSetPwd or onError, and each of them dismisses the
            // dialog.
            mPresenter.setPwd(code, password, CommonUtil.getToken(ctx));
        }
    }

}
