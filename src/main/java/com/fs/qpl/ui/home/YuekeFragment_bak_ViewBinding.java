/*
 * Wires YuekeFragment_bak's ll_search and ll_teachers views to its search and teachers methods
 * through debouncing click listeners, and clears them again on unbind. No view fields are
 * assigned; the two views are kept here only so unbind can remove their listeners.
 */
package com.fs.qpl.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fs.qpl.R;

public class YuekeFragment_bak_ViewBinding implements Unbinder {
  private YuekeFragment_bak target;

  private View llSearchView;

  private View llTeachersView;

  @UiThread
  public YuekeFragment_bak_ViewBinding(final YuekeFragment_bak target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'search'");
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_teachers, "method 'teachers'");
    llTeachersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.teachers();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YuekeFragment_bak target = this.target;
    // Clearing target before the listeners makes a second unbind throw instead of repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    llSearchView.setOnClickListener(null);
    llSearchView = null;
    llTeachersView.setOnClickListener(null);
    llTeachersView = null;
  }
}
