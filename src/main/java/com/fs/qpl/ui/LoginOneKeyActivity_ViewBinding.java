/*
 * Wires the tv_login_pwd view of a LoginOneKeyActivity to its openLoginPwd method and detaches
 * that listener again in unbind.
 */
package com.fs.qpl.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fs.qpl.R;

public class LoginOneKeyActivity_ViewBinding implements Unbinder {
  private LoginOneKeyActivity target;

  private View view2131755275;

  @UiThread
  public LoginOneKeyActivity_ViewBinding(LoginOneKeyActivity target) {
    // Uses the window's decor view as the root for finding views by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginOneKeyActivity_ViewBinding(final LoginOneKeyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the quoted text names the method in that error.
    view = Utils.findRequiredView(source, R.id.tv_login_pwd, "method 'openLoginPwd'");
    view2131755275 = view;
    // The debouncing listener ignores further taps until the first has been handled, so a double
    // tap calls openLoginPwd once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openLoginPwd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginOneKeyActivity target = this.target;
    // A second unbind throws; clearing the listener stops the view keeping the activity reachable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131755275.setOnClickListener(null);
    view2131755275 = null;
  }
}
