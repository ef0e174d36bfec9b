/*
 * Connects UserInfoActivity to its layout. The constructor looks up six display views and stores
 * them in the activity's fields, then finds the six clickable rows and gives each a listener that
 * calls the matching handler method. unbind undoes this by nulling those fields and detaching
 * every listener, and it may run only once per binding.
 */
package com.fs.qpl.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fs.qpl.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  /**
   * Each row view is kept so unbind can remove its click listener later.
   */
  private View viewNickname;

  private View viewHead;

  private View viewSex;

  private View viewBirthday;

  private View viewLocation;

  private View viewInstrument;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Searches from the window's decor view, so the content layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.tv_instrument = Utils.findRequiredViewAsType(source, R.id.tv_instrument, "field 'tv_instrument'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_nickname, "method 'openNickName'");
    viewNickname = view;
    // DebouncingOnClickListener ignores repeat clicks in quick succession, so a double tap starts
    // one handler call rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openNickName();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_head, "method 'head'");
    viewHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.head();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sex, "method 'sex'");
    viewSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sex();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_birthday, "method 'birthday'");
    viewBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.birthday();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_location, "method 'location'");
    viewLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.location();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_instrument, "method 'instrument'");
    viewInstrument = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.instrument();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // Clearing target makes a second unbind call throw here instead of touching views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sex = null;
    target.tv_nickname = null;
    target.iv_head = null;
    target.tv_birthday = null;
    target.tv_location = null;
    target.tv_instrument = null;

    // Removing listeners releases the anonymous classes that hold the activity.
    viewNickname.setOnClickListener(null);
    viewNickname = null;
    viewHead.setOnClickListener(null);
    viewHead = null;
    viewSex.setOnClickListener(null);
    viewSex = null;
    viewBirthday.setOnClickListener(null);
    viewBirthday = null;
    viewLocation.setOnClickListener(null);
    viewLocation = null;
    viewInstrument.setOnClickListener(null);
    viewInstrument = null;
  }
}
