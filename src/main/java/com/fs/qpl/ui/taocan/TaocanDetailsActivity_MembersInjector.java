/*
 * Dagger members injector for TaocanDetailsActivity. injectMembers passes the activity and its
 * PackagesDetailsPresenter provider to BaseMvpActivity_MembersInjector.injectMPresenter, and
 * create only wraps the constructor.
 */
package com.fs.qpl.ui.taocan;

import com.fs.qpl.base.BaseMvpActivity_MembersInjector;
import com.fs.qpl.presenter.PackagesDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaocanDetailsActivity_MembersInjector implements MembersInjector<TaocanDetailsActivity> {
  private final Provider<PackagesDetailsPresenter> mPresenterProvider;

  public TaocanDetailsActivity_MembersInjector(Provider<PackagesDetailsPresenter> mPresenterProvider) {
    // This assert runs only when Java assertions are enabled; without them a null provider is
    // kept.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TaocanDetailsActivity> create(Provider<PackagesDetailsPresenter> mPresenterProvider) {
    return new TaocanDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TaocanDetailsActivity instance) {
    // Rejects a null activity up front with NullPointerException before delegating.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
