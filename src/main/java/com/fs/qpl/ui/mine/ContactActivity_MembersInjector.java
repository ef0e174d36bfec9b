/*
 * Injects a ContactActivity's MinePresenter dependency. create wraps the provider, and
 * injectMembers throws on a null activity before passing the provider to
 * BaseMvpActivity_MembersInjector.injectMPresenter.
 */
package com.fs.qpl.ui.mine;

import com.fs.qpl.base.BaseMvpActivity_MembersInjector;
import com.fs.qpl.presenter.MinePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactActivity_MembersInjector implements MembersInjector<ContactActivity> {

  private final Provider<MinePresenter> mPresenterProvider;

  public ContactActivity_MembersInjector(Provider<MinePresenter> mPresenterProvider) {
    // The null check runs only with assertions enabled, so a null provider is otherwise stored.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }


  public static MembersInjector<ContactActivity> create(Provider<MinePresenter> mPresenterProvider) {
    return new ContactActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ContactActivity instance) {

    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }


}
