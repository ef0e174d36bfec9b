/*
 * Gives a SettingActivity its MainPresenter during dependency injection. The stored Provider is
 * passed to the base-activity injector, which fills the inherited presenter field.
 */
package com.fs.qpl.ui.mine;

import com.fs.qpl.base.BaseMvpActivity_MembersInjector;
import com.fs.qpl.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<MainPresenter> mPresenterProvider;

  public SettingActivity_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettingActivity> create(Provider<MainPresenter> mPresenterProvider) {
      return new SettingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    // A null target fails fast with NullPointerException before injection starts.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
