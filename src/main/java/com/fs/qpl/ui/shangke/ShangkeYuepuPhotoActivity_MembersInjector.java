/*
 * Injects a MainPresenter from the given provider into a ShangkeYuepuPhotoActivity. It hands the
 * work to the base activity's injector, which sets the presenter field that BaseMvpActivity
 * declares.
 */
package com.fs.qpl.ui.shangke;

import com.fs.qpl.base.BaseMvpActivity_MembersInjector;
import com.fs.qpl.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShangkeYuepuPhotoActivity_MembersInjector implements MembersInjector<ShangkeYuepuPhotoActivity> {
  private final Provider<MainPresenter> mPresenterProvider;

  public ShangkeYuepuPhotoActivity_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShangkeYuepuPhotoActivity> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new ShangkeYuepuPhotoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShangkeYuepuPhotoActivity instance) {
    // A null activity is rejected up front, so the error names the cause instead of surfacing
    // inside the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
