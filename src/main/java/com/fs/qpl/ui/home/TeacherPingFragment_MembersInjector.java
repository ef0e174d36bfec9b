/*
 * Injects the reviews fragment's presenter through the base fragment's injector, taking it from
 * the provider given at creation.
 */
package com.fs.qpl.ui.home;

import com.fs.qpl.base.BaseMvpFragment_MembersInjector;
import com.fs.qpl.presenter.TeacherPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherPingFragment_MembersInjector
    implements MembersInjector<TeacherPingFragment> {
  private final Provider<TeacherPresenter> mPresenterProvider;

  public TeacherPingFragment_MembersInjector(Provider<TeacherPresenter> mPresenterProvider) {
    // Checked only when assertions are enabled; otherwise a null provider is stored as is.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TeacherPingFragment> create(
      Provider<TeacherPresenter> mPresenterProvider) {
    return new TeacherPingFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TeacherPingFragment instance) {
    // A null fragment fails at once with a clear message instead of failing inside the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
