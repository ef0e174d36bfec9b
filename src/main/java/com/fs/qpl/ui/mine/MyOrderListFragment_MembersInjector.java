/*
 * Injects the presenter into MyOrderListFragment by passing the stored provider to the base
 * fragment's injector, and create wraps the constructor. The assert runs only with assertions
 * enabled, while a null fragment always gets a NullPointerException.
 */
package com.fs.qpl.ui.mine;

import com.fs.qpl.base.BaseMvpFragment_MembersInjector;
import com.fs.qpl.presenter.PackagesOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyOrderListFragment_MembersInjector implements MembersInjector<MyOrderListFragment> {
  private final Provider<PackagesOrderPresenter> mPresenterProvider;

  public MyOrderListFragment_MembersInjector(Provider<PackagesOrderPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyOrderListFragment> create(Provider<PackagesOrderPresenter> mPresenterProvider) {
    return new MyOrderListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyOrderListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Sets mPresenter through the base class's injector, so that field lives in BaseMvpFragment.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
