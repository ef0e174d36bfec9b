package com.fs.qpl.app;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.fs.qpl.util.ContentUtils;

/**
 * The application: makes the app context available to ContentUtils and starts push.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ContentUtils.init(this);
        JPushInterface.init(this);
    }
}
