/*
 * Dagger factory that constructs a LoginPresenter with an activity from its provider, then applies
 * member injection.
 */
package com.fs.qpl.presenter;

import com.fs.qpl.base.BaseMvpActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> loginPresenterMembersInjector;

  private final Provider<BaseMvpActivity> activityProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<BaseMvpActivity> activityProvider) {
    // Null checks run only when Java assertions are enabled.
    assert loginPresenterMembersInjector != null;
    this.loginPresenterMembersInjector = loginPresenterMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public LoginPresenter get() {
    // The provider is queried on every get(), and each call returns a new presenter after member
    // injection; no instance is kept.
    return MembersInjectors.injectMembers(
        loginPresenterMembersInjector, new LoginPresenter(activityProvider.get()));
  }

  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<BaseMvpActivity> activityProvider) {
    return new LoginPresenter_Factory(loginPresenterMembersInjector, activityProvider);
  }
}
