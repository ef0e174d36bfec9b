/*
 * Looks up YuekeFragment's views in an inflated layout and wires three click areas to the
 * fragment's search, teachers and selectTeacher methods, then undoes all of it on unbind. The
 * constructor fills the fragment's view fields and keeps each clicked view in a field of its own,
 * because unbind must still reach those views to detach their listeners after it has cleared the
 * target. Call the constructor first and unbind once; a second unbind throws.
 */
package com.fs.qpl.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fs.qpl.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YuekeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only from construction until the first unbind; null marks the bindings as already
   * cleared.
   */
  private YuekeFragment target;

  private View llSearchView;

  private View llTeachersView;

  private View llSelectTeacherView;

  @UiThread
  public YuekeFragment_ViewBinding(final YuekeFragment target, View source) {
    this.target = target;

    // Every lookup is required. If an id is absent from source or has the wrong type, Utils throws
    // and names the field given in the quoted text, so the layout must contain all seven views.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.tv_teacher_title = Utils.findRequiredViewAsType(source, R.id.tv_teacher_title, "field 'tv_teacher_title'", TextView.class);
    target.rv_teacher_history = Utils.findRequiredViewAsType(source, R.id.rv_teacher_history, "field 'rv_teacher_history'", RecyclerView.class);
    // The field is refreshLayout but the id is sr_layout; renaming one side alone breaks the
    // lookup.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_sk_taecher = Utils.findRequiredViewAsType(source, R.id.tv_sk_taecher, "field 'tv_sk_taecher'", TextView.class);
    target.ll_history_teacher = Utils.findRequiredViewAsType(source, R.id.ll_history_teacher, "field 'll_history_teacher'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'search'");
    llSearchView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick forwards one to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_teachers, "method 'teachers'");
    llTeachersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.teachers();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_selectTeacher, "method 'selectTeacher'");
    llSelectTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTeacher();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and the field cleared first, so a repeated unbind reaches the exception
    // instead of touching the views again.
    YuekeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rv_list = null;
    target.tv_teacher_title = null;
    target.rv_teacher_history = null;
    target.refreshLayout = null;
    target.tv_sk_taecher = null;
    target.ll_history_teacher = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // the fragment.
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    llTeachersView.setOnClickListener(null);
    llTeachersView = null;
    llSelectTeacherView.setOnClickListener(null);
    llSelectTeacherView = null;
  }
}
