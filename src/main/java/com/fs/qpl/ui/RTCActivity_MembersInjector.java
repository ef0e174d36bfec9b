/*
 * Dagger members injector for RTCActivity. It holds a provider of ShangkePresenter, and
 * injectMembers hands the activity and that provider to
 * BaseMvpActivity_MembersInjector.injectMPresenter, which fills the activity's presenter through
 * the base class's injector.
 */
package com.fs.qpl.ui;

import com.fs.qpl.base.BaseMvpActivity_MembersInjector;
import com.fs.qpl.presenter.ShangkePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RTCActivity_MembersInjector implements MembersInjector<RTCActivity> {
  private final Provider<ShangkePresenter> mPresenterProvider;

  public RTCActivity_MembersInjector(Provider<ShangkePresenter> mPresenterProvider) {
    // The assert runs only when Java assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RTCActivity> create(Provider<ShangkePresenter> mPresenterProvider) {
    return new RTCActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RTCActivity instance) {
    // A null activity fails at once with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
