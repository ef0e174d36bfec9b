/*
 * Gives a MyCourseRecordActivity its MyCourseRecordPresenter for Dagger. The provider captured by
 * create or by the constructor is passed, with the activity, to the BaseMvpActivity injector on
 * each injectMembers call. That injector assigns the presenter field the activity inherits from
 * its base class.
 */
package com.fs.qpl.ui.mine;

import com.fs.qpl.base.BaseMvpActivity_MembersInjector;
import com.fs.qpl.presenter.MyCourseRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCourseRecordActivity_MembersInjector implements MembersInjector<MyCourseRecordActivity> {
  private final Provider<MyCourseRecordPresenter> mPresenterProvider;

  public MyCourseRecordActivity_MembersInjector(Provider<MyCourseRecordPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyCourseRecordActivity> create(Provider<MyCourseRecordPresenter> mPresenterProvider) {
    return new MyCourseRecordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyCourseRecordActivity instance) {
    // A null activity fails here with a clear message instead of deeper in the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
