/*
 * Injects an H5Activity's MainPresenter dependency. create builds the injector from a provider,
 * and injectMembers throws NullPointerException for a null activity, otherwise delegating to
 * BaseMvpActivity_MembersInjector.injectMPresenter.
 */
package com.fs.qpl.ui.mine;

import com.fs.qpl.base.BaseMvpActivity_MembersInjector;
import com.fs.qpl.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class H5Activity_MembersInjector implements MembersInjector<H5Activity> {

  private final Provider<MainPresenter> mPresenterProvider;

  public H5Activity_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    // Effective only with Java assertions on; without them a null provider is accepted.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }


  public static MembersInjector<H5Activity> create(Provider<MainPresenter> mPresenterProvider) {
    return new H5Activity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(H5Activity instance) {

    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }


}
