/*
 * Edits the user's nickname. It pre-fills the field from the member JSON stored in shared
 * preferences and sends only the new nickname to the presenter's setUserInfo. On success it posts
 * sticky events so other screens can refresh, then closes. UserChangeEvent goes out one second
 * later through a Handler, after this activity has already finished. On failure it shows the
 * server message and keeps the screen open; onError does nothing.
 */
package com.fs.qpl.ui.mine;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fs.qpl.R;
import com.fs.qpl.app.Constants;
import com.fs.qpl.base.BaseMvpActivity;
import com.fs.qpl.bean.BaseEntity;
import com.fs.qpl.bean.InstrumentResponse;
import com.fs.qpl.bean.MemberEntity;
import com.fs.qpl.bean.UploadResponseEntity;
import com.fs.qpl.contract.UserInfoContract;
import com.fs.qpl.di.component.ActivityComponent;
import com.fs.qpl.event.UserChangeEvent;
import com.fs.qpl.event.UserInfoEvent;
import com.fs.qpl.presenter.UserInfoPresenter;
import com.fs.qpl.util.CommonUtil;
import com.fs.qpl.util.ToastUtil;
import com.fs.qpl.util.Utils;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

public class ChangeNickNameActivity extends BaseMvpActivity<UserInfoPresenter> implements UserInfoContract.View {


    @BindView(R.id.et_nick_name)
    EditText et_nick_name;


    @Override
    public int getLayoutId() {
        return R.layout.activity_change_nickname;
    }

    @Override
    public void initView() {

        tv_title.setText("修改用户昵称");
        init();

    }

    /**
     * Reads the key member from the SPName preferences file and parses it with Gson; the null
     * check leaves the field blank when parsing yields no member.
     */
    private void init() {
        //获取本地member信息
        SharedPreferences sp = getSharedPreferences(Constants.SPName, MODE_PRIVATE);
        Gson gson = new Gson();
        String stringResult = sp.getString("member", "");
        MemberEntity memberEntity = gson.fromJson(stringResult, MemberEntity.class);
        if (memberEntity != null) {
            et_nick_name.setText(memberEntity.getNickName());

        }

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
    public void onError(Throwable throwable) {

    }

    @OnClick(R.id.iv_go_back)
    public void goback() {

        finish();
    }

    @OnClick(R.id.tv_submit)
    public void submit() {


        // Rejects an empty nickname with a prompt and sends no request.
        if (Utils.isEmpty(et_nick_name.getText().toString())) {
            ToastUtil.toast(ChangeNickNameActivity.this, "请输入昵称");
        } else {
            // Only the second argument carries a value; the presenter gets null for the other five
            // and the token last.
            mPresenter.setUserInfo(null, et_nick_name.getText().toString(), null, null, null, null, CommonUtil.getToken(ChangeNickNameActivity.this));
        }

    }

    @Override
    public void setUserInfo(BaseEntity baseEntity) {
        if (baseEntity.getCode() == Constants.SUCCESS_CODE) {
            // The post is sticky, so subscribers that register later still receive it.
            EventBus.getDefault().postSticky(new UserInfoEvent());
            // new Handler() uses the calling thread's looper, so this callback must run on a
            // looper thread such as the main thread; nothing removes the delayed post, so it fires
            // even though finish() has already run.
            Handler handler = new Handler();
            //通知我的信息
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    EventBus.getDefault().postSticky(new UserChangeEvent());

                }
            }, 1000);

            // finish() only schedules the close, so the toast that follows can still use this
            // activity as its context.
            finish();
            ToastUtil.toast(ChangeNickNameActivity.this, "修改成功");
        } else {
            // A failure keeps the screen open with the server's message, so the user can edit and
            // resubmit.
            ToastUtil.toast(ChangeNickNameActivity.this, baseEntity.getMsg());

        }

    }

    @Override
    public void uploadFile(UploadResponseEntity baseEntity) {

    }

    @Override
    public void onGetInstrument(InstrumentResponse response) {

    }
}
