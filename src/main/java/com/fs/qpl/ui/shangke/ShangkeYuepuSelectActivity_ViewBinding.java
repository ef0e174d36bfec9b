/*
 * Binds ShangkeYuepuSelectActivity's views with ButterKnife. By id it looks up the list, the
 * header image and texts, the check box and the search field. It then connects debounced clicks on
 * the check box and the add button to allCheck and add. The two clicked views are kept in fields
 * so unbind can remove their listeners. unbind clears every field and may run only once.
 */
package com.fs.qpl.ui.shangke;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fs.qpl.R;

public class ShangkeYuepuSelectActivity_ViewBinding implements Unbinder {
    /**
     * Set until unbind runs; null marks the bindings as cleared.
     */
    private ShangkeYuepuSelectActivity target;

    private View view2131755392;

    private View view2131755393;

    @UiThread
    public ShangkeYuepuSelectActivity_ViewBinding(ShangkeYuepuSelectActivity target) {
        // Uses the window's decor view as the search root, so each id is looked up across the
        // whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShangkeYuepuSelectActivity_ViewBinding(final ShangkeYuepuSelectActivity target, View source) {
        this.target = target;

        View view;
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.iv_yuepu_img = Utils.findRequiredViewAsType(source, R.id.iv_yuepu_img, "field 'iv_yuepu_img'", ImageView.class);
        target.tv_yuepu_name = Utils.findRequiredViewAsType(source, R.id.tv_yuepu_name, "field 'tv_yuepu_name'", TextView.class);
        target.tv_author = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tv_author'", TextView.class);
        target.tv_publish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tv_publish'", TextView.class);
        // The check box is looked up once and serves both as the cb_checked field and as the click
        // source. castView throws if the layout puts a view of another type under that id.
        view = Utils.findRequiredView(source, R.id.cb_checked, "field 'cb_checked' and method 'allCheck'");
        target.cb_checked = Utils.castView(view, R.id.cb_checked, "field 'cb_checked'", CheckBox.class);
        view2131755392 = view;
        // Debounced, so taps that arrive before the first one is handled don't call allCheck
        // again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.allCheck();
            }
        });
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_add, "method 'add'");
        view2131755393 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.add();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShangkeYuepuSelectActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.iv_yuepu_img = null;
        target.tv_yuepu_name = null;
        target.tv_author = null;
        target.tv_publish = null;
        target.cb_checked = null;
        target.et_search = null;

        // Each listener is detached before its view reference is dropped, so the views stop
        // holding listeners that refer to the activity.
        view2131755392.setOnClickListener(null);
        view2131755392 = null;
        view2131755393.setOnClickListener(null);
        view2131755393 = null;
    }
}
