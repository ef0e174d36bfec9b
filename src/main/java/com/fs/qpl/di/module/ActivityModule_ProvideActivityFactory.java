/*
 * Supplies Dagger with the activity from ActivityModule.provideActivity. Each get() calls the
 * module again and caches nothing.
 */
package com.fs.qpl.di.module;

import com.fs.qpl.base.BaseMvpActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideActivityFactory implements Factory<BaseMvpActivity> {
  private final ActivityModule module;

  public ActivityModule_ProvideActivityFactory(ActivityModule module) {
    // Checked only when assertions are enabled. Otherwise a null module shows up as a
    // NullPointerException at the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public BaseMvpActivity get() {
    // A null activity is rejected here with a NullPointerException that carries this message.
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseMvpActivity> create(ActivityModule module) {
    return new ActivityModule_ProvideActivityFactory(module);
  }
}
