/*
 * Dagger factory that builds a ChangePwdPresenter from an activity provider and then applies
 * member injection to it.
 */
package com.fs.qpl.presenter;

import com.fs.qpl.base.BaseMvpActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChangePwdPresenter_Factory implements Factory<ChangePwdPresenter> {
  private final MembersInjector<ChangePwdPresenter> changePwdPresenterMembersInjector;

  private final Provider<BaseMvpActivity> activityProvider;

  public ChangePwdPresenter_Factory(
      MembersInjector<ChangePwdPresenter> changePwdPresenterMembersInjector,
      Provider<BaseMvpActivity> activityProvider) {
    // These checks run only when Java assertions are enabled. Otherwise a null argument is stored
    // and fails later in get().
    assert changePwdPresenterMembersInjector != null;
    this.changePwdPresenterMembersInjector = changePwdPresenterMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public ChangePwdPresenter get() {
    // Each call asks the provider for an activity, constructs a new presenter with it, runs the
    // members injector on that instance and returns it, so no instance is cached here.
    return MembersInjectors.injectMembers(
        changePwdPresenterMembersInjector, new ChangePwdPresenter(activityProvider.get()));
  }

  public static Factory<ChangePwdPresenter> create(
      MembersInjector<ChangePwdPresenter> changePwdPresenterMembersInjector,
      Provider<BaseMvpActivity> activityProvider) {
    return new ChangePwdPresenter_Factory(changePwdPresenterMembersInjector, activityProvider);
  }
}
