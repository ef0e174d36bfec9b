/*
 * Supplies ShangkeDetailsActivity's presenter through Dagger. create wraps a ShangkePresenter
 * provider. injectMembers rejects a null activity and then passes the activity and the provider on
 * to the base-class injector for mPresenter, which must finish before the activity uses
 * mPresenter.
 */
package com.fs.qpl.ui.shangke;

import com.fs.qpl.base.BaseMvpActivity_MembersInjector;
import com.fs.qpl.presenter.ShangkePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShangkeDetailsActivity_MembersInjector implements MembersInjector<ShangkeDetailsActivity> {
  private final Provider<ShangkePresenter> mPresenterProvider;

  public ShangkeDetailsActivity_MembersInjector(Provider<ShangkePresenter> mPresenterProvider) {
    // The assert runs only when assertions are enabled; without them, a null provider is stored
    // and nothing fails here.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShangkeDetailsActivity> create(
      Provider<ShangkePresenter> mPresenterProvider) {
    return new ShangkeDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShangkeDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
