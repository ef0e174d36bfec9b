/*
 * Root @Singleton component over AppModule; having no methods, it exposes nothing to dependent
 * components.
 */
package com.fs.qpl.di.component;

import com.fs.qpl.di.module.AppModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class})
public interface AppComponent {

}
