package com.fs.qpl.di.module;

import dagger.Module;

/**
 * Module of AppComponent. Nothing is provided app-wide: the application context lives in
 * ContentUtils.
 */
@Module
public class AppModule {
}
