package com.fs.qpl.di.module;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.fs.qpl.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class FragmentModule {

    /**
     * Set once by the constructor; provideActivity hands out the activity it is attached to.
     */
    Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    @FragmentScope
    public Activity provideActivity() {
        return fragment.getActivity();
    }

}
