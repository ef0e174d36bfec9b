/*
 * Binds the order-details screen's views into MyOrderDetailsActivity's fields and wires three
 * click handlers: pay, cancel and back. The one-argument constructor uses the window's decor view
 * as the lookup root. Each lookup throws if its id is missing or has the wrong type, and the
 * description string names the field or method in that error. unbind reverses the work and may run
 * once per binding. It nulls every field and detaches the three listeners.
 */
package com.fs.qpl.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fs.qpl.R;

public class MyOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null here marks the bindings as cleared.
   */
  private MyOrderDetailsActivity target;

  /**
   * The only three views given listeners, kept so unbind can detach them. They hold no field on
   * the target for the back button.
   */
  private View tvPayView;
  private View tvCancelView;
  private View btnBackView;

  @UiThread
  public MyOrderDetailsActivity_ViewBinding(MyOrderDetailsActivity target) {
    // The decor view holds the activity's content, so the layout must already be inflated when
    // this runs, or the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderDetailsActivity_ViewBinding(final MyOrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_status_tip = Utils.findRequiredViewAsType(source, R.id.tv_status_tip, "field 'tv_status_tip'", TextView.class);
    // Found once and cast separately because the same view becomes both the tv_pay field and the
    // click source for pay.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'pay'");
    target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    tvPayView = view;
    // The debouncing listener drops a repeat tap that comes before the first is handled, so a
    // double tap calls pay once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.pay();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'cancel'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.cancel();
      }
    });
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_p_name = Utils.findRequiredViewAsType(source, R.id.tv_p_name, "field 'tv_p_name'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_price1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tv_price1'", TextView.class);
    target.tv_price2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tv_price2'", TextView.class);
    target.tv_ordersn = Utils.findRequiredViewAsType(source, R.id.tv_ordersn, "field 'tv_ordersn'", TextView.class);
    target.tv_createTime = Utils.findRequiredViewAsType(source, R.id.tv_createTime, "field 'tv_createTime'", TextView.class);
    target.iv_order_icon = Utils.findRequiredViewAsType(source, R.id.iv_order_icon, "field 'iv_order_icon'", ImageView.class);
    target.rl_order_bg = Utils.findRequiredViewAsType(source, R.id.rl_order_bg, "field 'rl_order_bg'", RelativeLayout.class);
    // Only a click source: the back button gets no field on the target, just the listener stored
    // in btnBackView.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'close'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderDetailsActivity target = this.target;
    // A second unbind reaches here with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that a repeat call fails the check above.
    this.target = null;

    target.tv_status = null;
    target.tv_status_tip = null;
    target.tv_pay = null;
    target.tv_cancel = null;
    target.iv_head = null;
    target.tv_p_name = null;
    target.tv_date = null;
    target.tv_time = null;
    target.tv_price = null;
    target.tv_price1 = null;
    target.tv_price2 = null;
    target.tv_ordersn = null;
    target.tv_createTime = null;
    target.iv_order_icon = null;
    target.rl_order_bg = null;

    // Detaching the listeners drops the anonymous classes' references to the activity, which they
    // captured as target.
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
