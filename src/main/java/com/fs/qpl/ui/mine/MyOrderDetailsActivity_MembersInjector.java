/*
 * Dagger members injector for the order detail screen, which keeps a presenter provider and, for
 * each activity it injects, passes that provider to the base activity's presenter injection, so
 * the detail screen gets its presenter the same way the list screen does.
 */
package com.fs.qpl.ui.mine;

import com.fs.qpl.base.BaseMvpActivity_MembersInjector;
import com.fs.qpl.presenter.PackagesOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyOrderDetailsActivity_MembersInjector
    implements MembersInjector<MyOrderDetailsActivity> {
  private final Provider<PackagesOrderPresenter> mPresenterProvider;

  public MyOrderDetailsActivity_MembersInjector(
      Provider<PackagesOrderPresenter> mPresenterProvider) {
    // The provider is checked only by an assert, which runs only when assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyOrderDetailsActivity> create(
      Provider<PackagesOrderPresenter> mPresenterProvider) {
    return new MyOrderDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyOrderDetailsActivity instance) {
    // A null activity fails at once here, before the base injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
