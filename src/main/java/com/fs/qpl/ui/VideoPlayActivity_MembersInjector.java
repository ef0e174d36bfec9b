/*
 * Dagger members injector for VideoPlayActivity. It holds a provider of MainPresenter, and
 * injectMembers passes the activity and that provider to
 * BaseMvpActivity_MembersInjector.injectMPresenter, which sets the activity's presenter through
 * the base class's injector.
 */
package com.fs.qpl.ui;

import com.fs.qpl.base.BaseMvpActivity_MembersInjector;
import com.fs.qpl.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoPlayActivity_MembersInjector implements MembersInjector<VideoPlayActivity> {
  private final Provider<MainPresenter> mPresenterProvider;

  public VideoPlayActivity_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    // The assert runs only when Java assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VideoPlayActivity> create(Provider<MainPresenter> mPresenterProvider) {
    return new VideoPlayActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VideoPlayActivity instance) {
    // A null activity fails at once with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
