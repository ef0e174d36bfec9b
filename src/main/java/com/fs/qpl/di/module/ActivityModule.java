/*
 * Dagger module that gives the graph the activity passed to its constructor, under the activity
 * scope, so components declaring that scope reuse one binding.
 */
package com.fs.qpl.di.module;

import com.fs.qpl.base.BaseMvpActivity;
import com.fs.qpl.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {

    BaseMvpActivity activity;

    public ActivityModule(BaseMvpActivity activity){
        this.activity = activity;
    }

    /**
     * 把当前 Activity 的实例：将其暴露给外界
     */
    @Provides
    @ActivityScope
    public BaseMvpActivity provideActivity() {
        return this.activity;
    }

}
