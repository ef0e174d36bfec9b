/*
 * ButterKnife binding for ForgetPwdSetActivity. It finds the password field, OK button and eye
 * icon by id in a root view, assigns them to the activity, and wires debounced clicks on OK and on
 * the two policy links. unbind clears the fields and listeners, and a second call throws.
 */
package com.fs.qpl.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fs.qpl.R;

public class ForgetPwdSetActivity_ViewBinding implements Unbinder {
  private ForgetPwdSetActivity target;

  private View btnOkView;

  private View userAgreementView;

  private View privacyPolicyView;

  @UiThread
  public ForgetPwdSetActivity_ViewBinding(ForgetPwdSetActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdSetActivity_ViewBinding(final ForgetPwdSetActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not of the requested type.
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'openOk'");
    target.btn_ok = Utils.castView(view, R.id.btn_ok, "field 'btn_ok'", Button.class);
    btnOkView = view;
    // Debouncing suppresses rapid repeat taps, so one tap on OK cannot start forgetPwd twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openOk();
      }
    });
    target.iv_pwd = Utils.findRequiredViewAsType(source, R.id.iv_pwd, "field 'iv_pwd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_userAgreement, "method 'userAgreement'");
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userAgreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacyPolicy, "method 'privacyPolicy'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privacyPolicy();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdSetActivity target = this.target;
    // target is nulled on the first call, which makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_password = null;
    target.btn_ok = null;
    target.iv_pwd = null;

    // Clearing the listeners breaks the views' references to the activity through the anonymous
    // listener classes.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
  }
}
