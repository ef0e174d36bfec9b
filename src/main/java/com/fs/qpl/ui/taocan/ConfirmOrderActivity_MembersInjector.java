/*
 * Dagger members injector for ConfirmOrderActivity: it keeps a Provider of ConfirmOrderPresenter
 * and, in injectMembers, hands the activity and that provider to
 * BaseMvpActivity_MembersInjector.injectMPresenter.
 */
package com.fs.qpl.ui.taocan;

import com.fs.qpl.base.BaseMvpActivity_MembersInjector;
import com.fs.qpl.presenter.ConfirmOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmOrderActivity_MembersInjector implements MembersInjector<ConfirmOrderActivity> {
  private final Provider<ConfirmOrderPresenter> mPresenterProvider;

  public ConfirmOrderActivity_MembersInjector(Provider<ConfirmOrderPresenter> mPresenterProvider) {
    // The assert checks only when Java assertions are enabled; otherwise a null provider is stored
    // as is.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ConfirmOrderActivity> create(Provider<ConfirmOrderPresenter> mPresenterProvider) {
    return new ConfirmOrderActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ConfirmOrderActivity instance) {
    // A null activity fails here with NullPointerException instead of inside the delegated call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
