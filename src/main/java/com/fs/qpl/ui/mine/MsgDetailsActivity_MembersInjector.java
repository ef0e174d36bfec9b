/*
 * Fills in the MsgPresenter of a MsgDetailsActivity for Dagger. The provider given to create or to
 * the constructor is stored. Each injectMembers call passes the activity and that provider to the
 * BaseMvpActivity injector, which sets the inherited presenter field.
 */
package com.fs.qpl.ui.mine;

import com.fs.qpl.base.BaseMvpActivity_MembersInjector;
import com.fs.qpl.presenter.MsgPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MsgDetailsActivity_MembersInjector implements MembersInjector<MsgDetailsActivity> {
  private final Provider<MsgPresenter> mPresenterProvider;

  public MsgDetailsActivity_MembersInjector(Provider<MsgPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MsgDetailsActivity> create(Provider<MsgPresenter> mPresenterProvider) {
    return new MsgDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MsgDetailsActivity instance) {
    // Rejects a null activity before any field is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
