/*
 * Builds ShangkePresenter objects for Dagger. get() creates one with the no-argument constructor,
 * runs the stored members injector on it and returns that same object, so each call yields a new,
 * field-injected presenter.
 */
package com.fs.qpl.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ShangkePresenter_Factory implements Factory<ShangkePresenter> {
  private final MembersInjector<ShangkePresenter> shangkePresenterMembersInjector;

  public ShangkePresenter_Factory(MembersInjector<ShangkePresenter> shangkePresenterMembersInjector) {
    // The null check runs only when Java assertions are enabled; otherwise a null injector
    // surfaces later, when get() calls it.
    assert shangkePresenterMembersInjector != null;
    this.shangkePresenterMembersInjector = shangkePresenterMembersInjector;
  }

  @Override
  public ShangkePresenter get() {
    // injectMembers applies the injector to the fresh instance and hands back that instance.
    return MembersInjectors.injectMembers(shangkePresenterMembersInjector, new ShangkePresenter());
  }

  public static Factory<ShangkePresenter> create(
      MembersInjector<ShangkePresenter> shangkePresenterMembersInjector) {
    return new ShangkePresenter_Factory(shangkePresenterMembersInjector);
  }
}
