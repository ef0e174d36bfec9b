/*
 * Connects a MsgActivity to its layout with ButterKnife. The constructor finds six TextViews
 * holding the time and title of three message categories and stores them on the activity. It then
 * wires the order, activity and system rows to the activity's matching open methods. Those three
 * rows are kept in fields so that unbind can detach their listeners and drop every reference; a
 * binding cannot be used again after that.
 */
package com.fs.qpl.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fs.qpl.R;

public class MsgActivity_ViewBinding implements Unbinder {
  private MsgActivity target;

  private View msgOrderView;
  private View msgHdView;
  private View msgSysView;

  @UiThread
  public MsgActivity_ViewBinding(MsgActivity target) {
    // Binding against the window's decor view lets the lookups search the whole activity content,
    // so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgActivity_ViewBinding(final MsgActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, so a layout
    // missing any of these TextViews fails at bind time.
    target.tv_msgtype1_time = Utils.findRequiredViewAsType(source, R.id.tv_msgtype1_time, "field 'tv_msgtype1_time'", TextView.class);
    target.tv_msgtype1_title = Utils.findRequiredViewAsType(source, R.id.tv_msgtype1_title, "field 'tv_msgtype1_title'", TextView.class);
    target.tv_msgtype2_time = Utils.findRequiredViewAsType(source, R.id.tv_msgtype2_time, "field 'tv_msgtype2_time'", TextView.class);
    target.tv_msgtype2_title = Utils.findRequiredViewAsType(source, R.id.tv_msgtype2_title, "field 'tv_msgtype2_title'", TextView.class);
    target.tv_msgtype3_time = Utils.findRequiredViewAsType(source, R.id.tv_msgtype3_time, "field 'tv_msgtype3_time'", TextView.class);
    target.tv_msgtype3_title = Utils.findRequiredViewAsType(source, R.id.tv_msgtype3_title, "field 'tv_msgtype3_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_msg_order, "method 'openOrderMsgList'");
    msgOrderView = view;
    // The debouncing listener ignores a repeat tap that arrives before the first one is handled,
    // so one press opens one list screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openOrderMsgList();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_msg_hd, "method 'openHdMsgList'");
    msgHdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openHdMsgList();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_msg_sys, "method 'openSysMsgList'");
    msgSysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSysMsgList();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgActivity target = this.target;
    // Target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_msgtype1_time = null;
    target.tv_msgtype1_title = null;
    target.tv_msgtype2_time = null;
    target.tv_msgtype2_title = null;
    target.tv_msgtype3_time = null;
    target.tv_msgtype3_title = null;

    // Each listener captures the activity, so removing them keeps the rows from holding it after
    // unbind.
    msgOrderView.setOnClickListener(null);
    msgOrderView = null;
    msgHdView.setOnClickListener(null);
    msgHdView = null;
    msgSysView.setOnClickListener(null);
    msgSysView = null;
  }
}
