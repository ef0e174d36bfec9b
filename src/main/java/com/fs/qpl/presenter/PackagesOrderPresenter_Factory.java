/*
 * Dagger factory for PackagesOrderPresenter. get builds a fresh presenter through its no-argument
 * constructor and then runs the stored members injector on it, so each call yields a new object.
 */
package com.fs.qpl.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PackagesOrderPresenter_Factory implements Factory<PackagesOrderPresenter> {
  private final MembersInjector<PackagesOrderPresenter> packagesOrderPresenterMembersInjector;

  public PackagesOrderPresenter_Factory(
      MembersInjector<PackagesOrderPresenter> packagesOrderPresenterMembersInjector) {
    // This check runs only when assertions are enabled; otherwise a null injector is stored
    // without complaint.
    assert packagesOrderPresenterMembersInjector != null;
    this.packagesOrderPresenterMembersInjector = packagesOrderPresenterMembersInjector;
  }

  @Override
  public PackagesOrderPresenter get() {
    return MembersInjectors.injectMembers(
        packagesOrderPresenterMembersInjector, new PackagesOrderPresenter());
  }

  public static Factory<PackagesOrderPresenter> create(
      MembersInjector<PackagesOrderPresenter> packagesOrderPresenterMembersInjector) {
    return new PackagesOrderPresenter_Factory(packagesOrderPresenterMembersInjector);
  }
}
