/*
 * Injects the teacher list activity's presenter through the base activity's injector, taking it
 * from the provider given at creation.
 */
package com.fs.qpl.ui.home;

import com.fs.qpl.base.BaseMvpActivity_MembersInjector;
import com.fs.qpl.presenter.YuekePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherListActivity_MembersInjector
    implements MembersInjector<TeacherListActivity> {
  private final Provider<YuekePresenter> mPresenterProvider;

  public TeacherListActivity_MembersInjector(Provider<YuekePresenter> mPresenterProvider) {
    // Checked only when assertions are enabled; otherwise a null provider is stored as is.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TeacherListActivity> create(
      Provider<YuekePresenter> mPresenterProvider) {
    return new TeacherListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TeacherListActivity instance) {
    // A null activity fails at once with a clear message instead of failing inside the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
