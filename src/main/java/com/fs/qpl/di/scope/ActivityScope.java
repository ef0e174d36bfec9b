/*
 * Runtime-retained scope; Dagger keeps one instance per component carrying it.
 */
package com.fs.qpl.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
