/*
 * Sets the presenter on a YuePuListFragment from a Provider. create wraps the provider, and
 * injectMembers checks the target for null before passing the provider to the base fragment's
 * injector, which assigns the field.
 */
package com.fs.qpl.ui.shangke;

import com.fs.qpl.base.BaseMvpFragment_MembersInjector;
import com.fs.qpl.presenter.ShangkePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YuePuListFragment_MembersInjector implements MembersInjector<YuePuListFragment> {
  private final Provider<ShangkePresenter> mPresenterProvider;

  public YuePuListFragment_MembersInjector(Provider<ShangkePresenter> mPresenterProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider is stored
    // unchecked.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<YuePuListFragment> create(
      Provider<ShangkePresenter> mPresenterProvider) {
    return new YuePuListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(YuePuListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
