/*
 * Finds the ViewPager under a root view and stores it in the activity's viewPager field; unbind
 * clears the field again and may be called once only.
 */
package com.fs.qpl.ui.shangke;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fs.qpl.R;

public class ShangkeYuepuPhotoActivity_ViewBinding implements Unbinder {
  private ShangkeYuepuPhotoActivity target;

  @UiThread
  public ShangkeYuepuPhotoActivity_ViewBinding(ShangkeYuepuPhotoActivity target) {
    // The decor view is the root, so the id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShangkeYuepuPhotoActivity_ViewBinding(ShangkeYuepuPhotoActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a ViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShangkeYuepuPhotoActivity target = this.target;
    // Because target is cleared first, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
