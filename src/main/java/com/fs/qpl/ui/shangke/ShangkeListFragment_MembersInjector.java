/*
 * Dagger members injector for ShangkeListFragment. It hands the presenter provider to the base
 * fragment's injector, which sets the inherited mPresenter that initView then uses to load orders.
 */
package com.fs.qpl.ui.shangke;

import com.fs.qpl.base.BaseMvpFragment_MembersInjector;
import com.fs.qpl.presenter.ShangkePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShangkeListFragment_MembersInjector implements MembersInjector<ShangkeListFragment> {
  private final Provider<ShangkePresenter> mPresenterProvider;

  public ShangkeListFragment_MembersInjector(Provider<ShangkePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShangkeListFragment> create(
      Provider<ShangkePresenter> mPresenterProvider) {
    return new ShangkeListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShangkeListFragment instance) {
    // A null instance throws NullPointerException; the constructor's assert does not run unless
    // assertions are enabled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
