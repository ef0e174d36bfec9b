/*
 * Connects MineFragment to its inflated layout. The constructor looks up each needed view, stores
 * it in the fragment's field and attaches click listeners that call the matching fragment method.
 * Every view that gets a listener is also kept here so that unbind can later detach it. unbind
 * must run exactly once: it nulls the fragment's view fields and listeners, and a second call
 * throws.
 */
package com.fs.qpl.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fs.qpl.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a repeated call.
   */
  private MineFragment target;

  /**
   * This field and each View field below keep one view that received a click listener, so unbind
   * can remove that listener later.
   */
  private View view2131755306;

  private View view2131755556;

  private View view2131755557;

  private View view2131755555;

  private View view2131755543;

  private View view2131755542;

  private View view2131755552;

  private View view2131755554;

  private View view2131755549;

  private View view2131755547;

  private View view2131755551;

  private View view2131755550;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field from the description
    // string when the id is missing or the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // iv_head is both a fragment field and a click target, so it is found once, cast for the field
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'openLogin'");
    target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    view2131755306 = view;
    // DebouncingOnClickListener drops a further click on any debounced view until the first click
    // has been handled, so a quick double tap starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openLogin();
      }
    });
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.iv_sex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_use_number = Utils.findRequiredViewAsType(source, R.id.tv_use_number, "field 'tv_use_number'", TextView.class);
    target.tv_service = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tv_service'", TextView.class);
    target.tv_instrument = Utils.findRequiredViewAsType(source, R.id.tv_instrument, "field 'tv_instrument'", TextView.class);
    // From here on, the rows have no field in the fragment; they are looked up only to attach a
    // click handler, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'openService'");
    view2131755556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openService();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set, "method 'openSet'");
    view2131755557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSet();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contact, "method 'openContact'");
    view2131755555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openContact();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_userinfo, "method 'openUserInfo'");
    view2131755543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openUserInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_msg, "method 'openMsg'");
    view2131755542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMsg();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_follow, "method 'openFollow'");
    view2131755552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openFollow();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "method 'openAbout'");
    view2131755554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openAbout();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_order, "method 'openOrder'");
    view2131755549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_course, "method 'openCourse'");
    view2131755547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCourse();
      }
    });
    // The last two rows are wired like the others, although their handlers only show a toast.
    view = Utils.findRequiredView(source, R.id.ll_tui_list, "method 'openTuiList'");
    view2131755551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openTuiList();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_tui, "method 'openTui'");
    view2131755550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openTui();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // target is cleared right after this check, so any later call fails here instead of touching a
    // released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the old view tree; any code that
    // reads them after unbind gets null.
    target.toolbar = null;
    target.iv_head = null;
    target.tv_nickname = null;
    target.iv_sex = null;
    target.tv_age = null;
    target.tv_number = null;
    target.tv_use_number = null;
    target.tv_service = null;
    target.tv_instrument = null;

    // Each listener is removed before its field is cleared, so the old views no longer hold
    // listeners that reference the fragment.
    view2131755306.setOnClickListener(null);
    view2131755306 = null;
    view2131755556.setOnClickListener(null);
    view2131755556 = null;
    view2131755557.setOnClickListener(null);
    view2131755557 = null;
    view2131755555.setOnClickListener(null);
    view2131755555 = null;
    view2131755543.setOnClickListener(null);
    view2131755543 = null;
    view2131755542.setOnClickListener(null);
    view2131755542 = null;
    view2131755552.setOnClickListener(null);
    view2131755552 = null;
    view2131755554.setOnClickListener(null);
    view2131755554 = null;
    view2131755549.setOnClickListener(null);
    view2131755549 = null;
    view2131755547.setOnClickListener(null);
    view2131755547 = null;
    view2131755551.setOnClickListener(null);
    view2131755551 = null;
    view2131755550.setOnClickListener(null);
    view2131755550 = null;
  }
}
