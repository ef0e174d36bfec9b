/*
 * Declares the fragment-scoped Dagger component. getActivity exposes the Activity bound through
 * FragmentModule, and one inject method per fragment class fills that fragment's members. It
 * depends on AppComponent and uses @FragmentScope, which differs from AppComponent's @Singleton.
 */
package com.fs.qpl.di.component;

import android.app.Activity;

import com.fs.qpl.di.module.FragmentModule;
import com.fs.qpl.di.scope.FragmentScope;
import com.fs.qpl.ui.home.HomeFragment;
import com.fs.qpl.ui.home.TeacherInfoFragment;
import com.fs.qpl.ui.home.TeacherPingFragment;
import com.fs.qpl.ui.home.YuekeFragment;
import com.fs.qpl.ui.home.YuekeFragment_bak;
import com.fs.qpl.ui.mine.MineFragment;
import com.fs.qpl.ui.mine.MyOrderListFragment;
import com.fs.qpl.ui.shangke.ShangkeFragment;
import com.fs.qpl.ui.shangke.ShangkeListFragment;
import com.fs.qpl.ui.shangke.YuePuListFragment;
import com.fs.qpl.ui.taocan.TaocanFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = {FragmentModule.class})
public interface FragmentComponent {

    // In DaggerFragmentComponent this comes from a DoubleCheck-wrapped provider, so repeated calls
    // on one component instance return the same Activity.
    Activity getActivity();

    void inject(HomeFragment homeFragment);

    void inject(TeacherInfoFragment teacherInfoFragment);
    void inject(TeacherPingFragment teacherPingFragment);
    void inject(YuekeFragment yuekeFragment);
    // YuekeFragment_bak needs its own method even though DaggerFragmentComponent injects it from
    // the same presenter provider as YuekeFragment.
    void inject(YuekeFragment_bak yuekeFragment_bak);

    void inject(MineFragment mineFragment);

    void inject(MyOrderListFragment myOrderListFragment);


    void inject(ShangkeFragment shangkeFragment);
    void inject(ShangkeListFragment shangkeListFragment);

    void inject(YuePuListFragment yuePuListFragment);


    // DaggerFragmentComponent overrides each method declared here, so the two lists must match one
    // for one.
    void inject(TaocanFragment taocanFragment);



}
