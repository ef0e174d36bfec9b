/*
 * Binds the views of ShangkeYuepuActivity with ButterKnife. The constructor looks up five required
 * views by id and stores them in the activity's fields. It then puts debounced click listeners on
 * three more views, which call openYuepuCate, openUpload and back on the activity. Those three
 * clicked views are kept in fields so unbind can detach their listeners later, and unbind may run
 * only once.
 */
package com.fs.qpl.ui.shangke;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fs.qpl.R;
import com.fs.qpl.widget.xtablayout.XTabLayout;

public class ShangkeYuepuActivity_ViewBinding implements Unbinder {
    /**
     * Set until unbind runs; null marks the bindings as cleared, which is what the check in unbind
     * tests.
     */
    private ShangkeYuepuActivity target;

    /**
     * Kept only so unbind can remove the click listener set on the il_open view.
     */
    private View view2131755383;

    private View view2131755371;

    private View view2131755252;

    @UiThread
    public ShangkeYuepuActivity_ViewBinding(ShangkeYuepuActivity target) {
        // Uses the window's decor view as the search root, so each id is looked up across the
        // whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShangkeYuepuActivity_ViewBinding(final ShangkeYuepuActivity target, View source) {
        this.target = target;

        View view;
        target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTabLayout'", XTabLayout.class);
        target.pager = Utils.findRequiredViewAsType(source, R.id.page, "field 'pager'", ViewPager.class);
        target.mask_layer = Utils.findRequiredView(source, R.id.mask_layer, "field 'mask_layer'");
        target.ll_menu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'll_menu'", LinearLayout.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        // findRequiredView throws, naming the method in its message, when the id is missing from
        // the layout.
        view = Utils.findRequiredView(source, R.id.il_open, "method 'openYuepuCate'");
        view2131755383 = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous one has been
        // handled, so a quick double tap calls openYuepuCate once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openYuepuCate();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_upload, "method 'openUpload'");
        view2131755371 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openUpload();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
        view2131755252 = view;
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
        ShangkeYuepuActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call hit the exception above.
        this.target = null;

        target.xTabLayout = null;
        target.pager = null;
        target.mask_layer = null;
        target.ll_menu = null;
        target.et_search = null;

        // Each listener is removed before its view reference is dropped, so the views no longer
        // hold anonymous listeners that refer to the activity.
        view2131755383.setOnClickListener(null);
        view2131755383 = null;
        view2131755371.setOnClickListener(null);
        view2131755371 = null;
        view2131755252.setOnClickListener(null);
        view2131755252 = null;
    }
}
