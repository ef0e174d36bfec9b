/*
 * Looks up the detail screen's views by id in a given root, stores them in fields of
 * ShangkeDetailsActivity, and sends clicks on seven of them to the activity's handler methods
 * through debounced listeners. The constructor must run after the activity's content view is set,
 * because every lookup is required and fails if an id is absent. unbind reverses this work: it
 * clears the activity's view fields and detaches every listener. It may be called only once per
 * binding.
 */
package com.fs.qpl.ui.shangke;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fs.qpl.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShangkeDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private ShangkeDetailsActivity target;

  /**
   * Each of these seven fields keeps a clicked view so that unbind can remove its listener,
   * including views the activity holds no field for.
   */
  private View rlPingView;

  private View rlCancelView;

  private View llShangkeView;

  private View llVideoView;

  private View tvSgGzView;

  private View tvUploadView;

  private View ivBackView;

  @UiThread
  public ShangkeDetailsActivity_ViewBinding(ShangkeDetailsActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShangkeDetailsActivity_ViewBinding(final ShangkeDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another class, throws at once; the quoted text names the field in
    // that error.
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.tv_course_name = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tv_course_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.iv_teacher = Utils.findRequiredViewAsType(source, R.id.iv_teacher, "field 'iv_teacher'", CircleImageView.class);
    target.tv_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tv_teacher_name'", TextView.class);
    // A view that is both a field and a click target is looked up once as a plain View and then
    // cast, and the uncast reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_ping, "field 'rl_ping' and method 'openPing'");
    target.rl_ping = Utils.castView(view, R.id.rl_ping, "field 'rl_ping'", RelativeLayout.class);
    rlPingView = view;
    // The debounced listener drops rapid repeat taps, so the handler is not run twice for one
    // gesture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPing();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cancel, "field 'rl_cancel' and method 'openCancel'");
    target.rl_cancel = Utils.castView(view, R.id.rl_cancel, "field 'rl_cancel'", RelativeLayout.class);
    rlCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shangke, "field 'll_shangke' and method 'shangke'");
    target.ll_shangke = Utils.castView(view, R.id.ll_shangke, "field 'll_shangke'", LinearLayout.class);
    llShangkeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shangke();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_video, "field 'll_video' and method 'video'");
    target.ll_video = Utils.castView(view, R.id.ll_video, "field 'll_video'", LinearLayout.class);
    llVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.video();
      }
    });
    target.ll_upload = Utils.findRequiredViewAsType(source, R.id.ll_upload, "field 'll_upload'", LinearLayout.class);
    target.rv_yuepu = Utils.findRequiredViewAsType(source, R.id.rv_yuepu, "field 'rv_yuepu'", RecyclerView.class);
    // The last three views are click targets only; the activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.tv_sg_gz, "method 'gz'");
    tvSgGzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gz();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload, "method 'openUpload'");
    tvUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openUpload();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShangkeDetailsActivity target = this.target;
    // Calling unbind twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_top = null;
    target.tv_course_name = null;
    target.tv_time = null;
    target.tv_date = null;
    target.iv_teacher = null;
    target.tv_teacher_name = null;
    target.rl_ping = null;
    target.rl_cancel = null;
    target.ll_shangke = null;
    target.ll_video = null;
    target.ll_upload = null;
    target.rv_yuepu = null;

    // Listeners are removed so the views stop holding the captured activity reference.
    rlPingView.setOnClickListener(null);
    rlPingView = null;
    rlCancelView.setOnClickListener(null);
    rlCancelView = null;
    llShangkeView.setOnClickListener(null);
    llShangkeView = null;
    llVideoView.setOnClickListener(null);
    llVideoView = null;
    tvSgGzView.setOnClickListener(null);
    tvSgGzView = null;
    tvUploadView.setOnClickListener(null);
    tvUploadView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
