/*
 * Connects ShangkePingActivity's layout to its fields and click handlers. The constructor looks up
 * six views by id and assigns them to the activity, then attaches listeners on the submit and back
 * buttons that call submit and goback. unbind reverses all of this and can succeed only once per
 * binding.
 */
package com.fs.qpl.ui.shangke;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fs.qpl.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShangkePingActivity_ViewBinding implements Unbinder {
    private ShangkePingActivity target;

    /**
     * Kept so that unbind can remove the listeners set on these two buttons.
     */
    private View submitView;
    private View backView;

    @UiThread
    public ShangkePingActivity_ViewBinding(ShangkePingActivity target) {
        // When only the activity is given, views are searched under the window's decor view, which
        // contains the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShangkePingActivity_ViewBinding(final ShangkePingActivity target, View source) {
        this.target = target;

        // Each lookup throws if the view is missing or is not of the stated class, and names the
        // field in the error message.
        target.iv_teacher_img = Utils.findRequiredViewAsType(source, R.id.iv_teacher_img, "field 'iv_teacher_img'", CircleImageView.class);
        target.tv_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tv_teacher_name'", TextView.class);
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
        target.rv_tag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rv_tag'", RecyclerView.class);
        target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
        target.rv_star = Utils.findRequiredViewAsType(source, R.id.rv_star, "field 'rv_star'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'submit'");
        submitView = view;
        // The debouncing listener ignores clicks that follow in quick succession, so a fast double
        // tap on submit sends one rating request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'goback'");
        backView = view;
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
        ShangkePingActivity target = this.target;
        // target is cleared before anything else, so a second unbind call fails with
        // IllegalStateException instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_teacher_img = null;
        target.tv_teacher_name = null;
        target.et_content = null;
        target.rv_tag = null;
        target.tv_count = null;
        target.rv_star = null;

        submitView.setOnClickListener(null);
        submitView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
