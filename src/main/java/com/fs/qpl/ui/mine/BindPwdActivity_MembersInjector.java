/*
 * Injects a ChangePwdPresenter into BindPwdActivity. It passes its provider to
 * BaseMvpActivity_MembersInjector.injectMPresenter, which fills the presenter field the activity
 * inherits. The provider is kept for the whole life of the injector and reused for each activity
 * it injects.
 */
package com.fs.qpl.ui.mine;

import com.fs.qpl.base.BaseMvpActivity_MembersInjector;
import com.fs.qpl.presenter.ChangePwdPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindPwdActivity_MembersInjector implements MembersInjector<BindPwdActivity> {
  private final Provider<ChangePwdPresenter> mPresenterProvider;

  public BindPwdActivity_MembersInjector(Provider<ChangePwdPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BindPwdActivity> create(
      Provider<ChangePwdPresenter> mPresenterProvider) {
    return new BindPwdActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BindPwdActivity instance) {
    // A null activity is rejected before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
