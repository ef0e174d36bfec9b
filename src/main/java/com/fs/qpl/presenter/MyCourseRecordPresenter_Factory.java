/*
 * Dagger Factory whose get() returns a newly constructed MyCourseRecordPresenter after passing it
 * through the stored members injector; create() is a static alternative to the constructor.
 */
package com.fs.qpl.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MyCourseRecordPresenter_Factory implements Factory<MyCourseRecordPresenter> {
  private final MembersInjector<MyCourseRecordPresenter> myCourseRecordPresenterMembersInjector;

  public MyCourseRecordPresenter_Factory(
      MembersInjector<MyCourseRecordPresenter> myCourseRecordPresenterMembersInjector) {
    // Runs only when JVM assertions are enabled; otherwise null is stored.
    assert myCourseRecordPresenterMembersInjector != null;
    this.myCourseRecordPresenterMembersInjector = myCourseRecordPresenterMembersInjector;
  }

  @Override
  public MyCourseRecordPresenter get() {
    // Each call yields a distinct instance whose model already exists, since the no-argument
    // constructor runs before the injector.
    return MembersInjectors.injectMembers(
        myCourseRecordPresenterMembersInjector, new MyCourseRecordPresenter());
  }

  public static Factory<MyCourseRecordPresenter> create(
      MembersInjector<MyCourseRecordPresenter> myCourseRecordPresenterMembersInjector) {
    return new MyCourseRecordPresenter_Factory(myCourseRecordPresenterMembersInjector);
  }
}
