/*
 * Dagger Factory whose get() creates a fresh PackagesDetailsPresenter and then runs the stored
 * members injector on it; create() is a static alternative to the constructor.
 */
package com.fs.qpl.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PackagesDetailsPresenter_Factory implements Factory<PackagesDetailsPresenter> {
  private final MembersInjector<PackagesDetailsPresenter> packagesDetailsPresenterMembersInjector;

  public PackagesDetailsPresenter_Factory(
      MembersInjector<PackagesDetailsPresenter> packagesDetailsPresenterMembersInjector) {
    // Checked only when JVM assertions are enabled; otherwise a null injector is stored.
    assert packagesDetailsPresenterMembersInjector != null;
    this.packagesDetailsPresenterMembersInjector = packagesDetailsPresenterMembersInjector;
  }

  @Override
  public PackagesDetailsPresenter get() {
    // The no-argument constructor, which also builds the model, runs before the injector, so every
    // returned presenter is a separate instance.
    return MembersInjectors.injectMembers(
        packagesDetailsPresenterMembersInjector, new PackagesDetailsPresenter());
  }

  public static Factory<PackagesDetailsPresenter> create(
      MembersInjector<PackagesDetailsPresenter> packagesDetailsPresenterMembersInjector) {
    return new PackagesDetailsPresenter_Factory(packagesDetailsPresenterMembersInjector);
  }
}
