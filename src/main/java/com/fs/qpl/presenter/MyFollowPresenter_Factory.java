/*
 * Dagger Factory producing a new MyFollowPresenter per get() call, with the stored members
 * injector applied after construction; create() is a static shortcut to the constructor.
 */
package com.fs.qpl.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MyFollowPresenter_Factory implements Factory<MyFollowPresenter> {
  private final MembersInjector<MyFollowPresenter> myFollowPresenterMembersInjector;

  public MyFollowPresenter_Factory(
      MembersInjector<MyFollowPresenter> myFollowPresenterMembersInjector) {
    // Effective only with assertions enabled; otherwise a null injector is accepted.
    assert myFollowPresenterMembersInjector != null;
    this.myFollowPresenterMembersInjector = myFollowPresenterMembersInjector;
  }

  @Override
  public MyFollowPresenter get() {
    return MembersInjectors.injectMembers(myFollowPresenterMembersInjector, new MyFollowPresenter());
  }

  public static Factory<MyFollowPresenter> create(
      MembersInjector<MyFollowPresenter> myFollowPresenterMembersInjector) {
    return new MyFollowPresenter_Factory(myFollowPresenterMembersInjector);
  }
}
