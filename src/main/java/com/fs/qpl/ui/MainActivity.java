/*
 * Hosts the app's five bottom tabs in one activity: initTab feeds titles and icon pairs into the
 * CommonTabLayout, and each selection runs switchFragment. switchFragment hides every tab fragment
 * already created and then adds or shows the chosen one inside fl_container, so fragments are
 * built lazily and kept alive rather than replaced. The selected index lives in mCurrIndex, is
 * saved across recreation and is used to pick the tab again. On start the activity also asks the
 * presenter for version info, and getVersion answers by offering a forced download of a newer APK
 * when the server's version code is higher.
 */
package com.fs.qpl.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.manager.DownloadManager;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.fs.qpl.R;
import com.fs.qpl.base.BaseMvpActivity;
import com.fs.qpl.bean.TabEntity;
import com.fs.qpl.bean.VersionResponseEntity;
import com.fs.qpl.contract.MainContract;
import com.fs.qpl.di.component.ActivityComponent;
import com.fs.qpl.event.UserInfoEvent;
import com.fs.qpl.presenter.MainPresenter;
import com.fs.qpl.ui.home.HomeFragment;
import com.fs.qpl.ui.home.YuekeFragment;
import com.fs.qpl.ui.mine.MineFragment;
import com.fs.qpl.ui.shangke.ShangkeFragment;
import com.fs.qpl.ui.taocan.TaocanFragment;
import com.fs.qpl.util.CommonUtil;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements MainContract.View so the presenter can deliver getVersion; the loading and error
 * callbacks do nothing here.
 */
public class MainActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View {


    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;

    /**
     * One field per tab. Each stays null until its tab is first shown or until initView recovers
     * it by tag, and a non-null field is what makes switchFragment show the fragment instead of
     * adding it.
     */
    private HomeFragment homeFragment;
    private YuekeFragment yuekeFragment;
    private ShangkeFragment shangkeFragment;
    private TaocanFragment taocanFragment;
    private MineFragment mineFragment;

    /**
     * This array fixes the tab order: position 0 is HomeFragment, 1 TaocanFragment, 2
     * YuekeFragment, 3 ShangkeFragment and 4 MineFragment, matching the cases in switchFragment.
     * Both icon arrays must follow the same order and length, since initTab indexes all three with
     * the same i.
     */
    private String[] mTitles = {"首页","购课", "约课","上课","我的"};


    private int[] mIconUnSelectIds = {
            R.mipmap.home_mr_icon22, R.mipmap.taocan_mr_icon22,R.mipmap.yueke_mr_icon22,R.mipmap.shangke_mr_icon22,R.mipmap.my_mr_icon22};
    private int[] mIconSelectIds = {
            R.mipmap.home_on_icon22,R.mipmap.taocan_on_icon22, R.mipmap.yueke_on_icon22,R.mipmap.shangke_on_icon22,R.mipmap.my_on_icon22};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * Index of the tab on screen; switchFragment writes it, onCreate restores it, and
     * onSaveInstanceState stores it under currTabIndex.
     */
    private int mCurrIndex = 0;

    /**
     * Kept so anonymous listeners can reach the activity as a Context, where this would mean the
     * listener.
     */
    Context ctx;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {

        ctx = this;
        initTab();
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false)
                .init();
        // The server's answer comes back through getVersion.
        mPresenter.getVersion();
        // After a recreation the fragment manager has restored the tabs' fragments: take them
        // up again, so that they are hidden and shown instead of covered by new ones.
        homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("home");
        taocanFragment = (TaocanFragment) getSupportFragmentManager().findFragmentByTag("shop");
        yuekeFragment = (YuekeFragment) getSupportFragmentManager().findFragmentByTag("yueke");
        shangkeFragment = (ShangkeFragment) getSupportFragmentManager().findFragmentByTag("activity");
        mineFragment = (MineFragment) getSupportFragmentManager().findFragmentByTag("mine");
        // Highlights and shows the tab held in mCurrIndex, which is 0 unless a saved index has
        // been restored.
        tabLayout.setCurrentTab(mCurrIndex);
        switchFragment(mCurrIndex);
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // savedInstanceState is non-null only when the activity is being recreated, and then the
        // saved tab index is brought back and shown.
        if (savedInstanceState != null) {
            mCurrIndex = savedInstanceState.getInt("currTabIndex");
            switchFragment(mCurrIndex);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The index is saved only once the views are bound. Otherwise getInt in onCreate falls
        // back to 0, the first tab.
        if (tabLayout != null) {
            outState.putInt("currTabIndex", mCurrIndex);
        }
    }

    @Override
    protected void initInject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable throwable) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar set up in initView for this activity.
        ImmersionBar.with(this).destroy();
    }

    private void initTab(){

        // Builds one TabEntity per title, pairing the selected and unselected icons at the same
        // index.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnSelectIds[i]));
        }

        tabLayout.setTabData(mTabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switchFragment(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Performs the whole switch in a single transaction: it hides every existing tab fragment,
     * then shows the chosen one, or creates it and adds it with its tag the first time. For
     * example, on the first tap on position 4 after position 1, the transaction hides the
     * fragments at 0 and 1, creates MineFragment and adds it under tag mine, and mCurrIndex
     * becomes 4.
     */
    private void switchFragment(int position){

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideFragments(transaction);
        switch (position) {
            // default shares case 0, so any position outside 0 to 4 shows the home fragment.
            default:
            case 0:
                if (homeFragment == null) {
                    homeFragment = HomeFragment.newInstance();
                    // initView uses this tag to find the fragment again after recreation, so each
                    // tag here must match its findFragmentByTag string.
                    transaction.add(R.id.fl_container, homeFragment,"home");
                } else {
                    transaction.show(homeFragment);
                }
                break;
            case 1:
                if (taocanFragment == null) {
                    taocanFragment = TaocanFragment.newInstance();
                    transaction.add(R.id.fl_container, taocanFragment,"shop");
                } else {
                    transaction.show(taocanFragment);
                }
                break;
            case 2:
                if (yuekeFragment == null) {
                    yuekeFragment = YuekeFragment.newInstance();
                    transaction.add(R.id.fl_container, yuekeFragment,"yueke");
                } else {
                    transaction.show(yuekeFragment);
                }
                break;
            case 3:
                if (shangkeFragment == null) {
                    shangkeFragment = ShangkeFragment.newInstance();
                    transaction.add(R.id.fl_container, shangkeFragment,"activity");
                } else {
                    transaction.show(shangkeFragment);
                }
                break;
            case 4:
                if (mineFragment == null) {
                    mineFragment = MineFragment.newInstance();
                    transaction.add(R.id.fl_container, mineFragment,"mine");
                } else {
                    // A sticky UserInfoEvent is posted only when the fragment already exists, so a
                    // re-shown MineFragment gets a fresh event and a newly added one gets none
                    // from here.
                    EventBus.getDefault().postSticky(new UserInfoEvent());
                    transaction.show(mineFragment);
                }
                break;
        }
        mCurrIndex = position;
        // Keeps the tab bar in step when the switch was not started by a tap, as from initView or
        // onCreate.
        tabLayout.setCurrentTab(mCurrIndex);
        // commitAllowingStateLoss does not throw if the state was already saved, but such a
        // transaction can be lost on recreation.
        transaction.commitAllowingStateLoss();
    }



    /**
     * Hides every tab fragment created so far; null fields are skipped because those tabs have
     * never been added.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (yuekeFragment != null) {
            transaction.hide(yuekeFragment);
        }

        if (shangkeFragment != null) {
            transaction.hide(shangkeFragment);
        }
        if (taocanFragment != null) {
            transaction.hide(taocanFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }

    }

    /**
     * Set when the user accepts an update; holds the DownloadManager instance used for that
     * download.
     */
    private DownloadManager manager;


    @Override
    public void getVersion(VersionResponseEntity responseEntity) {


        // Compares this build's version code with the server's, and an equal or higher local code
        // shows nothing. For example, local 5 against server 6 opens the dialog.
        if (CommonUtil.getVersionCode(this) < responseEntity.getVersion().getVersionCode()) {
            // Only a confirm button is set, and choosing it starts the download.
            new AlertDialog.Builder(this)
                    .setTitle("发现新版本 v" + responseEntity.getVersion().getVersionName())
                    .setMessage(responseEntity.getVersion().getNote())
                    .setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {

                            UpdateConfiguration configuration = new UpdateConfiguration()
                                    //输出错误日志
                                    .setEnableLog(true)
                                    //下载完成自动跳动安装页面
                                    .setJumpInstallPage(true)
                                    //下载时及下载完成时，显示通知栏
                                    .setShowNotification(true)
                                    //设置强制更新
                                    .setForcedUpgrade(true);
                            // ctx is used because this would here be the click listener.
                            manager = DownloadManager.getInstance(ctx);
                            // The APK is saved under a fixed file name, and the URL comes from the
                            // server response.
                            manager.setApkName("qinpeilian_user.apk")
                                    .setApkUrl(responseEntity.getVersion().getUrl())
                                    .setConfiguration(configuration)
                                    .setSmallIcon(R.mipmap.ic_launcher)
                                    .download();
                        }
                    }).create().show();
        }
    }
}
