package com.fs.qpl.ui.taocan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fs.qpl.R;

/**
 * Binds 8 view fields and 1 click target of TaocanDetailsActivity, as its @BindView and @OnClick
 * annotations name them; unbind() undoes it and may be called once only.
 */
public class TaocanDetailsActivity_ViewBinding implements Unbinder {
  private TaocanDetailsActivity target;

  private View ivCloseView;

  @UiThread
  public TaocanDetailsActivity_ViewBinding(TaocanDetailsActivity target) {
    // The window's decor view is the root, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaocanDetailsActivity_ViewBinding(final TaocanDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given type; the quoted
    // text names the field or method in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_currentPage = Utils.findRequiredViewAsType(source, R.id.tv_currentPage, "field 'tv_currentPage'", TextView.class);
    target.tv_totalPage = Utils.findRequiredViewAsType(source, R.id.tv_totalPage, "field 'tv_totalPage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaocanDetailsActivity target = this.target;
    // Clearing target first makes a second unbind() throw instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.ll_title = null;
    target.rv = null;
    target.tv_title = null;
    target.tv_count = null;
    target.tv_desc = null;
    target.tv_currentPage = null;
    target.tv_totalPage = null;

    // Each listener captures target, so it is removed before the view reference is dropped.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
