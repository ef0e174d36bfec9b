/*
 * Dagger member injector for ShangkeActivity. It keeps the presenter provider given at creation.
 * injectMembers rejects a null activity, then passes the activity and provider to the base
 * activity's injectMPresenter.
 */
package com.fs.qpl.ui.shangke;

import com.fs.qpl.base.BaseMvpActivity_MembersInjector;
import com.fs.qpl.presenter.ShangkePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShangkeActivity_MembersInjector implements MembersInjector<ShangkeActivity> {
  private final Provider<ShangkePresenter> mPresenterProvider;

  public ShangkeActivity_MembersInjector(Provider<ShangkePresenter> mPresenterProvider) {  
    // The assert runs only when JVM assertions are enabled. Otherwise a null provider is stored as
    // is.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShangkeActivity> create(
      Provider<ShangkePresenter> mPresenterProvider) {
    return new ShangkeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShangkeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is injected through the base class's injector, because the field belongs to
    // BaseMvpActivity.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
