/*
 * Dagger members injector for ShangkeFragment. Its only job is to hand the presenter provider to
 * the base fragment's injector, which sets the inherited mPresenter field.
 */
package com.fs.qpl.ui.shangke;

import com.fs.qpl.base.BaseMvpFragment_MembersInjector;
import com.fs.qpl.presenter.ShangkePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShangkeFragment_MembersInjector implements MembersInjector<ShangkeFragment> {
  private final Provider<ShangkePresenter> mPresenterProvider;

  public ShangkeFragment_MembersInjector(Provider<ShangkePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShangkeFragment> create(
      Provider<ShangkePresenter> mPresenterProvider) {
    return new ShangkeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShangkeFragment instance) {
    // A null instance fails fast with a NullPointerException; the assert above runs only when
    // assertions are enabled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
