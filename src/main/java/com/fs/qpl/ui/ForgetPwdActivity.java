/*
 * Runs the first screen of password recovery, which takes a mobile number and a 4-character SMS
 * code. Tapping the code label checks that the number has 11 characters, locks the label behind a
 * 60-second countdown and asks the presenter to send a code; the presenter answers through
 * onSendCodebByMobil. Two text watchers enable the next button only while the number has 11
 * characters and the code has 4. Pressing next passes both values to ForgetPwdSetActivity and
 * closes this screen. The code itself is not checked here and is only sent to the server later,
 * together with the new password.
 */
package com.fs.qpl.ui;

import android.content.Intent;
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

import com.fs.qpl.R;
import com.fs.qpl.app.Constants;
import com.fs.qpl.base.BaseMvpActivity;
import com.fs.qpl.bean.BaseEntity;
import com.fs.qpl.contract.ChangePwdContract;
import com.fs.qpl.di.component.ActivityComponent;
import com.fs.qpl.net.RetrofitClient;
import com.fs.qpl.presenter.ChangePwdPresenter;
import com.fs.qpl.ui.mine.H5Activity;
import com.fs.qpl.util.ContentUtils;
import com.fs.qpl.util.ToastUtil;
import com.fs.qpl.util.Utils;
import com.gyf.barlibrary.ImmersionBar;

public class ForgetPwdActivity extends BaseMvpActivity<ChangePwdPresenter> implements ChangePwdContract.View {
    @BindView(R.id.et_mobile)
    EditText et_mobile;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.btn_next)
    Button btn_next;

    public int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    public void initView() {
        // tv_title and mPresenter come from the base activity, so they must already be set when
        // initView runs.
        tv_title.setText("修改密码");
        ImmersionBar.with(this)
                .keyboardEnable(false).init();
        tv_title.getPaint().setFakeBoldText(true);
        tv_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only length is checked, so any 11 characters pass; for example, a 10-character
                // entry shows a toast and sends nothing.
                if (et_mobile.getText().toString().equals("") || et_mobile.getText().toString().length() != 11) {
                    ToastUtil.toast(ContentUtils.getContext(), "请输入正确的手机号");
                } else {
                    // The label stays disabled until the timer's onFinish enables it again, so at
                    // most one code request can be made every 60 seconds.
                    view.setEnabled(false);//避免陈复多次点击
                    timer.start();//开启计时器
                    mPresenter.sendCodebByMobil(et_mobile.getText().toString());
                }
            }
        });

        // onTextChanged runs before afterTextChanged for each edit, so temp always holds the
        // current text when afterTextChanged reads it.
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
                if (temp.length() == 11) {

                    // Enabling needs both lengths to be right; typing the 11th digit while the
                    // code has only 3 characters leaves the button unchanged.
                    if (etCode.getText().length() == 4) {
                        btn_next.setEnabled(true);
                    }
                } else {
                    // Any length other than 11 disables the button, even if the code field still
                    // has 4 characters.
                    btn_next.setEnabled(false);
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
                // Mirrors the mobile watcher: a code of exactly 4 characters enables the button
                // only if the number also has 11 characters.
                if (temp.length() == 4) {

                    if (et_mobile.getText().length() == 11) {
                        btn_next.setEnabled(true);
                    }
                } else {
                    btn_next.setEnabled(false);
                }
            }
        });

    }

    /**
     * Counts down for 60000 ms and ticks every 1000 ms; integer division shows whole seconds, so
     * 58990 ms remaining displays as "58秒".
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tv_code.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            // The label becomes tappable again only here, at the end of the countdown.
            tv_code.setEnabled(true);
            tv_code.setText("重新获取");
        }
    };


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    protected void initInject(ActivityComponent activityComponent) {
        activityComponent.inject(ForgetPwdActivity.this);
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
    public void onSetPwd(BaseEntity baseEntity) {

    }

    @Override
    public void onForgetPwd(BaseEntity baseEntity) {

    }

    @Override
    public void onSendCodebByMobil(BaseEntity baseEntity) {

        // On failure the server message is shown, but the label stays locked until the countdown
        // finishes.
        if (baseEntity.getCode() == Constants.SUCCESS_CODE) {
            ToastUtil.toast(this, "验证码发送成功");
        } else {
            ToastUtil.toast(this, baseEntity.getMsg());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops onTick and onFinish from updating views after the activity is
        // destroyed.
        timer.cancel();
        ImmersionBar.with(this).destroy();

    }


    /**
     * The generated binding calls openNext and then next on the same btn_next click, so this empty
     * method has no effect on that click.
     */
    @OnClick(R.id.btn_next)
    public void openNext() {

    }

    @OnClick(R.id.btn_next)
    public void next() {
        String phoneNum = et_mobile.getText().toString();
        // These checks reject empty fields whatever state the button is in; they do not check
        // length.
        if (Utils.isEmpty(phoneNum)) {
            ToastUtil.toast(this, "请输入手机号");
            return;
        }
        String code = etCode.getText().toString();
        if (Utils.isEmpty(code)) {
            ToastUtil.toast(this, "请输入短信验证码");
            return;
        }
        Intent intent = new Intent(this,ForgetPwdSetActivity.class);
        intent.putExtra("mobile",phoneNum);
        intent.putExtra("code",code);
        startActivity(intent);
        // Finishing here means that pressing back on the new-password screen does not return to
        // this one.
        finish();
    }

    @OnClick(R.id.tv_userAgreement)
    public void userAgreement() {
        Intent intent = new Intent(this, H5Activity.class);
        // The page address is the Retrofit base URL followed by the path, and it is passed to
        // H5Activity with a title.
        intent.putExtra("url", RetrofitClient.baseUrl+"h5/userAgreement");
        intent.putExtra("title", "用户协议");
        startActivity(intent);
    }

    @OnClick(R.id.tv_privacyPolicy)
    public void privacyPolicy() {
        Intent intent = new Intent(this, H5Activity.class);
        intent.putExtra("url",  RetrofitClient.baseUrl+"h5/privacyPolicy");
        intent.putExtra("title", "隐私政策");
        startActivity(intent);
    }
}
