/*
 * Binds the teacher details screen's views into the activity's fields, wires three click handlers,
 * and undoes all of it on unbind. The constructor looks up each view by id under the given root
 * and stores it in the target. For the back, follow and booking views it also keeps the view in
 * this object, so that unbind can remove its listener. Unbind clears the target's fields and those
 * listeners, and can succeed only once per binding.
 */
package com.fs.qpl.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fs.qpl.R;
import com.fs.qpl.widget.AutoHeightViewPager1;
import com.fs.qpl.widget.xtablayout.XTabLayout;

public class TeacherDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it to detect a second call.
   */
  private TeacherDetailsActivity target;

  /**
   * Kept only so unbind can detach its click listener; the activity also holds this view as
   * iv_back.
   */
  private View viewIvBack;

  private View viewLlFollow;

  /**
   * This view has no field on the activity, so this reference is the only handle unbind has for
   * removing its listener.
   */
  private View viewBtnYueke;

  @UiThread
  public TeacherDetailsActivity_ViewBinding(TeacherDetailsActivity target) {
    // Searches from the window's decor view, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherDetailsActivity_ViewBinding(final TeacherDetailsActivity target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the id is missing or the view
    // is of another type. A layout change that drops one of these views therefore fails here
    // rather than as a later null.
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTabLayout'", XTabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.page, "field 'pager'", AutoHeightViewPager1.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.ns_all_scroll, "field 'nestedScrollView'", NestedScrollView.class);
    View view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'back'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener keeps a quick double tap from calling back() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_fans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tv_fans'", TextView.class);
    target.tv_edu = Utils.findRequiredViewAsType(source, R.id.tv_edu, "field 'tv_edu'", TextView.class);
    target.rv_instrument = Utils.findRequiredViewAsType(source, R.id.rv_instrument, "field 'rv_instrument'", RecyclerView.class);
    target.tv_follow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tv_follow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_follow, "field 'll_follow' and method 'follow'");
    target.ll_follow = Utils.castView(view, R.id.ll_follow, "field 'll_follow'", LinearLayout.class);
    viewLlFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.follow();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yueke, "method 'openYueke'");
    viewBtnYueke = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openYueke();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherDetailsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the check above catches any later call.
    this.target = null;

    target.rl_top = null;
    target.viewPager = null;
    target.iv_head = null;
    target.xTabLayout = null;
    target.pager = null;
    target.nestedScrollView = null;
    target.iv_back = null;
    target.iv_share = null;
    target.tv_name = null;
    target.tv_fans = null;
    target.tv_edu = null;
    target.rv_instrument = null;
    target.tv_follow = null;
    target.ll_follow = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so these views no
    // longer reference it.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlFollow.setOnClickListener(null);
    viewLlFollow = null;
    viewBtnYueke.setOnClickListener(null);
    viewBtnYueke = null;
  }
}
