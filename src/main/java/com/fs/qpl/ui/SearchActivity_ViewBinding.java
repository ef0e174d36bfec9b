/*
 * Looks up SearchActivity's views under a root view, stores them in the activity's fields, and
 * attaches debounced click listeners that call the activity's close() or clearHistory(). Views
 * that only carry a listener are kept here, so unbind() can detach the listeners again. Construct
 * it on the UI thread after the layout is inflated, and call unbind() at most once.
 */
package com.fs.qpl.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fs.qpl.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds 9 view fields and 3 click targets of SearchActivity, as its @BindView and @OnClick
 * annotations name them; unbind() undoes it and may be called once only.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which makes any later unbind() call fail.
   */
  private SearchActivity target;

  /**
   * The activity has no field for this view; it is kept only so unbind() can remove its listener.
   */
  private View ivCloseView;

  private View tvCancelView;

  private View ivClearView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the decor view as the root, so the activity's content view must already be set or every
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given type; the quoted
    // text names the field or method in that error.
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.rv_history = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rv_history'", RecyclerView.class);
    target.rv_hot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'rv_hot'", RecyclerView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.rl_list = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rl_list'", RelativeLayout.class);
    target.ll_hot = Utils.findRequiredViewAsType(source, R.id.ll_hot, "field 'll_hot'", LinearLayout.class);
    target.ll_history = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'll_history'", LinearLayout.class);
    // Both iv_close and tv_cancel call close(), so the icon and the cancel text leave the search
    // the same way.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
    ivCloseView = view;
    // ButterKnife's debouncing ignores further clicks on any debounced view until its reset is
    // posted to the main thread, so a double tap calls close() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'close'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "method 'clearHistory'");
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearHistory();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is nulled before the views are cleared, so a repeated call hits the check instead
    // of clearing twice.
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.rv_history = null;
    target.rv_hot = null;
    target.rv = null;
    target.refreshLayout = null;
    target.rl_empty = null;
    target.rl_list = null;
    target.ll_hot = null;
    target.ll_history = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listeners after unbinding.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
  }
}
