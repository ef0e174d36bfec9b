/*
 * Dagger factory for PackagesPresenter. get constructs a new presenter with new and then applies
 * the stored members injector, so every call returns a separate instance.
 */
package com.fs.qpl.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PackagesPresenter_Factory implements Factory<PackagesPresenter> {
  private final MembersInjector<PackagesPresenter> packagesPresenterMembersInjector;

  public PackagesPresenter_Factory(
      MembersInjector<PackagesPresenter> packagesPresenterMembersInjector) {
    // This check runs only when assertions are enabled; otherwise a null injector is kept without
    // complaint.
    assert packagesPresenterMembersInjector != null;
    this.packagesPresenterMembersInjector = packagesPresenterMembersInjector;
  }

  @Override
  public PackagesPresenter get() {
    return MembersInjectors.injectMembers(
        packagesPresenterMembersInjector, new PackagesPresenter());
  }

  public static Factory<PackagesPresenter> create(
      MembersInjector<PackagesPresenter> packagesPresenterMembersInjector) {
    return new PackagesPresenter_Factory(packagesPresenterMembersInjector);
  }
}
