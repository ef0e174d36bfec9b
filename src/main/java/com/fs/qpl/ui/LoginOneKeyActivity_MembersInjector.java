/*
 * Fills the presenter of a LoginOneKeyActivity from a provider by passing both to
 * BaseMvpActivity_MembersInjector.injectMPresenter; create is a static factory for the same
 * injector.
 */
package com.fs.qpl.ui;

import com.fs.qpl.base.BaseMvpActivity_MembersInjector;
import com.fs.qpl.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginOneKeyActivity_MembersInjector implements MembersInjector<LoginOneKeyActivity> {
  private final Provider<LoginPresenter> mPresenterProvider;

  public LoginOneKeyActivity_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
    // The assert checks only when Java assertions are enabled; otherwise a null provider is stored
    // as is.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginOneKeyActivity> create(
      Provider<LoginPresenter> mPresenterProvider) {
    return new LoginOneKeyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginOneKeyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
