/*
 * Connects TiyanActivity's annotated fields to views found under a source view and wires the
 * submit button to yueke. The constructor looks up each required view by id and assigns it to its
 * field. unbind reverses this, nulling the fields and removing the click listener, and may run
 * only once for each binding.
 */
package com.fs.qpl.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fs.qpl.R;

public class TiyanActivity_ViewBinding implements Unbinder {
  private TiyanActivity target;

  private View btnSubmitView;

  @UiThread
  public TiyanActivity_ViewBinding(TiyanActivity target) {
    // With no source given, the lookup runs over the window's decor view, so the content view must
    // already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TiyanActivity_ViewBinding(final TiyanActivity target, View source) {
    this.target = target;

    target.rv_ages = Utils.findRequiredViewAsType(source, R.id.rv_ages, "field 'rv_ages'", RecyclerView.class);
    target.rv_study = Utils.findRequiredViewAsType(source, R.id.rv_study, "field 'rv_study'", RecyclerView.class);
    target.rv_instrument = Utils.findRequiredViewAsType(source, R.id.rv_instrument, "field 'rv_instrument'", RecyclerView.class);
    target.rv_tiyan_date = Utils.findRequiredViewAsType(source, R.id.rv_tiyan_date, "field 'rv_tiyan_date'", RecyclerView.class);
    target.rv_tiyan_time = Utils.findRequiredViewAsType(source, R.id.rv_tiyan_time, "field 'rv_tiyan_time'", RecyclerView.class);
    // The button reference is kept so that unbind can detach its listener;
    // DebouncingOnClickListener drops rapid repeat taps, so yueke is not fired twice in a row.
    View view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'yueke'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yueke();
      }
    });
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TiyanActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_ages = null;
    target.rv_study = null;
    target.rv_instrument = null;
    target.rv_tiyan_date = null;
    target.rv_tiyan_time = null;
    target.btn_submit = null;
    target.tv_desc = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
