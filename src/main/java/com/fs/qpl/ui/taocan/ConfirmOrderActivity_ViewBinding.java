/*
 * Connects ConfirmOrderActivity to its layout. The one-argument constructor searches the whole
 * window, and the two-argument one assigns each view field and wires the pay button to pay(). The
 * button's view is kept so that unbind() can later null the fields and detach that listener, after
 * which the binding cannot be used again.
 */
package com.fs.qpl.ui.taocan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fs.qpl.R;

/**
 * Binds 9 view fields and 1 click target of ConfirmOrderActivity, as its @BindView and @OnClick
 * annotations name them; unbind() undoes it and may be called once only.
 */
public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  private ConfirmOrderActivity target;

  /**
   * The activity has no field for the pay button, so it is kept here for unbind() to detach its
   * listener.
   */
  private View tvPayView;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // The decor view is the root of the whole window, so every id in the content view is in reach;
    // the layout must already be set, or the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given type; the quoted
    // text names the field or method in that error.
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_item_title = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'tv_item_title'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_price1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tv_price1'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_payMoney = Utils.findRequiredViewAsType(source, R.id.tv_payMoney, "field 'tv_payMoney'", TextView.class);
    target.tv_totalMoney = Utils.findRequiredViewAsType(source, R.id.tv_totalMoney, "field 'tv_totalMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'pay'");
    tvPayView = view;
    // ButterKnife's debouncing listener shares one gate across clicks, so a second tap before the
    // main looper runs again is dropped and pay() runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a second unbind() throws rather than silently
    // running again.
    this.target = null;

    target.ll_title = null;
    target.iv_img = null;
    target.tv_item_title = null;
    target.tv_count = null;
    target.tv_price1 = null;
    target.tv_time = null;
    target.tv_price = null;
    target.tv_payMoney = null;
    target.tv_totalMoney = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
