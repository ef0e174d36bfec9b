/*
 * Connects YuekeActivity's view fields and its two click methods to a view tree, and undoes that
 * in unbind. The one-argument constructor uses the activity window's decor view as the tree. Each
 * required view is looked up by id, and a missing view or a wrong type makes the lookup throw. The
 * layout must therefore contain rv_list, emuiCalendar, tv_result, iv_open, tv_num, ll_open and
 * btn_yueke.
 */
package com.fs.qpl.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fs.qpl.R;
import com.necer.calendar.EmuiCalendar;

public class YuekeActivity_ViewBinding implements Unbinder {
    private YuekeActivity target;

    private View view2131755428;

    private View view2131755409;

    @UiThread
    public YuekeActivity_ViewBinding(YuekeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YuekeActivity_ViewBinding(final YuekeActivity target, View source) {
        this.target = target;

        View view;
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv'", RecyclerView.class);
        target.emuiCalendar = Utils.findRequiredViewAsType(source, R.id.emuiCalendar, "field 'emuiCalendar'", EmuiCalendar.class);
        target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
        target.iv_open = Utils.findRequiredViewAsType(source, R.id.iv_open, "field 'iv_open'", ImageView.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_open, "method 'openTime'");
        view2131755428 = view;
        // ButterKnife's debouncing listener drops a click that follows immediately after another,
        // so rapid taps call openTime or yueke once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openTime();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_yueke, "method 'yueke'");
        view2131755409 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.yueke();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        YuekeActivity target = this.target;
        // A second unbind throws IllegalStateException. Clearing the fields and click listeners
        // leaves the views holding no reference to the activity.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rv = null;
        target.emuiCalendar = null;
        target.tv_result = null;
        target.iv_open = null;
        target.tv_num = null;

        view2131755428.setOnClickListener(null);
        view2131755428 = null;
        view2131755409.setOnClickListener(null);
        view2131755409 = null;
    }
}
