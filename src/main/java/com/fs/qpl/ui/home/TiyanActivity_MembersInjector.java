/*
 * Injects the activity's presenter through Dagger: it keeps a YuekePresenter provider and, on
 * injectMembers, hands the instance and that provider to
 * BaseMvpActivity_MembersInjector.injectMPresenter.
 */
package com.fs.qpl.ui.home;

import com.fs.qpl.base.BaseMvpActivity_MembersInjector;
import com.fs.qpl.presenter.YuekePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TiyanActivity_MembersInjector implements MembersInjector<TiyanActivity> {
  private final Provider<YuekePresenter> mPresenterProvider;

  public TiyanActivity_MembersInjector(Provider<YuekePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TiyanActivity> create(
      Provider<YuekePresenter> mPresenterProvider) {
    return new TiyanActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TiyanActivity instance) {
    // A null instance fails at once with a NullPointerException and never reaches the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }

}
