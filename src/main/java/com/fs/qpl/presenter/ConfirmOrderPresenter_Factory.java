/*
 * Dagger factory for ConfirmOrderPresenter; the constructor takes no arguments, so only a members
 * injector is held.
 */
package com.fs.qpl.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ConfirmOrderPresenter_Factory implements Factory<ConfirmOrderPresenter> {
  private final MembersInjector<ConfirmOrderPresenter> confirmOrderPresenterMembersInjector;

  public ConfirmOrderPresenter_Factory(
      MembersInjector<ConfirmOrderPresenter> confirmOrderPresenterMembersInjector) {
    // Active only with Java assertions enabled; otherwise a null injector is kept and get() fails
    // when it uses it.
    assert confirmOrderPresenterMembersInjector != null;
    this.confirmOrderPresenterMembersInjector = confirmOrderPresenterMembersInjector;
  }

  @Override
  public ConfirmOrderPresenter get() {
    // Every call makes a fresh presenter, applies member injection and returns it; nothing is
    // cached.
    return MembersInjectors.injectMembers(
        confirmOrderPresenterMembersInjector, new ConfirmOrderPresenter());
  }

  public static Factory<ConfirmOrderPresenter> create(
      MembersInjector<ConfirmOrderPresenter> confirmOrderPresenterMembersInjector) {
    return new ConfirmOrderPresenter_Factory(confirmOrderPresenterMembersInjector);
  }
}
