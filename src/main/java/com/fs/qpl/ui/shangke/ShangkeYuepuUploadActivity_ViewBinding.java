package com.fs.qpl.ui.shangke;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fs.qpl.R;

/**
 * Binds 2 view fields and 1 click target of ShangkeYuepuUploadActivity, as its @BindView and
 * @OnClick annotations name them; unbind() undoes it and may be called once only.
 */
public class ShangkeYuepuUploadActivity_ViewBinding implements Unbinder {
  private ShangkeYuepuUploadActivity target;

  private View btnApplyView;

  @UiThread
  public ShangkeYuepuUploadActivity_ViewBinding(ShangkeYuepuUploadActivity target) {
    // The window's decor view is the root, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShangkeYuepuUploadActivity_ViewBinding(final ShangkeYuepuUploadActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given type; the quoted
    // text names the field or method in that error.
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.rv_img = Utils.findRequiredViewAsType(source, R.id.rv_publish_img, "field 'rv_img'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_apply, "method 'submit'");
    btnApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShangkeYuepuUploadActivity target = this.target;
    // Clearing target first makes a second unbind() throw instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_content = null;
    target.rv_img = null;

    // Each listener captures target, so it is removed before the view reference is dropped.
    btnApplyView.setOnClickListener(null);
    btnApplyView = null;
  }
}
