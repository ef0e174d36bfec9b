/*
 * Supplies InstrumentActivity with its YuekePresenter. The injector keeps a provider, and on each
 * injectMembers call it passes the activity and that provider to the base activity's shared
 * presenter-injection step.
 */
package com.fs.qpl.ui.home;

import com.fs.qpl.base.BaseMvpActivity_MembersInjector;
import com.fs.qpl.presenter.YuekePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstrumentActivity_MembersInjector implements MembersInjector<InstrumentActivity> {
  private final Provider<YuekePresenter> mPresenterProvider;

  public InstrumentActivity_MembersInjector(Provider<YuekePresenter> mPresenterProvider) {
    // Only checked when Java assertions are enabled; otherwise the provider is stored as given.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InstrumentActivity> create(
      Provider<YuekePresenter> mPresenterProvider) {
    return new InstrumentActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InstrumentActivity instance) {
    // A null activity fails fast with NullPointerException before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
