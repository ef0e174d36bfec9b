/*
 * Injects a ShangkePresenter from the given provider into a ShangkeYuepuSelectActivity. It hands
 * the work to the base activity's injector, which sets the presenter field that BaseMvpActivity
 * declares.
 */
package com.fs.qpl.ui.shangke;

import com.fs.qpl.base.BaseMvpActivity_MembersInjector;
import com.fs.qpl.presenter.ShangkePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShangkeYuepuSelectActivity_MembersInjector implements MembersInjector<ShangkeYuepuSelectActivity> {
  private final Provider<ShangkePresenter> mPresenterProvider;

  public ShangkeYuepuSelectActivity_MembersInjector(Provider<ShangkePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShangkeYuepuSelectActivity> create(
      Provider<ShangkePresenter> mPresenterProvider) {
    return new ShangkeYuepuSelectActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShangkeYuepuSelectActivity instance) {
    // A null activity is rejected up front, so the error names the cause instead of surfacing
    // inside the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
