package com.fs.qpl.ui.mine;

import com.fs.qpl.base.BaseMvpActivity_MembersInjector;
import com.fs.qpl.presenter.MsgPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets only the presenter declared on BaseMvpActivity on MsgListActivity, from a MsgPresenter
 * provider; no other members are injected.
 */
public final class MsgListActivity_MembersInjector implements MembersInjector<MsgListActivity> {
  private final Provider<MsgPresenter> mPresenterProvider;

  public MsgListActivity_MembersInjector(Provider<MsgPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MsgListActivity> create(Provider<MsgPresenter> mPresenterProvider) {
    return new MsgListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MsgListActivity instance) {
    // A null instance fails here with a clear message, before the base injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
