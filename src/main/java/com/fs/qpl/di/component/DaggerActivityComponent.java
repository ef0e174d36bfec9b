/*
 * Wires the app's activity screens to their presenters. The private constructor runs initialize
 * once, which builds one provider per presenter type and one members injector per screen; each
 * inject overload then hands its activity to the matching injector. Several screens share one
 * presenter provider, for example the four password screens all draw from
 * changePwdPresenterProvider, so changing a presenter's dependencies affects every screen wired to
 * it. Only LoginPresenter and ChangePwdPresenter also receive an activity from ActivityModule,
 * through a DoubleCheck provider that keeps one instance per component. Callers get a component
 * through builder(), and build() refuses to run until an ActivityModule has been set.
 */
package com.fs.qpl.di.component;

import com.fs.qpl.base.BaseMvpActivity;
import com.fs.qpl.di.module.ActivityModule;
import com.fs.qpl.di.module.ActivityModule_ProvideActivityFactory;
import com.fs.qpl.presenter.ChangePwdPresenter;
import com.fs.qpl.presenter.ChangePwdPresenter_Factory;
import com.fs.qpl.presenter.ConfirmOrderPresenter;
import com.fs.qpl.presenter.ConfirmOrderPresenter_Factory;
import com.fs.qpl.presenter.IndexPresenter;
import com.fs.qpl.presenter.IndexPresenter_Factory;
import com.fs.qpl.presenter.LoginPresenter;
import com.fs.qpl.presenter.LoginPresenter_Factory;
import com.fs.qpl.presenter.MainPresenter;
import com.fs.qpl.presenter.MainPresenter_Factory;
import com.fs.qpl.presenter.MinePresenter;
import com.fs.qpl.presenter.MinePresenter_Factory;
import com.fs.qpl.presenter.MsgPresenter;
import com.fs.qpl.presenter.MsgPresenter_Factory;
import com.fs.qpl.presenter.MyCourseRecordPresenter;
import com.fs.qpl.presenter.MyCourseRecordPresenter_Factory;
import com.fs.qpl.presenter.MyFollowPresenter;
import com.fs.qpl.presenter.MyFollowPresenter_Factory;
import com.fs.qpl.presenter.PackagesDetailsPresenter;
import com.fs.qpl.presenter.PackagesDetailsPresenter_Factory;
import com.fs.qpl.presenter.PackagesOrderPresenter;
import com.fs.qpl.presenter.PackagesOrderPresenter_Factory;
import com.fs.qpl.presenter.ShangkePresenter;
import com.fs.qpl.presenter.ShangkePresenter_Factory;
import com.fs.qpl.presenter.TeacherPresenter;
import com.fs.qpl.presenter.TeacherPresenter_Factory;
import com.fs.qpl.presenter.UserInfoPresenter;
import com.fs.qpl.presenter.UserInfoPresenter_Factory;
import com.fs.qpl.presenter.YuekePresenter;
import com.fs.qpl.presenter.YuekePresenter_Factory;
import com.fs.qpl.ui.ForgetPwdActivity;
import com.fs.qpl.ui.ForgetPwdActivity_MembersInjector;
import com.fs.qpl.ui.ForgetPwdSetActivity;
import com.fs.qpl.ui.ForgetPwdSetActivity_MembersInjector;
import com.fs.qpl.ui.LoginActivity;
import com.fs.qpl.ui.LoginActivity_MembersInjector;
import com.fs.qpl.ui.LoginOneKeyActivity;
import com.fs.qpl.ui.LoginOneKeyActivity_MembersInjector;
import com.fs.qpl.ui.LoginPwdActivity;
import com.fs.qpl.ui.LoginPwdActivity_MembersInjector;
import com.fs.qpl.ui.MainActivity;
import com.fs.qpl.ui.MainActivity_MembersInjector;
import com.fs.qpl.ui.RTCActivity;
import com.fs.qpl.ui.RTCActivity_MembersInjector;
import com.fs.qpl.ui.SearchActivity;
import com.fs.qpl.ui.SearchActivity_MembersInjector;
import com.fs.qpl.ui.VideoPlayActivity;
import com.fs.qpl.ui.VideoPlayActivity_MembersInjector;
import com.fs.qpl.ui.home.ArticleDetailsActivity;
import com.fs.qpl.ui.home.ArticleDetailsActivity_MembersInjector;
import com.fs.qpl.ui.home.ArticleListActivity;
import com.fs.qpl.ui.home.ArticleListActivity_MembersInjector;
import com.fs.qpl.ui.home.InstrumentActivity;
import com.fs.qpl.ui.home.InstrumentActivity_MembersInjector;
import com.fs.qpl.ui.home.NoticeDetailsActivity;
import com.fs.qpl.ui.home.NoticeDetailsActivity_MembersInjector;
import com.fs.qpl.ui.home.ShangkeFlowActivity;
import com.fs.qpl.ui.home.ShangkeFlowActivity_MembersInjector;
import com.fs.qpl.ui.home.TeacherDetailsActivity;
import com.fs.qpl.ui.home.TeacherDetailsActivity_MembersInjector;
import com.fs.qpl.ui.home.TeacherListActivity;
import com.fs.qpl.ui.home.TeacherListActivity_MembersInjector;
import com.fs.qpl.ui.home.TiyanActivity;
import com.fs.qpl.ui.home.TiyanActivity_MembersInjector;
import com.fs.qpl.ui.home.YuekeActivity;
import com.fs.qpl.ui.home.YuekeActivity_MembersInjector;
import com.fs.qpl.ui.mine.AboutActivity;
import com.fs.qpl.ui.mine.AboutActivity_MembersInjector;
import com.fs.qpl.ui.mine.BindMobileActivity;
import com.fs.qpl.ui.mine.BindMobileActivity_MembersInjector;
import com.fs.qpl.ui.mine.BindPwdActivity;
import com.fs.qpl.ui.mine.BindPwdActivity_MembersInjector;
import com.fs.qpl.ui.mine.ChangeNickNameActivity;
import com.fs.qpl.ui.mine.ChangeNickNameActivity_MembersInjector;
import com.fs.qpl.ui.mine.ChangePwdActivity;
import com.fs.qpl.ui.mine.ChangePwdActivity_MembersInjector;
import com.fs.qpl.ui.mine.ContactActivity;
import com.fs.qpl.ui.mine.ContactActivity_MembersInjector;
import com.fs.qpl.ui.mine.H5Activity;
import com.fs.qpl.ui.mine.H5Activity_MembersInjector;
import com.fs.qpl.ui.mine.MsgActivity;
import com.fs.qpl.ui.mine.MsgActivity_MembersInjector;
import com.fs.qpl.ui.mine.MsgDetailsActivity;
import com.fs.qpl.ui.mine.MsgDetailsActivity_MembersInjector;
import com.fs.qpl.ui.mine.MsgListActivity;
import com.fs.qpl.ui.mine.MsgListActivity_MembersInjector;
import com.fs.qpl.ui.mine.MyCourseRecordActivity;
import com.fs.qpl.ui.mine.MyCourseRecordActivity_MembersInjector;
import com.fs.qpl.ui.mine.MyFollowActivity;
import com.fs.qpl.ui.mine.MyFollowActivity_MembersInjector;
import com.fs.qpl.ui.mine.MyOrderActivity;
import com.fs.qpl.ui.mine.MyOrderActivity_MembersInjector;
import com.fs.qpl.ui.mine.MyOrderDetailsActivity;
import com.fs.qpl.ui.mine.MyOrderDetailsActivity_MembersInjector;
import com.fs.qpl.ui.mine.MyTuiActivity;
import com.fs.qpl.ui.mine.MyTuiActivity_MembersInjector;
import com.fs.qpl.ui.mine.MyTuiListActivity;
import com.fs.qpl.ui.mine.MyTuiListActivity_MembersInjector;
import com.fs.qpl.ui.mine.SettingActivity;
import com.fs.qpl.ui.mine.SettingActivity_MembersInjector;
import com.fs.qpl.ui.mine.UserInfoActivity;
import com.fs.qpl.ui.mine.UserInfoActivity_MembersInjector;
import com.fs.qpl.ui.mine.VersionActivity;
import com.fs.qpl.ui.mine.VersionActivity_MembersInjector;
import com.fs.qpl.ui.shangke.ShangkeActivity;
import com.fs.qpl.ui.shangke.ShangkeActivity_MembersInjector;
import com.fs.qpl.ui.shangke.ShangkeDetailsActivity;
import com.fs.qpl.ui.shangke.ShangkeDetailsActivity_MembersInjector;
import com.fs.qpl.ui.shangke.ShangkePingActivity;
import com.fs.qpl.ui.shangke.ShangkePingActivity_MembersInjector;
import com.fs.qpl.ui.shangke.ShangkeYuepuActivity;
import com.fs.qpl.ui.shangke.ShangkeYuepuActivity_MembersInjector;
import com.fs.qpl.ui.shangke.ShangkeYuepuPhotoActivity;
import com.fs.qpl.ui.shangke.ShangkeYuepuPhotoActivity_MembersInjector;
import com.fs.qpl.ui.shangke.ShangkeYuepuSelectActivity;
import com.fs.qpl.ui.shangke.ShangkeYuepuSelectActivity_MembersInjector;
import com.fs.qpl.ui.shangke.ShangkeYuepuUploadActivity;
import com.fs.qpl.ui.shangke.ShangkeYuepuUploadActivity_MembersInjector;
import com.fs.qpl.ui.taocan.ConfirmOrderActivity;
import com.fs.qpl.ui.taocan.ConfirmOrderActivity_MembersInjector;
import com.fs.qpl.ui.taocan.TaocanDetailsActivity;
import com.fs.qpl.ui.taocan.TaocanDetailsActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every provider and injector lives in a field that initialize assigns once from the constructor
 * and nothing reassigns, so all injections made through one component instance go through the same
 * provider and injector objects.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * The presenter provider with the most screens: MainActivity, VersionActivity, SettingActivity,
   * BindMobileActivity, AboutActivity, MyTuiListActivity, MyTuiActivity,
   * ShangkeYuepuPhotoActivity, H5Activity and VideoPlayActivity all take their presenter from it.
   */
  private Provider<MainPresenter> mainPresenterProvider;

  /**
   * Each MembersInjector field is bound to one presenter provider in initialize and is read only
   * by the one inject overload for its activity type.
   */
  private MembersInjector<MainActivity> mainActivityMembersInjector;

  /**
   * Supplies the BaseMvpActivity from the ActivityModule given to the builder. DoubleCheck makes
   * the module's provide method run at most once per component, and later lookups return that
   * cached instance.
   */
  private Provider<BaseMvpActivity> provideActivityProvider;

  /**
   * Shared by the three login screens: LoginActivity, LoginPwdActivity and LoginOneKeyActivity.
   */
  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private MembersInjector<VersionActivity> versionActivityMembersInjector;

  private MembersInjector<SettingActivity> settingActivityMembersInjector;

  private Provider<MinePresenter> minePresenterProvider;

  private MembersInjector<ContactActivity> contactActivityMembersInjector;

  /**
   * Shared by ChangeNickNameActivity and UserInfoActivity.
   */
  private Provider<UserInfoPresenter> userInfoPresenterProvider;

  private MembersInjector<ChangeNickNameActivity> changeNickNameActivityMembersInjector;

  private MembersInjector<UserInfoActivity> userInfoActivityMembersInjector;

  /**
   * Shared by ChangePwdActivity, ForgetPwdActivity, ForgetPwdSetActivity and BindPwdActivity. Like
   * loginPresenterProvider, it depends on provideActivityProvider.
   */
  private Provider<ChangePwdPresenter> changePwdPresenterProvider;

  private MembersInjector<ChangePwdActivity> changePwdActivityMembersInjector;

  private MembersInjector<BindMobileActivity> bindMobileActivityMembersInjector;

  /**
   * Shared by MsgActivity, MsgListActivity and MsgDetailsActivity.
   */
  private Provider<MsgPresenter> msgPresenterProvider;

  private MembersInjector<MsgActivity> msgActivityMembersInjector;

  private MembersInjector<MsgListActivity> msgListActivityMembersInjector;

  private Provider<MyFollowPresenter> myFollowPresenterProvider;

  private MembersInjector<MyFollowActivity> myFollowActivityMembersInjector;

  private MembersInjector<AboutActivity> aboutActivityMembersInjector;

  /**
   * Shared by MyOrderActivity and MyOrderDetailsActivity. The MyTui screens use
   * mainPresenterProvider instead.
   */
  private Provider<PackagesOrderPresenter> packagesOrderPresenterProvider;

  private MembersInjector<MyOrderActivity> myOrderActivityMembersInjector;

  private MembersInjector<MyOrderDetailsActivity> myOrderDetailsActivityMembersInjector;

  private MembersInjector<MyTuiListActivity> myTuiListActivityMembersInjector;

  private MembersInjector<MyTuiActivity> myTuiActivityMembersInjector;

  private MembersInjector<LoginPwdActivity> loginPwdActivityMembersInjector;

  private MembersInjector<ForgetPwdActivity> forgetPwdActivityMembersInjector;

  private MembersInjector<ForgetPwdSetActivity> forgetPwdSetActivityMembersInjector;

  private MembersInjector<LoginOneKeyActivity> loginOneKeyActivityMembersInjector;

  private Provider<PackagesDetailsPresenter> packagesDetailsPresenterProvider;

  private MembersInjector<TaocanDetailsActivity> taocanDetailsActivityMembersInjector;

  private Provider<ConfirmOrderPresenter> confirmOrderPresenterProvider;

  private MembersInjector<ConfirmOrderActivity> confirmOrderActivityMembersInjector;

  /**
   * Shared by TeacherDetailsActivity and YuekeActivity. YuekeActivity takes this provider, not
   * yuekePresenterProvider.
   */
  private Provider<TeacherPresenter> teacherPresenterProvider;

  private MembersInjector<TeacherDetailsActivity> teacherDetailsActivityMembersInjector;

  private MembersInjector<YuekeActivity> yuekeActivityMembersInjector;

  /**
   * Shared by ShangkeActivity, ShangkeDetailsActivity, ShangkeYuepuActivity, ShangkePingActivity,
   * ShangkeYuepuUploadActivity, ShangkeYuepuSelectActivity and RTCActivity.
   */
  private Provider<ShangkePresenter> shangkePresenterProvider;

  private MembersInjector<ShangkeDetailsActivity> shangkeDetailsActivityMembersInjector;

  private MembersInjector<ShangkeYuepuActivity> shangkeYuepuActivityMembersInjector;

  private MembersInjector<ShangkePingActivity> shangkePingActivityMembersInjector;

  private MembersInjector<ShangkeYuepuUploadActivity> shangkeYuepuUploadActivityMembersInjector;

  private MembersInjector<ShangkeYuepuSelectActivity> shangkeYuepuSelectActivityMembersInjector;

  private MembersInjector<ShangkeYuepuPhotoActivity> shangkeYuepuPhotoActivityMembersInjector;

  private MembersInjector<BindPwdActivity> bindPwdActivityMembersInjector;

  /**
   * Feeds TeacherListActivity, SearchActivity, InstrumentActivity and TiyanActivity.
   */
  private Provider<YuekePresenter> yuekePresenterProvider;

  private MembersInjector<TeacherListActivity> teacherListActivityMembersInjector;

  private MembersInjector<SearchActivity> searchActivityMembersInjector;

  private MembersInjector<H5Activity> h5ActivityMembersInjector;

  private MembersInjector<RTCActivity> rTCActivityMembersInjector;

  private MembersInjector<InstrumentActivity> instrumentActivityMembersInjector;

  private MembersInjector<VideoPlayActivity> videoPlayActivityMembersInjector;

  private Provider<MyCourseRecordPresenter> myCourseRecordPresenterProvider;

  private MembersInjector<MyCourseRecordActivity> myCourseRecordActivityMembersInjector;

  private MembersInjector<ShangkeActivity> shangkeActivityMembersInjector;

  /**
   * Shared by ArticleDetailsActivity, ArticleListActivity, NoticeDetailsActivity and
   * ShangkeFlowActivity.
   */
  private Provider<IndexPresenter> indexPresenterProvider;

  private MembersInjector<ArticleDetailsActivity> articleDetailsActivityMembersInjector;

  private MembersInjector<ArticleListActivity> articleListActivityMembersInjector;

  private MembersInjector<NoticeDetailsActivity> noticeDetailsActivityMembersInjector;

  private MembersInjector<MsgDetailsActivity> msgDetailsActivityMembersInjector;

  private MembersInjector<TiyanActivity> tiyanActivityMembersInjector;

  private MembersInjector<ShangkeFlowActivity> shangkeFlowActivityMembersInjector;

  /**
   * Reachable only through Builder.build(), which has already checked that activityModule is set.
   * The assert fires only when the JVM runs with assertions enabled; otherwise a null builder
   * fails with a NullPointerException when initialize reads builder.activityModule.
   */
  private DaggerActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Set activityModule, and appComponent if wanted, on the returned Builder, then call build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every field in dependency order. Each presenter provider is created before the
   * injectors that use it, and provideActivityProvider before the two presenter factories that
   * take it. The order matters because create() receives the field's current value, so a provider
   * assigned later would be captured as null. Presenter factories get MembersInjectors.noOp(), so
   * after construction no members of the presenters themselves are injected.
   */
  private void initialize(final Builder builder) {
    // Not wrapped in DoubleCheck, unlike provideActivityProvider. Each get() on this provider, and
    // on the other presenter providers, goes back through the factory instead of returning a
    // cached presenter.
    this.mainPresenterProvider = MainPresenter_Factory.create(MembersInjectors.<MainPresenter>noOp());
    this.mainActivityMembersInjector = MainActivity_MembersInjector.create(mainPresenterProvider);
    // Reads builder.activityModule, which build() guarantees is non-null; this is the only input
    // from the builder that initialize uses.
    this.provideActivityProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    // Must stay below the assignment of provideActivityProvider, since this factory captures that
    // provider when it is created.
    this.loginPresenterProvider =
        LoginPresenter_Factory.create(MembersInjectors.<LoginPresenter>noOp(), provideActivityProvider);
    this.loginActivityMembersInjector = LoginActivity_MembersInjector.create(loginPresenterProvider);
    // VersionActivity and SettingActivity have no presenter of their own and reuse
    // mainPresenterProvider.
    this.versionActivityMembersInjector = VersionActivity_MembersInjector.create(mainPresenterProvider);
    this.settingActivityMembersInjector = SettingActivity_MembersInjector.create(mainPresenterProvider);
    this.minePresenterProvider = MinePresenter_Factory.create(MembersInjectors.<MinePresenter>noOp());
    this.contactActivityMembersInjector = ContactActivity_MembersInjector.create(minePresenterProvider);
    this.userInfoPresenterProvider =
        UserInfoPresenter_Factory.create(MembersInjectors.<UserInfoPresenter>noOp());
    this.changeNickNameActivityMembersInjector =
        ChangeNickNameActivity_MembersInjector.create(userInfoPresenterProvider);
    this.userInfoActivityMembersInjector = UserInfoActivity_MembersInjector.create(userInfoPresenterProvider);
    // The second of the two factories that take provideActivityProvider, so it too must stay below
    // that assignment.
    this.changePwdPresenterProvider =
        ChangePwdPresenter_Factory.create(MembersInjectors.<ChangePwdPresenter>noOp(), provideActivityProvider);
    this.changePwdActivityMembersInjector =
        ChangePwdActivity_MembersInjector.create(changePwdPresenterProvider);
    this.bindMobileActivityMembersInjector =
        BindMobileActivity_MembersInjector.create(mainPresenterProvider);
    this.msgPresenterProvider = MsgPresenter_Factory.create(MembersInjectors.<MsgPresenter>noOp());
    this.msgActivityMembersInjector = MsgActivity_MembersInjector.create(msgPresenterProvider);
    this.msgListActivityMembersInjector = MsgListActivity_MembersInjector.create(msgPresenterProvider);
    this.myFollowPresenterProvider =
        MyFollowPresenter_Factory.create(MembersInjectors.<MyFollowPresenter>noOp());
    this.myFollowActivityMembersInjector =
        MyFollowActivity_MembersInjector.create(myFollowPresenterProvider);
    this.aboutActivityMembersInjector = AboutActivity_MembersInjector.create(mainPresenterProvider);
    this.packagesOrderPresenterProvider =
        PackagesOrderPresenter_Factory.create(MembersInjectors.<PackagesOrderPresenter>noOp());
    this.myOrderActivityMembersInjector =
        MyOrderActivity_MembersInjector.create(packagesOrderPresenterProvider);
    this.myOrderDetailsActivityMembersInjector =
        MyOrderDetailsActivity_MembersInjector.create(packagesOrderPresenterProvider);
    this.myTuiListActivityMembersInjector = MyTuiListActivity_MembersInjector.create(mainPresenterProvider);
    this.myTuiActivityMembersInjector = MyTuiActivity_MembersInjector.create(mainPresenterProvider);
    this.loginPwdActivityMembersInjector = LoginPwdActivity_MembersInjector.create(loginPresenterProvider);
    // The forgot-password screens use changePwdPresenterProvider, not loginPresenterProvider, even
    // though they sit beside the login screens in this list.
    this.forgetPwdActivityMembersInjector = ForgetPwdActivity_MembersInjector.create(changePwdPresenterProvider);
    this.forgetPwdSetActivityMembersInjector =
        ForgetPwdSetActivity_MembersInjector.create(changePwdPresenterProvider);
    this.loginOneKeyActivityMembersInjector =
        LoginOneKeyActivity_MembersInjector.create(loginPresenterProvider);
    this.packagesDetailsPresenterProvider =
        PackagesDetailsPresenter_Factory.create(MembersInjectors.<PackagesDetailsPresenter>noOp());
    this.taocanDetailsActivityMembersInjector =
        TaocanDetailsActivity_MembersInjector.create(packagesDetailsPresenterProvider);
    this.confirmOrderPresenterProvider =
        ConfirmOrderPresenter_Factory.create(MembersInjectors.<ConfirmOrderPresenter>noOp());
    this.confirmOrderActivityMembersInjector =
        ConfirmOrderActivity_MembersInjector.create(confirmOrderPresenterProvider);
    this.teacherPresenterProvider = TeacherPresenter_Factory.create(MembersInjectors.<TeacherPresenter>noOp());
    this.teacherDetailsActivityMembersInjector = TeacherDetailsActivity_MembersInjector.create(teacherPresenterProvider);
    this.yuekeActivityMembersInjector = YuekeActivity_MembersInjector.create(teacherPresenterProvider);
    this.shangkePresenterProvider = ShangkePresenter_Factory.create(MembersInjectors.<ShangkePresenter>noOp());
    this.shangkeDetailsActivityMembersInjector = ShangkeDetailsActivity_MembersInjector.create(shangkePresenterProvider);
    this.shangkeYuepuActivityMembersInjector = ShangkeYuepuActivity_MembersInjector.create(shangkePresenterProvider);
    this.shangkePingActivityMembersInjector = ShangkePingActivity_MembersInjector.create(shangkePresenterProvider);
    this.shangkeYuepuUploadActivityMembersInjector = ShangkeYuepuUploadActivity_MembersInjector.create(shangkePresenterProvider);
    this.shangkeYuepuSelectActivityMembersInjector = ShangkeYuepuSelectActivity_MembersInjector.create(shangkePresenterProvider);
    // The one Shangke screen wired to mainPresenterProvider instead of shangkePresenterProvider.
    this.shangkeYuepuPhotoActivityMembersInjector = ShangkeYuepuPhotoActivity_MembersInjector.create(mainPresenterProvider);
    this.bindPwdActivityMembersInjector = BindPwdActivity_MembersInjector.create(changePwdPresenterProvider);
    this.yuekePresenterProvider = YuekePresenter_Factory.create(MembersInjectors.<YuekePresenter>noOp());
    this.teacherListActivityMembersInjector = TeacherListActivity_MembersInjector.create(yuekePresenterProvider);
    this.searchActivityMembersInjector = SearchActivity_MembersInjector.create(yuekePresenterProvider);
    this.h5ActivityMembersInjector = H5Activity_MembersInjector.create(mainPresenterProvider);
    // RTCActivity takes its presenter from shangkePresenterProvider, which was assigned further up
    // this method.
    this.rTCActivityMembersInjector = RTCActivity_MembersInjector.create(shangkePresenterProvider);
    this.instrumentActivityMembersInjector = InstrumentActivity_MembersInjector.create(yuekePresenterProvider);
    this.videoPlayActivityMembersInjector = VideoPlayActivity_MembersInjector.create(mainPresenterProvider);
    this.myCourseRecordPresenterProvider = MyCourseRecordPresenter_Factory.create(MembersInjectors.<MyCourseRecordPresenter>noOp());
    this.myCourseRecordActivityMembersInjector = MyCourseRecordActivity_MembersInjector.create(myCourseRecordPresenterProvider);
    this.shangkeActivityMembersInjector = ShangkeActivity_MembersInjector.create(shangkePresenterProvider);
    this.indexPresenterProvider = IndexPresenter_Factory.create(MembersInjectors.<IndexPresenter>noOp());
    this.articleDetailsActivityMembersInjector = ArticleDetailsActivity_MembersInjector.create(indexPresenterProvider);
    this.articleListActivityMembersInjector = ArticleListActivity_MembersInjector.create(indexPresenterProvider);
    this.noticeDetailsActivityMembersInjector = NoticeDetailsActivity_MembersInjector.create(indexPresenterProvider);
    // Wired after the index group but uses msgPresenterProvider. That works because the provider
    // was assigned earlier in this method, not because of where this line sits.
    this.msgDetailsActivityMembersInjector = MsgDetailsActivity_MembersInjector.create(msgPresenterProvider);
    this.tiyanActivityMembersInjector = TiyanActivity_MembersInjector.create(yuekePresenterProvider);
    // Last assignment; once it returns, every injector field is non-null and any inject overload
    // may be called.
    this.shangkeFlowActivityMembersInjector = ShangkeFlowActivity_MembersInjector.create(indexPresenterProvider);
  }

  @Override
  public void inject(MainActivity activity) {
    // Delegates to the injector built in initialize, which fills the activity's injected members
    // using mainPresenterProvider; calling it again for the same activity repeats that work.
    mainActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(LoginActivity activity) {
    // The presenter injected here also holds the activity cached by provideActivityProvider. That
    // is the ActivityModule's instance, not necessarily the LoginActivity passed in.
    loginActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(VersionActivity activity) {
    versionActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SettingActivity activity) {
    settingActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ContactActivity activity) {
    contactActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ChangeNickNameActivity activity) {
    changeNickNameActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(UserInfoActivity activity) {
    userInfoActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ChangePwdActivity activity) {
    // As with the login screens, this presenter carries the module-provided activity from
    // provideActivityProvider, shared across every injection made through this component.
    changePwdActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(BindMobileActivity activity) {
    bindMobileActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MsgActivity activity) {
    msgActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MsgListActivity activity) {
    msgListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MyFollowActivity activity) {
    myFollowActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AboutActivity activity) {
    aboutActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MyOrderActivity activity) {
    // MyOrderActivity and MyOrderDetailsActivity each get a presenter from the same
    // packagesOrderPresenterProvider.
    myOrderActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MyOrderDetailsActivity activity) {
    myOrderDetailsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MyTuiListActivity activity) {
    myTuiListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MyTuiActivity activity) {
    // MyTuiActivity is wired to mainPresenterProvider, so it shares a presenter type with the main
    // screen, not with the order screens.
    myTuiActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(LoginPwdActivity activity) {
    loginPwdActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ForgetPwdActivity activity) {
    // Uses changePwdPresenterProvider, so this screen's presenter also depends on the
    // ActivityModule activity.
    forgetPwdActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ForgetPwdSetActivity activity) {
    forgetPwdSetActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(LoginOneKeyActivity activity) {
    loginOneKeyActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(TaocanDetailsActivity activity) {
    // The only screen that uses packagesDetailsPresenterProvider.
    taocanDetailsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ConfirmOrderActivity activity) {
    // The only screen that uses confirmOrderPresenterProvider.
    confirmOrderActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(TeacherDetailsActivity activity) {
    teacherDetailsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(YuekeActivity activity) {
    // Draws from teacherPresenterProvider, shared with TeacherDetailsActivity.
    yuekeActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ShangkeDetailsActivity activity) {
    shangkeDetailsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ShangkeYuepuActivity activity) {
    shangkeYuepuActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ShangkePingActivity activity) {
    shangkePingActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ShangkeYuepuUploadActivity activity) {
    shangkeYuepuUploadActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ShangkeYuepuSelectActivity activity) {
    shangkeYuepuSelectActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ShangkeYuepuPhotoActivity activity) {
    // Uses mainPresenterProvider even though its sibling Shangke screens use
    // shangkePresenterProvider.
    shangkeYuepuPhotoActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(BindPwdActivity activity) {
    bindPwdActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(TeacherListActivity activity) {
    teacherListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SearchActivity activity) {
    searchActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(H5Activity activity) {
    // Uses mainPresenterProvider, like the other settings-area screens wired to it.
    h5ActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RTCActivity activity) {
    // Shares shangkePresenterProvider with the Shangke screens.
    rTCActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(InstrumentActivity activity) {
    instrumentActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(VideoPlayActivity activity) {
    videoPlayActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MyCourseRecordActivity activity) {
    // The only screen that uses myCourseRecordPresenterProvider.
    myCourseRecordActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ShangkeActivity activity) {
    shangkeActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ArticleDetailsActivity activity) {
    // Shares indexPresenterProvider with the article list, notice and flow screens.
    articleDetailsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ArticleListActivity activity) {
    articleListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(NoticeDetailsActivity activity) {
    noticeDetailsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MsgDetailsActivity activity) {
    // Shares msgPresenterProvider with MsgActivity and MsgListActivity.
    msgDetailsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(TiyanActivity activity) {
    tiyanActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ShangkeFlowActivity activity) {
    // Despite its name, this screen is wired to indexPresenterProvider like the article and notice
    // screens, not to shangkePresenterProvider.
    shangkeFlowActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the component's inputs. build() checks only activityModule, so appComponent may be
   * left unset.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private ActivityModule activityModule;

    private Builder() {}

    public ActivityComponent build() {
      // Fails fast with the module's canonical class name in the message, rather than letting
      // initialize fail on a null module.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      // Each call creates a new component with its own providers and its own DoubleCheck cache,
      // even when the same Builder is built twice.
      return new DaggerActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Preconditions.checkNotNull rejects null with a NullPointerException, so a null module is
      // caught here at the setter rather than in build(). A later call replaces the stored module.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Rejects null with a NullPointerException. Calling this setter is not needed for build() to
      // succeed.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
