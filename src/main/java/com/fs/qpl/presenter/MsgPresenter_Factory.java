/*
 * Dagger Factory for MsgPresenter: each get() constructs a fresh presenter and applies the members
 * injector held since construction; create() wraps the constructor.
 */
package com.fs.qpl.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MsgPresenter_Factory implements Factory<MsgPresenter> {
  private final MembersInjector<MsgPresenter> msgPresenterMembersInjector;

  public MsgPresenter_Factory(MembersInjector<MsgPresenter> msgPresenterMembersInjector) {
    // Only enforced when assertions are enabled; otherwise a null injector is kept.
    assert msgPresenterMembersInjector != null;
    this.msgPresenterMembersInjector = msgPresenterMembersInjector;
  }

  @Override
  public MsgPresenter get() {
    return MembersInjectors.injectMembers(msgPresenterMembersInjector, new MsgPresenter());
  }

  public static Factory<MsgPresenter> create(
      MembersInjector<MsgPresenter> msgPresenterMembersInjector) {
    return new MsgPresenter_Factory(msgPresenterMembersInjector);
  }
}
