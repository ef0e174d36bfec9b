/*
 * Sets the presenter on a ShangkeYuepuUploadActivity from a Provider. create wraps the provider,
 * and injectMembers passes it to the base activity's injector, which assigns the presenter field.
 */
package com.fs.qpl.ui.shangke;

import com.fs.qpl.base.BaseMvpActivity_MembersInjector;
import com.fs.qpl.presenter.ShangkePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShangkeYuepuUploadActivity_MembersInjector
    implements MembersInjector<ShangkeYuepuUploadActivity> {
  private final Provider<ShangkePresenter> mPresenterProvider;

  public ShangkeYuepuUploadActivity_MembersInjector(
      Provider<ShangkePresenter> mPresenterProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider is stored
    // unchecked.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShangkeYuepuUploadActivity> create(
      Provider<ShangkePresenter> mPresenterProvider) {
    return new ShangkeYuepuUploadActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShangkeYuepuUploadActivity instance) {
    // A null target fails at once with a NullPointerException rather than inside the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
