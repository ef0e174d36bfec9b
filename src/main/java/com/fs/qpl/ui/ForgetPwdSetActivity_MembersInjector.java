/*
 * Dagger members injector for ForgetPwdSetActivity: create wraps a presenter provider, and
 * injectMembers throws on a null activity and otherwise delegates the presenter field assignment
 * to BaseMvpActivity_MembersInjector.
 */
package com.fs.qpl.ui;

import com.fs.qpl.base.BaseMvpActivity_MembersInjector;
import com.fs.qpl.presenter.ChangePwdPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPwdSetActivity_MembersInjector implements
        MembersInjector<ForgetPwdSetActivity> {
  private final Provider<ChangePwdPresenter> mPresenterProvider;

  public ForgetPwdSetActivity_MembersInjector(Provider<ChangePwdPresenter> mPresenterProvider) {
    // The assert runs only when assertions are enabled, so a null provider can otherwise be
    // stored.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ForgetPwdSetActivity> create(Provider<ChangePwdPresenter> mPresenterProvider) {
    return new ForgetPwdSetActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ForgetPwdSetActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
