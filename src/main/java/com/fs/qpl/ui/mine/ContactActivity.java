/*
 * Feedback screen: the user types a message and a phone number, a live counter shows the message
 * length, and submit sends both with the login token through the presenter. The presenter answers
 * through feedback or onError, and each of these dismisses the wait dialog that submit shows. On a
 * success code the screen closes, and the server's message is toasted either way.
 */
package com.fs.qpl.ui.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fs.qpl.R;
import com.fs.qpl.app.Constants;
import com.fs.qpl.base.BaseMvpActivity;
import com.fs.qpl.bean.BaseEntity;
import com.fs.qpl.bean.MemberResponse;
import com.fs.qpl.contract.MineContract;
import com.fs.qpl.di.component.ActivityComponent;
import com.fs.qpl.presenter.MinePresenter;
import com.fs.qpl.util.CommonUtil;
import com.fs.qpl.util.ToastUtil;
import com.fs.qpl.util.Utils;
import com.kongzue.dialog.v2.WaitDialog;

public class ContactActivity extends BaseMvpActivity<MinePresenter> implements MineContract.View {

    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.et_mobile)
    EditText et_mobile;
    @BindView(R.id.tv_count)
    TextView tv_count;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact;
    }

    @Override
    public void initView() {

        tv_title.setText("意见反馈");
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Shows the current length out of 200, e.g. 37 characters reads 37/200; this
                // counter does not itself cut the text.
                tv_count.setText(et_content.getText().toString().length() + "/200");
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the fields and routes btn_back and tv_submit clicks to goback and submit.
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
        // Dismisses the dialog from submit, so a network failure does not leave it showing.
        WaitDialog.dismiss();
        ToastUtil.toast(this, "网络异常，请稍后再试");
    }


    @OnClick(R.id.btn_back)
    public void goback() {
        finish();
    }

    @OnClick(R.id.tv_submit)
    public void submit() {
        String content = et_content.getText().toString();
        String mobile = et_mobile.getText().toString();

        // Content is checked before the phone, so with both empty only the content toast appears.
        if (Utils.isEmpty(content)) {
            ToastUtil.toast(this, "内容不能为空");
        } else if(Utils.isEmpty(mobile)){
            ToastUtil.toast(this, "手机号不能为空");
        }else {
            // The wait dialog stays up until the feedback() or onError callback dismisses it.
            WaitDialog.show(this, "处理中...");
            mPresenter.feedback(mobile, content, CommonUtil.getToken(this));
        }
    }

    @Override
    public void onGetUserInfo(MemberResponse memberResponse) {

    }

    @Override
    public void feedback(BaseEntity baseEntity) {
        WaitDialog.dismiss();
        // Only a success code closes the screen; on failure the user keeps the typed text to
        // retry.
        if (baseEntity.getCode() == Constants.SUCCESS_CODE) {
            finish();
        }
        // Runs after finish too, so the success message still appears as the screen closes.
        ToastUtil.toast(this, baseEntity.getMsg());
    }
}
