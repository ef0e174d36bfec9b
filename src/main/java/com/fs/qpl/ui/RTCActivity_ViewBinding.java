/*
 * ButterKnife binding for RTCActivity. The constructor looks up ll_title and the trtc_ic_back
 * button in the given view tree and wires a debounced click on the button to goback; unbind undoes
 * both and clears the target.
 */
package com.fs.qpl.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fs.qpl.R;

public class RTCActivity_ViewBinding implements Unbinder {
  private RTCActivity target;

  private View trtcIcBackView;

  @UiThread
  public RTCActivity_ViewBinding(RTCActivity target) {
    // With no explicit root, it searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RTCActivity_ViewBinding(final RTCActivity target, View source) {
    this.target = target;

    // This is a required lookup, so a missing or wrongly typed view fails at bind time.
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.trtc_ic_back, "method 'goback'");
    trtcIcBackView = view;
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
    RTCActivity target = this.target;
    // A second unbind throws, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_title = null;

    trtcIcBackView.setOnClickListener(null);
    trtcIcBackView = null;
  }
}
