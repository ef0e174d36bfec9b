package com.fs.qpl.ui.shangke;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fs.qpl.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds 3 view fields and 1 click target of ShangkeListFragment, as its @BindView and @OnClick
 * annotations name them; unbind() undoes it and may be called once only.
 */
public class ShangkeListFragment_ViewBinding implements Unbinder {
  private ShangkeListFragment target;

  private View btLoadView;

  @UiThread
  public ShangkeListFragment_ViewBinding(final ShangkeListFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given type; the quoted
    // text names the field or method in that error.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_load, "method 'load'");
    btLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.load();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShangkeListFragment target = this.target;
    // Clearing target first makes a second unbind() throw instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.rl_empty = null;
    target.refreshLayout = null;

    // Each listener captures target, so it is removed before the view reference is dropped.
    btLoadView.setOnClickListener(null);
    btLoadView = null;
  }
}
