/*
 * Supplies YuekeActivity's presenter from a Provider<TeacherPresenter>. create wraps the provider,
 * and injectMembers rejects a null activity with a NullPointerException, then hands the activity
 * and the provider to the base activity's injector for mPresenter.
 */
package com.fs.qpl.ui.home;

import com.fs.qpl.base.BaseMvpActivity_MembersInjector;
import com.fs.qpl.presenter.TeacherPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YuekeActivity_MembersInjector implements MembersInjector<YuekeActivity> {
    private final Provider<TeacherPresenter> mPresenterProvider;

    public YuekeActivity_MembersInjector(Provider<TeacherPresenter> mPresenterProvider) {
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<YuekeActivity> create(Provider<TeacherPresenter> mPresenterProvider) {
        return new YuekeActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(YuekeActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
