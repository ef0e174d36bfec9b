/*
 * Injects a MainPresenter into AboutActivity. It passes its provider to
 * BaseMvpActivity_MembersInjector.injectMPresenter, which fills the presenter field the activity
 * inherits. The provider is kept for the whole life of the injector and reused for every activity
 * it injects.
 */
package com.fs.qpl.ui.mine;

import com.fs.qpl.base.BaseMvpActivity_MembersInjector;
import com.fs.qpl.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  private final Provider<MainPresenter> mPresenterProvider;

  public AboutActivity_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AboutActivity> create(Provider<MainPresenter> mPresenterProvider) {
    return new AboutActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AboutActivity instance) {
    // Rejects a null activity before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
