/*
 * Injects ShangkeFlowActivity with an IndexPresenter. The stored provider is handed, together with
 * the activity, to the base activity's presenter-injection step each time injectMembers is called.
 */
package com.fs.qpl.ui.home;

import com.fs.qpl.base.BaseMvpActivity_MembersInjector;
import com.fs.qpl.presenter.IndexPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShangkeFlowActivity_MembersInjector
    implements MembersInjector<ShangkeFlowActivity> {
  private final Provider<IndexPresenter> mPresenterProvider;

  public ShangkeFlowActivity_MembersInjector(Provider<IndexPresenter> mPresenterProvider) {
    // Effective only when Java assertions are on; otherwise the given provider is stored
    // unchecked.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShangkeFlowActivity> create(
      Provider<IndexPresenter> mPresenterProvider) {
    return new ShangkeFlowActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShangkeFlowActivity instance) {
    // A null activity stops injection with NullPointerException before the base step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
