/*
 * Wires HomeFragment's views. The constructor looks up eight view fields in the given root and
 * sets click listeners on five views that call the fragment's open methods; unbind() clears both.
 * The five clickable views are kept in fields here only so unbind() can detach their listeners.
 * The only constructor takes the root view explicitly, so the layout must already be inflated when
 * it runs.
 */
package com.fs.qpl.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fs.qpl.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value marks the bindings as cleared.
   */
  private HomeFragment target;

  private View llNoticeView;

  private View llInstrumentView;

  private View llTiyanView;

  private View llFlowView;

  private View tvMoreView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the layout lacks the id or
    // holds another view type, so a layout change fails here at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.vp_ad = Utils.findRequiredViewAsType(source, R.id.vp_ad, "field 'vp_ad'", ViewPager.class);
    // ll_notice is both a field and a click target, so it is looked up once as a plain View, then
    // cast for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.ll_notice, "field 'll_notice' and method 'openNotice'");
    target.ll_notice = Utils.castView(view, R.id.ll_notice, "field 'll_notice'", LinearLayout.class);
    llNoticeView = view;
    // The debouncing listener turns a rapid double tap into one call, so the page opens once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openNotice();
      }
    });
    target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
    target.ll_teacher = Utils.findRequiredViewAsType(source, R.id.ll_teacher, "field 'll_teacher'", LinearLayout.class);
    target.vp_teacher = Utils.findRequiredViewAsType(source, R.id.vp_teacher, "field 'vp_teacher'", ViewPager.class);
    target.rv_article = Utils.findRequiredViewAsType(source, R.id.rv_article, "field 'rv_article'", RecyclerView.class);
    // These four views are click targets only; the fragment has no field for them.
    view = Utils.findRequiredView(source, R.id.ll_instrument, "method 'openInstrument'");
    llInstrumentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openInstrument();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tiyan, "method 'openTiyan'");
    llTiyanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openTiyan();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_flow, "method 'openShangkeFlow'");
    llFlowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openShangkeFlow();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'openArticleList'");
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openArticleList();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.refreshLayout = null;
    target.vp_ad = null;
    target.ll_notice = null;
    target.tv_notice = null;
    target.ll_teacher = null;
    target.vp_teacher = null;
    target.rv_article = null;

    // Each anonymous listener captures target, so it is removed before the view reference is
    // dropped and the views stop calling into the fragment after unbind().
    llNoticeView.setOnClickListener(null);
    llNoticeView = null;
    llInstrumentView.setOnClickListener(null);
    llInstrumentView = null;
    llTiyanView.setOnClickListener(null);
    llTiyanView = null;
    llFlowView.setOnClickListener(null);
    llFlowView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
