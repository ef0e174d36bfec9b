/*
 * Gives NoticeDetailsActivity its IndexPresenter. A provider is held from construction, and each
 * injectMembers call forwards the activity and that provider to the base activity's
 * presenter-injection step.
 */
package com.fs.qpl.ui.home;

import com.fs.qpl.base.BaseMvpActivity_MembersInjector;
import com.fs.qpl.presenter.IndexPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoticeDetailsActivity_MembersInjector implements MembersInjector<NoticeDetailsActivity> {
  private final Provider<IndexPresenter> mPresenterProvider;

  public NoticeDetailsActivity_MembersInjector(Provider<IndexPresenter> mPresenterProvider) {
    // This check runs only when Java assertions are enabled; otherwise the provider is kept as
    // passed.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NoticeDetailsActivity> create(
      Provider<IndexPresenter> mPresenterProvider) {
    return new NoticeDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NoticeDetailsActivity instance) {
    // Rejects a null activity with NullPointerException before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
