/*
 * Connects ShangkeActivity's view fields to views found by id in a root view, and routes clicks on
 * the change-video and back views to the activity's change_video and goback methods. The
 * constructor does every lookup and sets up both listeners at once. unbind reverses this: it
 * clears the activity's fields, removes both click listeners and drops its reference to the
 * activity, and it may run only once.
 */
package com.fs.qpl.ui.shangke;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fs.qpl.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShangkeActivity_ViewBinding implements Unbinder {
  private ShangkeActivity target;

  /**
   * Kept so unbind can remove the click listener from the ll_change_video view.
   */
  private View view2131755361;

  /**
   * Kept so unbind can remove the click listener from the ll_back view; this view has no matching
   * field in the activity.
   */
  private View view2131755345;

  @UiThread
  public ShangkeActivity_ViewBinding(ShangkeActivity target) {
    // With no explicit root, the activity window's decor view is searched, so every id must lie
    // inside the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShangkeActivity_ViewBinding(final ShangkeActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mLocalPreviewView = Utils.findRequiredViewAsType(source, R.id.trtc_tc_cloud_view_main, "field 'mLocalPreviewView'", TXCloudVideoView.class);
    // The view is looked up untyped first because it is both stored in a field and given a
    // listener; castView then checks that it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_change_video, "field 'll_change_video' and method 'change_video'");
    target.ll_change_video = Utils.castView(view, R.id.ll_change_video, "field 'll_change_video'", LinearLayout.class);
    view2131755361 = view;
    // The debouncing listener ignores clicks that come too soon after one already handled, so a
    // quick double tap calls change_video once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.change_video();
      }
    });
    target.rl_head = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
    target.tv_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tv_teacher_name'", TextView.class);
    target.iv_teacher_img = Utils.findRequiredViewAsType(source, R.id.iv_teacher_img, "field 'iv_teacher_img'", CircleImageView.class);
    target.ll_trtc_mute_video_default = Utils.findRequiredViewAsType(source, R.id.ll_trtc_mute_video_default, "field 'll_trtc_mute_video_default'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.rc_v = Utils.findRequiredViewAsType(source, R.id.rc_v, "field 'rc_v'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'goback'");
    view2131755345 = view;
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
    ShangkeActivity target = this.target;
    // A second unbind throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.mLocalPreviewView = null;
    target.ll_change_video = null;
    target.rl_head = null;
    target.tv_teacher_name = null;
    target.iv_teacher_img = null;
    target.ll_trtc_mute_video_default = null;
    target.viewPager = null;
    target.rc_v = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the bound
    // views no longer keep it reachable.
    view2131755361.setOnClickListener(null);
    view2131755361 = null;
    view2131755345.setOnClickListener(null);
    view2131755345 = null;
  }
}
