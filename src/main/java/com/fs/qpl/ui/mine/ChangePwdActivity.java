/*
 * Verifies the user's phone by SMS code before a new password is set. initView reads the stored
 * phone from shared preferences, masks it for display, and wires the code view to start a
 * 60-second countdown and ask the presenter to send a code. The result comes back through
 * onSendCodebByMobil. Typing exactly four characters enables submit, and next passes the phone and
 * entered code on to BindPwdActivity and closes this screen. The timer shares tv_code with the
 * click handler and is cancelled in onDestroy.
 */
package com.fs.qpl.ui.mine;

import android.content.Context;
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

import com.fs.qpl.R;
import com.fs.qpl.app.Constants;
import com.fs.qpl.base.BaseMvpActivity;
import com.fs.qpl.bean.BaseEntity;
import com.fs.qpl.contract.ChangePwdContract;
import com.fs.qpl.di.component.ActivityComponent;
import com.fs.qpl.presenter.ChangePwdPresenter;
import com.fs.qpl.util.ToastUtil;
import com.fs.qpl.util.Utils;
import com.gyf.barlibrary.ImmersionBar;

public class ChangePwdActivity extends BaseMvpActivity<ChangePwdPresenter> implements ChangePwdContract.View {

    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.tv_mobile)
    TextView tv_mobile;
    String mobile;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    /**
     * Runs 60000 ms and ticks every 1000 ms; integer division truncates, so 42500 ms left shows
     * 42. onFinish re-enables the code view for another request.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tv_code.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            tv_code.setEnabled(true);
            tv_code.setText("重新获取");
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    public void initView() {
        tv_title.setText("修改密码");
        SharedPreferences sp = getSharedPreferences(Constants.SPName, Context.MODE_PRIVATE);
        // The empty-string default keeps the length check and substring calls below from seeing
        // null.
        mobile = sp.getString("phone", "");


        // Masks the middle digits, keeping the first 3 characters and everything from index 7 on.
        // For example, 13812345678 becomes 138****5678. A number shorter than 7 characters (or
        // none) is shown as it is.
        tv_mobile.setText("为保证账号安全，需短信验证" + (mobile.length() >= 7 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile));

        tv_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays disabled until the timer's onFinish, so no second request can be sent
                // while the countdown runs.
                v.setEnabled(false);
                timer.start();
                mPresenter.sendCodebByMobil(mobile);
            }
        });

        etCode.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTextChanged runs before afterTextChanged, so temp already holds the current
                // text when it is read.
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Submit is enabled only at exactly four characters; three or five both leave it
                // disabled.
                if (temp.length() == 4) {
                    btn_submit.setEnabled(true);
                } else {
                    btn_submit.setEnabled(false);
                }
            }
        });


    }

    @Override
    public void onSetPwd(BaseEntity baseEntity) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and routes btn_submit clicks to next.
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


    @OnClick(R.id.btn_submit)
    public void next() {
        String code = etCode.getText().toString();

        // The code is not checked against the server here; it is forwarded to BindPwdActivity
        // together with the phone.
        if (Utils.isEmpty(code)) {
            ToastUtil.toast(this, "请输入短信验证码");
        } else {
            Intent intent = new Intent(this, BindPwdActivity.class);
            intent.putExtra("mobile", mobile);
            intent.putExtra("code", code);
            startActivity(intent);
            // Closing this screen means Back from BindPwdActivity does not return here.
            finish();
        }


    }


    @Override
    public void onForgetPwd(BaseEntity baseEntity) {

    }

    @Override
    public void onSendCodebByMobil(BaseEntity baseEntity) {

        // Any non-success code shows the server's own message instead.
        if (baseEntity.getCode() == Constants.SUCCESS_CODE) {
            ToastUtil.toast(this, "验证码发送成功");
        } else {
            ToastUtil.toast(this, baseEntity.getMsg());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from writing to tv_code after the activity is destroyed.
        timer.cancel();
        ImmersionBar.with(this).destroy();
    }
}
