/*
 * Finds BindPwdActivity's password field, submit button and eye icon, routes submit clicks to
 * openOk, and clears all of it on unbind. The one-argument constructor binds against the window's
 * decor view, so the content view must already be set when it runs.
 */
package com.fs.qpl.ui.mine;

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

public class BindPwdActivity_ViewBinding implements Unbinder {
  private BindPwdActivity target;

  private View btnSubmitView;

  @UiThread
  public BindPwdActivity_ViewBinding(BindPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPwdActivity_ViewBinding(final BindPwdActivity target, View source) {
    this.target = target;

    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    View view;
    // btn_submit is both a field and a click target. The view is found once, cast for the field
    // and kept in btnSubmitView so unbind can remove its listener; the quoted text names both uses
    // for the error message.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'openOk'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openOk();
      }
    });
    target.iv_pwd = Utils.findRequiredViewAsType(source, R.id.iv_pwd, "field 'iv_pwd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPwdActivity target = this.target;
    // A second unbind throws here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_password = null;
    target.btn_submit = null;
    target.iv_pwd = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
