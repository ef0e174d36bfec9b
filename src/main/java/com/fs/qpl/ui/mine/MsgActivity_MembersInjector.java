/*
 * Supplies a MsgActivity with its MsgPresenter through Dagger's MembersInjector contract. The
 * constructor, or create, stores the presenter provider. injectMembers then hands the activity and
 * that provider to the BaseMvpActivity injector, which fills the inherited presenter field.
 */
package com.fs.qpl.ui.mine;

import com.fs.qpl.base.BaseMvpActivity_MembersInjector;
import com.fs.qpl.presenter.MsgPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MsgActivity_MembersInjector implements MembersInjector<MsgActivity> {
  private final Provider<MsgPresenter> mPresenterProvider;

  public MsgActivity_MembersInjector(Provider<MsgPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MsgActivity> create(Provider<MsgPresenter> mPresenterProvider) {
    return new MsgActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MsgActivity instance) {
    // A null activity is rejected here, before the base injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
