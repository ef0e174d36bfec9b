/*
 * Injects a YuekePresenter into YuekeFragment_bak by handing its provider to
 * BaseMvpFragment_MembersInjector.injectMPresenter, which fills the presenter field the fragment
 * inherits. The provider is kept for the whole life of the injector and reused on each injection.
 */
package com.fs.qpl.ui.home;

import com.fs.qpl.base.BaseMvpFragment_MembersInjector;
import com.fs.qpl.presenter.YuekePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YuekeFragment_bak_MembersInjector
    implements MembersInjector<YuekeFragment_bak> {
  private final Provider<YuekePresenter> mPresenterProvider;

  public YuekeFragment_bak_MembersInjector(Provider<YuekePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<YuekeFragment_bak> create(
      Provider<YuekePresenter> mPresenterProvider) {
    return new YuekeFragment_bak_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(YuekeFragment_bak instance) {
    // A null fragment fails here with a clear message instead of inside the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
