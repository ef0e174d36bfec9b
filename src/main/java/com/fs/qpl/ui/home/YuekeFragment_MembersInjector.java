/*
 * Injects a YuekePresenter into a YuekeFragment. It passes its provider to
 * BaseMvpFragment_MembersInjector.injectMPresenter, which fills the presenter field the fragment
 * inherits. The provider is kept for the whole life of the injector and reused on every injection.
 */
package com.fs.qpl.ui.home;

import com.fs.qpl.base.BaseMvpFragment_MembersInjector;
import com.fs.qpl.presenter.YuekePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YuekeFragment_MembersInjector implements MembersInjector<YuekeFragment> {
  private final Provider<YuekePresenter> mPresenterProvider;

  public YuekeFragment_MembersInjector(Provider<YuekePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<YuekeFragment> create(Provider<YuekePresenter> mPresenterProvider) {
    return new YuekeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(YuekeFragment instance) {
    // A null fragment is rejected here, before the provider is handed on to the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
