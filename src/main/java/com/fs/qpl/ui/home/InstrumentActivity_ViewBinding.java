/*
 * Finds the RecyclerView with id rv_icon under a root view and stores it in InstrumentActivity's
 * rv_icon field, and sets that field back to null on unbind.
 */
package com.fs.qpl.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fs.qpl.R;

public class InstrumentActivity_ViewBinding implements Unbinder {
  private InstrumentActivity target;

  @UiThread
  public InstrumentActivity_ViewBinding(InstrumentActivity target) {
    // With no root given, lookups start from the activity window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstrumentActivity_ViewBinding(InstrumentActivity target, View source) {
    this.target = target;

    // Throws if no view has this id or if the view is not a RecyclerView; the quoted field name is
    // used in that error message.
    target.rv_icon = Utils.findRequiredViewAsType(source, R.id.rv_icon, "field 'rv_icon'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstrumentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before the fields are cleared makes a second unbind hit the
    // IllegalStateException above.
    this.target = null;

    target.rv_icon = null;
  }
}
