/*
 * Wires a MyTuiListActivity to its views. The constructor finds the RecyclerView, the refresh
 * layout and the back button in a source view, stores the first two on the activity and routes the
 * button's clicks to goback. Unbind clears all of this again and can succeed only once.
 */
package com.fs.qpl.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fs.qpl.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyTuiListActivity_ViewBinding implements Unbinder {
  private MyTuiListActivity target;

  private View btnBackView;

  @UiThread
  public MyTuiListActivity_ViewBinding(MyTuiListActivity target) {
    // With no explicit source, the window's decor view is searched, so the activity's layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTuiListActivity_ViewBinding(final MyTuiListActivity target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'goback'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goback();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTuiListActivity target = this.target;
    // A second unbind finds target already null and throws, so the bindings are cleared at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.refreshLayout = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
