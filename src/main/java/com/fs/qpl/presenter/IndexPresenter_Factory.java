/*
 * Dagger factory for IndexPresenter; it needs only a members injector because the constructor
 * takes no arguments.
 */
package com.fs.qpl.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class IndexPresenter_Factory implements Factory<IndexPresenter> {
  private final MembersInjector<IndexPresenter> indexPresenterMembersInjector;

  public IndexPresenter_Factory(MembersInjector<IndexPresenter> indexPresenterMembersInjector) {
    // Checked only when assertions are enabled at run time.
    assert indexPresenterMembersInjector != null;
    this.indexPresenterMembersInjector = indexPresenterMembersInjector;
  }

  @Override
  public IndexPresenter get() {
    // Builds a new presenter on every call, then applies member injection and returns it.
    return MembersInjectors.injectMembers(indexPresenterMembersInjector, new IndexPresenter());
  }

  public static Factory<IndexPresenter> create(
      MembersInjector<IndexPresenter> indexPresenterMembersInjector) {
    return new IndexPresenter_Factory(indexPresenterMembersInjector);
  }
}
