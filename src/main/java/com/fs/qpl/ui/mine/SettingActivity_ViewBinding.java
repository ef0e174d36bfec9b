/*
 * Connects a SettingActivity to its layout. The constructor finds the two text views and the four
 * clickable rows in a source view, assigns the text views to the activity and routes each row's
 * clicks to its matching handler. Unbind clears them again.
 */
package com.fs.qpl.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fs.qpl.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View rlVersionView;
  private View rlPwdView;
  private View rlCleanView;
  private View llLogoutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // With no explicit source, the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is missing or has the wrong type. The quoted string
    // names the field or method in that error, so the layout must contain all six views.
    target.tv_clean = Utils.findRequiredViewAsType(source, R.id.tv_clean, "field 'tv_clean'", TextView.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_version, "method 'openVersion'");
    rlVersionView = view;
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openVersion();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pwd, "method 'openPwd'");
    rlPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clean, "method 'clean'");
    rlCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clean();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_logout, "method 'goLogout'");
    llLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goLogout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Unbinding twice throws, because target is set to null here on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_clean = null;
    target.tv_version = null;

    // Each row's listener is removed before its reference is dropped, so the rows no longer call
    // into the activity.
    rlVersionView.setOnClickListener(null);
    rlVersionView = null;
    rlPwdView.setOnClickListener(null);
    rlPwdView = null;
    rlCleanView.setOnClickListener(null);
    rlCleanView = null;
    llLogoutView.setOnClickListener(null);
    llLogoutView = null;
  }
}
