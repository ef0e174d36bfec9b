/*
 * Injects a TaocanFragment's presenter from a Dagger provider: injectMembers rejects a null
 * fragment, then hands the provider to the base fragment's injector, which sets the mPresenter
 * member.
 */
package com.fs.qpl.ui.taocan;

import com.fs.qpl.base.BaseMvpFragment_MembersInjector;
import com.fs.qpl.presenter.PackagesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaocanFragment_MembersInjector implements MembersInjector<TaocanFragment> {
  private final Provider<PackagesPresenter> mPresenterProvider;

  public TaocanFragment_MembersInjector(Provider<PackagesPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TaocanFragment> create(Provider<PackagesPresenter> mPresenterProvider) {
    return new TaocanFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TaocanFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This is the only member injected, and the provider is passed on as is rather than resolved
    // here.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
