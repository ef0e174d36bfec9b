package com.fs.qpl.ui.taocan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fs.qpl.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds 5 view fields and 2 click targets of TaocanFragment, as its @BindView and @OnClick
 * annotations name them; unbind() undoes it and may be called once only.
 */
public class TaocanFragment_ViewBinding implements Unbinder {
  private TaocanFragment target;

  private View btLoadView;

  private View tvGzView;

  @UiThread
  public TaocanFragment_ViewBinding(final TaocanFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given type; the quoted
    // text names the field or method in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_tc_title = Utils.findRequiredViewAsType(source, R.id.tv_tc_title, "field 'tv_tc_title'", TextView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_load, "method 'load'");
    btLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.load();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gz, "method 'taocanGz'");
    tvGzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.taocanGz();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaocanFragment target = this.target;
    // Clearing target first makes a second unbind() throw instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_tc_title = null;
    target.rl_empty = null;
    target.refreshLayout = null;
    target.rv = null;

    // Each listener captures target, so it is removed before the view reference is dropped.
    btLoadView.setOnClickListener(null);
    btLoadView = null;
    tvGzView.setOnClickListener(null);
    tvGzView = null;
  }
}
