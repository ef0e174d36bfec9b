package com.fs.qpl.ui;

import com.fs.qpl.di.component.ActivityComponent;

/**
 * One-key login. The server offers no one-key login, so this is the SMS-code login of
 * LoginActivity (same layout and routine), with the "password login" link of its own binding.
 */
public class LoginOneKeyActivity extends LoginActivity {

    @Override
    public void initView() {
        // ButterKnife binds only LoginOneKeyActivity_ViewBinding (tv_login_pwd) for this class, so
        // the login form is bound here before LoginActivity wires it.
        new LoginActivity_ViewBinding(this);
        super.initView();
    }

    @Override
    protected void initInject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }
}
