/*
 * Provides TeacherDetailsActivity with a TeacherPresenter. The injector stores one provider, and
 * every injectMembers call hands the activity and that provider to the base activity's
 * presenter-injection step.
 */
package com.fs.qpl.ui.home;

import com.fs.qpl.base.BaseMvpActivity_MembersInjector;
import com.fs.qpl.presenter.TeacherPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherDetailsActivity_MembersInjector
    implements MembersInjector<TeacherDetailsActivity> {
  private final Provider<TeacherPresenter> mPresenterProvider;

  public TeacherDetailsActivity_MembersInjector(Provider<TeacherPresenter> mPresenterProvider) {
    // Enforced only when Java assertions are enabled; otherwise whatever provider is passed is
    // kept.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TeacherDetailsActivity> create(
      Provider<TeacherPresenter> mPresenterProvider) {
    return new TeacherDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TeacherDetailsActivity instance) {
    // A null activity is refused with NullPointerException before the base injection step is
    // reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
