/*
 * Supplies ShangkePingActivity with its presenter for Dagger. The Provider given to create or the
 * constructor is kept, and injectMembers passes it to
 * BaseMvpActivity_MembersInjector.injectMPresenter, which fills the presenter field inherited from
 * the base activity.
 */
package com.fs.qpl.ui.shangke;

import com.fs.qpl.base.BaseMvpActivity_MembersInjector;
import com.fs.qpl.presenter.ShangkePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShangkePingActivity_MembersInjector implements MembersInjector<ShangkePingActivity> {
    private final Provider<ShangkePresenter> mPresenterProvider;

    public ShangkePingActivity_MembersInjector(Provider<ShangkePresenter> mPresenterProvider) {
        // Checked only when Java assertions are enabled.
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ShangkePingActivity> create(Provider<ShangkePresenter> mPresenterProvider) {
        return new ShangkePingActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ShangkePingActivity instance) {
        // A null activity fails with a NullPointerException and nothing is injected.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseMvpActivity_MembersInjector.injectMPresenter(instance, this.mPresenterProvider);
        }
    }
}
