/*
 * Builds TeacherPresenter objects for Dagger. get() constructs one with the no-argument
 * constructor, which also creates its TeacherModel, then applies the stored members injector and
 * returns that same instance, so each call gives a new presenter.
 */
package com.fs.qpl.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TeacherPresenter_Factory implements Factory<TeacherPresenter> {
  private final MembersInjector<TeacherPresenter> teacherPresenterMembersInjector;

  public TeacherPresenter_Factory(MembersInjector<TeacherPresenter> teacherPresenterMembersInjector) {
    // Checked only when Java assertions are enabled; a null injector otherwise fails inside get().
    assert teacherPresenterMembersInjector != null;
    this.teacherPresenterMembersInjector = teacherPresenterMembersInjector;
  }

  @Override
  public TeacherPresenter get() {
    return MembersInjectors.injectMembers(teacherPresenterMembersInjector, new TeacherPresenter());
  }

  public static Factory<TeacherPresenter> create(
      MembersInjector<TeacherPresenter> teacherPresenterMembersInjector) {
    return new TeacherPresenter_Factory(teacherPresenterMembersInjector);
  }
}
