/*
 * Fills the presenter of a LoginPwdActivity from a provider by passing both to
 * BaseMvpActivity_MembersInjector.injectMPresenter; create is a static factory for the same
 * injector.
 */
package com.fs.qpl.ui;

import com.fs.qpl.base.BaseMvpActivity_MembersInjector;
import com.fs.qpl.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPwdActivity_MembersInjector implements MembersInjector<LoginPwdActivity> {
  private final Provider<LoginPresenter> mPresenterProvider;

  public LoginPwdActivity_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
    // The assert checks only when Java assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginPwdActivity> create(
      Provider<LoginPresenter> mPresenterProvider) {
    return new LoginPwdActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginPwdActivity instance) {
    // A null activity fails at once with an explicit message instead of failing inside the helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
