/*
 * Injects the presenter into MyTuiActivity by passing the stored provider to the base activity's
 * injector, and create wraps the constructor. Only a null activity is rejected, with a
 * NullPointerException, since the assert runs only with assertions enabled.
 */
package com.fs.qpl.ui.mine;

import com.fs.qpl.base.BaseMvpActivity_MembersInjector;
import com.fs.qpl.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyTuiActivity_MembersInjector implements MembersInjector<MyTuiActivity> {
  private final Provider<MainPresenter> mPresenterProvider;

  public MyTuiActivity_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyTuiActivity> create(Provider<MainPresenter> mPresenterProvider) {
    return new MyTuiActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyTuiActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The mPresenter field is set by BaseMvpActivity's injector.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
