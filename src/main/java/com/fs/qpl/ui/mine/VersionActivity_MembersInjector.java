/*
 * Fills a VersionActivity's presenter by passing the instance and the stored provider to
 * BaseMvpActivity_MembersInjector.injectMPresenter.
 */
package com.fs.qpl.ui.mine;

import com.fs.qpl.base.BaseMvpActivity_MembersInjector;
import com.fs.qpl.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VersionActivity_MembersInjector implements MembersInjector<VersionActivity> {
  private final Provider<MainPresenter> mPresenterProvider;

  public VersionActivity_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    // The assert checks only when assertions are enabled; otherwise a null provider is stored as
    // given.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VersionActivity> create(Provider<MainPresenter> mPresenterProvider) {
    return new VersionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VersionActivity instance) {
    // Unlike the assert, this check always runs and rejects a null target before injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
