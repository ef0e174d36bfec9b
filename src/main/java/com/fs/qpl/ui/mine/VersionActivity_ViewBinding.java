/*
 * Connects a VersionActivity to its views and later disconnects it. The constructor looks up the
 * version TextView and three clickable views by id in the given root, and gives each clickable
 * view a debounced listener that calls one method on the target. Those views are kept in fields so
 * that unbind can clear their listeners again. unbind may run only once, because the target field
 * doubles as the "still bound" flag.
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

public class VersionActivity_ViewBinding implements Unbinder {
  private VersionActivity target;

  private View view7f0902f3;

  private View view7f0903ef;

  private View view7f0903f5;

  @UiThread
  public VersionActivity_ViewBinding(VersionActivity target) {
    // With no explicit root, the window's decor view is used, so every id is looked up in the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VersionActivity_ViewBinding(final VersionActivity target, View source) {
    this.target = target;

    View view;
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_version, "method 'openRTC'");
    view7f0902f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openRTC();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_userAgreement, "method 'userAgreement'");
    view7f0903ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userAgreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacyPolicy, "method 'privacyPolicy'");
    view7f0903f5 = view;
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
    VersionActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_version = null;

    view7f0902f3.setOnClickListener(null);
    view7f0902f3 = null;
    view7f0903ef.setOnClickListener(null);
    view7f0903ef = null;
    view7f0903f5.setOnClickListener(null);
    view7f0903f5 = null;
  }
}
