/*
 * Injects a ChangeNickNameActivity's presenter dependency. create wraps a provider of
 * UserInfoPresenter in a new injector, and injectMembers hands that same provider to
 * BaseMvpActivity_MembersInjector.injectMPresenter for the given activity.
 */
package com.fs.qpl.ui.mine;

import com.fs.qpl.base.BaseMvpActivity_MembersInjector;
import com.fs.qpl.presenter.UserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeNickNameActivity_MembersInjector implements MembersInjector<ChangeNickNameActivity> {

    private final Provider<UserInfoPresenter> mPresenterProvider;

    public ChangeNickNameActivity_MembersInjector(Provider<UserInfoPresenter> mPresenterProvider) {
        // The assert runs only when Java assertions are enabled; without them a null provider is
        // stored unchecked.
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }


    public static MembersInjector<ChangeNickNameActivity> create(Provider<UserInfoPresenter> mPresenterProvider) {
        return new ChangeNickNameActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ChangeNickNameActivity instance) {

        // A null activity is rejected before any delegation happens.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }


}
