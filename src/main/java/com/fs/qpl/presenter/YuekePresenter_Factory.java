/*
 * Supplies YuekePresenter instances to Dagger: get() builds a presenter with its no-argument
 * constructor, then runs the members injector on it, so its injected fields are filled before it
 * is returned.
 */
package com.fs.qpl.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class YuekePresenter_Factory implements Factory<YuekePresenter> {
  private final MembersInjector<YuekePresenter> yuekePresenterMembersInjector;

  public YuekePresenter_Factory(MembersInjector<YuekePresenter> yuekePresenterMembersInjector) {
    assert yuekePresenterMembersInjector != null;
    this.yuekePresenterMembersInjector = yuekePresenterMembersInjector;
  }

  @Override
  public YuekePresenter get() {
    // Each call builds a new presenter; this factory caches nothing.
    return MembersInjectors.injectMembers(yuekePresenterMembersInjector, new YuekePresenter());
  }

  public static Factory<YuekePresenter> create(
      MembersInjector<YuekePresenter> yuekePresenterMembersInjector) {
    return new YuekePresenter_Factory(yuekePresenterMembersInjector);
  }
}
