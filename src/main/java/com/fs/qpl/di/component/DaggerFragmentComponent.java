/*
 * Implements FragmentComponent. A Builder collects a required FragmentModule and an optional
 * AppComponent, and the private constructor runs initialize once to wire every provider and
 * members injector. After that, each inject call only passes the fragment to its prebuilt
 * injector, and getActivity reads a cached provider. Each injector is built from a single
 * presenter provider, and several injectors share one provider.
 */
package com.fs.qpl.di.component;

import android.app.Activity;

import com.fs.qpl.di.module.FragmentModule;
import com.fs.qpl.di.module.FragmentModule_ProvideActivityFactory;
import com.fs.qpl.presenter.IndexPresenter;
import com.fs.qpl.presenter.IndexPresenter_Factory;
import com.fs.qpl.presenter.MinePresenter;
import com.fs.qpl.presenter.MinePresenter_Factory;
import com.fs.qpl.presenter.PackagesOrderPresenter;
import com.fs.qpl.presenter.PackagesOrderPresenter_Factory;
import com.fs.qpl.presenter.PackagesPresenter;
import com.fs.qpl.presenter.PackagesPresenter_Factory;
import com.fs.qpl.presenter.ShangkePresenter;
import com.fs.qpl.presenter.ShangkePresenter_Factory;
import com.fs.qpl.presenter.TeacherPresenter;
import com.fs.qpl.presenter.TeacherPresenter_Factory;
import com.fs.qpl.presenter.YuekePresenter;
import com.fs.qpl.presenter.YuekePresenter_Factory;
import com.fs.qpl.ui.home.HomeFragment;
import com.fs.qpl.ui.home.HomeFragment_MembersInjector;
import com.fs.qpl.ui.home.TeacherInfoFragment;
import com.fs.qpl.ui.home.TeacherInfoFragment_MembersInjector;
import com.fs.qpl.ui.home.TeacherPingFragment;
import com.fs.qpl.ui.home.TeacherPingFragment_MembersInjector;
import com.fs.qpl.ui.home.YuekeFragment;
import com.fs.qpl.ui.home.YuekeFragment_MembersInjector;
import com.fs.qpl.ui.home.YuekeFragment_bak;
import com.fs.qpl.ui.home.YuekeFragment_bak_MembersInjector;
import com.fs.qpl.ui.mine.MineFragment;
import com.fs.qpl.ui.mine.MineFragment_MembersInjector;
import com.fs.qpl.ui.mine.MyOrderListFragment;
import com.fs.qpl.ui.mine.MyOrderListFragment_MembersInjector;
import com.fs.qpl.ui.shangke.ShangkeFragment;
import com.fs.qpl.ui.shangke.ShangkeFragment_MembersInjector;
import com.fs.qpl.ui.shangke.ShangkeListFragment;
import com.fs.qpl.ui.shangke.ShangkeListFragment_MembersInjector;
import com.fs.qpl.ui.shangke.YuePuListFragment;
import com.fs.qpl.ui.shangke.YuePuListFragment_MembersInjector;
import com.fs.qpl.ui.taocan.TaocanFragment;
import com.fs.qpl.ui.taocan.TaocanFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Every field is assigned exactly once, in initialize during construction, and none is
   * reassigned afterwards, so the wiring is fixed for the component's whole life.
   */
  private MembersInjector<HomeFragment> homeFragmentMembersInjector;

  /**
   * Wrapped in DoubleCheck, so the module's factory runs on the first get() only; each later call
   * on this component returns that same Activity.
   */
  private Provider<Activity> provideActivityProvider;

  private Provider<IndexPresenter> indexPresenterProvider;

  private MembersInjector<MineFragment> mineFragmentMembersInjector;

  private Provider<MinePresenter> minePresenterProvider;

  private MembersInjector<MyOrderListFragment> myOrderListFragmentMembersInjector;

  private Provider<PackagesOrderPresenter> packagesOrderPresenterProvider;

  private Provider<PackagesPresenter> packagesPresenterProvider;

  private MembersInjector<ShangkeFragment> shangkeFragmentMembersInjector;

  private MembersInjector<ShangkeListFragment> shangkeListFragmentMembersInjector;

  /**
   * Shared by the ShangkeFragment, ShangkeListFragment and YuePuListFragment injectors. It is not
   * wrapped in DoubleCheck, so this class itself caches no presenter; any reuse depends on the
   * factory.
   */
  private Provider<ShangkePresenter> shangkePresenterProvider;

  private MembersInjector<TaocanFragment> taocanFragmentMembersInjector;

  private MembersInjector<TeacherInfoFragment> teacherInfoFragmentMembersInjector;

  private MembersInjector<TeacherPingFragment> teacherPingFragmentMembersInjector;

  private Provider<TeacherPresenter> teacherPresenterProvider;

  private MembersInjector<YuePuListFragment> yuePuListFragmentMembersInjector;

  private MembersInjector<YuekeFragment> yuekeFragmentMembersInjector;

  private MembersInjector<YuekeFragment_bak> yuekeFragment_bakMembersInjector;

  private Provider<YuekePresenter> yuekePresenterProvider;

  private DaggerFragmentComponent(Builder builder) {
    // A Java assert runs only when assertions are enabled; otherwise a null builder first fails
    // inside initialize when builder.fragmentModule is read.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each presenter provider is assigned before the injector that takes it. Moving
   * an injector line above its provider would hand it a field that is still null.
   */
  private void initialize(final Builder builder) {

    // Reads builder.fragmentModule, which build() has already checked for null before calling the
    // constructor.
    this.provideActivityProvider =
        DoubleCheck.provider(FragmentModule_ProvideActivityFactory.create(builder.fragmentModule));

    // The presenter factories receive a no-op members injector, so no members of the presenter
    // itself are injected after it is constructed.
    this.indexPresenterProvider =
        IndexPresenter_Factory.create(
            MembersInjectors.<IndexPresenter>noOp());

    this.homeFragmentMembersInjector =
        HomeFragment_MembersInjector.create(indexPresenterProvider);

    this.minePresenterProvider =
        MinePresenter_Factory.create(
            MembersInjectors.<MinePresenter>noOp());

    this.mineFragmentMembersInjector =
        MineFragment_MembersInjector.create(minePresenterProvider);

    this.packagesPresenterProvider =
        PackagesPresenter_Factory.create(
            MembersInjectors.<PackagesPresenter>noOp());

    this.taocanFragmentMembersInjector =
        TaocanFragment_MembersInjector.create(packagesPresenterProvider);

    this.shangkePresenterProvider =
        ShangkePresenter_Factory.create(
            MembersInjectors.<ShangkePresenter>noOp());

    this.shangkeFragmentMembersInjector =
        ShangkeFragment_MembersInjector.create(shangkePresenterProvider);

    this.shangkeListFragmentMembersInjector =
        ShangkeListFragment_MembersInjector.create(shangkePresenterProvider);

    this.packagesOrderPresenterProvider =
        PackagesOrderPresenter_Factory.create(
            MembersInjectors.<PackagesOrderPresenter>noOp());

    this.myOrderListFragmentMembersInjector =
        MyOrderListFragment_MembersInjector.create(packagesOrderPresenterProvider);

    this.teacherPresenterProvider =
        TeacherPresenter_Factory.create(
            MembersInjectors.<TeacherPresenter>noOp());

    // TeacherInfoFragment and TeacherPingFragment both draw from teacherPresenterProvider, created
    // just above.
    this.teacherInfoFragmentMembersInjector =
        TeacherInfoFragment_MembersInjector.create(teacherPresenterProvider);

    this.teacherPingFragmentMembersInjector =
        TeacherPingFragment_MembersInjector.create(teacherPresenterProvider);

    this.yuePuListFragmentMembersInjector =
        YuePuListFragment_MembersInjector.create(shangkePresenterProvider);

    this.yuekePresenterProvider =
        YuekePresenter_Factory.create(
            MembersInjectors.<YuekePresenter>noOp());

    this.yuekeFragmentMembersInjector =
        YuekeFragment_MembersInjector.create(yuekePresenterProvider);

    // The YuekeFragment_bak injector reuses yuekePresenterProvider, the same provider object the
    // YuekeFragment injector was given.
    this.yuekeFragment_bakMembersInjector =
        YuekeFragment_bak_MembersInjector.create(yuekePresenterProvider);
  }

  /**
   * For example, builder().fragmentModule(m).build().getActivity() called twice invokes m's
   * provider once and returns the same Activity both times. A second built component has its own
   * DoubleCheck and calls m again.
   */
  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  /**
   * Each inject method hands off to the injector field of the matching type. The injector fields
   * must stay one per fragment type declared in FragmentComponent.
   */
  @Override
  public void inject(HomeFragment homeFragment) {
    homeFragmentMembersInjector.injectMembers(homeFragment);
  }

  @Override
  public void inject(MineFragment mineFragment) {
    mineFragmentMembersInjector.injectMembers(mineFragment);
  }

  @Override
  public void inject(TaocanFragment taocanFragment) {
    taocanFragmentMembersInjector.injectMembers(taocanFragment);
  }

  @Override
  public void inject(ShangkeFragment shangkeFragment) {
    shangkeFragmentMembersInjector.injectMembers(shangkeFragment);
  }

  @Override
  public void inject(ShangkeListFragment shangkeListFragment) {
    shangkeListFragmentMembersInjector.injectMembers(shangkeListFragment);
  }

  @Override
  public void inject(MyOrderListFragment myOrderListFragment) {
    myOrderListFragmentMembersInjector.injectMembers(myOrderListFragment);
  }

  @Override
  public void inject(TeacherInfoFragment teacherInfoFragment) {
    teacherInfoFragmentMembersInjector.injectMembers(teacherInfoFragment);
  }

  @Override
  public void inject(TeacherPingFragment teacherPingFragment) {
    teacherPingFragmentMembersInjector.injectMembers(teacherPingFragment);
  }

  @Override
  public void inject(YuePuListFragment yuePuListFragment) {
    yuePuListFragmentMembersInjector.injectMembers(yuePuListFragment);
  }

  @Override
  public void inject(YuekeFragment yuekeFragment) {
    yuekeFragmentMembersInjector.injectMembers(yuekeFragment);
  }

  @Override
  public void inject(YuekeFragment_bak yuekeFragment_bak) {
    yuekeFragment_bakMembersInjector.injectMembers(yuekeFragment_bak);
  }

  /**
   * A new Builder comes from builder() each time, and each build() call creates a separate
   * component with its own cached Activity.
   */
  public static final class Builder {
    private FragmentModule fragmentModule;

    /**
     * Stored when supplied, but build() does not require it and initialize never reads it.
     */
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Only fragmentModule is required. Calling build() without it throws IllegalStateException,
     * whose message is the module's canonical class name followed by "must be set".
     */
    public FragmentComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      // Preconditions.checkNotNull makes a null argument fail here at the setter rather than later
      // at build().
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
