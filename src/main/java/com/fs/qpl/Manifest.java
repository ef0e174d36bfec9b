/*
 * Holds the app's custom push-message permission name as a constant.
 */
package com.fs.qpl;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.fs.qpl.permission.JPUSH_MESSAGE";
    }
}
